package com.selrivia.bean;

import java.io.Serializable;
import java.util.List;

public class FirstParam implements Serializable {
    private String group_id;
    private List<String> uids;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public List<String> getUids() {
        return uids;
    }

    public void setUids(List<String> uids) {
        this.uids = uids;
    }
}
