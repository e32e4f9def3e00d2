/*
 * Binds the side_person_filtrate_view layout under a LinearLayout root, giving typed access to two
 * buttons, a RelativeLayout, a nested LinearLayout, and an included title section. inflate builds
 * the tree and calls bind, which resolves the ids in order. The included section is wrapped in its
 * own IncludeLayoutTitleBinding rather than stored as a raw view. The first missing id ends bind
 * with an exception that names it.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the side_person_filtrate_view layout that its callers use, each looked up once in bind().
 */
public final class SidePersonFiltrateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * Holds a nested binding for the included title layout, so its inner views are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final IncludeLayoutTitleBinding layoutTitle;

  @NonNull
  public final RelativeLayout level1Parent;

  /**
   * A LinearLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout llContentList;

  @NonNull
  public final TextView resetButton;

  private SidePersonFiltrateViewBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull IncludeLayoutTitleBinding layoutTitle, @NonNull RelativeLayout level1Parent, @NonNull LinearLayout llContentList, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.layoutTitle = layoutTitle;
    this.level1Parent = level1Parent;
    this.llContentList = llContentList;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SidePersonFiltrateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is left to addView below, so bind gets the inflated root; attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static SidePersonFiltrateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_person_filtrate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is confirm_button, layout_title, level1_parent, ll_content_list, reset_button;
   * the first null stops the rest.
   */
  @NonNull
  public static SidePersonFiltrateViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Fetched as a plain View because it is handed straight to the nested binding's bind.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent layout_title is reported here under its own
      // id before the nested bind is called.
      IncludeLayoutTitleBinding binding_layoutTitle = IncludeLayoutTitleBinding.bind(layoutTitle);

      id = R.id.level1_parent;
      RelativeLayout level1Parent = rootView.findViewById(id);
      if (level1Parent == null) {
        break missingId;
      }

      id = R.id.ll_content_list;
      LinearLayout llContentList = rootView.findViewById(id);
      if (llContentList == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      // The included section goes in as its binding object; the cast requires the root to be a
      // LinearLayout.
      return new SidePersonFiltrateViewBinding((LinearLayout) rootView, confirmButton, binding_layoutTitle, level1Parent, llContentList, resetButton);
    }
    // Example: if reset_button alone is missing, the four earlier lookups and the nested bind
    // complete, then the break leaves id at R.id.reset_button for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
