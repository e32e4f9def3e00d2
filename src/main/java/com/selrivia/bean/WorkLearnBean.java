/*
 * Worker progress response for one education: the shared course info plus one StatusList per
 * worker, with the worker's name and study and exam completion flags. CheckCourseActivity passes
 * education_info to its adapter before the list.
 */
package com.selrivia.bean;

import java.io.Serializable;

public class WorkLearnBean implements Serializable {
    /** 该次教育的课程（标题、是否考试），各工人的行都按它显示 */
    private PreEduBean.PreEduList education_info;
    private java.util.List<StatusList> list;

    public PreEduBean.PreEduList getEducation_info() {
        return education_info;
    }

    public java.util.List<StatusList> getList() {
        return list;
    }

    public static class StatusList implements Serializable {
        private String real_name;
        private int is_compelte_study;
        private int is_compelte_exam;

        public String getReal_name() {
            return real_name;
        }

        public int getIs_compelte_study() {
            return is_compelte_study;
        }

        public int getIs_compelte_exam() {
            return is_compelte_exam;
        }
    }
}
