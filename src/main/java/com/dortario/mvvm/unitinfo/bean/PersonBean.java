/*
 * Holds one contact as the add-more page collects it: name, phone and job, plus a flag for when
 * all three are blank. saveAndModify turns a list of these into the linkman_list JSON with Gson,
 * using these field names as keys.
 */
package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class PersonBean implements Serializable {
    /**
     * Set by getListPersonBean when name, phone and job are all blank; the bean still stays in the
     * list in that case.
     */
    private boolean empty;
    private String job;
    private String name;
    private String phone;
    private String url;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
