/*
 * Holds a name and a code string, the two nullable TEXT columns that KeyWordDao reads and writes
 * for each KEY_WORD row.
 */
package com.dortario.db.datacenter.entity;

public class KeyWord implements java.io.Serializable {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
