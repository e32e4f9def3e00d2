/*
 * Serializable profile of a chat user. It holds identity and display fields (uid; real, chat, nick
 * and comment names; avatar; phone; signature; gender; verified), the user's group and
 * departments, the companies and friends shared with them, and int relation flags for chat, black,
 * friend, hidden and status. Each field has a getter and setter, and uid is also public.
 */
package com.dortario.common;

import java.util.List;
public class ChatUserInfo implements java.io.Serializable {
    /**
     * Public and also wrapped by getUid and setUid, so direct access and the accessors read and
     * write the same value.
     */
    public String uid;
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private String chat_name;

    public String getChat_name() {
        return chat_name;
    }

    public void setChat_name(String chat_name) {
        this.chat_name = chat_name;
    }
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    private String nick_name;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
    /**
     * gender and verified are int codes whose meanings this class does not define; both read 0
     * until set.
     */
    private int gender;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
    private int verified;

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
    private String comment_name;

    public String getComment_name() {
        return comment_name;
    }

    public void setComment_name(String comment_name) {
        this.comment_name = comment_name;
    }
    /**
     * A single group record, of the same GroupInfoOfPerson type that common_company_list holds
     * several of.
     */
    private com.dortario.bean.GroupInfoOfPerson group_info;

    public com.dortario.bean.GroupInfoOfPerson getGroup_info() {
        return group_info;
    }

    public void setGroup_info(com.dortario.bean.GroupInfoOfPerson group_info) {
        this.group_info = group_info;
    }
    /**
     * The list fields are null until set, so an unset list is null rather than empty.
     */
    private List<com.dortario.bean.GroupInfoOfPerson> common_company_list;

    public List<com.dortario.bean.GroupInfoOfPerson> getCommon_company_list() {
        return common_company_list;
    }

    public void setCommon_company_list(List<com.dortario.bean.GroupInfoOfPerson> common_company_list) {
        this.common_company_list = common_company_list;
    }
    private java.util.List<com.dortario.bean.DepartmentInfoOfPerson> department_info;

    public java.util.List<com.dortario.bean.DepartmentInfoOfPerson> getDepartment_info() {
        return department_info;
    }

    public void setDepartment_info(java.util.List<com.dortario.bean.DepartmentInfoOfPerson> department_info) {
        this.department_info = department_info;
    }
    /**
     * The relation flags are ints that read 0 until set.
     */
    private int is_chat;

    public int getIs_chat() {
        return is_chat;
    }

    public void setIs_chat(int is_chat) {
        this.is_chat = is_chat;
    }
    private int is_black;

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }
    private int is_friend;

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }
    private int is_hidden;

    public int getIs_hidden() {
        return is_hidden;
    }

    public void setIs_hidden(int is_hidden) {
        this.is_hidden = is_hidden;
    }
    /**
     * The common friends are held as GroupMemberInfo records, not as ChatUserInfo.
     */
    private java.util.List<com.dortario.common.GroupMemberInfo> common_friends;

    public java.util.List<com.dortario.common.GroupMemberInfo> getCommon_friends() {
        return common_friends;
    }

    public void setCommon_friends(java.util.List<com.dortario.common.GroupMemberInfo> common_friends) {
        this.common_friends = common_friends;
    }
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
