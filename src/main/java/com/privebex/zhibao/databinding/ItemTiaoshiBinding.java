/*
 * Declares the three views of the item_tiaoshi layout as final fields, filled through the
 * protected constructor, which ItemTiaoshiBindingImpl calls with the views it found by id. The
 * static inflate methods create the tree and the binding together through the library with the
 * default component. bind wraps a tree that was already inflated.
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
 * Binding of R.layout.item_tiaoshi; the views are filled by ItemTiaoshiBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class ItemTiaoshiBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout rlLayout;

  @NonNull
  public final android.widget.TextView tvName;

  // Parameters come in field-name order (line, rlLayout, tvName), which differs from the slot
  // order the subclass uses.
  protected ItemTiaoshiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View line, android.widget.LinearLayout rlLayout, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.rlLayout = rlLayout;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTiaoshiBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemTiaoshiBinding>inflateInternal(inflater, R.layout.item_tiaoshi, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTiaoshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot only has an effect when root is not null.
    return ViewDataBinding.<ItemTiaoshiBinding>inflateInternal(inflater, R.layout.item_tiaoshi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTiaoshiBinding bind(@NonNull View view) {
    return (ItemTiaoshiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_tiaoshi);
  }
}
