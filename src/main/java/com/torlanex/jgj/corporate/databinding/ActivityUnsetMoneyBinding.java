/*
 * Wraps the activity_unset_money layout so callers get a Button, a LinearLayout under ll_rows and
 * the title binding without doing their own lookups. bind tries btn_batch, ll_rows and
 * title_layout in that order and leaves the labeled block at the first one that is absent. It then
 * turns that id into a resource name for the NullPointerException message.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the activity_unset_money layout that its callers use, each looked up once in bind().
 */
public final class ActivityUnsetMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBatch;

  @NonNull
  public final LinearLayout llRows;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityUnsetMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBatch, @NonNull LinearLayout llRows, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnBatch = btnBatch;
    this.llRows = llRows;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsetMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is built detached and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsetMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unset_money, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsetMoneyBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_batch;
      Button btnBatch = rootView.findViewById(id);
      if (btnBatch == null) {
        break missingId;
      }

      id = R.id.ll_rows;
      LinearLayout llRows = rootView.findViewById(id);
      if (llRows == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after btn_batch and ll_rows were found, so a failure inside the nested binding
      // means the first two ids were present.
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      return new ActivityUnsetMoneyBinding((LinearLayout) rootView, btnBatch, llRows, binding_titleLayout);
    }
    // With ll_rows missing, for example, id was last set to R.id.ll_rows, so that is the name in
    // the message, and title_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
