/*
 * Holds one blacklist row as the server returns it: the entry id, used to open its detail, and the
 * person's real name and telephone, which AdapterBlacklist shows.
 */
package com.dortario.mvvm.blacklist.bean;

import java.io.Serializable;

public class BlacklistBean implements Serializable {
    private String id;
    private String real_name;
    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
