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
 * Binding of R.layout.activity_yszc; the views are filled by ActivityYszcBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityYszcBinding extends ViewDataBinding {
  protected ActivityYszcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityYszcBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityYszcBinding>inflateInternal(inflater, R.layout.activity_yszc, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYszcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityYszcBinding>inflateInternal(inflater, R.layout.activity_yszc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYszcBinding bind(@NonNull View view) {
    return (ActivityYszcBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_yszc);
  }
}
