/*
 * Shows a screen for removing people, in one of two modes picked by the "delete_type" extra:
 * removing labor group members (DELETE_FOR_ACCOUNT) or managing regular members
 * (DELETE_FOR_REGULAR), which adds a group filter drawer, a help panel and a multi-delete edit
 * mode. loadData fetches the member list for the current project and group, and the result goes
 * through setAccountAdapter or setManagerAdapter, which sort it, keep it in list and either apply
 * the active search or fill the shared list view. Ticked members are held in selectList and
 * mirrored by a horizontal strip, and initRedBtnText must run after every change to keep the
 * delete button's count in step. A confirmed delete calls the server, then either returns the
 * removed members to the caller or reloads the list; a local broadcast also triggers a reload.
 */
package com.dortario.account.ui.activity;

import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.AddAddrListAdatper;
import com.dortario.account.ui.adapter.GroupMemberRecyclerViewAdapter;
import com.dortario.account.ui.adapter.MemberManagerAdapter;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.functionmodule.ModuleType;
import com.dortario.listener.HttpRequestListener;
import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.listener.impl.CallBackSuccessListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.HttpUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.ClearEditText;
import com.dortario.widget.DrawerLayoutGroupManager;
import com.dortario.widget.WrapLinearLayoutManager;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DeleteAddrlistMemberBinding;
import com.torlanex.jgj.corporate.databinding.NavigationGuideRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchEditLayoutBinding;
import com.torlanex.jgj.corporate.databinding.SideLayoutBinding;
import com.torlanex.library.base.utils.LUtils;
import com.jz.workspace.widget.SideBar;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class DeleteAddrListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Members currently ticked for deletion, in the order they were ticked; the horizontal strip
     * adapter holds the same entries and the delete button shows this list's size.
     */
    private ArrayList<JgjAddrList> selectList = new ArrayList<>();
    /**
     * Read once in initView from the "delete_type" extra; nearly every branch in this class checks
     * it against DELETE_FOR_ACCOUNT, so any other value behaves like DELETE_FOR_REGULAR.
     */
    private int deleteType;
    private DeleteAddrlistMemberBinding viewBinding;
    /**
     * Last search text passed to filterData; while it is non-empty, freshly loaded data is shown
     * through the filter instead of in full.
     */
    private String matchString;
    /**
     * Latest loaded list after pinyin sorting; filterData matches against it and onActivityResult
     * writes edited members back into it.
     */
    private List<JgjAddrList> list;
    private GroupMemberRecyclerViewAdapter horizontalAdapter;
    /**
     * True while regular-member multi-delete mode is on; changeStatus is the only place that flips
     * it.
     */
    private boolean isEditor;
    /**
     * Animator shared between the help panel setup and its click handling, so both act on the same
     * animation.
     */
    private AnimatorSet mSet1 = new AnimatorSet();
    private SearchEditLayoutBinding searchEditLayoutBinding;
    private SideLayoutBinding sideLayoutBinding;
    private NavigationGuideRightTitleBinding navigationBind;
    private String proId;
    private String groupId;

    /**
     * 删除班组成员
     */
    public static final int DELETE_FOR_ACCOUNT = 0;
    /**
     * 删除常用成员
     */
    public static final int DELETE_FOR_REGULAR = 1;

    /**
     * 常用成员适配器
     */
    public MemberManagerAdapter managerAdapter;
    /**
     * 班组成员adapter
     */
    public AddAddrListAdatper accountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra bindings below bind to the same root as the main binding, so they reach views
        // from included layouts inside it rather than inflating new ones.
        super.onCreate(savedInstanceState);
        viewBinding = DeleteAddrlistMemberBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        searchEditLayoutBinding = SearchEditLayoutBinding.bind(viewBinding.getRoot());
        sideLayoutBinding = SideLayoutBinding.bind(viewBinding.getRoot());
        navigationBind = NavigationGuideRightTitleBinding.bind(viewBinding.getRoot());
        initView();
        initRecyleListView();
        registerReceiver();
    }

    /**
     * The drawer is locked closed, so it opens only from code when the group filter entry is
     * tapped, never by a swipe.
     */
    private void initDrawerLayout() {
        DrawerLayout drawerLayout = viewBinding.layoutDrawer;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Hides the soft keyboard left open by the drawer's own input once it closes.
                viewBinding.layoutDrawerChild.closeKeyBoard();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        DrawerLayoutGroupManager drawerChild = viewBinding.layoutDrawerChild;
        drawerChild.setCallBackSuccessListener(new CallBackSuccessListener<LaborGroupInfo>() {
            @Override
            public void loadFinish(List<LaborGroupInfo> list) {
                // The group filter entry is shown only when at least one group was loaded; a null
                // or empty result hides it.
                viewBinding.layoutProLook.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void clickItemCallBack(LaborGroupInfo laborGroupInfo) {
                // Picking a group narrows the member list to that group: groupId is replaced, the
                // close icon appears so the filter can be cleared, and the list is fetched again.
                if (laborGroupInfo != null) {
                    viewBinding.txtGroupname.setText(laborGroupInfo.getGroup_name());
                    viewBinding.imgCloseGroupname.setVisibility(View.VISIBLE);
                    viewBinding.layoutDrawerChild.clearFileter();
                    groupId = laborGroupInfo.getGroup_id() + "";
                    loadData();
                }
            }

            @Override
            public void clickCloseBtn() {

            }
        });
        LaborGroupInfo info = new LaborGroupInfo();
        // getProId must hold an integer string here; a missing or non-numeric "pro_id" extra makes
        // Integer.parseInt throw.
        info.setPro_id(Integer.parseInt(getProId()));
        info.setClass_type("laborGroup");
        drawerChild.inflateView(this, drawerLayout, info, getIntent().getBooleanExtra("is_admin_or_creator", false));
        drawerChild.setUnAutoPopCreateGroup(true);
        viewBinding.layoutDrawerChild.getLaborGroupList(this, Integer.parseInt(getProId()), 1, 1, 0);
        drawerChild.fromMemberManager();
    }

    /**
     * 说明帮助view显示
     */
    private void initHelperCenter() {
        // Sets up the help panel for the LABOR_REAL_NAME module and makes its layout clickable,
        // which onClick handles in the regular-member mode only.
        HelpCenterUtil.initSbHelpCenter(ModuleType.LABOR_REAL_NAME.toString(), mSet1, viewBinding.instructionsLayout,
                viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpText(this, HelpCenterUtil.LABOR_REAL_NAME + "", viewBinding.instructions);
        viewBinding.instructionsLayout.setOnClickListener(this);
    }

    private void initView() {
        Intent intent = getIntent();
        // A missing "delete_type" extra defaults to removing group members.
        deleteType = intent.getIntExtra("delete_type", DELETE_FOR_ACCOUNT);
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        // Group member mode hides the right title and group filter and uses the red delete button;
        // regular mode turns the right title into a blacklist link, hides the red button until
        // edit mode, and sets up the drawer and help panel.
        if (deleteType == DELETE_FOR_ACCOUNT) {
            navigationBind.title.setText(R.string.remove_team_person);
            navigationBind.rightTitle.setVisibility(View.GONE);
            viewBinding.layoutProLook.setVisibility(View.GONE);
            navigationBind.title.setCompoundDrawables(null, null, null, null);
        } else {
            navigationBind.title.setText(R.string.labor_real_name);
            navigationBind.rightTitle.setText("黑名单");
            navigationBind.rightTitle.setOnClickListener(this);
            viewBinding.redBtn.setVisibility(View.GONE);
            viewBinding.layoutProLook.setVisibility(View.VISIBLE);
            viewBinding.imgCloseGroupname.setOnClickListener(this);
            viewBinding.layoutProLook.setOnClickListener(this);
            initDrawerLayout();
            initHelperCenter();
        }
        TextView centerText = sideLayoutBinding.centerText;
        SideBar sidrbar = sideLayoutBinding.sidrbar;
        sidrbar.setTextView(centerText);
        // Touching a letter on the side bar jumps the list to the first row of that section; the
        // adapter returns -1 when no row starts with that letter, and then the list stays where it
        // is.
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            if (deleteType == DELETE_FOR_ACCOUNT) {
                if (accountAdapter != null) {
                    int position = accountAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sideLayoutBinding.listView.setSelection(position);
                    }
                }
            } else {
                if (managerAdapter != null) {
                    int position = managerAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sideLayoutBinding.listView.setSelection(position);
                    }
                }
            }
        });
        ClearEditText filterEdit = searchEditLayoutBinding.filterEdit;
        filterEdit.setHint(R.string.input_tel_name);
        // Search input is capped at 20 characters.
        filterEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filtering runs on every keystroke; filterData drops stale queries when typing
                // outruns the background task.
                filterData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Sets the delete button to its empty, unclickable state before any member is ticked.
        initRedBtnText();
        loadData();
    }

    private void loadData() {
        // Fetches members for the current proId and groupId; a null groupId, as after clearing the
        // group filter, asks for the whole project. A failed request leaves the current list
        // untouched.
        HttpUtils.initialize().getLaborMemBerList(this, getProId(), getGroupId(), false,
                true, null, new HttpRequestListener<ArrayList<JgjAddrList>>() {
                    @Override
                    public void httpSuccess(ArrayList<JgjAddrList> data) {
                        if (deleteType == DELETE_FOR_ACCOUNT) {
                            setAccountAdapter(data);
                        } else {
                            ArrayList<JgjAddrList> managerList = data;
                            setManagerAdapter(managerList);
                        }
                    }

                    @Override
                    public void httpFail() {

                    }
                });
    }

    /**
     * Used in the regular-member mode; called after every load, so the adapter is built on the
     * first call and only updated afterwards.
     */
    public void setManagerAdapter(List<JgjAddrList> managerList) {
        // An empty result hides the right title in regular mode but keeps its space in the layout.
        if (((managerList == null || managerList.isEmpty()) && deleteType != DELETE_FOR_ACCOUNT)) {
            navigationBind.rightTitle.setVisibility(View.INVISIBLE);
        }
        Utils.setPinYinAndSortContacts(managerList);
        this.list = managerList;
        // With a search active the full list is not shown; an empty result clears the adapter
        // directly, since filterData returns early on an empty list and would leave stale rows
        // behind.
        if (!TextUtils.isEmpty(matchString)) {
            if (managerList == null || managerList.size() == 0) {
                managerAdapter.updateList(managerList, false);
                return;
            }
            filterData(matchString);
            return;
        }
        // While a group is selected the search box stays visible even for an empty group;
        // otherwise it is hidden when there is nothing to search.
        if (!TextUtils.isEmpty(groupId)) {
            searchEditLayoutBinding.inputLayout.setVisibility(View.VISIBLE);
        } else {
            searchEditLayoutBinding.inputLayout.setVisibility(managerList == null || managerList.size() <= 0 ? View.GONE : View.VISIBLE);
        }
        if (managerAdapter == null) {
            sideLayoutBinding.listView.setEmptyView(findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            managerAdapter = new MemberManagerAdapter(this, managerList, new SelectMemberCallBackListener() {
                @Override
                public void addSingleObject(Object bean) {

                }

                @Override
                public void deleteSingleObject(Object bean) {

                }

                @Override
                public void clickItem(Object bean, int position) {
                    JgjAddrList clickObject = (JgjAddrList) bean;
                    clickObject.setPro_id(getProId());
                    ARouter.getInstance().build("/account/manage/person/remarkhome").withSerializable("BEAN", clickObject)
                            .withInt("int_parameter", position).navigation(DeleteAddrListActivity.this, 1);
                }
            }, deleteType == DELETE_FOR_ACCOUNT, deleteType != DELETE_FOR_ACCOUNT, deleteType != DELETE_FOR_ACCOUNT);
            sideLayoutBinding.listView.setAdapter(managerAdapter);
        } else {
            managerAdapter.updateList(managerList, false);
        }
    }

    /**
     * Used in the group member mode; ticking a row adds it to selectList and the horizontal strip,
     * and unticking removes it, each followed by a refresh of the button text.
     */
    public void setAccountAdapter(List<JgjAddrList> accountList) {
        // Drops the first member whose group_user is 1 so that person cannot be picked for
        // removal; the loop breaks right after the removal because going on with the for-each
        // after changing the list would throw a ConcurrentModificationException.
        if (accountList != null && !accountList.isEmpty()) {
            int i = 0;
            for (JgjAddrList jgjAddrList : accountList) {
                if (jgjAddrList.getGroup_user() == 1) {
                    accountList.remove(i);
                    break;
                }
                i++;
            }
        }
        Utils.setPinYinAndSortContacts(accountList);
        this.list = accountList;
        // Same as in setManagerAdapter: an active search is reapplied to the new data rather than
        // showing everything.
        if (!TextUtils.isEmpty(matchString)) {
            if (accountList == null || accountList.size() == 0) {
                accountAdapter.updateList(accountList, false);
                return;
            }
            filterData(matchString);
            return;
        }
        // The search box is hidden when there are no members to search.
        searchEditLayoutBinding.inputLayout.setVisibility(accountList == null || accountList.size() <= 0 ? View.GONE : View.VISIBLE);
        if (accountAdapter == null) {
            sideLayoutBinding.listView.setEmptyView(findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            // The adapter is built on the first load only; later loads pass new data through
            // updateList.
            accountAdapter = new AddAddrListAdatper(this, accountList, true, false, false, new SelectMemberCallBackListener() {
                @Override
                public void addSingleObject(Object bean) {
                    JgjAddrList jgjAddrList = (JgjAddrList) bean;
                    selectList.add(jgjAddrList);
                    horizontalAdapter.addSingleData(jgjAddrList, viewBinding.recyclerview);
                    accountAdapter.notifyDataSetChanged();
                    initRedBtnText();
                }

                @Override
                public void deleteSingleObject(Object bean) {
                    JgjAddrList jgjAddrList = (JgjAddrList) bean;
                    removeUnSelectedHorizontalAdapter(jgjAddrList);
                    accountAdapter.notifyDataSetChanged();
                    initRedBtnText();
                }

                @Override
                public void clickItem(Object bean, int position) {
                }
            });
            sideLayoutBinding.listView.setAdapter(accountAdapter);
        } else {
            accountAdapter.updateList(accountList, false);
        }
    }

    /**
     * Builds the horizontal strip of ticked members shown above the delete button.
     */
    private void initRecyleListView() {
        RecyclerView recyclerview = viewBinding.recyclerview;
        WrapLinearLayoutManager linearLayout = new WrapLinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayout);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        horizontalAdapter = new GroupMemberRecyclerViewAdapter(this);
        recyclerview.setAdapter(horizontalAdapter);
        // Tapping a member in the strip unticks it, refreshes whichever list adapter the current
        // mode uses so its checkbox clears, then drops it from the selection and updates the
        // button.
        horizontalAdapter.setOnItemClickLitener((view, position) -> {
            JgjAddrList jgjAddrList = horizontalAdapter.getList().get(position);
            jgjAddrList.setIs_select(false);
            if (deleteType == DELETE_FOR_ACCOUNT) {
                accountAdapter.notifyDataSetChanged();
            } else {
                managerAdapter.notifyDataSetChanged();
            }
            removeUnSelectedHorizontalAdapter(jgjAddrList);
            initRedBtnText();
        });
    }

    /**
     * Derives the delete button state from selectList.size(): with 0 the button text gets an empty
     * suffix, cannot be clicked and the strip is hidden; with 3 the suffix is "(3)", the button is
     * clickable and the strip is shown.
     */
    private void initRedBtnText() {
        int redbtnTxt = selectList.size();
        Button redBtn = viewBinding.redBtn;
        if (redbtnTxt == 0) {
            redBtn.setText(String.format(getString(R.string.confirm_delete_formate), ""));
            redBtn.setClickable(false);
            Utils.setBackGround(redBtn, getResources().getDrawable(R.drawable.draw_dis_app_btncolor_5radius));
            viewBinding.recyclerviewBg.setVisibility(View.GONE);
        } else {
            redBtn.setText(String.format(getString(R.string.confirm_delete_formate), "(" + redbtnTxt + ")"));
            redBtn.setClickable(true);
            Utils.setBackGround(redBtn, getResources().getDrawable(com.torlanex.workerimpl.R.drawable.user_auto_login_btn));
            viewBinding.recyclerviewBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes from selectList the first entry whose is_select flag is already false, so callers
     * must clear the member's flag before calling; the loop breaks right after the removal so the
     * for-each never goes on past a changed list.
     */
    private void removeUnSelectedHorizontalAdapter(JgjAddrList bean) {
        int i = 0;
        for (JgjAddrList entity : selectList) {
            if (!entity.isIs_select()) {
                selectList.remove(i);
                break;
            }
            i++;
        }
        horizontalAdapter.removeUnSelectedData(bean);
    }

    /**
     * Returns without storing the query when the active adapter or the loaded list is missing or
     * empty. Otherwise the query is stored, and the pooled task only posts the update if no newer
     * query has replaced it; the matching itself runs on the UI thread against list.
     */
    private synchronized void filterData(final String matchString) {
        if (deleteType == DELETE_FOR_ACCOUNT) {
            if (accountAdapter == null || list == null || list.size() == 0) {
                return;
            }
            // Storing the query before the task is queued lets a later call replace it, so for
            // quick typing such as "a" then "ab" only the "ab" task still matches the field and
            // updates the rows.
            this.matchString = matchString;
            ThreadPoolUtils.fixedThreadPool.execute(() -> {
                if (matchString.equals(this.matchString) ) {
                    runOnUiThread(() -> {
                        ArrayList lists = (ArrayList) SearchMatchingUtil.match(JgjAddrList.class, list, this.matchString);
                        accountAdapter.setFilterValue(matchString);
                        accountAdapter.updateList(lists, false);
                    });
                }
            });
        } else {
            if (managerAdapter == null || list == null || list.size() == 0) {
                return;
            }
            this.matchString = matchString;
            ThreadPoolUtils.fixedThreadPool.execute(() -> {
                if (matchString.equals(this.matchString) ) {
                    runOnUiThread(() -> {
                        // Same stale-query check as the group member branch, applied to the
                        // regular member adapter.
                        ArrayList lists = (ArrayList) SearchMatchingUtil.match(JgjAddrList.class, list, this.matchString);
                        managerAdapter.setFilterValue(matchString);
                        managerAdapter.updateList(lists, false);
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In regular mode the right title opens the blacklist; in other modes it toggles
            // multi-delete mode.
            case com.torlanex.workerimpl.R.id.right_title:
                if (deleteType == DELETE_FOR_REGULAR) {
                    ActionStartUtils.actionStartBlacklistActivity(this);
                } else {
                    changeStatus();
                }
                break;
            case R.id.instructions_layout:
            // The help layout and the title share one handler, and it acts only in regular mode,
            // where the help panel was set up.
            case com.jz.mqtt.R.id.title:
                if (deleteType == DELETE_FOR_REGULAR) {
                    HelpCenterUtil.clickSbHelpLayout(view, mSet1, ModuleType.LABOR_REAL_NAME.toString(),
                            viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop,
                            R.id.instructions_layout, com.jz.mqtt.R.id.title);
                    HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_REAL_NAME);
                }
                break;
            // Clears the group filter: the label goes back to its default text, the drawer
            // selection resets to index 0 and all project members are reloaded.
            case R.id.img_close_groupname:
                viewBinding.txtGroupname.setText(R.string.according_person);
                viewBinding.imgCloseGroupname.setVisibility(View.GONE);
                viewBinding.layoutDrawerChild.setSelectGroupItem(0);
                groupId = null;
                loadData();
                break;
            case R.id.layout_pro_look:
                // Clears the drawer's search before opening it from the end edge, the only way it
                // opens given the lock set in initDrawerLayout.
                viewBinding.layoutDrawerChild.clearFileter();
                viewBinding.layoutDrawer.openDrawer(Gravity.END);
                break;
            case com.torlanex.workerimpl.R.id.redBtn:
                // Both branches ask for confirmation first; nothing is deleted until the dialog's
                // right button is pressed.
                if (deleteType == DELETE_FOR_REGULAR) {
                    showRegularMember(selectList);
                } else {
                    deleteLabolMember(selectList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog message counts selectList, which onClick also passes as list, so the number shown
     * matches what is deleted.
     */
    private void showRegularMember(ArrayList<JgjAddrList> list) {
        new DialogLeftRightBtnConfirm(this, null,
                "确定删除选择的" + selectList.size() + "人吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                deleteRegularMember(list);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        }).show();
    }

    /**
     * Asks for confirmation, then sends the selected members to operatorUser for the current
     * project and group with the "laborGroup" type and operation code "2".
     */
    private void deleteLabolMember(ArrayList<JgjAddrList> list) {
        new DialogLeftRightBtnConfirm(this, null, "确定要删除吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                CommonHttpRequest.operatorUser(DeleteAddrListActivity.this, getProId(), getGroupId(), "laborGroup", list, "2", new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        // On success the removed members go back to the caller under "array" with
                        // result code 290, and the screen closes; a failure leaves the screen and
                        // selection as they are.
                        CommonMethod.makeNoticeLong(getApplicationContext(), getString(R.string.delete_success), true);
                        Intent intent = getIntent();
                        intent.putExtra("array", list);
                        setResult(290, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(HttpException ex, String errorMsg) {

                    }
                });
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        }).show();

    }

    /**
     * Does nothing for a null or empty selection. Joins the member ids with commas, for example
     * ids 5, 8 and 13 become "5,8,13", and posts them as the "id" body parameter.
     */
    private void deleteRegularMember(ArrayList<JgjAddrList> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (JgjAddrList jgjAddrList : list) {
            builder.append((index == 0 ? jgjAddrList.getId() : "," + jgjAddrList.getId()));
            index++;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("id", builder.toString());
        CommonHttpRequest.commonRequest(DeleteAddrListActivity.this, "https://api.example/workday/del-commons-members"
                , JgjAddrList.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object bean) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), getString(R.string.delete_success), true);
                        // After a successful delete, edit mode is toggled back off, the list is
                        // reloaded and the selection is cleared; a failure leaves everything as it
                        // was.
                        changeStatus();
                        loadData();
                        EditText editText = searchEditLayoutBinding.filterEdit;
                        if (AppTextUtils.checkInputIsEmpty(editText)) {
                            editText.setText("");
                        }
                        selectList.clear();
                    }

                    @Override
                    public void onFailure(HttpException ex, String errorMsg) {

                    }
                });
    }

    /**
     * Toggles regular member multi-delete mode and switches the right title text between its two
     * labels.
     */
    private void changeStatus() {
        isEditor = !isEditor;
        navigationBind.rightTitle.setText(isEditor ? com.torlanex.workerimpl.R.string.cancel : R.string.multipart_delete);
        // The list changes only when the adapter has rows: entering edit mode clears every
        // member's is_select flag and shows the delete button, and leaving it empties selectList
        // and the strip and hides the button.
        if (managerAdapter != null && managerAdapter.getCount() > 0) {
            if (isEditor) {
                for (JgjAddrList jgjAddrList : list) {
                    jgjAddrList.setIs_select(false);
                }
                viewBinding.redBtn.setVisibility(View.VISIBLE);
                initRedBtnText();
            } else {
                if (selectList.size() > 0) {
                    selectList.clear();
                    horizontalAdapter.getList().clear();
                    horizontalAdapter.notifyDataSetChanged();
                }
                viewBinding.redBtn.setVisibility(View.GONE);
            }
            managerAdapter.setMultipartPerson(isEditor);
            managerAdapter.notifyDataSetChanged();
        }
        // In regular mode the group filter entry is hidden during edit mode so the list cannot
        // change under a selection.
        if (deleteType != DELETE_FOR_ACCOUNT) {
            viewBinding.layoutProLook.setVisibility(isEditor ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the remark screen started from clickItem with request code 1, and only when
        // it returns result code 1; a missing position (-1) is ignored.
        if (requestCode == 1 && resultCode == 1) {
            JgjAddrList jgjAddrList = (JgjAddrList) data.getSerializableExtra("BEAN");
            LUtils.e("--onActivityResult---修改---", jgjAddrList);
            int poi = data.getIntExtra("int_parameter", -1);
            if (poi == -1) {
                return;
            }
            // With a search active, poi indexes the filtered rows, so it is mapped back to the full list.
            if (!TextUtils.isEmpty(matchString)) {
                poi = list.indexOf(((List) SearchMatchingUtil.match(JgjAddrList.class, list, matchString)).get(poi));
            }
            // The edited member replaces its old entry in the full list, which is then sorted
            // again since the edit may change its pinyin order.
            list.set(poi, jgjAddrList);
            Utils.setPinYinAndSortContacts(list);
            managerAdapter.notifyDataSetChanged();
            // Reapplies an active search so the filtered rows show the edited member.
            if (!TextUtils.isEmpty(matchString)) {
                filterData(matchString);
            }
        }
    }

    public String getProId() {
        return proId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Listens for the local "update_labour_verify" broadcast; the receiver is stored in the
     * inherited receiver field and registered through registerLocal.
     */
    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_labour_verify");
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    /**
     * Reloads the member list whenever the "update_labour_verify" action arrives and ignores any
     * other action.
     */
    class MessageBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("update_labour_verify".equals(action)) {
                loadData();
            }
        }
    }
}
