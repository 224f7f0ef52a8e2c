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
 * Binding of R.layout.activity_zhibo_layout; the views are filled by ActivityZhiboLayoutBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityZhiboLayoutBinding extends ViewDataBinding {
  protected ActivityZhiboLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityZhiboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityZhiboLayoutBinding>inflateInternal(inflater, R.layout.activity_zhibo_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhiboLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityZhiboLayoutBinding>inflateInternal(inflater, R.layout.activity_zhibo_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityZhiboLayoutBinding bind(@NonNull View view) {
    return (ActivityZhiboLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_zhibo_layout);
  }
}
