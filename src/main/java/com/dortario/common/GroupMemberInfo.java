/*
 * Models one member of a group member list: identity, head picture, phone, sort letters, labels,
 * creator and role ints, and selection flags. createGroupMemberInfo copies a company user into a
 * new instance. getGroupMemberPics reduces a member list to its non-empty head pictures.
 */
package com.dortario.common;

import java.util.List;
public class GroupMemberInfo implements java.io.Serializable {
    /**
     * commentName and chatName are public with no accessors; createGroupMemberInfo fills them by
     * direct field access.
     */
    public String commentName;
    public String chatName;
    public String uid;
    /** The chat member for a company user (its platform id, name, head picture, telephone); groupId names the group it is listed for. */
    public static GroupMemberInfo createGroupMemberInfo(com.jz.workspace.ui.companystructure.bean.CompanyUserBean user, String groupId) {
        // Only the fields set below are filled. clickable and selected stay false, is_active,
        // project_manager and role_type stay 0, and departments stays null.
        GroupMemberInfo info = new GroupMemberInfo();
        info.setUid(user.getPlt_user_id());
        info.setReal_name(user.getName());
        info.setHead_pic(user.getAvatar());
        info.setTelephone(user.getPhone());
        info.setSortLetters(user.getSortLetters());
        // Copied from public fields on the user rather than through getters, so whatever the user
        // holds, including null, passes straight through.
        info.commentName = user.commentName;
        info.chatName = user.chatName;
        // setLabels stores the list reference it receives, so the new member refers to whatever
        // list getLabels returned.
        info.setLabels(user.getLabels());
        // The boolean becomes 1 for true and 0 for false, matching the int type of is_creater.
        info.setIs_creater(user.isIs_creator() ? 1 : 0);
        return info;
    }
    /** The head pictures of the members that have one, in member order. */
    public static List<String> getGroupMemberPics(java.util.List<com.dortario.common.GroupMemberInfo> members) {
        // A fresh list on each call, so the caller may change it freely; a null members list
        // yields this list empty.
        List<String> pics = new java.util.ArrayList<>();
        if (members != null) {
            for (GroupMemberInfo info : members) {
                // Skips null entries and members whose head_pic is null or empty: for members with
                // head_pic "a.png", null and "", the result is ["a.png"].
                if (info != null && info.getHead_pic() != null && !info.getHead_pic().isEmpty()) {
                    pics.add(info.getHead_pic());
                }
            }
        }
        return pics;
    }
    private List<String> labels;

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
    private int is_creater;

    public int getIs_creater() {
        return is_creater;
    }

    public void setIs_creater(int is_creater) {
        this.is_creater = is_creater;
    }
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    private boolean clickable;

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    private int is_active;

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private int project_manager;

    public int getProject_manager() {
        return project_manager;
    }

    public void setProject_manager(int project_manager) {
        this.project_manager = project_manager;
    }
    private List<Object> departments;

    public List<Object> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Object> departments) {
        this.departments = departments;
    }
    private int role_type;

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }
}
