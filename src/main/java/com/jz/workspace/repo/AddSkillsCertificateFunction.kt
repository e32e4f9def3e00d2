/*
 * Sends an add-skills-certificate request: apply packs name and cert_status into a JSON body with
 * JsonBodyBuilder and passes the incoming string as the first argument of the repository call,
 * which is subscribed and observed on the io scheduler.
 */
package com.jz.workspace.repo

import com.jz.common.utils.JsonBodyBuilder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

//  添加技能证书
class AddSkillsCertificateFunction<T, R>(private val name: String,
                  private val certStatus: Int,
                  private val repository: HrmRepository,
) : Function<String, ObservableSource<out T>> {
    override fun apply(it: String): ObservableSource<out T> {
        val param = JsonBodyBuilder.create()
        param.add("name", name)
        param.add("cert_status", certStatus)
        return repository.hrmApi.addSkillsCertificate(
            it,
            param.build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()) as ObservableSource<out T>
    }
}
