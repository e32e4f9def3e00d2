/*
 * Gives typed access to the side_layout layout: a TextView, a ListView and a SideBar under a
 * LinearLayout root. The inflate overloads create the tree and call bind, which finds the three
 * views in order and throws with the name of the first id that returns nothing.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jz.workspace.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the side_layout layout that its callers use, each looked up once in bind().
 */
public final class SideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ListView listView;

  /**
   * A SideBar from the workspace widget package; the view with id sidrbar must be that type or a
   * subclass for the lookup cast to succeed.
   */
  @NonNull
  public final SideBar sidrbar;

  private SideLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView centerText, @NonNull ListView listView, @NonNull SideBar sidrbar) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.listView = listView;
    this.sidrbar = sidrbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; actual attachment happens by addView only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static SideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run center_text, listView, sidrbar. Example: with center_text present and listView
   * absent, id is R.id.listView at the break, the message names listView, and sidrbar is not
   * searched.
   */
  @NonNull
  public static SideLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root to be a LinearLayout.
      return new SideLayoutBinding((LinearLayout) rootView, centerText, listView, sidrbar);
    }
    // id holds the lookup that failed because each assignment comes just before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
