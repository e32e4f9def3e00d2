/*
 * Holds a list of service entries. Each entry pairs a user's flags with a UserInfo profile,
 * code/name work entries and one experience record with images. Everything is read-only except the
 * browse flag, which can be set on an entry after it is built. Getters hand back stored
 * references, so changing a returned list changes the bean.
 */
package com.dortario.work.bean;

import com.dortario.common.UserInfo;
import java.io.Serializable;
import java.util.List;

public class QualityServiceBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int uid;
        private int role_type;
        private int is_auth;
        private int is_company_auth;
        private int is_verified;
        private int is_commando;
        private int is_collect;
        /**
         * browse starts false, and its setter lets code flip it on an existing entry without
         * rebuilding the list.
         */
        private boolean browse;
        private UserInfo user_info;
        private List<WorkInfoBean> work_info;
        /**
         * Holds a single ExperienceListBean rather than a collection, and it may be null.
         */
        private ExperienceListBean experience_list;

        public int getUid() {
            return uid;
        }

        public int getRole_type() {
            return role_type;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public int getIs_company_auth() {
            return is_company_auth;
        }

        public int getIs_verified() {
            return is_verified;
        }

        public int getIs_commando() {
            return is_commando;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public boolean isBrowse() {
            return browse;
        }

        public void setBrowse(boolean browse) {
            this.browse = browse;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public List<WorkInfoBean> getWork_info() {
            return work_info;
        }

        public ExperienceListBean getExperience_list() {
            return experience_list;
        }

        public static class WorkInfoBean implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        public static class ExperienceListBean implements Serializable {
            private String pro_name;
            private String pro_desc;
            /**
             * Image entries are plain strings; the list may be null or empty.
             */
            private List<String> pro_imgs;

            public String getPro_name() {
                return pro_name;
            }

            public String getPro_desc() {
                return pro_desc;
            }

            public List<String> getPro_imgs() {
                return pro_imgs;
            }
        }
    }
}
