/*
 * Binds layout update_service, a RelativeLayout root with a logo image, a progress bar and a
 * progress text. inflate creates the tree unattached, adds it to the parent on request and passes
 * the root to bind. bind looks up ivLogo, pdDownload and tvProcess in that order. It either
 * returns the complete holder or throws a NullPointerException naming the first id not found.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

public final class UpdateServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar pdDownload;

  @NonNull
  public final TextView tvProcess;

  private UpdateServiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ProgressBar pdDownload, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pdDownload = pdDownload;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, and parent is used only
    // for layout parameters.
    View root = inflater.inflate(R.layout.update_service, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateServiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pdDownload;
      ProgressBar pdDownload = rootView.findViewById(id);
      if (pdDownload == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      TextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new UpdateServiceBinding((RelativeLayout) rootView, ivLogo, pdDownload, tvProcess);
    }
    // For example, if ivLogo exists but pdDownload does not, id holds R.id.pdDownload here and
    // tvProcess is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
