/*
 * Side filter panel for labour people lists. It builds rows for project, group, work type,
 * identity, evaluation tags and work status, and keeps every pick in one SelectedData. Tapping a
 * row slides a second-level panel onto level1Parent; picking an option or pressing back removes
 * the panel, and showFiltrate then writes the picks onto the rows. setFiltrateData refills the
 * option lists in place, so panels already created keep the same list objects and show the new
 * data on refreshData. Picking a different project switches the group options to that project's
 * groups and drops any group picked earlier. Reset clears all picks and then tells the listener;
 * back and confirm only notify it.
 */
package com.dortario.functionmodule.widget.personfiltrate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.common.EvaluateTag;
import com.dortario.functionmodule.widget.personfiltrate.child.CommonChildView;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateLevel2WorkTypeView;
import com.dortario.mvvm.blacklist.bean.FiltrateDataResult;
import com.dortario.widget.FlowTagView;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.SidePersonFiltrateViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Side filter of the labour people lists (blacklist): project (company scope only), labour group,
 * work type, identity, evaluation tags and work status. Each row opens its second-level panel over
 * level1Parent; the picks are kept in SelectedData until reset.
 */
public class SideFiltrateView extends RelativeLayout implements View.OnClickListener {
    /** Panel types, as FiltrateCommonOptionView numbers them; the work type panel is 3. */
    private static final int TYPE_PROJECT = 1;
    private static final int TYPE_TEAM = 2;
    private static final int TYPE_WORK_TYPE = 3;
    private static final int TYPE_WORK_STATUS = 4;
    private static final int TYPE_IDENTITY = 5;

    /**
     * Final and returned by getSelectedData, so callers see picks as they change; reset clears its
     * fields instead of replacing the object.
     */
    private final SelectedData selectedData = new SelectedData();
    private SidePersonFiltrateViewBinding binding;
    /**
     * The rows appear in the order initView adds them to llContentList, not in this declaration
     * order.
     */
    private CommonChildView chooseProject, chooseTeam, chooseWorkType, chooseIdentity, chooseWorkStatus;
    /**
     * Each panel is created on first open and then reused, keeping its list and the marks on its
     * beans.
     */
    private FiltrateCommonOptionView projectView, teamView, identityView, workStatusView;
    private FiltrateLevel2WorkTypeView workTypeView;
    private FlowTagView tagView;
    private TextView tagTitle;
    private FindWorkTagAdapter<EvaluateTag> tagAdapter;
    /** Option lists handed to the panels once; later data refills them in place. */
    private final List<FiltrateCommonOptionView.CommonOptionBean> projectList = new ArrayList<>();
    /**
     * teamList is what the group panel shows; fillTeamList fills it from projectTeamList or from
     * the picked project's groups.
     */
    private final List<FiltrateCommonOptionView.CommonOptionBean> teamList = new ArrayList<>();
    private final List<FiltrateCommonOptionView.CommonOptionBean> identityList = new ArrayList<>();
    private final List<FiltrateCommonOptionView.CommonOptionBean> workStatusList = new ArrayList<>();
    private final List<EvaluateTag> tagList = new ArrayList<>();
    /** The current project's own groups, shown while no project is picked. */
    private final List<FiltrateCommonOptionView.CommonOptionBean> projectTeamList = new ArrayList<>();
    private String companyId;
    private String proId;
    private OnClickListener clickListener;

    public SideFiltrateView(Context context) {
        super(context);
        initView(context);
    }

