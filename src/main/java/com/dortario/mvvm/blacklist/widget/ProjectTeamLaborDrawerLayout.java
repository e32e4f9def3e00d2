/*
 * Right-side drawer panel that lets the user pick a project, then a team in that project, then a
 * worker in that team, keeping the picks in SelectedData. openDrawerLayout chooses the stage. Each
 * stage's list is fetched once and cached, then shown in a FiltrateCommonOptionView that is built
 * on first use and placed in layoutParent. Picking a project prefetches its teams without a
 * loading indicator, and picking a team prefetches its workers the same way; changing a pick
 * clears the cached lists and the picks below it. setDrawerLayout must be called before opening,
 * and loading projects needs a FragmentActivity context.
 */
package com.dortario.mvvm.blacklist.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.dortario.constance.GlobalVariable;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.databinding.LayoutDrawerAddBlacklistBinding;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor;
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.workspace.repo.ProjectRepository;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择项目、班组、工人侧滑项目
 */
public class ProjectTeamLaborDrawerLayout extends RelativeLayout {

    /**
     * Inflated in both constructors; layoutParent hosts the option view of the current stage.
     */
    private LayoutDrawerAddBlacklistBinding binding;
    /**
     * Set by setDrawerLayout and used without a null check by every show method and click handler.
     */
    private DrawerLayout drawerLayout;

    private FiltrateCommonOptionView chooseProject;//选择项目
    private FiltrateCommonOptionView chooseTeam;//选择班组
    private FiltrateCommonOptionView chooseLabor;//选择工人

    /**
     * An empty list means a stage is not loaded yet, and openDrawerLayout then requests it instead
     * of showing it.
     */
    private ArrayList<FiltrateCommonOptionView.CommonOptionBean> projectList = new ArrayList<>();
    private ArrayList<FiltrateCommonOptionView.CommonOptionBean> teamList = new ArrayList<>();
    private ArrayList<FiltrateCommonOptionView.CommonOptionBean> laborList = new ArrayList<>();

    private String companyId;//企业id
    /**
     * Sent with the team and worker requests. It comes from setProId or from a project click, or
     * is restored from the picked project when the drawer opens.
     */
    private String proId;//当前选中项目id

    /**
     * Stage code from the last openDrawerLayout call. Each option view receives it only when it is
     * first built.
     */
    private int type;
    private boolean isExcludeBlacklist;//是否在选择工人时 排除掉黑名单
    /**
     * Picks outlive drawer closes; getSelectedData returns this same instance.
     */
    private SelectedData selectedData = new SelectedData();

    public ProjectTeamLaborDrawerLayout(Context context) {
        super(context);
        initView(context);
    }

    public ProjectTeamLaborDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        binding = LayoutDrawerAddBlacklistBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Stage codes are 1 for project, 2 for team and 7 for worker; any other code does nothing. A
     * non-empty cache is shown at once; an empty one is requested, and the list is shown when the
     * response arrives.
     */
    public void openDrawerLayout(int type) {
        this.type = type;

        // If setProId was never called, this restores the id from the picked project before a team
        // or worker request needs it.
        if (TextUtils.isEmpty(proId) && selectedData.getProjectData() != null) {
            proId = selectedData.getProjectData().getPro_id();
        }
        switch (type) {
            case 1:
                if (projectList.isEmpty()) {
                    getProjectList();
                } else {
                    showChooseProject();
                }
                break;
            case 2:
                if (teamList.isEmpty()) {
                    getTeamList(true);
                } else {
                    showChooseTeam();
                }
                break;
            case 7:
                if (laborList.isEmpty()) {
                    // getTeamData() is dereferenced here, so a team must be picked before stage 7
                    // is opened.
                    getLaborList(proId, selectedData.getTeamData().getGroup_id(), selectedData.getTeamData().getClass_type(), true);
                } else {
                    showChooseLabor();
                }
                break;
        }
    }

    /**
     * 选择项目
     */
    private void showChooseProject() {
        // Built once; later opens reuse the same view, list and listener.
        if (chooseProject == null) {
            chooseProject = new FiltrateCommonOptionView(getContext(), type, projectList, new FiltrateCommonOptionView.CommonOptionListener() {
                @Override
                public void onClickBack() {
                    drawerLayout.closeDrawers();
                }

                @Override
                public void onClickItem(FiltrateCommonOptionView.CommonOptionBean optionBean) {
                    // proId is updated before getTeamList so the request carries the newly clicked
                    // project.
                    proId = optionBean.getPro_id();
                    // On the first pick, teams are fetched quietly (false means no loading
                    // indicator and no panel) so the team stage later opens from cache.
                    if (selectedData.getProjectData() == null) {
                        //如果还没有选择，请求一次项目下班组
                        getTeamList(false);
                    } else {
                        //选择的是新的一个
                        if (!selectedData.getProjectData().getPro_id().equals(optionBean.getPro_id())) {
                            //清空缓存中的班组下工人数据
                            teamList.clear();
                            laborList.clear();
                            selectedData.setTeamData(null);
                            selectedData.setLaborData(null);
                            getTeamList(false);
                        }
                    }
                    // Stored only after the comparison above, which therefore still sees the
                    // previous project.
                    selectedData.setProjectData(optionBean);
                    drawerLayout.closeDrawers();
                }
            });
        }
        // Removing first keeps exactly one option view in the container.
        binding.layoutParent.removeAllViews();
        binding.layoutParent.addView(chooseProject);
        drawerLayout.openDrawer(GravityCompat.END);
        if (selectedData.getProjectData() == null) {
            chooseProject.refreshData();
        }
    }

