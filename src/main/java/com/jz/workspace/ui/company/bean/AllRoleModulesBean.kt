/*
 * Holds enterprise and project permission modules with role and identity lists, forwarding
 * select-type and expand initialisation to whichever module group is non-null.
 */
package com.jz.workspace.ui.company.bean

data class AllRoleModulesBean(
    var enterprise_modules: Modules?,//是	企业级模块
    var project_modules: Modules?,//是	项目级模块
    var identity: List<RoleBean>? = null,//是	身份
    var roles: List<RoleBean>? = null,//是	角色
) {
    fun setSelectType() {
        enterprise_modules?.setSelectType()
        project_modules?.setSelectType()
    }

    fun initExpand() {
        enterprise_modules?.initExpand()
        project_modules?.initExpand()
    }
}
