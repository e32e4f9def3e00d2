/*
 * Drives a labor-team info screen: a header with a member grid, a menu list, bottom buttons and an
 * end-side drawer for choosing a labor company. Intent extras feed view-model requests, and
 * LiveData results from the view model fill the UI in subscribeObserver. Event-bus messages,
 * activity results, a local broadcast and returning from the web page all re-fetch the group info
 * the same way. Subclasses answer isModifyMode, which switches row labels, which rows react, the
 * member cap and the add/remove cells. The current group is also written into static fields of
 * DownloadAccountDataUtil, and onDestroy clears them.
 */
package com.dortario.mvvm.laborteam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.NewJgjAddrListMembersManagerAdapter;
import com.dortario.account.ui.dialog.DialogConfirmDeleteAccount;
import com.dortario.activity.TeamGroupQrCodeActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.ChatManagerAdapter;
import com.dortario.common.ChatManagerItem;
import com.dortario.common.ChatUserInfo;
import com.dortario.common.GroupInfoMemberAdapterBean;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.dialog.DialogGroupOrUpdateGroup;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.AddMemberListener;
import com.dortario.mvvm.laborteam.DrawerSelectLabor;
import com.dortario.mvvm.laborteam.viewmodel.GroupInfoViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.account.DownloadAccountDataUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.GroupInfoBinding;
import com.torlanex.jgj.corporate.databinding.TeamInfoHeadBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.workspace.bean.Share;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 劳务班组信息
 */
abstract public class BaseGroupInfoActivity<VB extends GroupInfoBinding, VM extends GroupInfoViewModel> extends BaseActivity<VB, VM> implements View.OnClickListener, AddMemberListener, DrawerSelectLabor.OnDrawerOperationListener {
    /**
     * Header view for the list; it is inflated in initView() and attached as a list header only
     * once, inside initListView.
     */
    protected TeamInfoHeadBinding teamInfoHeadBinding;
    /**
     * Guard flag for initListView, which shares its name with the initView() method; once true,
     * later group-info deliveries reuse the existing menu adapter.
     */
    protected boolean initView;
    /**
     * These ids come from intent extras in initData and are passed to every view-model request and
     * started screen.
     */
    protected String proId;
    protected String groupId;
    protected String classType;
    protected String laborGroupId;
    protected String companyId;

    protected String groupName;
    protected Share shareInfo;
    /**
     * Forced false when fromTeach is set; it decides which menu rows exist and whether the delete
     * and modify buttons show.
     */
    protected boolean isAdminOrCreator;
    protected LaborGroupInfo laborGroupInfo;
    /**
     * Whether the member grid shows every member or only the first getMaxMember() entries; the
     * header toggle flips it, and result code 289 sets it.
     */
    protected boolean listExpand;
    /**
     * Menu type ids; each ChatManagerItem carries one, and the click, value-filling and left-image
     * handlers switch on it.
     */
    protected static final int QR_CODE = 0;//二维码
    protected static final int UPDATE_GROUP_NAME = 1;//修改组名
    protected static final int TAB_FOREMAN = 2;//修改班组长
    protected static final int SET_RECORDER = 3;//记工员
    protected static final int EVALUATE_RECORD = 4;//评价记录
    protected static final int REWARD_PUNISHMENTS_RECORD = 5;//奖惩
    protected static final int CHOOSE_LABOR_COMPANY = 6;//所属劳务公司
    protected ChatManagerAdapter adapter;
    protected NewJgjAddrListMembersManagerAdapter memberAdapter;
    /**
     * Bill count from the group info; deleteLaborGroup asks for a second confirmation when it is
     * not zero.
     */
    protected int billNum;
    protected boolean fromTeach;
    protected List<JgjAddrList> memberList;
    /**
     * Member count from the last delivery; the evaluate row refuses to open when it is 0.
     */
    protected int memberNum;
    protected boolean isRecorder;
    protected ChatUserInfo foremanInfo;
    /**
     * Set when the reward page is opened or the verify broadcast arrives; onResume then re-fetches
     * group info once and clears it.
     */
    protected boolean toRp;
    /**
     * Current labor-company page; loadLaborCompanyList resets it to 1 or advances it, and the
     * result observer clears the list only for page 1.
     */
    protected int page = 1;
    /**
     * Id of the selected labor company, or 0 when none; it is sent when the company is changed or
     * the group is deleted.
     */
    protected int unitId;
    protected UnitListBean unitInfo;
    /**
     * Accumulated labor-company pages shown in the drawer; it starts empty and is never null.
     */
    protected List<UnitListBean> laborCompanyList = new ArrayList<>();
    protected String laborCompanyName;

