/*
 * Wraps the fragment_all_person_photo tree, a LinearLayout root with nine named child views, in
 * one object that keeps a final field per view. The inflate overloads create the tree and pass it
 * to bind(). bind() checks the views in a fixed order inside a labeled block. The first absent
 * view breaks out to a NullPointerException that names its id, and only a complete set reaches the
 * private constructor.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the fragment_all_person_photo layout that its callers use, each looked up once in bind().
 */
public final class FragmentAllPersonPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under arrow_top passes. The same holds for pop.
   */
  @NonNull
  public final View arrowTop;

  @NonNull
  public final TextView filterEdit;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView instructionsLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final View pop;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView txtEditCancel;

  /**
   * Takes views that bind() has already checked for null. Because it is private, bind() is the
   * only way to get an instance.
   */
  private FragmentAllPersonPhotoBinding(@NonNull LinearLayout rootView, @NonNull View arrowTop, @NonNull TextView filterEdit, @NonNull ImageView imgAdd, @NonNull TextView instructions, @NonNull TextView instructionsLayout, @NonNull ListView listView, @NonNull View pop, @NonNull TextView tvEmpty, @NonNull TextView txtEditCancel) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.filterEdit = filterEdit;
    this.imgAdd = imgAdd;
    this.instructions = instructions;
    this.instructionsLayout = instructionsLayout;
    this.listView = listView;
    this.pop = pop;
    this.tvEmpty = tvEmpty;
    this.txtEditCancel = txtEditCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPersonPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllPersonPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_person_photo, parent, false);
    // addView runs before bind(). If a view is missing, the root is already in parent when bind()
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllPersonPhotoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break lands just after this block with id still holding the failed lookup. For example,
    // if instructions is absent, id is R.id.instructions, the last five lookups never run, and the
    // message names that entry.
    missingId: {
      id = R.id.arrow_top;
      View arrowTop = rootView.findViewById(id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      TextView filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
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

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pop;
      View pop = rootView.findViewById(id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.txt_edit_cancel;
      TextView txtEditCancel = rootView.findViewById(id);
      if (txtEditCancel == null) {
        break missingId;
      }

      // The root cast comes only after all nine lookups succeed. A root that is not a LinearLayout
      // therefore gives ClassCastException instead of the missing-view message.
      return new FragmentAllPersonPhotoBinding((LinearLayout) rootView, arrowTop, filterEdit, imgAdd, instructions, instructionsLayout, listView, pop, tvEmpty, txtEditCancel);
    }
    // getResourceName returns the package:type/entry form, so the message ends with id/ and the
    // missing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
