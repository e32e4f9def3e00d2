package com.selrivia.bean;

import java.io.Serializable;

public class WorkLearnBean implements Serializable {

    public static class StatusList implements Serializable {
        private String real_name;
        private int is_compelte_study;
        private int is_compelte_exam;

        public String getReal_name() {
            return real_name;
        }

        public int getIs_compelte_study() {
            return is_compelte_study;
        }

        public int getIs_compelte_exam() {
            return is_compelte_exam;
        }
    }
}
