/*
 * A group's worker selection data: the group's name and leader, plus one GroupMemberListBean per
 * member. Each member carries its uid and group id as ints, a real name, and login, verification,
 * exam, participation and study flags, plus a select flag. NoVerifyDialog is built from a list of
 * these members.
 */
package com.selrivia.bean;

import java.io.Serializable;
import java.util.List;

public class TeachSelectWorkerBean implements Serializable {
    private GroupInfoBean group_info;
    private List<GroupMemberListBean> group_member_list;

    public GroupInfoBean getGroup_info() {
        return group_info;
    }

    public List<GroupMemberListBean> getGroup_member_list() {
        return group_member_list;
    }

    public static class GroupInfoBean implements Serializable {
        private String group_name;
        private String group_leader_name;

        public String getGroup_name() {
            return group_name;
        }

        public String getGroup_leader_name() {
            return group_leader_name;
        }
    }

    public static class GroupMemberListBean implements Serializable {
        private int uid;
        private int group_id;
        private String real_name;
        private int is_login;
        private int is_verify;
        private int is_exam;
        private int partake_status;
        private int study_status;
        /**
         * Selection state is held on the bean itself, so it travels with the member through lists
         * and Serializable extras; it starts as false.
         */
        private boolean select;

        public int getUid() {
            return uid;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getReal_name() {
            return real_name;
        }

        /**
         * The real name and verification flag are settable, so they can be updated on a member
         * that is already loaded.
         */
        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getIs_login() {
            return is_login;
        }

        public int getIs_verify() {
            return is_verify;
        }

        public void setIs_verify(int is_verify) {
            this.is_verify = is_verify;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public int getPartake_status() {
            return partake_status;
        }

        public int getStudy_status() {
            return study_status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
