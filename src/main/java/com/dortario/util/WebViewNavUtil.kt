/*
 * Builds H5 page URLs under one base host and opens them in X5WebViewActivity, or in one case
 * through an ARouter route. The plain navigation helpers take scope values (class type, group id,
 * group name, project id) straight from the caller. The message helpers work out the page path and
 * the scope from a MessageBean and its extend object. Message URLs are put together in a fixed
 * order: page path, query separator, record id, then from_msg, scope, temp token, optional pro_id,
 * origin scope and an optional comment_id from wrapCommentParameter. Names and file paths go
 * through encodeName before they enter the query.
 */
package com.dortario.util

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dortario.activity.X5WebViewActivity
import com.dortario.common.Cloud
import com.dortario.common.MessageBean
import com.dortario.constance.GlobalVariable
import com.torlanex.library.base.utils.Utils.encodeName
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.toastCommon
import com.jz.common.utils.FileUtils
import com.jz.common.utils.LogPrintUtils
import com.jz.workspace.ui.video.VideoPlayerActivity
import com.jz.workspace.widget.fileuploadview.filter.VideoPickerFilter
import kotlin.jvm.JvmStatic

/**
 * 跳转web页面导航工具类
 */
object WebViewNavUtil {
    /**
     * Base of almost every URL built here; each page path is appended to it without a leading
     * slash, so it must keep its trailing slash.
     */
    private val HOST = "https://h5.app.example/"

    // 材料模块H5跳转，type为功能编码
    fun navigationToMaterialH5(
        context: Activity,
        type: String, classType: String, groupId: String,
        groupName: String?, proId: String?
    ) {
        // The pro_id part is left out both for "0" and for null or empty, so only a real project
        // id reaches the page.
        var value: String?
        val params = "class_type=" + classType + "&group_id=" + groupId + "&group_name=" + encodeName(
            groupName
        ) + (if (proId?.equals("0") == true) "" else if (proId.isNullOrEmpty()) "" else "&pro_id=$proId")

        // Each path already ends in "?" or in "&" after its own planType, so params can follow
        // directly with no separator. For example, "gn_bwjh" with classType "company", groupId
        // "12" and proId "0" gives HOST +
        // "material/plan?planType=2&class_type=company&group_id=12&group_name=<encoded>".
        value = (when (type) {
            "gn_zljh" -> "material/plan?planType=1&"
            "gn_xyjh" -> "material/plan?planType=3&"
            "gn_bwjh" -> "material/plan?planType=2&"
            "gn_cgjh" -> "material/procurementPlan?"
            "gn_cgdd" -> "material/procurementOrder?"
            "gn_rkmk" -> "material/stockIn?"
            "gn_ckmk" -> "material/stockOut?"
            "gn_kcmk" -> "material/stock?"
            "gn_wzlb" -> "material/list?"
            "gn_wz_cate" -> "material/category?"
            else -> null
        })
        val url = HOST + value + params
        X5WebViewActivity.actionStart(context, url)
    }

    @JvmStatic
    fun navigationToFundManagement(
        context: Activity, url: String, classType: String?,
        groupId: String?, proId: String?, groupName: String?
    ) {
        // The separator depends on whether the caller's path already has a query.
        // "fund/list?tab=1" gets "&class_type=...", while "fund/list" gets "?class_type=...".
        // pro_id is always written here, unlike the material helpers.
        val params = if (url.contains("?"))
            String.format(
                "&class_type=%s&group_id=%s&pro_id=%s&group_name=%s",
                classType, groupId, proId, encodeName(groupName)
            ) else {
            String.format(
                "?class_type=%s&group_id=%s&pro_id=%s&group_name=%s",
                classType, groupId, proId, encodeName(groupName)
            )
        }
        val fullUrl = HOST + url + params
        X5WebViewActivity.actionStart(context, fullUrl)
    }

