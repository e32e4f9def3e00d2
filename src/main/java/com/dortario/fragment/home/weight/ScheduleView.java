/*
 * Shows a project's schedule summary: an overall progress view, the remaining days, a status name
 * and up to three labelled progress bars. setData fills every part from one ProjectInfo.All. It
 * calls the static getProgress and getProgressTxt helpers to build two arrays from the same
 * progress list, so index i of each describes the same entry. The binding is inflated once in the
 * constructor, so setData can be called again to refresh the view. Each visibility change is also
 * reported to the GrowingIO VdsAgent.
 */
package com.dortario.fragment.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortario.util.AppTextUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ViewHomeWorkFunctionScheduleBinding;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.MathUtils;
import com.jz.workspace.bean.resp.ProjectInfo;

public class ScheduleView extends ConstraintLayout {

    /**
     * Created and attached in the constructor and read by every other method, so it is non-null
     * once construction finishes.
     */
    private ViewHomeWorkFunctionScheduleBinding scheduleBinding;

    public ScheduleView(@NonNull Context context) {
        this(context, null);
    }

    public ScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors reach this one with null attrs and 0 defStyleAttr. Inflating with
     * attachToRoot true adds the layout's views as children of this ConstraintLayout.
     */
    public ScheduleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scheduleBinding = ViewHomeWorkFunctionScheduleBinding.inflate(LayoutInflater.from(context), this, true);
        scheduleBinding.tvTempTitle.setLayerPaint(AppTextUtils.getTextPaint(scheduleBinding.tvTempTitle));
    }


    /**
     * Any exception while formatting or parsing the overall progress leaves percent at 0, so the
     * overall view still draws instead of the call failing.
     */
    public void setData(ProjectInfo.All all) {
        int percent;
        try {
            percent = Integer.parseInt(MathUtils.setScaleStr(all.getProProgress(), 0));
        } catch (Exception e) {
            e.printStackTrace();
            LUtils.e("解析 进度异常" + e.getMessage());
            percent = 0;
        }
        scheduleBinding.progressView.setProgressMax(100);
        scheduleBinding.progressView.setProgress(percent, 100L);
        scheduleBinding.tvProgressDay.setText(String.valueOf(all.getRemainDays()));
        scheduleBinding.tvStatusText.setText(all.getStatusInfo() != null ? all.getStatusInfo().getName() : "");

        // Both arrays have at least one element: either the list is non-empty, or both fall back
        // to three defaults. So the first bar is always filled and shown.
        final int[] progress = getProgress(all);
        String[] progressTxt = getProgressTxt(all);
        int defaultProgressBg = R.drawable.layer_list_ededed_bg_349dea_progress_r2_h10;
        int progressPercent1 = progress[0];
        scheduleBinding.tvProgress1.setText(progressTxt[0] + "：" + progressPercent1 + "%");
        scheduleBinding.progressBar1.setProgress(progressPercent1);
        scheduleBinding.progressBar1.setMax(100);
        // Values of 100 or more switch to the alternate layer list. For example, 100 or 120 get
        // it, while 99 keeps the default background.
        scheduleBinding.progressBar1.setProgressDrawable(AppCompatResources.getDrawable(getContext(), progressPercent1 >= 100 ? R.drawable.layer_list_349dea_bg_eb4e4e_progress_r2_h10 : defaultProgressBg));
        // The second and third bars show only when the list has that many entries; entries past
        // the third are ignored. INVISIBLE keeps their space reserved, so the layout does not
        // shift. With a null or empty list, the defaults give three zero bars with the default
        // labels.
        if (progress.length >= 2) {
            int progressPercent2 = progress[1];
            scheduleBinding.tvProgress2.setText(progressTxt[1] + "：" + progressPercent2 + "%");
            scheduleBinding.progressBar2.setProgress(progressPercent2);
            scheduleBinding.progressBar2.setMax(100);
            scheduleBinding.progressBar2.setProgressDrawable(AppCompatResources.getDrawable(getContext(), progressPercent2 >= 100 ? R.drawable.layer_list_349dea_bg_eb4e4e_progress_r2_h10 : defaultProgressBg));
            scheduleBinding.tvProgress2.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.tvProgress2, VISIBLE);
            scheduleBinding.progressBar2.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.progressBar2, VISIBLE);
        } else {
            scheduleBinding.tvProgress2.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.tvProgress2, INVISIBLE);
            scheduleBinding.progressBar2.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.progressBar2, INVISIBLE);
        }
        if (progress.length >= 3) {
            int progressPercent3 = progress[2];
            scheduleBinding.tvProgress3.setText(progressTxt[2] + "：" + progressPercent3 + "%");
            scheduleBinding.progressBar3.setProgress(progressPercent3);
            scheduleBinding.progressBar3.setMax(100);
            scheduleBinding.progressBar3.setProgressDrawable(AppCompatResources.getDrawable(getContext(), progressPercent3 >= 100 ? R.drawable.layer_list_349dea_bg_eb4e4e_progress_r2_h10 : defaultProgressBg));
            scheduleBinding.tvProgress3.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.tvProgress3, VISIBLE);
            scheduleBinding.progressBar3.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.progressBar3, VISIBLE);
        } else {
            scheduleBinding.tvProgress3.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.tvProgress3, INVISIBLE);
            scheduleBinding.progressBar3.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(scheduleBinding.progressBar3, INVISIBLE);
        }

    }

    /**
     * A null or empty list yields the three-zero default. Otherwise the array has one slot per
     * list item, and the overload turns null items into 0.
     */
    public static int[] getProgress(ProjectInfo.All all) {
        int[] progress = new int[]{0, 0, 0};
        if (all.getProgress() != null && !all.getProgress().isEmpty()) {
            progress = new int[all.getProgress().size()];
            for (int i = 0; i < all.getProgress().size(); i++) {
                progress[i] = getProgress(all.getProgress().get(i));
            }
        }
        return progress;
    }

    /**
     * A null entry or any exception from formatting or parsing returns 0, so one bad entry never
     * aborts the whole array.
     */
    public static int getProgress(ProjectInfo.Progress progress) {
        int progressPercent = 0;
        if (progress != null) {
            try {
                progressPercent = Integer.parseInt(MathUtils.setScaleStr(progress.getProgress(), 0));
            } catch (Exception e) {
                e.printStackTrace();
                LUtils.e("解析 进度异常" + e.getMessage());
            }
        }
        return progressPercent;
    }


    /**
     * The three default labels pair with getProgress's three zero defaults so the arrays stay the
     * same length. A null item gets an empty name, so its text reads "：0%".
     */
    public static String[] getProgressTxt(ProjectInfo.All all) {
        String[] progressTxt = new String[]{"施工进度", "回款进度", "支出进度"};
        if (all.getProgress() != null && !all.getProgress().isEmpty()) {
            progressTxt = new String[all.getProgress().size()];
            for (int i = 0; i < all.getProgress().size(); i++) {
                progressTxt[i] = all.getProgress().get(i) != null ? all.getProgress().get(i).getName() : "";
            }
        }
        return progressTxt;
    }

    /**
     * GONE removes the title's space from the layout entirely, unlike the INVISIBLE used for the
     * bars in setData.
     */
    public void setTitleHide() {
        scheduleBinding.tvTempTitle.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(scheduleBinding.tvTempTitle, GONE);
    }
}
