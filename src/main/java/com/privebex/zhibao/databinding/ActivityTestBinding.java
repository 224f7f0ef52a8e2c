/*
 * Declares the typed view fields of the activity_test layout and the static entry points that
 * create them. The fields are assigned only through the protected constructor, which
 * ActivityTestBindingImpl calls with views it has looked up by id. inflate builds the view tree
 * and the binding together, while bind wraps a tree that already exists. Both go through the data
 * binding library with the default component, so the layout id passed decides which concrete
 * binding class is created.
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
 * Binding of R.layout.activity_test; the views are filled by ActivityTestBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ActivityTestBinding extends ViewDataBinding {
  // Every view field is final and set once in the constructor; the @NonNull marks rely on the
  // layout containing each of these ids.
  @NonNull
  public final android.widget.Button button11;

  @NonNull
  public final android.widget.Button button12;

  @NonNull
  public final android.widget.Button button14;

  @NonNull
  public final android.widget.Button button15;

  @NonNull
  public final android.widget.Button button16;

  @NonNull
  public final android.widget.Button button17;

  @NonNull
  public final android.widget.Button button18;

  @NonNull
  public final android.widget.Button button3;

  @NonNull
  public final android.widget.Button button4;

  @NonNull
  public final android.widget.Button button5;

  @NonNull
  public final android.widget.Button button8;

  @NonNull
  public final android.widget.Button button9;

  @NonNull
  public final android.widget.Button install;

  @NonNull
  public final android.widget.Button openurl;

  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button saveImg;

  // _localFieldCount is the number of observable fields the binding tracks, and the subclass
  // passes 0. The view arguments come in field-name order, not layout order, so the subclass must
  // pick the matching array slot for each one.
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button button11, android.widget.Button button12, android.widget.Button button14, android.widget.Button button15, android.widget.Button button16, android.widget.Button button17, android.widget.Button button18, android.widget.Button button3, android.widget.Button button4, android.widget.Button button5, android.widget.Button button8, android.widget.Button button9, android.widget.Button install, android.widget.Button openurl, android.widget.LinearLayout rootView, android.widget.Button saveImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button11 = button11;
    this.button12 = button12;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button8 = button8;
    this.button9 = button9;
    this.install = install;
    this.openurl = openurl;
    this.rootView = rootView;
    this.saveImg = saveImg;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build for the given view.
    return (ActivityTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test);
  }
}
