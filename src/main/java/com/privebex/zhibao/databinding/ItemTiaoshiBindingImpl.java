/*
 * Fills an ItemTiaoshiBinding from a single pass of mapBindings over the item view. The root lands
 * in slot 0, tv_name in slot 1 and line in slot 2, which is why the array size is 3. The
 * constructor then reorders those slots into the base class's parameter order. The layout has no
 * expressions, so the rest of the class only tracks a dirty flag.
 */
package com.privebex.zhibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.privebex.zhibao.R;

public class ItemTiaoshiBindingImpl extends ItemTiaoshiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.line, 2);
    }

    public ItemTiaoshiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTiaoshiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, line was put at slot 2, so bindings[2] is the first view argument, while
        // rlLayout is the root at slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root (android.widget.LinearLayout) keeps no tag once bound.
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass. executeBindings then clears the flag, and hasPendingBindings turns
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
