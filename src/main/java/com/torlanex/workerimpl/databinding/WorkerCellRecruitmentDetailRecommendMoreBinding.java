/*
 * Wraps the root LinearLayout of the recommend-more cell and its single AppCompatTextView,
 * tvDescription. inflate builds the view from the layout and passes it to bind. bind looks up the
 * text view by id and throws NullPointerException naming tv_description if it is absent.
 */
package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.workerimpl.R;

/**
 * Views of the worker_cell_recruitment_detail_recommend_more layout that its callers use, each looked up once in bind().
 */
public final class WorkerCellRecruitmentDetailRecommendMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDescription;

  private WorkerCellRecruitmentDetailRecommendMoreBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the cell itself, which is what bind
    // expects as its root.
    View root = inflater.inflate(R.layout.worker_cell_recruitment_detail_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendMoreBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    // With a single lookup, a break here can only mean tv_description was not found, so the thrown
    // message always names that id.
    missingId: {
      id = R.id.tv_description;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind must be given a view of that
      // type.
      return new WorkerCellRecruitmentDetailRecommendMoreBinding((LinearLayout) rootView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
