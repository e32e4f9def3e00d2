/*
 * Lists a project's labor groups with a live name search, an empty state and a bottom bar of
 * actions, driven by project, group and role extras in the intent. loadData fetches the list,
 * setAdapter stores it as the search source and builds or refreshes the adapter, and
 * checkViewStatus decides whether the search box and bottom bar show. Each keystroke filters the
 * stored list on a worker thread and applies the result on the UI thread only if it still matches
 * the latest query. Child screens return through onActivityResult, which reloads the list in every
 * case except result 4.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.LaborGroupAdatper;
import com.dortario.activity.BaseActivity;
import com.dortario.common.LaborGroupInfo;
import com.dortario.functionmodule.ModuleType;
import com.dortario.listener.HttpRequestListener;
import com.dortario.listener.impl.CallBackSuccessListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.HttpUtils;
import com.dortario.util.SearchEditextHanlderResult;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.widget.AppSearchEdittextView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.EmptyViewBinding;
import com.torlanex.jgj.corporate.databinding.LaborGroupBinding;
import com.torlanex.jgj.corporate.databinding.NavigationGuideRightTitleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 劳资模块-班组管理
 */
@Deprecated
@Route(path = "/labor/group")
public class LaborGroupActivity extends BaseActivity implements View.OnClickListener {


