/*
 * Builds the player layout binding from a view tree and keeps two included layouts in step with
 * it. The static tables tell mapBindings where each view and include goes in a six-slot array.
 * Slots 2 and 3 receive bindings for the included empty-view and audio-UI layouts, while slot 1 is
 * a plain view wrapped with PlayerControlLayoutBinding.bind. Dirty bits 0x1 and 0x2 record changes
 * reported by the two includes, and 0x4 is set by invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both included bindings
 * so they refresh together.
 */
package com.privebex.zhibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privebex.zhibao.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 0, the root RelativeLayout. The tags empty_view and
        // base_audio_ui mark them in the layout, 2 and 3 are their slots, and the layout ids tell
        // mapBindings which binding class to create for each.
        sIncludes.setIncludes(0, 
            new String[] {"empty_view", "base_audio_ui"},
            new int[] {2, 3},
            new int[] {com.privebex.zhibao.R.layout.empty_view,
                com.privebex.zhibao.R.layout.base_audio_ui});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 4 and 5 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.player_control_layout, 1);
        sViewsWithIds.put(R.id.render_layout, 4);
        sViewsWithIds.put(R.id.live_texture, 5);
    }

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // If slot 1 is null, playerControlLayout is set to null.
        super(bindingComponent, root, 2
            , (com.privebex.zhibao.databinding.BaseAudioUiBinding) bindings[3]
            , (com.privebex.zhibao.databinding.EmptyViewBinding) bindings[2]
            , (com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView) bindings[5]
            , (bindings[1] != null) ? com.privebex.zhibao.databinding.PlayerControlLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Registering both includes as contained bindings routes a rebind requested by either
        // include through this binding.
        setContainedBinding(this.baseAudioUi);
        setContainedBinding(this.emptyViewUi);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any include bits are replaced by the single
                // full-refresh bit 0x4.
                mDirtyFlags = 0x4L;
        }
        emptyViewUi.invalidateAll();
        baseAudioUi.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include also counts, even when this binding's own flags are
        // clear.
        if (emptyViewUi.hasPendingBindings()) {
            return true;
        }
        if (baseAudioUi.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyViewUi.setLifecycleOwner(lifecycleOwner);
        baseAudioUi.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the audio-UI include and 1 the empty-view include; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseAudioUi((com.privebex.zhibao.databinding.BaseAudioUiBinding) object, fieldId);
            case 1 :
                return onChangeEmptyViewUi((com.privebex.zhibao.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseAudioUi(com.privebex.zhibao.databinding.BaseAudioUiBinding BaseAudioUi, int fieldId) {
        // Only fieldId 0 marks the binding dirty. For example, a change with fieldId 0 from the
        // audio UI moves mDirtyFlags from 0 to 0x1, and later 0x2 from the empty view makes it
        // 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyViewUi(com.privebex.zhibao.databinding.EmptyViewBinding EmptyViewUi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each include runs its own pending bindings, empty view
        // before audio UI.
        executeBindingsOn(emptyViewUi);
        executeBindingsOn(baseAudioUi);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
