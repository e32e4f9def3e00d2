/*
 * Shows the info screen for one labor group. It loads the group's details from the server and
 * fills a header with the name, member count, avatars and the number of unverified members. It
 * also fills a foldable member grid and a menu list whose entries depend on the user's admin
 * rights. onCreate reads the ids from the intent, requests the group info and registers a local
 * receiver. The first successful response builds the menu once through initListView, because
 * rights are known only then. Later refreshes rerun getGroupInfo, triggered by onActivityResult
 * codes or by onResume when toRp was set, and many changes report result code 67 to the caller.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.JgjAddrListMembersManagerAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.TeamGroupQrCodeActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.ChatManagerAdapter;
import com.dortario.common.ChatManagerItem;
import com.dortario.common.ChatUserInfo;
import com.dortario.common.GroupManagerNew;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.dialog.DialogGroupOrUpdateGroup;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.AddMemberListener;
import com.dortario.listener.HttpRequestListener;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.GroupInfoBinding;
import com.torlanex.jgj.corporate.databinding.TeamInfoHeadBinding;
import com.jz.workspace.bean.Share;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Route(path = "/labor/group/info")
public class GroupInfoActivity extends BaseActivity implements View.OnClickListener, AddMemberListener {
    /**
     * Menu type ids stored on each ChatManagerItem; the same values are matched by the item click
     * switch and by the value refresh loop in getGroupInfo, so they must stay distinct.
     */
    private static final int QR_CODE = 0;
    private static final int UPDATE_GROUP_NAME = 1;
    private static final int TAB_FOREMAN = 2; //标记班组长
    private static final int SET_RECORDER = 3;
    private static final int EVALUATE_RECORD = 4; //评价记录
    private static final int REWARD_PUNISHMENTS_RECORD = 5; //奖罚全部记录
    private static final int CHOOSE_LABOR_COMPANY = 6; //选择劳务公司
    private String proId;//项目id
    private String groupId;
    private String laborGroupId;//班组id
    /**
     * Set from the server's is_admin flag on every response, but forced to false when fromTeach is
     * set.
     */
    private boolean isAdminOrCreater;//是否为管理员或创建者
    /**
     * Set before opening the reward page or by the broadcast receiver; onResume consumes it by
     * refreshing once and clearing it.
     */
    private boolean toRp;//返回页面时是否刷新
    /**
     * Set from the server's is_recorder flag, forced false when fromTeach is set; it only controls
     * the account button.
     */
    private boolean isRecorder;//记工员
    private boolean fromTeach;//来自教程的跳转
    private ChatUserInfo foremanInfo;//班组长
    private ChatManagerAdapter adapter;
    private JgjAddrListMembersManagerAdapter memberAdapter;
    /**
     * listExpand decides whether the member grid shows every member or only the first
     * getMaxMember(); initView makes initListView run only once.
     */
    private boolean listExpand, initView;
    private GroupInfoBinding viewBinding;
    TeamInfoHeadBinding teamInfoHeadBinding;
    private String groupName;
    /**
     * Member count from the latest response; the evaluation menu item checks it, and the rename
     * callback uses it in the header text.
     */
    int memberNum;
    /**
     * Full member list from the latest response, with the group leader moved to the front; the
     * fold toggle shows either all of it or a prefix of it.
     */
    private List<JgjAddrList> memberList;
    LaborGroupInfo laborGroupInfo;
    private UnitListBean unitInfo;
    /**
     * Bill count from the group info, passed to the delete request.
     */
    private int billNum;
    private Share shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = GroupInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        // initData must run first because the request built in getGroupInfo reads the ids it
        // loads.
        initData();
        getGroupInfo();
        registerReceiver();
    }

    private void initListView() {
        // getGroupInfo calls this on every success, so the flag keeps the header view and the menu
        // from being added again.
        if (initView) return;
        initView = true;
        ListView listView = viewBinding.listView;
        teamInfoHeadBinding = TeamInfoHeadBinding.inflate(getLayoutInflater());
        teamInfoHeadBinding.groupFoldExpand.setOnClickListener(this);
        viewBinding.btnGoToAccount.setOnClickListener(this);
        viewBinding.btnGoToEvaluate.setOnClickListener(this);
        findViewById(com.torlanex.workerimpl.R.id.right_title).setOnClickListener(this);
        // The right title view's id is handled in onClick as deleting the group, so only admins or
        // creators get that text.
        if (isAdminOrCreater) {
            setTextTitleAndRight(R.string.group_info, R.string.delete_labor_group);
        } else {
            setTextTitle(R.string.group_info);
        }
        viewBinding.btnGoToAccount.setVisibility(isRecorder || isAdminOrCreater ? View.VISIBLE : View.GONE);
        // A tutorial launch hides the bottom bar and, below, gets an empty menu.
        viewBinding.layoutBottom.setVisibility(!fromTeach ? View.VISIBLE : View.GONE);
        listView.addHeaderView(teamInfoHeadBinding.getRoot(), null, false);
        // The listener below captures this same list instance, so later in-place value updates and
        // click lookups refer to the same items.
        List<ChatManagerItem> list = fromTeach ? new ArrayList<>() : getList();
        listView.setAdapter(adapter = new ChatManagerAdapter(this, list, null));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The header view takes the first positions, so its count is subtracted; with one
            // header, a tap at position 1 maps to index 0, the QR code item.
            int pos = position - listView.getHeaderViewsCount();
            ChatManagerItem mChatManagerItem = list.get(pos);
            // Items built with the click flag off are ignored here.
            if (!mChatManagerItem.isClick()) return;//不可点击时处理
            switch (mChatManagerItem.getMenuType()) {
                case QR_CODE:
                    TeamGroupQrCodeActivity.actionStart(this, groupName, laborGroupId, "laborGroup", laborGroupInfo.getMembers_head_pic(), shareInfo, laborGroupInfo.members_num);
                    break;
                case UPDATE_GROUP_NAME:
                    // On success with a non-empty name, the dialog result updates the menu value,
                    // the cached group info, the header text with the current member count, and
                    // the result code.
                    new DialogGroupOrUpdateGroup(this, laborGroupInfo, new HttpRequestListener<LaborGroupInfo>() {
                        @Override
                        public void httpSuccess(LaborGroupInfo bean) {
                            if (bean == null) return;
                            if (!TextUtils.isEmpty(bean.getGroup_name())) {
                                setItemValue(UPDATE_GROUP_NAME, bean.getGroup_name());
                                laborGroupInfo.setGroup_name(bean.getGroup_name());
                                teamInfoHeadBinding.proName.setText(String.format(GroupInfoActivity.this.getString(R.string.str_formate), bean.getGroup_name() + "(" + memberNum + ")"));
                                setResult(67);
                            }
                        }

                        @Override
                        public void httpFail() {

                        }
                    }).show();
                    break;
                case TAB_FOREMAN:
                    // Opens with request code 1; onActivityResult switches only on the result
                    // code, so the refresh depends on what the opened page returns.
                    ARouter.getInstance().build("/tag/foreman")
                            .withString("pro_id", getProId())
                            .withString("laborGroupId", getLaborGroupId())
                            .navigation(this, 1);
                    break;
                case SET_RECORDER:
                    ARouter.getInstance().build("/set/recorder")
                            .withString("pro_id", getProId())
                            .withString("group_id", getGroupId())
                            .withString("laborGroupId", getLaborGroupId())
                            .navigation(this, 1);
                    break;
                case EVALUATE_RECORD:
                    // With no members there is nothing to evaluate, so a notice is shown and no
                    // page is opened.
                    if (memberNum == 0) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), "还没有任何评价内容，请先添加班组成员～", false);
                        return;
                    }
                    ARouter.getInstance().build("/labor/evaluate")
                            .withString("pro_id", getProId())
                            .withString("group_id", getGroupId())
                            .withString("laborGroupId", getLaborGroupId())
                            .withBoolean("is_admin_or_creator", isAdminOrCreater)
                            .withString("group_name", groupName)
                            .navigation(this, 1);
                    break;
                case REWARD_PUNISHMENTS_RECORD:
                    // The web page reports nothing back, so the flag makes onResume refresh the
                    // counts when the user returns.
                    toRp = true;
                    X5WebViewActivity.actionStart(this, "https://h5.example/my/bonus?pro_id="
                            + getProId() + "&group_id=" + getLaborGroupId(),getProId());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after toRp is set: refetch, report result 67, then clear the
        // flag so later resumes do not refetch.
        if (toRp) {
            getGroupInfo();
            setResult(67);
            toRp = false;
        }
    }

    /**
     * Posts the project id and labor group id to the group info endpoint. On success it updates
     * all cached state and views; on failure nothing changes.
     */
    private void getGroupInfo() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        params.addBodyParameter("pro_id", getProId());
        params.addBodyParameter("group_id", getLaborGroupId());
        params.addBodyParameter("class_type", "laborGroup");
        CommonHttpRequest.commonRequest(GroupInfoActivity.this, "https://napi.example/jgb/get-labor-group-info", GroupManagerNew.class, false, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        GroupManagerNew mGroupManager = (GroupManagerNew) result;
                        LaborGroupInfo mLaborGroupInfo = mGroupManager.getGroup_info();
                        shareInfo = mGroupManager.getShare_info();
                        // Rights are recomputed on every response, but the menu built by
                        // initListView keeps the set chosen on the first response.
                        isAdminOrCreater = !fromTeach && mGroupManager.getIs_admin() == 1;
                        isRecorder = !fromTeach && mGroupManager.getIs_recorder() == 1;
                        foremanInfo = mGroupManager.getForeman_user_info();
                        unitInfo = mLaborGroupInfo != null ? mLaborGroupInfo.getUnit_info() : null;
                        List<JgjAddrList> mMemberList = mGroupManager.getGroup_member_list();
                        // Called here rather than in onCreate because getList and the title need
                        // isAdminOrCreater, which is only known now.
                        initListView();
                        // Treats a null or empty member list as zero members.
                        int memberCount = mMemberList != null && !mMemberList.isEmpty() ? mMemberList.size() : 0;
                        int noVerify = 0;
                        // Counts members whose is_verify is 0 and overwrites members_num with the
                        // list size; for example 7 members with 2 unverified give noVerify 2.
                        if (mMemberList != null && mMemberList.size() > 0) {
                            if (mLaborGroupInfo != null) {
                                mLaborGroupInfo.setMembers_num(mMemberList.size());
                            }
                            for (JgjAddrList addrList : mMemberList) {
                                if (addrList.getIs_verify() == 0) {
                                    noVerify++;
                                }
                            }
                        }
                        memberNum = memberCount;
                        if (mLaborGroupInfo != null) {
                            teamInfoHeadBinding.proName.setText(String.format(GroupInfoActivity.this.getString(R.string.str_formate), mLaborGroupInfo.getGroup_name() + "(" + memberCount + ")"));
                            if (mLaborGroupInfo.getMembers_head_pic() != null && !mLaborGroupInfo.getMembers_head_pic().isEmpty()) {
                                teamInfoHeadBinding.teamHeads.setImagesData(mLaborGroupInfo.getMembers_head_pic());
                                teamInfoHeadBinding.teamHeads.setVisibility(View.VISIBLE);
                                teamInfoHeadBinding.imgDefaultGrouphead.setVisibility(View.GONE);
                            } else {
                                teamInfoHeadBinding.teamHeads.setVisibility(View.GONE);
                                teamInfoHeadBinding.imgDefaultGrouphead.setVisibility(View.VISIBLE);
                            }
                            groupName = mLaborGroupInfo.getGroup_name();
                            billNum = mLaborGroupInfo.getBill_num();
                            // The unverified label is shown only when at least one member is
                            // unverified.
                            if (noVerify == 0) {
                                teamInfoHeadBinding.txtNoVerifyCount.setVisibility(View.GONE);
                            } else {
                                teamInfoHeadBinding.txtNoVerifyCount.setVisibility(View.VISIBLE);
                                teamInfoHeadBinding.txtNoVerifyCount.setText(String.format(GroupInfoActivity.this.getString(R.string.str_formate), "有" + noVerify + "名工人未上传身份证"));
                            }
                        }
                        JgjAddrList groupLeader = null;
                        // Moves the first member with group_user 1 to index 0; for example [A, B,
                        // L, C] becomes [L, A, B, C]. The loop breaks right after changing the
                        // list so the for-each iterator is not used on the modified list.
                        if (mMemberList != null && !mMemberList.isEmpty()) {
                            int i = 0;
                            for (JgjAddrList bean : mMemberList) {
                                if (bean.getGroup_user() == 1) {
                                    groupLeader = bean;
                                    mMemberList.remove(i);
                                    mMemberList.add(0, bean);
                                    break;
                                }
                                i++;
                            }
                        }
                        laborGroupInfo = mLaborGroupInfo;
                        // Joins the recorder names with commas, with no comma before the first;
                        // for example two recorders give "Li,Wang", and none give an empty string.
                        StringBuilder recorderName = new StringBuilder();
                        if (mGroupManager.getGroup_recorder_list() != null && !mGroupManager.getGroup_recorder_list().isEmpty()) {
                            int j = 0;
                            for (JgjAddrList bean : mGroupManager.getGroup_recorder_list()) {
                                recorderName.append(j == 0 ? bean.getReal_name() : "," + bean.getReal_name());
                                j++;
                            }
                        }
                        if (adapter != null) {
                            // Updates values on the existing menu items in place;
                            // notifyDataSetChanged at the end redraws them.
                            for (ChatManagerItem item : adapter.getList()) {
                                switch (item.getMenuType()) {
                                    case GroupInfoActivity.UPDATE_GROUP_NAME:
                                        if (mLaborGroupInfo != null) {
                                            item.setValue(mLaborGroupInfo.getGroup_name());
                                        }
                                        break;
                                    case GroupInfoActivity.TAB_FOREMAN:
                                        // With no member marked as leader the value is set to
                                        // null.
                                        item.setValue(groupLeader != null ? groupLeader.getReal_name() : null);
                                        break;
                                    case GroupInfoActivity.SET_RECORDER:
                                        item.setValue(recorderName.toString());
                                        break;
                                    case GroupInfoActivity.EVALUATE_RECORD:
                                        // A zero count clears the value instead of showing "0".
                                        if (mGroupManager.getEvaluate_count() > 0) {
                                            item.setValue(mGroupManager.getEvaluate_count() + "条");
                                        } else {
                                            item.setValue("");
                                        }
                                        break;
                                    case GroupInfoActivity.REWARD_PUNISHMENTS_RECORD:
                                        if (mGroupManager.getReward_count() > 0) {
                                            item.setValue(mGroupManager.getReward_count() + "条");
                                        } else {
                                            item.setValue("");
                                        }
                                        break;
                                    case GroupInfoActivity.CHOOSE_LABOR_COMPANY:

                                        // Only a non-empty unit name replaces the value, so an
                                        // earlier name stays when the new response has none.
                                        if (unitInfo != null && !TextUtils.isEmpty(unitInfo.getUnit_name())) {
                                            item.setValue(mLaborGroupInfo.getUnit_info().getUnit_name());
                                        }
                                        break;
                                }
                            }
                        }
                        memberList = mMemberList;
                        List<JgjAddrList> list = new ArrayList<>();
                        // Collapsed view shows at most getMaxMember() members; for example an
                        // admin with 8 members sees 5 until expanded, while 5 or fewer always show
                        // in full.
                        if (mMemberList != null && mMemberList.size() > 0) {
                            int mNum = getMaxMember();
                            boolean isExpand = mMemberList.size() > mNum;
                            foldExpandStatus(mMemberList.size());
                            list = (!isExpand || listExpand) ? mMemberList : mMemberList.subList(0, mNum);
                            teamInfoHeadBinding.groupFoldExpand.setVisibility(View.VISIBLE);
                        } else {
                            teamInfoHeadBinding.groupFoldExpand.setVisibility(View.GONE);
                        }
                        // The adapter is created once; later responses only swap its list, so
                        // setCreator keeps the value from the first response.
                        if (memberAdapter == null) {
                            memberAdapter = new JgjAddrListMembersManagerAdapter(GroupInfoActivity.this, list, getProId(), getLaborGroupId(), "laborGroup", GroupInfoActivity.this,
                                    new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        }
                                    });
                            // Members can be managed by admins or creators and also by recorders,
                            // unlike the menu, which depends on the admin flag only.
                            memberAdapter.setCreator(isAdminOrCreater || mGroupManager.getIs_recorder() == 1);
                            teamInfoHeadBinding.memberGrid.setAdapter(memberAdapter);
                        } else {
                            memberAdapter.updateListView(list);
                        }
                        // Overwrites the total already written by foldExpandStatus, and also sets
                        // it to zero when the list is empty.
                        teamInfoHeadBinding.txtMemberSize.setText(String.format(GroupInfoActivity.this.getString(R.string.str_formate), "共" + (mMemberList != null && !mMemberList.isEmpty() ? mMemberList.size() : 0) + "人"));
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {


                    }
                });
    }

    /**
     * Builds the menu items in display order: QR code first, then for admins rename, foreman,
     * labor company and recorder, then evaluation and rewards for everyone. A non-admin gets three
     * items.
     */
    private List<ChatManagerItem> getList() {
        List<ChatManagerItem> list = new ArrayList<>();
        ChatManagerItem mChatManagerItem = new ChatManagerItem("班组二维码", true, false, QR_CODE);
        mChatManagerItem.setItemType(2);
        list.add(mChatManagerItem);
        if (isAdminOrCreater) {
            ChatManagerItem mChatManagerItem1 = new ChatManagerItem("修改班组名称", true, false, UPDATE_GROUP_NAME);
            ChatManagerItem mChatManagerItem2 = new ChatManagerItem("标记班组长", true, false, TAB_FOREMAN);
            ChatManagerItem mChatManagerItem3 = new ChatManagerItem("设置记工员（可多选）", true, true, SET_RECORDER);
            ChatManagerItem mChatManagerItem4 = new ChatManagerItem("所属劳务公司", true, false, CHOOSE_LABOR_COMPANY);
            mChatManagerItem2.setMenuHint("请标记该班组的班组长");
            mChatManagerItem3.setMenuValue("可帮你记工记账及管理班组成员");
            mChatManagerItem3.setMenuHint("请为该班组设置记工员");
            mChatManagerItem4.setMenuHint("请选择所属劳务公司");
            list.add(mChatManagerItem1);
            list.add(mChatManagerItem2);
            list.add(mChatManagerItem4);
            list.add(mChatManagerItem3);
        }
        ChatManagerItem mChatManagerItem5 = new ChatManagerItem("评价记录", true, true, EVALUATE_RECORD);
        ChatManagerItem mChatManagerItem6 = new ChatManagerItem("奖罚全部记录", true, false, REWARD_PUNISHMENTS_RECORD);
        list.add(mChatManagerItem5);
        list.add(mChatManagerItem6);
        return list;
    }

    /**
     * Opens the add-member page for this labor group with the current members; typePoi is not
     * used.
     */
    @Override
    public void add(int typePoi) {
        ActionStartUtils.actionStartActForAddAddr(this, true, getProId(), getLaborGroupId(), "laborGroup", memberList, true);
    }

    /**
     * Opens the member deletion page for this labor group, passing the admin flag; typePoi is not
     * used.
     */
    @Override
    public void remove(int typePoi) {
        ActionStartUtils.actionStartDeleteAccountMember(this, getProId(), getLaborGroupId(), isAdminOrCreater, DeleteAddrListActivity.DELETE_FOR_ACCOUNT);
    }


    /**
     * Dispatches on the result code, not the request code, so any child page returning one of
     * these codes triggers the matching branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1, 4, 9 and 290 refetch the group and report 67 to this screen's caller.
        switch (resultCode) {
            case 1:
            case 4:
            case 9:
            case 290:
                getGroupInfo();
                setResult(67);
                break;
            // Refetches, then opens the evaluation list without a request code, passing only
            // project id, group id and admin flag.
            case 292: //添加评价跳转
                getGroupInfo();
                ARouter.getInstance().build("/labor/evaluate")
                        .withString("pro_id", getProId())
                        .withString("group_id", getGroupId())
                        .withBoolean("is_admin_or_creator", isAdminOrCreater)
                        .navigation();
                break;
            // Forces the member grid open before refetching, so the new list is shown in full.
            case 289:
                listExpand = true;
                getGroupInfo();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the header fold toggle, the two bottom buttons and the right title.
        switch (v.getId()) {
            case R.id.btn_go_to_evaluate: //添加评价
                if (laborGroupInfo == null) return;
                // An empty avatar list is taken to mean the group has no members, and the dialog
                // offers to add members instead of evaluating.
                if (laborGroupInfo.getMembers_head_pic() == null || laborGroupInfo.getMembers_head_pic().isEmpty()) {
                    DialogLeftRightBtnConfirm confirm = new DialogLeftRightBtnConfirm(this, null,
                            "该班组还没有任何班组成员，请添加班组成员后，再来评价～",
                            new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                                @Override
                                public void clickRightBtnCallBack() {
                                    ActionStartUtils.actionStartActForAddAddr(GroupInfoActivity.this, true, getProId(), laborGroupInfo.getGroup_id() + "", "laborGroup", null, true);
                                }

                                @Override
                                public void clickLeftBtnCallBack() {

                                }
                            });
                    confirm.setRightBtnText("去添加成员");
                    confirm.show();
                    return;
                }
                String name = null;
                String user_id = null;
                // Foreman name and uid are passed only when non-empty; otherwise null extras are
                // sent.
                if (foremanInfo != null && !TextUtils.isEmpty(foremanInfo.getReal_name())) {
                    name = foremanInfo.getReal_name();
                }
                if (foremanInfo != null && !TextUtils.isEmpty(foremanInfo.getUid())) {
                    user_id = foremanInfo.getUid();
                }
                ARouter.getInstance().build("/addlabor/evaluate")
                        .withString("pro_id", getProId())
                        .withString("group_id", laborGroupInfo.getGroup_id() + "")
                        .withString("group_name", laborGroupInfo.getGroup_name())
                        .withString("USERNAME", name)
                        .withString("uid", user_id)
                        .navigation(this, 1);
                break;
            case R.id.btn_go_to_account:
                ActionStartUtils.actionStartActForAccount(this, null, getProId(), getGroupId(), isAdminOrCreater, laborGroupInfo);
                break;
            case com.torlanex.workerimpl.R.id.right_title: //删除班组
                deleteProTips();
                break;
            case R.id.group_fold_expand:
                // The fold label is visible only when there are more members than getMaxMember(),
                // which keeps subList(0, getMaxMember()) within bounds.
                if (teamInfoHeadBinding.txtImg.getVisibility() != View.VISIBLE) return;
                listExpand = !listExpand;
                foldExpandStatus(memberList.size());
                memberAdapter.updateListView(listExpand ? memberList : memberList.subList(0, getMaxMember()));
                break;
        }
    }

    /**
     * Admins see one fewer member in the collapsed grid than other users.
     */
    private int getMaxMember() {
        return isAdminOrCreater ? 5 : 6;
    }

    /**
     * Shows the fold label with the icon and text for the current listExpand state when
     * memberCount exceeds the limit, and hides it otherwise.
     */
    private void foldExpandStatus(int memberCount) {
        if (memberCount > getMaxMember()) {
            teamInfoHeadBinding.txtImg.setVisibility(View.VISIBLE);
            // Compound drawables need bounds before setCompoundDrawables, so the drawable's
            // minimum size is applied first.
            Drawable drawable = getResources().getDrawable(
                    listExpand ? R.drawable.icon_account_people_close : R.drawable.icon_account_people_open);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            teamInfoHeadBinding.txtImg.setCompoundDrawables(null, null, drawable, null);
            teamInfoHeadBinding.txtImg.setText(listExpand ? "收起" : "展开");
        } else {
            teamInfoHeadBinding.txtImg.setVisibility(View.GONE);
        }
        teamInfoHeadBinding.txtMemberSize.setText("共" + memberCount + "人");
    }

    /**
     * Reads the launch extras; a missing "BOOLEAN" extra means a normal, non-tutorial launch.
     */
    private void initData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        laborGroupId = intent.getStringExtra("laborGroupId");
        fromTeach = intent.getBooleanExtra("BOOLEAN", false);
    }

    /**
     * Sends the delete request for this labor group with billNum; on success it shows a notice,
     * reports result 67 and closes the screen. Failure leaves the screen as it is.
     */
    private void deleteProTips() {
        HttpUtils.initialize().deleteLaborGroup(this, getProId(), getLaborGroupId(), 0L, billNum, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object in) {
                CommonMethod.makeNoticeShort(getApplicationContext(), getString(R.string.delete_labor_success), true);
                setResult(67);
                finish();
            }

            @Override
            public void httpFail() {

            }
        });
    }

    /**
     * Sets the value of every menu item with the given type, then redraws. Needs the adapter, so
     * it is only valid after initListView has run.
     */
    public void setItemValue(int type, String value) {
        for (ChatManagerItem item : adapter.getList()) {
            if (item.getMenuType() == type) {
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

    /**
     * Listens for "update_labour_verify" through the base class's local registration, storing the
     * receiver in the field inherited from the base class.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_labour_verify");
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    /**
     * Only marks the screen for refresh; the refetch happens in onResume, so a broadcast received
     * while the screen is in front takes effect on the next resume.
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
