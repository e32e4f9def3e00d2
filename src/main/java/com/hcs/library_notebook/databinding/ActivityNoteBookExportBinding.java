/*
 * Gives typed access to the activity_note_book_export layout. bind() finds the file_name TextView
 * and the layout_title view by id, then wraps layout_title in a TeachTitleLayoutBinding, so the
 * title's own views are reached through that nested binding. inflate() builds the layout and calls
 * bind(). A missing id stops the search and throws a NullPointerException naming it.
 */
package com.hcs.library_notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.library_teach.databinding.TeachTitleLayoutBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hcs.library_notebook.R;

/**
 * Views of the activity_note_book_export layout that its callers use, each looked up once in bind().
 */
public final class ActivityNoteBookExportBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, since bind() casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TeachTitleLayoutBinding layoutTitle;

  private ActivityNoteBookExportBinding(@NonNull LinearLayout rootView, @NonNull TextView fileName, @NonNull TeachTitleLayoutBinding layoutTitle) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBookExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBookExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_note_book_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBookExportBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break skips the return below and lands on the throw, with id naming the missing view.
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // This is looked up as a plain View because it serves as the root of a teach_title_layout
      // bound below.
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind() throws its own NullPointerException if tv_right_title or tv_title is
      // missing inside layout_title, and ClassCastException if layout_title is not a LinearLayout.
      TeachTitleLayoutBinding binding_layoutTitle = TeachTitleLayoutBinding.bind(layoutTitle);

      return new ActivityNoteBookExportBinding((LinearLayout) rootView, fileName, binding_layoutTitle);
    }
    // The name is reported in the form package:id/entry, such as one ending in id/file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
