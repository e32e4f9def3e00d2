/*
 * Holds two comment counts, read back through getters.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class UsableCallNumBean implements Serializable {
    private double need_comment_num;
    /**
     * have_comment_num is a String while need_comment_num is a double, so comparing them needs
     * parsing first, and Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String have_comment_num;

    public double getNeed_comment_num() {
        return need_comment_num;
    }

    public String getHave_comment_num() {
        return have_comment_num;
    }
}