    @JvmStatic
    fun createJumToPartnerH5Params(type: String, record_id: String?): String {
        // An empty webUrl marks an unmatched type, and the return then yields "" rather than a
        // bare HOST. For example, "partner_order_finish" with record_id "9" gives HOST +
        // "commission/detail?id=9".
        var webUrl = ""
        when (type) {
            "partner_account_deleted" -> webUrl = "join"
            "partner_audit", "partner_audit_false" -> webUrl = "applyResult"
            "partner_audit_true", "partner_code_changed" -> webUrl = "workbench"
            "partner_withdraw_cash_success", "partner_withdraw_cash_fail" -> webUrl =
                "commission/drawdetail?id=$record_id"

            "partner_order_finish" -> webUrl = "commission/detail?id=$record_id"
        }
        return if (!TextUtils.isEmpty(webUrl)) HOST + webUrl else ""
    }

    fun navigationReceipt(
        context: Activity,
        groupId: String? = null,
        classType: String? = null,
        groupName: String?,
        proId: String?
    ) {
        // Uses the same pro_id rule as navigationToMaterialH5: it is dropped when it is "0", null
        // or empty.
        val params = "class_type=" + classType + "&group_id=" + groupId + "&group_name=" + encodeName(
            groupName
        ) + (if (proId?.equals("0") == true) "" else if (proId.isNullOrEmpty()) "" else "&pro_id=$proId")
        val url = HOST + "approval?" + params
        X5WebViewActivity.actionStart(context, url)
    }

    fun navigationApproval(groupId: String?, classType: String?, groupName: String?) {
        // The base is written out here instead of using HOST, and the path keeps a slash before
        // its "?".
        val url =
            "https://h5.app.example/approval/myApproval/?class_type=" + classType + "&group_id=" + groupId + "&group_name=" + encodeName(
                groupName
            )
        // Unlike the other helpers, this one takes no Activity and launches through the ARouter
        // path with the URL as the "url" extra.
        ARouter.getInstance().build("/webactivity/x5")
            .withString("url", url)
            .navigation()
    }