    /**
     * 选择班组
     */
    private void showChooseTeam() {
        if (chooseTeam == null) {
            chooseTeam = new FiltrateCommonOptionView(getContext(), type, teamList, new FiltrateCommonOptionView.CommonOptionListener() {
                @Override
                public void onClickBack() {
                    drawerLayout.closeDrawers();
                }

                @Override
                public void onClickItem(FiltrateCommonOptionView.CommonOptionBean optionBean) {
                    // While no worker is picked, workers of the clicked team are fetched quietly
                    // even if the team is unchanged. Once a worker is picked, only a different
                    // group_id clears the worker cache and pick and refetches.
                    if (selectedData.getLaborData() == null) {
                        getLaborList(proId, optionBean.getGroup_id(), optionBean.getClass_type(), false);
                    } else {
                        //选择的是新的一个
                        if (selectedData.getTeamData() != null) {
                            if (!selectedData.getTeamData().getGroup_id().equals(optionBean.getGroup_id())) {
                                //清空缓存中的工人数据
                                laborList.clear();
                                selectedData.setLaborData(null);
                                getLaborList(proId, optionBean.getGroup_id(), optionBean.getClass_type(), false);
                            }
                        }
                    }
                    // Stored after the comparison, which therefore still sees the previous team.
                    selectedData.setTeamData(optionBean);
                    drawerLayout.closeDrawers();
                }
            });
        }
        binding.layoutParent.removeAllViews();
        binding.layoutParent.addView(chooseTeam);
        drawerLayout.openDrawer(GravityCompat.END);
        if (selectedData.getTeamData() == null) {
            chooseTeam.refreshData();
        }
    }

    /**
     * 选择工人
     */
    private void showChooseLabor() {
        if (chooseLabor == null) {
            chooseLabor = new FiltrateCommonOptionView(getContext(), type, laborList, new FiltrateCommonOptionView.CommonOptionListener() {
                @Override
                public void onClickBack() {
                    drawerLayout.closeDrawers();
                }

                @Override
                public void onClickItem(FiltrateCommonOptionView.CommonOptionBean optionBean) {
                    // The worker is the last stage, so a click only records the pick.
                    selectedData.setLaborData(optionBean);
                    drawerLayout.closeDrawers();
                }
            });
        }
        binding.layoutParent.removeAllViews();
        binding.layoutParent.addView(chooseLabor);
        drawerLayout.openDrawer(GravityCompat.END);
        if (selectedData.getLaborData() == null) {
            chooseLabor.refreshData();
        }
    }

