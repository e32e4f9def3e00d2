/*
 * Serializable holder of one piece of help text, read through getContent.
 */
package com.torlanex.library.base.bean;

public class HelpBean implements java.io.Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
