/*
 * Binds the search_edit_layout layout, a LinearLayout root with a ClearEditText and a TextView, to
 * typed fields. Both inflate overloads end in bind, which looks up the two ids in order and throws
 * naming the first one not found.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.dortario.widget.ClearEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the search_edit_layout layout that its callers use, each looked up once in bind().
 */
public final class SearchEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the view with id filter_edit must be of that class or a subclass.
   */
  @NonNull
  public final ClearEditText filterEdit;

  @NonNull
  public final TextView inputLayout;

  private SearchEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText filterEdit, @NonNull TextView inputLayout) {
    this.rootView = rootView;
    this.filterEdit = filterEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params unless attachToParent is true, in which case the root
   * is added to it by hand and parent must be non-null.
   */
  @NonNull
  public static SearchEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if filter_edit is found but input_layout is not, id stays at R.id.input_layout at the
   * break and the exception names input_layout.
   */
  @NonNull
  public static SearchEditLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.filter_edit;
      ClearEditText filterEdit = rootView.findViewById(id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextView inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast needs the root to be a LinearLayout.
      return new SearchEditLayoutBinding((LinearLayout) rootView, filterEdit, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
