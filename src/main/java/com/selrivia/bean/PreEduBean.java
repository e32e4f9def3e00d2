/*
 * Read-only wrapper around a list of pre-job education entries. Each PreEduList carries its id,
 * course title, creation time, exam flag, company and project sign flags, unfinished study and
 * exam counts, and the chosen users as UserList name records. WorkLearnBean reuses PreEduList as
 * its education_info, so the same type describes an education both in lists and in the worker
 * progress view.
 */
package com.selrivia.bean;

import java.io.Serializable;
import java.util.List;

public class PreEduBean implements Serializable {
    private List<PreEduList> list;

    public List<PreEduList> getList() {
        return list;
    }

    public static class PreEduList implements Serializable {
        private String education_id;
        private String course_title;
        private int create_time;
        private int is_exam;
        private int is_company_sign;
        private int is_project_sign;
        private int un_complete_study_num;
        private int un_complete_exam_num;
        private List<UserList> choice_user_list;

        public String getEducation_id() {
            return education_id;
        }

        public String getCourse_title() {
            return course_title;
        }

        public int getCreate_time() {
            return create_time;
        }

        public int getIs_exam() {
            return is_exam;
        }

        public int getIs_company_sign() {
            return is_company_sign;
        }

        /**
         * The two sign flags are the only settable fields on an entry, so they can be changed in
         * place on an entry that is already loaded.
         */
        public void setIs_company_sign(int is_company_sign) {
            this.is_company_sign = is_company_sign;
        }

        public int getIs_project_sign() {
            return is_project_sign;
        }

        public void setIs_project_sign(int is_project_sign) {
            this.is_project_sign = is_project_sign;
        }

        public int getUn_complete_study_num() {
            return un_complete_study_num;
        }

        public int getUn_complete_exam_num() {
            return un_complete_exam_num;
        }

        public List<UserList> getChoice_user_list() {
            return choice_user_list;
        }

        /**
         * Holds only the chosen user's real name.
         */
        public static class UserList implements Serializable {
            private String real_name;

            public String getReal_name() {
                return real_name;
            }
        }
    }
}
