package com.dortario.functionmodule.widget.personfiltrate;

import java.util.List;
public class SideFiltrateView {
    private final SelectedData selectedData = new SelectedData();

    public SelectedData getSelectedData() {
        return selectedData;
    }
    public void closeSecondLevel(com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateLevel2WorkTypeView arg0, int arg1) {
    }
    public static class SelectedData {
    public ProjectData getProjectData() {
        return null;
    }
    public TeamData getTeamData() {
        return null;
    }
    private com.dortario.db.datacenter.entity.WorkTypeListBean workType;

    public com.dortario.db.datacenter.entity.WorkTypeListBean getWorkType() {
        return workType;
    }

    public void setWorkType(com.dortario.db.datacenter.entity.WorkTypeListBean workType) {
        this.workType = workType;
    }
    public Integer getIdentityData() {
        return null;
    }
    public java.util.List<com.dortario.common.EvaluateTag> getTagList() {
        return null;
    }
    public Integer getWorkStatusData() {
        return null;
    }
    public static class ProjectData {
    public String getGroup_name() {
        return null;
    }
    public String getPro_id() {
        return null;
    }
    }
    public static class TeamData {
    public String getGroup_name() {
        return null;
    }
    public String getGroup_id() {
        return null;
    }
    }
    }
    public interface OnClickListener {
    void onClickBack();
    void onClickConfirm();
    void onClickReset();
    }
}
