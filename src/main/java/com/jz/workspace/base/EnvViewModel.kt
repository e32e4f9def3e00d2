package com.jz.workspace.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModelKt
import java.lang.reflect.InvocationTargetException

/**
 * Base ViewModel that keeps one EnvBean and changes it in place instead of replacing it.
 * Subclasses react to changes through onEnvChanged. The nested Factory creates EnvViewModel
 * subclasses by reflection and hands them the Application and the env given to it.
 */
open class EnvViewModel(application: Application, protected val env: EnvBean) : ArchAndroidViewModelKt(application) {
    /**
     * 重置[env]
     */
    fun resetEnv(newEnv: EnvBean) {
        //如果相同则禁止刷新
        if (this.env == newEnv) {
            // Data-class equality compares all three fields, so resetting to equal values never
            // fires onEnvChanged.
            return
        }

        // The copy is needed because reset changes this same object; without it the old value
        // would already equal the new one.
        val old = this.env.copy()
        this.env.reset(newEnv)
        onEnvChanged(old)

    }

    /**
     * [env]被刷新
     * @param oldEnv 旧的[env]
     */
    protected open fun onEnvChanged(oldEnv: EnvBean) {

    }

    class Factory(val application: Application, val env: EnvBean) :
        ViewModelProvider.AndroidViewModelFactory(application) {

        //因为需要控制 创建 需要套一个工厂
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any EnvViewModel subclass must have a public (Application, EnvBean) constructor, or
            // creation fails with RuntimeException. Other classes go to AndroidViewModelFactory.
            val viewModel: ViewModel = if (EnvViewModel::class.java.isAssignableFrom(modelClass)) {
                try {
                    //委托
                    modelClass.getConstructor(Application::class.java, EnvBean::class.java)
                        .newInstance(application, env)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException("Cannot create an instance of $modelClass", e)
                }
            } else super.create(modelClass)
            // The cast is unchecked, but it holds because both branches build an instance of
            // modelClass.
            return viewModel as T
        }
    }


}
