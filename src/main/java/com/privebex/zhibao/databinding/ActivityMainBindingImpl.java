/*
 * Binds the main activity layout's views to typed fields. The constructor runs mapBindings over
 * the root with seven slots, using the static id-to-slot table to place each view. It passes slots
 * 1 to 6 to the parent binding and keeps slot 0 as the root ConstraintLayout. The layout declares
 * no variables or observed fields, so the dirty-flag cycle only sets and clears one bit:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.privebex.zhibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privebex.zhibao.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor. Slot 0 is not
        // listed because it is the root view, which is why mapBindings is given seven slots for
        // six entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shouye_frame_layout, 1);
        sViewsWithIds.put(R.id.activity_chooser_tabbar_group, 2);
        sViewsWithIds.put(R.id.activity_chooser_page_home, 3);
        sViewsWithIds.put(R.id.activity_chooser_2, 4);
        sViewsWithIds.put(R.id.activity_chooser_page_me, 5);
        sViewsWithIds.put(R.id.window_xiaochuang, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privebex.zhibao.view.BadgeRadioButton) bindings[4]
            , (com.privebex.zhibao.view.BadgeRadioButton) bindings[3]
            , (com.privebex.zhibao.view.BadgeRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.privebex.zhibao.view.XiaoWindowView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the layout root before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports success even though the layout declares none; the value
     * is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag; there are no expressions to evaluate or views to update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
