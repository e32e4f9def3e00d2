/*
 * Holds a labor group's view data: group info, member and recorder lists, foreman details, share
 * data, and counters and flags for the reward and evaluation entries, on top of the fields
 * inherited from WebSocketBaseParameter. Each field is read and written through its own getter and
 * setter with no logic between them. The fields have no serialization annotations, so any
 * name-based JSON mapper expects keys spelled exactly as these snake_case names, and renaming a
 * field changes the expected key.
 */
package com.dortario.common;

import com.jz.workspace.bean.Share;

import java.util.List;

public class GroupManagerNew extends WebSocketBaseParameter {
    /**
     * Getters hand back this same list reference rather than a copy, so a caller that edits the
     * returned list changes this object; the list is null until it is set or filled from JSON.
     */
    private List<GroupMemberInfo> member_list;
    private LaborGroupInfo group_info;
    private List<JgjAddrList> group_member_list;
    private List<JgjAddrList> group_recorder_list;
    //班记数量
    private int reward_count;
    //班评数量
    private int evaluate_count;
    /**
     * is_admin and is_recorder are raw int flags with no boolean wrapper, so callers compare the
     * number themselves; 0 is the default when the value is never set.
     */
    private int is_admin;
    private int is_recorder;
    /**
     * Only 1 is described as showing the entry; the default 0 keeps it hidden when the key is
     * missing.
     */
    private int reward_allow;//1可显示班记入口
    private int evaluate_allow;//1可显示班评入口
    /**
     * Unlike the other fields this one is public, so code can assign it directly and bypass
     * setForeman_user_info.
     */
    public ChatUserInfo foreman_user_info;//工长信息
    private Share share_info;

    public Share getShare_info() {
        return share_info;
    }

    public void setShare_info(Share share_info) {
        this.share_info = share_info;
    }

    public List<GroupMemberInfo> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<GroupMemberInfo> member_list) {
        this.member_list = member_list;
    }

    public LaborGroupInfo getGroup_info() {
        return group_info;
    }

    public void setGroup_info(LaborGroupInfo group_info) {
        this.group_info = group_info;
    }

    public List<JgjAddrList> getGroup_member_list() {
        return group_member_list;
    }

    public void setGroup_member_list(List<JgjAddrList> group_member_list) {
        this.group_member_list = group_member_list;
    }

    public List<JgjAddrList> getGroup_recorder_list() {
        return group_recorder_list;
    }

    public void setGroup_recorder_list(List<JgjAddrList> group_recorder_list) {
        this.group_recorder_list = group_recorder_list;
    }

    public int getReward_count() {
        return reward_count;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_recorder() {
        return is_recorder;
    }

    public void setIs_recorder(int is_recorder) {
        this.is_recorder = is_recorder;
    }

    public ChatUserInfo getForeman_user_info() {
        return foreman_user_info;
    }

    public void setForeman_user_info(ChatUserInfo foreman_user_info) {
        this.foreman_user_info = foreman_user_info;
    }

    public int getReward_allow() {
        return reward_allow;
    }

    public void setReward_allow(int reward_allow) {
        this.reward_allow = reward_allow;
    }

    public int getEvaluate_allow() {
        return evaluate_allow;
    }

    public void setEvaluate_allow(int evaluate_allow) {
        this.evaluate_allow = evaluate_allow;
    }
}
