/*
 * Declares the data-binding contract for the base_audio_ui layout: a typed, non-null field for
 * each view with an id, plus a bindable LiveViewModel slot. The concrete work is left to a
 * subclass, which receives the views from the framework's binding map and implements setViewmodel.
 * The static inflate and bind factories all funnel into ViewDataBinding with the default component
 * from DataBindingUtil. The overloads that take an explicit component are deprecated.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.ui.zhibo.LiveViewModel;
import com.lan.like.FlutteringLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public abstract class BaseAudioUiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final RecyclerView chatMessageList;

  @NonNull
  public final TextView dianzanIv;

  @NonNull
  public final RelativeLayout dianzanRl;

  @NonNull
  public final TextView dianzanTv;

  @NonNull
  public final LinearLayout editRl;

  @NonNull
  public final EditText edtInputText;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final TextView guanzhuBtn;

  @NonNull
  public final TextView guanzhuTv;

  @NonNull
  public final TextView hasNewMessage;

  @NonNull
  public final SmartRefreshHorizontal horizontalRefresh;

  @NonNull
  public final ImageView ivLeaveRoom;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FlutteringLayout liveView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final FrameLayout rcyChatMessageListGroup;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout smoothRefreshLayout;

  @NonNull
  public final LinearLayout titleZhibo1;

  @NonNull
  public final LinearLayout titleZhibo2;

  @NonNull
  public final TextView tvInputText;

  @NonNull
  public final ImageView tvLeft;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final LinearLayout xianbaoMore;

  @NonNull
  public final ImageView zhiboFire;

  @NonNull
  public final TextView zhiboLookNum;

  @NonNull
  public final TextView zhiboTitle;

  /**
   * Holds whatever the last setViewmodel call stored. It is null until such a call is made, which
   * is why getViewmodel is nullable.
   */
  @Bindable
  public LiveViewModel mViewmodel;

  /**
   * Takes every view already resolved by the subclass and stores it once in a final field.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and it goes to
   * super before any field is assigned.
   */
  public BaseAudioUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomList, TextView btnRefresh, RecyclerView chatMessageList,
      TextView dianzanIv, RelativeLayout dianzanRl, TextView dianzanTv, LinearLayout editRl,
      EditText edtInputText, ClassicsFooter footer, TextView guanzhuBtn, TextView guanzhuTv,
      TextView hasNewMessage, SmartRefreshHorizontal horizontalRefresh, ImageView ivLeaveRoom,
      ImageView ivLoading, FlutteringLayout liveView, LinearLayout llError, LinearLayout llRefresh,
      FrameLayout rcyChatMessageListGroup, RelativeLayout rlSend, RelativeLayout rlTop,
      ImageView shareIv, LinearLayout smoothRefreshLayout, LinearLayout titleZhibo1,
      LinearLayout titleZhibo2, TextView tvInputText, ImageView tvLeft, TextView tvSend,
      LinearLayout xianbaoMore, ImageView zhiboFire, TextView zhiboLookNum, TextView zhiboTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomList = bottomList;
    this.btnRefresh = btnRefresh;
    this.chatMessageList = chatMessageList;
    this.dianzanIv = dianzanIv;
    this.dianzanRl = dianzanRl;
    this.dianzanTv = dianzanTv;
    this.editRl = editRl;
    this.edtInputText = edtInputText;
    this.footer = footer;
    this.guanzhuBtn = guanzhuBtn;
    this.guanzhuTv = guanzhuTv;
    this.hasNewMessage = hasNewMessage;
    this.horizontalRefresh = horizontalRefresh;
    this.ivLeaveRoom = ivLeaveRoom;
    this.ivLoading = ivLoading;
    this.liveView = liveView;
    this.llError = llError;
    this.llRefresh = llRefresh;
    this.rcyChatMessageListGroup = rcyChatMessageListGroup;
    this.rlSend = rlSend;
    this.rlTop = rlTop;
    this.shareIv = shareIv;
    this.smoothRefreshLayout = smoothRefreshLayout;
    this.titleZhibo1 = titleZhibo1;
    this.titleZhibo2 = titleZhibo2;
    this.tvInputText = tvInputText;
    this.tvLeft = tvLeft;
    this.tvSend = tvSend;
    this.xianbaoMore = xianbaoMore;
    this.zhiboFire = zhiboFire;
    this.zhiboLookNum = zhiboLookNum;
    this.zhiboTitle = zhiboTitle;
  }

  /**
   * Subclasses decide what storing a view model does, including whether it schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable LiveViewModel viewmodel);

  @Nullable
  public LiveViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BaseAudioUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseAudioUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseAudioUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.base_audio_ui and binds the result, yielding the concrete
    // subclass registered for that layout.
    return ViewDataBinding.<BaseAudioUiBinding>inflateInternal(inflater, R.layout.base_audio_ui, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseAudioUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseAudioUiBinding>inflateInternal(inflater, R.layout.base_audio_ui, null, false, component);
  }

  public static BaseAudioUiBinding bind(@NonNull View view) {
    // Reuses a view tree already inflated from base_audio_ui instead of inflating a new one, with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseAudioUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding through DataBindingUtil for this layout id. The cast
    // holds only when the view really came from base_audio_ui.
    return (BaseAudioUiBinding)bind(component, view, R.layout.base_audio_ui);
  }
}
