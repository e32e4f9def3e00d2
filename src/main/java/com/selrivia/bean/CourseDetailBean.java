/*
 * Serializable course record from the course list request, carrying the id, title, text, type,
 * exercise flag and count, and video path. It has getters only, so its values come from parsing.
 * Being Serializable is what lets SelectCourseActivity return it whole as the course_bean extra.
 */
package com.selrivia.bean;

import java.io.Serializable;

public class CourseDetailBean implements Serializable {
    private String course_id;
    private String course_title;
    private String course_text;
    private int course_type;
    private int is_exercises;
    private int exercises_number;
    private String video_path;

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_title() {
        return course_title;
    }

    public String getCourse_text() {
        return course_text;
    }

    public int getCourse_type() {
        return course_type;
    }

    public int getIs_exercises() {
        return is_exercises;
    }

    public int getExercises_number() {
        return exercises_number;
    }

    public String getVideo_path() {
        return video_path;
    }
}
