/*
 * Gives typed access to the views of the share H5 activity layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up seven required children by id in a fixed
 * order and hands them to the private constructor. The first child not found stops the search and
 * raises a NullPointerException naming its id. All fields are final, so each reference stays fixed
 * for the life of the binding.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

/**
 * A view binding class for the view layout/activity_share_h5.xml.
 */
public final class ActivityShareH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitySupplierBack;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout back1;

  @NonNull
  public final LinearLayout back2;

  @NonNull
  public final FrameLayout h5Fragment;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView titleName;

  private ActivityShareH5Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySupplierBack, @NonNull LinearLayout back,
      @NonNull LinearLayout back1, @NonNull LinearLayout back2, @NonNull FrameLayout h5Fragment,
      @NonNull RelativeLayout rlView, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.activitySupplierBack = activitySupplierBack;
    this.back = back;
    this.back1 = back1;
    this.back2 = back2;
    this.h5Fragment = h5Fragment;
    this.rlView = rlView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the new root itself, which bind
    // needs; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_share_h5, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareH5Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.activity_supplier_back;
      ImageView activitySupplierBack = rootView.findViewById(id);
      if (activitySupplierBack == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      LinearLayout back1 = rootView.findViewById(id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.back2;
      LinearLayout back2 = rootView.findViewById(id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.h5_fragment;
      FrameLayout h5Fragment = rootView.findViewById(id);
      if (h5Fragment == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityShareH5Binding((LinearLayout) rootView, activitySupplierBack, back, back1,
          back2, h5Fragment, rlView, titleName);
    }
    // Reached only through a break. For example, if back2 is missing, id still holds R.id.back2
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
