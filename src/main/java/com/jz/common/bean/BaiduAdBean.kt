package com.jz.common.bean

/**
 * 广告位信息
 */
class BaiduAdBean
