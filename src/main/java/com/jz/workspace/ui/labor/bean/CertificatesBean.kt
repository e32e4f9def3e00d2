package com.jz.workspace.ui.labor.bean

import com.jz.workspace.widget.fileuploadview.bean.FileOssUrlBean
import java.io.Serializable

/**
 * 工人的技能证书
 */
data class CertificatesBean(
    var cert_id: Int? = null,
    var cert_name: String? = null,
    /** 证书图片 / 文件 */
    var cert_files: List<FileOssUrlBean>? = null,
) : Serializable
