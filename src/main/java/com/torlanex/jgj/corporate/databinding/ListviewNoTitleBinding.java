/*
 * Binds the listview_no_title layout to its LinearLayout root and one ListView. inflate() builds
 * the tree, and bind() finds the list or throws if it is absent.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the listview_no_title layout that its callers use, each looked up once in bind().
 */
public final class ListviewNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  /**
   * Instances come only from bind(), after the ListView was found.
   */
  private ListviewNoTitleBinding(@NonNull LinearLayout rootView, @NonNull ListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind() gets the layout root; addView then attaches it, and
    // fails when asked to with a null parent.
    View root = inflater.inflate(R.layout.listview_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewNoTitleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      // The generic lookup casts to ListView; a different view type with this id fails with
      // ClassCastException.
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      return new ListviewNoTitleBinding((LinearLayout) rootView, listView);
    }
    // The message carries the id's resource name, such as package:id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
