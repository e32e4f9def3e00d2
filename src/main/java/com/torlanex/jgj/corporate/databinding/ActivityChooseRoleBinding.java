/*
 * Wraps the activity_choose_role view tree, which has one required child, a RecyclerView. With a
 * single lookup, bind needs no labeled block. It throws right away if the list is missing, naming
 * it by resource name, and otherwise wraps the LinearLayout root.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_choose_role layout that its callers use, each looked up once in bind().
 */
public final class ActivityChooseRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseRole;

  private ActivityChooseRoleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChooseRole) {
    this.rootView = rootView;
    this.rvChooseRole = rvChooseRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view for bind. Attaching, when requested, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRoleBinding bind(@NonNull View rootView) {
    int id = R.id.rv_choose_role;
    RecyclerView rvChooseRole = rootView.findViewById(id);
    if (rvChooseRole == null) {
      // getResourceName is called only on this failure path, so a successful bind does no resource
      // name lookup.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
    // here.
    return new ActivityChooseRoleBinding((LinearLayout) rootView, rvChooseRole);
  }
}
