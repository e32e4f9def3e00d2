/*
 * Links the filtrate_level2_work_type_view layout's LinearLayout root with two parts: a title
 * section wrapped in IncludeLayoutTitleBinding and a library work-type selector view. bind finds
 * layout_title, builds the nested binding from it, then finds work_type_view. It returns an
 * instance only if both are present and throws NullPointerException with the missing id's name
 * otherwise.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.dortario.work.weight.FindWorkSelectWorkTypeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the filtrate_level2_work_type_view layout that its callers use, each looked up once in bind().
 */
public final class FiltrateLevel2WorkTypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding built from the view under layout_title, not that view itself.
   */
  @NonNull
  public final IncludeLayoutTitleBinding layoutTitle;

  /**
   * Declared as FindWorkSelectWorkTypeView, so the view under work_type_view must be of that class
   * or a subclass.
   */
  @NonNull
  public final FindWorkSelectWorkTypeView workTypeView;

  private FiltrateLevel2WorkTypeViewBinding(@NonNull LinearLayout rootView, @NonNull IncludeLayoutTitleBinding layoutTitle, @NonNull FindWorkSelectWorkTypeView workTypeView) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.workTypeView = workTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltrateLevel2WorkTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltrateLevel2WorkTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root. Attaching to parent is
    // handled separately.
    View root = inflater.inflate(R.layout.filtrate_level2_work_type_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever this branch runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltrateLevel2WorkTypeViewBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from IncludeLayoutTitleBinding.bind propagates from here, before
      // work_type_view is looked up.
      IncludeLayoutTitleBinding binding_layoutTitle = IncludeLayoutTitleBinding.bind(layoutTitle);

      id = R.id.work_type_view;
      FindWorkSelectWorkTypeView workTypeView = rootView.findViewById(id);
      if (workTypeView == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout for the cast.
      return new FiltrateLevel2WorkTypeViewBinding((LinearLayout) rootView, binding_layoutTitle, workTypeView);
    }
    // Example: if work_type_view is absent, id is R.id.work_type_view here and the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
