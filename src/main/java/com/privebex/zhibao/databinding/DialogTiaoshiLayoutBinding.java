/*
 * Holds typed references to the children of the dialog_tiaoshi_layout resource, so callers do not
 * repeat view lookups. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and pass the root to bind. bind looks up each required child by id
 * and builds an immutable holder. If a child is missing, bind throws instead of returning a partly
 * filled object. The root must be a RelativeLayout.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

/**
 * com.privebex.zhibao.databinding.DialogTiaoshiLayoutBinding
 */
@SuppressWarnings("rawtypes")
public final class DialogTiaoshiLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final EditText tvDetais;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View viewLine;

  private DialogTiaoshiLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancle, @NonNull EditText tvDetais,
      @NonNull TextView tvSure, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvCancle = tvCancle;
    this.tvDetais = tvDetais;
    this.tvSure = tvSure;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiaoshiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiaoshiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // addView below does the attaching. A null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_tiaoshi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiaoshiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run one by one, and the first null breaks out of the block. At that point id still
    // holds the failed lookup, so the message names only the first missing view, for example
    // tv_cancle when rl_top was found.
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_detais;
      EditText tvDetais = rootView.findViewById(id);
      if (tvDetais == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new DialogTiaoshiLayoutBinding((RelativeLayout) rootView, rlTop, tvCancle, tvDetais,
          tvSure, viewLine);
    }
    // The numeric id is turned into its readable resource name for the exception message, which
    // helps when the layout and this binding get out of step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
