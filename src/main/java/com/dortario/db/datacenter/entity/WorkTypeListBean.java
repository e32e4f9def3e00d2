/*
 * Serializable holder for a work type: name, int code, class id, level and a String id, each with
 * a getter and setter. DaoSession registers it with WorkTypeListBeanDao, and DBFactory's
 * queryThiredWorkType declares it as its result.
 */
package com.dortario.db.datacenter.entity;

public class WorkTypeListBean implements java.io.Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    private int class_id;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }
    private int work_type_level;

    public int getWork_type_level() {
        return work_type_level;
    }

    public void setWork_type_level(int work_type_level) {
        this.work_type_level = work_type_level;
    }
    /**
     * A String here, unlike the Long id of IdOnlyEntity.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
