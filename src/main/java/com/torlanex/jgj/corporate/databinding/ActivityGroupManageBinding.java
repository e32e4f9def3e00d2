/*
 * Keeps final references to the eight views of the activity_group_manage layout that callers use,
 * among them a ListView and several TextViews, resolved once so later code reads fields instead of
 * searching the tree. inflate creates the view tree and passes the root to bind. bind checks each
 * id in turn and throws at the first one missing, so a returned binding always has every field
 * non-null.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_group_manage layout that its callers use, each looked up once in bind().
 */
public final class ActivityGroupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterEdit;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView txtEditCancel;

  @NonNull
  public final View viewLine;

  /**
   * Reachable only from bind, which calls it once all eight lookups have succeeded.
   */
  private ActivityGroupManageBinding(@NonNull LinearLayout rootView, @NonNull TextView filterEdit, @NonNull LinearLayout layoutAdd, @NonNull LinearLayout layoutSearch, @NonNull ListView listview, @NonNull TextView tvDel, @NonNull TextView tvEmpty, @NonNull TextView txtEditCancel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.filterEdit = filterEdit;
    this.layoutAdd = layoutAdd;
    this.layoutSearch = layoutSearch;
    this.listview = listview;
    this.tvDel = tvDel;
    this.tvEmpty = tvEmpty;
    this.txtEditCancel = txtEditCancel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller is left to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so the result is the layout root; parent, if
    // given, only shapes the root's layout params and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every id below and be a LinearLayout itself, since it is cast when the
   * binding is built.
   */
  @NonNull
  public static ActivityGroupManageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.filter_edit;
      TextView filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.txt_edit_cancel;
      TextView txtEditCancel = rootView.findViewById(id);
      if (txtEditCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Six of the eight values are TextView or LinearLayout, so the compiler would accept several
      // of them in the wrong slot; order must follow the constructor.
      return new ActivityGroupManageBinding((LinearLayout) rootView, filterEdit, layoutAdd, layoutSearch, listview, tvDel, tvEmpty, txtEditCancel, viewLine);
    }
    // Example: if filter_edit, layout_add and layout_search are found but listview is not, id
    // holds R.id.listview and the exception message ends with a name of the form
    // package:id/listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
