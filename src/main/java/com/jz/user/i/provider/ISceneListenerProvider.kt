/*
 * ARouter provider contract exposing one nullable, writable invite code.
 */
package com.jz.user.i.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 场景还原（邀请链接打开App）带来的邀请码，登录时一并提交
 */
interface ISceneListenerProvider : IProvider {
    var inviteCode: String?
}
