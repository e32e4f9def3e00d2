/*
 * Holds a single web address string, null until set; nothing here checks its form.
 */
package com.dortario.common.home;

public class FunctionSpecialModel implements java.io.Serializable {
    private String xs_web_url;

    public String getXs_web_url() {
        return xs_web_url;
    }

    public void setXs_web_url(String xs_web_url) {
        this.xs_web_url = xs_web_url;
    }
}
