/*
 * Gives typed access to the title, two content texts and submit button of the dialog_tips layout.
 * Both inflate paths inflate the layout unattached, optionally add it to the parent and then call
 * bind. bind finds the four children in order and wraps them together with the LinearLayout root.
 * If any child is absent, bind throws a NullPointerException that names the missing id, so a
 * successful call always yields every field non-null.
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

/**
 * com.privebex.zhibao.databinding.DialogTipsBinding
 */
@SuppressWarnings("rawtypes")
public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentmes;

  @NonNull
  public final TextView tvSubmit;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvContent, @NonNull TextView tvContentmes, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvContentmes = tvContentmes;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still supplies
    // layout params. Attaching happens only through the explicit addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit for failures. Each null lookup breaks out with id
    // left at the view that failed, so only that id reaches the error message.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_contentmes;
      TextView tvContentmes = rootView.findViewById(id);
      if (tvContentmes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check. A layout whose root is some other type
      // would throw ClassCastException rather than the missing-view error.
      return new DialogTipsBinding((LinearLayout) rootView, title, tvContent, tvContentmes,
          tvSubmit);
    }
    // getResourceName turns the failing int id into a name such as the tv_content entry, which
    // makes the exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
