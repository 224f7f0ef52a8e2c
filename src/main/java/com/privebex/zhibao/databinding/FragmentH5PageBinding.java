/*
 * Gives typed access to the fragment_h5_page layout: an ErrorNodateView, a SmartRefreshLayout and
 * an X5WebView inside a ConstraintLayout root. The inflate paths inflate the layout unattached,
 * optionally attach it and delegate to bind. bind looks up the three children by id but takes the
 * root directly. As a result, the public rootView field and getRoot refer to the same object. A
 * missing child makes bind throw with its resource name.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;
import com.privebex.zhibao.view.ErrorNodateView;
import com.privebex.zhibao.view.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * com.privebex.zhibao.databinding.FragmentH5PageBinding
 */
@SuppressWarnings("rawtypes")
public final class FragmentH5PageBinding implements ViewBinding {
  /**
   * The underscore keeps this field apart from the public rootView. bind stores the same layout in
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ErrorNodateView errNoDateView;

  /**
   * This is the same instance that getRoot returns, because bind passes rootLayout for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout smoothRefreshLayout;

  @NonNull
  public final X5WebView webview;

  private FragmentH5PageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ErrorNodateView errNoDateView, @NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout smoothRefreshLayout, @NonNull X5WebView webview) {
    this.rootView_ = rootView_;
    this.errNoDateView = errNoDateView;
    this.rootView = rootView;
    this.smoothRefreshLayout = smoothRefreshLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only shapes the layout params. addView then
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_h5_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5PageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The failing lookup's id stays in id when the block is left. The root is never looked up, so
    // it can never be the reported id.
    missingId: {
      id = R.id.err_no_date_view;
      ErrorNodateView errNoDateView = rootView.findViewById(id);
      if (errNoDateView == null) {
        break missingId;
      }

      // The root is used as is rather than searched for, so no missing-id check applies to it. If
      // it is not a ConstraintLayout, the cast throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.smooth_refresh_layout;
      SmartRefreshLayout smoothRefreshLayout = rootView.findViewById(id);
      if (smoothRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webview;
      X5WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootLayout fills both the private root slot and the public rootView field.
      return new FragmentH5PageBinding(rootLayout, errNoDateView,
          rootLayout, smoothRefreshLayout, webview);
    }
    // The name of the failing id is resolved for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
