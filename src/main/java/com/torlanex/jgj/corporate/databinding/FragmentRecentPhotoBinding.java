/*
 * Wraps the fragment_recent_photo layout and exposes thirteen of its views, among them a
 * PageListView, a SwipeRefreshLayout, two LinearLayouts and several TextViews. The inflate
 * overloads inflate the layout without attaching it through the inflater and pass the root to
 * bind. bind searches for each id in the order the fields are declared, stops at the first one it
 * cannot find and throws a NullPointerException naming it. Only a complete set reaches the private
 * constructor, and the root itself must be a LinearLayout, since bind casts it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dortario.widget.PageListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_recent_photo layout that its callers use, each looked up once in bind().
 */
public final class FragmentRecentPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under arrow_top satisfies bind; callers get only the
   * View API unless they cast.
   */
  @NonNull
  public final View arrowTop;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView instructions;

  /**
   * Typed as TextView, so the view under instructions_layout must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView instructionsLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final PageListView listview;

  /**
   * Also a plain View, like arrowTop, so bind imposes no class on the view under pop.
   */
  @NonNull
  public final View pop;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvModifyMark;

  @NonNull
  public final TextView tvSharePro;

  /**
   * Private; bind is the only caller and passes views it has already checked to be non-null.
   */
  private FragmentRecentPhotoBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull ImageView imgAdd, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutEmpty, @NonNull PageListView listview, @NonNull View pop, @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvEmpty, @NonNull TextView tvJump, @NonNull TextView tvModifyMark, @NonNull TextView tvSharePro) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.imgAdd = imgAdd;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.layoutBottom = layoutBottom;
    this.layoutEmpty = layoutEmpty;
    this.listview = listview;
    this.pop = pop;
    this.swipeLayout = swipeLayout;
    this.tvEmpty = tvEmpty;
    this.tvJump = tvJump;
    this.tvModifyMark = tvModifyMark;
    this.tvSharePro = tvSharePro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding to it happens below,
    // and returning bind(root) keeps the inflated view, not the parent, as the binding root.
    View root = inflater.inflate(R.layout.fragment_recent_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // A null result from any lookup leaves this block through break and skips the return. For
    // example, if swipeLayout is missing, id is R.id.swipeLayout when the block exits, and the
    // eight lookups before it have already run.
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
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

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.listview;
      // PageListView is assigned from the generic findViewById, so the class check happens at this
      // assignment.
      PageListView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = rootView.findViewById(id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_modify_mark;
      TextView tvModifyMark = rootView.findViewById(id);
      if (tvModifyMark == null) {
        break missingId;
      }

      id = R.id.tv_share_pro;
      TextView tvSharePro = rootView.findViewById(id);
      if (tvSharePro == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast throws ClassCastException if the inflated or
      // supplied root is not a LinearLayout.
      return new FragmentRecentPhotoBinding((LinearLayout) rootView, arrowTop, imgAdd, instructions, instructionsLayout, layoutBottom, layoutEmpty, listview, pop, swipeLayout, tvEmpty, tvJump, tvModifyMark, tvSharePro);
    }
    // Converts the int id of the first missing view into its package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
