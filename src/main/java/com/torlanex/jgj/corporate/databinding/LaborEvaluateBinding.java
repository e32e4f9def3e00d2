/*
 * Inflates or wraps a labor_evaluate view tree and exposes its LinearLayout root with ten
 * children: a DrawerLayout, a DrawerLayoutLaborEvaluate, a SwipeRefreshLayout, a PageListView, a
 * button, an image, two text views and two plain views. bind is the single route to the private
 * constructor: it looks up each child by id in a fixed order and returns an instance only when all
 * ten are found, otherwise it throws naming the first absent id. The object holds nothing but
 * these final references.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dortario.widget.DrawerLayoutLaborEvaluate;
import com.dortario.widget.PageListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the labor_evaluate layout that its callers use, each looked up once in bind().
 */
public final class LaborEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup for arrow_top accepts any widget class; callers needing
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View arrowTop;

  @NonNull
  public final Button btnGoEvaluate;

  @NonNull
  public final ImageView imgFilterClose;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  /**
   * layoutDrawer and layoutDrawerChild are both found by searching from rootView, so each may sit
   * at any depth under the root, not only as its direct child.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final DrawerLayoutLaborEvaluate layoutDrawerChild;

  @NonNull
  public final PageListView listview;

  /**
   * Like arrowTop, pop is typed as View and takes whatever widget the layout places under that id.
   */
  @NonNull
  public final View pop;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private LaborEvaluateBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull Button btnGoEvaluate, @NonNull ImageView imgFilterClose, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull DrawerLayout layoutDrawer, @NonNull DrawerLayoutLaborEvaluate layoutDrawerChild, @NonNull PageListView listview, @NonNull View pop, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.btnGoEvaluate = btnGoEvaluate;
    this.imgFilterClose = imgFilterClose;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.layoutDrawer = layoutDrawer;
    this.layoutDrawerChild = layoutDrawerChild;
    this.listview = listview;
    this.pop = pop;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaborEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaborEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent, if any, only provides LayoutParams; with attachToParent
    // true and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.labor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaborEvaluateBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.btn_go_evaluate;
      Button btnGoEvaluate = rootView.findViewById(id);
      if (btnGoEvaluate == null) {
        break missingId;
      }

      id = R.id.img_filter_close;
      ImageView imgFilterClose = rootView.findViewById(id);
      if (imgFilterClose == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.instructions_layout;
      TextView instructionsLayout = rootView.findViewById(id);
      if (instructionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      DrawerLayout layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }

      id = R.id.layout_drawer_child;
      DrawerLayoutLaborEvaluate layoutDrawerChild = rootView.findViewById(id);
      if (layoutDrawerChild == null) {
        break missingId;
      }

      id = R.id.listview;
      PageListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      // This id constant is spelled in camelCase, unlike the other ids here, so renaming the id in
      // the layout changes the constant this line refers to.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new LaborEvaluateBinding((LinearLayout) rootView, arrowTop, btnGoEvaluate, imgFilterClose, instructions, instructionsLayout, layoutDrawer, layoutDrawerChild, listview, pop, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
