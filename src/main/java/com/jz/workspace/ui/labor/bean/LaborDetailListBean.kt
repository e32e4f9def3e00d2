/*
 * Describes one row of a labor detail list: itemType tells rows apart, leftText is the label, and
 * the rest add right-hand text and color, copy, expand or edit flags, a certificate, a jump target
 * and files.
 */
package com.jz.workspace.ui.labor.bean

import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean

/**
 * Every field but itemType and leftText has a default, so a row can be built from those two alone.
 */
class LaborDetailListBean(
    val itemType: Int,
    /**
     * 左边文字
     */
    var leftText: String,
    /**
     * 右边文字
     */
    var rightText: String? = "",
    /**
     * 底部线条是否显示
     */
    var lineShow: Boolean = true,
    /**
     * 是否显示复制
     */
    var copyShow: Boolean = false,
    /**
     * 右边文字颜色
     */
    var rightTextColor: Int = 0,
    /**
     * 证书信息
     */
    var certificate: CertificatesBean? = null,
    /**
     * 是否展开状态
     */
    var extendStatus: Boolean = false,
    /**
    * 跳转到哪里
    * */
    var jumpUrl: String? = "",
    /**
     * 文件信息
     */
    var file_url: List<FileOssUrlBean>? = null,
    /**
     * 右边文字是否有值可编辑
     */
    var enableEdit: Boolean = false,
)
