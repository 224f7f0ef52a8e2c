/*
 * View binding for activity_h5_page, whose root is a FrameLayout that also serves as the
 * h5Fragment container. inflate hands the inflated view to bind, and bind wraps it.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.privebex.zhibao.R;

/**
 * A view binding class for the view layout/activity_h5_page.xml.
 */
public final class ActivityH5PageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout h5Fragment;

  private ActivityH5PageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout h5Fragment) {
    this.rootView = rootView;
    this.h5Fragment = h5Fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_h5_page, null, false));
  }

  @NonNull
  public static ActivityH5PageBinding bind(@NonNull View rootView) {
      // The root must be a FrameLayout, or the cast throws ClassCastException; the same view fills
      // both fields.
      return new ActivityH5PageBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
