/*
 * Binds layout yinsi_view_layout, a LinearLayout root holding five text views. inflate builds the
 * tree without attaching it, adds it to the parent when asked and passes the root to bind. bind
 * resolves tv_cancle, tv_detais, tv_detais_1, tv_sure and tv_title in that order. It either
 * returns a holder with all five or throws a NullPointerException naming the first id not found.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

public final class YinsiViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDetais;

  @NonNull
  public final TextView tvDetais1;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances only come from bind, after all five views are found.
   */
  private YinsiViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvDetais, @NonNull TextView tvDetais1, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvDetais = tvDetais;
    this.tvDetais1 = tvDetais1;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YinsiViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YinsiViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.yinsi_view_layout, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YinsiViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_detais;
      TextView tvDetais = rootView.findViewById(id);
      if (tvDetais == null) {
        break missingId;
      }

      id = R.id.tv_detais_1;
      TextView tvDetais1 = rootView.findViewById(id);
      if (tvDetais1 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new YinsiViewLayoutBinding((LinearLayout) rootView, tvCancle, tvDetais, tvDetais1,
          tvSure, tvTitle);
    }
    // For example, with tv_detais present but tv_detais_1 absent, id holds R.id.tv_detais_1 here,
    // and tv_sure and tv_title are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
