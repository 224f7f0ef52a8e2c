/*
 * Builds an ActivityTestBinding by letting mapBindings walk the view tree once and place each view
 * into an array slot, then passing those slots to the base constructor in its parameter order. The
 * static table maps each view id to its slot, and slot 0 is kept for the root. That is why the
 * array size is 16: the root plus 15 ids. The layout has no expressions, so the dirty-flag methods
 * only track whether a rebind was requested, and executeBindings just clears it.
 */
package com.privebex.zhibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.privebex.zhibao.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size passed to mapBindings, so adding
        // a view id also means raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button3, 1);
        sViewsWithIds.put(R.id.button4, 2);
        sViewsWithIds.put(R.id.button5, 3);
        sViewsWithIds.put(R.id.button8, 4);
        sViewsWithIds.put(R.id.button9, 5);
        sViewsWithIds.put(R.id.button11, 6);
        sViewsWithIds.put(R.id.button12, 7);
        sViewsWithIds.put(R.id.button14, 8);
        sViewsWithIds.put(R.id.button15, 9);
        sViewsWithIds.put(R.id.button16, 10);
        sViewsWithIds.put(R.id.button17, 11);
        sViewsWithIds.put(R.id.button18, 12);
        sViewsWithIds.put(R.id.install, 13);
        sViewsWithIds.put(R.id.openurl, 14);
        sViewsWithIds.put(R.id.save_img, 15);
    }

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot its id was given above. For example, button11 was put at 6,
        // so bindings[6] fills the button11 parameter, and the root LinearLayout comes from slot
        // 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[15]
            );
        // The root (android.widget.LinearLayout) keeps no tag once bound.
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so that a later bind on the same view can find it
        // instead of creating another.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit. It lowers the flags to a
        // single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This class holds no variable fields, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every method that reads or writes this field does so while holding this binding's monitor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
