/*
 * Represents one person entry, used as a worker in FlowOptionEvaluate and wrapped by
 * GroupInfoMemberAdapterBean. It holds identity, phone and head picture, selection and
 * clickability flags, bank and ID-card text, contact details, organiza ids and wage templates. It
 * also implements LiveEventBus's LiveEvent, so instances can be posted on that bus. Every field is
 * plain state behind getters and setters with no checks, and the templates are stored by
 * reference.
 */
package com.dortario.common;

/**
 * LiveEvent needs no method bodies here, so implementing it only marks the type as postable;
 * Serializable additionally needs comment_info's class to be serializable whenever that field is
 * set.
 */
public class JgjAddrList implements java.io.Serializable, com.jeremyliao.liveeventbus.core.LiveEvent {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    private String pro_id;

    public String getPro_id() {
        return pro_id;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    /**
     * is_verify and is_black_list_user are ints, not booleans, and any value is kept as given.
     */
    private int is_verify;

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }
    private int is_black_list_user;

    public int getIs_black_list_user() {
        return is_black_list_user;
    }

    public void setIs_black_list_user(int is_black_list_user) {
        this.is_black_list_user = is_black_list_user;
    }
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
    /**
     * Typed com.dortario.util.CommentInfo, which is a different class from the comment_info that
     * JgjWorkDayRecord holds.
     */
    private com.dortario.util.CommentInfo comment_info;

    public com.dortario.util.CommentInfo getComment_info() {
        return comment_info;
    }

    public void setComment_info(com.dortario.util.CommentInfo comment_info) {
        this.comment_info = comment_info;
    }
    /**
     * Pairs a group_name with a template and is independent of tpl_info_first and tpl_info_two, so
     * updating one of them does not update the others.
     */
    private Last_tpl last_tpl;

    public Last_tpl getLast_tpl() {
        return last_tpl;
    }

    public void setLast_tpl(Last_tpl last_tpl) {
        this.last_tpl = last_tpl;
    }
    private int group_user;

    public int getGroup_user() {
        return group_user;
    }

    public void setGroup_user(int group_user) {
        this.group_user = group_user;
    }
    /**
     * is_select, is_clickable and isAccount_select are three separate booleans, all false until
     * set; choosing an account does not set is_select.
     */
    private boolean is_select;

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
    /**
     * id and uid are separate strings, and neither is derived from the other.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    private boolean is_clickable;

    public boolean isIs_clickable() {
        return is_clickable;
    }

    public void setIs_clickable(boolean is_clickable) {
        this.is_clickable = is_clickable;
    }
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    /**
     * idCardNum, cardNum, bankName, openAccountBank and the contact fields are free text; no
     * format or length is checked.
     */
    private String idCardNum;

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
    private String cardNum;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    private String openAccountBank;

    public String getOpenAccountBank() {
        return openAccountBank;
    }

    public void setOpenAccountBank(String openAccountBank) {
        this.openAccountBank = openAccountBank;
    }
    private String contactName;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
    private String contactTelephone;

    public String getContactTelephone() {
        return contactTelephone;
    }

    public void setContactTelephone(String contactTelephone) {
        this.contactTelephone = contactTelephone;
    }
    /**
     * The accessors drop the is prefix, so a JavaBeans view names this property account_select
     * while the field itself is isAccount_select.
     */
    private boolean isAccount_select;

    public boolean isAccount_select() {
        return isAccount_select;
    }

    public void setAccount_select(boolean isAccount_select) {
        this.isAccount_select = isAccount_select;
    }
    /**
     * The setter keeps the given reference, so edits made through getTpl_info_first change the
     * stored template; JgjWageTemplate.clone gives a separate copy to edit.
     */
    private com.dortario.common.JgjWageTemplate tpl_info_first;

    public com.dortario.common.JgjWageTemplate getTpl_info_first() {
        return tpl_info_first;
    }

    public void setTpl_info_first(com.dortario.common.JgjWageTemplate tpl_info_first) {
        this.tpl_info_first = tpl_info_first;
    }
    private com.dortario.common.JgjWageTemplate tpl_info_two;

    public com.dortario.common.JgjWageTemplate getTpl_info_two() {
        return tpl_info_two;
    }

    public void setTpl_info_two(com.dortario.common.JgjWageTemplate tpl_info_two) {
        this.tpl_info_two = tpl_info_two;
    }
    /**
     * A String rather than a boolean or int, so any check on it compares text.
     */
    private String has_record;

    public String getHas_record() {
        return has_record;
    }

    public void setHas_record(String has_record) {
        this.has_record = has_record;
    }
    public static class Last_tpl implements java.io.Serializable {
    private String group_name;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
    private com.dortario.common.JgjWageTemplate tpl_info;

    public com.dortario.common.JgjWageTemplate getTpl_info() {
        return tpl_info;
    }

    public void setTpl_info(com.dortario.common.JgjWageTemplate tpl_info) {
        this.tpl_info = tpl_info;
    }
    }
    /**
     * organiza_uid and organiza_id are separate strings, and setting one leaves the other as it
     * was.
     */
    private String organiza_uid;

    public String getOrganiza_uid() {
        return organiza_uid;
    }

    public void setOrganiza_uid(String organiza_uid) {
        this.organiza_uid = organiza_uid;
    }
    private String organiza_id;

    public String getOrganiza_id() {
        return organiza_id;
    }

    public void setOrganiza_id(String organiza_id) {
        this.organiza_id = organiza_id;
    }
}
