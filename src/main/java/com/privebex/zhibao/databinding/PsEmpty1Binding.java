/*
 * Binds layout ps_empty1, whose RelativeLayout root holds a single PhotoView from the picture
 * library. inflate builds the tree, optionally attaches it and calls bind. bind either returns a
 * holder for the root and photo_view or throws a NullPointerException naming photo_view when it is
 * absent.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class PsEmpty1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView photoView;

  private PsEmpty1Binding(@NonNull RelativeLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsEmpty1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsEmpty1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the inflated root itself; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.ps_empty1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsEmpty1Binding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new PsEmpty1Binding((RelativeLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
