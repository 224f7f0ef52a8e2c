/*
 * Abstract data binding for activity_login_complete that exposes its five views as final fields.
 * inflate and bind go through ViewDataBinding with DataBindingUtil's default component, which
 * reach ActivityLoginCompleteBindingImpl through the layout id; the Impl finds the views by id and
 * passes them to the constructor.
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
 * Binding of R.layout.activity_login_complete; the views are filled by ActivityLoginCompleteBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityLoginCompleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.TextView button2;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText phoneNum;

  @NonNull
  public final android.widget.TextView returnBack;

  // The Impl passes 0 observed fields; the views are assigned by position, so they must arrive in
  // exactly this parameter order.
  protected ActivityLoginCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView button, android.widget.TextView button2, android.widget.EditText etCode, android.widget.EditText phoneNum, android.widget.TextView returnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.etCode = etCode;
    this.phoneNum = phoneNum;
    this.returnBack = returnBack;
  }

  @NonNull
  public static ActivityLoginCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginCompleteBinding>inflateInternal(inflater, R.layout.activity_login_complete, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well.
    return ViewDataBinding.<ActivityLoginCompleteBinding>inflateInternal(inflater, R.layout.activity_login_complete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginCompleteBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_login_complete layout; the
    // result is cast to this type.
    return (ActivityLoginCompleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_complete);
  }
}
