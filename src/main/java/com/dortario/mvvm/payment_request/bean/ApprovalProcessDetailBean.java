/*
 * Serializable form of an approval process: an ordered list of nodes, each with its type fields,
 * sign type, stored member text and uids, and its relations to people. A relation wraps one
 * ApprovalProcessUserBean, and its object_id follows that user's uid when built from one. getUids
 * derives the node's comma-separated uids from the relations and uses the stored uids only when
 * the relations give none.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalProcessDetailBean implements Serializable {
    private List<ApprovalProcessListBean> approval_process_list;

    public List<ApprovalProcessListBean> getApproval_process_list() {
        return approval_process_list;
    }


    public static class ApprovalProcessListBean implements Serializable {
        private String memberList;
        private int object_type;
        private List<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relation_list;
        private int sign_type;
        private int type;
        private String uids;

        public String getMemberList() {
            return memberList;
        }

        public void setMemberList(String memberList) {
            this.memberList = memberList;
        }

        public int getObject_type() {
            return object_type;
        }

        public void setObject_type(int object_type) {
            this.object_type = object_type;
        }

        public List<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> getRelation_list() {
            return relation_list;
        }

        public void setRelation_list(List<ApprovalProcessDetailBean.ApprovalProcessRelationListBean> relation_list) {
            this.relation_list = relation_list;
        }

        public int getSign_type() {
            return sign_type;
        }

        public void setSign_type(int sign_type) {
            this.sign_type = sign_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The uids of the node's people, comma separated, for the member picker to show them as
         * chosen; the stored value when no relation carries a person.
         */
        public String getUids() {
            StringBuilder builder = new StringBuilder();
            if (relation_list != null) {
                for (ApprovalProcessRelationListBean relation : relation_list) {
                    // Relations with no user, or whose user has no uid (a director-level entry),
                    // are skipped.
                    if (relation.getUser_info() != null && relation.getUser_info().getUid() != null) {
                        // The comma goes before every uid but the first. For example, relations
                        // with uids 3, none and 8 give "3,8".
                        builder.append(builder.length() == 0 ? "" : ",").append(relation.getUser_info().getUid());
                    }
                }
            }
            // While any relation has a uid, setUids has no effect on this result. With no
            // relations and nothing stored, it returns null.
            return builder.length() == 0 ? uids : builder.toString();
        }

        public void setUids(String uids) {
            this.uids = uids;
        }
    }

    public static class ApprovalProcessRelationListBean implements Serializable {
        private String object_id;
        private ApprovalProcessUserBean user_info;

        /**
         * Leaves both fields null, to be filled through the setters.
         */
        public ApprovalProcessRelationListBean() {
        }

        public ApprovalProcessRelationListBean(ApprovalProcessUserBean user_info) {
            this.user_info = user_info;
            // A director-level user has no uid, so its relation gets a null object_id.
            this.object_id = user_info == null ? null : user_info.getUid();
        }

        public String getObject_id() {
            return object_id;
        }

        public void setObject_id(String object_id) {
            this.object_id = object_id;
        }

        public ApprovalProcessUserBean getUser_info() {
            return user_info;
        }

        public void setUser_info(ApprovalProcessUserBean user_info) {
            this.user_info = user_info;
        }
    }
}
