/*
 * Wraps the activity_tiaoshi view tree in a view binding. bind looks up each required view by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. inflate creates the tree with no parent and passes it straight to bind, so both paths
 * share the same checks. getRoot returns the LinearLayout under which the fields were found.
 */
package com.privebex.zhibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.privebex.zhibao.R;

/**
 * A view binding class for the view layout/activity_tiaoshi.xml.
 */
public final class ActivityTiaoshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView banben;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvDangqianhuanjing;

  @NonNull
  public final TextView tvNewXieyi;

  private ActivityTiaoshiBinding(@NonNull LinearLayout rootView, @NonNull TextView banben, @NonNull CheckBox checkBox, @NonNull RecyclerView recycleView, @NonNull TextView tvDangqianhuanjing, @NonNull TextView tvNewXieyi) {
    this.rootView = rootView;
    this.banben = banben;
    this.checkBox = checkBox;
    this.recycleView = recycleView;
    this.tvDangqianhuanjing = tvDangqianhuanjing;
    this.tvNewXieyi = tvNewXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiaoshiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root are not applied until the caller
    // adds the view to a container.
    return bind(inflater.inflate(R.layout.activity_tiaoshi, null, false));
  }

  @NonNull
  public static ActivityTiaoshiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path, and id still holds
    // the lookup that failed. For example, a missing check_box leaves id at R.id.check_box.
    missingId: {
      id = R.id.banben;
      TextView banben = rootView.findViewById(id);
      if (banben == null) {
        break missingId;
      }
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }
      id = R.id.tv_dangqianhuanjing;
      TextView tvDangqianhuanjing = rootView.findViewById(id);
      if (tvDangqianhuanjing == null) {
        break missingId;
      }
      id = R.id.tv_new_xieyi;
      TextView tvNewXieyi = rootView.findViewById(id);
      if (tvNewXieyi == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The cast assumes the passed view is the
      // layout's LinearLayout root.
      return new ActivityTiaoshiBinding((LinearLayout) rootView, banben, checkBox, recycleView, tvDangqianhuanjing, tvNewXieyi);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
