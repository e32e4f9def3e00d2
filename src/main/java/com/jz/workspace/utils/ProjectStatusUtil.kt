/*
 * Static helpers for workspace permission checks, built on a WorkSpaceRepository that is taken
 * from the Hilt entry point when the object is first used. The two network methods pass the
 * repository stream through a business-error tip transformer, and the package query also through
 * an activity loading counter. They then hand the response's data to the callback, or null on
 * error. judgeJoinUnauthorizedModular instead reads cached JSON from DataStore and checks whether
 * a key is in the enterprise list or the project list.
 */
package com.jz.workspace.utils

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.torlanex.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor
import com.torlanex.scaffold.keel.transformer.BusinessErrTipsProcessTransformer
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.di.gson
import com.jz.common.global.AppGlobal
import com.jz.workspace.bean.UnauthorizedWorkspaceKeyBean
import com.jz.workspace.di.RepositoryPoint
import com.jz.workspace.repo.WorkSpaceRepository
import com.jz.workspace.ui.cloud.bean.EffectiveCorporateBean
import dagger.hilt.android.EntryPointAccessors

/**
 *     desc   : project 身份权限工具类
 */
object ProjectStatusUtil {

    /**
     * Resolved on first access to the object, so the application in AppGlobal must already be set
     * by then.
     */
    private val repository: WorkSpaceRepository = EntryPointAccessors.fromApplication(
        AppGlobal.instance.application,
        RepositoryPoint::class.java
    ).getRepository()

    /**
     * 获取某产品某功能有效期
     * @param groupId String
     * @param classType String
     * @param dealMethod 结果回调，失败时为 null
     */
    @JvmStatic
    fun <T> getEffectiveCorporatePackage(
        activity: T,
        groupId: String,
        classType: String,
        dealMethod: (EffectiveCorporateBean?) -> Unit
    ) where T : Activity, T : LifecycleOwner {
        // The activity acts as both Activity and LifecycleOwner for the loading counter, which is
        // why T is bounded by both.
        repository.getEffectiveCorporatePackage(groupId, classType)
            .compose(
                BusinessErrTipsProcessTransformer(
                    UnaidedTipsProcessor(
                        AppGlobal.instance.application
                    )
                )
            )
            .compose(
                LoadingCountProcessTransformer(
                    ActivityLoadingCountProcessor(
                        activity, activity
                    )
                )
            )
            .subscribe({
                // it.data may itself be null, so the callback receives null both for empty data
                // and for a failed request.
                dealMethod.invoke(it.data)
            }, {
                dealMethod.invoke(null)
            })
    }

    /**
     * 获取未授权的模块
     * @param groupId String
     * @param classType String
     */
    @JvmStatic
    fun getUnauthorizedModular(groupId: String, classType: String, dealMethod: (Any?) -> Unit) {

        // Unlike the package query, there is no loading counter here, so no activity is needed.
        repository.getUnauthorizedModular(groupId, classType)
            .compose(
                BusinessErrTipsProcessTransformer(
                    UnaidedTipsProcessor(
                        AppGlobal.instance.application
                    )
                )
            )
            .subscribe({
                dealMethod.invoke(it.data)
            }, {
                dealMethod.invoke(null)
            })
    }

    /**
     * 判断是不是在未授权工作台key里面
     * @param newKey 模块key
     * @param isCompany 是否是企业信息
     * @return true 在未授权列表中，false 不在
     */
    fun judgeJoinUnauthorizedModular(newKey: String?, isCompany: Boolean): Boolean {
        // A null or empty key returns false before the store is read.
        if (TextUtils.isEmpty(newKey)) return false;
        var unauthorizedWorkspaceKeyBean: UnauthorizedWorkspaceKeyBean? =
            gson.fromJson<UnauthorizedWorkspaceKeyBean>(
                DataStoreProxy.instance().getValue(
                    "workspace_unauthorized_modular_key",
                    ""
                ),
                UnauthorizedWorkspaceKeyBean::class.java
            );
        // If nothing can be parsed from the stored value, the method falls through to false.
        if (null != unauthorizedWorkspaceKeyBean) {
            if (isCompany) {
                // isCompany picks which list is checked; for example, isCompany true with
                // enterprise list ["a"] and key "a" gives true even if the project list lacks "a".
                if (null != unauthorizedWorkspaceKeyBean.enterprise_workbench_features && unauthorizedWorkspaceKeyBean.enterprise_workbench_features!!.contains(
                        newKey
                    )
                ) {
                    return true;
                }
            } else {
                if (null != unauthorizedWorkspaceKeyBean.project_workbench_features && unauthorizedWorkspaceKeyBean.project_workbench_features!!.contains(
                        newKey
                    )
                ) {
                    return true;
                }
            }

        }
        // Reached when nothing is cached, the relevant list is null, or it does not contain the
        // key.
        return false;
    }
}
