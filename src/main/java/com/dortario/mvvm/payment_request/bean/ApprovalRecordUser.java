/*
 * Serializable record of one person's part in a payment request: who acted and when, the opinion,
 * signature image and pictures, and for a hand-over the receiver's name. The same type also serves
 * as a request's applicant. desc is the one field the detail screens change after loading,
 * clearing it once a deletion succeeds.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

public class ApprovalRecordUser implements Serializable {
    private String deal_time;
    /**
     * The opinion text. An empty value hides it and its delete button in the child-user adapter.
     */
    private String desc;
    private String head_pic;
    /**
     * Passed to the comment listener when this opinion is deleted.
     */
    private String id;
    private String imgs;
    private String real_name;
    /**
     * An empty value hides the signature image.
     */
    private String sign_url;
    private String status;
    private String to_real_name;
    /**
     * 4 marks a hand-over, which getHtmlNameStr shows together with to_real_name.
     */
    private int type;
    /**
     * Compared with the signed-in user's uid to decide whether the opinion may be deleted.
     */
    private String uid;

    public String getDeal_time() {
        return deal_time;
    }

    public void setDeal_time(String deal_time) {
        this.deal_time = deal_time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** A comment's pictures, their addresses comma separated as the comment was posted with. */
    public String getImgs() {
        return imgs;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTo_real_name() {
        return to_real_name;
    }

    public void setTo_real_name(String to_real_name) {
        this.to_real_name = to_real_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
