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
 * Binding of R.layout.activity_yhxy; the views are filled by ActivityYhxyBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityYhxyBinding extends ViewDataBinding {
  protected ActivityYhxyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYhxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityYhxyBinding>inflateInternal(inflater, R.layout.activity_yhxy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYhxyBinding bind(@NonNull View view) {
    return (ActivityYhxyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_yhxy);
  }
}
