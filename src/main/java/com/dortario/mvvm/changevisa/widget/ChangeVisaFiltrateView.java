/*
 * Builds a side filter panel, opened in a DrawerLayout, whose rows let the user pick a project, a
 * record type, two two-way choices and a time range. All picks go into one SelectedData instance.
 * Each row's callback writes straight into SelectedData. The project and type rows slide a
 * second-level option list into level1Parent, and closing that list redraws the row labels from
 * SelectedData. The project list is fetched on first use and reused while it is non-empty. Back,
 * reset and confirm are forwarded to the host through this class's own nested OnClickListener, and
 * the host then reads SelectedData.
 */
package com.dortario.mvvm.changevisa.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.dortario.constance.GlobalVariable;
import com.dortario.functionmodule.widget.personfiltrate.child.CommonChildView;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.util.Utils;
import com.dortario.widget.ChooseFiltrateTime;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.SidePersonFiltrateViewBinding;
import com.torlanex.scaffold.keel.bean.PagedListResult;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.common.utils.LogPrintUtils;
import com.jz.workspace.repo.ProjectRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener by its qualified name because the nested OnClickListener
 * declared below hides the inherited one inside this class.
 */
public class ChangeVisaFiltrateView extends RelativeLayout implements View.OnClickListener{

    private OnClickListener clickListener;
    private DrawerLayout drawerLayout;
    /**
     * The single live instance handed to the host by getSelectedData; resetFiltrate clears its
     * fields in place rather than replacing it.
     */
    private SelectedData selectedData = new SelectedData();
    private CommonChildView chooseProject, chooseStatus;
    private FiltrateViewChooseChangeType chooseChangeType,chooseVisaInfoType;
    private FiltrateCommonOptionView projectView, statusView;
    private ChooseFiltrateTime chooseTime;
    private boolean isCompany;
    /**
     * Set only when the constructing context is a FragmentActivity; getProjectList hands it to the
     * loading-count and error-tip processors.
     */
    private FragmentActivity activity;
    private SidePersonFiltrateViewBinding binding;

    /**
     * Starts empty and is filled by getProjectList; an empty list is what makes a tap on the
     * project row fetch again.
     */
    private List<FiltrateCommonOptionView.CommonOptionBean> projectList = new ArrayList<>();
    private List<FiltrateCommonOptionView.CommonOptionBean> statusList = new ArrayList<>();

    public ChangeVisaFiltrateView(Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        initView(context);
    }

