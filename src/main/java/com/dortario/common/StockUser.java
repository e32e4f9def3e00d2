package com.dortario.common;

public class StockUser implements java.io.Serializable {
    /** A member who can be set as the person taking stock in or out. */
    public static class User implements java.io.Serializable {
        private String uid;
        private String real_name;
        private String telephone;

        public String getUid() {
            return uid;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
