/*
 * Carries one evaluation record as a mutable Serializable bean made only of get/set pairs, with no
 * logic of its own. The class refers to itself in three places. One instance can act as a
 * container holding entries in list, or as a wrapper holding a single entry in info. It can also
 * be an entry whose operate_log holds further entries of the same shape. Setters store the
 * reference they receive and getters hand that same reference back, so a list passed in stays
 * shared with the caller. Java serialization of an instance only succeeds if every object
 * reachable from it is serializable too.
 */
package com.dortario.common;

import java.util.List;
public class LaborEvaluate implements java.io.Serializable {
    /**
     * Entries when this instance is used as a container; null until set, so callers must check
     * before iterating.
     */
    private java.util.List<com.dortario.common.LaborEvaluate> list;

    public java.util.List<com.dortario.common.LaborEvaluate> getList() {
        return list;
    }

    public void setList(java.util.List<com.dortario.common.LaborEvaluate> list) {
        this.list = list;
    }
    /**
     * Primitive int, like labor_group and privilege_role, so an unset value reads as 0 and cannot
     * be told apart from an explicit 0.
     */
    private int labor_member;

    public int getLabor_member() {
        return labor_member;
    }

    public void setLabor_member(int labor_member) {
        this.labor_member = labor_member;
    }
    private int labor_group;

    public int getLabor_group() {
        return labor_group;
    }

    public void setLabor_group(int labor_group) {
        this.labor_group = labor_group;
    }
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    /**
     * pro_id and group_id are Strings here, while LaborGroupInfo stores group_id as an int, so
     * values moved between the two types need conversion.
     */
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    private String group_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
    private com.dortario.common.JgjAddrList labor_info;

    public com.dortario.common.JgjAddrList getLabor_info() {
        return labor_info;
    }

    public void setLabor_info(com.dortario.common.JgjAddrList labor_info) {
        this.labor_info = labor_info;
    }
    private com.dortario.common.GroupDiscussionInfo group_info;

    public com.dortario.common.GroupDiscussionInfo getGroup_info() {
        return group_info;
    }

    public void setGroup_info(com.dortario.common.GroupDiscussionInfo group_info) {
        this.group_info = group_info;
    }
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    private List<com.dortario.common.EvaluateTag> tag_info;

    public List<com.dortario.common.EvaluateTag> getTag_info() {
        return tag_info;
    }

    public void setTag_info(List<com.dortario.common.EvaluateTag> tag_info) {
        this.tag_info = tag_info;
    }
    private java.util.List<java.lang.String> imgs;

    public java.util.List<java.lang.String> getImgs() {
        return imgs;
    }

    public void setImgs(java.util.List<java.lang.String> imgs) {
        this.imgs = imgs;
    }
    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    /**
     * A nested entry of the same type; this class puts no depth limit on nesting through info,
     * list and operate_log, and nothing here stops an instance from holding itself.
     */
    private LaborEvaluate info;

    public LaborEvaluate getInfo() {
        return info;
    }

    public void setInfo(LaborEvaluate info) {
        this.info = info;
    }
    private List<LaborEvaluate> operate_log;

    public List<LaborEvaluate> getOperate_log() {
        return operate_log;
    }

    public void setOperate_log(List<LaborEvaluate> operate_log) {
        this.operate_log = operate_log;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private int privilege_role;

    public int getPrivilege_role() {
        return privilege_role;
    }

    public void setPrivilege_role(int privilege_role) {
        this.privilege_role = privilege_role;
    }
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
