/*
 * Fills ActivityLoginCompleteBinding's fields and runs an empty rebinding cycle. mapBindings
 * collects the root into slot 0 and each id in sViewsWithIds into its mapped slot, and the
 * constructor hands those slots to the base constructor in field order. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package com.privebex.zhibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.privebex.zhibao.R;

public class ActivityLoginCompleteBindingImpl extends ActivityLoginCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 hold the views found by id and slot 0 holds the root, hence an array size
        // of 6 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_back, 1);
        sViewsWithIds.put(R.id.phone_num, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.button2, 4);
        sViewsWithIds.put(R.id.button, 5);
    }

    public ActivityLoginCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: button 5, button2 4, etCode 3, phoneNum 2, returnBack 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root (android.widget.LinearLayout) keeps no tag once bound.
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so hasPendingBindings reads true until executeBindings
                // clears it.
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

    /**
     * Field initializers run before the constructor body, so invalidateAll replaces this all-ones
     * value with 1 during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
