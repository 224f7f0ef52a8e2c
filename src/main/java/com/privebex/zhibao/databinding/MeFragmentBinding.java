/*
 * Declares the data-binding type for layout me_fragment and exposes its X5WebView as a field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.me_fragment, and
 * both bind overloads end in ViewDataBinding.bind with the same layout. The shorter forms only
 * fill in DataBindingUtil's default component. MeFragmentBindingImpl, shown below, extends this
 * type and passes the web view it finds up through the constructor.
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
import com.privebex.zhibao.view.X5WebView;

public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView x5WebView;

  public MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      X5WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true,
    // becomes its parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the binding's root comes back detached from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.me_fragment, null, false, component);
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MeFragmentBinding)bind(component, view, R.layout.me_fragment);
  }
}
