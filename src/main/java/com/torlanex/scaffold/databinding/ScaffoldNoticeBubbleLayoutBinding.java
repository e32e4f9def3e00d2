/*
 * Keeps six children of the scaffold_notice_bubble_layout tree, rooted at a LinearLayout, in final
 * fields of one holder. Either inflate overload builds the tree and hands it to bind, which finds
 * each child by id in alphabetical order and throws on the first one missing, so a holder exists
 * only when all six were found. Its ids and field types match those of the two popup bindings
 * here, so their inflate paths differ only in the layout resource used.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_notice_bubble_layout layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldNoticeBubbleLayoutBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View tc;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTipsTitle;

  private ScaffoldNoticeBubbleLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibArrow, @NonNull View line, @NonNull View tc, @NonNull AppCompatTextView tvDescription, @NonNull TextView tvNotice, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.ibArrow = ibArrow;
    this.line = line;
    this.tc = tc;
    this.tvDescription = tvDescription;
    this.tvNotice = tvNotice;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldNoticeBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldNoticeBubbleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the actual add happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_notice_bubble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldNoticeBubbleLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // The first null breaks out and skips the rest; with line and tv_notice both absent, only line
    // is reported.
    missingId: {
      id = R.id.ib_arrow;
      ImageButton ibArrow = rootView.findViewById(id);
      if (ibArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tc;
      View tc = rootView.findViewById(id);
      if (tc == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the root is another view class.
      return new ScaffoldNoticeBubbleLayoutBinding((LinearLayout) rootView, ibArrow, line, tc, tvDescription, tvNotice, tvTipsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
