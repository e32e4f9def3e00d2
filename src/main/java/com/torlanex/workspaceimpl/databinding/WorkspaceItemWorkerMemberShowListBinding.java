/*
 * Binds six child views of the workspace_item_worker_member_show_list layout, rooted in a
 * LinearLayout. These include a RoundeImageHashCodeTextLayout widget and AppCompat image and text
 * views. inflate() creates the view and passes it to bind(), optionally after adding it to a
 * parent. bind() resolves every id in field order before calling the private constructor. If any
 * lookup returns null, it throws a NullPointerException whose message carries that id's resource
 * name.
 */
package com.torlanex.workspaceimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import com.dortario.widget.RoundeImageHashCodeTextLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workspaceimpl.R;

/**
 * Views of the workspace_item_worker_member_show_list layout that its callers use, each looked up once in bind().
 */
public final class WorkspaceItemWorkerMemberShowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTagStatus;

  /**
   * Typed as AppCompatImageView, unlike the ImageView checkbox in the department select binding,
   * so this layout's iv_checkbox must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivCheckbox;

  /**
   * Looked up by R.id.roundImageHashText. The layout's widget must be this class or a subclass, or
   * the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final RoundeImageHashCodeTextLayout roundImageHashText;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Both member text fields are TextView, so their order in the constructor call keeps each on its
   * own view.
   */
  @NonNull
  public final TextView tvMemberPhone;

  @NonNull
  public final AppCompatTextView tvTagStatus;

  private WorkspaceItemWorkerMemberShowListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTagStatus, @NonNull AppCompatImageView ivCheckbox, @NonNull RoundeImageHashCodeTextLayout roundImageHashText, @NonNull TextView tvMemberName, @NonNull TextView tvMemberPhone, @NonNull AppCompatTextView tvTagStatus) {
    this.rootView = rootView;
    this.flTagStatus = flTagStatus;
    this.ivCheckbox = ivCheckbox;
    this.roundImageHashText = roundImageHashText;
    this.tvMemberName = tvMemberName;
    this.tvMemberPhone = tvMemberPhone;
    this.tvTagStatus = tvTagStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemWorkerMemberShowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemWorkerMemberShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps root as the item itself for bind(); true would
    // return the parent.
    View root = inflater.inflate(R.layout.workspace_item_worker_member_show_list, parent, false);
    if (attachToParent) {
      // Parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemWorkerMemberShowListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.fl_tag_status;
      FrameLayout flTagStatus = rootView.findViewById(id);
      if (flTagStatus == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      AppCompatImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.roundImageHashText;
      RoundeImageHashCodeTextLayout roundImageHashText = rootView.findViewById(id);
      if (roundImageHashText == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_phone;
      TextView tvMemberPhone = rootView.findViewById(id);
      if (tvMemberPhone == null) {
        break missingId;
      }

      id = R.id.tv_tag_status;
      AppCompatTextView tvTagStatus = rootView.findViewById(id);
      if (tvTagStatus == null) {
        break missingId;
      }

      return new WorkspaceItemWorkerMemberShowListBinding((LinearLayout) rootView, flTagStatus, ivCheckbox, roundImageHashText, tvMemberName, tvMemberPhone, tvTagStatus);
    }
    // For example, with roundImageHashText missing, the two views found before it are dropped, and
    // the message names that id in the form package:id/roundImageHashText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
