/*
 * Shared static helpers for the work message list, with no state. getItemViewType maps a message's
 * msg_type to a row layout code. onItemClickActivityMessage uses that code to decide whether a
 * click belongs to an activity message. checkUrlFrom builds a page address with a from parameter.
 */
package com.dortario.mvvm.work_msg.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortario.common.MessageBean;

/**
 * 工作消息的公用方法
 */
public class WorkMessageUtils {

    /**
     * 列表行的布局类型：0 普通，1 班组/系统通知，2 云盘，3 同步，4 回复，5 当前版本不支持，
     * 10 促销活动，11 星火计划活动
     */
    public static int getItemViewType(MessageBean bean) {
        // A null bean or a null type takes the unsupported layout 5 instead of reaching the
        // switch, which would throw on null.
        if (bean == null || bean.getMsg_type() == null) {
            return 5;
        }
        // Matching is exact and case-sensitive, and hyphenated and underscored spellings are
        // separate labels. Any type not listed here, including a different spelling, falls to 5.
        switch (bean.getMsg_type()) {
            case "quality":
            case "safe":
            case "notice":
            case "rewardPunManage":
            case "project":
            case "meeting":
            case "log":
            case "task":
            case "msg_approval_remind":
            case "func_approval":
            case "ApproveFixedOverdueNotice":
            case "ApproveTimeOverdueNotice":
            case "inspect":
            case "payment_record":
            case "schedule_notice":
            case "purchase_plan":
            case "purchase_order":
            case "total_plan":
            case "part_plan":
            case "need_plan":
            case "inventory":
            case "reservoir":
            case "stock_alert":
            case "purchase_alert":
            case "edit-purchase-alert":
            case "edit-stock-alert":
            case "partner_audit":
            case "partner_audit_false":
            case "partner_audit_true":
            case "partner_friend_view":
            case "partner_order_finish":
            case "partner_withdraw_cash_fail":
            case "partner_withdraw_cash_success":
            case "partner_code_changed":
            case "partner_account_deleted":
            case "goods-total-plan":
            case "goods-part-plan":
            case "goods-use-plan":
            case "goods-purchase-order":
            case "goods-purchase-plan":
            case "goods-stock-input":
            case "goods-stock-output":
            case "leave_approval":
            case "business_travel":
            case "go_out_approval":
            case "expense_approval":
            case "material_buy":
            case "material_receive":
            case "borrow_approval":
            case "user_seal_approval":
            case "contract_sign":
            case "employment_approval":
            case "quit_approval":
            case "other_approval":
            case "custom_approval":
            case "finance-reimbursement":
            case "finance-settlement":
            case "finance-settlement-income":
            case "finance-payment-management":
            case "finance-contract":
            case "finance-contract-change":
            case "finance-payment-apply":
            case "jgb_invite_unbind":
                // Quality, safety, approval, purchase, stock, partner, goods and finance messages
                // all share the plain layout 0.
                return 0;
            case "join":
            case "switchgroup":
            case "reopen":
            case "record_contractor":
            case "recommend_record":
            case "friend":
            case "group_auth_expire":
                return 1;
            case "cloud_disk":
                return 2;
            case "demandSyncBill":
            case "agreeSyncBill":
            case "refuseSyncBill":
            case "cancellSyncBill":
            case "demandSyncProject":
            case "agreeSyncProject":
            case "syncBillToYou":
            case "cancellSyncProject":
            case "refuseSyncProject":
                return 3;
            case "reply_quality":
            case "reply_task":
            case "reply_safe":
            case "reply_inspect":
            case "reply_meeting":
            case "reply_notice":
            case "reply_log":
            case "material_early_warning":
                // material_early_warning shares layout 4 with the reply_ types.
                return 4;
            case "activity_sale":
                return 10;
            case "activity_partner":
                return 11;
            default:
                return 5;
        }
    }

    /**
     * 活动消息的点击：只有活动消息（10、11）算作点击成功，由调用方记点击打点
     */
    public static boolean onItemClickActivityMessage(FragmentActivity context, MessageBean bean) {
        // The type is computed first, so a null bean gives 5 and returns false. The result is true
        // only for a non-null context together with type 10 or 11.
        int type = getItemViewType(bean);
        return context != null && (type == 10 || type == 11);
    }

    /**
     * 网页地址：相对地址接在 host 后面，再带上来源 from
     */
    public static String checkUrlFrom(String host, String url, String from) {
        // A null or empty url is returned as is, without the from parameter.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // A url that starts with http, which includes https, is kept whole. Otherwise one leading
        // slash is cut and the rest is joined to host, which must end with its own separator; for
        // example, host H/ and url /m/p give H/m/p.
        String fullUrl = url.startsWith("http") ? url : host + (url.startsWith("/") ? url.substring(1) : url);
        // The from pair is joined with & if the address already has a query, and with ? otherwise;
        // for example, H/m/p?x=1 with from list gives H/m/p?x=1&from=list. A null from is appended
        // as the text null.
        return fullUrl + (fullUrl.contains("?") ? "&" : "?") + "from=" + from;
    }
}
