package com.dortario.mvvm.statistics.bean;

import com.dortario.common.GroupMemberInfo;

import java.io.Serializable;

/**
 * A change to the member selection inside one project, posted by the project member picker:
 * type 0 one member (info) changed, 1 all selected, 2 all cleared, 3 confirmed.
 */
public class ProjectUserChangeEventBus implements Serializable {
    public GroupMemberInfo info;
    public int type;

    public ProjectUserChangeEventBus(int type) {
        this.type = type;
    }
}
