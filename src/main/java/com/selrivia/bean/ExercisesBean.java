/*
 * Read-only record for one exam question, carrying only its title.
 */
package com.selrivia.bean;

import java.io.Serializable;

/**
 * 课程的一道考试题（EXERCISES 的一行），只带题目。
 */
public class ExercisesBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
