/*
 * Holds two frame layouts, a bottom container, a hint label and two plain views of one labor info
 * identity row. inflate builds the row from its layout and hands the root to bind(). bind()
 * resolves the six children by id in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one that is absent. Otherwise it stores them with the root in final
 * fields for callers to use.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_company_labor_info_identity_not_view layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemCompanyLaborInfoIdentityNotViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two FrameLayout fields with different ids. bind() finds each one separately, so both must
   * exist in the layout.
   */
  @NonNull
  public final FrameLayout flClickHelpHim;

  @NonNull
  public final FrameLayout flClickInvite;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvHintTxt;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewMiddle;

  private WorkspaceItemCompanyLaborInfoIdentityNotViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flClickHelpHim, @NonNull FrameLayout flClickInvite, @NonNull LinearLayout llBottom, @NonNull TextView tvHintTxt, @NonNull View viewLineBottom, @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.flClickHelpHim = flClickHelpHim;
    this.flClickInvite = flClickInvite;
    this.llBottom = llBottom;
    this.tvHintTxt = tvHintTxt;
    this.viewLineBottom = viewLineBottom;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoIdentityNotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoIdentityNotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // During inflation parent only provides layout params. Adding the row to parent is the next
    // step, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_item_company_labor_info_identity_not_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemCompanyLaborInfoIdentityNotViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Example: with fl_click_invite missing, fl_click_help_him is found, the second lookup returns
    // null, id stays R.id.fl_click_invite, and the four later ids are not searched.
    missingId: {
      id = R.id.fl_click_help_him;
      FrameLayout flClickHelpHim = rootView.findViewById(id);
      if (flClickHelpHim == null) {
        break missingId;
      }

      id = R.id.fl_click_invite;
      FrameLayout flClickInvite = rootView.findViewById(id);
      if (flClickInvite == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_hint_txt;
      TextView tvHintTxt = rootView.findViewById(id);
      if (tvHintTxt == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = rootView.findViewById(id);
      if (viewMiddle == null) {
        break missingId;
      }

      // Reached only after six non-null lookups. The root must be a LinearLayout for this cast to
      // succeed.
      return new WorkspaceItemCompanyLaborInfoIdentityNotViewBinding((LinearLayout) rootView, flClickHelpHim, flClickInvite, llBottom, tvHintTxt, viewLineBottom, viewMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported with an exception, so no caller ever holds an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
