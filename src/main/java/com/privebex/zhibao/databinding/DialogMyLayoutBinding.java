/*
 * Binds the dialog_my_layout views under a LinearLayout root to typed fields: a delete image, a
 * bottom LinearLayout and a series of text views. inflate creates the tree and delegates to bind.
 * bind checks the children one after another and builds the binding only once all of them are
 * found. The first missing child stops the search and is reported by resource name in a
 * NullPointerException, so callers never receive a binding with null fields.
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

public final class DialogMyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDetais;

  @NonNull
  public final TextView tvDetais2;

  @NonNull
  public final TextView tvDetais3;

  @NonNull
  public final TextView tvDetais4;

  @NonNull
  public final TextView tvDetais7;

  @NonNull
  public final TextView tvDetais8;

  @NonNull
  public final TextView tvDetais9;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private DialogMyLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llBot, @NonNull TextView tv1, @NonNull TextView tvBottom,
      @NonNull TextView tvCancle, @NonNull TextView tvDetais, @NonNull TextView tvDetais2,
      @NonNull TextView tvDetais3, @NonNull TextView tvDetais4, @NonNull TextView tvDetais7,
      @NonNull TextView tvDetais8, @NonNull TextView tvDetais9, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llBot = llBot;
    this.tv1 = tv1;
    this.tvBottom = tvBottom;
    this.tvCancle = tvCancle;
    this.tvDetais = tvDetais;
    this.tvDetais2 = tvDetais2;
    this.tvDetais3 = tvDetais3;
    this.tvDetais4 = tvDetais4;
    this.tvDetais7 = tvDetais7;
    this.tvDetais8 = tvDetais8;
    this.tvDetais9 = tvDetais9;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with iv_delete. That order decides which id is
      // reported when several views are missing.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      // The bottom container is required just like the text views, so its absence also stops
      // binding.
      LinearLayout llBot = rootView.findViewById(id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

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

      // For example, if both tv_detais_2 and tv_sure are missing, the search stops here and the
      // message names tv_detais_2 only.
      id = R.id.tv_detais_2;
      TextView tvDetais2 = rootView.findViewById(id);
      if (tvDetais2 == null) {
        break missingId;
      }

      id = R.id.tv_detais_3;
      TextView tvDetais3 = rootView.findViewById(id);
      if (tvDetais3 == null) {
        break missingId;
      }

      id = R.id.tv_detais_4;
      TextView tvDetais4 = rootView.findViewById(id);
      if (tvDetais4 == null) {
        break missingId;
      }

      id = R.id.tv_detais_7;
      TextView tvDetais7 = rootView.findViewById(id);
      if (tvDetais7 == null) {
        break missingId;
      }

      id = R.id.tv_detais_8;
      TextView tvDetais8 = rootView.findViewById(id);
      if (tvDetais8 == null) {
        break missingId;
      }

      id = R.id.tv_detais_9;
      TextView tvDetais9 = rootView.findViewById(id);
      if (tvDetais9 == null) {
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

      // Reached only when every lookup above succeeded. The root itself is cast rather than looked
      // up.
      return new DialogMyLayoutBinding((LinearLayout) rootView, ivDelete, llBot, tv1, tvBottom,
          tvCancle, tvDetais, tvDetais2, tvDetais3, tvDetais4, tvDetais7, tvDetais8, tvDetais9,
          tvSure, tvTitle);
    }
    // getResourceName turns the failed id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
