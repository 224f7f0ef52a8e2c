/*
 * Holds typed references to the views of the error_nodate_layout resource: a loading image, a
 * no-data image, an inner LinearLayout and a message text. The inflate overloads inflate the
 * layout unattached, add it to a parent on request and call bind. bind resolves each child by id
 * under a LinearLayout root. It throws a NullPointerException naming the first id it cannot find,
 * so a returned holder never has a null field.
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

/**
 * com.privebex.zhibao.databinding.ErrorNodateLayoutBinding
 */
@SuppressWarnings("rawtypes")
public final class ErrorNodateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView noDatas;

  @NonNull
  public final LinearLayout nodataLl;

  @NonNull
  public final TextView tvNodata;

  private ErrorNodateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView noDatas, @NonNull LinearLayout nodataLl, @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.noDatas = noDatas;
    this.nodataLl = nodataLl;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNodateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNodateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and the inflater never attaches. Attaching is
    // done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.error_nodate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNodateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a null forces a break, id names that view. For
    // example, a missing nodata_ll stops the scan before tv_nodata is checked.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.no_datas;
      ImageView noDatas = rootView.findViewById(id);
      if (noDatas == null) {
        break missingId;
      }

      id = R.id.nodata_ll;
      LinearLayout nodataLl = rootView.findViewById(id);
      if (nodataLl == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. nodataLl is a separate, inner
      // LinearLayout found by id, not the root.
      return new ErrorNodateLayoutBinding((LinearLayout) rootView, ivLoading, noDatas, nodataLl,
          tvNodata);
    }
    // The int id is converted to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
