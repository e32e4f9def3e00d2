/*
 * Serializable detail of one payment request: amounts and reason as strings, status, group and
 * company, integer permission flags, the applicant, and the ordered approval nodes. Each node is a
 * PaymentProgressBean with its own type, status, user count and record users. Every node field has
 * a setter, so screens can adjust nodes after loading.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;
import java.util.List;

public class PaymentRequestDetailBean implements Serializable {
    private String has_pay_amount;
    private String id;
    private String price;
    private List<PaymentProgressBean> progress;
    private String reason;
    /**
     * Holds the same string codes that PaymentRequestAdapter.statusName reads, "0" to "4". Any
     * other value gets an empty name there.
     */
    private String statu;
    private String group_id;
    private String group_name;
    private String company_id;
    private int can_examine;
    private int can_pay;
    private int can_cancel;
    private int has_actor;
    /**
     * The applicant reuses the record-user type, so it carries the same name, head, time and
     * signature fields as the approvers.
     */
    private ApprovalRecordUser apply_user;

    public String getHas_pay_amount() {
        return has_pay_amount;
    }

    public void setHas_pay_amount(String has_pay_amount) {
        this.has_pay_amount = has_pay_amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** The approval nodes in the order they run: initiator, approvers, copied users, cashier. */
    public List<PaymentProgressBean> getProgress() {
        return progress;
    }

    public void setProgress(List<PaymentProgressBean> progress) {
        this.progress = progress;
    }

    /** The reason the request was made with. */
    public String getReason() {
        return reason;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public int getCan_examine() {
        return can_examine;
    }

    public int getCan_pay() {
        return can_pay;
    }

    public int getCan_cancel() {
        return can_cancel;
    }

    public int getHas_actor() {
        return has_actor;
    }

    public ApprovalRecordUser getApply_user() {
        return apply_user;
    }

    /**
     * One approval node of the request.
     */
    public static class PaymentProgressBean implements Serializable {
        private int act_type;
        private int childIndex;
        private int status;
        private int type;
        /**
         * Stored apart from users, so nothing here keeps it equal to users.size().
         */
        private int user_count;
        /**
         * The node's record users. PaymentRequestDetailChildUserAdapter builds its rows from this
         * type.
         */
        private List<ApprovalRecordUser> users;

        public int getAct_type() {
            return act_type;
        }

        public void setAct_type(int act_type) {
            this.act_type = act_type;
        }

        public int getChildIndex() {
            return childIndex;
        }

        public void setChildIndex(int childIndex) {
            this.childIndex = childIndex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_count() {
            return user_count;
        }

        public void setUser_count(int user_count) {
            this.user_count = user_count;
        }

        public List<ApprovalRecordUser> getUsers() {
            return users;
        }

        public void setUsers(List<ApprovalRecordUser> users) {
            this.users = users;
        }
    }
}
