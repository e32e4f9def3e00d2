/*
 * Holds a user's published recruitment projects, plus a stick-purchase flag and a count. Each
 * ProjectListBean carries its text, city and display flags. Some of those have setters, so an
 * existing entry can be edited in place; the rest are read-only. A nested StickInfoBean reports
 * whether the project is currently pinned, and WorkInfo reuses that same type.
 */
package com.dortario.work.bean;

import java.io.Serializable;
import java.util.List;

public class MyPublishRecruitBean implements Serializable {
    /**
     * is_buy_stick reads 0 when unset, as do red_num and every int field below.
     */
    private int is_buy_stick;
    private int red_num;
    private List<ProjectListBean> project_list;

    public int getIs_buy_stick() {
        return is_buy_stick;
    }

    public int getRed_num() {
        return red_num;
    }

    public List<ProjectListBean> getProject_list() {
        return project_list;
    }

    /**
     * Title, description, integral, city and several flags have setters, so code can update a list
     * entry in place rather than rebuild it. is_accurate_job, is_show_refresh_tag, exposure_num,
     * work_type and stick_info stay read-only.
     */
    public static class ProjectListBean implements Serializable {
        private int pid;
        private int uid;
        private String pro_title;
        private String pro_description;
        /**
         * approval_integral is a String here, while WorkInfo keeps a field of the same name as a
         * float, so moving the value between them needs a parse.
         */
        private String approval_integral;
        private int is_show_integral;
        private int is_full_tag;
        private int is_accurate_job;
        private int is_show_refresh_tag;
        private int notice_flag;
        private int exposure_num;
        private String city_code;
        private String city_code_name;
        private int work_type;
        /**
         * May be null, and calling isTrueStick through a null reference throws
         * NullPointerException, so check getStick_info first.
         */
        private StickInfoBean stick_info;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPro_title() {
            return pro_title;
        }

        public void setPro_title(String pro_title) {
            this.pro_title = pro_title;
        }

        public String getPro_description() {
            return pro_description;
        }

        public void setPro_description(String pro_description) {
            this.pro_description = pro_description;
        }

        public String getApproval_integral() {
            return approval_integral;
        }

        public void setApproval_integral(String approval_integral) {
            this.approval_integral = approval_integral;
        }

        public int getIs_show_integral() {
            return is_show_integral;
        }

        public void setIs_show_integral(int is_show_integral) {
            this.is_show_integral = is_show_integral;
        }

        public int getIs_full_tag() {
            return is_full_tag;
        }

        public void setIs_full_tag(int is_full_tag) {
            this.is_full_tag = is_full_tag;
        }

        public int getIs_accurate_job() {
            return is_accurate_job;
        }

        public int getIs_show_refresh_tag() {
            return is_show_refresh_tag;
        }

        public int getNotice_flag() {
            return notice_flag;
        }

        public void setNotice_flag(int notice_flag) {
            this.notice_flag = notice_flag;
        }

        public int getExposure_num() {
            return exposure_num;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_code_name() {
            return city_code_name;
        }

        public void setCity_code_name(String city_code_name) {
            this.city_code_name = city_code_name;
        }

        public int getWork_type() {
            return work_type;
        }

        public StickInfoBean getStick_info() {
            return stick_info;
        }

        public static class StickInfoBean implements Serializable {
            private int stick_status;

            public int getStick_status() {
                return stick_status;
            }
            
            /**
             * 置顶中
             */
            public boolean isTrueStick() {
                // Only the exact value 1 counts. The default 0 gives false, and so does any other
                // number, for example 2.
                return stick_status == 1;
            }
        }
    }
}
