package com.dortario.mvvm.laborteam.bean;

import java.io.Serializable;

public class IdentityInfo implements Serializable {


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