     /**
      * The QR row is always first, and every other row here is added only for an admin or creator.
      * Labels and the second constructor flag of those rows follow isModifyMode(), so a
      * modify-mode subclass gets the editing labels. initListView may append evaluate and reward
      * rows after these.
      */
     protected List<ChatManagerItem> getList() {
        List<ChatManagerItem> list = new ArrayList<>();
        ChatManagerItem qrCode = new ChatManagerItem("班组二维码", true, !isAdminOrCreator, QR_CODE);
        qrCode.setItemType(2);
        list.add(qrCode);
        if (isAdminOrCreator) {
            ChatManagerItem groupName = new ChatManagerItem(isModifyMode()?"修改班组名称":"班组名称", isModifyMode(), false, UPDATE_GROUP_NAME);
            ChatManagerItem tabForeman = new ChatManagerItem(isModifyMode()?"修改班组长":"班组长", isModifyMode(), false, TAB_FOREMAN);
            ChatManagerItem laborCompany = new ChatManagerItem("所属劳务公司", isModifyMode(), false, CHOOSE_LABOR_COMPANY);
            ChatManagerItem recorder = new ChatManagerItem(isModifyMode()?"设置记工员（可多选）":"记工员", isModifyMode(), true, SET_RECORDER);
            tabForeman.setMenuHint("请标记该班组的班组长");
            recorder.setMenuValue("可帮你记工记账及管理班组成员");
            recorder.setMenuHint("请为该班组设置记工员");
            laborCompany.setRightImageResources(R.drawable.labour_real_name_delete_select);
            list.add(groupName);
            list.add(tabForeman);
            list.add(laborCompany);
            list.add(recorder);
        }
        return list;
    }

