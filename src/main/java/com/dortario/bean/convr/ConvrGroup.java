/*
 * Serializable group with a public int id and a name behind a getter and setter.
 */
package com.dortario.bean.convr;

public class ConvrGroup implements java.io.Serializable {
    public int mId;
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
