/*
 * Subclass for Kotlin code. Its add helpers pass Disposables to addDisposable so they are disposed
 * in onCleared, and an extension function returns the Application.
 */
package com.torlanex.scaffold.keel.viewmodel

import android.app.Application
import io.reactivex.disposables.Disposable

/**
 * Kotlin中使用的基础ViewModel
 */
open class ArchAndroidViewModelKt(application: Application) : ArchAndroidViewModel(application) {

    /** 交给本ViewModel管理，销毁时取消 */
    protected fun add(disposable: Disposable) {
        // The non-null overload calls the nullable Java overload; the nullable Kotlin twin is
        // renamed on the JVM so the two signatures do not clash.
        addDisposable(disposable)
    }

    /** 交给本ViewModel管理，销毁时取消 */
    @JvmName("addManaged")
    protected fun add(disposable: Disposable?) = addDisposable(disposable)

    /** Kotlin经Java父类看不到AndroidViewModel的泛型getApplication，由此取得Application */
    protected fun ArchAndroidViewModelKt.getApplication(): Application = application
}