    /**
     * 审批消息跳转，按消息类型进入物资H5详情页
     */
    @JvmStatic
    fun navigationApprovalMsgDetail(context: Activity, bean: MessageBean) {
        val sb = StringBuilder().apply {
            append(HOST)
        }
        val msgType = bean.msg_type
        // Stays "" for a null or unknown msg_type, so the URL then ends at "material/" before its
        // query.
        var materialPage = ""
        msgType?.let {
            // The plan pages already carry "?planType=N&", which is why the plan branch below adds
            // "planId=" without a "?". The other pages have no query yet and get "?id=" instead.
            materialPage = when (it) {
                "goods-purchase-plan",
                "msg_goods_purchase_plan_remind" -> {
                    "procurementPlan/detail"
                }
                "goods-purchase-order",
                "msg_goods_purchase_order_remind" -> {
                    "procurementOrder/detail"
                }
                "edit-purchase-alert" -> {
                    "procurementOrder/detail"
                }
                "goods-stock-input",
                "msg_goods_stock_input_remind" -> {
                    "stockIn/detail"
                }
                "goods-stock-output",
                "msg_goods_stock_output_remind" -> {
                    "stockOut/detail"
                }
                "edit-stock-alert" -> {
                    "stock"
                }
                "goods-total-plan",
                "msg_goods_total_plan_remind" -> {
                    "plan/detail?planType=1&"
                }
                "goods-use-plan",
                "msg_goods_use_plan_remind" -> {
                    "plan/detail?planType=3&"
                }
                "goods-part-plan",
                "msg_payment_comment_remind" -> {
                    "plan/detail?planType=2&"
                }
                else -> {
                    ""
                }
            }
        }
        sb.apply {
            append("material/")
            append(materialPage)
        }
        // With a null extend nothing is built or launched, because the scope and temp token all
        // come from extend.
        bean.extend?.let { extend ->
            extend.run {
                val classType = bean.origin_class_type
                var chooseClassType = "company"
                var chooseGroupId = bean.origin_group_id
                // The display name follows the origin scope: company_name when the message came
                // from a company, otherwise pro_name. It is only used when the user is not in
                // enterprise mode.
                val resultPor = if ("company" == classType)
                    extend.company_name else extend.pro_name
                // For example, "goods-use-plan" with bill_id 55 gives
                // ".../material/plan/detail?planType=3&planId=55&". "edit-stock-alert" points at
                // the stock list, so it gets only "?" and no id.
                when (msgType) {
                    "msg_goods_total_plan_remind",
                    "msg_goods_use_plan_remind",
                    "msg_payment_comment_remind", "goods-use-plan", "goods-part-plan", "goods-total-plan" -> {
                        sb.apply {
                            append("planId=")
                            append(bean.bill_id)
                            append("&")
                        }
                    }
                    "edit-stock-alert" -> sb.append("?")
                    else -> {
                        sb.apply {
                            append("?id=")
                            append(bean.bill_id)
                            append("&")
                        }
                    }
                }
                val resultType: String?
                val resultGroupId: String?
                val resultCompanyName: String?
                if (is_enterprise == 1) {
                    chooseClassType = "company"
                    chooseGroupId = company_id
                    resultCompanyName = company_name
                    resultType = chooseClassType
                    resultGroupId = chooseGroupId
                } else {
                    resultType = classType
                    resultGroupId = chooseGroupId
                    resultCompanyName = resultPor
                }
                sb.apply {
                    // pro_id is left out for "0", for empty, and always for "edit-stock-alert".
                    // Here pro_id does not depend on is_enterprise, unlike in the fund helpers.
                    append(
                        "from_msg=1&group_id=" + resultGroupId +
                                "&class_type=" + resultType +
                                "&group_name=" + encodeName(resultCompanyName) +
                                "&tp=" + extend.temp_token +
                                if (extend.pro_id == "0" || extend.pro_id.isNullOrEmpty() ||
                                    "edit-stock-alert" == bean.msg_type
                                ) {
                                    ""
                                } else {
                                    "&pro_id=${extend.pro_id}"
                                }
                    )
                    // The origin scope is sent as well as the resolved scope, so the page sees
                    // both when is_enterprise switched it to company.
                    append("&origin_group_id=${bean.origin_group_id}")
                    append("&origin_class_type=${bean.origin_class_type}")
                    // 评论过来的跳转，增加评论类型
                    wrapCommentParameter(bean, this)
                    // Launching happens inside the builder block, after the comment id has been
                    // added; the URL must be complete before this call.
                    X5WebViewActivity.actionStart(context, this.toString())
                }
            }
        }
    }


