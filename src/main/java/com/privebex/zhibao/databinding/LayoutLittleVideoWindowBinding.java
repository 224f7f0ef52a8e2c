/*
 * Declares the two views of layout_little_video_window, an ImageView and the player library's
 * AdvanceTextureView, as final fields. The protected constructor sets them once from views that
 * LayoutLittleVideoWindowBindingImpl found by id. The static inflate and bind methods go through
 * the data binding library with the default component, so the layout id picks the concrete class.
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
 * Binding of R.layout.layout_little_video_window; the views are filled by LayoutLittleVideoWindowBindingImpl from their ids.
 */
@SuppressWarnings({"deprecation", "rawtypes"})
public abstract class LayoutLittleVideoWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView guanbi;

  @NonNull
  public final com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView liveTexture;

  // Arguments follow field-name order, guanbi then liveTexture, not the slot order of the
  // subclass.
  protected LayoutLittleVideoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView guanbi, com.netease.neliveplayer.playerkit.sdk.view.AdvanceTextureView liveTexture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guanbi = guanbi;
    this.liveTexture = liveTexture;
  }

  @NonNull
  public static LayoutLittleVideoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, so the caller must add the root to a container to show it.
    return ViewDataBinding.<LayoutLittleVideoWindowBinding>inflateInternal(inflater, R.layout.layout_little_video_window, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLittleVideoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutLittleVideoWindowBinding>inflateInternal(inflater, R.layout.layout_little_video_window, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLittleVideoWindowBinding bind(@NonNull View view) {
    return (LayoutLittleVideoWindowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_little_video_window);
  }
}