    /**
     * 获取项目列表
     */
    private void getProjectList() {
        // Returns without a request when the context is not a FragmentActivity; projectList stays
        // empty, so the next open tries again.
        if (!(getContext() instanceof FragmentActivity)) return;
        FragmentActivity activity = (FragmentActivity) getContext();
        // Asks for page 1 with a page size of Integer.MAX_VALUE to get every project at once. The
        // loading counter is tied to the activity, each item is converted with
        // createForProjectGoBean, and results are delivered on the main thread because the
        // subscriber changes views.
        new ProjectRepository(GlobalVariable.getGroupId(), "company")
                .getGroupList(1, Integer.MAX_VALUE)
                .compose(new LoadingCountProcessTransformer<>(new ActivityLoadingCountProcessor(activity, activity)))
                .map(resp -> Utils.map(resp.data.list, FiltrateCommonOptionView.CommonOptionBean::createForProjectGoBean))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> {
                            projectList.clear();
                            projectList.addAll(it);
                            // Marks the previously picked project in the fresh list by matching
                            // pro_id, and resets proId from it.
                            if (selectedData.getProjectData() != null) {
                                for (FiltrateCommonOptionView.CommonOptionBean projectBean : projectList) {
                                    if (projectBean.getPro_id().equals(selectedData.getProjectData().getPro_id())) {
                                        proId = projectBean.getPro_id();
                                        projectBean.setSelected(true);
                                    }
                                }
                            }
                            // Projects are only requested from openDrawerLayout, so the panel
                            // always opens after a load.
                            showChooseProject();
                        },
                        new SystemErrorConsumer(new UnaidedTipsProcessor(getContext())) {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                super.accept(throwable);
                                // After the consumer shows the error tip, the cache is emptied so
                                // the next open requests again.
                                projectList.clear();
                            }
                        }
                );

    }

    /**
     * 获取选择的项目下班组
     */
    private void getTeamList(boolean isShowLoading) {
        // Posts pro_id; the helper parses the response as a list of CommonOptionBean because of
        // CommonHttpRequest.LIST.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getContext());
        params.addBodyParameter("pro_id", proId);
        CommonHttpRequest.commonRequest(getContext(), "https://napi.example/jgbWorkday/get-labor-group-list", FiltrateCommonOptionView.CommonOptionBean.class, CommonHttpRequest.LIST, params, isShowLoading, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<FiltrateCommonOptionView.CommonOptionBean> blacklistResults = (List<FiltrateCommonOptionView.CommonOptionBean>) result;
                teamList.clear();
                teamList.addAll(blacklistResults);
                // Marks the previously picked team in the fresh list by matching group_id.
                if (selectedData.getTeamData() != null) {
                    for (FiltrateCommonOptionView.CommonOptionBean teamBean : teamList) {
                        if (teamBean.getGroup_id().equals(selectedData.getTeamData().getGroup_id())) {
                            teamBean.setSelected(true);
                        }
                    }
                }
                // Only a call from openDrawerLayout passes true and opens the panel; the quiet
                // prefetch after a project click only fills the cache.
                if (isShowLoading) {
                    showChooseTeam();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 获取选择的项目和班组下的工人
     */
    private void getLaborList(String proId, String groupId, String classType, boolean isShowLoading) {
        // Posts the project, the group and its class_type; when excluding, it also sends
        // is_query_black_list=1.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getContext());
        params.addBodyParameter("pro_id", proId);
        params.addBodyParameter("group_id", groupId);
        params.addBodyParameter("class_type", classType);
        if (isExcludeBlacklist) {
            params.addBodyParameter("is_query_black_list", "1");
        }
        CommonHttpRequest.commonRequest(getContext(), "https://napi.example/jgbWorkday/get-labor-members-list", FiltrateCommonOptionView.CommonOptionBean.class, CommonHttpRequest.LIST, params, isShowLoading, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                List<FiltrateCommonOptionView.CommonOptionBean> blacklistResults = (List<FiltrateCommonOptionView.CommonOptionBean>) result;
                laborList.clear();
                // The list is also filtered locally: items with is_black_list_user equal to 1 are
                // dropped, so 5 results with 2 flagged leave 3.
                if (isExcludeBlacklist) {
                    for (FiltrateCommonOptionView.CommonOptionBean optionBean : blacklistResults) {
                        if (optionBean.getIs_black_list_user() != 1) {
                            laborList.add(optionBean);
                        }
                    }
                } else {
                    laborList.addAll(blacklistResults);
                }
                // Marks the previously picked worker in the fresh list by matching uid.
                if (selectedData.getLaborData() != null) {
                    for (FiltrateCommonOptionView.CommonOptionBean optionBean : laborList) {
                        if (optionBean.getUid().equals(selectedData.getLaborData().getUid())) {
                            optionBean.setSelected(true);
                        }
                    }
                }
                // Works like the team request: only the openDrawerLayout path opens the panel.
                if (isShowLoading) {
                    showChooseLabor();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        // Must be set before openDrawerLayout, because every stage opens and closes this drawer.
        this.drawerLayout = drawerLayout;
    }

    public SelectedData getSelectedData() {
        // Each pick is null until chosen; callers read the picks after the drawer closes.
        return selectedData;
    }

    /**
     * 设置企业id
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 设置请求班组和工人时的项目id
     */
    public void setProId(String proId) {
        // Because openDrawerLayout only fills proId when it is empty, this value wins over the
        // restored one until a project is clicked.
        this.proId = proId;
    }

    /**
     * 设置选择工人时 是否排除黑名单 true:排除
     */
    public void setExcludeBlacklist(boolean excludeBlacklist) {
        // Affects only later worker requests; an already cached laborList is not refetched when
        // the flag changes.
        isExcludeBlacklist = excludeBlacklist;
    }

    /**
     * 本类中数据保存类
     */
    public static class SelectedData {
        private FiltrateCommonOptionView.CommonOptionBean projectData;
        private FiltrateCommonOptionView.CommonOptionBean teamData;
        private FiltrateCommonOptionView.CommonOptionBean laborData;


        public FiltrateCommonOptionView.CommonOptionBean getProjectData() {
            return projectData;
        }

        public void setProjectData(FiltrateCommonOptionView.CommonOptionBean projectData) {
            this.projectData = projectData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getTeamData() {
            return teamData;
        }

        public void setTeamData(FiltrateCommonOptionView.CommonOptionBean teamData) {
            this.teamData = teamData;
        }

        public FiltrateCommonOptionView.CommonOptionBean getLaborData() {
            return laborData;
        }

        public void setLaborData(FiltrateCommonOptionView.CommonOptionBean laborData) {
            this.laborData = laborData;
        }
    }

}
