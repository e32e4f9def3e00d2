/*
 * Binds nine views of the fragment_add_approval_node layout to final fields beside its
 * LinearLayout root. These are two radio buttons and their radio group, two RecyclerViews and four
 * text views. Either inflate overload inflates the layout and calls bind. bind resolves the ids in
 * a fixed order and throws NullPointerException naming the first id it cannot find. Callers then
 * work with the fields directly, since each field is looked up only once.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_add_approval_node layout that its callers use, each looked up once in bind().
 */
public final class FragmentAddApprovalNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, independently of rgNodeType. bind does not check that this button sits
   * inside that group.
   */
  @NonNull
  public final RadioButton rbApproval;

  @NonNull
  public final RadioButton rbCopySend;

  /**
   * The first of two RecyclerViews. It uses the app-wide recyclerView id, so it is told apart from
   * rvApprovalWay only by id, not by type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fetched separately from the two radio buttons, so callers reach the group and each button
   * through their own fields.
   */
  @NonNull
  public final RadioGroup rgNodeType;

  @NonNull
  public final RecyclerView rvApprovalWay;

  @NonNull
  public final TextView tvApprovalTitle;

  @NonNull
  public final TextView tvDragSort;

  @NonNull
  public final TextView tvMultiUserApproval;

  @NonNull
  public final TextView tvNodeType;

  /**
   * Private, so every argument here has passed bind's null checks.
   */
  private FragmentAddApprovalNodeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbApproval, @NonNull RadioButton rbCopySend, @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgNodeType, @NonNull RecyclerView rvApprovalWay, @NonNull TextView tvApprovalTitle, @NonNull TextView tvDragSort, @NonNull TextView tvMultiUserApproval, @NonNull TextView tvNodeType) {
    this.rootView = rootView;
    this.rbApproval = rbApproval;
    this.rbCopySend = rbCopySend;
    this.recyclerView = recyclerView;
    this.rgNodeType = rgNodeType;
    this.rvApprovalWay = rvApprovalWay;
    this.tvApprovalTitle = tvApprovalTitle;
    this.tvDragSort = tvDragSort;
    this.tvMultiUserApproval = tvMultiUserApproval;
    this.tvNodeType = tvNodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddApprovalNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attach. The root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddApprovalNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the fragment layout's root rather than the
    // parent. bind would otherwise search the parent's tree.
    View root = inflater.inflate(R.layout.fragment_add_approval_node, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddApprovalNodeBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Nine lookups run in the order written. Example: if only tv_node_type is absent, the first
    // eight succeed, id ends at R.id.tv_node_type, and the break skips the constructor.
    missingId: {
      id = R.id.rb_approval;
      // findViewById is generic. A view under rb_approval that is not a RadioButton fails with
      // ClassCastException here, not with the missing-view error.
      RadioButton rbApproval = rootView.findViewById(id);
      if (rbApproval == null) {
        break missingId;
      }

      id = R.id.rb_copy_send;
      RadioButton rbCopySend = rootView.findViewById(id);
      if (rbCopySend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_node_type;
      RadioGroup rgNodeType = rootView.findViewById(id);
      if (rgNodeType == null) {
        break missingId;
      }

      id = R.id.rv_approval_way;
      RecyclerView rvApprovalWay = rootView.findViewById(id);
      if (rvApprovalWay == null) {
        break missingId;
      }

      id = R.id.tv_approval_title;
      TextView tvApprovalTitle = rootView.findViewById(id);
      if (tvApprovalTitle == null) {
        break missingId;
      }

      id = R.id.tv_drag_sort;
      TextView tvDragSort = rootView.findViewById(id);
      if (tvDragSort == null) {
        break missingId;
      }

      id = R.id.tv_multi_user_approval;
      TextView tvMultiUserApproval = rootView.findViewById(id);
      if (tvMultiUserApproval == null) {
        break missingId;
      }

      id = R.id.tv_node_type;
      TextView tvNodeType = rootView.findViewById(id);
      if (tvNodeType == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all nine lookups succeed.
      return new FragmentAddApprovalNodeBinding((LinearLayout) rootView, rbApproval, rbCopySend, recyclerView, rgNodeType, rvApprovalWay, tvApprovalTitle, tvDragSort, tvMultiUserApproval, tvNodeType);
    }
    // Reached only via a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
