package com.jz.workspace.bean

import java.io.Serializable

/**
 * 只关心请求是否成功、不关心返回内容的接口结果
 */
class BaseNetBean : Serializable
