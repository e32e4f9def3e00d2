/*
 * Sends an edit-skills-certificate request: apply puts name and cert_status into a JSON body with
 * JsonBodyBuilder and sends it for certificate id, with the incoming string first and io
 * scheduling on the result.
 */
package com.jz.workspace.repo

import com.jz.common.utils.JsonBodyBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//  编辑技能证书
class UpdateSkillCertificateFunction<T, R>(private val name: String,
                  private val certStatus: Int,
                  private val repository: HrmRepository, private val id: Long
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val param = JsonBodyBuilder.create()
        param.add("name", name)
        param.add("cert_status", certStatus)
        return repository.hrmApi.editSkillsCertificate(
            it, id,
            param.build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>
    }
}
