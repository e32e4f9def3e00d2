/*
 * The code is fixed at 10042, and errorFields may be null.
 */
package com.jz.basic.keel.error

/**
 * 业务码10042：操作因关联数据受阻，[errorFields]为受阻的各项名称
 */
class BusinessCode10042Exception(msg: String?, val errorFields: List<String>?) : BusinessException(CODE, msg) {
    companion object {
        const val CODE = 10042
    }
}