    /**
     * Only defers to the base class; setup happens in preActive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void preActive() {
        // initView() must run first: it inflates teamInfoHeadBinding, which the group-info
        // observer uses as soon as the request started by initData() answers.
        initView();
        initData();
    }

    @Override
    protected void subscribeObserver() {
        // Each group-info delivery rebuilds the header, member grid and menu values. A null result
        // sets result code 67 and closes the screen.
        mViewModel.groupInfoLiveData.observe(this, manager -> {
            if (manager == null) {
                setResult(67);
                finish();
                return;
            }
            LaborGroupInfo laborGroupInfo = manager.getGroup_info();
            // These statics describe the open group for other code and stay set until onDestroy
            // clears them.
            DownloadAccountDataUtil.groupId = groupId;
            DownloadAccountDataUtil.groupName = null == laborGroupInfo ? null : laborGroupInfo.getGroup_name();
            DownloadAccountDataUtil.classType = classType;
            shareInfo = manager.getShare_info();
            isAdminOrCreator = !fromTeach && manager.getIs_admin() == 1;
            isRecorder = !fromTeach && manager.getIs_recorder() == 1;
            foremanInfo = manager.getForeman_user_info();
            unitInfo = null == laborGroupInfo ? null : laborGroupInfo.getUnit_info();
            List<JgjAddrList> teamMemberList = manager.getGroup_member_list();
            // Builds the menu adapter on the first delivery only, before the loop below fills
            // values, so the adapter exists by then; the admin flag set just above decides the
            // rows.
            initListView(manager.getEvaluate_allow(), manager.getReward_allow());
            int teamSize = 0;
            if (null != teamMemberList && !teamMemberList.isEmpty()) {
                teamSize = teamMemberList.size();
            }
            // Counts members whose is_verify is 0; for 5 members with 2 such entries the header
            // shows a notice with 2 in it, and with 0 the notice is hidden.
            int verifyNum = 0;
            if (null != teamMemberList && teamMemberList.size() > 0) {
                // Overwrites the group's member count with the size of the list actually
                // delivered.
                if (null != laborGroupInfo) laborGroupInfo.setMembers_num(teamMemberList.size());
                for (JgjAddrList bean : teamMemberList) {
                    verifyNum += bean.getIs_verify() == 0 ? 1 : 0;
                }
            }
            memberNum = teamSize;
            if (null != laborGroupInfo) {
                teamInfoHeadBinding.proMemberNum.setVisibility(View.VISIBLE);
                teamInfoHeadBinding.txtMemberSize.setTextColor(Color.parseColor("#666666"));
                teamInfoHeadBinding.proName.setText(laborGroupInfo.getGroup_name());
                teamInfoHeadBinding.proMemberNum.setText("(" + teamSize + ")");
                teamInfoHeadBinding.memberGrid.setNumColumns(6);
                if (null != laborGroupInfo.getMembers_head_pic() && !laborGroupInfo.getMembers_head_pic().isEmpty()) {
                    teamInfoHeadBinding.teamHeads.setImagesData(laborGroupInfo.getMembers_head_pic());
                    teamInfoHeadBinding.teamHeads.setVisibility(View.VISIBLE);
                    teamInfoHeadBinding.imgDefaultGrouphead.setVisibility(View.GONE);
                } else {
                    teamInfoHeadBinding.teamHeads.setVisibility(View.GONE);
                    teamInfoHeadBinding.imgDefaultGrouphead.setVisibility(View.VISIBLE);
                }
                groupName = laborGroupInfo.getGroup_name();
                billNum = laborGroupInfo.getBill_num();
                if (verifyNum == 0) {
                    teamInfoHeadBinding.txtNoVerifyCount.setVisibility(View.GONE);
                } else {
                    teamInfoHeadBinding.txtNoVerifyCount.setVisibility(View.VISIBLE);
                    teamInfoHeadBinding.txtNoVerifyCount.setText(String.format(this.getString(R.string.str_formate), "有" + verifyNum + "名工人未上传身份证"));
                }
            }
            // Moves the first member with group_user 1 to the front and keeps it for the
            // TAB_FOREMAN row; for [A, B, C] with C flagged the list becomes [C, A, B]. The loop
            // breaks right after the move, so the list is never changed again during iteration.
            JgjAddrList jgjAddrList = null;
            if (null != teamMemberList && !teamMemberList.isEmpty()) {
                int i = 0;
                for (JgjAddrList bean : teamMemberList) {
                    if (bean.getGroup_user() == 1) {
                        jgjAddrList = bean;
                        teamMemberList.remove(i);
                        teamMemberList.add(0, bean);
                        break;
                    }
                    i++;
                }
            }

            this.laborGroupInfo = laborGroupInfo;

            // Joins recorder names with commas and no spaces, e.g. "Li,Wang"; an empty list leaves
            // the builder empty.
            StringBuilder recorderName = new StringBuilder();
            if (null != manager.getGroup_recorder_list() && !manager.getGroup_recorder_list().isEmpty()) {
                int i = 0;
                for (JgjAddrList bean : manager.getGroup_recorder_list()) {
                    if (i == 0) {
                        recorderName.append(bean.getReal_name());
                    } else {
                        recorderName.append(",").append(bean.getReal_name());
                    }
                    i++;
                }
            }
            // Resets colors and fills each row's value from this delivery; rows whose type matches
            // no case keep their value and only get the colors.
            if (null != adapter) {
                for (ChatManagerItem item : adapter.getList()) {
                    item.setMenuValueColor(Color.parseColor("#666666"));
                    item.setValueColor(Color.parseColor("#000000"));
                    item.setBackgroundColor(Color.parseColor("#F7F8F9"));
                    switch (item.getMenuType()) {
                        case UPDATE_GROUP_NAME:
                            if (null != laborGroupInfo) {
                                item.setValue(laborGroupInfo.getGroup_name());
                            }
                            break;
                        case TAB_FOREMAN:
                            if (null != jgjAddrList) {
                                item.setValue(jgjAddrList.getReal_name());
                            } else {
                                item.setValue(null);
                            }
                            break;
                        case SET_RECORDER:
                            // An empty recorder list shows "" in modify mode and "无" otherwise.
                            item.setValue(TextUtils.isEmpty(recorderName.toString()) ? isModifyMode() ? "" : "无" : recorderName.toString());
                            break;
                        case EVALUATE_RECORD:
                            if (manager.getEvaluate_count() > 0) {
                                item.setValue(manager.getEvaluate_count() + "条");
                            } else {
                                item.setValue("");
                            }
                            break;
                        case REWARD_PUNISHMENTS_RECORD:
                            if (manager.getReward_count() > 0) {
                                item.setValue(manager.getReward_count() + "条");
                            } else {
                                item.setValue("");
                            }
                            break;
                        // A company with a non-empty name sets unitId from it and clears the hint.
                        // Otherwise unitId becomes 0, and the right image stays hidden unless in
                        // modify mode with a named company.
                        case CHOOSE_LABOR_COMPANY:
                            if (null != unitInfo && !TextUtils.isEmpty(unitInfo.getUnit_name())) {
                                item.setValue(unitInfo.getUnit_name());
                                item.setMenuHint("");
                                unitId = unitInfo.getId();
                            } else {
                                unitId = 0;
                                item.setValue(isModifyMode() ? "" : "无");
                                item.setMenuHint("请选择所属劳务公司");
                            }
                            item.setHideRightImage(!isModifyMode() || null == unitInfo || TextUtils.isEmpty(unitInfo.getUnit_name()));
                            break;
                    }
                }
            }
            // memberList is never null after this, which updateMemberAdapterList and add() rely
            // on.
            this.memberList = null == teamMemberList ? new ArrayList<>() : teamMemberList;
            if (null != teamMemberList && teamMemberList.size() > 0) {
                teamInfoHeadBinding.groupFoldExpand.setVisibility(View.VISIBLE);
            } else {
                teamInfoHeadBinding.groupFoldExpand.setVisibility(View.GONE);
            }
            // The member adapter is made once and later deliveries only swap its data. A tap on a
            // member cell opens that member's personal info; cells without a member bean, such as
            // the add and delete buttons, are ignored.
            if (memberAdapter == null) {
                memberAdapter = new NewJgjAddrListMembersManagerAdapter(this, new ArrayList<>(), getProId(), getLaborGroupId(), "laborGroup", this, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        JgjAddrList bean = memberAdapter.getList().get(position).getJgjAddrListBean();
                        if (null != bean) {
                            PersonalInfoActivity.startAction(BaseGroupInfoActivity.this, GroupIdBean.createBundle(groupId, "team", proId), bean.getUid());
                        }
                    }
                });
                teamInfoHeadBinding.memberGrid.setAdapter(memberAdapter);
            }
            updateMemberAdapterList();
            // Written after updateMemberAdapterList, so this formatted count replaces the plain
            // text foldExpandStatus just set.
            teamInfoHeadBinding.txtMemberSize.setText(String.format(BaseGroupInfoActivity.this.getString(R.string.str_formate), "共" + (null == teamMemberList || teamMemberList.isEmpty() ? 0 : teamMemberList.size()) + "人"));
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }

        });
        // A finished delete sets result code 67 and closes the screen whatever data arrives.
        mViewModel.deleteGroupLiveData.observe(this, data -> {
            setResult(67);
            finish();
        });
        // Paged company results: page 1 replaces the list and later pages append. A page under 20
        // items marks the end, so 20 then 7 items gives 27 entries and no more loading. A null
        // page counts as empty.
        mViewModel.laborCompanyLiveData.observe(this, data -> {
            if (null == data) {
                data = new ArrayList<>();
            }
            if (page == 1) {
                laborCompanyList.clear();
            }
            laborCompanyList.addAll(data);
            mViewBinding.layoutDrawerChild.notifyDataSetChanged();
            mViewBinding.layoutDrawerChild.setNotMoreData(data.size() < 20);
            mViewBinding.layoutDrawerChild.setLaborCompanyList(unitId, laborCompanyList);
        });
        // When the company data changes, reload from the first page.
        mViewModel.unitChangeLiveData.observe(this, data -> {
            //劳务公司变更、刷新选项
            loadLaborCompanyList(true);
        });
        // After a company change the group info is re-fetched so the row shows the server's value,
        // and the caller gets result 67.
        mViewModel.modifyLaborCompanyLiveData.observe(this, data -> {
            getGroupInfo();
            CommonMethod.makeNoticeShort(getApplicationContext(), getString(R.string.modify_labor_company_success), true);
            setResult(67);
        });
        // Bus events about members, personal info or added labor info all just re-fetch group
        // info; the member event ignores null payloads.
        LiveEventBus.get(JgjAddrList.class).observe(this, data -> {
            if (null != data) {
                getGroupInfo();
            }
        });
        LiveEventBus.get("personal_info_change").observe(this, data -> {
            getGroupInfo();
        });
        LiveEventBus.get("labour_add_info_change").observe(this, data -> {
            getGroupInfo();
        });
    }

    @Override
    protected void dataObserve() {
        // Loads the first company page so the drawer already has data when it opens.
        loadLaborCompanyList(true);
    }

    /**
     * isFirst resets to page 1, otherwise advances one page; the observer relies on page to decide
     * between replacing and appending.
     */
    private void loadLaborCompanyList(boolean isFirst) {
        if (isFirst) {
            page = 1;
        } else {
            page += 1;
        }
        mViewModel.getLaborCompany(getGroupId(), page);
    }

