/*
 * Gives typed access to four views of the activity_select_group layout: a LinearLayout, a ListView
 * and two TextViews under a LinearLayout root. The inflate overloads create the tree and hand it
 * to bind. bind fetches the ids in a fixed order and refuses to build a binding unless each one
 * resolves. The returned object holds non-null, final references that callers read directly.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_select_group layout that its callers use, each looked up once in bind().
 */
public final class ActivitySelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every instance comes from bind with all four views already verified.
   */
  private ActivitySelectGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAdd, @NonNull ListView listView, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.listView = listView;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding is done separately after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Control reaches the statement after this block only through a break. A full run ends in the
    // return instead.
    missingId: {
      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast applies to the root passed to bind. A different root type fails here
      // after all lookups have passed.
      return new ActivitySelectGroupBinding((LinearLayout) rootView, layoutAdd, listView, tvConfirm, tvEmpty);
    }
    // Example: if tv_confirm is missing, id still equals R.id.tv_confirm, so the message ends in
    // id/tv_confirm and tv_empty is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
