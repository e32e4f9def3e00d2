/*
 * Plain holder for one chat member's avatar, name and active flag, with no logic of its own.
 */
package com.torlanex.messageimpl.bean.po;

/**
 * 聊天成员信息：某个群（groupId + classType）里一个成员（uid）的头像、名称和激活状态，属于当前登录用户 ownId。
 */
public class ChatUserInfoPo {
    public long uid;
    public long groupId;
    public long ownId;
    public String classType;
    public String headPic;
    public boolean isActive;
    public String name;
}
