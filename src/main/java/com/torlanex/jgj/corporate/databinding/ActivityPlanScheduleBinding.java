/*
 * Binds the activity_plan_schedule layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind finds five
 * required child views by id. It either returns a binding holding all of them or throws naming the
 * first id it could not find, so a caller never gets a binding with a missing field. The root must
 * be a LinearLayout, because bind casts it to that class.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.mvvm.plan_schedule.view.MonthView;
import com.dortario.widget.MultipleStatusView;
import com.dortario.widget.SmartRefreshLayoutWrap;
import com.torlanex.scaffold.widget.ScaffoldBottomTwoButtonLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_plan_schedule layout that its callers use, each looked up once in bind().
 */
public final class ActivityPlanScheduleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, typed LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaffoldBottomTwoButtonLayout bottomLayout;

  @NonNull
  public final MonthView monthView;

  @NonNull
  public final MultipleStatusView multipleView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SmartRefreshLayoutWrap smartRefresh;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private ActivityPlanScheduleBinding(@NonNull LinearLayout rootView, @NonNull ScaffoldBottomTwoButtonLayout bottomLayout, @NonNull MonthView monthView, @NonNull MultipleStatusView multipleView, @NonNull RecyclerView recyclerViewList, @NonNull SmartRefreshLayoutWrap smartRefresh) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.monthView = monthView;
    this.multipleView = multipleView;
    this.recyclerViewList = recyclerViewList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below. This way bind always receives the layout's own root; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_plan_schedule, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanScheduleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break leaves the block and skips the return, falling through to the throw with id still
    // set to the failed lookup. For example, if both month_view and smartRefresh are absent, the
    // error names month_view because it is checked first.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById searches rootView and all its descendants. The result type is taken from the
      // variable, so a view with this id but another class fails with ClassCastException instead
      // of returning null.
      ScaffoldBottomTwoButtonLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.month_view;
      MonthView monthView = rootView.findViewById(id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.multipleView;
      MultipleStatusView multipleView = rootView.findViewById(id);
      if (multipleView == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayoutWrap smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityPlanScheduleBinding((LinearLayout) rootView, bottomLayout, monthView, multipleView, recyclerViewList, smartRefresh);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
