/*
 * Holds a list of contact records, each carrying its own int flags, a last-contact time, a
 * work-type text, one UserInfoBean and a list of code/name WorkInfoBean pairs. No class here has a
 * setter, so values change only through whatever fills the private fields. All nested classes are
 * Serializable, so Java serialization can write the whole graph.
 */
package com.dortario.work.bean;

import java.io.Serializable;
import java.util.List;

public class ContactRecordRecruitBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * ListBean and UserInfoBean each keep their own uid; nothing here keeps the two equal.
         */
        private int uid;
        private int role_type;
        private int is_auth;
        private int is_company_auth;
        private int is_verified;
        private int is_commando;
        private int is_collect;
        private String last_contact_time;
        private String work_type_desc;
        private UserInfoBean user_info;
        /**
         * A list of code/name pairs rather than one object; it may be null or empty.
         */
        private List<WorkInfoBean> work_info;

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

        public String getLast_contact_time() {
            return last_contact_time;
        }

        public String getWork_type_desc() {
            return work_type_desc;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<WorkInfoBean> getWork_info() {
            return work_info;
        }

        public static class UserInfoBean implements Serializable {
            private int uid;
            private String real_name;
            private String head_pic;
            private String introduce;
            /**
             * The expected address comes both as one string and as a list; these are separate
             * fields, and neither is derived from the other here.
             */
            private String expect_addr_str;
            private List<String> expect_addr_arr;
            private String work_status;
            private String nationality;
            /**
             * age, gender, work_year, scale and commando_person are ints, so a missing value reads
             * as 0.
             */
            private int age;
            private int gender;
            private int work_year;
            private int scale;
            private int commando_person;
            /**
             * work_level_new can be null, so check it before reading its code or name.
             */
            private WorkLevelNewBean work_level_new;

            public int getUid() {
                return uid;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getExpect_addr_str() {
                return expect_addr_str;
            }

            public List<String> getExpect_addr_arr() {
                return expect_addr_arr;
            }

            public String getWork_status() {
                return work_status;
            }

            public String getNationality() {
                return nationality;
            }

            public int getAge() {
                return age;
            }

            public int getGender() {
                return gender;
            }

            public int getWork_year() {
                return work_year;
            }

            public int getScale() {
                return scale;
            }

            public int getCommando_person() {
                return commando_person;
            }

            public WorkLevelNewBean getWork_level_new() {
                return work_level_new;
            }

            /**
             * WorkLevelNewBean and WorkInfoBean share the code/name shape but are distinct types,
             * so one cannot stand in for the other.
             */
            public static class WorkLevelNewBean implements Serializable {
                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }

        /**
         * Nested in ListBean, not UserInfoBean, so the work_info list belongs to the record rather
         * than to the user.
         */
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
    }
}
