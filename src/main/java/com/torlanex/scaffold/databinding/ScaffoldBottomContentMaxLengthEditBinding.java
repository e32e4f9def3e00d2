/*
 * Holds typed references to the views of the scaffold_bottom_content_max_length_edit layout: two
 * bottom buttons, a JGJUILinearLayout around a ClearEmojiEditText, a max-length TextView, a bottom
 * container and a middle view. Both inflate overloads build the view tree and hand it to bind.
 * bind looks up each required id under the root and either builds the binding or throws, naming
 * the first view it cannot find. getRoot returns the LinearLayout root, so the layout's top
 * element must be a LinearLayout.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;
import com.torlanex.scaffold.edittext.ClearEmojiEditText;
import com.torlanex.scaffold.jgjui.layout.JGJUILinearLayout;

/**
 * 带底部按钮，带字数长度限制的 输入框
 */

public final class ScaffoldBottomContentMaxLengthEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final AppCompatButton btBottomEnd;
  @NonNull
  public final AppCompatButton btBottomStart;
  @NonNull
  public final JGJUILinearLayout editLayout;
  @NonNull
  public final ClearEmojiEditText etContent;
  @NonNull
  public final LinearLayout llBottomContainer;
  @NonNull
  public final TextView tvContentMaxLength;
  @NonNull
  public final View viewMiddle;

  private ScaffoldBottomContentMaxLengthEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btBottomEnd, @NonNull AppCompatButton btBottomStart,
      @NonNull JGJUILinearLayout editLayout, @NonNull ClearEmojiEditText etContent,
      @NonNull LinearLayout llBottomContainer, @NonNull TextView tvContentMaxLength,
      @NonNull View viewMiddle) {
    this.rootView = rootView;
    this.btBottomEnd = btBottomEnd;
    this.btBottomStart = btBottomStart;
    this.editLayout = editLayout;
    this.etContent = etContent;
    this.llBottomContainer = llBottomContainer;
    this.tvContentMaxLength = tvContentMaxLength;
    this.viewMiddle = viewMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldBottomContentMaxLengthEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not resolve the root's XML layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldBottomContentMaxLengthEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches by hand afterwards, so root is always the layout's own
    // top view and bind searches under it. attachToParent true needs a non-null parent, or
    // parent.addView throws.
    View root = inflater.inflate(R.layout.scaffold_bottom_content_max_length_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldBottomContentMaxLengthEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so breaking out of the labeled block leaves it holding
    // the first id that findViewById could not find. Lookups run in field order, so an earlier
    // missing view is the one reported.
    missingId: {
      id = R.id.bt_bottom_end;
      AppCompatButton btBottomEnd = rootView.findViewById(id);
      if (btBottomEnd == null) {
        break missingId;
      }

      id = R.id.bt_bottom_start;
      AppCompatButton btBottomStart = rootView.findViewById(id);
      if (btBottomStart == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      JGJUILinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      ClearEmojiEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = rootView.findViewById(id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_content_max_length;
      TextView tvContentMaxLength = rootView.findViewById(id);
      if (tvContentMaxLength == null) {
        break missingId;
      }

      id = R.id.view_middle;
      View viewMiddle = rootView.findViewById(id);
      if (viewMiddle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ScaffoldBottomContentMaxLengthEditBinding((LinearLayout) rootView, btBottomEnd,
          btBottomStart, editLayout, etContent, llBottomContainer, tvContentMaxLength, viewMiddle);
    }
    // This point is reached only through a break; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
