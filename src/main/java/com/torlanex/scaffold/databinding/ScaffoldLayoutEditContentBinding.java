/*
 * Gives callers an EditText and a TextView from the scaffold_layout_edit_content layout through
 * one holder whose root is a LinearLayout. Either inflate overload creates the tree and hands it
 * to bind, which finds both children by id and builds the holder, or throws with the missing id's
 * resource name.
 */
package com.torlanex.scaffold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.scaffold.R;

/**
 * Views of the scaffold_layout_edit_content layout that its callers use, each looked up once in bind().
 */
public final class ScaffoldLayoutEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvError;

  /**
   * Fields are final and set only here, so a holder always refers to the views found during its
   * bind call.
   */
  private ScaffoldLayoutEditContentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScaffoldLayoutEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScaffoldLayoutEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container;
    // attaching is done manually afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scaffold_layout_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScaffoldLayoutEditContentBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // et_content is checked first; with both views absent, the message names et_content.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new ScaffoldLayoutEditContentBinding((LinearLayout) rootView, etContent, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
