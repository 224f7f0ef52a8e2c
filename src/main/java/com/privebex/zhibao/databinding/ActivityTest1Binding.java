/*
 * Gives typed access to the three buttons of the test1 layout under a LinearLayout root. inflate
 * creates the layout detached and, when asked, adds it to the parent before handing it to bind.
 * bind finds button10, button8 and button9 by id in that order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privebex.zhibao.R;

/**
 * A view binding class for the view layout/activity_test1.xml.
 */
public final class ActivityTest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button10;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  private ActivityTest1Binding(@NonNull LinearLayout rootView, @NonNull Button button10,
      @NonNull Button button8, @NonNull Button button9) {
    this.rootView = rootView;
    this.button10 = button10;
    this.button8 = button8;
    this.button9 = button9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself; the parent, if given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_test1, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTest1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error after the block reports which button was
    // absent. If only button8 is missing, button10 is found first and the message names button8's
    // resource.
    int id;
    missingId: {
      id = R.id.button10;
      Button button10 = rootView.findViewById(id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new ActivityTest1Binding((LinearLayout) rootView, button10, button8, button9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
