/*
 * Serializable record of a group's int id, class type and name.
 */
package com.dortario.bean;

public class GroupInfoOfPerson implements java.io.Serializable {
    public int groupId;
    public String classType;
    public String groupName;
}
