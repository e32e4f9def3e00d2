/*
 * Inflates or wraps a labor_evaluate_detail view tree and exposes its LinearLayout root with ten
 * children, among them two buttons, a FlowTagView, a WrapGridview, a
 * RoundeImageHashCodeTextLayout, a nested LinearLayout and four text views. Every path ends in
 * bind, which resolves the children in field order and passes them to the private constructor, so
 * a returned instance has no null view. When children are missing, the exception names only the
 * first one absent in that order.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.library.base.custom.WrapGridview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the labor_evaluate_detail layout that its callers use, each looked up once in bind().
 */
public final class LaborEvaluateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as AppCompatButton while btnDelete is a plain Button, so the view under btn_update must
   * be an AppCompatButton or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatButton btnUpdate;

  /**
   * FlowTagView is not among the imports, so the type is named in full here, in the constructor
   * and in bind.
   */
  @NonNull
  public final com.dortario.widget.FlowTagView evaluateTag;

  /**
   * A LinearLayout found below the root; it is a different object from rootView unless the root
   * itself carries the layout_bottom id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtEvaluateContent;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtRealname;

  @NonNull
  public final RoundeImageHashCodeTextLayout viewHashText;

  @NonNull
  public final WrapGridview wrapGrid;

  private LaborEvaluateDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull AppCompatButton btnUpdate, @NonNull com.dortario.widget.FlowTagView evaluateTag, @NonNull LinearLayout layoutBottom, @NonNull TextView txtCreateTime, @NonNull TextView txtEvaluateContent, @NonNull TextView txtGroupName, @NonNull TextView txtRealname, @NonNull RoundeImageHashCodeTextLayout viewHashText, @NonNull WrapGridview wrapGrid) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnUpdate = btnUpdate;
    this.evaluateTag = evaluateTag;
    this.layoutBottom = layoutBottom;
    this.txtCreateTime = txtCreateTime;
    this.txtEvaluateContent = txtEvaluateContent;
    this.txtGroupName = txtGroupName;
    this.txtRealname = txtRealname;
    this.viewHashText = viewHashText;
    this.wrapGrid = wrapGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaborEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaborEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root LayoutParams come from parent only when one is passed; the one-argument inflate passes
    // null, so the root's layout_width and layout_height are not applied until it is added to a
    // container.
    View root = inflater.inflate(R.layout.labor_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaborEvaluateDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.evaluate_tag;
      com.dortario.widget.FlowTagView evaluateTag = rootView.findViewById(id);
      if (evaluateTag == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = rootView.findViewById(id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_evaluate_content;
      TextView txtEvaluateContent = rootView.findViewById(id);
      if (txtEvaluateContent == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = rootView.findViewById(id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_realname;
      TextView txtRealname = rootView.findViewById(id);
      if (txtRealname == null) {
        break missingId;
      }

      id = R.id.view_hash_text;
      RoundeImageHashCodeTextLayout viewHashText = rootView.findViewById(id);
      if (viewHashText == null) {
        break missingId;
      }

      id = R.id.wrap_grid;
      WrapGridview wrapGrid = rootView.findViewById(id);
      if (wrapGrid == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; since several arguments share
      // a type, such as the four TextViews, swapping two would still compile and bind views to the
      // wrong fields.
      return new LaborEvaluateDetailBinding((LinearLayout) rootView, btnDelete, btnUpdate, evaluateTag, layoutBottom, txtCreateTime, txtEvaluateContent, txtGroupName, txtRealname, viewHashText, wrapGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
