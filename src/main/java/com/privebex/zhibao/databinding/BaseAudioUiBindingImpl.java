/*
 * Supplies the concrete binding for base_audio_ui, wiring each view to its field and tracking
 * pending work in a dirty-flag word. The static table maps each view id to a slot in the array
 * that mapBindings fills from the view tree. Slot 0 holds the root, and the private constructor
 * casts the slots into the parent's fields in parameter order. The view model is only stored, and
 * executeBindings writes nothing to views, so a rebind just clears the flags. Every read and write
 * of mDirtyFlags happens under the instance lock.
 */
package com.privebex.zhibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privebex.zhibao.R;

public class BaseAudioUiBindingImpl extends BaseAudioUiBinding {

    /**
     * The layout includes no other layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers 1 to 32 are indexes into the bindings array and must match the casts in the
        // private constructor. For example, bottom_list maps to 22, so bindings[22] becomes
        // bottomList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.title_zhibo1, 3);
        sViewsWithIds.put(R.id.title_zhibo2, 4);
        sViewsWithIds.put(R.id.zhibo_title, 5);
        sViewsWithIds.put(R.id.guanzhu_tv, 6);
        sViewsWithIds.put(R.id.guanzhu_btn, 7);
        sViewsWithIds.put(R.id.zhibo_fire, 8);
        sViewsWithIds.put(R.id.zhibo_look_num, 9);
        sViewsWithIds.put(R.id.iv_leave_room, 10);
        sViewsWithIds.put(R.id.xianbao_more, 11);
        sViewsWithIds.put(R.id.rcy_chat_message_list_group, 12);
        sViewsWithIds.put(R.id.chat_message_list, 13);
        sViewsWithIds.put(R.id.has_new_message, 14);
        sViewsWithIds.put(R.id.ll_refresh, 15);
        sViewsWithIds.put(R.id.iv_loading, 16);
        sViewsWithIds.put(R.id.ll_error, 17);
        sViewsWithIds.put(R.id.btn_refresh, 18);
        sViewsWithIds.put(R.id.smooth_refresh_layout, 19);
        sViewsWithIds.put(R.id.horizontal_refresh, 20);
        sViewsWithIds.put(R.id.footer, 21);
        sViewsWithIds.put(R.id.bottom_list, 22);
        sViewsWithIds.put(R.id.live_view, 23);
        sViewsWithIds.put(R.id.edit_rl, 24);
        sViewsWithIds.put(R.id.tv_input_text, 25);
        sViewsWithIds.put(R.id.share_iv, 26);
        sViewsWithIds.put(R.id.dianzan_rl, 27);
        sViewsWithIds.put(R.id.dianzan_iv, 28);
        sViewsWithIds.put(R.id.dianzan_tv, 29);
        sViewsWithIds.put(R.id.rl_send, 30);
        sViewsWithIds.put(R.id.edt_input_text, 31);
        sViewsWithIds.put(R.id.tv_send, 32);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so a fresh binding reports pending bindings even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BaseAudioUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: index 0 for the root plus the 32 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BaseAudioUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[31]
            , (com.scwang.smartrefresh.layout.footer.ClassicsFooter) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (com.lan.like.FlutteringLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag then records this binding on the
        // root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and only executeBindings resets
                // it to 0.
                mDirtyFlags = 0x2L;
        }
        // Scheduling happens after the lock is released.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setViewmodel. Any other id leaves
        // the state unchanged and returns false, so the caller knows it was not applied.
        if (1 == variableId) {
            setViewmodel((com.privebex.zhibao.ui.zhibo.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.privebex.zhibao.ui.zhibo.LiveViewModel Viewmodel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, since nothing
        // in executeBindings reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, since the count passed to super is 0, so there is never
        // a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view expressions to evaluate, so executing bindings amounts to clearing
            // the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