    /**
     * 资管消息跳转
     */
    @JvmStatic
    fun navigationFundMsgDetail(context: Activity, bean: MessageBean) {
        val sb = StringBuilder().apply {
            append(HOST)
        }
        val msgType = bean.msg_type

        var materialPage = ""
        msgType?.let {
            // These paths start with "/" because they are appended directly after
            // "fundsManagement".
            materialPage = when (it) {
                "finance-contract" -> "/detailContract" // 合同
                "finance-settlement" -> "/detailSettlement" // 分包有往来
                "finance-settlement-income" -> "/detailSettlement" // 甲方有往来
                "finance-payment-apply" -> "/detailPayment" // 请款
                "finance-contract-change" -> "/detailChangeContract" // 变更
                "finance-payment-management" -> {
                    // 添加报销消息处理
                    val extend = bean.extend
                    when {
                        // A payment-management record with sub type 4 opens the reimbursement
                        // detail. Any other sub type, or a null extend, opens the normal payment
                        // detail.
                        extend != null && extend.record_sub_type == 4 ->
                            "/detailReimbursement" // 报销流水
                        else -> "/detailPayment" // 普通流水
                    }
                }
                else -> ""
            }
        }
        sb.apply {
            append("fundsManagement")
            append(materialPage)
        }
        bean.extend?.let { extend ->
            extend.run {
                val classType = bean.origin_class_type
                var chooseClassType = "company"
                var chooseGroupId = bean.origin_group_id
                val resultPor = if ("company" == classType)
                    extend.company_name else extend.pro_name

                // Every fund page gets "?id=" here, because none of the paths above carries its
                // own query.
                sb.append("?id=").append(bean.bill_id)
                    .append("&")

                if ("finance-settlement" == bean.msg_type
                    || "finance-settlement-income" == bean.msg_type
                ) {
                    // Settlement messages turn the record sub type into a class value: 1 or 2 give
                    // 1, 3 or 4 give 2, and anything else, including null, gives 0. For example,
                    // sub type 3 gives "class=2&".
                    val classify = bean.extend?.record_sub_type.let {
                        when (it) {
                            1, 2 -> 1 // 所有甲方请款流水跳往项目有往来
                            3, 4 -> 2 // 所有分包请款流水跳往项目有往来
                            else -> 0 // 默认
                        }
                    }
                    sb.append("class=").append("$classify").append("&")
                } else {
                    sb.apply {
                        append("class=")
                        // The other message types pass the raw record_sub_type through as class.
                        append(extend.record_sub_type).append("&")
                    }
                }
                // 甲方变更消息 - 合同id
                if ("finance-contract-change" == bean.msg_type) {
                    // Contract-change pages also need the id of the related contract, taken from
                    // other_record_id.
                    sb.append("contract_id=").append(extend.other_record_id).append("&")
                } else if ("finance-payment-management" == bean.msg_type) {
                    sb.append("fromPage=").append("cashier").append("&")
                }
                val resultType: String?
                val resultGroupId: String?
                val resultCompanyName: String?
                if (is_enterprise == 1) {
                    chooseClassType = "company"
                    chooseGroupId = company_id
                    resultCompanyName = company_name
                    resultType = chooseClassType
                    resultGroupId = chooseGroupId
                } else {
                    resultType = classType
                    resultGroupId = chooseGroupId
                    resultCompanyName = resultPor
                }
                // pro_id is only sent outside enterprise mode and only for a real id. In company
                // scope it is always omitted, even when extend has one.
                val proParameter = if (is_enterprise == 0 && extend.pro_id != "0"
                    && !extend.pro_id.isNullOrEmpty()
                ) {
                    "&pro_id=${extend.pro_id}"
                } else {
                    ""
                }
                sb.apply {
                    append("from_msg=1")
                        .append("&group_id=").append(resultGroupId)
                        .append("&class_type=").append(resultType)
                        .append("&group_name=").append(encodeName(resultCompanyName))
                        .append("&tp=").append(extend.temp_token)
                        .append(proParameter)
                }
                sb.apply {
                    append("&origin_group_id=${bean.origin_group_id}")
                    append("&origin_class_type=${bean.origin_class_type}")
                    // 评论过来的跳转，增加评论类型
                    wrapCommentParameter(bean, this)
                }
                // Launches after the origin scope and the optional comment id have been appended,
                // so the order of the appends above decides the final query.
                X5WebViewActivity.actionStart(context, sb.toString())
            }
        }
    }


    @JvmStatic
    fun wrapCommentParameter(
        bean: MessageBean,
        builder: StringBuilder
    ): StringBuilder {
        // comment_id is appended only when it is non-empty and not "0". The same builder is
        // changed in place and also returned, so callers can chain it or ignore the result.
        if (!TextUtils.isEmpty(bean.extend?.comment_id)
            && "0" != bean.extend?.comment_id
        ) {
            builder.append("&comment_id=").append(bean.extend?.comment_id)
        }
        return builder
    }

