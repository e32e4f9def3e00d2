/*
 * Serializable comment: its text plus image strings, each null until set.
 */
package com.dortario.util;

import java.util.List;
public class CommentInfo implements java.io.Serializable {
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    /**
     * May be null; getImgs returns this same list, not a copy.
     */
    private java.util.List<String> imgs;

    public java.util.List<String> getImgs() {
        return imgs;
    }

    public void setImgs(java.util.List<String> imgs) {
        this.imgs = imgs;
    }
}
