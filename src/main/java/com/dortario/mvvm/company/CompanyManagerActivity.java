/*
 * Shows the settings screen for one company, whose id comes from the "group_id" intent extra;
 * without that extra the screen closes at once. Every reload goes through the view model's
 * refreshLiveData: posting true makes its observer fetch the company and its members, then reset
 * the flag to false. EventBus, DataBus, LiveEventBus events and activity results all post to that
 * flag. When company info arrives, the observer stores creator and admin state and then calls
 * initListView, which builds the header, the two footers and the menu adapter only once and later
 * just refreshes row values. Confirmed quit or delete requests go to the view model, and their
 * success observers clear local messages and finish with result 263.
 */
package com.dortario.mvvm.company;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.dortario.account.broadcast.BroadcastUtils;
import com.dortario.activity.ManagerMoreActivity;
import com.dortario.activity.TeamGroupQrCodeActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.ChatManagerAdapter485;
import com.dortario.adapter.MembersManagerAdapter;
import com.dortario.adapter.QuitTeamGroupAdapter;
import com.dortario.adapter.TeamCloudServerAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.ChatManagerItem;
import com.dortario.common.CloudBuyInfo;
import com.dortario.common.GroupMemberInfo;
import com.dortario.common.SingleSelected;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.appserver.DialogBuyAppServer;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.AddMemberListener;
import com.dortario.mvvm.BaseActivityOfViewModelRetrofit;
import com.dortario.mvvm.company.viewmodel.CompanyManagerViewModel;
import com.dortario.mvvm.personmanage.routerutil.PersonManageUtil;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.GlideUtils;
import com.dortario.util.Utils;
import com.dortario.util.common.CompanyAuthInfoUtil;
import com.dortario.util.report.ChooseReportMemberUtil;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ListviewNoTitleBinding;
import com.torlanex.jgj.corporate.databinding.TeamInfoHead1117Binding;
import com.torlanex.jgj.corporate.databinding.TeamManagerBinding;
import com.torlanex.library.base.utils.CameraPops;
import com.torlanex.library.base.utils.StrUtil;
import com.jz.basic.databus.DataBus;
import com.jz.basic.tools.NumberTools;
import com.jz.common.bean.BaseEventBusBean;
import com.jz.common.di.GsonPointKt;
import com.jz.common.manager.CompanyTeamIdManager;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.LogPrintUtils;
import com.jz.common.utils.UserTools;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.Share;
import com.jz.workspace.bean.resp.CompanyInfoBean;
import com.jz.workspace.bean.resp.CompanySummaryResp;
import com.jz.workspace.ui.approval.activity.ApprovalSettingActivity;
import com.jz.workspace.ui.company.activity.RoleManagerActivity;
import com.jz.workspace.ui.company.utils.DepartSelectImgUtils;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;
import com.jz.workspace.ui.companystructure.bean.CompanyUserBean;
import com.jz.workspace.ui.companystructure.dialog.CompanyManageDeleteDialog;
import com.jz.workspace.ui.project.activity.ProjectInfoCategoryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业管理界面
 */
public class CompanyManagerActivity extends BaseActivityOfViewModelRetrofit<TeamManagerBinding, CompanyManagerViewModel> implements AddMemberListener {

    /**
     * Header view of the list: logo, name, verification label, member grid and fold toggle;
     * inflated in initChildViewBind and read by most observers.
     */
    private TeamInfoHead1117Binding mHeadInfoBinding;
    /**
     * Footer that hosts TeamCloudServerAdapter, the data-export and cloud-storage rows.
     */
    private ListviewNoTitleBinding mCurrentServerBinding;
    /**
     * Footer that hosts the single quit or delete row built by getCloseItem.
     */
    private ListviewNoTitleBinding mQuitBinding;
    /**
     * Menu adapter, created on the first initListView call and null before the first company load;
     * the update helpers return early while it is null.
     */
    private ChatManagerAdapter485 adapter;

    private MembersManagerAdapter memberAdapter;
    /**
     * Whether the member grid shows every member or only the first getMaxMember(); toggled by the
     * fold click and forced to true by result code 1.
     */
    private boolean headExpand;
    /**
     * Passed as the enabled flag of each menu row and to both adapters; the company-info observer
     * sets it to false on every load.
     */
    private boolean isCloseTeam;//解散
    /**
     * True when the company role is 2 or 3; together with isMyCreate and the has_qqqxgl flag it
     * decides setCreator on the member adapter.
     */
    private boolean admin;
    /**
     * Set when a logo upload is reported and cleared at the end of the next initListView call.
     */
    private boolean isModifyLogo;
    /**
     * Together with companyId this derives the eid used for every permission check, and it is
     * passed to each screen opened from here.
     */
    private String classType = "company";
    private String companyId;
    private String companyName;
    /**
     * Full member list from the last load, kept so the fold toggle can switch between the whole
     * list and its first slice.
     */
    private List<GroupMemberInfo> memberList;
    /**
     * Member count for the "共N人" summary; 0 when the loaded list is null or empty.
     */
    private int memberNum;
    private Share shareInfo;
    /**
     * Guards the one-time list setup, since calling addHeaderView or addFooterView on every reload
     * would stack duplicate views.
     */
    private boolean initView;
    /**
     * Tag value given to the single quit or delete row.
     */
    public final String QUIT_COMPANY = "1";

