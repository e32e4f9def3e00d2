package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.WrapGridview;
import com.jz.workspace.widget.SideBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_telephone_book layout that its callers use, each looked up once in bind().
 */
public final class ActivityTelephoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View arrowTop;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final Button defaultBtn;

  @NonNull
  public final TextView defaultDesc;

  @NonNull
  public final LinearLayout defaultLayout;

  @NonNull
  public final TextView filterEdit;

  @NonNull
  public final WrapGridview gridView;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final View pop;

  @NonNull
  public final SideBar sidrbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView txtEditCancel;

  private ActivityTelephoneBookBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull TextView centerText, @NonNull Button defaultBtn, @NonNull TextView defaultDesc, @NonNull LinearLayout defaultLayout, @NonNull TextView filterEdit, @NonNull WrapGridview gridView, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull ExpandableListView listView, @NonNull View pop, @NonNull SideBar sidrbar, @NonNull TextView title, @NonNull TextView tvExpand, @NonNull TextView txtEditCancel) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.centerText = centerText;
    this.defaultBtn = defaultBtn;
    this.defaultDesc = defaultDesc;
    this.defaultLayout = defaultLayout;
    this.filterEdit = filterEdit;
    this.gridView = gridView;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.listView = listView;
    this.pop = pop;
    this.sidrbar = sidrbar;
    this.title = title;
    this.tvExpand = tvExpand;
    this.txtEditCancel = txtEditCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_telephone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneBookBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.defaultBtn;
      Button defaultBtn = rootView.findViewById(id);
      if (defaultBtn == null) {
        break missingId;
      }

      id = R.id.defaultDesc;
      TextView defaultDesc = rootView.findViewById(id);
      if (defaultDesc == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      LinearLayout defaultLayout = rootView.findViewById(id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      TextView filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.grid_view;
      WrapGridview gridView = rootView.findViewById(id);
      if (gridView == null) {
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

      id = R.id.listView;
      ExpandableListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.sidrbar;
      SideBar sidrbar = rootView.findViewById(id);
      if (sidrbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.txt_edit_cancel;
      TextView txtEditCancel = rootView.findViewById(id);
      if (txtEditCancel == null) {
        break missingId;
      }

      return new ActivityTelephoneBookBinding((LinearLayout) rootView, arrowTop, centerText, defaultBtn, defaultDesc, defaultLayout, filterEdit, gridView, instructions, instructionsLayout, listView, pop, sidrbar, title, tvExpand, txtEditCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
