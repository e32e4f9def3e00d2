package com.dortario.bean.brage;

import com.google.gson.annotations.SerializedName;

/**
 * @explain 班组选择
 */
public class RoleSelectReq {
    /**
     * id:当前选择的id
     * title:标题
     * multiple：是否可多选 true:多选  false:单选
     * classType：分类 company:企业  team:班组 team_all:可以选择不同班组 manage_group：管理组
     * limit:限制选择数量 重要人员选择可传
     * group_id 企业id
     */
    @SerializedName("id")
    public String ids;
    @SerializedName("title")
    public String title;
    @SerializedName("multiple")
    public boolean multiple;
    /**
     * The accepted values are the ones in the header comment, which differ from the department
     * selector's values.
     */
    @SerializedName("class_type")
    public String classType;
    @SerializedName("group_id")
    public String groupId;
    /**
     * This is a primitive, so it reads 0 when not passed; the header says only important-person
     * selection passes it.
     */
    @SerializedName("limit")
    public int limit;
}
