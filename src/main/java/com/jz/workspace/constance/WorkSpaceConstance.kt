/*
 * Holds shared keys for the workspace module in a companion object, so callers read them as
 * WorkSpaceConstance.NAME without creating an instance. The values fall into four groups: action
 * strings for WeChat Pay and Alipay payment callbacks; slash-separated route paths for staff
 * entry, exit, blacklist and labor-group screens; argument keys for passing ids and names between
 * screens; and full H5 page addresses. Each is a const val, so its value is inlined at compile
 * time wherever it is read.
 */
package com.jz.workspace.constance

class WorkSpaceConstance {
    companion object {
        const val WORKSPACE_WEB_PRIVACY_POLICY = "https://h5.app.example/protocol?id=480" //工资清单-H5链接-隐私协议

        //微信支付宝的支付回调状态
        const val WORKSPACE_ACTION_MESSAGE_WXPAY_SUCCESS = "WORKSPACE_ACTION_MESSAGE_WXPAY_SUCCESS"
        /**
         * Each success and fail action string is spelled the same as its own constant name, so a
         * received action text matches the constant by plain string comparison.
         */
        const val WORKSPACE_ACTION_MESSAGE_WXPAY_FAIL = "WORKSPACE_ACTION_MESSAGE_WXPAY_FAIL"

        const val WORKSPACE_ACTION_MESSAGE_ALIPAY_SUCCESS =
                "WORKSPACE_ACTION_MESSAGE_ALIPAY_SUCCESS" //支付宝支付成功
        const val WORKSPACE_ACTION_MESSAGE_ALIPAY_FAIL =
                "WORKSPACE_ACTION_MESSAGE_ALIPAY_FAIL"//支付宝支付失败

        const val WORKSPACE_EVENT_PAY_RESULT =
                "work_space_event_pay_result"   //PayResult支付结果

        const val WORKSPACE_UNAUTHORIZED_MODULAR_KEY =
                "workspace_unauthorized_modular_key"//未开通模块，传递后台下发的未开通模块的key

        const val WORKSPACE_MARCHIN = "/workspace/marchin"//员工管理入场登记
        const val PROJECT_MARCHIN = "/project/marchin"//员工管理项目入场登记
        const val WORKSPACE_MARCHOUT = "/workspace/marchout"//员工管理离场登记
        const val PROJECT_MARCHOUT = "/project/marchout"//员工管理项目离场登记
        const val WORKSPACE_BLACKLIST = "/workspace/blacklist"//黑名单

        const val WORKSPACE_LABORGROUP = "/project/laborgroup" //创建分组

        const val WORKSPACE_LABOR_WAREHOUSE = "/workspace/labor/warehouse"

        const val PROJECT_LABORGROUP_BASE = "/project/laborgroup/detail/base"

        const val PROJECT_LABORGROUP_MEMBER = "/project/laborgroup/detail/member"

        // laborGroupId是分组的ID哦， id是用户id
        const val LABOR_GROUP_ID = "laborGroupId"

        const val IS_ADMIN_OR_CREATOR = "is_admin_or_creator"

        const val WORKSPACE_DATA_BEAN = "workspace_data_bean" //存数据库的object类型

        const val WORKSPACE_DATA_STRING = "workspace_data_string" //存数据库的string类型

        //未加入企业身份标识
        const val LABOR_WORKER_IDENTITIES = "https://h5.app.example/workersIdentities"
        const val LABOR_WORKER_ADD = "https://h5.app.example/addWorker"

        const val PRO_ID = "pro_id"
        const val GROUP_ID = "group_id"
        const val CLASS_TYPE = "class_type"
        const val GROUP_NAME = "group_name"
    }
}
