package com.jz.basic.selector

/**
 * 本地选择器：由输入I得到选择结果O
 */
interface ILocalSelector<I, O>
