/*
 * Read-only model of one make-up sign-in application. It has only getters, so values can be filled
 * only by reflection-based deserialization. Nested beans carry the applicant, the group name and
 * the audit record.
 */
package com.jz.sign.bean;

import java.io.Serializable;

/**
 * 补签申请详情。sign_type 1 上班、2 下班；audit_status 1 审批中、2 已通过、3 已拒绝、4 已撤销；时间为秒
 */
public class ReplenishSignDetailBean implements Serializable {
    private int id;
    private String uid;
    /**
     * An int here, while LaborGroupInfo holds attendance_group_id as a String, so values passed
     * between the two need conversion.
     */
    private int attendance_group_id;
    private int sign_type;
    /**
     * Multiply by 1000 before building a Date or Calendar from it, e.g. 3600 becomes 3600000 ms.
     */
    private long replenish_sign_time;
    /**
     * A String, unlike the numeric second fields, so its format is whatever the server sends.
     */
    private String create_time;
    private String remark;
    /**
     * A single string even though it holds images; this class does not fix how several are
     * separated.
     */
    private String imgs;
    private int audit_status;
    /**
     * The nested objects are null when absent from the response, so callers check each before
     * reading it.
     */
    private UserInfoBean user_info;
    private LaborGroupInfoBean labor_group_info;
    private AuditInfoBean audit_info;

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public int getAttendance_group_id() {
        return attendance_group_id;
    }

    public int getSign_type() {
        return sign_type;
    }

    public long getReplenish_sign_time() {
        return replenish_sign_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getImgs() {
        return imgs;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public LaborGroupInfoBean getLabor_group_info() {
        return labor_group_info;
    }

    public AuditInfoBean getAudit_info() {
        return audit_info;
    }

    public static class UserInfoBean implements Serializable {
        private String head_pic;
        private String real_name;

        public String getHead_pic() {
            return head_pic;
        }

        public String getReal_name() {
            return real_name;
        }
    }

    public static class LaborGroupInfoBean implements Serializable {
        private String group_name;

        public String getGroup_name() {
            return group_name;
        }
    }

    /**
     * 审批信息：审批时间（秒）、审批人、审批意见
     */
    public static class AuditInfoBean implements Serializable {
        /**
         * Seconds, like replenish_sign_time.
         */
        private long audit_time;
        private String audit_user;
        private String comments;

        public long getAudit_time() {
            return audit_time;
        }

        public String getAudit_user() {
            return audit_user;
        }

        public String getComments() {
            return comments;
        }
    }
}
