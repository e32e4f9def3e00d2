/*
 * Carries one unit's identity between pages. initIntentData reads it from a Bundle, and
 * createBundleInner writes the same four keys back, so a page can pass its identity on unchanged.
 * isCompany, idInt and activity_id are derived from groupId and classType.
 */
package com.jz.workspace.bean

import android.os.Bundle
import com.jz.workspace.constance.WorkSpaceConstance
import java.io.Serializable

/**
 * 工作台的单位标识：group_id + class_type（company 企业 / team 项目），在页面之间通过 Bundle 传递。
 */
class WorkSpaceGroupIdBean : Serializable {
    var groupId: String = ""
    var classType: String = ""
    var groupName: String? = null
    var companyId: String? = null

    /** 是否是企业 */
    val isCompany: Boolean
        get() = CLASS_TYPE_COMPANY == classType

    /** groupId的数字形式，不是数字时为0 */
    val idInt: Int
        get() = groupId.toIntOrNull() ?: 0

    /** 单位类型（company / team），与[idInt]一起标出一个单位，用作按单位保存状态的键 */
    val activity_id: String
        get() = classType

    fun initIntentData(bundle: Bundle?) {
        // A null bundle leaves all four fields as they were.
        bundle ?: return
        groupId = bundle.getString(WorkSpaceConstance.GROUP_ID) ?: ""
        classType = bundle.getString(WorkSpaceConstance.CLASS_TYPE) ?: ""
        groupName = bundle.getString(WorkSpaceConstance.GROUP_NAME)
        // Without an explicit company id, a company unit uses its own groupId. For example,
        // class_type "company" with group_id "7" gives companyId "7", while a team unit gets null.
        companyId = bundle.getString(COMPANY_ID) ?: if (isCompany) groupId else null
    }

    fun createBundleInner(): Bundle = createBundle(groupId, groupName, classType, companyId)

    companion object {
        const val COMPANY_ID = "company_id"
        const val CLASS_TYPE_COMPANY = "company"

        @JvmStatic
        fun createBundle(groupId: String?, classType: String?): Bundle =
            createBundle(groupId, null, classType, null)

        @JvmStatic
        fun createBundle(groupId: String?, groupName: String?, classType: String?, companyId: String?): Bundle =
            Bundle().apply {
                putString(WorkSpaceConstance.GROUP_ID, groupId)
                putString(WorkSpaceConstance.CLASS_TYPE, classType)
                putString(WorkSpaceConstance.GROUP_NAME, groupName)
                putString(COMPANY_ID, companyId)
            }
    }
}
