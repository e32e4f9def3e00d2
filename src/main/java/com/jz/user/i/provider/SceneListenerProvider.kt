package com.jz.user.i.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Keeps the invite code of the last restored scene for the app's lifetime; null until one is restored.
 */
@Route(path = "/user/provider/scene_listener")
class SceneListenerProvider : ISceneListenerProvider {

    override var inviteCode: String? = null

    override fun init(context: Context?) {
    }
}
