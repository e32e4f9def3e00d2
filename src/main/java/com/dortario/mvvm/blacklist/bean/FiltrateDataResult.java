package com.dortario.mvvm.blacklist.bean;

import com.dortario.common.EvaluateTag;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;

import java.io.Serializable;
import java.util.List;

/**
 * The options of the blacklist's side filter: the company's projects (each with its labour groups),
 * the current project's labour groups, the worker identities, the work statuses and the evaluation
 * tags.
 */
public class FiltrateDataResult implements Serializable {
    /** Projects (pro_id, group_name), each with its labour groups in labor_group. */
    private List<FiltrateCommonOptionView.CommonOptionBean> project_list;
    /** Labour groups (group_id, group_name) of the current project. */
    private List<FiltrateCommonOptionView.CommonOptionBean> labor_group;
    /** Identities (type, text). */
    private List<FiltrateCommonOptionView.CommonOptionBean> worker_type;
    /** Work statuses (status, text). */
    private List<FiltrateCommonOptionView.CommonOptionBean> worker_status;
    private List<EvaluateTag> tag_list;

    public List<FiltrateCommonOptionView.CommonOptionBean> getProject_list() {
        return project_list;
    }

    public List<FiltrateCommonOptionView.CommonOptionBean> getLabor_group() {
        return labor_group;
    }

    public List<FiltrateCommonOptionView.CommonOptionBean> getWorker_type() {
        return worker_type;
    }

    public List<FiltrateCommonOptionView.CommonOptionBean> getWorker_status() {
        return worker_status;
    }

    public List<EvaluateTag> getTag_list() {
        return tag_list;
    }
}
