/*
 * Serializable holder of a membership flag, a status code, a present count and a URL, each behind
 * a getter and setter. Unset ints read 0 and the URL reads null.
 */
package com.dortario.common;

public class ChatModulHelper implements java.io.Serializable {
    private int is_membership;

    public int getIs_membership() {
        return is_membership;
    }

    public void setIs_membership(int is_membership) {
        this.is_membership = is_membership;
    }
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    private int present_num;

    public int getPresent_num() {
        return present_num;
    }

    public void setPresent_num(int present_num) {
        this.present_num = present_num;
    }
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
