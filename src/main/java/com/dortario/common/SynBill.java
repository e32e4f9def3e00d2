/*
 * Holds a person's real name, phone number, a description, a synced project count and a
 * sortLetters string. Nothing here derives sortLetters from real_name, so whoever fills the object
 * must set it.
 */
package com.dortario.common;

public class SynBill implements java.io.Serializable {
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
    private String telephone;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
    private String descript;

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }
    /**
     * The count is kept as text, so it must be parsed before any arithmetic.
     */
    private String sync_pro_num;

    public String getSync_pro_num() {
        return sync_pro_num;
    }

    public void setSync_pro_num(String sync_pro_num) {
        this.sync_pro_num = sync_pro_num;
    }
    private String sortLetters;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
