/*
 * Lists labor evaluations for one project page by page, with a right-side drawer that filters by
 * group, worker and tag. onCreate reads the extras and builds the views, then autoRefresh posts a
 * page-1 load; loadData sends the filters, project id and page number, and setAdapter fills or
 * extends the list. The three filter fields are shared state: the drawer callback sets them, the
 * close icon clears them, and loadData and checkIsFilter read them. checkIsFilter has to run after
 * each change so that isFilter, which setAdapter and onClick read, stays current. Coming back from
 * the evaluation screen with a matching result code reloads page 1.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.LaborEvaluateAdatper;
import com.dortario.activity.BaseActivity;
import com.dortario.common.EvaluateTag;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborEvaluate;
import com.dortario.common.LaborGroupInfo;
import com.dortario.functionmodule.ModuleType;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.DensityUtils;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SearchEditextHanlderResult;
import com.dortario.util.StringConverter;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.DrawerLayoutLaborEvaluate;
import com.dortario.widget.PageListView;
import com.hcs.library_base.R;
import com.torlanex.jgj.corporate.databinding.LaborEvaluateBinding;
import com.torlanex.jgj.corporate.databinding.NavigationGuideRightTitleBinding;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/labor/evaluate")
public class LaborEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private String proId;
    private String groupId;
    /**
     * Joined id strings from getSelectResultString; null means no filter on that dimension. This
     * one starts from the laborGroupId extra, so the screen can open already filtered.
     */
    private String filterGroupId;
    private String filterTagId;
    private String filterUid;
    /**
     * Set when page 1 showed the no-group empty state; it switches defaultBtn from "evaluate" to
     * opening group management.
     */
    private boolean showCreateBtn;
    private String groupName;
    private boolean isAdminOrCreater;
    /**
     * Recomputed only in checkIsFilter; drives the empty-state text, the filter title and what a
     * tap on the instructions bar does.
     */
    private boolean isFilter;
    private Button defaultBtn;
    private TextView defaultDesc;
    private LaborEvaluateBinding viewBinding;
    private NavigationGuideRightTitleBinding navigationRightTitleBinding;
    private LaborEvaluateAdatper adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = LaborEvaluateBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        // Binds the title-bar layout inside the same root, so rightTitle here is the filter entry
        // that opens the drawer.
        navigationRightTitleBinding = NavigationGuideRightTitleBinding.bind(viewBinding.getRoot());
        // Extras must be read before initView, because the drawer setup uses proId, filterGroupId
        // and groupName.
        initIntentData();
        initView();
        autoRefresh();
    }


    private void initIntentData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        filterGroupId = intent.getStringExtra("laborGroupId");
        groupName = intent.getStringExtra("group_name");
        isAdminOrCreater = intent.getBooleanExtra("is_admin_or_creator", false);
    }

    /**
     * Joins the selected ids into one string that loadData sends as a request parameter.
     */
    private StringConverter stringConverter = new StringConverter();
    /**
     * Animation state handed to HelpCenterUtil both when the help bar is set up and when it is
     * clicked.
     */
    private AnimatorSet mSet1 = new AnimatorSet();

    /**
     * 使用帮助
     */
    private void initHelperCenter() {
        // Puts help text and a right arrow on the instructions bar. This is rerun whenever the
        // filter is cleared, because the filter summary overwrites the same text and removes the
        // arrow.
        HelpCenterUtil.initSbHelpCenter(ModuleType.LABOR_EVALUTE.toString(), this.mSet1, viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpTextForLaborEvaluate(this, HelpCenterUtil.LABOR_EVALUATE + "", viewBinding.instructions);
        viewBinding.instructionsLayout.setOnClickListener(this);
        Drawable right = getResources().getDrawable(R.drawable.arrow_right_blue);
        right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        viewBinding.instructions.setCompoundDrawables(null, null, right, null);
    }


    private void initView() {
        setTextTitle(com.torlanex.jgj.corporate.R.string.labor_evaluate);
        viewBinding.btnGoEvaluate.setOnClickListener(this);
        viewBinding.imgFilterClose.setOnClickListener(this);
        navigationRightTitleBinding.rightTitle.setText(com.torlanex.jgj.corporate.R.string.labor_filter);
        defaultDesc = findViewById(com.torlanex.jgj.corporate.R.id.defaultDesc);
        defaultBtn = findViewById(com.jz.common.R.id.defaultBtn);
        defaultBtn.setOnClickListener(this);
        defaultDesc.setText(SearchEditextHanlderResult.getUoEmptyResultString(LaborEvaluateActivity.class.getName()));
        defaultBtn.setVisibility(View.VISIBLE);
        defaultBtn.setText(com.torlanex.jgj.corporate.R.string.go_evaluation);

        PageListView listview = viewBinding.listview;
        // Both pull directions call the same loadData; the page number is kept by PageListView and
        // read inside loadData.
        listview.setPullUpToRefreshView(loadMoreDataView());
        listview.setPullDownToRefreshView(viewBinding.swipeLayout);
        listview.setPullRefreshCallBack(new PullRefreshCallBack() {

            @Override
            public void callBackPullUpToRefresh(int page) {
                loadData();
            }

            @Override
            public void callBackPullDownToRefresh(int page) {
                loadData();
            }
        });
        // Order matters: the drawer is set up first, checkIsFilter then styles the title, and the
        // groupName block below must run last so it overwrites the help text.
        initDrawerLayout();
        checkIsFilter();
        initHelperCenter();
        // A group name from the extras goes with the laborGroupId pre-filter: the bar shows that
        // name without an arrow and offers the close icon.
        if(!TextUtils.isEmpty(groupName)){
            viewBinding.instructions.setText(groupName);
            viewBinding.instructionsLayout.setVisibility(View.VISIBLE);
            viewBinding.instructions.setCompoundDrawables(null, null, null, null);
            viewBinding.imgFilterClose.setVisibility(View.VISIBLE);
        }
    }

    public void autoRefresh() {
        // Posted to the swipe layout so it runs after layout; page 1 is set before loadData so the
        // request asks for the first page and setAdapter replaces the list.
        viewBinding.swipeLayout.post(() -> {
            viewBinding.listview.setPageNum(1);
            viewBinding.swipeLayout.setRefreshing(true);
            loadData();
        });
    }

    private void checkIsFilter() {
        // Filtering is on when any one of the three ids is non-empty.
        isFilter = !TextUtils.isEmpty(getFilterGroupId()) || !TextUtils.isEmpty(getFilterTagId()) || !TextUtils.isEmpty(getFilterUid());
        navigationRightTitleBinding.rightTitle.setTextColor(ContextCompat.getColor(getApplicationContext(), isFilter ? com.torlanex.useri.R.color.scaffold_primary : com.torlanex.workerimpl.R.color.color_333333));
        Drawable drawable = getResources().getDrawable(isFilter ? com.torlanex.jgj.corporate.R.drawable.red_evaluate_filter : com.torlanex.jgj.corporate.R.drawable.white_evaluate_filter);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The title colour and the icon tint switch together between the primary colour and dark
        // grey.
        drawable.setTint(ContextCompat.getColor(this, isFilter ? com.torlanex.useri.R.color.scaffold_primary : com.torlanex.workerimpl.R.color.color_333333));
        navigationRightTitleBinding.rightTitle.setCompoundDrawablePadding(DensityUtils.dp2px(getApplicationContext(), 3));
        navigationRightTitleBinding.rightTitle.setCompoundDrawables(drawable, null, null, null);
        // Without a filter the bar goes back to help text; while filtering it keeps the summary.
        if (!isFilter) {
            initHelperCenter();
        }
    }

    private void initDrawerLayout() {
        DrawerLayoutLaborEvaluate drawerLayoutChild = viewBinding.layoutDrawerChild;
        DrawerLayout layoutDrawer = findViewById(com.torlanex.jgj.corporate.R.id.layout_drawer);
        drawerLayoutChild.inflateView(layoutDrawer, getProId(), true);
        drawerLayoutChild.init(getFilterGroupId(), groupName);
        drawerLayoutChild.setOnDrawerOperationListener((labor, isReset) -> {
            // A null result from the drawer leaves the filters and the list as they are.
            if (labor != null) {
                List<LaborGroupInfo> groupInfos = labor.getGroupInfos();
                filterGroupId = groupInfos != null && !groupInfos.isEmpty() ? getSelectResultString(groupInfos) : null;
                List<JgjAddrList> workers = labor.getWorkers();
                filterUid = workers != null && !workers.isEmpty() ? getSelectResultString(workers) : null;
                List<EvaluateTag> tagList = labor.getTagList();
                filterTagId = tagList != null && !tagList.isEmpty() ? getSelectResultString(tagList) : null;
                // Builds a summary line. For example, groups A and B, one worker Li and tags x and
                // y give "A，B，Li，x | y", and more than one worker shows a count instead of a name.
                StringBuilder stringBuilder = new StringBuilder();
                if (groupInfos != null && !groupInfos.isEmpty()) {
                    int i = 0;
                    for (LaborGroupInfo groupInfo : groupInfos) {
                        stringBuilder.append(i == 0 ? groupInfo.getGroup_name() : ("，" + groupInfo.getGroup_name()));
                        i++;
                    }
                }
                if (workers != null && !workers.isEmpty()) {
                    stringBuilder.append("，" + (workers.size() == 1 ? workers.get(0).getReal_name() : ("共选择" + workers.size() + "人")));
                }
                if (tagList != null && !tagList.isEmpty()) {
                    stringBuilder.append("，");
                    int i = 0;
                    for (EvaluateTag evaluateTag : tagList) {
                        stringBuilder.append(i == 0 ? evaluateTag.getContent() : (" | " + evaluateTag.getContent()));
                        i++;
                    }
                }
                String result = stringBuilder.toString();
                // With no groups, the worker or tag part starts with a full-width comma, which is
                // removed here.
                if (!TextUtils.isEmpty(result) && result.indexOf("，") == 0) {
                    result = result.substring(1);
                }
                // An empty summary leaves the instructions bar as it was.
                if (!TextUtils.isEmpty(result)) {
                    viewBinding.instructionsLayout.setVisibility(View.VISIBLE);
                    viewBinding.instructions.setText(result);
                    viewBinding.instructions.setCompoundDrawables(null, null, null, null);
                    viewBinding.imgFilterClose.setVisibility(View.VISIBLE);
                }
                // Then restyle the title, jump to the top and reload page 1 with the new filters.
                checkIsFilter();
                scrollToTop();
                autoRefresh();
            }
        });
        // Unlocks the end drawer so it can be swiped open, as well as opened from the title or the
        // summary bar.
        layoutDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
        layoutDrawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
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
     * Checks each element's type and keeps the id of the selected ones only: uid for workers, id
     * for tags, group_id for groups. Elements of other types add nothing, and a null or empty list
     * returns null.
     */
    private String getSelectResultString(List<?> entities) {
        if (entities == null || entities.isEmpty()) return null;
        List results = new ArrayList<>();
        for (Object o : entities) {
            if (o instanceof JgjAddrList) {
                JgjAddrList info = (JgjAddrList) o;
                if (info.isIs_select()) results.add(info.getUid());
            } else if (o instanceof EvaluateTag) {
                EvaluateTag evaluateTag = (EvaluateTag) o;
                if (evaluateTag.isIs_selected()) results.add(evaluateTag.getId() + "");
            } else if (o instanceof LaborGroupInfo) {
                LaborGroupInfo info = (LaborGroupInfo) o;
                if (info.isSelect()) results.add(info.getGroup_id() + "");
            }
        }
        return stringConverter.convertToDatabaseValue(results);
    }

    private void loadData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // These locals shadow the fields and read them through the getters; an empty filter is
        // left out of the request entirely.
        String filterGroupId = getFilterGroupId();
        if (!TextUtils.isEmpty(filterGroupId)) {
            params.addBodyParameter("group_id", filterGroupId);
        }
        String filterUid = getFilterUid();
        if (!TextUtils.isEmpty(filterUid)) {
            params.addBodyParameter("uid", filterUid);
        }
        String filterTagId = getFilterTagId();
        if (!TextUtils.isEmpty(filterTagId)) {
            params.addBodyParameter("tag_id", filterTagId);
        }
        params.addBodyParameter("class_type", "laborGroup");
        params.addBodyParameter("pro_id", getProId());
        // The page comes from PageListView, which autoRefresh resets to 1; the page size is fixed
        // at 20.
        params.addBodyParameter("pg", viewBinding.listview.getPageNum() + "");
        params.addBodyParameter("pagesize", "20");
        CommonHttpRequest.commonRequest(this, "https://napi.corporate.example/jgb/get-labor-evaluate-list", LaborEvaluate.class, CommonHttpRequest.OBJECT, params,
                false, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        LaborEvaluate response = (LaborEvaluate) object;
                        // A null body leaves the list untouched and only ends the load.
                        if (response == null) {
                            viewBinding.listview.loadDataFinish(null);
                            return;
                        }
                        setAdapter(response, response.getList());
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        // A failure only switches the list into its network-error state; the
                        // adapter and the filters are unchanged.
                        viewBinding.listview.loadDataNetError();
                    }
                });

    }

    private void setAdapter(LaborEvaluate response, List<LaborEvaluate> list) {
        PageListView listview = viewBinding.listview;
        // Only page 1 updates the empty state, the filter title and the go-evaluate button; later
        // pages just append.
        int pageNum = listview.getPageNum();
        if (pageNum == 1) {
            // The no-group state needs a zero member or group count, no filter and an empty first
            // page. It hides both the filter entry and go-evaluate, and turns defaultBtn into a
            // create-group button.
            if ((response.getLabor_member() == 0 || response.getLabor_group() == 0) && !isFilter && (list == null || list.isEmpty())) {
                defaultDesc.setText("你还没有任何劳务评价信息\n请先创建班组，并添加班组成员后，再来评价吧～");
                defaultBtn.setText("去创建班组");
                defaultBtn.setVisibility(View.VISIBLE);
                showCreateBtn = true;
                defaultDesc.setGravity(Gravity.CENTER);
                navigationRightTitleBinding.rightTitle.setVisibility(View.GONE);
                viewBinding.btnGoEvaluate.setVisibility(View.GONE);
            } else {
                viewBinding.btnGoEvaluate.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);
                // When not filtering, the filter entry follows the go-evaluate button, so an
                // unfiltered empty list hides both.
                navigationRightTitleBinding.rightTitle.setVisibility(isFilter ? View.VISIBLE : viewBinding.btnGoEvaluate.getVisibility());
                defaultDesc.setText(isFilter ? SearchEditextHanlderResult.getEmptyResultString(LaborEvaluateActivity.class.getName()) : SearchEditextHanlderResult.getUoEmptyResultString(LaborEvaluateActivity.class.getName()));
                defaultBtn.setVisibility(isFilter ? View.GONE : View.VISIBLE);
                defaultBtn.setText(com.torlanex.jgj.corporate.R.string.go_evaluation);
            }
        }
        // The first response creates the adapter, empty view and item click; after that page 1
        // replaces the list and other pages are added to it.
        if (adapter == null) {
            adapter = new LaborEvaluateAdatper(this, list, getProId());
            listview.setAdapter(adapter);
            listview.setEmptyView(findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            listview.setOnItemClickListener((parent, view, position, id) -> {
                LaborEvaluate item = adapter.getItem(position);
                ActionStartUtils.actionStartLaborEvaluateDetailActivity(this, item.getPro_id(), item.getGroup_id(), item.getId() + "");
            });
        } else {
            if (pageNum == 1) adapter.updateList(list);
            else adapter.addList(list);
        }
        // Ends the loading state for this page with the list just received.
        listview.loadDataFinish(list);

    }

    private void scrollToTop() {
        // Jumps only when there are rows, so it does nothing before the first load or on an empty
        // list.
        if (adapter != null && adapter.getCount() > 0) {
            viewBinding.listview.setSelection(0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.torlanex.jgj.corporate.R.id.btn_go_evaluate:
                ARouter.getInstance().build("/addlabor/evaluate")
                        .withString("pro_id", getProId())
                        .navigation(this, 1);
                break;
            case com.torlanex.workerimpl.R.id.right_title:
                viewBinding.layoutDrawer.openDrawer(GravityCompat.END);
                break;
            case com.jz.common.R.id.defaultBtn:
                // In the no-group state this opens group management and closes this screen;
                // otherwise it opens the evaluation form like btn_go_evaluate.
                if (showCreateBtn) {
                    ARouter.getInstance().build("/workspace_impl/company_labor_manager/list")
                            .with(new GroupIdBean().createBundleInner())
                            .withBoolean("is_admin_or_creator", isAdminOrCreater)
                            .navigation();
                    finish();
                } else {
                    ARouter.getInstance().build("/addlabor/evaluate")
                            .withString("pro_id", getProId())
                            .navigation(this, 1);
                }

                break;
            case com.torlanex.jgj.corporate.R.id.img_filter_close:
                // Clears the summary, the drawer's selection and all three filters, then restyles,
                // reloads page 1 and restores the help text.
                viewBinding.instructions.setText("");
                viewBinding.imgFilterClose.setVisibility(View.GONE);
                viewBinding.layoutDrawerChild.resetFilter();
                filterGroupId = null;
                filterTagId = null;
                filterUid = null;
                checkIsFilter();
                scrollToTop();
                autoRefresh();
                initHelperCenter();
                break;
            case com.torlanex.jgj.corporate.R.id.instructions_layout:
                // While filtering, a tap on the summary bar opens the drawer; otherwise it falls
                // through to the title case and opens help.
                if (isFilter) {
                    viewBinding.layoutDrawer.openDrawer(GravityCompat.END);
                    break;
                }
            case com.jz.mqtt.R.id.title:
                HelpCenterUtil.clickSbHelpLayout(view, this.mSet1, ModuleType.LABOR_EVALUTE.toString(), viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop, com.torlanex.jgj.corporate.R.id.instructions_layout, com.jz.mqtt.R.id.title);
                HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_EVALUATE);
                break;
        }
    }

    public String getProId() {
        return proId;
    }

    public String getFilterGroupId() {
        return filterGroupId;
    }

    public String getFilterUid() {
        return filterUid;
    }

    public String getFilterTagId() {
        return filterTagId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 9 and 292 are checked before the request code, so they are passed on to this
        // screen's caller (292 with its data) and reload, whatever request they answer. Otherwise
        // only request 1 with result 1 reloads.
        if (resultCode == 9) {
            setResult(resultCode);
            autoRefresh();
        } else if (resultCode == 292) {
            setResult(resultCode, data);
            autoRefresh();
        } else if (requestCode == 1 && resultCode == 1) {
            autoRefresh();
        }
    }

}
