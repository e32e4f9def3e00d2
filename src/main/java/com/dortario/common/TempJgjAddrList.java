/*
 * Holds two name strings, real_name and full_name, which are set independently with no rule
 * linking them; either may be null.
 */
package com.dortario.common;

public class TempJgjAddrList implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String full_name;

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }
}
