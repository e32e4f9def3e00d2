/*
 * Skills certificate settings built on SimpleUnitListActivity, using HrmRepository for the list,
 * add, update and delete calls. Each call passes classType and groupId from the intent. A response
 * with no data or list becomes an empty page, which also turns load-more off.
 */
package com.jz.workspace.ui.unit.activity

import android.content.Context
import android.content.Intent
import com.jz.workspace.bean.dto.unit.SkillsCertificateDto
import com.jz.workspace.repo.HrmRepository
import io.reactivex.Observable

/**
 * 技能证书设置；参数 arg_group_id、arg_class_type
 */
class SkillsCertificateActivity : SimpleUnitListActivity<SkillsCertificateDto>() {

    override fun getUnitTitle(): String = "技能证书"

    private val repository = HrmRepository()

    override fun query(page: Int, pageSize: Int): Observable<List<SkillsCertificateDto>> =
        repository.querySkillsCertificateList(classType, groupId, page, pageSize, null, null, null).map { it.data?.list ?: emptyList() }

    /**
     * Status 1 creates the certificate enabled, the same value as UnitListAdapter.STATUS_ENABLE.
     */
    override fun add(name: String): Observable<*> = repository.addSkillsCertificate(classType, groupId, name, 1)

    override fun update(item: SkillsCertificateDto, name: String, status: Int): Observable<*> =
        repository.updateSkillCertificate(classType, groupId, item.id ?: 0L, name, status)

    override fun delete(item: SkillsCertificateDto): Observable<*> = repository.deleteSkillCertificate(classType, groupId, item.id ?: 0L)

    companion object {
        @JvmStatic
        fun start(context: Context, groupId: String, classType: String) {
            context.startActivity(Intent(context, SkillsCertificateActivity::class.java).apply {
                putExtra(UnitFragmentHostActivity.ARG_GROUP_ID, groupId)
                putExtra(UnitFragmentHostActivity.ARG_CLASS_TYPE, classType)
            })
        }
    }
}
