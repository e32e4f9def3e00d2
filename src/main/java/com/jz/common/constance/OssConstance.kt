/*
 * Names the storage folders and class types used when uploading files, two PDF operation types,
 * and the upload limits. The limits are not fixed: each read fetches the locally stored system
 * config, so a refreshed config takes effect on the next access.
 */
package com.jz.common.constance

import com.jz.common.repo.CommonCallServiceRepository

object OssConstance {
    /**
     * 日报日志
     */
    const val WORK_LOG_RELEASE = "log"

    /**
     * 合同管理
     */
    const val CONTRACT = "contract"

    /**
     * 集团记账
     */
    const val GROUP_EXPEND = "group_expend"

    /**
     * 劳务工人列表
     */
    const val WORKER_EDUCATION = "worker"

    /**
     * 相册单独管理的图片地址
     */
    const val FILE = "file"

    /**
     * 发布通知
     */
    const val NOTION_RELEASE = "notice"

    /**
     * 发布会议
     */
    const val PIC_MEETING = "meeting"

    const val IMG = "img"

    /**
     * 收款单
     */
    const val COLLECTION = "collection"

    /**
     * 创建图片
     */
    const val BASE64 = "base64"
    /**
     * 付款申请
     */
    const val PAYMENT_RECORD = "payment_record"

    /**
     * 付款申请评论
     */
    const val PAYMENT_COMMENT = "payment_comment"

    /**
     * 任务发布
     */
    const val PUBLISH_TASK = "task"

    /**
     * 变更签证
     */
    const val CHANGE_VISA = "change_visa"


    /**
     * 日程
     */
    const val SCHEDULE = "agenda"

    /**
     * Same value as NOTION_RELEASE, so both names point at one folder.
     */
    const val PIC_NOTICE = "notice"

    const val PIC_NOTEBOOK = "notebook"

    const val QUALITY = "quality"

    const val UNIT_INFO = "cooperation_unit"

    const val INVOICE = "invoice"

    /**
     * pdf 操作类型
     */
    const val APPROVAL_PDF_TYPE = "func_approval"

    /**
     * 日程秘书生成pdf
     */
    const val SCHEDULE_PDF_TYPE = "schedule"

    /**
     * Count limit from the config's upload_file section; a null number reads as 0.
     */
    var MAX_UPLOAD_COUNT = 0
        get() = CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_file.number ?: 0
        set(value) {
            field = value
        }

    /**
     * Same pattern for videos, taken from upload_video.number with 0 as the fallback.
     */
    var MAX_VIDEO_UPLOAD_COUNT = 0
        get() = CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_video.number ?: 0
        set(value) { field = value }

    /**
     * 运行时 pdf 最大支持大小
     */
    var MAX_PDF_SIZE = 0L
        get() = CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_file.file_size ?: 0L
        set(value) { field = value }

    /**
     * Size limit for videos from upload_video.file_size, 0L when null; MAX_PDF_SIZE reads
     * upload_file.file_size the same way.
     */
    var MAX_VIDEO_SIZE = 0L
        get() = CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_video.file_size ?: 0L
        set(value) { field = value }

}