    public ChangeVisaFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        initView(context);
    }

    private void initView(Context context) {
        binding = SidePersonFiltrateViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutTitle.tvTitle.setText("筛选条件");
        binding.layoutTitle.tvBack.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        initFiltrateContentList(context);
    }

    private void initFiltrateContentList(Context context) {
        // Lazy load: the first tap, or any tap after a failed fetch (which clears the list),
        // requests projects, and getProjectList opens the list when they arrive; later taps open
        // the cached list directly.
        chooseProject = new CommonChildView(context, "选择项目", () -> {
            if (projectList.isEmpty()) {
                getProjectList();
            } else {
                showProjectView();
            }
        });
        chooseStatus = new CommonChildView(context, "类型", ChangeVisaFiltrateView.this::showStatusView);
        // Both rows report 0 for no choice, 1 for the first button and 2 for the second; 0 here
        // selects the 追加/减 label set and 1 below selects the 签证资料 set.
        chooseChangeType = new FiltrateViewChooseChangeType(context, 0, type -> selectedData.setChangeType(type));
        chooseVisaInfoType = new FiltrateViewChooseChangeType(context, 1,type -> selectedData.setVisaInfoType(type));
        // Each end of the range stores a raw value and its display string together, so the pair in
        // SelectedData always comes from the same pick.
        chooseTime = new ChooseFiltrateTime(context, new ChooseFiltrateTime.OnClickListener() {
            @Override
            public void onClickStartTime(String time, String timeShow) {
                selectedData.setStartTime(time);
                selectedData.setStartTimeShow(timeShow);
            }

            @Override
            public void onClickEndTime(String time, String timeShow) {
                selectedData.setEndTime(time);
                selectedData.setEndTimeShow(timeShow);
            }
        });
        chooseTime.setTitle("选择筛选时间段");
        binding.llContentList.addView(chooseProject);
        binding.llContentList.addView(chooseStatus);
        binding.llContentList.addView(chooseChangeType);
        binding.llContentList.addView(chooseVisaInfoType);
        binding.llContentList.addView(chooseTime);

        // The values 1 and 2 are what statusData carries once one of these options is picked.
        statusList.add(new FiltrateCommonOptionView.CommonOptionBean("签证", 1));
        statusList.add(new FiltrateCommonOptionView.CommonOptionBean("合同变更", 2));
    }

    /**
     * Does nothing until setDrawerLayout has been called; after opening from the end edge it
     * refreshes the row labels to match the current selection.
     */
    public void openDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.END);
            showFiltrate();
        }
    }

    /**
     * 展示项目
     */
    private void showProjectView() {
        Animation rightInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
        // Built once and reused, so its selection state survives between openings; each opening
        // adds it to level1Parent again, and closeSecondLevel removes it.
        if (projectView == null) {
            projectView = new FiltrateCommonOptionView(getContext(), 1, projectList, new FiltrateCommonOptionView.CommonOptionListener() {
                @Override
                public void onClickBack() {
                    closeSecondLevel(projectView);
                }

                @Override
                public void onClickItem(FiltrateCommonOptionView.CommonOptionBean item) {
                    selectedData.setProjectData(item);
                    closeSecondLevel(projectView);
                }
            });
        }
        projectView.startAnimation(rightInAnimation);
        binding.level1Parent.addView(projectView);
        // refreshData runs only while no project is chosen, such as after resetFiltrate set
        // projectData to null; with a selection, the view is shown as it was left.
        if (selectedData.projectData == null) {
            projectView.refreshData();
        }
    }

    /**
     * 状态
     */
    private void showStatusView() {
        Animation rightInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
        // Built once from the fixed statusList and reused; unlike showProjectView, there is no
        // refresh step when it reopens.
        if (statusView == null) {
            statusView = new FiltrateCommonOptionView(getContext(),6, statusList, new FiltrateCommonOptionView.CommonOptionListener() {
                @Override
                public void onClickBack() {
                    closeSecondLevel(statusView);
                }

                @Override
                public void onClickItem(FiltrateCommonOptionView.CommonOptionBean item) {
                    selectedData.setStatusData(item);
                    closeSecondLevel(statusView);
                }
            });
        }

        statusView.startAnimation(rightInAnimation);
        binding.level1Parent.addView(statusView);
    }

    /**
     * Starts the slide-out animation and removes the view in the same call. It then redraws the
     * row labels so a choice just made in the second level shows on its row.
     */
    public void closeSecondLevel(View view) {
        Animation rightOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_out);
        view.startAnimation(rightOutAnimation);
        binding.level1Parent.removeView(view);
        showFiltrate();
    }

    /**
     * Fetches every project of the current group as one page (page 1, size Integer.MAX_VALUE) and
     * shows the activity's loading counter while the request runs. Each entry is mapped to an
     * option bean, and the chain switches to the main thread before touching projectList or any
     * view. On success the list is replaced and the option view opened.
     */
    private void getProjectList() {
        new ProjectRepository(GlobalVariable.getGroupId(), "company")
                .getGroupList(1, Integer.MAX_VALUE)
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(activity, activity)))
                .map(pagedListBaseResult -> Utils.map(((PagedListResult) pagedListBaseResult.data).list,
                        FiltrateCommonOptionView.CommonOptionBean::createForProjectGoBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Clearing before addAll means a repeated fetch never duplicates entries.
                    projectList.clear();
                    projectList.addAll(r);
                    showProjectView();
                }, new SystemErrorConsumer(new UnaidedTipsProcessor(activity)) {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // The superclass reports the error through the tip processor before the
                        // list is cleared.
                        super.accept(e);
                        // Leaving the list empty after an error means the next tap on the project
                        // row tries the fetch again.
                        projectList.clear();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // Without a host listener every button, reset included, is ignored, so resetFiltrate does
        // not run either.
        if (clickListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_back:
                clickListener.onClickBack();
                break;
            case R.id.reset_button:
                // The reset happens before the host is told, so the host reads already-cleared
                // SelectedData in onClickReset.
                resetFiltrate();
                clickListener.onClickReset();
                break;
            case R.id.confirm_button:
                clickListener.onClickConfirm();
                break;
        }
    }

    /**
     * Only the project and type rows get their labels here; the other rows display their own
     * state.
     */
    private void showFiltrate() {
        // Falls back to 全部 when nothing is picked or the picked item has an empty name.
        if (selectedData.projectData != null && !TextUtils.isEmpty(selectedData.projectData.getPro_name())) {
            chooseProject.setSelectedName(selectedData.projectData.getPro_name());
        } else {
            chooseProject.setSelectedName("全部");
        }
        if (selectedData.statusData != null && !TextUtils.isEmpty(selectedData.statusData.getText())) {
            chooseStatus.setSelectedName(selectedData.statusData.getText());
        } else {
            chooseStatus.setSelectedName("全部");
        }
    }

    /**
     * Clears every SelectedData field in place and resets each row's view. The explicit 0 for
     * changeType and visaInfoType is needed because clearing a radio group sends no callback back
     * into selectedData, and 0 matches what getChooseType gives with nothing checked.
     */
    public void resetFiltrate() {
        selectedData.setProjectData(null);
        selectedData.setChangeType(0);
        selectedData.setVisaInfoType(0);
        selectedData.setStatusData(null);
        selectedData.setStartTime(null);
        selectedData.setStartTimeShow(null);
        selectedData.setEndTime(null);
        selectedData.setEndTimeShow(null);
        if (chooseProject != null) chooseProject.setSelectedName("全部");
        if (chooseStatus != null) chooseStatus.setSelectedName("全部");
        if (chooseChangeType != null) chooseChangeType.resetChooseType();
        if (chooseVisaInfoType != null) chooseVisaInfoType.resetChooseType();
        if (chooseTime != null) chooseTime.resetData();
        // Only the first selected bean in each list is unselected, which covers the case of at
        // most one selected item per list.
        for (FiltrateCommonOptionView.CommonOptionBean bean : projectList) {
            if (bean.isSelected()) {
                bean.setSelected(false);
                break;
            }
        }
        for (FiltrateCommonOptionView.CommonOptionBean bean : statusList) {
            if (bean.isSelected()) {
                bean.setSelected(false);
                break;
            }
        }
        LogPrintUtils.d("AAA", selectedData.toString());
    }


    /**
     * Must be called before openDrawerLayout does anything.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * An overload, not an override: it takes this class's nested OnClickListener, not
     * View.OnClickListener, so View.setOnClickListener stays separate.
     */
    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns the live instance, so later picks and resets show through any reference the host
     * keeps.
     */
    public SelectedData getSelectedData() {
        return selectedData;
    }

    /**
     * Passing false removes the project row; passing true later does not add it back.
     */
    public void setCompany(boolean company) {
        isCompany = company;
        if (chooseProject != null && !company) {
            binding.llContentList.removeView(chooseProject);
        }

    }

    /**
     * Current filter choices. projectData and statusData are null when nothing is picked.
     * changeType and visaInfoType use 0 for none, 1 for the first option and 2 for the second.
     * Each time bound has a raw value plus a display string, both null after a reset.
     */
    public static class SelectedData {
        private FiltrateCommonOptionView.CommonOptionBean projectData;
        private FiltrateCommonOptionView.CommonOptionBean statusData;
        private int changeType;
        private int visaInfoType;
        private String startTime;
        private String startTimeShow;
        private String endTime;
        private String endTimeShow;

        public FiltrateCommonOptionView.CommonOptionBean getProjectData() {
            return projectData;
        }

        public void setProjectData(FiltrateCommonOptionView.CommonOptionBean projectData) {
            this.projectData = projectData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getStatusData() {
            return statusData;
        }

        public void setStatusData(FiltrateCommonOptionView.CommonOptionBean statusData) {
            this.statusData = statusData;
        }

        public int getChangeType() {
            return changeType;
        }

        public void setChangeType(int changeType) {
            this.changeType = changeType;
        }
        public int getVisaInfoType() {
            return visaInfoType;
        }

        public void setVisaInfoType(int visaInfoType) {
            this.visaInfoType = visaInfoType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTimeShow() {
            return startTimeShow;
        }

        public void setStartTimeShow(String startTimeShow) {
            this.startTimeShow = startTimeShow;
        }

        public String getEndTimeShow() {
            return endTimeShow;
        }

        public void setEndTimeShow(String endTimeShow) {
            this.endTimeShow = endTimeShow;
        }

        @Override
        public String toString() {
            return "SelectedData{" +
                    "projectData=" + projectData +
                    ", statusData=" + statusData +
                    ", changeType=" + changeType +
                    ", visaInfoType=" + visaInfoType +
                    ", startTime='" + startTime + '\'' +
                    ", startTimeShow='" + startTimeShow + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", endTimeShow='" + endTimeShow + '\'' +
                    '}';
        }
    }



    /**
     * Host callbacks for the title bar's back button and the reset and confirm buttons.
     */
    public interface OnClickListener {
        void onClickBack();

        void onClickReset();

        void onClickConfirm();
    }
}
