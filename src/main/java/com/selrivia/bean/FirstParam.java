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

    /**
     * One entry per group: the first step looks a group's entry up by a param holding only its
     * group_id.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof FirstParam && java.util.Objects.equals(group_id, ((FirstParam) o).group_id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(group_id);
    }
}
