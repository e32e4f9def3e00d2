/*
 * A selectable evaluation tag: its text, a String id and a selection flag.
 */
package com.dortario.common;

public class EvaluateTag implements java.io.Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
    /**
     * Starts false; the getter isIs_selected keeps the field's is_ prefix in its name.
     */
    private boolean is_selected;

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
