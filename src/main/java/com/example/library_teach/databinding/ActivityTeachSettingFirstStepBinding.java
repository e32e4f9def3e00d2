/*
 * Binds the activity_teach_setting_first_step layout, the largest binding here, with eleven child
 * views. These are two check boxes, six TextViews, a nested LinearLayout and two views typed as
 * plain View. inflate() creates the tree, and bind() resolves every id in a fixed order. The first
 * id not found ends the search and is named in a NullPointerException, so no binding is ever built
 * with a null field.
 */
package com.example.library_teach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.library_teach.R;

/**
 * Views of the activity_teach_setting_first_step layout that its callers use, each looked up once in bind().
 */
public final class ActivityTeachSettingFirstStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkCourse;

  @NonNull
  public final CheckBox checkPaper;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider3;

  /**
   * Also plain View, so any widget class in the layout satisfies the lookup.
   */
  @NonNull
  public final View next;

  @NonNull
  public final TextView selectCourse;

  @NonNull
  public final TextView selectPerson;

  @NonNull
  public final TextView setStandard;

  /**
   * Exposed as its own field. setStandard is found from the root like every other view, whichever
   * container holds it.
   */
  @NonNull
  public final LinearLayout setStandardLayout;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  /**
   * Parameters follow the lookup order in bind(), which is alphabetical by id. A new view must
   * take the same position here and in the call at the end of bind().
   */
  private ActivityTeachSettingFirstStepBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkCourse, @NonNull CheckBox checkPaper, @NonNull View divider3, @NonNull View next, @NonNull TextView selectCourse, @NonNull TextView selectPerson, @NonNull TextView setStandard, @NonNull LinearLayout setStandardLayout, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3) {
    this.rootView = rootView;
    this.checkCourse = checkCourse;
    this.checkPaper = checkPaper;
    this.divider3 = divider3;
    this.next = next;
    this.selectCourse = selectCourse;
    this.selectPerson = selectPerson;
    this.setStandard = setStandard;
    this.setStandardLayout = setStandardLayout;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachSettingFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachSettingFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this root and not the parent.
    View root = inflater.inflate(R.layout.activity_teach_setting_first_step, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachSettingFirstStepBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.check_course;
      // If check_course names a view that is not a CheckBox, this assignment throws
      // ClassCastException, not the missing-view error.
      CheckBox checkCourse = rootView.findViewById(id);
      if (checkCourse == null) {
        break missingId;
      }

      id = R.id.check_paper;
      CheckBox checkPaper = rootView.findViewById(id);
      if (checkPaper == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.next;
      View next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.select_course;
      TextView selectCourse = rootView.findViewById(id);
      if (selectCourse == null) {
        break missingId;
      }

      id = R.id.select_person;
      TextView selectPerson = rootView.findViewById(id);
      if (selectPerson == null) {
        break missingId;
      }

      id = R.id.set_standard;
      TextView setStandard = rootView.findViewById(id);
      if (setStandard == null) {
        break missingId;
      }

      // set_standard_layout is checked after set_standard, so when both are missing the error
      // names set_standard.
      id = R.id.set_standard_layout;
      LinearLayout setStandardLayout = rootView.findViewById(id);
      if (setStandardLayout == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      // Six TextView arguments share one type, so the compiler cannot catch two of them passed in
      // swapped order. This call must follow the constructor's parameter order exactly.
      return new ActivityTeachSettingFirstStepBinding((LinearLayout) rootView, checkCourse, checkPaper, divider3, next, selectCourse, selectPerson, setStandard, setStandardLayout, t1, t2, t3);
    }
    // For example, with check_course present and check_paper missing, id was last set to
    // check_paper's id when the block broke, so the message names check_paper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
