/*
 * Binds the views of the adapter_xianbao_more_list layout to typed fields so callers can reach
 * them without repeated lookups. The inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and constructs the binding only when every one is present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is exposed both
 * through getRoot() and through the public rootView field.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

public final class AdapterXianbaoMoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView seeIv;

  @NonNull
  public final TextView shiceTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView title;

  /**
   * bind passes the same inflated root as both rootView and rootView2, so rootView_ and rootView
   * always refer to one view.
   */
  private AdapterXianbaoMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picIv, @NonNull LinearLayout rootView2, @NonNull TextView seeIv,
      @NonNull TextView shiceTv, @NonNull ImageView statusIv, @NonNull TextView title) {
    this.rootView_ = rootView;
    this.picIv = picIv;
    this.rootView = rootView2;
    this.seeIv = seeIv;
    this.shiceTv = shiceTv;
    this.statusIv = statusIv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterXianbaoMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterXianbaoMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params, and adding is done
    // separately below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_xianbao_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterXianbaoMoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(id);
      if (picIv == null) {
        break missingId;
      }

      // The root itself fills the rootView field, so it needs no lookup or null check. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.see_iv;
      TextView seeIv = rootView.findViewById(id);
      if (seeIv == null) {
        break missingId;
      }

      id = R.id.shice_tv;
      TextView shiceTv = rootView.findViewById(id);
      if (shiceTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterXianbaoMoreListBinding((LinearLayout) rootView, picIv, rootView2, seeIv,
          shiceTv, statusIv, title);
    }
    // id still holds the lookup that failed, so if only see_iv is absent the message names
    // R.id.see_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
