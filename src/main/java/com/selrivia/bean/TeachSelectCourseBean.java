package com.selrivia.bean;

import java.io.Serializable;

public class TeachSelectCourseBean implements Serializable {
    private String course_title;
    private int exercises_number;

    public String getCourse_title() {
        return course_title;
    }

    public int getExercises_number() {
        return exercises_number;
    }
}
