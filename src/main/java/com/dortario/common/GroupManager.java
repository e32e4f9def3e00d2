/*
 * Carries three int fields, is_no_disturbed, is_sticked and group_state, each behind a plain
 * getter and setter; all start at 0, and any int is stored as given with no range check.
 */
package com.dortario.common;

public class GroupManager implements java.io.Serializable {
    private int is_no_disturbed;

    public int getIs_no_disturbed() {
        return is_no_disturbed;
    }

    public void setIs_no_disturbed(int is_no_disturbed) {
        this.is_no_disturbed = is_no_disturbed;
    }
    private int is_sticked;

    public int getIs_sticked() {
        return is_sticked;
    }

    public void setIs_sticked(int is_sticked) {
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
