/*
 * Builds a holder for the update_remark view tree, a LinearLayout root holding a single EditText.
 * inflate() creates the tree and calls bind(), which verifies that EditText is present before
 * building the holder.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the update_remark layout that its callers use, each looked up once in bind().
 */
public final class UpdateRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText remarkEdit;

  private UpdateRemarkBinding(@NonNull LinearLayout rootView, @NonNull EditText remarkEdit) {
    this.rootView = rootView;
    this.remarkEdit = remarkEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent, so bind()
    // receives the LinearLayout it expects.
    View root = inflater.inflate(R.layout.update_remark, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRemarkBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names remark_edit. A view with this id
      // that is not an EditText throws ClassCastException instead.
      id = R.id.remark_edit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      return new UpdateRemarkBinding((LinearLayout) rootView, remarkEdit);
    }
    // Reached only when remark_edit was not found anywhere under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
