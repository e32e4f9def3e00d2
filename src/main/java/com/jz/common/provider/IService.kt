package com.jz.common.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 通过 ARouter 提供的服务
 */
interface IService : IProvider
