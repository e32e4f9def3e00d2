/*
 * Serializable contact entry with an id, a name, an avatar, a remark, a sort letter and two string
 * lists for category names and related phone numbers; sortLetters is the only field with a setter.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;
import java.util.List;

public class TelephoneBookBean implements Serializable {
    private int id;
    private String username;
    private String headpic;
    private String remark;
    private String sortLetters;
    private List<String> cat_name_data;
    private List<String> relation_telephone_data;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getRemark() {
        return remark;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * Both list getters hand back the stored list itself rather than a copy, so a caller that
     * changes it changes this entry; they return null when no list was stored.
     */
    public List<String> getCat_name_data() {
        return cat_name_data;
    }

    public List<String> getRelation_telephone_data() {
        return relation_telephone_data;
    }
}
