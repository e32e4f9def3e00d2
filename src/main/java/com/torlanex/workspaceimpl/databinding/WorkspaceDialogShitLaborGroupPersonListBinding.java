/*
 * Binds nine views of a merge layout: a navbar, a two-button bottom bar, four title rows, two
 * EditTexts and one plain View. inflate places the layout's views into the caller's parent and
 * binds against that parent, which becomes the root. bind looks the nine ids up in a fixed order
 * and throws on the first missing one, naming it, so a returned instance has every field set.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.torlanex.scaffold.widget.row.ScaffoldTitleRowWithTextLayout;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_dialog_shit_labor_group_person_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceDialogShitLaborGroupPersonListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout clFilterGroupJoinStatus;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout clFilterIsJoinCompany;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout clFilterRealSituation;

  @NonNull
  public final ScaffoldTitleRowWithTextLayout clFilterWorkType;

  /**
   * etFilterAgeEnd and etFilterAgeStart are plain EditText fields; this class does nothing with
   * their text, so any reading or checking of it is up to the caller.
   */
  @NonNull
  public final EditText etFilterAgeEnd;

  @NonNull
  public final EditText etFilterAgeStart;

  /**
   * Typed as View, so bind accepts any view class under the script id; only its absence makes that
   * lookup fail.
   */
  @NonNull
  public final View script;

  @NonNull
  public final ScaffoldNavbarView titleLayout;

  private WorkspaceDialogShitLaborGroupPersonListBinding(@NonNull View rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull ScaffoldTitleRowWithTextLayout clFilterGroupJoinStatus, @NonNull ScaffoldTitleRowWithTextLayout clFilterIsJoinCompany, @NonNull ScaffoldTitleRowWithTextLayout clFilterRealSituation, @NonNull ScaffoldTitleRowWithTextLayout clFilterWorkType, @NonNull EditText etFilterAgeEnd, @NonNull EditText etFilterAgeStart, @NonNull View script, @NonNull ScaffoldNavbarView titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clFilterGroupJoinStatus = clFilterGroupJoinStatus;
    this.clFilterIsJoinCompany = clFilterIsJoinCompany;
    this.clFilterRealSituation = clFilterRealSituation;
    this.clFilterWorkType = clFilterWorkType;
    this.etFilterAgeEnd = etFilterAgeEnd;
    this.etFilterAgeStart = etFilterAgeStart;
    this.script = script;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views are inflated straight into parent, which becomes the root.
   */
  @NonNull
  public static WorkspaceDialogShitLaborGroupPersonListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the argument name, since the layout's views need a container to be
    // inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null root makes this call attach the views to parent; a second call on the same
    // parent attaches another copy.
    inflater.inflate(R.layout.workspace_dialog_shit_labor_group_person_list, parent);
    return bind(parent);
  }

  @NonNull
  public static WorkspaceDialogShitLaborGroupPersonListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Lookups stop at the first null: e.g. if et_filter_age_end is missing, five lookups succeed,
    // the sixth breaks with id at R.id.et_filter_age_end, and script and title_layout are never
    // searched.
    missingId: {
      id = R.id.bottom_layout;
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_filter_group_join_status;
      ScaffoldTitleRowWithTextLayout clFilterGroupJoinStatus = rootView.findViewById(id);
      if (clFilterGroupJoinStatus == null) {
        break missingId;
      }

      id = R.id.cl_filter_is_join_company;
      ScaffoldTitleRowWithTextLayout clFilterIsJoinCompany = rootView.findViewById(id);
      if (clFilterIsJoinCompany == null) {
        break missingId;
      }

      id = R.id.cl_filter_real_situation;
      ScaffoldTitleRowWithTextLayout clFilterRealSituation = rootView.findViewById(id);
      if (clFilterRealSituation == null) {
        break missingId;
      }

      id = R.id.cl_filter_work_type;
      ScaffoldTitleRowWithTextLayout clFilterWorkType = rootView.findViewById(id);
      if (clFilterWorkType == null) {
        break missingId;
      }

      id = R.id.et_filter_age_end;
      EditText etFilterAgeEnd = rootView.findViewById(id);
      if (etFilterAgeEnd == null) {
        break missingId;
      }

      id = R.id.et_filter_age_start;
      EditText etFilterAgeStart = rootView.findViewById(id);
      if (etFilterAgeStart == null) {
        break missingId;
      }

      id = R.id.script;
      View script = rootView.findViewById(id);
      if (script == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ScaffoldNavbarView titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor; both EditTexts share a type, so swapping them
      // on one side alone compiles yet stores each in the other's field.
      return new WorkspaceDialogShitLaborGroupPersonListBinding(rootView, bottomLayout, clFilterGroupJoinStatus, clFilterIsJoinCompany, clFilterRealSituation, clFilterWorkType, etFilterAgeEnd, etFilterAgeStart, script, titleLayout);
    }
    // Only reached through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
