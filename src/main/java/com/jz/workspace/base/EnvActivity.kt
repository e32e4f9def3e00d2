/*
 * Base activity that passes an EnvBean between screens through the ARG_ENV intent extra. The pack
 * and unpack extensions are members, so they can only be called inside subclasses. unpackEnvOf
 * gives Java callers a plain method.
 */
package com.jz.workspace.base

import android.content.Intent
import android.util.Log
import com.torlanex.scaffold.keel.ui.activity.ArchActivity

abstract class EnvActivity<VM:EnvViewModel>:ArchActivity<VM>(){
    companion object{
        private const val TAG="EnvActivity"
        const val ARG_ENV="arg_env"
        private val EMPTY_ENV= EnvBean("","","")

        /**
         * Every call logs an error and returns the same mutable instance.
         */
        fun emptyEnv():EnvBean{
            Log.e(TAG,"You called EnvActivity.emptyEnv() method! This is usually a mistake! You should not call this method!")
            return EMPTY_ENV
        }
    }
    /**
     * 填充[Intent]
     */
    fun Intent.packEnv(env: EnvBean?){
        this.putExtra(ARG_ENV,env)
    }
    /**
     * 导出[EnvBean]
     */
    fun Intent.unpackEnv():EnvBean?{
        return this.getParcelableExtra(ARG_ENV)
    }

    @JvmName("unpackEnvOf")
    fun unpackEnv(intent: Intent): EnvBean? = intent.unpackEnv()
}
