/*
 * Builds a holder for the view_home_work_function_schedule view tree: a LinearLayout root with
 * three ProgressBars, a ScaffoldHorizontalBubbleProgressBar and six TextViews. inflate() creates
 * the tree and passes its root to bind(). bind() resolves the ten ids in a fixed order and returns
 * the holder only when every one is present. The fields then point into that single tree for the
 * holder's lifetime, and getRoot() gives the caller the root to show or attach.
 */
package com.torlanex.jgj.corporate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.torlanex.scaffold.widget.ScaffoldHorizontalBubbleProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlanex.jgj.corporate.R;

/**
 * Views of the view_home_work_function_schedule layout that its callers use, each looked up once in bind().
 */
public final class ViewHomeWorkFunctionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ScaffoldHorizontalBubbleProgressBar progressView;

  @NonNull
  public final TextView tvProgress1;

  @NonNull
  public final TextView tvProgress2;

  @NonNull
  public final TextView tvProgress3;

  @NonNull
  public final TextView tvProgressDay;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTempTitle;

  private ViewHomeWorkFunctionScheduleBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull ScaffoldHorizontalBubbleProgressBar progressView, @NonNull TextView tvProgress1, @NonNull TextView tvProgress2, @NonNull TextView tvProgress3, @NonNull TextView tvProgressDay, @NonNull TextView tvStatusText, @NonNull TextView tvTempTitle) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressView = progressView;
    this.tvProgress1 = tvProgress1;
    this.tvProgress2 = tvProgress2;
    this.tvProgress3 = tvProgress3;
    this.tvProgressDay = tvProgressDay;
    this.tvStatusText = tvStatusText;
    this.tvTempTitle = tvTempTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeWorkFunctionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form; the returned root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeWorkFunctionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root instead of the parent,
    // which is what bind() and getRoot() depend on.
    View root = inflater.inflate(R.layout.view_home_work_function_schedule, parent, false);
    if (attachToParent) {
      // The root becomes the parent's last child; this path needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeWorkFunctionScheduleBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so a missing view is reported by name.
    int id;
    missingId: {
      // The three ProgressBars are checked first. A tree lacking progress_bar1 is reported under
      // that id, and none of the later nine ids are searched.
      id = R.id.progress_bar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_bar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // Cast to ScaffoldHorizontalBubbleProgressBar, so a plain ProgressBar under progress_view
      // throws ClassCastException rather than reaching the null check.
      ScaffoldHorizontalBubbleProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_progress1;
      TextView tvProgress1 = rootView.findViewById(id);
      if (tvProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_progress2;
      TextView tvProgress2 = rootView.findViewById(id);
      if (tvProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_progress3;
      TextView tvProgress3 = rootView.findViewById(id);
      if (tvProgress3 == null) {
        break missingId;
      }

      id = R.id.tv_progress_day;
      TextView tvProgressDay = rootView.findViewById(id);
      if (tvProgressDay == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = rootView.findViewById(id);
      if (tvTempTitle == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ViewHomeWorkFunctionScheduleBinding((LinearLayout) rootView, progressBar1, progressBar2, progressBar3, progressView, tvProgress1, tvProgress2, tvProgress3, tvProgressDay, tvStatusText, tvTempTitle);
    }
    // The message carries the first missing id in lookup order. For example, with tv_progress2 and
    // tv_temp_title both absent, only tv_progress2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
