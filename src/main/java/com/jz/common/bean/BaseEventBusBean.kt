package com.jz.common.bean

/**
 * EventBus 通用事件：type 区分事件，obj 为附带的数据
 */
class BaseEventBusBean @JvmOverloads constructor(
    var type: String?,
    var obj: Any? = null
)
