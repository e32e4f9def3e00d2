/*
 * Carries the server's answer for one blacklist entry. log_list holds the entry's log as plain
 * strings, the item type AdapterBlacklistDetail binds, and user_info holds the person's profile.
 * BlacklistDetailViewModel posts an empty instance when the result is null, so either part can be
 * null and readers must check before use.
 */
package com.dortario.mvvm.blacklist.bean;

import com.dortario.mvvm.laborrecord.bean.CompanyLaborDetailResult;

import java.io.Serializable;
import java.util.List;

public class BlacklistDetailResult implements Serializable {
    /**
     * Each string is one log record, kept as received, with no parsing or ordering applied here.
     */
    private List<String> log_list;
    private BlacklistDetailUserInfo user_info;

    public List<String> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<String> log_list) {
        this.log_list = log_list;
    }

    public BlacklistDetailUserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(BlacklistDetailUserInfo user_info) {
        this.user_info = user_info;
    }

    public static class BlacklistDetailUserInfo implements Serializable {
        /**
         * The int fields (age, gender, is_verified, role_type) are 0 unless the response sets
         * them, so 0 cannot be told apart from an absent value.
         */
        private int age;
        private int gender;
        private String head_pic;
        /**
         * Reuses the hometown type of the labour record detail, so a change to
         * CompanyLaborDetailResult.Hometown also changes what this result can hold.
         */
        private CompanyLaborDetailResult.Hometown hometown;
        private int is_verified;
        private String nationality;
        private String real_name;
        private int role_type;
        private String telephone;
        private String work_status_str;
        private String work_type_str;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public CompanyLaborDetailResult.Hometown getHometown() {
            return hometown;
        }

        public void setHometown(CompanyLaborDetailResult.Hometown hometown) {
            this.hometown = hometown;
        }

        public int getIs_verified() {
            return is_verified;
        }

        public void setIs_verified(int is_verified) {
            this.is_verified = is_verified;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWork_status_str() {
            return work_status_str;
        }

        public void setWork_status_str(String work_status_str) {
            this.work_status_str = work_status_str;
        }

        public String getWork_type_str() {
            return work_type_str;
        }

        public void setWork_type_str(String work_type_str) {
            this.work_type_str = work_type_str;
        }
    }
}