    public SideFiltrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToParent set to true places the layout inside this view, which is
        // why the binding's root is not added separately.
        binding = SidePersonFiltrateViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutTitle.tvTitle.setText("筛选条件");
        binding.layoutTitle.tvBack.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        // A row's click opens its panel: showOptionView with the row's type, or showWorkTypeView
        // for work type.
        chooseProject = new CommonChildView(context, "选择项目", () -> showOptionView(TYPE_PROJECT));
        chooseTeam = new CommonChildView(context, "选择班组", () -> showOptionView(TYPE_TEAM));
        chooseWorkType = new CommonChildView(context, "选择工种", this::showWorkTypeView);
        chooseIdentity = new CommonChildView(context, "选择身份", () -> showOptionView(TYPE_IDENTITY));
        chooseWorkStatus = new CommonChildView(context, "选择工作状态", () -> showOptionView(TYPE_WORK_STATUS));
        tagTitle = new TextView(context);
        tagTitle.setText("评价标签(可多选)");
        tagView = new FlowTagView(context);
        tagAdapter = new FindWorkTagAdapter<>(context);
        tagAdapter.setList(tagList);
        tagView.setAdapter(tagAdapter);
        // Toggles one tag, then stores the whole selected set. Example: with tags A and B, tapping
        // A stores [A]; tapping A again stores null, because selectedTags returns null when
        // nothing is picked.
        tagView.setItemClickListener(position -> {
            EvaluateTag tag = tagList.get(position);
            tag.setIs_selected(!tag.isIs_selected());
            tagAdapter.notifyDataSetChanged();
            selectedData.setTagList(selectedTags());
        });