    private void initView() {
        // Inflated with no parent and no attach, because the ListView adopts it as a header in
        // initListView.
        teamInfoHeadBinding = TeamInfoHeadBinding.inflate(LayoutInflater.from(this), null, false);
        registerReceiver();
        // group_fold_expand gets a click listener here and again in initListView; both point to
        // this activity's onClick.
        setOnClick(teamInfoHeadBinding.groupFoldExpand, mViewBinding.btnGoToAccount, mViewBinding.btnGoToEvaluate, mViewBinding.btnDeleteGroup, mViewBinding.btnModifyGroupInfo);
        initDrawerLayout();
    }

    private void initData() {
        Intent intent = this.getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        laborGroupId = intent.getStringExtra("laborGroupId");
        classType = intent.getStringExtra("class_type");
        companyId = intent.getStringExtra("company_id");
        // The extra keyed "BOOLEAN" becomes fromTeach, which clears admin and recorder rights,
        // hides the bottom bar and empties the menu.
        fromTeach = intent.getBooleanExtra("BOOLEAN", false);
        // Starts the first group-info request; the UI is filled only when its LiveData answers.
        getGroupInfo();
    }

    /**
     * evaluateAllow and rewardAllow add their rows only when equal to 1. Because of the initView
     * guard, values from later deliveries are ignored.
     */
    protected void initListView(int evaluateAllow, int rewardAllow) {
        if (initView) {
            return;
        }
        initView = true;
        ListView listView = mViewBinding.listView;
        teamInfoHeadBinding.groupFoldExpand.setOnClickListener(this);

        setTextTitle(R.string.group_info);
        mViewBinding.btnDeleteGroup.setVisibility(isAdminOrCreator ? View.VISIBLE : View.GONE);
        mViewBinding.btnModifyGroupInfo.setVisibility(isAdminOrCreator ? View.VISIBLE : View.GONE);
        mViewBinding.layoutBottom.setVisibility(isModifyMode() || fromTeach ? View.GONE : View.VISIBLE);
        mViewBinding.viewLineTemp.setVisibility(isModifyMode() || fromTeach ? View.GONE : View.VISIBLE);
        // The header is added as not selectable, so item clicks report positions shifted by the
        // header count.
        listView.addHeaderView(teamInfoHeadBinding.getRoot(), null, false);
        List<ChatManagerItem> list = getList();
        if (evaluateAllow == 1) {
            list.add(new ChatManagerItem("评价记录", true, true, EVALUATE_RECORD));
        }
        if (rewardAllow == 1) {
            list.add(new ChatManagerItem("奖罚全部记录", true, false, REWARD_PUNISHMENTS_RECORD));
        }
        // In fromTeach mode the menu is replaced with an empty list, so no rows are shown or
        // clickable.
        if (fromTeach) {
            list = new ArrayList<>();
        }

        adapter = new ChatManagerAdapter(this, list, null);
        adapter.setOtherClickListener(new ChatManagerAdapter.OtherClickListener() {
            // Tapping the company row's image clears the company by sending unitId 0 as "0".
            @Override
            public void clickLeftImage(int menuType) {
                if (menuType == CHOOSE_LABOR_COMPANY) {
                    unitId = 0;
                    mViewModel.modifyLaborCompany(getLaborGroupId(), getClassType(), String.valueOf(unitId), proId);
                }
            }
        });
        listView.setAdapter(adapter);
        // The click handler indexes this same list instance that the adapter shows, so positions
        // match as long as rows are not added or removed.
        final List<ChatManagerItem> finalList = list;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Subtracts the header count; with one header, a tap at position 1 maps to menu item
            // 0.
            position -= listView.getHeaderViewsCount();
            ChatManagerItem item = finalList.get(position);
            // Rows whose isClick() is false do nothing when tapped.
            if (!item.isClick()) {
                return;
            }
            switch (item.getMenuType()) {
                case QR_CODE:
                    TeamGroupQrCodeActivity.actionStart(this, groupName, laborGroupId, "laborGroup", laborGroupInfo.getMembers_head_pic(), shareInfo, laborGroupInfo.members_num);
                    break;
                case UPDATE_GROUP_NAME:
                    new DialogGroupOrUpdateGroup(this, laborGroupInfo, groupName -> setItemValue(UPDATE_GROUP_NAME, groupName)).show();
                    break;
                case TAB_FOREMAN:
                    TagTeamLeaderActivity.startAction(this, GroupIdBean.createBundle(this.groupId, "team", proId), getLaborGroupId());
                    break;
                case SET_RECORDER:
                    // Opens the recorder screen with request code 1; its result codes are handled
                    // in onActivityResult.
                    ARouter.getInstance().build("/set/recorder").withString("pro_id", getProId()).withString("group_id", getGroupId()).withString("laborGroupId", getLaborGroupId()).navigation(BaseGroupInfoActivity.this, 1);
                    break;
                case EVALUATE_RECORD:
                    // With no members the evaluation list is not opened and only a notice is
                    // shown.
                    if (memberNum == 0) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), "还没有任何评价内容，请先添加班组成员～", false);
                        return;
                    }
                    ARouter.getInstance().build("/labor/evaluate").withString("pro_id", getProId()).withString("group_id", getGroupId()).withString("laborGroupId", getLaborGroupId()).withBoolean("is_admin_or_creator", isAdminOrCreator).withString("group_name", groupName).navigation(BaseGroupInfoActivity.this, 1);
                    break;
                case REWARD_PUNISHMENTS_RECORD:
                    // Set before the web page opens so onResume re-fetches group info and marks
                    // the result when the user comes back.
                    toRp = true;
                    X5WebViewActivity.actionStart(this, "https://h5.app-host.example/my/bonus?pro_id=" + getProId() + "&group_id=" + getLaborGroupId(), getProId());
                    break;
                case CHOOSE_LABOR_COMPANY:
                    // The drawer is locked closed, so this call is the only way it opens; the
                    // current unitId is passed so the drawer can mark the selected company.
                    mViewBinding.layoutDrawer.openDrawer(Gravity.END);
                    if (null != laborCompanyList) {
                        mViewBinding.layoutDrawerChild.setLaborCompanyList(unitId, laborCompanyList);
                    }
                    break;
            }
        });
    }

    private void initDrawerLayout() {
        // The drawer child reports a pick through selectLaborCompany and asks for the next page
        // through the listener below.
        mViewBinding.layoutDrawerChild.inflateView(mViewBinding.layoutDrawer);
        mViewBinding.layoutDrawerChild.setOnDrawerOperationListener(this);
        mViewBinding.layoutDrawerChild.setListener(view -> {
            loadLaborCompanyList(false);
        });
        // Runs before any page has loaded, while the list is still empty, so more data is allowed
        // at first.
        mViewBinding.layoutDrawerChild.setNotMoreData(laborCompanyList.size() < 20);
        // Locked closed blocks opening by swipe, while openDrawer still works.
        mViewBinding.layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mViewBinding.layoutDrawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Makes the drawer take touches so taps don't reach the list under it.
                drawerView.setEnabled(true);
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
    }

    /**
     * Every refresh path ends here, and the response always goes through the groupInfoLiveData
     * observer.
     */
    protected void getGroupInfo() {
        mViewModel.getGroupInfo(getProId(), getLaborGroupId());
    }

    protected void deleteLaborGroup() {
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, "温馨提示", getString(R.string.delete_group_tips), new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                // With no bills the first confirmation deletes right away; otherwise a second
                // dialog must also be confirmed. Both paths send the same name and unitId.
                if (billNum == 0) {
                    mViewModel.deleteLaborGroup(getProId(), getLaborGroupId(), groupName, unitId);
                } else {
                    new DialogConfirmDeleteAccount(BaseGroupInfoActivity.this, proId, 4, getString(R.string.delete_group_confirm_tips), new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                        @Override
                        public void clickRightBtnCallBack() {
                            mViewModel.deleteLaborGroup(getProId(), getLaborGroupId(), groupName, unitId);
                        }

                        @Override
                        public void clickLeftBtnCallBack() {

                        }
                    }).show();
                }
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setSomeFixedParam0425();
        dialog.setCloseIcon(true);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes toRp once: re-fetch, report result 67, then clear it so later resumes don't
        // repeat.
        if (toRp) {
            getGroupInfo();
            setResult(67);
            toRp = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
        // Clears the statics set by the group-info observer so later screens don't see this group.
        DownloadAccountDataUtil.groupId = null;
        DownloadAccountDataUtil.groupName = null;
        DownloadAccountDataUtil.classType = null;
    }

    /**
     * Passes the current members' uids and phones, comma-joined in list order, e.g. "11,12" and
     * "130,131"; an empty list gives empty strings.
     */
    @Override
    public void add(int type) {
        StringBuilder phones = new StringBuilder();
        StringBuilder uids = new StringBuilder();
        if (null != memberList && memberList.size() > 0) {
            int j = 0;
            for (JgjAddrList bean : memberList) {
                phones.append(j == 0 ? bean.getTelephone() : "," + bean.getTelephone());
                uids.append(j == 0 ? bean.getUid() : "," + bean.getUid());
                j++;
            }
        }
        TeamMemberActivity.startAction(this, GroupIdBean.createBundle(getGroupId(), "team", getProId()), true, getLaborGroupId(), uids.toString(), phones.toString());
    }

    /**
     * Opens member removal for this labor group; the type argument is not used.
     */
    @Override
    public void remove(int type) {
        DeleteTeamMemberActivity.startAction(this, GroupIdBean.createBundle(getGroupId(), "team", getProId()), getLaborGroupId());
    }

    /**
     * Shows the chosen company name in the row before the server answers, then sends the change; a
     * null pick does nothing.
     */
    @Override
    public void selectLaborCompany(UnitListBean item) {
        if (null != item) {
            setItemValue(CHOOSE_LABOR_COMPANY, item.getUnit_name());
            unitId = item.getId();
            mViewModel.modifyLaborCompany(getLaborGroupId(), getClassType(), String.valueOf(item.getId()), proId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_to_account:
                ActionStartUtils.actionStartActForAccount(this, null, getProId(), getGroupId(), isAdminOrCreator, laborGroupInfo);
                break;
            case R.id.btn_go_to_evaluate:
                // Nothing happens until group info has arrived.
                if (null == laborGroupInfo) {
                    return;
                }
                // An empty head-picture list is taken as a team with no members, so the user is
                // sent to add members instead of evaluating.
                if (null == laborGroupInfo.getMembers_head_pic() || laborGroupInfo.getMembers_head_pic().isEmpty()) {
                    DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, null, "该班组还没有任何班组成员，请添加班组成员后，再来评价～", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                        @Override
                        public void clickRightBtnCallBack() {
                            ActionStartUtils.actionStartActForAddAddr(BaseGroupInfoActivity.this, true, getProId(), laborGroupInfo.getGroup_id() + "", "laborGroup", null, true);
                        }

                        @Override
                        public void clickLeftBtnCallBack() {

                        }
                    });
                    dialog.setRightBtnText("去添加成员");
                    dialog.show();
                } else {
                    // The foreman's name and uid are passed only when present and non-empty,
                    // otherwise null.
                    String username = null;
                    if (null != foremanInfo && !TextUtils.isEmpty(foremanInfo.getReal_name())) {
                        username = foremanInfo.getReal_name();
                    }
                    String uid = null;
                    if (null != foremanInfo && !TextUtils.isEmpty(foremanInfo.getUid())) {
                        uid = foremanInfo.getUid();
                    }
                    ARouter.getInstance().build("/addlabor/evaluate").withString("pro_id", getProId()).withString("group_id", laborGroupInfo.getGroup_id() + "").withString("group_name", laborGroupInfo.getGroup_name()).withString("USERNAME", username).withString("uid", uid).navigation(this, 1);
                }
                break;
            case R.id.group_fold_expand:
                // The toggle text is visible only when there are more members than getMaxMember(),
                // so taps have no effect otherwise.
                if (teamInfoHeadBinding.txtImg.getVisibility() == View.VISIBLE) {
                    listExpand = !listExpand;
                    updateMemberAdapterList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Subclasses decide this; it picks the row labels and flags, the member cap (4 or 6), and
     * whether add and delete cells are shown.
     */
    abstract boolean isModifyMode();

    /**
     * Re-applies row flags, the company image state and bottom-bar visibility after isModifyMode()
     * changes, then rebuilds the member grid.
     */
    private void updateListViewModifyStatus() {
        for (ChatManagerItem item : adapter.getList()) {
            if (item.getMenuType() == UPDATE_GROUP_NAME || item.getMenuType() == TAB_FOREMAN || item.getMenuType() == CHOOSE_LABOR_COMPANY) {
                item.setClick(isModifyMode());
                if (item.getMenuType() == CHOOSE_LABOR_COMPANY) {
                    item.setHideRightImage(!isModifyMode() || null == unitInfo || TextUtils.isEmpty(unitInfo.getUnit_name()));
                }
            }
        }
        adapter.notifyDataSetChanged();
        mViewBinding.layoutBottom.setVisibility(isModifyMode() ? View.GONE : View.VISIBLE);
        mViewBinding.viewLineTemp.setVisibility(isModifyMode() ? View.GONE : View.VISIBLE);
        updateMemberAdapterList();
    }

    /**
     * Builds the grid's cells from memberList, using type 0 for members, 1 for add and 2 for
     * delete. In modify mode the cap is 4, so 7 collapsed members show 4 cells with add and delete
     * at positions 4 and 5, six cells in all. Outside modify mode 8 collapsed members show 6 cells
     * and no buttons.
     */
    private void updateMemberAdapterList() {
        foldExpandStatus(memberList.size());
        boolean showExpand = memberList.size() > getMaxMember();
        List<JgjAddrList> list;
        if (!showExpand || listExpand) {
            list = memberList;
        } else {
            // subList is a view over memberList, but it is only read while the adapter data is
            // built.
            list = memberList.subList(0, getMaxMember());
        }
        List<GroupInfoMemberAdapterBean> adapterData = new ArrayList<>();
        for (JgjAddrList bean : list) {
            GroupInfoMemberAdapterBean adapterBean = new GroupInfoMemberAdapterBean();
            adapterBean.setItemType(0);
            adapterBean.setJgjAddrListBean(bean);
            adapterData.add(adapterBean);
        }
        if (isModifyMode()) {
            GroupInfoMemberAdapterBean addMemberBtn = new GroupInfoMemberAdapterBean();
            addMemberBtn.setItemType(1);
            GroupInfoMemberAdapterBean delMemberBtn = new GroupInfoMemberAdapterBean();
            delMemberBtn .setItemType(2);
            if (showExpand) {
                adapterData.add(4, addMemberBtn);
                adapterData.add(5, delMemberBtn);
            } else {
                adapterData.add(addMemberBtn);
                adapterData.add(delMemberBtn);
            }
        }
        memberAdapter.updateListView(adapterData);

    }

    private int getMaxMember() {
        // The 4 leaves room in modify mode for the add and delete cells in the six-column grid.
        return isModifyMode() ? 4 : 6;
    }

    /**
     * Updates every row of the given type, then redraws; a type with no row changes nothing.
     */
    public void setItemValue(int menuType, String value) {
        for (ChatManagerItem item : adapter.getList()) {
            if (item.getMenuType() == menuType) {
                item.setValue(value);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getLaborGroupId() {
        return laborGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getClassType() {
        return classType;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Shows the expand or collapse control only when count exceeds the cap, with its icon and text
     * following listExpand, and writes the plain member count.
     */
    private void foldExpandStatus(int count) {
        if (count > getMaxMember()) {
            teamInfoHeadBinding.txtImg.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(listExpand ? R.drawable.icon_account_people_close : R.drawable.icon_account_people_open);
            // Bounds must be set for setCompoundDrawables to draw the icon.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            teamInfoHeadBinding.txtImg.setCompoundDrawables(null, null, drawable, null);
            teamInfoHeadBinding.txtImg.setText(listExpand ? "收起" : "展开");
        } else {
            teamInfoHeadBinding.txtImg.setVisibility(View.GONE);
        }
        teamInfoHeadBinding.txtMemberSize.setText("共" + count + "人");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code from the finished screen, not on the request code.
        switch (resultCode) {
            case 292:
                getGroupInfo();
                // Refreshes, then opens the evaluation list without a request code, so its result
                // doesn't come back here.
                ARouter.getInstance().build("/labor/evaluate").withString("pro_id", getProId()).withString("group_id", getGroupId()).withBoolean("is_admin_or_creator", isAdminOrCreator).navigation();
                return;
            case 289:
                // 289 expands the member grid and then falls through to the shared refresh below.
                listExpand = true;
            case 1:
            case 4:
            case 9:
            case 290:
                // These results re-fetch group info and pass result code 67 to this screen's
                // caller.
                getGroupInfo();
                setResult(67);
                break;
            default:
                break;
        }
    }

    /** Shows the text in the title bar's title. */
    public void setTextTitle(int resId) {
        TextView title = findViewById(R.id.title);
        if (title != null) {
            title.setText(resId);
        }
    }

    /**
     * Unregisters and nulls the receiver so repeated calls are harmless.
     */
    private void unRegisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Listens only for the "update_labour_verify" action; registerLocal comes from the base class.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_labour_verify");
        receiver = new MessageBroadcast();
        registerLocal(receiver, filter);
    }

    /**
     * Only sets toRp, so the refresh waits for the next onResume instead of running during the
     * broadcast.
     */
    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("update_labour_verify".equals(action)) {
                toRp = true;
            }
        }

    }
}
