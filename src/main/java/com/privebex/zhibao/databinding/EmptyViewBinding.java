/*
 * Serves as the abstract data-binding type for the empty_view layout. It exposes the emptyCancle
 * image, the emptyView container and the tvLeft text as final fields. Its inflate and bind
 * overloads all end in the ViewDataBinding helpers with the layout id R.layout.empty_view. The
 * overloads without a component argument supply DataBindingUtil's default component. The concrete
 * subclass passes the views in through the constructor.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privebex.zhibao.R;

/**
 * com.privebex.zhibao.databinding.EmptyViewBinding
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyCancle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvLeft;

  // A subclass supplies the views it mapped from the layout, together with the count of observable
  // local fields it tracks, which the superclass uses to size its listener storage.
  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyCancle, LinearLayout emptyView, TextView tvLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyCancle = emptyCancle;
    this.emptyView = emptyView;
    this.tvLeft = tvLeft;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil, so callers without a custom component use
    // this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This path inflates with no parent and no attaching, then returns the binding for empty_view
    // from the data binding machinery.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, bindingComponent);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root parameter and the attachToRoot flag are passed on unchanged, so they behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, bindingComponent);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind returns the binding for the view and the empty_view layout id. The cast
    // holds when that binding is of this type.
    return (EmptyViewBinding)bind(bindingComponent, view, R.layout.empty_view);
  }
}
