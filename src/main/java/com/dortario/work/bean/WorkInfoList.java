/*
 * Wraps a user and a posting, and also a list of further WorkInfoList entries, so one object can
 * carry a page of items of its own type.
 */
package com.dortario.work.bean;

import com.dortario.work.bean.WorkInfo;
import java.io.Serializable;
import java.util.List;

public class WorkInfoList implements Serializable {
    private WorkUserInfo user_info;
    private WorkInfo work_info;
    /**
     * Each nested item can hold its own list, making a tree; code recursing into it must stop at a
     * null list.
     */
    private List<WorkInfoList> list;
    private int is_new_project;
    private int pub_to_update;
    /**
     * browse starts false and is the only field with a setter.
     */
    private boolean browse;

    public WorkUserInfo getUser_info() {
        return user_info;
    }

    public WorkInfo getWork_info() {
        return work_info;
    }

    public List<WorkInfoList> getList() {
        return list;
    }

    public int getIs_new_project() {
        return is_new_project;
    }

    public int getPub_to_update() {
        return pub_to_update;
    }

    public boolean isBrowse() {
        return browse;
    }

    public void setBrowse(boolean browse) {
        this.browse = browse;
    }
}
