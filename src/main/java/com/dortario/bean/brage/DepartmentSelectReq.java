package com.dortario.bean.brage;

import com.google.gson.annotations.SerializedName;

/**
 * @explain 人员选择
 */
public class DepartmentSelectReq {
    /**
     * id:当前选择的id
     * title:标题
     * multiple：是否可多选 true:多选  false:单选
     * classType：分类 labor_group：班组 labor_leader：班组队长 labor_member_group：班组人员 project_man：项目组人员
     * limit:限制选择数量 重要人员选择可传
     * group_id 企业id
     */
    @SerializedName("id")
    public String ids;
    /**
     * title, multiple and limit have no SerializedName, so Gson uses the Java field names as keys
     * and renaming them changes the JSON.
     */
    public String title;
    public boolean multiple;
    @SerializedName("class_type")
    public String classType;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("group_name")
    public String groupName;
    /**
     * This is a primitive, so it is 0 when limit is not passed.
     */
    public int limit;
}
