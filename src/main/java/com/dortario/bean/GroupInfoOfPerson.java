package com.dortario.bean;

public class GroupInfoOfPerson {
    public int groupId;
    public String classType;
    public String groupName;
}
