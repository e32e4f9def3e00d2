/*
 * Request body for picking project members, mapped to JSON through Gson annotations, with a
 * toString that prints every field on one line. Fields that are absent from the JSON keep Java
 * defaults: null for strings, false for the booleans and 0 for flag and limit.
 */
package com.dortario.bean.brage;

import com.google.gson.annotations.SerializedName;

/**
 * @explain 项目人员选择
 */
public class CompanyProjectMemberSelectReq {
    /**
     * The Java field is named uids but reads and writes the key uid, so changing the annotation
     * changes the wire format even if the field name stays.
     */
    @SerializedName("uid")
    public String uids;
    @SerializedName("title")
    public String title;
    @SerializedName("multiple")
    public boolean multiple;
    @SerializedName("isRegister")
    public boolean isRegister;
    @SerializedName("class_type")
    public String classType;
    @SerializedName("flag")
    public int flag;
    @SerializedName("excludeUser")
    public String excludeUser;
    @SerializedName("limit")
    public int limit;
    @SerializedName("companyId")
    public String companyId;

    @Override
    public String toString() {
        // The text is labelled ProjectMemberSelectReq and shows uids under the label uid, so log
        // lines follow the JSON keys rather than this class's own names.
        return "ProjectMemberSelectReq{" +
                "uid='" + uids + '\'' +
                ", title='" + title + '\'' +
                ", multiple=" + multiple +
                ", isRegister=" + isRegister +
                ", classType='" + classType + '\'' +
                ", flag=" + flag +
                ", excludeUser='" + excludeUser + '\'' +
                ", limit=" + limit +
                ", companyId='" + companyId + '\'' +
                '}';
    }
}
