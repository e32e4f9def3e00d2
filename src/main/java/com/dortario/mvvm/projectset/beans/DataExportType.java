package com.dortario.mvvm.projectset.beans;

/**
 * Codes passed to startExport as type. Each one picks one branch there, and any other value starts
 * no export.
 */
public class DataExportType {
    public static final int LABOUR_WORKER = 1;// 劳务人员档案
    public static final int LABOUR_EVALUATION = 2;// 人员评价
    public static final int PENALTY_AWARD = 3;// 奖励惩罚
    public static final int CHECK = 4;// 检查
    public static final int TASK = 5;// 任务
    public static final int QUALITY = 6;// 质量
    public static final int SAFETY = 7;// 安全
    public static final int WORK_LOG = 8;// 工作日志
    public static final int INFORM = 9;// 告知
    public static final int APPROVAL = 10;// 审批
    public static final int PHONE_BOOK = 11;// 通讯录
    public static final int LEAVE = 12;// 请假
}
