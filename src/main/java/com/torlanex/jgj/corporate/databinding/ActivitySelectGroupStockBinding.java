/*
 * Binds the activity_select_group_stock layout: a search field, a ListView, four TextViews and an
 * included empty view. The included view gets its own binding instead of a raw View. Callers
 * inflate through either overload or call bind on an existing tree. bind resolves the ids in
 * order, nests EmptyViewBinding for empty_view, and throws NullPointerException with the resource
 * name of the first absent id.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.AppSearchEdittextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_select_group_stock layout that its callers use, each looked up once in bind().
 */
public final class ActivitySelectGroupStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found at empty_view. Its children are reached
   * through this object, and the included root through its getRoot.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final AppSearchEdittextView layoutInput;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView redBtnLayout;

  @NonNull
  public final TextView txtEditor;

  @NonNull
  public final TextView txtReturn;

  @NonNull
  public final TextView txtTitle;

  private ActivitySelectGroupStockBinding(@NonNull LinearLayout rootView, @NonNull EmptyViewBinding emptyView, @NonNull AppSearchEdittextView layoutInput, @NonNull ListView listview, @NonNull TextView redBtnLayout, @NonNull TextView txtEditor, @NonNull TextView txtReturn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.layoutInput = layoutInput;
    this.listview = listview;
    this.redBtnLayout = redBtnLayout;
    this.txtEditor = txtEditor;
    this.txtReturn = txtReturn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only on request.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_group_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupStockBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      // Fetched as a plain View because only its id is checked here. Its structure is handled by
      // EmptyViewBinding.bind.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before layout_input is looked up. Anything EmptyViewBinding.bind throws for the
      // included layout therefore surfaces before the remaining ids are checked.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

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

      id = R.id.red_btn_layout;
      TextView redBtnLayout = rootView.findViewById(id);
      if (redBtnLayout == null) {
        break missingId;
      }

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.txt_return;
      TextView txtReturn = rootView.findViewById(id);
      if (txtReturn == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Stores binding_emptyView, not the raw view, in the emptyView field.
      return new ActivitySelectGroupStockBinding((LinearLayout) rootView, binding_emptyView, layoutInput, listview, redBtnLayout, txtEditor, txtReturn, txtTitle);
    }
    // id holds whichever lookup broke out, for example R.id.txt_return if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
