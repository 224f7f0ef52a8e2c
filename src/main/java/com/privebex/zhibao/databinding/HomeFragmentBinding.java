/*
 * Serves as the abstract data-binding type for the home_fragment layout. It exposes no view fields
 * and declares no variables. Each inflate and bind overload reaches the ViewDataBinding helpers
 * with R.layout.home_fragment. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privebex.zhibao.R;

/**
 * com.privebex.zhibao.databinding.HomeFragmentBinding
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class HomeFragmentBinding extends ViewDataBinding {
  // The local field count from the subclass tells the base class how many observable fields to
  // track. The concrete subclass passes zero.
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This path inflates with no parent and without attaching, and returns the binding for
    // home_fragment.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root parameter and the attachToRoot flag are passed on unchanged to the inflate helper.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The result of the generic bind is cast to this type for the home_fragment layout.
    return (HomeFragmentBinding)bind(bindingComponent, view, R.layout.home_fragment);
  }
}
