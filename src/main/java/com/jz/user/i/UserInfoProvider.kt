/*
 * Serves the stored user profile through IUserInfoProvider, registered under an ARouter path so
 * other modules can find it by path. Each getter reads one key from DataStoreProxy under the
 * "jlongg" name and passes a default: empty text, -1 or false. init does nothing, so reads need no
 * setup first.
 */
package com.jz.user.i

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.i.IUserInfoProvider
import com.jz.user.i.constance.UserStoreConstance

@Route(path = "/user/provider/user_info")
class UserInfoProvider :IUserInfoProvider {

    override fun init(context: Context?) {
    }

    override fun getUid(context: Context): String {
        return DataStoreProxy.instance().getValue(UserStoreConstance.UID, "", "jlongg")
    }

    override fun getTelephone(context: Context): String {
        return DataStoreProxy.instance().getValue(UserStoreConstance.TELEPHONE, "", "jlongg")
    }

    override fun getRealName(context: Context): String {
        return DataStoreProxy.instance().getValue(UserStoreConstance.USERNAME, "", "jlongg")
    }

    override fun getRealNameAuthStatus(): Int? {
        // -1 is passed as the default for the verification status.
        return DataStoreProxy.instance().getValue(UserStoreConstance.VERIFIED, -1, "jlongg")
    }

    override fun tourist(): Boolean {
        return DataStoreProxy.instance().getValue(UserStoreConstance.USER_TOURIST, false, "jlongg")
    }

}