    protected String proId, groupId;
    private LaborGroupBinding viewBinding;
    private NavigationGuideRightTitleBinding navigationRightTitleBinding;
    private EmptyViewBinding emptyViewBinding;
    /**
     * Chooses which empty-state message shows and is passed on to the adapter and child screens.
     */
    private boolean isAdminOrCreater;
    /**
     * Full unfiltered list from the last load; filterData always matches against it, never against
     * the subset on screen.
     */
    private List<LaborGroupInfo> list;
    /**
     * Latest query; null before any typing, which TextUtils treats as empty.
     */
    private String matchString;
    private LaborGroupAdatper adapter;
    /**
     * When true, checkViewStatus and filterData keep the bottom bar hidden.
     */
    private boolean fromTeach;
    /**
     * Animator shared between the help-center setup and its click handler.
     */
    private AnimatorSet mSet1 = new AnimatorSet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = LaborGroupBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        initIntentData();
        initView();
        loadData();
    }

    /**
     * 初始化小学姐帮助中心
     */
    private void initHelperCenter() {
        HelpCenterUtil.initSbHelpCenter(ModuleType.LABOR_GROUP.toString(), mSet1,
                viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpText(this, HelpCenterUtil.LABOR_GROUP + "", viewBinding.instructions);
        viewBinding.instructionsLayout.setOnClickListener(this);
    }

    private void initIntentData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        // Missing extras default to false, so the screen acts as a non-admin, non-teaching view.
        isAdminOrCreater = intent.getBooleanExtra("is_admin_or_creator", false);
        fromTeach = intent.getBooleanExtra("BOOLEAN", false);
    }

    private void initView() {
        setTextTitle(R.string.labor_group);
        // The title bar and empty view are bound from the same root, so their views must live
        // inside this layout.
        navigationRightTitleBinding = NavigationGuideRightTitleBinding.bind(viewBinding.getRoot());
        emptyViewBinding = EmptyViewBinding.bind(viewBinding.getRoot());
        emptyViewBinding.defaultBtn.setOnClickListener(this);
        viewBinding.layoutCreateGroup.setOnClickListener(this);
        viewBinding.btnSearchAllEvaluate.setOnClickListener(this);
        viewBinding.btnLaborRealName.setOnClickListener(this);
        AppSearchEdittextView layoutInput = viewBinding.layoutInput;
        layoutInput.setHint(getString(R.string.input_group_name_tips));
        // Search input is capped at 20 characters.
        layoutInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        layoutInput.clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the box, starts a new filter.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emptyViewBinding.defaultBtn.setVisibility(View.VISIBLE);
        emptyViewBinding.defaultBtn.setText(R.string.create_group);
        emptyViewBinding.defaultDesc.setText("暂无任何劳务班组信息");
        initHelperCenter();
    }

    private void filterData(String matchString) {
        // Typing before the first load returns does nothing, since there is no adapter or list
        // yet.
        if (adapter == null) return;
        this.matchString = matchString;
        // Matching runs on the shared pool; only view updates are posted back to the UI thread.
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            ArrayList<LaborGroupInfo> filterList = SearchMatchingUtil.match(LaborGroupInfo.class, list, matchString);
            runOnUiThread(() -> {
                    // Drops stale results: type "ab" then "abc", and if the "ab" match finishes
                    // after the field became "abc", it is discarded.
                    if (!matchString.equals(this.matchString)) return;
                    adapter.setFilterValue(matchString);
                    adapter.updateList(filterList);
                    // The bottom bar shows only with an empty query and outside teaching mode.
                    viewBinding.layoutBottom.setVisibility(TextUtils.isEmpty(matchString) && !fromTeach ? View.VISIBLE : View.GONE);
                    // While searching, the empty view shows the search-miss text; with no query,
                    // non-admins are also told who may create groups.
                    emptyViewBinding.defaultDesc.setText(!TextUtils.isEmpty(matchString) ? SearchEditextHanlderResult.getEmptyResultString(LaborGroupActivity.class.getName()) :
                            isAdminOrCreater ? "暂无任何劳务班组信息" : "暂无任何劳务班组信息\n只有管理员和项目创建者才能创建班组");
                    if (!TextUtils.isEmpty(matchString)) {
                        emptyViewBinding.defaultBtn.setVisibility(View.GONE);
                    } else {
                        emptyViewBinding.defaultBtn.setVisibility(View.VISIBLE);
                    }
                });
        });
    }

    private void loadData() {
        HttpUtils.initialize().getLaborGroupList(this, getProId(), 1, 2, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object object) {
                setAdapter((ArrayList<LaborGroupInfo>) object);

            }

            @Override
            public void httpFail() {
                // A failed load goes through the same path with an empty list, so the empty view
                // shows and the search box and bar hide.
                setAdapter(new ArrayList<>());

            }
        });
    }

    private void checkViewStatus(List<LaborGroupInfo> list) {
        // The search box and bottom bar need a non-empty list and no active query.
        if (list != null && !list.isEmpty() && TextUtils.isEmpty(matchString)) {
            viewBinding.layoutInput.setVisibility(View.VISIBLE);
            viewBinding.layoutBottom.setVisibility(fromTeach ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.layoutInput.setVisibility(View.GONE);
            viewBinding.layoutBottom.setVisibility(View.GONE);
        }
    }


    /**
     * 班组列表适配器
     */
    private void setAdapter(List<LaborGroupInfo> list) {
        // Stored first so that later filters match against the newest load.
        this.list = list;
        checkViewStatus(list);
        if (adapter == null) {
            // The adapter is created once; later loads go through updateList.
            adapter = new LaborGroupAdatper(this, fromTeach, list, isAdminOrCreater, getGroupId(), new CallBackSuccessListener<LaborGroupInfo>() {
                @Override
                public void loadFinish(List<LaborGroupInfo> list) {
                }

                @Override
                public void clickItemCallBack(LaborGroupInfo position) {
                    //列表为空时切换编辑状态
                    if (adapter.getCount() == 0) {
                        // When the list has just become empty, edit mode is flipped and the
                        // controls are re-checked against the adapter's own list.
                        changeEditStatus();
                        checkViewStatus(adapter.getList());
                    }
                }

                @Override
                public void clickCloseBtn() {

                }
            });
            // The empty view is the shared empty layout whose button and text initView set.
            viewBinding.listview.setEmptyView(findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            viewBinding.listview.setAdapter(adapter);

        } else {
            adapter.updateList(list);
        }
    }


    /**
     * 切换编辑状态
     */
    private void changeEditStatus() {
        if (adapter == null) return;
        // Flips the adapter's edit flag; the right title then reads cancel while editing, and the
        // bottom bar hides while editing and shows otherwise, even in teaching mode.
        boolean isEditor = !adapter.isEditor();
        adapter.setEditor(isEditor);
        adapter.notifyDataSetChanged();
        navigationRightTitleBinding.rightTitle.setText(isEditor ? com.torlanex.workerimpl.R.string.cancel : R.string.update_delete);
        viewBinding.layoutBottom.setVisibility(isEditor ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The create row and the empty-state button open the same route with request code 1, and
        // its result reloads the list.
        if (i == R.id.layout_create_group || i == com.jz.common.R.id.defaultBtn) {
            ARouter.getInstance().build("/create/work/team").withString("pro_id", getProId())
                    .withString("group_id", getGroupId()).navigation(this, 1);

        } else if (i == R.id.btn_search_all_evaluate) {
            toEvaluateListPage();

        } else if (i == R.id.btn_labor_real_name) {
            // Opens member management in the DeleteAddrListActivity.DELETE_FOR_REGULAR mode.
            ActionStartUtils.actionStartDeleteAccountMember(this, getProId(), null, isAdminOrCreater, DeleteAddrListActivity.DELETE_FOR_REGULAR);

        } else if (i == R.id.instructions_layout || i == com.jz.mqtt.R.id.title) {
            // The help tip and the title both toggle the help popup and then open the help page.
            HelpCenterUtil.clickSbHelpLayout(v, mSet1, ModuleType.LABOR_GROUP.toString(), viewBinding.instructionsLayout, viewBinding.pop,
                    viewBinding.arrowTop, R.id.instructions_layout, com.jz.mqtt.R.id.title);
            HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_GROUP);
        }
    }

    public String getProId() {
        return proId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 4 is the only case that skips the reload; it opens the evaluation list instead.
        if (resultCode == 4) {
            toEvaluateListPage();
        } else if (resultCode == 1) {
            loadData();
        } else if (requestCode == 67) {
            loadData();
        } else if (resultCode == 289) {
            CommonMethod.makeNoticeLong(getApplicationContext(), "添加班组成员成功！", true);
            loadData();
        } else {
            loadData();
        }
    }

    /**
     * Launched without a request code, so no result comes back here.
     */
    private void toEvaluateListPage() {
        ARouter.getInstance().build("/labor/evaluate")
                .withString("pro_id", getProId())
                .withString("group_id", getGroupId())
                .withBoolean("is_admin_or_creator", isAdminOrCreater)
                .navigation();
    }
}
