/*
 * Wraps a blacklist list-item layout so its required child views are reached as final fields.
 * inflate builds the view tree from the layout resource and hands the root to bind, which finds
 * each child by id and passes them all to the private constructor. The top_layout child is wrapped
 * in turn by WorkspaceItemCompanyLaborListBinding.bind, so this binding holds a nested binding.
 * Binding fails with an exception if either layout lacks a required view or the root is not a
 * JGJUILinearLayout.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.jgjui.layout.JGJUILinearLayout;
import com.torlanex.scaffold.widget.ScaffoldFlowLayout;
import com.torlanex.workspaceimpl.R;

public final class WorkspaceItemCompanyLaborBlackListBinding implements ViewBinding {
  @NonNull
  private final JGJUILinearLayout rootView;

  @NonNull
  public final ScaffoldFlowLayout flowLayout;

  /**
   * Nested binding for the included top_layout view, built during bind, so its views are reached
   * through it, as in topLayout.tvItemName.
   */
  @NonNull
  public final WorkspaceItemCompanyLaborListBinding topLayout;

  @NonNull
  public final TextView tvRemoveBlack;

  @NonNull
  public final TextView tvShowBlackInfo;

  @NonNull
  public final TextView tvShowWorker;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLineRemove;

  private WorkspaceItemCompanyLaborBlackListBinding(@NonNull JGJUILinearLayout rootView,
      @NonNull ScaffoldFlowLayout flowLayout, @NonNull WorkspaceItemCompanyLaborListBinding topLayout,
      @NonNull TextView tvRemoveBlack, @NonNull TextView tvShowBlackInfo,
      @NonNull TextView tvShowWorker, @NonNull View viewLine2, @NonNull View viewLineRemove) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.topLayout = topLayout;
    this.tvRemoveBlack = tvRemoveBlack;
    this.tvShowBlackInfo = tvShowBlackInfo;
    this.tvShowWorker = tvShowWorker;
    this.viewLine2 = viewLine2;
    this.viewLineRemove = viewLineRemove;
  }

  @Override
  @NonNull
  public JGJUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attachment is
    // always false here and done by addView below, so bind sees the same root either way. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborBlackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup in this block first sets id. The first null result breaks out with id still
    // naming that view, so the views after it are not looked up.
    missingId: {
      id = R.id.flow_layout;
      ScaffoldFlowLayout flowLayout = (ScaffoldFlowLayout) rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }
      // Binding the included layout runs that class's own checks. A view missing there throws from
      // the nested bind, naming the nested id, before this method checks tv_remove_black.
      WorkspaceItemCompanyLaborListBinding binding_topLayout = WorkspaceItemCompanyLaborListBinding.bind(topLayout);

      id = R.id.tv_remove_black;
      TextView tvRemoveBlack = (TextView) rootView.findViewById(id);
      if (tvRemoveBlack == null) {
        break missingId;
      }

      id = R.id.tv_show_black_info;
      TextView tvShowBlackInfo = (TextView) rootView.findViewById(id);
      if (tvShowBlackInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_worker;
      TextView tvShowWorker = (TextView) rootView.findViewById(id);
      if (tvShowWorker == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_remove;
      View viewLineRemove = rootView.findViewById(id);
      if (viewLineRemove == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a JGJUILinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new WorkspaceItemCompanyLaborBlackListBinding((JGJUILinearLayout) rootView, flowLayout,
          binding_topLayout, tvRemoveBlack, tvShowBlackInfo, tvShowWorker, viewLine2,
          viewLineRemove);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
