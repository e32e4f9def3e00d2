/*
 * Service contract for the current user's id, real name, phone, nullable real-name auth status and
 * tourist flag.
 */
package com.jz.common.i

import android.content.Context

import com.jz.common.provider.IService

interface IUserInfoProvider : IService {
    fun getUid(context: Context): String
    fun getRealName(context: Context): String
    fun getTelephone(context: Context): String
    fun getRealNameAuthStatus(): Int?
    fun tourist(): Boolean
}