    @JvmStatic
    fun wrapCommonParameter(bean: MessageBean): String {
        val sb = StringBuilder()
        // Builds only the query, with no leading "?", so callers must end their path with "?". It
        // returns "" when extend is null.
        bean.extend?.let { extend ->
            var chooseClassType = bean.origin_class_type
            var chooseGroupId = bean.origin_group_id
            var chooseCompanyName =
                if ("company" == bean.origin_class_type)
                    extend.company_name else extend.pro_name
            // The scope switches to company only when the origin is not already "company" and
            // is_enterprise is 1. In that case group id and name both come from the company fields
            // of extend.
            if ("company" != bean.origin_class_type && extend.is_enterprise == 1) {
                chooseClassType = "company"
                chooseGroupId = extend.company_id
                chooseCompanyName = extend.company_name
            }
            sb.apply {
                append("id=").append(bean.bill_id)
                append("&class=").append(extend.record_sub_type)
                append("&from_msg=1")
                append("&group_id=").append(chooseGroupId)
                append("&class_type=").append(chooseClassType)
                append("&group_name=").append(encodeName(chooseCompanyName))
                append("&tp=").append(extend.temp_token)
                // As in navigationFundMsgDetail, pro_id is added only outside enterprise mode and
                // only when it is neither "0" nor empty.
                if (extend.is_enterprise == 0 && extend.pro_id != "0") {
                    if (!extend.pro_id.isNullOrEmpty()) {
                        append("&pro_id=").append(extend.pro_id)
                    }
                }
                // 评论过来的跳转，增加评论类型
                wrapCommentParameter(bean, this)
            }
            return sb.toString()
        } ?: return ""
    }


    /**
     * OA消息跳转
     */
    @JvmStatic
    fun navigationFundMsgDetailForOa(context: Activity, bean: MessageBean) {
        // Messages with no extend or an empty bill_id open nothing, because wrapCommonParameter
        // would return "" and the page would get no id.
        if (bean.extend != null && !TextUtils.isEmpty(bean.bill_id)) {
            val sb = StringBuilder()
            sb.append(HOST).append("applyform/processDetailNew?")
            sb.append(wrapCommonParameter(bean))
            X5WebViewActivity.actionStart(context, sb.toString())
        }
    }

    @JvmStatic
    fun navigationFundMsgDetailForReimbursement(context: Activity, bean: MessageBean) {
        if (bean.extend != null && !TextUtils.isEmpty(bean.bill_id)) {
            val sb = StringBuilder()
            sb.append(HOST)
            // Sub type 4 picks the reimbursement page here too, which matches the
            // "finance-payment-management" branch of navigationFundMsgDetail.
            sb.append(if (bean.extend?.record_sub_type == 4) "fundsManagement/detailReimbursement?" else "fundsManagement/detailPayment?")
            sb.append(wrapCommonParameter(bean))
            X5WebViewActivity.actionStart(context, sb.toString())
        }
    }

    @JvmStatic
    fun previewFile(
        context: Activity, groupId: String, classType: String?,
        funcType: String, fileId: String, detailId: String?
    ) {
        // An empty or null classType falls back to GlobalVariable.getClassType(). The id is
        // appended only when detailId is non-empty. For example, detailId "7" adds "&id=7" after
        // file_id.
        val params = ("group_id=" + groupId +
                "&class_type=" + (classType.takeIf { !it.isNullOrEmpty() } ?: GlobalVariable.getClassType()) +
                "&func_type=" + funcType +
                "&file_id=" + fileId).run {
            if (detailId.isNullOrEmpty()) this else this + "&id=" + detailId
        }
        val url = HOST + "applyform/viewPDF?" + params
        X5WebViewActivity.actionStart(context, url)
    }

    /**
     * 跳转预览文件h5通用处理
     */
    @JvmStatic
    fun previewFile(context: Activity, cloud: Cloud) {
        // Inside run, this is the upload caption "<operator>在<time>上传"; it is sent as sub_info.
        // The time falls back to cloud.getDate() when update_time is null or empty.
        val subInfo = (cloud.opeator_name + '在' + (cloud.update_time.takeIf { !it.isNullOrEmpty() } ?: cloud.getDate()) + "上传").run {
            val file_path = cloud.file_path
            LogPrintUtils.d("file_name", file_path.substringBeforeLast("?"))
            // A file_path that carries the signing query parameters of an OSS signed URL is
            // treated as a private bucket, and any other path as public.
            val bucketType =
                if (file_path.contains("Expires") || file_path.contains("OSSAccessKeyId")
                    || file_path.contains("security-token")
                )
                    "private" else "public"
            "object_key=" + encodeName(cloud.getOss_file_name()) + "&bucket_name=" + encodeName(
                cloud.getBucket_name()
            ) + "&bucket_type=" +
                    bucketType + "&file_url=" + encodeName(cloud.file_path) +
                    "&file_name=" + encodeName(cloud.getFile_name()) +
                    "&file_id=" + cloud.getId() + "&sub_info=" + encodeName(this)
        }
        val url = HOST + "material/viewPDF?" + subInfo
        X5WebViewActivity.actionStart(context, url)
    }