    /**
     * Null items are ignored. With memberNum 12 the value becomes "共12人"; with 0 it is blank.
     */
    private void setChatManagerItemValue(ChatManagerItem item) {
        if (item == null) return;
        if (memberNum <= 0) {
            item.setValue("");
        } else {
            item.setValue("共" + memberNum + "人");
        }
    }

    /**
     * Builds the menu rows in a fixed order, each block gated by a permission key checked against
     * the same eid. The last argument of each ChatManagerItem is its menu type, which the click
     * listener's switch dispatches on. The second argument enables the row unless the company is
     * closed. The message-settings row is added without a permission check.
     */
    private List<ChatManagerItem> getItemList(String name, String logo, String authStatus) {
        List<ChatManagerItem> list = new ArrayList<>();
        String eid = CommonCallServiceRepository.getEid(companyId, classType);

        // One permission adds two rows: the name row (type 1) and the logo row (type 21).
        if (WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-basic-info_enter")) {
            ChatManagerItem chatManagerItem = new ChatManagerItem("企业名称", !isCloseTeam, false, 1);
            chatManagerItem.setValue(name);
            list.add(chatManagerItem);
            ChatManagerItem logoItem = new ChatManagerItem("企业logo", !isCloseTeam, false, 21);
            // With a logo URL the row switches to item type 2 and shows the image on the right;
            // otherwise it shows grey placeholder text.
            if (!TextUtils.isEmpty(logo)) {
                logoItem.setItemType(2);
                logoItem.setRightImageUrl(logo);
            } else {
                logoItem.setValue("请设置企业logo");
                logoItem.setValueColor(Color.parseColor("#cccccc"));
            }
            list.add(logoItem);
        }

        if (WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-auth_read")) {
            ChatManagerItem authItem = new ChatManagerItem("企业认证", !isCloseTeam, false, 103);
            authItem.setValue(authStatus);
            list.add(authItem);
        }

        if (WorkspacePermissionUtils.getPermissionForEid(eid, "enterprise-publicity_read")) {
            ChatManagerItem chatManagerItem3 = new ChatManagerItem("企业宣传", !isCloseTeam, false, 104);
            list.add(chatManagerItem3);
        }

        if (WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_add")) {
            ChatManagerItem qrCodeItem = new ChatManagerItem("企业二维码", !isCloseTeam, false, 2);
            list.add(qrCodeItem);
        }

        // Only a manager of a company-type group sees this row, and its value is the current
        // user's real name, or the nickname when the real name is empty. A successful role
        // transfer clears isManager, so the row drops out on the next reload.
        if (mViewModel.isManager && this.classType.equals("company")) {
            ChatManagerItem managerItem = new ChatManagerItem("企业主管理员", !isCloseTeam, false, 107);
            managerItem.setNotNextIconText(true);
            managerItem.setValue(!TextUtils.isEmpty(UclientApplication.getRealName()) ? UclientApplication.getRealName() : UclientApplication.getNickName());
            list.add(managerItem);
        }

        ChatManagerItem messageItem = new ChatManagerItem("消息设置", !isCloseTeam, false, 102);
        list.add(messageItem);
        // The list always holds at least the message row just added, so size() - 1 is a valid
        // index; only that last row gets the background flag.
        list.get(list.size() - 1).setShowBackGround(true);
        return list;
    }

