package com.jz.common.cloudstorage

/**
 * 文件上传阿里云 存储目录--公共
 */
object OssDir{
    /**
     * 文件上传阿里云 存储目录
     */
    private const val ROOT_DIR = "jgb_images"
    /**
     * 文件上传阿里云 存储目录--日报日志
     */
    private  const val DAILY_REPORT = "log"
    /**
     * 文件上传阿里云 存储目录--合同
     */
    private const val CONTRACT = "contract"

    /**
     * 文件上传阿里云 存储目录--集团记账
     */
    private const val GROUP_EXPEND = "group_expend"

    /**
     * 文件上传阿里云 存储目录--付款申请
     */
    private const val PAYMENT_RECORD = "payment_record"

    /**
     * 文件上传阿里云 存储目录--付款申请批注
     */
    private  const val PAYMENT_COMMENT = "payment_comment"

    /**
     * 文件上传阿里云 存储目录--收银台流水
     */
    private  const val PAYMENT_CASHIER = "payment_cashier"

    /**
     * 文件上传阿里云 存储目录--日程安排
     */
    private const val SCHEDULE = "agenda"

    /**
     * 企业简称Logo
     */
    private const val ENTERPRISE_LOGO = "enterprise_logo"

    /**
     * 企业宣传banner
     */
    private const val ENTERPRISE_PUBLICITY_BANNER = "enterprise_publicity_banner"

    /**
     * 日报日志 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getDailyReportDir(id: String?): String {
        // A null, empty or whitespace-only id gives the shared path, e.g. "jgb_images/log". Any
        // other id sits between root and folder, e.g. id "12" gives "jgb_images/12/log". The id is
        // inserted as is, so a "/" inside it adds extra path levels.
        return if (id.isNullOrBlank()) "$ROOT_DIR/$DAILY_REPORT" else "$ROOT_DIR/$id/$DAILY_REPORT"
    }

    /**
     * 合同管理 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getContractDir(id: String?): String {
        // Same blank-id rule, e.g. "jgb_images/contract" or "jgb_images/12/contract".
        return if (id.isNullOrBlank()) "$ROOT_DIR/$CONTRACT" else "$ROOT_DIR/$id/$CONTRACT"
    }

    /**
     * 集团记账 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getGroupExpendDir(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$GROUP_EXPEND" else "$ROOT_DIR/$id/$GROUP_EXPEND"
    }

    /**
     * 付款申请 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getPaymentRecordDir(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$PAYMENT_RECORD" else "$ROOT_DIR/$id/$PAYMENT_RECORD"
    }

    /**
     * 付款申请批注 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getPaymentCommentDir(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$PAYMENT_COMMENT" else "$ROOT_DIR/$id/$PAYMENT_COMMENT"
    }

    /**
     * 收银台流水 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getPaymentCashierDir(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$PAYMENT_CASHIER" else "$ROOT_DIR/$id/$PAYMENT_CASHIER"
    }

    /**
     * 日程安排 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getScheduleDir(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$SCHEDULE" else "$ROOT_DIR/$id/$SCHEDULE"
    }

    /**
     * 简称Logo 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getEnterpriseLogo(id: String?): String {
        // Returns the logo folder, not a file path. The blank-id rule is the same as for the other
        // folders.
        return if (id.isNullOrBlank()) "$ROOT_DIR/$ENTERPRISE_LOGO" else "$ROOT_DIR/$id/$ENTERPRISE_LOGO"
    }

    /**
     * 企业宣传banner 存储目录  id 不为空时纳入多集团存储
     */
    @JvmStatic
    fun getEnterprisePublicityBanner(id: String?): String {
        return if (id.isNullOrBlank()) "$ROOT_DIR/$ENTERPRISE_PUBLICITY_BANNER" else "$ROOT_DIR/$id/$ENTERPRISE_PUBLICITY_BANNER"
    }

}
