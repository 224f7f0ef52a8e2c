/*
 * Declares the data-binding type for layout view_base_empty, which exposes no views or variables
 * of its own. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_base_empty, and both bind overloads end in ViewDataBinding.bind with that layout.
 * The shorter forms only add DataBindingUtil's default component. ViewBaseEmptyBindingImpl, shown
 * below, extends this type.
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

public abstract class ViewBaseEmptyBinding extends ViewDataBinding {
  public ViewBaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_base_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned binding's root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_base_empty, null, false, component);
  }

  public static ViewBaseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBaseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates an existing view with layout view_base_empty and casts the returned binding to
    // this type.
    return (ViewBaseEmptyBinding)bind(component, view, R.layout.view_base_empty);
  }
}