    @JvmStatic
    fun navigationFileMsgDetail(context: Activity, bean: MessageBean?) {
        // Only "file" messages with at least one msg_src entry continue, because msg_src[0] below
        // is the object key.
        if (bean == null || "file" != bean.msg_type || bean.msg_src.isNullOrEmpty()) {
            LogPrintUtils.d(msg = "请检查本条消息,类型不符合文件规范")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        val uploadTime = bean.send_time.toLong()
        // send_time is compared in seconds against the current epoch seconds. A message more than
        // 2,592,000 seconds (30 days) old is rejected with a toast.
        if ((currentTimeMillis / 1000 - uploadTime) > 30 * 24 * 60 * 60) {
            toastCommon(context, "文件已过期", false)
            return
        }
        // Uses the configured ossDomain when it is non-blank, otherwise the fixed file host; the
        // object key is appended to it.
        val ossUrl =
            CommonCallServiceRepository.getLocalBaseSysConfigBean().imageConfig.ossDomain.takeIf { !it.isNullOrBlank() }
                ?: "https://files.app.example/"
        val imageUrl = ossUrl + bean.msg_src[0]

        val ossKey = bean.msg_src[0]
        val filePath = bean.file_path
        val fileName = bean.msg_text

        // Videos never produce a URL. Both video paths return from the function, so only the
        // preview and download branches reach the final actionStart.
        val url = if (VideoPickerFilter.isVideoFile(fileName)) {
            if (!NetWorkUtil.isConnected(context)) {
                toastCommon(context, "请确认网络是否开启", false)
                return
            }
            // 视频
            VideoPlayerActivity.startActivity(imageUrl, "")
            return
        } else if (FileUtils.isPreviewFile(fileName)) {
            // 预览
            val send_time = 1000L * bean.send_time
            val fileInfo = "filePath=" + encodeName(filePath) + "&object_key=" + encodeName(ossKey) + "&file_url=" +
                    encodeName(imageUrl) +
                    "&file_name=" + encodeName(fileName) + "&send_time=$send_time"
            "https://h5.app.example/" + "material/viewPDF?" + fileInfo
        } else {
            // 下载
            val extendInfo = "object_key=" + encodeName(ossKey) + "&file_name=" + encodeName(fileName)
            "https://h5.app.example/" + "material/downloadfile?" + extendInfo
        }
        X5WebViewActivity.actionStart(context, url)
    }

    //签字
    @JvmStatic
    fun navigationToSignature(
        context: FragmentActivity,
        groupId: String,
        classType: String,
        groupName: String?,
        type: String
    ) {
        // The type is passed through unchanged, and no pro_id is added for signatures.
        val params =
            "class_type=" + classType + "&group_id=" + groupId + "&group_name=" + encodeName(
                groupName
            ) + "&type=" + type
        val url = HOST + "signature?" + params
        X5WebViewActivity.actionStart(context, url)
    }

    @JvmStatic
    fun navigationFundMsgDetailForNoticeOa(activity: FragmentActivity, bean: MessageBean) {
        // Scope comes only from the bean's origin fields and group_name, so extend is never read.
        // It opens the same approval page as navigationApproval, but directly with the given
        // activity.
        val params =
            "class_type=" + bean.origin_class_type + "&group_id=" + bean.origin_group_id + "&group_name=" + encodeName(
                bean.group_name
            )
        val url = HOST + "approval/myApproval/?" + params
        X5WebViewActivity.actionStart(activity, url)
    }
}
