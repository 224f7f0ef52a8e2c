/*
 * Binds layout process_view_layout, a LinearLayout root holding a progress bar and two text views.
 * inflate creates the view tree without attaching it, optionally adds it to the parent and passes
 * the root to bind. bind resolves pdDownload, tv_process and tv_title in that order. It returns a
 * holder only when all three exist and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

public final class ProcessViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pdDownload;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTitle;

  private ProcessViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pdDownload, @NonNull TextView tvProcess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pdDownload = pdDownload;
    this.tvProcess = tvProcess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProcessViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProcessViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.process_view_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProcessViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.pdDownload;
      ProgressBar pdDownload = rootView.findViewById(id);
      if (pdDownload == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new ProcessViewLayoutBinding((LinearLayout) rootView, pdDownload, tvProcess,
          tvTitle);
    }
    // For example, with tv_process absent, id still holds R.id.tv_process here and tv_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
