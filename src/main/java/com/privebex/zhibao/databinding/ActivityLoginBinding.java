/*
 * Abstract data binding for activity_login that exposes its ten views as final fields. The inflate
 * and bind methods go through ViewDataBinding with DataBindingUtil's default component, which
 * reach ActivityLoginBindingImpl through the layout id. The Impl finds each view by its id and
 * passes the views to the constructor in the order the constructor declares them.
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
 * Binding of R.layout.activity_login; the views are filled by ActivityLoginBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.TextView button2;

  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.LinearLayout checkLl;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.EditText phoneNum;

  @NonNull
  public final android.widget.TextView returnBack;

  @NonNull
  public final android.widget.TextView vxLogin;

  @NonNull
  public final android.widget.TextView yhxy;

  @NonNull
  public final android.widget.TextView yszc;

  // _localFieldCount is the number of observed fields, and the Impl passes 0. The views are
  // assigned by position, so a caller must pass them in exactly this parameter order or the wrong
  // views land in the fields.
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView button, android.widget.TextView button2, android.widget.CheckBox checkBox, android.widget.LinearLayout checkLl, android.widget.EditText etCode, android.widget.EditText phoneNum, android.widget.TextView returnBack, android.widget.TextView vxLogin, android.widget.TextView yhxy, android.widget.TextView yszc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button2 = button2;
    this.checkBox = checkBox;
    this.checkLl = checkLl;
    this.etCode = etCode;
    this.phoneNum = phoneNum;
    this.returnBack = returnBack;
    this.vxLogin = vxLogin;
    this.yhxy = yhxy;
    this.yszc = yszc;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and without attaching.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_login layout; the result is cast
    // to this type.
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
