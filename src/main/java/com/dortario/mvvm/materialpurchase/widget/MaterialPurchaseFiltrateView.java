/*
 * Drives a side-drawer filter panel for a material purchase list. The panel has three first-level
 * rows (project, provider, status) and a time-range picker, added one under another to
 * llContentList. Tapping a row slides a second-level option list into level1Parent, and picking an
 * item records it in one shared SelectedData and closes the list again. Project options are
 * fetched from ProjectRepository on first use, and provider options arrive through the view
 * model's providerLD. So setViewModel must run before the provider row is tapped. The host reads
 * the filter through getSelectedData when it handles confirm.
 */
package com.dortario.mvvm.materialpurchase.widget;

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
import com.dortario.mvvm.cooperator.bean.CooperatorDataBean;
import com.dortario.mvvm.materialpurchase.viewmodel.MaterialPurchaseListViewModel;
import com.dortario.util.Utils;
import com.dortario.widget.ChooseFiltrateTime;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.SidePersonFiltrateViewBinding;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.workspace.repo.ProjectRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Inside this class the nested OnClickListener interface hides the inherited View.OnClickListener.
 * As a result, setOnClickListener below is an overload taking the nested type, not an override of
 * View's method.
 */
public class MaterialPurchaseFiltrateView extends RelativeLayout implements View.OnClickListener {

    private SidePersonFiltrateViewBinding binding;
    /**
     * Created once and mutated in place by the pickers, the option callbacks and resetFiltrate.
     * getSelectedData hands out this same instance.
     */
    private SelectedData selectedData = new SelectedData();
    /**
     * First-level rows, built in initFiltrateContentList from the constructors. showFiltrate and
     * resetFiltrate rewrite their labels.
     */
    private CommonChildView chooseProject, chooseProvider, chooseStatus;
    private ChooseFiltrateTime chooseTime;
    /**
     * Second-level option lists. Each is null until its row is first opened, then kept and reused
     * for later opens.
     */
    private FiltrateCommonOptionView projectView, providerView, statusView;
    /**
     * Host callbacks for back, reset and confirm. While null, onClick ignores every button.
     */
    private OnClickListener clickListener;
    private DrawerLayout drawerLayout;
    private MaterialPurchaseListViewModel viewModel;
    /**
     * The three option lists are cleared and refilled in place, never reassigned. The list object
     * handed to an option view when it is created therefore stays this field's value.
     */
    private List<FiltrateCommonOptionView.CommonOptionBean> projectList = new ArrayList<>();
    private List<FiltrateCommonOptionView.CommonOptionBean> providerList = new ArrayList<>();
    private List<FiltrateCommonOptionView.CommonOptionBean> statusList = new ArrayList<>();
    /**
     * Stays null when the context is not a FragmentActivity. The LiveData observer and the project
     * request both pass it on.
     */
    private FragmentActivity activity;

    public MaterialPurchaseFiltrateView(Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        initView(context);
    }

