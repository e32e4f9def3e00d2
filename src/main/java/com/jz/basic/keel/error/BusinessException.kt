package com.jz.basic.keel.error

/**
 * 接口返回的业务错误
 */
open class BusinessException(val code: Int, val msg: String?) : RuntimeException(msg)