        // The project row shows only in company scope (setCompanyId).
        chooseProject.setVisibility(GONE);
        // The tag title and tag flow stay hidden until setFiltrateData brings at least one tag.
        tagTitle.setVisibility(GONE);
        tagView.setVisibility(GONE);
        // The order of these calls sets the order on screen: project, group, work type, identity,
        // tag title, tags, work status.
        binding.llContentList.addView(chooseProject);
        binding.llContentList.addView(chooseTeam);
        binding.llContentList.addView(chooseWorkType);
        binding.llContentList.addView(chooseIdentity);
        binding.llContentList.addView(tagTitle);
        binding.llContentList.addView(tagView);
        binding.llContentList.addView(chooseWorkStatus);
    }

    /**
     * Company scope: projects can be picked, and the groups are those of the picked project.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
        // An empty or null id only hides the row; it does not clear a project that is already
        // picked.
        chooseProject.setVisibility(TextUtils.isEmpty(companyId) ? GONE : VISIBLE);
    }

    /**
     * Project scope: the groups are those of this project.
     */
    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * Fills the options from the server's filter data; earlier picks stay marked.
     */
    public void setFiltrateData(FiltrateDataResult data) {
        // A null result keeps the current options unchanged.
        if (data == null) {
            return;
        }
        // Refilling in place matters because created panels hold these exact list objects;
        // replacing the lists would leave those panels showing old data.
        refill(projectList, data.getProject_list());
        refill(projectTeamList, data.getLabor_group());
        refill(identityList, data.getWorker_type());
        refill(workStatusList, data.getWorker_status());
        tagList.clear();
        if (data.getTag_list() != null) {
            tagList.addAll(data.getTag_list());
        }
        tagAdapter.notifyDataSetChanged();
        // The tag section is visible only while the server sent at least one tag.
        tagTitle.setVisibility(tagList.isEmpty() ? GONE : VISIBLE);
        tagView.setVisibility(tagList.isEmpty() ? GONE : VISIBLE);
        // Runs last so the group options reflect the new projectTeamList, or the project that is
        // still picked.
        fillTeamList();
    }

    private static void refill(List<FiltrateCommonOptionView.CommonOptionBean> list, List<FiltrateCommonOptionView.CommonOptionBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
    }

    /** The groups of the picked project, else the current project's own. */
    private void fillTeamList() {
        // Example: with no project picked, the group panel lists projectTeamList. After picking
        // project P, it lists P's getLabor_group(). If P has a null group list, the group panel is
        // left empty.
        List<FiltrateCommonOptionView.CommonOptionBean> groups = projectTeamList;
        if (selectedData.getProjectData() != null) {
            groups = selectedData.getProjectData().getLabor_group();
        }
        teamList.clear();
        if (groups != null) {
            teamList.addAll(groups);
        }
        // The group panel may not exist yet; in that case it reads teamList when it is first
        // opened.
        if (teamView != null) {
            teamView.refreshData();
        }
    }

    /**
     * Any type without its own case, TYPE_WORK_STATUS included, falls to the default branch and
     * opens the work-status panel.
     */
    private void showOptionView(int type) {
        FiltrateCommonOptionView view;
        switch (type) {
            case TYPE_PROJECT:
                if (projectView == null) {
                    projectView = createOptionView(type, projectList);
                }
                view = projectView;
                break;
            case TYPE_TEAM:
                if (teamView == null) {
                    teamView = createOptionView(type, teamList);
                }
                view = teamView;
                break;
            case TYPE_IDENTITY:
                if (identityView == null) {
                    identityView = createOptionView(type, identityList);
                }
                view = identityView;
                break;
            default:
                if (workStatusView == null) {
                    workStatusView = createOptionView(type, workStatusList);
                }
                view = workStatusView;
                break;
        }
        // The panel is added on top of level1Parent; closeSecondLevel removes it again.
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in));
        binding.level1Parent.addView(view);
        // refreshData runs after the panel is added, so it shows the list's current contents, for
        // example teamList as refilled after a project pick.
        view.refreshData();
    }

    private FiltrateCommonOptionView createOptionView(int type, List<FiltrateCommonOptionView.CommonOptionBean> list) {
        // The one-element array lets the listener, which is built inside the constructor call,
        // reach its own panel once the constructor has returned.
        FiltrateCommonOptionView[] holder = new FiltrateCommonOptionView[1];
        holder[0] = new FiltrateCommonOptionView(getContext(), type, list, new FiltrateCommonOptionView.CommonOptionListener() {
            @Override
            public void onClickBack() {
                closeSecondLevel(holder[0], type);
            }

            @Override
            public void onClickItem(FiltrateCommonOptionView.CommonOptionBean bean) {
                switch (type) {
                    case TYPE_PROJECT:
                        // Another project drops the group picked under the previous one.
                        if (selectedData.getProjectData() != bean) {
                            selectedData.setTeamData(null);
                            // Unmarks the entries still in teamList, that is the previous
                            // project's groups, before fillTeamList replaces them.
                            for (FiltrateCommonOptionView.CommonOptionBean team : teamList) {
                                team.setSelected(false);
                            }
                        }
                        selectedData.setProjectData(bean);
                        fillTeamList();
                        break;
                    case TYPE_TEAM:
                        selectedData.setTeamData(bean);
                        break;
                    case TYPE_IDENTITY:
                        selectedData.setIdentityData(bean);
                        break;
                    default:
                        selectedData.setWorkStatusData(bean);
                        break;
                }
                // Every pick closes the panel, so one tap chooses one option per panel.
                closeSecondLevel(holder[0], type);
            }
        });
        return holder[0];
    }

    /**
     * Created once, with this view as its owner, and then reused. Unlike the option panels, it
     * gets no refreshData call when shown.
     */
    private void showWorkTypeView() {
        if (workTypeView == null) {
            workTypeView = new FiltrateLevel2WorkTypeView(getContext(), this, TYPE_WORK_TYPE);
        }
        workTypeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in));
        binding.level1Parent.addView(workTypeView);
    }

    /**
     * Takes the second-level panel of the given type away and shows the picks on the rows.
     */
    public void closeSecondLevel(View view, int type) {
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_out));
        binding.level1Parent.removeView(view);
        showFiltrate();
    }

    private void showFiltrate() {
        // A null pick shows "全部" on its row, matching SelectedData's rule that a null field means
        // no filter.
        chooseProject.setSelectedName(selectedData.getProjectData() == null ? "全部" : selectedData.getProjectData().getGroup_name());
        chooseTeam.setSelectedName(selectedData.getTeamData() == null ? "全部" : selectedData.getTeamData().getGroup_name());
        chooseWorkType.setSelectedName(selectedData.getWorkType() == null ? "全部" : selectedData.getWorkType().getName());
        chooseIdentity.setSelectedName(selectedData.getIdentityData() == null ? "全部" : selectedData.getIdentityData().getText());
        chooseWorkStatus.setSelectedName(selectedData.getWorkStatusData() == null ? "全部" : selectedData.getWorkStatusData().getText());
    }

    private List<EvaluateTag> selectedTags() {
        List<EvaluateTag> selected = new ArrayList<>();
        for (EvaluateTag tag : tagList) {
            if (tag.isIs_selected()) {
                selected.add(tag);
            }
        }
        // Returns null rather than an empty list, so callers check a single case for "no tag
        // filter".
        return selected.isEmpty() ? null : selected;
    }

    /**
     * Clears every pick, the marks in the option lists and the tags.
     */
    public void resetFiltrate() {
        // Clears the fields one by one because getSelectedData hands out this same object.
        selectedData.setProjectData(null);
        selectedData.setTeamData(null);
        selectedData.setWorkType(null);
        selectedData.setIdentityData(null);
        selectedData.setWorkStatusData(null);
        selectedData.setTagList(null);
        // projectTeamList is unmarked along with teamList because teamList may hold beans from
        // either source.
        for (List<FiltrateCommonOptionView.CommonOptionBean> list : new List[]{projectList, teamList, projectTeamList, identityList, workStatusList}) {
            for (FiltrateCommonOptionView.CommonOptionBean bean : list) {
                bean.setSelected(false);
            }
        }
        for (EvaluateTag tag : tagList) {
            tag.setIs_selected(false);
        }
        tagAdapter.notifyDataSetChanged();
        // The work-type panel keeps its own marks, so it is reset only when it has been created.
        if (workTypeView != null) {
            workTypeView.resetWorkTypeView();
        }
        // Runs after the project pick is cleared, so the group options go back to projectTeamList;
        // showFiltrate then shows "全部" on every row.
        fillTeamList();
        showFiltrate();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, every click is ignored, reset included, so the picks stay as they
        // were.
        if (clickListener == null) {
            return;
        }
        if (view.getId() == R.id.tv_back) {
            clickListener.onClickBack();
        } else if (view.getId() == R.id.reset_button) {
            // Picks are cleared before onClickReset, so the listener already sees them empty.
            resetFiltrate();
            clickListener.onClickReset();
        } else if (view.getId() == R.id.confirm_button) {
            clickListener.onClickConfirm();
        }
    }

    /**
     * Overloads View's setOnClickListener. The parameter is this class's own OnClickListener,
     * which hides View.OnClickListener inside this class.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /** The live picks, not a copy. */
    public SelectedData getSelectedData() {
        return selectedData;
    }

    /**
     * The picks; a null field means no filter on it.
     */
    public static class SelectedData {
        private FiltrateCommonOptionView.CommonOptionBean projectData;
        private FiltrateCommonOptionView.CommonOptionBean teamData;
        private com.dortario.db.datacenter.entity.WorkTypeListBean workType;
        private FiltrateCommonOptionView.CommonOptionBean identityData;
        private List<EvaluateTag> tagList;
        private FiltrateCommonOptionView.CommonOptionBean workStatusData;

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

        public com.dortario.db.datacenter.entity.WorkTypeListBean getWorkType() {
            return workType;
        }

        public void setWorkType(com.dortario.db.datacenter.entity.WorkTypeListBean workType) {
            this.workType = workType;
        }

        public FiltrateCommonOptionView.CommonOptionBean getIdentityData() {
            return identityData;
        }

        public void setIdentityData(FiltrateCommonOptionView.CommonOptionBean identityData) {
            this.identityData = identityData;
        }

        public List<EvaluateTag> getTagList() {
            return tagList;
        }

        public void setTagList(List<EvaluateTag> tagList) {
            this.tagList = tagList;
        }

        public FiltrateCommonOptionView.CommonOptionBean getWorkStatusData() {
            return workStatusData;
        }

        public void setWorkStatusData(FiltrateCommonOptionView.CommonOptionBean workStatusData) {
            this.workStatusData = workStatusData;
        }
    }

    /**
     * Callbacks for the title's back button, confirm and reset; onClickReset comes after the picks
     * have been cleared.
     */
    public interface OnClickListener {
        void onClickBack();

        void onClickConfirm();

        void onClickReset();
    }
}