    public MaterialPurchaseFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }
        initView(context);
    }

    /**
     * Registers the provider observer straight away. The provider row's lambda dereferences
     * viewModel, so this must be called before that row is tapped.
     */
    public void setViewModel(MaterialPurchaseListViewModel viewModel) {
        this.viewModel = viewModel;
        subscribeObserver();
    }

    private void initView(Context context) {
        // The third argument (true) attaches the inflated layout as a child of this
        // RelativeLayout.
        binding = SidePersonFiltrateViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutTitle.tvTitle.setText("筛选条件");
        binding.layoutTitle.tvBack.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        initFiltrateContentList(context);
    }

    private void subscribeObserver() {
        // The observer lives as long as the activity. Each emission rebuilds providerList from
        // scratch and then opens the provider list. For example, two cooperators become two
        // options named by unit_name and keyed by id.
        viewModel.providerLD.observe(activity, res -> {
            providerList.clear();
            for (CooperatorDataBean dataBean : res) {
                FiltrateCommonOptionView.CommonOptionBean data = new FiltrateCommonOptionView.CommonOptionBean();
                data.setCooperator_name(dataBean.getUnit_name());
                data.setCooperator_id(dataBean.getId());
                providerList.add(data);
            }
            showProviderView();
        });
    }

    private void initFiltrateContentList(Context context) {
        // The first tap triggers a load, and a successful load opens the list itself. If the load
        // returns nothing, the list stays empty and the next tap loads again.
        chooseProject = new CommonChildView(context, "选择项目", () -> {
            if (projectList.isEmpty()) {
                getProjectList();
            } else {
                showProjectView();
            }
        });
        // Only requests the data here. The result comes back through the observer in
        // subscribeObserver, which opens the view.
        chooseProvider = new CommonChildView(context, "选择供应商", () -> {
            if (providerList.isEmpty()) {
                viewModel.getProviderList();
            } else {
                showProviderView();
            }
        });
        // The status options are fixed (filled below), so this row never needs a load.
        chooseStatus = new CommonChildView(context, "状态", () -> showStatusView());

        // The picker writes straight into selectedData. It keeps the raw time and its display
        // string as separate fields.
        chooseTime = new ChooseFiltrateTime(context, new ChooseFiltrateTime.OnClickListener() {

            @Override
            public void onClickStartTime(String time, String show) {
                selectedData.setStartTime(time);
                selectedData.setStartTimeShow(show);
            }

            @Override
            public void onClickEndTime(String time, String show) {
                selectedData.setEndTime(time);
                selectedData.setEndTimeShow(show);
            }
        });
        chooseTime.setTitle("选择筛选时间段");

        binding.llContentList.addView(chooseProject);
        binding.llContentList.addView(chooseProvider);
        binding.llContentList.addView(chooseStatus);
        binding.llContentList.addView(chooseTime);
        // Two fixed status options, carrying the codes 1 and 2.
        statusList.add(new FiltrateCommonOptionView.CommonOptionBean("未入库", 1));
        statusList.add(new FiltrateCommonOptionView.CommonOptionBean("已入库", 2));
    }

    /**
     * Does nothing until setDrawerLayout has been called. Before showing, it relabels the rows
     * from selectedData, so the labels match the current state.
     */
    public void openDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.END);
            showFiltrate();
        }
    }

    private void showProjectView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
        if (projectView == null) {
            // Built only on the first open. The callbacks read the projectView field, which is
            // already assigned by the time they can fire.
            projectView = new FiltrateCommonOptionView(getContext(), 1, projectList,
                    new FiltrateCommonOptionView.CommonOptionListener() {
                        @Override
                        public void onClickBack() {
                            closeSecondLevel(projectView);
                        }

                        @Override
                        public void onClickItem(FiltrateCommonOptionView.CommonOptionBean bean) {
                            selectedData.setProjectData(bean);
                            closeSecondLevel(projectView);
                        }
                    });
        }
        // Each open adds the view to level1Parent, and closeSecondLevel removes it again, so opens
        // and closes come in pairs.
        projectView.startAnimation(animation);
        binding.level1Parent.addView(projectView);
        // refreshData is called only while no project is selected. Once one is chosen, reopening
        // shows the view without it.
        if (selectedData.projectData == null) {
            projectView.refreshData();
        }
    }

    private void showProviderView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
        if (providerView == null) {
            // Same lazy create-and-reuse pattern as the project list, built over providerList.
            providerView = new FiltrateCommonOptionView(getContext(), 8, providerList,
                    new FiltrateCommonOptionView.CommonOptionListener() {
                        @Override
                        public void onClickBack() {
                            closeSecondLevel(providerView);
                        }

                        @Override
                        public void onClickItem(FiltrateCommonOptionView.CommonOptionBean bean) {
                            selectedData.setProviderData(bean);
                            closeSecondLevel(providerView);
                        }
                    });
        }
        providerView.startAnimation(animation);
        binding.level1Parent.addView(providerView);
        // As with projects, refreshData runs only while no provider is selected.
        if (selectedData.providerData == null) {
            providerView.refreshData();
        }
    }

    private void showStatusView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
        if (statusView == null) {
            // Built over the fixed statusList.
            statusView = new FiltrateCommonOptionView(getContext(), 9, statusList,
                    new FiltrateCommonOptionView.CommonOptionListener() {
                        @Override
                        public void onClickBack() {
                            closeSecondLevel(statusView);
                        }

                        @Override
                        public void onClickItem(FiltrateCommonOptionView.CommonOptionBean bean) {
                            selectedData.setStatusData(bean);
                            closeSecondLevel(statusView);
                        }
                    });
        }
        // Unlike the other two lists, the status view is never refreshed on open.
        statusView.startAnimation(animation);
        binding.level1Parent.addView(statusView);
    }

    /**
     * Serves as both the back and item-picked callback for all three lists. The exit animation
     * starts, the view is removed at once, and showFiltrate then puts the chosen item's name on
     * its row.
     */
    public void closeSecondLevel(View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_out);
        view.startAnimation(animation);
        binding.level1Parent.removeView(view);
        showFiltrate();
    }

    private void getProjectList() {
        // Loads every project in one page: page 1 with a page size of Integer.MAX_VALUE. The
        // loading transformer ties a progress indicator to the activity. map turns each item into
        // an option bean, and observeOn moves the list update and view work onto the main thread.
        // On error, the base consumer shows its tip and then the list is cleared, so the next tap
        // retries.
        new ProjectRepository(GlobalVariable.getGroupId(), "company")
                .getGroupList(1, Integer.MAX_VALUE)
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(activity, activity)))
                .map(it -> Utils.map(it.data.list, FiltrateCommonOptionView.CommonOptionBean::createForProjectGoBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    projectList.clear();
                    projectList.addAll(list);
                    showProjectView();
                }, new SystemErrorConsumer(new UnaidedTipsProcessor(activity)) {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        super.accept(e);
                        projectList.clear();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The analytics hook runs first, even when no host listener is set.
        VdsAgent.onClick(this, view);
        // Without a host listener even reset is skipped, because resetFiltrate is only reached
        // inside the switch.
        if (clickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back:
                clickListener.onClickBack();
                break;
            // Local state is cleared before the host is told. A host reading getSelectedData
            // inside onClickReset therefore already sees nulls.
            case R.id.reset_button:
                resetFiltrate();
                clickListener.onClickReset();
                break;
            // Confirm changes nothing here; the host is expected to read getSelectedData.
            case R.id.confirm_button:
                clickListener.onClickConfirm();
                break;
            default:
                break;
        }
    }

    private void showFiltrate() {
        // Falls back to "全部" when there is no selection or the selection has an empty name. For
        // example, picking the status "已入库" labels the status row "已入库".
        if (selectedData.projectData != null && !TextUtils.isEmpty(selectedData.projectData.getPro_name())) {
            chooseProject.setSelectedName(selectedData.projectData.getPro_name());
        } else {
            chooseProject.setSelectedName("全部");
        }
        if (selectedData.providerData != null && !TextUtils.isEmpty(selectedData.providerData.getCooperator_name())) {
            chooseProvider.setSelectedName(selectedData.providerData.getCooperator_name());
        } else {
            chooseProvider.setSelectedName("全部");
        }
        if (selectedData.statusData != null && !TextUtils.isEmpty(selectedData.statusData.getText())) {
            chooseStatus.setSelectedName(selectedData.statusData.getText());
        } else {
            chooseStatus.setSelectedName("全部");
        }
    }

    /**
     * Public so the host can also clear the panel directly. It nulls all seven SelectedData fields
     * and resets the row labels and the time picker.
     */
    public void resetFiltrate() {
        selectedData.setProjectData(null);
        selectedData.setProviderData(null);
        selectedData.setStatusData(null);
        selectedData.setStartTime(null);
        selectedData.setStartTimeShow(null);
        selectedData.setEndTime(null);
        selectedData.setEndTimeShow(null);
        if (chooseProject != null) {
            chooseProject.setSelectedName("全部");
        }
        if (chooseProvider != null) {
            chooseProvider.setSelectedName("全部");
        }
        if (chooseStatus != null) {
            chooseStatus.setSelectedName("全部");
        }
        if (chooseTime != null) {
            chooseTime.resetData();
        }
        // Each loop clears only the first selected bean it finds and stops. A list holding more
        // than one selected bean would keep the rest.
        for (FiltrateCommonOptionView.CommonOptionBean data : projectList) {
            if (data.isSelected()) {
                data.setSelected(false);
                break;
            }
        }
        for (FiltrateCommonOptionView.CommonOptionBean data : providerList) {
            if (data.isSelected()) {
                data.setSelected(false);
                break;
            }
        }
        for (FiltrateCommonOptionView.CommonOptionBean data : statusList) {
            if (data.isSelected()) {
                data.setSelected(false);
                break;
            }
        }
    }

    /**
     * Must be set before openDrawerLayout, which otherwise does nothing.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Returns the live instance, so later picks or a reset change what the caller holds.
     */
    public SelectedData getSelectedData() {
        return selectedData;
    }

    /**
     * Implemented by the host; onClick dispatches to these methods by button id.
     */
    public interface OnClickListener {
        void onClickBack();

        void onClickConfirm();

        void onClickReset();
    }


    /**
     * Holds the current filter. Project, provider and status are the picked option beans. The
     * times are kept both as raw strings and as display strings, and every field is null after
     * resetFiltrate.
     */
    public static class SelectedData {
        private FiltrateCommonOptionView.CommonOptionBean projectData;
        private FiltrateCommonOptionView.CommonOptionBean providerData;
        private FiltrateCommonOptionView.CommonOptionBean statusData;
        private String startTime, endTime;
        private String startTimeShow, endTimeShow;

        public FiltrateCommonOptionView.CommonOptionBean getProjectData() {
            return projectData;
        }

        public void setProjectData(FiltrateCommonOptionView.CommonOptionBean projectData) {
            this.projectData = projectData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getProviderData() {
            return providerData;
        }

        public void setProviderData(FiltrateCommonOptionView.CommonOptionBean providerData) {
            this.providerData = providerData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getStatusData() {
            return statusData;
        }

        public void setStatusData(FiltrateCommonOptionView.CommonOptionBean statusData) {
            this.statusData = statusData;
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
    }
}
