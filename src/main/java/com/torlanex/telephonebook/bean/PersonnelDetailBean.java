/*
 * Holds a person's name, head picture, remark, related phone numbers and category list, all read
 * through getters. Only cat_list can be replaced after creation. CatListBean pairs a category id
 * with its name, and both of its fields are settable. Both classes are Serializable, so an
 * instance can be passed whole.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;
import java.util.List;

public class PersonnelDetailBean implements Serializable {
    private String username;
    private String headpic;
    private String remark;
    private List<String> relation_telephone_data;
    private List<CatListBean> cat_list;

    public String getUsername() {
        return username;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRelation_telephone_data() {
        return relation_telephone_data;
    }

    public List<CatListBean> getCat_list() {
        return cat_list;
    }

    /**
     * Stores the passed reference as given, without copying it, so later changes to that list show
     * through getCat_list().
     */
    public void setCat_list(List<CatListBean> cat_list) {
        this.cat_list = cat_list;
    }

    public static class CatListBean implements Serializable {
        private int cat_id;
        private String cat_name;

        public int getCat_id() {
            return cat_id;
        }

        public void setCat_id(int cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }
    }
}
