/*
 * Wraps the search_view_layout_gray layout, exposing one TextView under a LinearLayout root;
 * inflate builds the tree and bind either finds tv_edit or throws with its resource name.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the search_view_layout_gray layout that its callers use, each looked up once in bind().
 */
public final class SearchViewLayoutGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEdit;

  private SearchViewLayoutGrayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static SearchViewLayoutGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by addView only when attachToParent is true, and that case needs a
   * non-null parent.
   */
  @NonNull
  public static SearchViewLayoutGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_view_layout_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one id is looked up, so a thrown exception always names tv_edit.
   */
  @NonNull
  public static SearchViewLayoutGrayBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // When findViewById returns null the break skips the constructor and reaches the throw.
    missingId: {
      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout, because of the cast.
      return new SearchViewLayoutGrayBinding((LinearLayout) rootView, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
