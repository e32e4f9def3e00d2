/*
 * Holds one task as mapped from JSON: the publisher, principal, participants, collaborating
 * members, attached resource files and share data. The same type also carries one page of tasks
 * through its list and paging fields. Most accessors return or store the field unchanged.
 * getTaskFinishTimeMills turns the required finish time into epoch seconds, and getTeamClassType
 * substitutes a default class type. Annotated fields use their @SerializedName keys; the rest use
 * the field name as the key.
 */
package com.dortario.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.annotations.SerializedName;
import com.jz.workspace.bean.Share;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable {
    /**
     * Gson fills pubUser from either pub_man or pub_user_info but always writes pub_man; if a
     * payload has both keys, the one processed last wins.
     */
    @SerializedName(alternate = "pub_user_info", value = "pub_man")
    private UserInfo pubUser;// 发起人
    @SerializedName("task_id")
    private String taskId;// 任务id
    /**
     * The described levels are 1, 2 and 3; a missing key leaves 0, which is none of them.
     */
    @SerializedName("task_level")
    private int taskLevel;// 重要程序 1重要 ；2普通 ；3 一般
    /**
     * A missing key leaves 0, which is neither the unfinished (1) nor the finished (2) state.
     */
    @SerializedName("task_status")
    private int taskStatus;// 任务状态1未完成 2已完成
    @SerializedName("task_content")
    private String taskContent;// 任务内容
    @SerializedName("create_date")
    private String createDate;// 创建日期（服务器时间）
    @SerializedName("create_time")
    private String createTime;// 创建日期H:M（服务器时间）
    /**
     * getTaskFinishTimeMills parses this string with the pattern yyyy-MM-dd HH:mm, so a value in
     * any other layout will not convert.
     */
    @SerializedName("task_finish_time")
    private String taskFinishTime;// 任务要求完成时间Y-m-H H:M
    @SerializedName("group_id")
    private String groupId;// 所属企业id
    @SerializedName("group_name")
    private String groupName;// 所属企业名称
    /**
     * taskLevelName and the four fields after it have no annotation, so their keys are the
     * camelCase field names themselves.
     */
    private String taskLevelName;// 重要程度中文显示
    private String principalType;//负责人类型 1人 2组
    private String principalGroupId;//负责人班组id
    private String participantUIds;//参与人uid 未加退班成员
    /**
     * Read this through getTeamClassType, which replaces null or empty with team.
     */
    private String teamClassType;
    @SerializedName("team_pro_id")
    private String teamProId;
    /**
     * When the object holds a page response, the tasks of that page sit in this nested list and
     * paging describes the page; each nested TaskBean can again carry its own list and paging.
     */
    private List<TaskBean> list;//点击班组任务空白分页请求数据
    private PagingBean paging;
    /**
     * 队伍ID
     */
    @SerializedName("team_group_id")
    private String teamGroupId;
    /**
     * 队伍name，，分组中的队伍，视为项目用 是项目名称
     */
    @SerializedName("team_group_name")
    private String teamGroupName;

    @SerializedName("task_done_time")
    private String taskDoneTime; //任务完成时间Y-m-H H:M 待审核列表返回

    /**
     * The Java name is participant, but the JSON key is unrelay_members.
     */
    @SerializedName("unrelay_members")
    private List<GroupMemberInfo> participant;//参与人信息  未加退班成员

    @SerializedName("principal_user_info")
    private UserInfo principal;//负责人信息

    @SerializedName("members")
    private List<GroupMemberInfo> members;//协作成员

    /**
     * An int flag where 1 means the task can be operated on; a missing key leaves 0, so the task
     * is treated as not operable.
     */
    @SerializedName("is_can_deal")
    private int isCanDeal;//0不可操作任务1可操作

    private int isPublishGroupMsg;//1发布至项目分组讨论组

    @SerializedName("class_type")
    private String classType;//班组

    @SerializedName("is_allow_edit")
    private int isAllowEdit;// 是否允许编辑 1是可编辑


    /**
     * 消息来源渠道
     */
    @SerializedName("msg_src")
    private List<String> msgSrc;

    /**
     * 任务资源文件
     */
    @SerializedName("resource_file_list")
    public List<ResourceFile> resourceFiles;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getIsCanDeal() {
        return isCanDeal;
    }

    public void setIsCanDeal(int isCanDeal) {
        this.isCanDeal = isCanDeal;
    }

    public UserInfo getPubUser() {
        return pubUser;
    }

    public void setPubUser(UserInfo pubUser) {
        this.pubUser = pubUser;
    }

    public int getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(int taskLevel) {
        this.taskLevel = taskLevel;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskFinishTime() {
        return taskFinishTime;
    }

    public void setTaskFinishTime(String taskFinishTime) {
        this.taskFinishTime = taskFinishTime;
    }

    /**
     * Despite the name, the result is in seconds: the parsed milliseconds are divided by 1000, so
     * 1,700,000,060,000 ms gives 1,700,000,060. A null or empty string returns 0. The library
     * reports a failed parse as -1, and integer division turns that into 0 as well, so callers
     * cannot tell a missing time from a bad one.
     */
    public long getTaskFinishTimeMills() {
        if (!TextUtils.isEmpty(taskFinishTime)) {
            return TimeUtils.string2Millis(taskFinishTime, "yyyy-MM-dd HH:mm") / 1000;
        }
        return 0;
    }

    public String getTaskLevelName() {
        return taskLevelName;
    }

    public void setTaskLevelName(String taskLevelName) {
        this.taskLevelName = taskLevelName;
    }

    public int getIsPublishGroupMsg() {
        return isPublishGroupMsg;
    }

    public void setIsPublishGroupMsg(int isPublishGroupMsg) {
        this.isPublishGroupMsg = isPublishGroupMsg;
    }

    public String getParticipantUIds() {
        return participantUIds;
    }

    public void setParticipantUIds(String participantUIds) {
        this.participantUIds = participantUIds;
    }

    public String getPrincipalType() {
        return principalType;
    }

    public void setPrincipalType(String principalType) {
        this.principalType = principalType;
    }

    public String getPrincipalGroupId() {
        return principalGroupId;
    }

    public void setPrincipalGroupId(String principalGroupId) {
        this.principalGroupId = principalGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTaskDoneTime() {
        return taskDoneTime;
    }

    public void setTaskDoneTime(String taskDoneTime) {
        this.taskDoneTime = taskDoneTime;
    }

    public String getTeamGroupName() {
        return teamGroupName;
    }

    public void setTeamGroupName(String teamGroupName) {
        this.teamGroupName = teamGroupName;
    }

    public String getTeamGroupId() {
        return teamGroupId;
    }

    public void setTeamGroupId(String teamGroupId) {
        this.teamGroupId = teamGroupId;
    }

    public String getTeamProId() {
        return teamProId;
    }

    public void setTeamProId(String teamProId) {
        this.teamProId = teamProId;
    }

    public void setTeamClassType(String teamClassType) {
        this.teamClassType = teamClassType;
    }

    /**
     * The getter returns team for a null or empty value, so what it returns can differ from what
     * was passed to setTeamClassType.
     */
    public String getTeamClassType() {
        return TextUtils.isEmpty(teamClassType) ? "team" : teamClassType;
    }

    /**
     * Page metadata for a task list: the current page, total item count, whether previous and next
     * pages exist, the page count, and the limit, which is likely the page size. Absent keys leave
     * 0 or false.
     */
    public static class PagingBean implements Serializable {

        /**
         * current : int 当前页
         * count : int 总条数
         * prevPage : bool 上一页
         * nextPage : bool 下一页
         * pageCount : int 页数
         */

        private int current;
        private int count;
        private boolean prevPage;
        private boolean nextPage;
        private int pageCount;
        private int limit;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isPrevPage() {
            return prevPage;
        }

        public void setPrevPage(boolean prevPage) {
            this.prevPage = prevPage;
        }

        public boolean isNextPage() {
            return nextPage;
        }

        public void setNextPage(boolean nextPage) {
            this.nextPage = nextPage;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }

    /**
     * Holds the publisher's name, avatar and id under snake_case fields, so the JSON keys are
     * real_name, head_pic and uid exactly.
     */
    public static class PublishUser {

        /**
         * real_name : string 发布人姓名
         * head_pic : file 发布人头像
         * uid : string 发布人ID
         */

        private String real_name;
        private String head_pic;
        private String uid;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }


    public Share getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(Share shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * This field is declared after its accessors; declaration order does not affect its share_info
     * mapping.
     */
    @SerializedName("share_info")
    private Share shareInfo;


    public List<String> getMsgSrc() {
        return msgSrc;
    }

    public void setMsgSrc(List<String> msgSrc) {
        this.msgSrc = msgSrc;
    }

    public List<GroupMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<GroupMemberInfo> members) {
        this.members = members;
    }

    public List<GroupMemberInfo> getParticipant() {
        return participant;
    }

    public void setParticipant(List<GroupMemberInfo> participant) {
        this.participant = participant;
    }

    public UserInfo getPrincipal() {
        return principal;
    }

    public void setPrincipal(UserInfo principal) {
        this.principal = principal;
    }



    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public int getIsAllowEdit() {
        return isAllowEdit;
    }

    public void setIsAllowEdit(int isAllowEdit) {
        this.isAllowEdit = isAllowEdit;
    }

    /**
     * 资源文件
     */
    public static final class ResourceFile implements Serializable {
        /**
         * file_id : 文件ID
         * file_url : 文件地址
         * file_name : 文件名称
         */

        @SerializedName("file_id")
        public Long fileId;
        /**
         * fileId and the other numeric fields are boxed Long, so a missing key stays null rather
         * than becoming 0.
         */
        @SerializedName("file_url")
        public String fileUrl;
        @SerializedName("file_name")
        public String fileName;
        /**
         * file_type : 文件类型
         */

        @SerializedName("file_type")
        public String fileType;
        /**
         * func_id : 功能类型id
         */

        @SerializedName("func_id")
        public Long funcId;
        /**
         * file_size : 文件大小
         */

        @SerializedName("file_size")
        public Long fileSize;
    }
}
