/*
 * Serializable record of id, name, auth_type and is_system; only name has a setter, so the other
 * fields keep the values the object was built with.
 */
package com.torlanex.photo.bean;

import java.io.Serializable;

public class PhotoTypeBean implements Serializable {
    private int id;
    private String name;
    private int auth_type;
    private int is_system;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public int getIs_system() {
        return is_system;
    }
}
