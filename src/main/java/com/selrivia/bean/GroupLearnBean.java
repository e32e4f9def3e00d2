/*
 * One group's row in CheckCourseActivity's group list, parsed from the group learning request. It
 * holds the group and leader names, an exam flag, and counts of members who have not yet finished
 * study and exam.
 */
package com.selrivia.bean;

import java.io.Serializable;

public class GroupLearnBean implements Serializable {
    private String group_name;
    private String group_leader_name;
    private int is_exam;
    private int un_complete_study_num;
    private int un_complete_exam_num;

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_leader_name() {
        return group_leader_name;
    }

    public int getIs_exam() {
        return is_exam;
    }

    public int getUn_complete_study_num() {
        return un_complete_study_num;
    }

    public int getUn_complete_exam_num() {
        return un_complete_exam_num;
    }
}
