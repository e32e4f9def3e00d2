package com.torlanex.workerimpl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

  private WorkerCellRecruitmentDetailRecommendMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
    View root = inflater.inflate(R.layout.worker_cell_recruitment_detail_recommend_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerCellRecruitmentDetailRecommendMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WorkerCellRecruitmentDetailRecommendMoreBinding((LinearLayout) rootView);
  }
}
