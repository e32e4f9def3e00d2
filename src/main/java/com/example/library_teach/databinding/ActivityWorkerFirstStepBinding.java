/*
 * Binds the activity_worker_first_step layout: a button, a text field and an included title view.
 * inflate() creates the tree and passes its root to bind(). bind() resolves btn_next, edit_name
 * and title_layout in that order and wraps the title view in a nested TeachTitleLayoutBinding. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_worker_first_step layout that its callers use, each looked up once in bind().
 */
public final class ActivityWorkerFirstStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Only the view is exposed; its text is read by callers, not here.
   */
  @NonNull
  public final EditText editName;

  @NonNull
  public final TeachTitleLayoutBinding titleLayout;

  private ActivityWorkerFirstStepBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull EditText editName, @NonNull TeachTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editName = editName;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root rather than the parent.
    View root = inflater.inflate(R.layout.activity_worker_first_step, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerFirstStepBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      // If btn_next names a view that is not a Button, this assignment throws ClassCastException
      // before the null check.
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_name;
      // Same for edit_name: a non-EditText view here fails on the cast, not with the missing-view
      // message.
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // title_layout is the last lookup, so if this nested bind fails, the other two views were
      // already found but no binding is returned.
      TeachTitleLayoutBinding binding_titleLayout = TeachTitleLayoutBinding.bind(titleLayout);

      return new ActivityWorkerFirstStepBinding((LinearLayout) rootView, btnNext, editName, binding_titleLayout);
    }
    // For example, if btn_next is found and edit_name is not, the message names edit_name, and
    // title_layout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