    public static final String ARG_BUSINESS_FEATURE = "arg_business_feature";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared report-member selection and unregisters the EventBus subscriber that
        // initView registered.
        ChooseReportMemberUtil.clearMemberList();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The auth-refresh flag is consumed once: it posts a reload and is cleared, so later
        // resumes do not reload again.
        if (CompanyAuthInfoUtil.isIsNeedRefreshAuthInfo()) {
            mViewModel.refreshLiveData.postValue(true);
            CompanyAuthInfoUtil.setIsNeedRefreshAuthInfo(false);
        }
    }

    @Override
    protected void initView() {
        // Registration lets dealEventBus receive events on the main thread until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mViewBinding.navTitle.setNavbarTitleText(getPageName());
        mViewBinding.navTitle.setOnNavbarLeftClickListener(v -> finish());
        mViewBinding.navTitle.setNavbarRightText("我的权限");
        // The right button opens the user's own permission page through ARouter, passing a bundle
        // with companyId and classType.
        mViewBinding.navTitle.setOnNavbarRightClickListener(v -> {
            ARouter.getInstance()
                    .build("/workspace_impl/role_my_self")
                    .with(GroupIdBean.createBundle(companyId, classType))
                    .navigation(CompanyManagerActivity.this);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean event) {
        if ("replace_company_creator".equals(event.getType())) {
            isReplaceCreator = true;
            mViewModel.refreshLiveData.postValue(true);
        }
        if ("company_member_manage".equals(event.getType())
                || "refresh_company_authority_manage".equals(event.getType())
                || "company_person_manage".equals(event.getType())) {
            mViewModel.refreshLiveData.postValue(true);
        }

        if ("refresh_company_manage_people".equals(event.getType())) {
            mViewModel.refreshLiveData.postValue(true);
        }
    }


    private View getListViewHeadView() {
        return mHeadInfoBinding.getRoot();
    }

    private View getListViewBottomBtnView() {
        // The quit or delete label comes from isMyCreate when this footer is built. That happens
        // on the first company load and again after the creator is replaced.
        mQuitBinding.listView.setAdapter(new QuitTeamGroupAdapter(this, getCloseItem(), new QuitTeamGroupAdapter.QuitTeamClick() {
            @Override
            public void click(SingleSelected item) {
                // quitGroup reads isMyCreate at click time, so the dialog matches the latest load
                // even if the label has not been rebuilt.
                quitGroup();
            }
        }));
        return mQuitBinding.getRoot();
    }

    /**
     * Builds the footer rows from the cached company info. A missing base info, disk-space part or
     * auth part is replaced by an empty bean, so the getters below always have an object to read
     * from.
     */
    private List<CloudBuyInfo> getCloudList(){
        CompanyInfoBean.DiskSpace diskSpace = null ;
        CompanyInfoBean.BaseInfo value = mViewModel.companyInfoBase.getValue();
        if(value!=null&&value.getCloudDiskSpace()!=null){
            diskSpace = value.getCloudDiskSpace();
        }else{
            diskSpace = new CompanyInfoBean.DiskSpace();
        }
        CompanySummaryResp.AuthInfo authInfo = null ;
        if(value!=null&&value.getAuthInfo()!=null){
            authInfo = value.getAuthInfo();
        }else{
            authInfo = new CompanySummaryResp.AuthInfo();
        }

        // The data-export row (type 1) depends on the data-export_enter permission; the cloud row
        // (type 2) is always added.
        boolean show = WorkspacePermissionUtils.getPermissionForEid(CommonCallServiceRepository.getEid(companyId, classType), "data-export_enter");
        List<CloudBuyInfo> list = new ArrayList<>();
        CloudBuyInfo dataOut = new CloudBuyInfo("企业数据导出", 1);
        if (show) {
            list.add(dataOut);
        }
        // The second argument is the used space, computed as total minus free. For total "100" and
        // free "40" it is 100 - 40 = 60. The label shows available and total space formatted by
        // Utils.m2.
        CloudBuyInfo cloudInfo = new CloudBuyInfo(NumberTools.safeParseNumber(diskSpace.getTotalSpace()), NumberTools.safeParseNumber(diskSpace
                .getTotalSpace()) - NumberTools.safeParseNumber(diskSpace.getFreeSpace()), NumberTools.safeParseNumber(diskSpace.getAvailableSpace()),
                NumberTools.safeParseNumber(diskSpace.getUsedSpace()), NumberTools.safeParseNumber(authInfo.getBuyDay()), "企业云盘/相册(可用空间：" + Utils.m2(NumberTools.safeParseNumber(diskSpace.getAvailableSpace())) + "G/共" + Utils.m2(NumberTools.safeParseNumber(diskSpace.getTotalSpace())) + "G）", 2, NumberTools.safeParseNumber(diskSpace.getFreeSpace()));
        list.add(cloudInfo);
        return list;
    }

    private TeamCloudServerAdapter teamCloudServerAdapter;
    /**
     * Called once from initListView, which passes companyName as the tierManagement argument. A
     * successful payment posts a reload; the other two callbacks do nothing.
     */
    private View getListViewBottomCloudInfoView(String tierManagement) {
        teamCloudServerAdapter = new TeamCloudServerAdapter(this,null,companyId,classType,tierManagement,null,companyId,new DialogBuyAppServer.PayBackListener(){
            @Override
            public void paySuccess() {
                mViewModel.refreshLiveData.postValue(true);
            }

            @Override
            public void noNeedPay() {

            }

            @Override
            public void payFail() {

            }
        });
        mCurrentServerBinding.listView.setAdapter(teamCloudServerAdapter);
        return mCurrentServerBinding.getRoot();
    }
    private boolean isReplaceCreator;
    /**
     * On the first call this adds the header and the two footers, creates the menu adapter and
     * installs the click listener. Later calls only replace the adapter's rows with a freshly
     * built list. Both branches then rebuild the quit footer after a creator replacement and clear
     * both one-shot flags.
     */
    private void initListView(String name, String logo, String authStatus) {
        if (!initView) {
            initView = true;
            ListView listView = mViewBinding.listView;
            // Header and footers are added before setAdapter, which older platform versions
            // require, and all three are marked non-selectable.
            listView.addHeaderView(getListViewHeadView(), null, false);
            listView.addFooterView(getListViewBottomCloudInfoView(companyName), null, false);
            listView.addFooterView(getListViewBottomBtnView(), null, false);
            List<ChatManagerItem> itemList = getItemList(name, logo, authStatus);
            adapter = new ChatManagerAdapter485(this, itemList);
            adapter.setClose(isCloseTeam);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener((parent, view, customPosition, id) -> {
                // Click positions count the header. With one header, a click at position 1 maps to
                // adapter index 0.
                int position = customPosition - listView.getHeaderViewsCount();
                ChatManagerItem item = adapter.getList().get(position);
                if (!item.isClick()) return;
                // A closed company shows a notice instead of opening anything.
                if (isCloseTeam) {
                    CommonMethod.makeNoticeShort(getApplicationContext(), "项目组已关闭无法点击", false);
                    return;
                }

                switch (item.getMenuType()) {
                    case 1:
                        ActionStartUtils.actionStartUpdateGroupInfo(this, companyId, classType, companyName, 2);
                        break;

                    case 2:
                        // A relative share URL gets a fixed H5 base address in front of it and is
                        // written back to shareInfo. The startsWith("http") check stops the prefix
                        // from being added twice on later clicks.
                        String url = shareInfo.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (!url.startsWith("http")) {
                                url = "https://h5.company.example/" + url;
                            }
                            shareInfo.setUrl(url);
                        }
                        TeamGroupQrCodeActivity.actionStart(this, companyName, companyId, classType, mViewModel.membersHeadPic, shareInfo, memberNum, mViewModel.logo());
                        break;
                    case 21:
                        // Opens a single-image picker; the chosen path comes back through
                        // onActivityResult with CameraPops.REQUEST_CODE.
                        CameraPops.singleSelector(this, null, true);
                        break;
                    case 102:
                        UserTools.runIfNotGuestOrAlertIfGuest(this, () -> ManagerMoreActivity.startAction(this, 3, companyId, classType));
                        break;
                    case 103://企业认证
                        X5WebViewActivity.actionStart(this, NetWorkRequest.getCompanyInfoH5Url(companyId, companyName));
                        break;
                    case 104://企业宣传
                        CompanyPublicityActivity.startAction(CompanyManagerActivity.this, companyId, classType);

                        break;
                    case 31://成员数
                        CompanyStructureActivity.start(companyId, classType);
                        break;
                    case 32://岗位设置
                        RoleManagerActivity.start(companyId, classType, companyId);
                        break;
                    case 33:// 审批设置
                        ApprovalSettingActivity.start(companyId, classType, companyName, companyId, ApprovalSettingActivity.ENTRY_COMPANY);
                        break;
                    case 105://项目信息类别
                        ProjectInfoCategoryActivity.start(companyId, classType, companyId);
                        break;
                    case 107://企业主管理员
                        // Opens the structure picker in single-select mode under the key this +
                        // "_SINGLE". The DataBus observer registered with the same key in initData
                        // receives the choice and starts the role transfer.
                        CompanyStructureActivity.select(this + "_SINGLE", companyId, "company", CompanyStructureActivity.TYPE_SINGLE, 0, "", false,
                                "选择成员", "");
                        break;

                    default:
                        break;
                }
            });
        } else {
            if (adapter != null) {
                List<ChatManagerItem> itemList = getItemList(name, logo, authStatus);
                adapter.updateList(itemList);
            }
        }

        // The quit footer is rebuilt only for a creator replacement; a logo change needs nothing
        // beyond the row refresh above.
        if (isReplaceCreator || isModifyLogo) {
            if (isReplaceCreator) {
                getListViewBottomBtnView();
            }
            isReplaceCreator = false;
            isModifyLogo = false;
        }
    }

    private boolean isMyCreate;

    private void getGroupInfo() {
        mViewModel.getCompanyListMember(companyId, classType, true);
    }

    @Override
    public void add(int groupId) {
        PersonManageUtil.jumpToAddPerson(this, null,
                GroupIdBean.createBundle(companyId, companyName, classType, companyId), false);
    }

    @Override
    public void remove(int groupId) {
        ActionStartUtils.actionStartDeleteMember(this, companyId, classType, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CameraPops.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<String> imagePath = data.getStringArrayListExtra("select_result");
            // Only a non-empty selection is uploaded; success arrives through getUploadLogoData,
            // which posts a reload.
            if (imagePath != null && imagePath.size() > 0) {
                mViewModel.modifyCompanyLogo(companyId, classType, imagePath);
            }
        }
        switch (resultCode) {
            case 1:
                headExpand = true;
                mViewModel.refreshLiveData.postValue(true);
                break;
            case 50:
                setResult(50, data);
                finish();
                break;
            case 85:
                setResult(85);
                finish();
                break;
            case 86:
                setResult(86);
                finish();
                break;
            case 4:
            case 7:
            case 99:
            case 112:
            case 257:
                mViewModel.refreshLiveData.postValue(true);
                break;
            case 68:
                // Writes the joined POI address onto every row of menu type 7, disables clicks on
                // those rows, and then redraws the list.
                PoiItem pi = data.getParcelableExtra("BEAN");
                if (pi != null) {
                    setItemValue(7, StrUtil.jointPOIAddress(pi));
                    setItemClickState(7, false);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns one row: creators get the delete label and everyone else gets the quit label, both
     * tagged QUIT_COMPANY.
     */
    public List<SingleSelected> getCloseItem() {
        List<SingleSelected> list = new ArrayList<>();
        String remark = isMyCreate ? "删除企业" : "退出企业";
        SingleSelected single = new SingleSelected(remark, false, true, QUIT_COMPANY);
        list.add(single);

        return list;
    }

    /**
     * Both branches show a confirm dialog whose right button sends the request, while the left
     * button does nothing. runIfNotGuestOrAlertIfGuest shows an alert to guests instead of sending
     * it. The outcome arrives through the delete or quit observers in subscribeObserver.
     */
    private void quitGroup() {
        if (isMyCreate) {
            DialogLeftRightBtnConfirm restartDialog =
                    new DialogLeftRightBtnConfirm(this, "温馨提示",
                            " 删除企业后，企业及企业下所有项目数据不能找回，确定删除吗？",
                            new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                                @Override
                                public void clickRightBtnCallBack() {
                                    UserTools.runIfNotGuestOrAlertIfGuest(CompanyManagerActivity.this, () -> {
                                        mViewModel.requestDeleteCompany(companyId, classType);
                                    });


                                }

                                @Override
                                public void clickLeftBtnCallBack() {

                                }

                            });
            restartDialog.show();
        } else {
            DialogLeftRightBtnConfirm restartDialog =
                    new DialogLeftRightBtnConfirm(CompanyManagerActivity.this, "温馨提示",
                            " 退出企业后将同时退出企业了下所有的项目，确定退出吗？",
                            new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                                @Override
                                public void clickRightBtnCallBack() {
                                    UserTools.runIfNotGuestOrAlertIfGuest(CompanyManagerActivity.this, () -> {
                                        mViewModel.requestQuitCompany(companyId, classType);
                                    });

                                }

                                @Override
                                public void clickLeftBtnCallBack() {

                                }

                            });
            restartDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.group_fold_expand) {
            // The toggle works only when the grid exists, holds more than getMaxMember() members,
            // and the toggle label is visible; foldExpandStatus shows that label under the same
            // size condition.
            if (memberAdapter != null && memberList != null && memberList.size() > getMaxMember()
                    && mHeadInfoBinding.txtImg.getVisibility() == View.VISIBLE) {
                headExpand = !headExpand;
                int size = memberList.size();
                foldExpandStatus(size);
                // The list is only folded when it holds more than getMaxMember() members, which
                // keeps subList(0, max) within bounds.
                memberAdapter.updateListView(headExpand ? memberList : memberList.subList(0, getMaxMember()));
            }
        }
    }

    /**
     * Returns how many members the folded grid shows: 3, plus one for each missing add or delete
     * permission. Both permissions give 3, one missing gives 4, and neither gives 5.
     */
    private int getMaxMember() {
        String eid = CommonCallServiceRepository.getEid(companyId, classType);
        boolean add = WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_add");
        boolean delete = WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_delete");

        int max = 3;

        if (!add) {//无新增权限
            max++;
        }

        if (!delete) {//无删除权限
            max++;
        }

        return max;
    }

    private void foldExpandStatus(int size) {
        int maxMember = getMaxMember();
        if (size > maxMember) {
            mHeadInfoBinding.txtImg.setVisibility(View.VISIBLE);
            // The drawable gets bounds first because setCompoundDrawables, unlike its
            // intrinsic-bounds variant, draws with whatever bounds are already set.
            Drawable drawable = ContextCompat.getDrawable(this, headExpand ? com.jz.common.R.drawable.common_ic_up_arrow_999 : com.jz.common.R.drawable.common_ic_down_arrow_999);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            mHeadInfoBinding.txtImg.setCompoundDrawables(null, null, drawable, null);
            mHeadInfoBinding.txtImg.setText(headExpand ? "收起" : "展开");
        } else {
            mHeadInfoBinding.txtImg.setVisibility(View.GONE);
        }
        // The member-list observer overwrites this text afterwards through the str_formate
        // resource.
        mHeadInfoBinding.txtMemberSize.setText("共" + size + "人");
    }

    @Override
    protected void setViewOnClick() {
        setOnClick(mHeadInfoBinding.groupFoldExpand);
    }

    @Override
    protected void subscribeObserver() {
        // Null and false are ignored, and posting false afterwards resets the flag. Because
        // LiveData delivers only the latest posted value, several posts of true before dispatch
        // lead to a single reload.
        mViewModel.refreshLiveData.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                getGroupInfo();
                mViewModel.refreshLiveData.postValue(false);
            }
        });

        DataBus.instance().with("company_structure_delete_member").observeIn(CompanyManagerActivity.this, (Object user) -> {
            mViewModel.refreshLiveData.postValue(true);
        });

        // Only permission changes for this company's eid matter. upPermission runs right away on
        // the cached permissions, and the reload follows.
        DataBus.instance().with("WORK_SPACE_PERMISSIONS_CHANGE_EID").observeIn(CompanyManagerActivity.this, (Object user) -> {
            if (!Objects.equals(user, CommonCallServiceRepository.getEid(companyId, classType))) {
                return;
            }
            LogPrintUtils.e("权限变化-企业基础信息,刷新");
            mViewModel.refreshLiveData.postValue(true);
            upPermission();
        });

        // After a delete, local messages for the company and for each team id listed by
        // CompanyTeamIdManager are removed before the activity finishes with result 263.
        mViewModel.getDeleteCompanyData().observe(this, aBoolean -> {
            if (aBoolean) {
                CommonMethod.makeNoticeShort(getApplicationContext(), "删除成功", true);

                DBMsgUtil.getInstance().deleteMessage(this, companyId, classType);

                List<String> companyTeam = CompanyTeamIdManager.getCompanyTeam(companyId,false);
                if (companyTeam != null && !companyTeam.isEmpty()) {
                    for (String teamId : companyTeam) {
                        DBMsgUtil.getInstance().deleteMessage(this, teamId, "team");
                    }
                }
            setResult(263);
            finish();
            }
        });
        // Shows the project names returned in the error fields. The value is then set back to
        // null, so any later re-delivery hits the null check and does not show the dialog again.
        mViewModel.errorLiveData.observe(this, result -> {
            if (result == null) return;
            CompanyManageDeleteDialog dialog = new CompanyManageDeleteDialog.Builder<>(() -> new CompanyManageDeleteDialog(CompanyManagerActivity.this))
                    .setContentText(Html.fromHtml("在以下项目担任项目经理，请更换项目经理后再操作："))
                    .setContentList(result.getErrorFields())
                    .setBottomBtText("知道了")
                    .setTitleText("温馨提示")
                    .setOnDialogViewClickListener((popup, view) -> popup.dismissPopup())
                    .build();
            dialog.show();
            mViewModel.errorLiveData.setValue(null);
        });
        mViewModel.getQuitCompanyData().observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                CommonMethod.makeNoticeShort(getApplicationContext(), "退出成功", true);

                DBMsgUtil.getInstance().deleteMessage(this, companyId, classType);

                List<String> companyTeam = CompanyTeamIdManager.getCompanyTeam(companyId,false);
                if (companyTeam != null && !companyTeam.isEmpty()) {
                    for (String teamId : companyTeam) {
                        DBMsgUtil.getInstance().deleteMessage(this, teamId, "team");
                    }
                }
                setResult(263);
                finish();
            }
        });
        // A null company closes the screen. The field order matters: isMyCreate and companyName
        // must be set before initListView, because the quit footer label and the cloud footer read
        // them. After the first initListView the adapter is non-null, which the final
        // notifyDataSetChanged relies on.
        mViewModel.companyInfoBase.observe(this, baseInfo -> {
            if (baseInfo == null) {
                finish();
                return;
            }
            BroadcastUtils.sendRefreshChatBroaderCast();
            // Compares the current uid with the creator's uid as strings; a missing creator counts
            // as not mine.
            isMyCreate = baseInfo.getCreatorUserInfo() != null && TextUtils.equals(UclientApplication.getUid(), String.valueOf(baseInfo.getCreatorUserInfo().getUid()));
            isCloseTeam = false;
            admin = baseInfo.getRole() != null && (baseInfo.getRole() == 2 || baseInfo.getRole() == 3);
            shareInfo = baseInfo.getShareInfo();
            companyName = baseInfo.getName();

            // Auth status 2 shows as verified; any other value, or null, shows as unverified.
            mHeadInfoBinding.txtVerifyStatus.setText(baseInfo.getAuth_status() != null && baseInfo.getAuth_status() == 2 ? "已认证" : "未认证");
            mHeadInfoBinding.txtVerifyStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(baseInfo.getLogo())) {
                mHeadInfoBinding.avAvatar.setVisibility(View.GONE);
                mHeadInfoBinding.imgDefaultGrouphead.setVisibility(View.VISIBLE);
                GlideUtils.loadGlideJgjNetUrlForImage(this, baseInfo.getLogo(), mHeadInfoBinding.imgDefaultGrouphead);
            } else {
                mHeadInfoBinding.avAvatar.setVisibility(View.GONE);
                mHeadInfoBinding.imgDefaultGrouphead.setVisibility(View.VISIBLE);
                GlideUtils.loadGlideJgjLocalUrlForImage(this, com.jz.common.R.drawable.common_no_company_logo, mHeadInfoBinding.imgDefaultGrouphead);
            }
            mHeadInfoBinding.proName.setText(baseInfo.getName());
            initListView(baseInfo.getName(), baseInfo.getLogo(), mViewModel.authStatusText());
            upListViewValue();
            upCloudValue();
            upManagerNum();
            upPermission();
            adapter.notifyDataSetChanged();
        });
        mViewModel.getUserListData().observe(this, groupMemberInfoList -> {
            // Records the count and, for a non-empty list, updates the fold toggle and slices the
            // grid to getMaxMember() unless it is expanded. The adapter is created once; later
            // loads refresh its permission flags and list. upManagerNum then pushes the new count
            // into the menu.
            this.memberNum = groupMemberInfoList != null && !groupMemberInfoList.isEmpty() ? groupMemberInfoList.size(): 0;
            String eid = CommonCallServiceRepository.getEid(companyId, classType);
            boolean add = WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_add");
            boolean delete = WorkspacePermissionUtils.getPermissionForEid(eid, "organization-structure_delete");

            memberList = groupMemberInfoList;
            if (groupMemberInfoList != null && groupMemberInfoList.size() > 0) {
                int maxMember = getMaxMember();
                boolean unFold = groupMemberInfoList.size() > maxMember;
                foldExpandStatus(groupMemberInfoList.size());
                if (memberAdapter == null) {
                    // The business-feature extra defaults to true and then gives feature 2; false
                    // gives 0.
                    int feature = getIntent().getBooleanExtra(ARG_BUSINESS_FEATURE, true) ? 2 : 0;
                    memberAdapter = new MembersManagerAdapter(this
                            , unFold && !headExpand ? groupMemberInfoList.subList(0, maxMember) : groupMemberInfoList, companyId, classType, this, false, feature);
                    memberAdapter.setCreator(isMyCreate || admin || GlobalVariable.getCurrentInfo().getHas_qqqxgl() == 1);
                    memberAdapter.setShowAdd(add);
                    memberAdapter.setShowDelete(delete);
                    memberAdapter.setClose(isCloseTeam);
                    memberAdapter.setVersion1117(true);
                    mHeadInfoBinding.memberGrid.setAdapter(memberAdapter);
                } else {
                    memberAdapter.setCreator(isMyCreate || admin || GlobalVariable.getCurrentInfo().getHas_qqqxgl() == 1);
                    memberAdapter.setShowAdd(add);
                    memberAdapter.setShowDelete(delete);
                    memberAdapter.updateListView(unFold && !headExpand ? groupMemberInfoList.subList(0, maxMember) : groupMemberInfoList);
                }
                mHeadInfoBinding.txtMemberSize.setText(String.format(getString(R.string.str_formate), "共" + groupMemberInfoList.size() + "人"));
            }
            upManagerNum();
        });
        // Shows the member-limit text that DepartSelectImgUtils builds from the loaded auth info.
        mViewModel.authInfoLD.observe(this, customerMemberBean -> {

            CharSequence tempStr = DepartSelectImgUtils.getShowMemberLimitStringColor(customerMemberBean);
            mHeadInfoBinding.tvMemberLimit.setVisibility(View.VISIBLE);
            mHeadInfoBinding.tvMemberLimit.setText(tempStr);
        });
        mViewModel.getUploadLogoData().observe(this, o -> {
            // Sets isModifyLogo so the next initListView clears it along with the reload.
            isModifyLogo = true;
            mViewModel.refreshLiveData.postValue(true);
        });

        mViewModel.transfersRoleLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                // Clearing isManager before the reload drops the main-administrator row from the
                // rebuilt menu.
                mViewModel.isManager = false;
                mViewModel.refreshLiveData.postValue(true);
            }
        });

        DataBus.instance().with("company_structure_delete_member").observeIn(this, (Object obj) -> {
            LogPrintUtils.e("移除成员刷新");

            mViewModel.refreshLiveData.postValue(true);
        });
        DataBus.instance().with("company_structure_add_or_edit_member").observeIn(this, (Object obj) -> {
            LogPrintUtils.e("添加成员刷新");

            mViewModel.refreshLiveData.postValue(true);
        });
    }

    @Override
    protected void initChildViewBind() {
        // Inflated with the list view as parent so layout params match it, but not attached,
        // because initListView adds them as header and footers.
        mHeadInfoBinding = TeamInfoHead1117Binding.inflate(LayoutInflater.from(this), mViewBinding.listView, false);
        mQuitBinding = ListviewNoTitleBinding.inflate(LayoutInflater.from(this), mViewBinding.listView, false);
        mCurrentServerBinding = ListviewNoTitleBinding.inflate(LayoutInflater.from(this), mViewBinding.listView, false);

    }

    @Override
    protected void initData() {
        // Without a group id there is nothing to load, so the screen closes before any observer is
        // registered.
        final String groupId = getIntent().getStringExtra("group_id");
        if (TextUtils.isEmpty(groupId)) {
            finish();
            return;
        }
        companyId = groupId;

        LiveEventBus.get("event_pay_result").observe(this, result -> {
            // Either payment success string posts a reload; other results are ignored.
            if ("ACTION_MESSAGE_WXPAY_SUCCESS".equals(result) || "ACTION_MESSAGE_ALIPAY_SUCCESS".equals(result)) {
                mViewModel.refreshLiveData.postValue(true);
            }
        });
        LiveEventBus.get("CHANGE_COMPANY_LOGO").observe(this, result -> {
            mViewModel.refreshLiveData.postValue(true);
        });

        // 选择的新企业主管理员
        DataBus.instance().with(this + "_SINGLE").observeIn(this, (Object obj) -> {
            // Parses the picker's JSON into CompanyUserBean items with Gson and transfers the
            // main-administrator role from the current uid to the first selected user; an empty
            // selection does nothing.
            java.lang.reflect.Type type = new TypeToken<List<CompanyUserBean>>() {
            }.getType();
            List<CompanyUserBean> userList = GsonPointKt.getGson().fromJson(obj.toString(), type);
            if (userList != null && userList.size() > 0) {
                mViewModel.transfersRole(groupId, classType, Long.valueOf(UclientApplication.getUid()), userList.get(0).getId());
            }
        });

        // Triggers the first load; the refresh observer turns it into getGroupInfo.
        mViewModel.refreshLiveData.postValue(true);
    }

    /**
     * The cloud footer adapter exists only after the first initListView, so earlier calls do
     * nothing.
     */
    private void upCloudValue() {
        if (teamCloudServerAdapter != null) {
            teamCloudServerAdapter.setList(getCloudList());
        }
    }

    /**
     * Copies the cached company name into the name row (type 1), or an empty string when no info
     * is cached.
     */
    private void upListViewValue() {
        if (adapter == null) return;
        CompanyInfoBean.BaseInfo bean = mViewModel.companyInfoBase.getValue();

        List<ChatManagerItem> list = adapter.getList();
        for (ChatManagerItem entity : list) {
            if (entity.getMenuType() == 1) {
                entity.setValue(bean == null ? "" : bean.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the administrator name on type-107 rows and the member count on a type-31 row if
     * one exists.
     */
    private void upManagerNum() {
        if (adapter == null) return;
        List<ChatManagerItem> list = adapter.getList();
        for (ChatManagerItem entity : list) {
            if (entity.getMenuType() == 107) {
                entity.setValue(!TextUtils.isEmpty(UclientApplication.getRealName()) ? UclientApplication.getRealName() : UclientApplication.getNickName());
            }
        }
        ChatManagerItem chatManagerItem = adapter.getItemForMenuType(31);
        if (chatManagerItem != null) {
            setChatManagerItemValue(chatManagerItem);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * A single view-model check decides whether the fold toggle, the member grid and the header
     * divider are shown.
     */
    private void upPermission() {
        boolean b = mViewModel.userShowP(companyId, classType);//是否展示成员头像
        if (mHeadInfoBinding != null) {
            mHeadInfoBinding.groupFoldExpand.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        if (mHeadInfoBinding != null) {
            mHeadInfoBinding.memberGrid.setVisibility(b ? View.VISIBLE : View.GONE);
        }
        if (mHeadInfoBinding != null) {
            mHeadInfoBinding.viewLineHead.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Applies to every row of the given type. It needs a non-null adapter and leaves
     * notifyDataSetChanged to the caller.
     */
    public void setItemClickState(int menuType, boolean isClick) {
        for (ChatManagerItem item : adapter.getList()) {
            if (item.getMenuType() == menuType) {
                item.setClick(isClick);
            }
        }
    }

    /**
     * Same matching as setItemClickState; the caller redraws the list.
     */
    public void setItemValue(int menuType, String value) {
        for (ChatManagerItem item : adapter.getList()) {
            if (item.getMenuType() == menuType) {
                item.setValue(value);
            }
        }
    }

    /**
     * A null intent or a true or missing business-feature extra gives the settings title; false
     * gives the chat-info title.
     */
    private String getPageName() {
        Intent intent = getIntent();
        if (intent == null) {
            return "企业设置";
        }

        boolean businessFeature = intent.getBooleanExtra(ARG_BUSINESS_FEATURE, true);
        if (businessFeature) {
            return "企业设置";
        }
        return "聊天信息";
    }

}
