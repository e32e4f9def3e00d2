/*
 * Binds the activity_work_type_selector layout and keeps four of its views: a confirm button, a
 * search field, a ListView and a ScaffoldNavbarView. inflate inflates without attaching,
 * optionally adds the root to the parent, and passes the root to bind. bind looks up the four ids
 * in declaration order and returns a binding only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a LinearLayout.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the activity_work_type_selector layout that its callers use, each looked up once in bind().
 */
public final class ActivityWorkTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ListView list;

  @NonNull
  public final ScaffoldNavbarView titleBar;

  private ActivityWorkTypeSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull EditText etSearch, @NonNull ListView list, @NonNull ScaffoldNavbarView titleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSearch = etSearch;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_work_type_selector, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkTypeSelectorBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.list;
      // The id comes from this module's R class, not android.R. A view under it that is not a
      // ListView throws ClassCastException on assignment.
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ScaffoldNavbarView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast succeeds only for a LinearLayout root.
      return new ActivityWorkTypeSelectorBinding((LinearLayout) rootView, btnConfirm, etSearch, list, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
