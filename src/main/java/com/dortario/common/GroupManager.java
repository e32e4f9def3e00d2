package com.dortario.common;

public class GroupManager implements java.io.Serializable {
    private String is_no_disturbed;

    public String getIs_no_disturbed() {
        return is_no_disturbed;
    }

    public void setIs_no_disturbed(String is_no_disturbed) {
        this.is_no_disturbed = is_no_disturbed;
    }
    private String is_sticked;

    public String getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(String is_sticked) {
        this.is_sticked = is_sticked;
    }
    private int group_state;

    public int getGroup_state() {
        return group_state;
    }

    public void setGroup_state(int group_state) {
        this.group_state = group_state;
    }
}
