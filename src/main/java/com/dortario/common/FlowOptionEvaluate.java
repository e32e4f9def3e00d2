/*
 * Carries the inputs of an evaluation: labour group entries, the workers as JgjAddrList items and
 * the evaluation tags, each in its own list.
 */
package com.dortario.common;

import java.util.List;
/**
 * Each setter keeps the list reference it is given, so later edits to that list show through the
 * getter; all three lists stay null until set.
 */
public class FlowOptionEvaluate implements java.io.Serializable {
    private java.util.List<com.dortario.common.LaborGroupInfo> groupInfos;

    public java.util.List<com.dortario.common.LaborGroupInfo> getGroupInfos() {
        return groupInfos;
    }

    public void setGroupInfos(java.util.List<com.dortario.common.LaborGroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }
    private java.util.List<com.dortario.common.JgjAddrList> workers;

    public java.util.List<com.dortario.common.JgjAddrList> getWorkers() {
        return workers;
    }

    public void setWorkers(java.util.List<com.dortario.common.JgjAddrList> workers) {
        this.workers = workers;
    }
    private java.util.List<com.dortario.common.EvaluateTag> tagList;

    public java.util.List<com.dortario.common.EvaluateTag> getTagList() {
        return tagList;
    }

    public void setTagList(java.util.List<com.dortario.common.EvaluateTag> tagList) {
        this.tagList = tagList;
    }
}
