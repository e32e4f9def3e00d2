/*
 * Binds the activity_team_labours_choose_user hierarchy: a list with a refresh wrapper, and a
 * bottom bar holding a count text view, a confirm text view and a bottom_line text view. inflate
 * builds the tree, and bind resolves six ids in the listed order. It returns an instance only when
 * each id is present; otherwise it throws with the name of the first missing id. All fields are
 * assigned once in the private constructor, so an instance can only be made through bind.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_team_labours_choose_user layout that its callers use, each looked up once in bind().
 */
public final class ActivityTeamLaboursChooseUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLine;

  /**
   * The view at cl_bottom must be a ConstraintLayout, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  @NonNull
  public final TextView tvChooseCount;

  @NonNull
  public final TextView tvConfirm;

  private ActivityTeamLaboursChooseUserBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomLine, @NonNull ConstraintLayout clBottom, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap smartRefresh, @NonNull TextView tvChooseCount, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clBottom = clBottom;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvChooseCount = tvChooseCount;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamLaboursChooseUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamLaboursChooseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_labours_choose_user, parent, false);
    // With attachToParent true and a null parent this line throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamLaboursChooseUserBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      TextView bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      // R.id.recyclerView is also looked up by the tag team leader binding; the search here stays
      // within rootView, so only this hierarchy's view is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_choose_count;
      TextView tvChooseCount = rootView.findViewById(id);
      if (tvChooseCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root element to be a LinearLayout.
      return new ActivityTeamLaboursChooseUserBinding((LinearLayout) rootView, bottomLine, clBottom, recyclerView, smartRefresh, tvChooseCount, tvConfirm);
    }
    // Example: if tv_choose_count is absent, the four lookups before it succeed, id stays
    // R.id.tv_choose_count, and tv_confirm is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
