/*
 * Inflates or wraps a labor_group view tree and exposes its LinearLayout root with ten children,
 * including an AppSearchEdittextView, a ListView, two buttons and two LinearLayouts. bind checks
 * each child id in field order, stops at the first one that is absent and throws with its resource
 * name; otherwise it builds the instance through the private constructor. Several ids here, such
 * as arrow_top, instructions, instructions_layout, listview and pop, are also looked up by
 * LaborEvaluateBinding; each binding searches only the root it is given, so the shared ids do not
 * clash.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the labor_group layout that its callers use, each looked up once in bind().
 */
public final class LaborGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View arrowTop;

  @NonNull
  public final Button btnLaborRealName;

  @NonNull
  public final Button btnSearchAllEvaluate;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  /**
   * layoutBottom and layoutCreateGroup are child LinearLayouts looked up by id; getRoot returns
   * rootView, not either of these.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCreateGroup;

  /**
   * The lookup for layout_input must return an AppSearchEdittextView; any other class under that
   * id throws ClassCastException before the null check.
   */
  @NonNull
  public final AppSearchEdittextView layoutInput;

  /**
   * Typed as ListView, whereas LaborEvaluateBinding reads the same R.id.listview as a
   * PageListView; the class required is set by each layout, not by the id.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final View pop;

  private LaborGroupBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull Button btnLaborRealName, @NonNull Button btnSearchAllEvaluate, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutCreateGroup, @NonNull AppSearchEdittextView layoutInput, @NonNull ListView listview, @NonNull View pop) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.btnLaborRealName = btnLaborRealName;
    this.btnSearchAllEvaluate = btnSearchAllEvaluate;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.layoutBottom = layoutBottom;
    this.layoutCreateGroup = layoutCreateGroup;
    this.layoutInput = layoutInput;
    this.listview = listview;
    this.pop = pop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaborGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaborGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.labor_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaborGroupBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.btn_labor_real_name;
      Button btnLaborRealName = rootView.findViewById(id);
      if (btnLaborRealName == null) {
        break missingId;
      }

      id = R.id.btn_search_all_evaluate;
      Button btnSearchAllEvaluate = rootView.findViewById(id);
      if (btnSearchAllEvaluate == null) {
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

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_create_group;
      LinearLayout layoutCreateGroup = rootView.findViewById(id);
      if (layoutCreateGroup == null) {
        break missingId;
      }

      id = R.id.layout_input;
      AppSearchEdittextView layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point; the cast to LinearLayout is the last check
      // and fails with ClassCastException for any other root class.
      return new LaborGroupBinding((LinearLayout) rootView, arrowTop, btnLaborRealName, btnSearchAllEvaluate, instructions, instructionsLayout, layoutBottom, layoutCreateGroup, layoutInput, listview, pop);
    }
    // For a missing btn_labor_real_name, getResourceName yields the package:id/btn_labor_real_name
    // form, which is appended after the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
