/*
 * Runs a report export screen where the user picks a report type, a month and a person scope, then
 * hands these to the view model, which prepares the download. The scope is one of three mutually
 * exclusive kinds: individual members, labour groups or attendance groups. Members arrive through
 * an EventBus event. Labour and attendance groups arrive through onActivityResult. Each path
 * clears the other two kinds and then calls upViewStatus to redraw the labels. When
 * downloadJumpLiveData delivers a result, the screen opens ExcelDownLoadedActivity and resets the
 * value to null so the same result is not handled twice.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.dortario.account.ui.activity.ExcelDownLoadedActivity;
import com.dortario.common.GroupMemberInfo;
import com.dortario.eventbus.ChooseMemberCommonEventBus;
import com.dortario.mvvm.materialpurchase.widget.CommonItemLayout;
import com.dortario.mvvm.statistics.bean.ExportTypeListBean;
import com.dortario.mvvm.statistics.dialog.DialogChooseUserLabours;
import com.dortario.mvvm.statistics.viewmodel.SignManagerViewModel;
import com.dortario.mvvm.unitinfo.adapter.SelectEditAdapter;
import com.dortario.mvvm.unitinfo.dialog.CompanyTypeSelectEditDialog;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.ActivityStatisticsCompanyTeamExportBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.base.dialog.DatePickerPopWindow;
import com.torlanex.library.base.utils.DateUtil;
import com.torlanex.library.core.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyTeamExportActivity extends BaseActivity<ActivityStatisticsCompanyTeamExportBinding, SignManagerViewModel> {
    /**
     * Members chosen as the scope; null or empty means none are chosen, and getSelectUid joins
     * their uids for the choosers.
     */
    private List<GroupMemberInfo> selectUserId;
    private String laboursGroupNames;
    private String laboursGroupIds;
    private String attendanceGroupIds;
    private String attendanceGroupNames;
    private DialogChooseUserLabours dialogPerson;
    @Override
    protected void dataObserve() {

    }

    @Override
    protected void preActive() {
        // Must run first: the dialogs and choosers below read the group id, class type and company
        // flag from the view model.
        mViewModel.initGroupIdClassType(getIntent());
        typeJumpFlag = getIntent().getIntExtra("type",0);

        // EventBus throws if the same subscriber registers twice, so the check guards a repeated
        // preActive; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFragmentView();
        initView();
        // initDefaultData must precede upViewStatus so the default report name is already set when
        // the labels are drawn.
        initDefaultData();
        upViewStatus();
    }
    /**
     * -1 means no report is selected; initDefaultData replaces it with 0, the default monthly
     * summary.
     */
    private int selectTagId = -1;
    private ExportTypeListBean exportTypeListBean;
    /**
     * Built in onOkDateClick as date, month and day joined by dashes; setSelectTime shows only the
     * part before the last dash.
     */
    private String monthDate;

    private void initDefaultData() {
        selectTagId = 0;
        exportTypeListBean = new ExportTypeListBean(0,"月度汇总");
        setSelectTime();
    }

    /**
     * The bundle's extras are copied first, then "type" is added, which preActive reads into
     * typeJumpFlag with 0 as the default.
     */
    public static Intent createIntent(Context context, Bundle bundle, int tyep) {
        Intent intent = new Intent(context, CompanyTeamExportActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", tyep);
        return intent;
    }
    private int typeJumpFlag;
    private void initView() {
        NavigationCenterTitleBinding navigationCenterTitleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        navigationCenterTitleBinding.title.setText("导出报表");
        mViewBinding.btnAdd.setOnClickListener(view -> {
            if (FastClickUtil.isSafeFastDoubleClick(view)){
                // Checks run in order (report, month, scope), so only the first missing choice is
                // reported.
                if (selectTagId == -1){
                    CommonMethod.makeNoticeShort("请选择报表",false);
                    return;
                }
                if (TextUtils.isEmpty(monthDate)){
                    CommonMethod.makeNoticeShort("请选择月份",false);
                    return;
                }
                // At least one of the three scope kinds must be present; any single one is enough.
                if ((selectUserId == null||selectUserId.isEmpty())&&TextUtils.isEmpty(laboursGroupIds)&&TextUtils.isEmpty(attendanceGroupIds)){
                    CommonMethod.makeNoticeShort("请选择人员范围",false);
                    return;
                }
                mViewModel.jumpDownload(CompanyTeamExportActivity.this,selectTagId,monthDate,selectUserId,laboursGroupIds,attendanceGroupIds);

            }
        });
        mViewBinding.ciTimeDate.setListener(new CommonItemLayout.OnClickListener() {
            @Override
            public void onClick() {
                showSelectTimePopWindow(DateUtil.getYear(monthDate),DateUtil.getMonth(monthDate));
            }

        });
        mViewBinding.ciTypeName.setListener(new CommonItemLayout.OnClickListener() {
            @Override
            public void onClick() {
                showTypeListDialog();
            }

        });

        mViewBinding.ciUser.setListener(() -> showSelectUserTeam());
        mViewBinding.ciUser.singleLineEnd();


    }

    /**
     * The dialog is built once and reused. The attendance-group listener and the item titles are
     * set again on every show so they follow the company flag.
     */
    private void showSelectUserTeam() {
        if (dialogPerson==null){
            dialogPerson = new DialogChooseUserLabours(this, new DialogChooseUserLabours.OnItemClickListener() {
                @Override
                public void onGroupPerson() {
                    //选择管理人员
                    if (mViewModel.isCompany()){
                        // getSelectUid passes the current member uids as a comma-joined string.
                        ChooseProjectActivity.startAction(CompanyTeamExportActivity.this, mViewModel.getGroupIdBean().createBundleInner(), getSelectUid(),"选择人员范围", false);
                    }else {
                        ChooseProjectMemberActivity.startAction(CompanyTeamExportActivity.this, mViewModel.getGroupIdBean().createBundleInner(), getSelectUid(), "选择人员范围", false);
                    }
                }

                @Override
                public void onLaboursPerson() {
                    //选择劳役工人
                    if (mViewModel.isCompany()){
                        ActionStartUtils.actionStartCompanyMemberActivity(CompanyTeamExportActivity.this,getSelectUid(),16,false,-1,"选择人员范围",null,mViewModel.getGroupId());
                    }else {
                        // The current labour group ids are passed along; the result comes back
                        // through onActivityResult.
                        ChooseTeamLaboursActivity.startAction(CompanyTeamExportActivity.this, mViewModel.getGroupId(), mViewModel.getClassType(), laboursGroupIds,"选择人员范围");
                    }
                }
            });
        }
        dialogPerson.setOnItemAttendanceGroupClickListener(new DialogChooseUserLabours.OnItemAttendanceGroupClickListener() {
            @Override
            public void onAttendanceGroup() {
                //从考勤组添加
                ChooseTeamAttendanceGroupActivity.startAction(CompanyTeamExportActivity.this, mViewModel.getGroupId(), mViewModel.getClassType(), attendanceGroupIds,"选择人员范围");
            }
        });
        if (mViewModel.isCompany()){
            dialogPerson.setItemTitle("从项目添加", "从组织架构添加");
            dialogPerson.setItemAttendanceName("从考勤组添加");
        }else {
            dialogPerson.setItemTitle("项目管理人员", "劳务班组");
            dialogPerson.setItemAttendanceName("考勤组");
        }
        dialogPerson.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
        // Dims the window behind the popup to half opacity.
        BackGroundUtil.backgroundAlpha(this, 0.5f);
    }

    /**
     * Joins the uids with commas, e.g. members with uids 3 and 7 give "3,7". Returns "" when
     * nothing is selected.
     */
    public String getSelectUid(){
        if (selectUserId==null||selectUserId.isEmpty()){
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (GroupMemberInfo bean:selectUserId){
            if (builder.length()>0){
                builder.append(",");
            }
            builder.append(bean.getUid());
        }
        return builder.toString();
    }


    @Override
    protected void subscribeObserver() {
        // The null check skips the null written back below, which itself notifies this observer.
        mViewModel.downloadJumpLiveData.observe(this,result->{
            if (result == null) return;
            ExcelDownLoadedActivity.actionStart(this,result.first,result.second,"导出");
            // Clearing the value stops a later re-observe, such as after recreation, from opening
            // the download screen again.
            mViewModel.downloadJumpLiveData.setValue(null);
        });
    }







    @Override
    public void onClick(View v) {
        super.onClick(v);

    }
    private void initFragmentView() {

    }


    private  void showSelectTimePopWindow(int year,int month) {
        // The day argument is 0 and the day wheel is hidden below, so only year and month are
        // picked.
        DatePickerPopWindow mDatePickWindow = new DatePickerPopWindow(CompanyTeamExportActivity.this, year, month, 0,
                false, true, false,
                new DatePickerPopWindow.OnDateChickListener() {
                    @Override
                    public void onOkDateClick(String date, int year, String yearstr, int month, String monthstr, int day, String daystr) {
                        // The day suffix keeps a last dash in monthDate, which setSelectTime cuts
                        // off for display.
                        monthDate = date + "-" + DateUtil.getStringDay(month) + "-" + DateUtil.getStringDay(day);
                        setSelectTime();

                    }
                });
        mDatePickWindow.setTitle("选择时间");
        mDatePickWindow.setWheelHeight(DensityUtils.dp2px(CompanyTeamExportActivity.this,200));
        mDatePickWindow.showSelectedDate();
        mDatePickWindow.hideDayView();
        mDatePickWindow.setTextSizeContent(15);
        mDatePickWindow.showPopup();

    }
    private void setSelectTime(){
        // A null or empty value, or one without a dash, clears the row instead of calling
        // substring with -1.
        if (TextUtils.isEmpty(monthDate)||monthDate.lastIndexOf("-")==-1) {
            mViewBinding.ciTimeDate.showContentNullable(null);
        } else {
            mViewBinding.ciTimeDate.showContentNullable(monthDate.substring(0, monthDate.lastIndexOf("-")));
        }
    }
    private CompanyTypeSelectEditDialog<ExportTypeListBean> dialogSelectType = null;
    private void showTypeListDialog() {
        // A new dialog is created on each open. It is stored in the field so onSelect can dismiss
        // it.
        dialogSelectType = new CompanyTypeSelectEditDialog<>("选择导出报表", "",
                mViewModel.getTagList(selectTagId), new SelectEditAdapter.ClickListener<ExportTypeListBean>() {
            @Override
            public void onSelect(ExportTypeListBean bean) {
                // The bean's index becomes the report id that jumpDownload receives.
                selectTagId = bean.getIndex();
                exportTypeListBean = bean;
                if (dialogSelectType!=null){
                    dialogSelectType.dismiss();
                }
                upViewStatus();
            }

            @Override
            public void onAdd() {

            }

            @Override
            public void onEdit(ExportTypeListBean bean) {

            }

            @Override
            public void onDeleted(ExportTypeListBean bean) {

            }
        });
        dialogSelectType.setHeightFloat(0.33f);
        dialogSelectType.hideEdit();
        dialogSelectType.setNotMoreData(true);
        dialogSelectType.show(getSupportFragmentManager(), "CompanyInformation");
    }
    /**
     * Labour groups take precedence, then members, then attendance groups. Since each setter
     * clears the others, normally only one kind is present. For example, three members show "共3人".
     */
    private void upViewStatus(){
        mViewBinding.ciTypeName.showContentNullable(exportTypeListBean!=null?exportTypeListBean.getTag_type_name():null);
        if (!TextUtils.isEmpty(laboursGroupIds)){

            mViewBinding.ciUser.showContentNullable(laboursGroupNames);
        }else if (selectUserId!=null&&!selectUserId.isEmpty()){
            mViewBinding.ciUser.showContentNullable("共"+selectUserId.size()+"人");
        }else if (!TextUtils.isEmpty(attendanceGroupIds)){
            mViewBinding.ciUser.showContentNullable(attendanceGroupNames);
        }else {
            mViewBinding.ciUser.showContentNullable(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs are closed here so they do not outlive the activity's window.
        if (dialogPerson != null && dialogPerson.isShowing()) {
            dialogPerson.onDismiss();
            dialogPerson = null;
        }
        if (dialogSelectType!=null&&dialogSelectType.isAdded()){
            dialogSelectType.dismiss();
            dialogSelectType = null;
        }
        // Pairs with the registration in preActive.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从劳务工人添加添加回来选择班组
        if (requestCode == 1 && resultCode == ChooseTeamLaboursActivity.RESULT_CODE && data != null) {
            laboursGroupIds = data.getStringExtra("BEAN");
            laboursGroupNames = data.getStringExtra("BEAN1");
            // Clearing the other scope kinds keeps the scope exclusive; the stale attendance names
            // are never shown because upViewStatus checks the ids.
            selectUserId = null;
            attendanceGroupIds=null;
            upViewStatus();
        }else if (requestCode == 1 && resultCode == ChooseTeamAttendanceGroupActivity.RESULT_CODE && data != null) {
            attendanceGroupIds = data.getStringExtra("BEAN");
            attendanceGroupNames = data.getStringExtra("BEAN1");
            selectUserId = null;
            laboursGroupIds=null;
            upViewStatus();
        }

    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(ChooseMemberCommonEventBus eventBus) {
        // A null member list keeps the current scope unchanged, but the labels are still redrawn.
        if (eventBus.getMemberList() != null) {
            selectUserId = eventBus.getMemberList();
            laboursGroupIds=null;
            attendanceGroupIds=null;
        }
        upViewStatus();
    }
}
