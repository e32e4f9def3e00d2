/*
 * Holds a list of records, each pairing a UserInfoBean with a WorkInfoBean that can carry a
 * ShareBean. Fields are private; the only setters are WorkInfoBean.setIs_contact and
 * setIs_evaluate, so those two flags are the only values that can change after filling. All nested
 * classes are Serializable, since Java serialization writes every object reached from the root.
 */
package com.dortario.work.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionWorkBean implements Serializable {
    /**
     * getList returns this field itself, so a flag set on one of its items is seen by every holder
     * of this bean; it is null when nothing filled it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * Either user_info or work_info may be null when not filled.
         */
        private UserInfoBean user_info;
        private WorkInfoBean work_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public WorkInfoBean getWork_info() {
            return work_info;
        }

        /**
         * Unlike the class of the same name in ContactRecordJobBean, this one has no is_report;
         * that field sits on WorkInfoBean instead.
         */
        public static class UserInfoBean implements Serializable {
            private int uid;
            private String real_name;
            private String head_pic;
            private String telephone;
            private int verified;
            private int is_auth;
            private int is_company_auth;
            /**
             * Int fields read 0 when not filled, the same value as an explicit 0.
             */
            private int is_commando;

            public int getUid() {
                return uid;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getTelephone() {
                return telephone;
            }

            public int getVerified() {
                return verified;
            }

            public int getIs_auth() {
                return is_auth;
            }

            public int getIs_company_auth() {
                return is_company_auth;
            }

            public int getIs_commando() {
                return is_commando;
            }
        }

        public static class WorkInfoBean implements Serializable {
            private int pid;
            private String pro_title;
            private String pro_description;
            /**
             * Amounts and their unit are strings; nothing here parses or compares them.
             */
            private String money;
            private String max_money;
            private String money_unit;
            private String balance_way;
            private String approval_integral;
            private int is_full_tag;
            private int is_collect;
            private int is_contact;
            private int is_evaluate;
            private int is_report;
            private String create_time_nb;
            /**
             * share can be null, so check it before reading its title, url or other parts.
             */
            private ShareBean share;

            /**
             * pid identifies the work record and is separate from the user's uid.
             */
            public int getPid() {
                return pid;
            }

            public String getPro_title() {
                return pro_title;
            }

            public String getPro_description() {
                return pro_description;
            }

            public String getMoney() {
                return money;
            }

            public String getMax_money() {
                return max_money;
            }

            public String getMoney_unit() {
                return money_unit;
            }

            public String getBalance_way() {
                return balance_way;
            }

            public String getApproval_integral() {
                return approval_integral;
            }

            public int getIs_full_tag() {
                return is_full_tag;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public int getIs_contact() {
                return is_contact;
            }

            /**
             * Together with setIs_evaluate, this is one of only two setters here; they let a
             * record's flags change in place without reloading the list.
             */
            public void setIs_contact(int is_contact) {
                this.is_contact = is_contact;
            }

            public int getIs_evaluate() {
                return is_evaluate;
            }

            public void setIs_evaluate(int is_evaluate) {
                this.is_evaluate = is_evaluate;
            }

            public int getIs_report() {
                return is_report;
            }

            public String getCreate_time_nb() {
                return create_time_nb;
            }

            public ShareBean getShare() {
                return share;
            }

            /**
             * Every field is a String with only a getter, so a ShareBean is read-only once filled,
             * and any missing part reads as null.
             */
            public static class ShareBean implements Serializable {
                private String title;
                private String describe;
                private String url;
                private String imgUrl;
                private String path;
                private String appId;

                public String getTitle() {
                    return title;
                }

                public String getDescribe() {
                    return describe;
                }

                public String getUrl() {
                    return url;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getPath() {
                    return path;
                }

                public String getAppId() {
                    return appId;
                }
            }
        }
    }
}
