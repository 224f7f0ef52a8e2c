/*
 * Gives typed access to the views of the web-view activity layout, whose root is a LinearLayout.
 * Callers either inflate the layout, which goes through bind, or call bind on an existing view
 * tree. bind looks up each required child by id in a fixed order and, if all eight are found,
 * passes them to the private constructor. A missing child stops the lookup with a
 * NullPointerException naming the first absent id, so a returned binding holds only non-null,
 * final references.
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
import com.privebex.zhibao.view.ErrorNodateView;
import com.privebex.zhibao.view.X5WebView;

/**
 * A view binding class for the view layout/activity_my_web_view.xml.
 */
public final class ActivityMyWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitySupplierBack;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout back1;

  @NonNull
  public final ErrorNodateView errNoDateView;

  @NonNull
  public final FrameLayout linearLayoutWeb;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final X5WebView webview;

  private ActivityMyWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySupplierBack, @NonNull LinearLayout back,
      @NonNull LinearLayout back1, @NonNull ErrorNodateView errNoDateView,
      @NonNull FrameLayout linearLayoutWeb, @NonNull RelativeLayout rlView,
      @NonNull TextView titleName, @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.activitySupplierBack = activitySupplierBack;
    this.back = back;
    this.back1 = back1;
    this.errNoDateView = errNoDateView;
    this.linearLayoutWeb = linearLayoutWeb;
    this.rlView = rlView;
    this.titleName = titleName;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root rather than the
    // parent, which bind needs. The parent, when given, still supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_my_web_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that, after a break out of the labeled block, the
    // error message can name the view that was absent.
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

      id = R.id.err_no_date_view;
      ErrorNodateView errNoDateView = rootView.findViewById(id);
      if (errNoDateView == null) {
        break missingId;
      }

      id = R.id.linear_layout_web;
      FrameLayout linearLayoutWeb = rootView.findViewById(id);
      if (linearLayoutWeb == null) {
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

      id = R.id.webview;
      X5WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a tree with another root type throws
      // ClassCastException.
      return new ActivityMyWebViewBinding((LinearLayout) rootView, activitySupplierBack, back,
          back1, errNoDateView, linearLayoutWeb, rlView, titleName, webview);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/name string, so a missing title view yields a message ending in its title_name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
