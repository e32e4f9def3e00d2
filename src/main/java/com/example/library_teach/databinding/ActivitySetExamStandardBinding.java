/*
 * Binds the activity_set_exam_standard layout, giving callers an EditText and two TextViews as
 * final fields. inflate() creates the tree from the layout resource, optionally attaching it to a
 * parent. bind() resolves the three ids in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_set_exam_standard layout that its callers use, each looked up once in bind().
 */
public final class ActivitySetExamStandardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is exposed; nothing here reads or checks what is typed into it.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  private ActivitySetExamStandardBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum, @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetExamStandardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetExamStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this root rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_exam_standard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetExamStandardBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.et_num;
      // If et_num exists but is not an EditText, the cast in this assignment throws
      // ClassCastException rather than the missing-view error.
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so no field can be null.
      return new ActivitySetExamStandardBinding((LinearLayout) rootView, etNum, txtConfirm, txtTitle);
    }
    // For example, if et_num and txt_confirm are found but txt_title is not, id still holds
    // txt_title's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
