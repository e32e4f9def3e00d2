/*
 * Gives typed access to the activity_note_book_list layout. bind() looks up the add button, the
 * content EditText, the ListView and the title_layout view by id, in that order, and wraps
 * title_layout in a NavigationRightTitleBinding. inflate() builds the layout and passes its root
 * to bind(). The first id not found ends the search with a NullPointerException that names it, so
 * a returned binding has every view.
 */
package com.hcs.library_notebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hcs.library_notebook.R;

/**
 * Views of the activity_note_book_list layout that its callers use, each looked up once in bind().
 */
public final class ActivityNoteBookListBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout, so the layout must begin with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ListView list;

  @NonNull
  public final NavigationRightTitleBinding titleLayout;

  private ActivityNoteBookListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull EditText editContent, @NonNull ListView list, @NonNull NavigationRightTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.editContent = editContent;
    this.list = list;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_note_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBookListBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // Each break skips the return below and lands on the throw, with id naming the missing view.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // This is kept as a plain View; its typed children come from the nested binding built next.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      NavigationRightTitleBinding binding_titleLayout = NavigationRightTitleBinding.bind(titleLayout);

      return new ActivityNoteBookListBinding((LinearLayout) rootView, btnAdd, editContent, list, binding_titleLayout);
    }
    // The name is reported in the form package:id/entry, for example one ending in id/list if the
    // ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
