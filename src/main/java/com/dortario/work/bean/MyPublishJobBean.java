/*
 * Describes a publishing user's profile: identity and flags at the top level, a list of expected
 * addresses, and separate worker and foreman detail objects. Either detail object may be null, so
 * readers should check before dereferencing. Every value is read-only and reached only through
 * getters that return the stored references directly.
 */
package com.dortario.work.bean;

import java.io.Serializable;
import java.util.List;

public class MyPublishJobBean implements Serializable {
    private String head_pic;
    private String real_name;
    private String introduce;
    private int idverified;
    private int is_auth;
    private int is_company_auth;
    private int is_auth_commando;
    private int is_publish_work_tag;
    private int is_show_work_refresh_tag;
    private int role_type;
    /**
     * work_status is a double, unlike the int flags beside it, so a stored 1 reads back as 1.0.
     */
    private double work_status;
    /**
     * The two role-selection values are kept as separate ints; nothing in this class derives one
     * from the other.
     */
    private int edit_select_role;
    private int edit_default_select_role;
    private List<ExpectAddrBean> expect_addr;
    private WorkerInfoBean worker_info;
    private ForemanInfoBean foreman_info;

    public String getHead_pic() {
        return head_pic;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIdverified() {
        return idverified;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_company_auth() {
        return is_company_auth;
    }

    public int getIs_auth_commando() {
        return is_auth_commando;
    }

    public int getIs_publish_work_tag() {
        return is_publish_work_tag;
    }

    public int getIs_show_work_refresh_tag() {
        return is_show_work_refresh_tag;
    }

    public int getRole_type() {
        return role_type;
    }

    public double getWork_status() {
        return work_status;
    }

    public int getEdit_select_role() {
        return edit_select_role;
    }

    public int getEdit_default_select_role() {
        return edit_default_select_role;
    }

    public List<ExpectAddrBean> getExpect_addr() {
        return expect_addr;
    }

    public WorkerInfoBean getWorker_info() {
        return worker_info;
    }

    public ForemanInfoBean getForeman_info() {
        return foreman_info;
    }

    public static class ExpectAddrBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class WorkerInfoBean implements Serializable {
        private List<WorktypeBean> worktype;
        /**
         * worklevel reuses WorktypeBean, so a single level has the same int code and name shape as
         * each work type.
         */
        private WorktypeBean worklevel;

        public List<WorktypeBean> getWorktype() {
            return worktype;
        }

        public WorktypeBean getWorklevel() {
            return worklevel;
        }

        public static class WorktypeBean implements Serializable {
            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class ForemanInfoBean implements Serializable {
        /**
         * scale reads 0 when unset.
         */
        private int scale;
        private List<WorktypeBeanX> worktype;

        public int getScale() {
            return scale;
        }

        public List<WorktypeBeanX> getWorktype() {
            return worktype;
        }

        /**
         * Has the same fields as WorkerInfoBean.WorktypeBean but is a distinct class, so a list of
         * one cannot be assigned to the other without copying.
         */
        public static class WorktypeBeanX implements Serializable {
            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
