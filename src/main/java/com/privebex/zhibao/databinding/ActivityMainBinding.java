/*
 * Abstract data binding for activity_main that exposes six views as final fields: three
 * BadgeRadioButton tabs inside a RadioGroup, a FrameLayout and an XiaoWindowView. inflate and bind
 * go through ViewDataBinding with DataBindingUtil's default component, which look up the concrete
 * binding through the layout id. That concrete binding supplies the views to the constructor.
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
 * Binding of R.layout.activity_main; the views are filled by ActivityMainBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.privebex.zhibao.view.BadgeRadioButton activityChooser2;

  @NonNull
  public final com.privebex.zhibao.view.BadgeRadioButton activityChooserPageHome;

  @NonNull
  public final com.privebex.zhibao.view.BadgeRadioButton activityChooserPageMe;

  @NonNull
  public final android.widget.RadioGroup activityChooserTabbarGroup;

  @NonNull
  public final android.widget.FrameLayout shouyeFrameLayout;

  @NonNull
  public final com.privebex.zhibao.view.XiaoWindowView windowXiaochuang;

  // The views are assigned by position, so a subclass must pass them in exactly this parameter
  // order; _localFieldCount is the number of fields the binding observes.
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.privebex.zhibao.view.BadgeRadioButton activityChooser2, com.privebex.zhibao.view.BadgeRadioButton activityChooserPageHome, com.privebex.zhibao.view.BadgeRadioButton activityChooserPageMe, android.widget.RadioGroup activityChooserTabbarGroup, android.widget.FrameLayout shouyeFrameLayout, com.privebex.zhibao.view.XiaoWindowView windowXiaochuang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChooser2 = activityChooser2;
    this.activityChooserPageHome = activityChooserPageHome;
    this.activityChooserPageMe = activityChooserPageMe;
    this.activityChooserTabbarGroup = activityChooserTabbarGroup;
    this.shouyeFrameLayout = shouyeFrameLayout;
    this.windowXiaochuang = windowXiaochuang;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and without attaching.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root as well.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_main layout; the result is cast
    // to this type.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
