/*
 * One eagerly created instance; instance() returns that same object on every call.
 */
package com.dortario.fastkv;

/**
 * 当前组织信息（"current_group_info" 存储）的编码器，全应用共用一个
 */
public class GroupInfoEncoder {

    private static final GroupInfoEncoder INSTANCE = new GroupInfoEncoder();

    public static GroupInfoEncoder instance() {
        return INSTANCE;
    }
}
