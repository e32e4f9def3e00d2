/*
 * Gives typed access to the views of the workspace_layout_setting_quash layout. Both inflate
 * overloads create the layout and pass its root to bind. bind can also be used on its own, on a
 * root inflated elsewhere. It finds each required view by id in a fixed order and stops at the
 * first one that is absent, throwing with that view's resource name. The root must be a
 * LinearLayout because bind casts it without a check.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.CheckBox;
import com.torlanex.scaffold.widget.ScaffoldSwitchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_layout_setting_quash layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceLayoutSettingQuashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGroupQuash;

  @NonNull
  public final CheckBox rbQuashAll;

  @NonNull
  public final CheckBox rbQuashNotDone;

  @NonNull
  public final CheckBox rbQuashNotStart;

  @NonNull
  public final ScaffoldSwitchView switchViewQuash;

  private WorkspaceLayoutSettingQuashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGroupQuash, @NonNull CheckBox rbQuashAll, @NonNull CheckBox rbQuashNotDone, @NonNull CheckBox rbQuashNotStart, @NonNull ScaffoldSwitchView switchViewQuash) {
    this.rootView = rootView;
    this.llGroupQuash = llGroupQuash;
    this.rbQuashAll = rbQuashAll;
    this.rbQuashNotDone = rbQuashNotDone;
    this.rbQuashNotStart = rbQuashNotStart;
    this.switchViewQuash = switchViewQuash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceLayoutSettingQuashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceLayoutSettingQuashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, and that root is what reaches
    // bind. parent is still passed so the XML layout params are built for that container.
    View root = inflater.inflate(R.layout.workspace_layout_setting_quash, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceLayoutSettingQuashBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup leaves this labeled block with id still naming the missing view. Reaching
    // the return means all five views were found.
    missingId: {
      id = R.id.ll_group_quash;
      LinearLayout llGroupQuash = rootView.findViewById(id);
      if (llGroupQuash == null) {
        break missingId;
      }

      id = R.id.rb_quash_all;
      CheckBox rbQuashAll = rootView.findViewById(id);
      if (rbQuashAll == null) {
        break missingId;
      }

      id = R.id.rb_quash_not_done;
      CheckBox rbQuashNotDone = rootView.findViewById(id);
      if (rbQuashNotDone == null) {
        break missingId;
      }

      id = R.id.rb_quash_not_start;
      CheckBox rbQuashNotStart = rootView.findViewById(id);
      if (rbQuashNotStart == null) {
        break missingId;
      }

      id = R.id.switch_view_quash;
      ScaffoldSwitchView switchViewQuash = rootView.findViewById(id);
      if (switchViewQuash == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new WorkspaceLayoutSettingQuashBinding((LinearLayout) rootView, llGroupQuash, rbQuashAll, rbQuashNotDone, rbQuashNotStart, switchViewQuash);
    }
    // getResourceName expands the int id into its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
