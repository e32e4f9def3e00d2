/*
 * Gives typed, final references to the views of the activity_flow_account layout: seventeen plain
 * views plus two bindings for included layouts, each found once so callers skip repeated lookups.
 * Control enters through inflate, which builds the tree and passes its root to bind, or straight
 * through bind for a tree inflated elsewhere. bind resolves every required id in a fixed order. It
 * then either hands all results to the private constructor or throws naming the first absent id,
 * so no half-filled binding can exist.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dortario.widget.RightSlideDrawer;
import com.dortario.widget.SmartRefreshLayoutWrap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_flow_account layout that its callers use, each looked up once in bind().
 */
public final class ActivityFlowAccountBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetMode;

  @NonNull
  public final TextView condition;

  @NonNull
  public final DrawerLayout drawer;

  /**
   * Binding of the included layout found under id empty_layout, not the included view itself; its
   * own fields reach the views inside it.
   */
  @NonNull
  public final IncludeEmptyLayoutBinding emptyLayout;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final CheckBox filterBtn;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView leftMonth;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout reaModeBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayoutWrap refreshLayout;

  @NonNull
  public final TextView rightMonth;

  @NonNull
  public final RightSlideDrawer rightSlideDrawer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textMonth;

  @NonNull
  public final TextView textYear;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  @NonNull
  public final TextView txtSelectAll;

  /**
   * Private, so the only path to an instance is bind, and only after every lookup there has
   * returned non-null.
   */
  private ActivityFlowAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnSetMode, @NonNull TextView condition, @NonNull DrawerLayout drawer, @NonNull IncludeEmptyLayoutBinding emptyLayout, @NonNull TextView endTime, @NonNull CheckBox filterBtn, @NonNull LinearLayout layoutFilter, @NonNull TextView leftMonth, @NonNull View line, @NonNull RelativeLayout reaModeBottom, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayoutWrap refreshLayout, @NonNull TextView rightMonth, @NonNull RightSlideDrawer rightSlideDrawer, @NonNull TextView startTime, @NonNull TextView textMonth, @NonNull TextView textYear, @NonNull NavigationRightTitleBinding titleLayout, @NonNull TextView txtSelectAll) {
    this.rootView = rootView;
    this.btnSetMode = btnSetMode;
    this.condition = condition;
    this.drawer = drawer;
    this.emptyLayout = emptyLayout;
    this.endTime = endTime;
    this.filterBtn = filterBtn;
    this.layoutFilter = layoutFilter;
    this.leftMonth = leftMonth;
    this.line = line;
    this.reaModeBottom = reaModeBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightMonth = rightMonth;
    this.rightSlideDrawer = rightSlideDrawer;
    this.startTime = startTime;
    this.textMonth = textMonth;
    this.textYear = textYear;
    this.titleLayout = titleLayout;
    this.txtSelectAll = txtSelectAll;
  }

  /**
   * Returns the root passed to bind; after inflate it is the layout's own top view, attached to a
   * parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are not turned into layout params, and the root
   * stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityFlowAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlowAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than
    // parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_flow_account, parent, false);
    // parent must be non-null whenever attachToParent is true; the add happens after inflation so
    // bind still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id with findViewById, which searches rootView and all its descendants.
   * rootView must contain every id below and must itself be a LinearLayout, since it is cast
   * before the constructor call.
   */
  @NonNull
  public static ActivityFlowAccountBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block; the block only ends by returning, so
    // reaching the code after it always means a missing view.
    missingId: {
      id = R.id.btn_set_mode;
      Button btnSetMode = rootView.findViewById(id);
      if (btnSetMode == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = rootView.findViewById(id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerLayout drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included view is wrapped at once by its own binding's bind, so that binding's checks
      // run before the lookups for end_time onward.
      IncludeEmptyLayoutBinding binding_emptyLayout = IncludeEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      CheckBox filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.left_month;
      TextView leftMonth = rootView.findViewById(id);
      if (leftMonth == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rea_mode_bottom;
      RelativeLayout reaModeBottom = rootView.findViewById(id);
      if (reaModeBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayoutWrap refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.right_month;
      TextView rightMonth = rootView.findViewById(id);
      if (rightMonth == null) {
        break missingId;
      }

      id = R.id.right_slide_drawer;
      RightSlideDrawer rightSlideDrawer = rootView.findViewById(id);
      if (rightSlideDrawer == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.text_month;
      TextView textMonth = rootView.findViewById(id);
      if (textMonth == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = rootView.findViewById(id);
      if (textYear == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Same pattern for the title include: the raw view is found first, then turned into a
      // NavigationRightTitleBinding before txt_select_all is checked.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      id = R.id.txt_select_all;
      TextView txtSelectAll = rootView.findViewById(id);
      if (txtSelectAll == null) {
        break missingId;
      }

      // All lookups succeeded; argument order must match the constructor's parameters, as many
      // neighbouring parameters share the TextView type and a swap would still compile.
      return new ActivityFlowAccountBinding((LinearLayout) rootView, btnSetMode, condition, drawer, binding_emptyLayout, endTime, filterBtn, layoutFilter, leftMonth, line, reaModeBottom, recyclerView, refreshLayout, rightMonth, rightSlideDrawer, startTime, textMonth, textYear, binding_titleLayout, txtSelectAll);
    }
    // Example: if btn_set_mode and condition are found but drawer is absent, id still holds
    // R.id.drawer, getResourceName returns a name of the form package:id/drawer, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
