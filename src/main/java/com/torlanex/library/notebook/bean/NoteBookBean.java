/*
 * A note made of an id and its content, with getters only.
 */
package com.torlanex.library.notebook.bean;

import java.io.Serializable;

/**
 * 一条记事（GET_NOTEBOOK_LIST 的一行，NOTEBOOK_DETAIL 的回复）。
 */
public class NoteBookBean implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * The notebook's ArrayAdapter shows this value, the content, in each row.
     */
    @Override
    public String toString() {
        return content;
    }
}
