/*
 * Request for picking project members in which every field is a String or a boxed type marked
 * @Nullable. A key missing from the JSON stays null instead of becoming false or 0, so callers
 * must null-check before unboxing multiple, flag or limit.
 */
package com.dortario.bean.brage;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

/**
 * @explain 项目人员选择
 */
public class ProjectMemberSelectReq {

    @SerializedName("uid")
    @Nullable
    public String uid;
    @SerializedName("title")
    @Nullable
    public String title;
    @SerializedName("multiple")
    @Nullable
    public Boolean multiple;
    /**
     * The key here is classType and the enterprise id is keyed groupId, unlike class_type and
     * companyId in CompanyProjectMemberSelectReq.
     */
    @SerializedName("classType")
    @Nullable
    public String classType;
    @SerializedName("flag")
    @Nullable
    public Integer flag;
    @SerializedName("excludeUser")
    @Nullable
    public String excludeUser;
    @SerializedName("limit")
    @Nullable
    public Integer limit;
    @SerializedName("groupId")
    @Nullable
    public String groupId;
}
