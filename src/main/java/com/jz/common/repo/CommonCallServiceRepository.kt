package com.jz.common.repo

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

inline fun <T> requestForEid(groupId: String, classType: String, crossinline block: (String) -> Observable<T>): Observable<T> {
    return CommonCallServiceRepository.getEidForApi(
            groupId,
            classType
    ).flatMap {
        // The request built from the resolved eid is subscribed and observed on the IO scheduler,
        // so callers receive results off the main thread.
        block(it).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }
}
