/*
 * Holds a person's identity as sent by the server: a code, the staff position or work type that
 * goes with it, and the groups they are in. Every class here is Serializable. The nested objects
 * and the list's elements must also be serializable for the whole object to be written into an
 * Intent or Bundle.
 */
package com.dortario.mvvm.laborteam.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member's identity in the labour groups: identity "1" is a staff position (position_info),
 * any other a worker with a work type (work_type_info); labor_group_list names the groups.
 */
public class IdentityInfo implements Serializable {
    private String identity;
    public PositionInfo position_info;
    public WorkTypeInfo work_type_info;
    public List<LaborGroupInfo> labor_group_list;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public static class PositionInfo implements Serializable {
        private String position_name;

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }
    }

    public static class WorkTypeInfo implements Serializable {
        private String work_type_name;

        public String getWork_type_name() {
            return work_type_name;
        }

        public void setWork_type_name(String work_type_name) {
            this.work_type_name = work_type_name;
        }
    }

    public static class LaborGroupInfo implements Serializable {
        private String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
