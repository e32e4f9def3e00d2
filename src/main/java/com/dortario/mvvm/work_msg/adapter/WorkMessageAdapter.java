/*
 * Binds a list of MessageBean work messages into a RecyclerView, picking one of four row layouts
 * per item from the view type that WorkMessageUtils.getItemViewType derives from the bean. Types
 * 4, 11 and 10 get the reply, partner-activity and sale-activity holders. Every other type goes to
 * StyleDefaultViewHolder, whose bindData switches on that same type and then on msg_type and the
 * extend fields to fill an icon, a type-and-date line, a title and an HTML body. Activity holders
 * share the adapter's pointSet across binds, while work-message holders forward row clicks to the
 * OnItemClickListener. The list, listener and isWorkMessage flag are set from outside;
 * isWorkMessage only reaches default holders created after it is set.
 */
package com.dortario.mvvm.work_msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.common.MessageBean;
import com.dortario.common.MessageExtend;
import com.dortario.mvvm.work_msg.utils.WorkMessageUtil;
import com.dortario.mvvm.work_msg.utils.WorkMessageUtils;
import com.dortario.mvvm.work_msg.viewholder.ActivityPartnerViewHolder;
import com.dortario.mvvm.work_msg.viewholder.ActivitySaleViewHolder;
import com.dortario.mvvm.work_msg.viewholder.BaseActivityViewHolder;
import com.dortario.util.DateUtil;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.dortario.util.MessageUtils;
import com.dortario.util.UtilImageLoader;
import com.dortario.util.Utils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemShakyBinding;
import com.torlanex.jgj.corporate.databinding.ItemShakyShowHeadPictureBinding;
import com.torlanex.jgj.corporate.databinding.WorkMessageCommonItemBinding;
import com.torlanex.jgj.corporate.databinding.WorkMessageWorkReplyItemBinding;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;
import com.jz.basic.tools.CharSequenceTools;
import com.jz.common.extension.TextViewKt;
import com.jz.common.utils.CommonImageLoader;
import com.jz.common.utils.MeasureUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Keeps the data list by reference; the adapter does not copy it, and setList is the only place
 * here that calls a notify method.
 */
public class WorkMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setList or the two-argument constructor runs; getItemCount and getItem treat null
     * as an empty list.
     */
    private List<MessageBean> list;
    /**
     * Built once from the activity and reused for every inflation in onCreateViewHolder.
     */
    private LayoutInflater inflater;
    /**
     * Passed to each holder's bind methods and to WorkMessageUtils when an activity row is
     * clicked.
     */
    private FragmentActivity context;
    /**
     * Optional; the click lambda checks it for null at click time, so it can be set or replaced
     * after rows are bound.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * One set kept for the adapter's whole life and handed to every
     * BaseActivityViewHolder.visitPointHolder call, so entries added while one row binds are
     * visible when later rows bind; setList does not clear it.
     */
    private final Set<String> pointSet = new HashSet<>();

    /**
     * Defaults to false. Each StyleDefaultViewHolder copies it when created, and there it decides
     * whether approval messages show a status line; changing it later does not reach holders that
     * already exist.
     */
    private boolean isWorkMessage;

    /**
     * Leaves list null, so the adapter reports zero rows until setList is called.
     */
    public WorkMessageAdapter(FragmentActivity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public WorkMessageAdapter(FragmentActivity context, List<MessageBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged; passing null
     * empties the view.
     */
    public void setList(List<MessageBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Maps view type to layout: 4 is the reply item, 11 the activity item with a head picture, 10
     * the plain activity item. Any other value, including the 0, 1, 2, 3 and 5 that the default
     * holder handles itself, gets the common item layout. The attach flag is false because
     * RecyclerView adds the row to its parent on its own.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 4) {
            return new StyleReplyViewHolder(WorkMessageWorkReplyItemBinding.inflate(inflater, viewGroup, false));
        } else if (viewType == 11) {
            return new ActivityPartnerViewHolder(ItemShakyShowHeadPictureBinding.inflate(inflater, viewGroup, false));
        } else if (viewType == 10) {
            return new ActivitySaleViewHolder(ItemShakyBinding.inflate(inflater, viewGroup, false));
        }
        // isWorkMessage is read here, once per holder, so the value it has at creation time is the
        // one that holder keeps.
        return new StyleDefaultViewHolder(WorkMessageCommonItemBinding.inflate(inflater, viewGroup, false), isWorkMessage);
    }

    /**
     * Dispatches on the holder class, not the view type. WorkViewHolder subclasses get bindData
     * plus a click forwarder; BaseActivityViewHolder subclasses get bind, visit and click hooks.
     * The click listener is assigned again on every bind, so a recycled row always carries the
     * lambda for its current position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkViewHolder) {
            ((WorkViewHolder) viewHolder).bindData(context, getItem(i), i);
            viewHolder.itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // When FastClickUtil.isSafeFastDoubleClick returns false, the click is dropped
                // before the bean is read.
                if (!FastClickUtil.isSafeFastDoubleClick(view)) {
                    return;
                }
                // The bean is read again at click time from the position captured at bind. If the
                // list has since shrunk past i, getItem returns null and the listener is not
                // called.
                MessageBean messageBean = getItem(i);
                if (onItemClickListener != null && messageBean != null) {
                    onItemClickListener.onItemClick(view, messageBean, i);
                }
            });
        } else if (viewHolder instanceof BaseActivityViewHolder) {
            ((BaseActivityViewHolder) viewHolder).bindHolder(context, i, getItem(i));
            ((BaseActivityViewHolder) viewHolder).visitPointHolder(context, i, getItem(i), pointSet);
            // A click on an activity row is handed to WorkMessageUtils.onItemClickActivityMessage.
            // clickPointHolder runs only when that call returns true.
            viewHolder.itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                if (WorkMessageUtils.onItemClickActivityMessage(context, getItem(i))) {
                    ((BaseActivityViewHolder) viewHolder).clickPointHolder(context, i, getItem(i));
                }
            });
        }
        if (viewHolder instanceof StyleReplyViewHolder) {

        } else if (viewHolder instanceof StyleDefaultViewHolder) {

        }

    }

    @Override
    public int getItemCount() {
        // Zero when list is null.
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Returns null instead of throwing when list is null or i is at or past the end. For example,
     * a list of 3 with i equal to 3 gives null. getItemViewType and the bind path pass that null
     * on, and both work holders render a placeholder for it.
     */
    public MessageBean getItem(int i) {
        if (this.list != null && this.list.size() > i) {
            return this.list.get(i);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to WorkMessageUtils so that the type chosen here and the type derived again
        // inside StyleDefaultViewHolder.bindData come from the same function.
        return WorkMessageUtils.getItemViewType(getItem(position));
    }

    /**
     * Common row for every view type except 4, 10 and 11. It fills a type icon, a type-and-date
     * line, a title, an HTML body and an optional detail group, and picks the filler method from
     * the same view type the adapter used.
     */
    private static class StyleDefaultViewHolder extends WorkViewHolder {
        private WorkMessageCommonItemBinding binding;
        /**
         * Fixed for this holder's life; it comes from the adapter field at creation.
         */
        private boolean isWorkMessage;

        public StyleDefaultViewHolder(WorkMessageCommonItemBinding workMessageCommonItemBinding, boolean isWorkMessage) {
            super(workMessageCommonItemBinding.getRoot());
            this.binding = workMessageCommonItemBinding;
            this.isWorkMessage = isWorkMessage;
        }

        /**
         * Sets the parts shared by all types first: the detail label, the body from msg_text, and
         * the title paint and visibility. The type-specific filler then overwrites what it needs.
         * Because each filler writes only some views, this first pass sets those views again on
         * every bind, so a recycled row starts from the current message's text.
         */
        @Override
        public void bindData(Context context, MessageBean data, int position) {

            // Computed before the null check; the switch below uses it only when data is non-null.
            int type = WorkMessageUtils.getItemViewType(data);

            // A null bean gets the placeholder body and no title, and nothing below runs.
            if (data == null) {
                fillUnKnowMessageType(context, binding, data);
                return;
            }
            // These nine msg_type values get the standard_infomation_detail label, and every other
            // type gets search_detail. fillCloudData and fillGroupStateData can still replace the
            // label later.
            if ("goods-total-plan".equals(data.getMsg_type()) || "goods-part-plan".equals(data.getMsg_type()) || "goods-use-plan".equals(data.getMsg_type())
                    || "goods-purchase-order".equals(data.getMsg_type()) || "goods-purchase-plan".equals(data.getMsg_type()) ||
                    "goods-stock-input".equals(data.getMsg_type()) || "goods-stock-output".equals(data.getMsg_type()) || "edit-stock-alert".equals(data.getMsg_type())
                    || "edit-purchase-alert".equals(data.getMsg_type())) {
                binding.detailContent.setText(R.string.standard_infomation_detail);
            } else {
                binding.detailContent.setText(R.string.search_detail);
            }
            // A null or empty msg_text gives an empty body; otherwise the text is parsed as HTML.
            // Fillers such as renderApprovalMsg and renderPaymentNoticeMsg replace this body
            // afterwards.
            binding.messageContent.setText(TextUtils.isEmpty(data.getMsg_text()) ? "" : Html.fromHtml(data.getMsg_text()));
            TextViewKt.setLayerPaint(binding.messageTitle, 0.8f);
            // The title is made visible again here because fillUnKnowMessageType may have hidden
            // it on an earlier bind of this holder.
            binding.messageTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.messageTitle, View.VISIBLE);

            // Type values other than 0, 1, 2, 3 and 5 match no case and keep only the shared
            // fields set above.
            switch (type) {
                case 0:
                    fillNormalData(context, binding, data, this.isWorkMessage);
                    break;
                case 3:
                    fillSyncData(context, binding, data);
                    break;
                case 2:
                    fillCloudData(context, binding, data);
                    break;
                case 1:
                    fillGroupStateData(context, binding, data);
                    break;
                case 5:
                    fillUnKnowMessageType(context, binding, data);
                    break;
            }
        }

        /**
         * Sets the icon, the type-and-date line and usually the title from msg_type, then decides
         * whether the detail group shows. A msg_type not listed in the switch changes none of
         * those views in the switch, but the detail color and visibility rules below still run for
         * it. A send_time of 0 gives an empty date, so the type-and-date line then shows only the
         * type label.
         */
        private void fillNormalData(Context context, WorkMessageCommonItemBinding binding, MessageBean data, boolean isWorkMessage) {
            String date = data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time());
            String msg_type = data.getMsg_type();

            int data_status = data.getStatus();
            MessageExtend messageExtend = data.getExtend();
            String title = data.getTitle();
            // A switch on a String throws NullPointerException for null, so msg_type must be
            // non-null on this path.
            switch (msg_type) {
                case "quality":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_quality);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "质量 ", date));
                    // Quality, safety and inspection rows pass their status to
                    // WorkMessageUtil.compatibleExpiryRemind and set no title in this method.
                    WorkMessageUtil.compatibleExpiryRemind(context, binding, msg_type, data_status);
                    break;
                case "safe":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_safe);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "安全 ", date));
                    WorkMessageUtil.compatibleExpiryRemind(context, binding, msg_type, data_status);
                    break;
                case "notice":
                case "rewardPunManage":
                case "project":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_notice);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "通知 ", date));
                    binding.messageTitle.setText(R.string.notice);
                    binding.messageTitle.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_333333));
                    break;
                case "meeting":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_metting);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "会议 ", date));
                    binding.messageTitle.setText(R.string.metting);
                    binding.messageTitle.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_333333));
                    break;
                case "log":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_log);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "工作日志 ", date));
                    binding.messageTitle.setText(R.string.log);
                    break;
                case "task":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_task);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "任务 ", date));
                    binding.messageTitle.setText(R.string.task);
                    break;
                case "msg_approval_remind":
                case "func_approval":
                    binding.messageTitle.setText(R.string.approval);
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_examine);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "审批 ", date));
                    break;
                case "ApproveFixedOverdueNotice":
                case "ApproveTimeOverdueNotice":
                    binding.messageTitle.setText("待审批任务提醒");
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_examine);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "审批 ", date));
                    break;
                case "inspect":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_check);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "检查 ", date));
                    WorkMessageUtil.compatibleExpiryRemind(context, binding, msg_type, data_status);
                    break;
                case "payment_record":
                    // When extend carries a non-empty common_id, the row gets a fixed comment
                    // title and the standard title color. Otherwise the bean's title is used, with
                    // the payment_request string as the fallback when that title is empty.
                    String paymentRecord = "付款申请";
                    if (messageExtend != null && !TextUtils.isEmpty(messageExtend.getCommon_id())) {
                        paymentRecord = "付款申请评论";
                        binding.messageTitle.setText(paymentRecord);
                        binding.messageTitle.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_333333));
                    } else {
                        binding.messageTitle.setText((TextUtils.isEmpty(title) ? context.getString(R.string.payment_request) : title));
                    }
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_payment_request);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "付款申请 ", date));
                    break;
                case "schedule_notice":
                    // The default label is kept only when extend is null. An extend whose title is
                    // null leaves the title empty, since TextView shows null text as empty.
                    String scheduleName = "日程";
                    if (data.getExtend() != null)
                        scheduleName = data.getExtend().getTitle();
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_scheule_notice);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "日程 ", date));
                    binding.messageTitle.setText(scheduleName);
                    binding.messageTitle.setTextColor(ContextCompat.getColor(context, com.torlanex.workerimpl.R.color.color_333333));
                    break;
                case "purchase_plan":
                    binding.messageTitle.setText(R.string.purchase_plan);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_part_plan);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "采购计划 ", date));
                    break;
                case "purchase_order":
                    binding.messageTitle.setText(R.string.purchase_order);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_purchase_order);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "采购订单 ", date));
                    break;
                case "total_plan":
                    binding.messageTitle.setText(R.string.total_plan);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_total_plan);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "总量计划 ", date));
                    break;
                case "part_plan":
                    binding.messageTitle.setText(R.string.part_plan);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_part_plan);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "部位计划 ", date));
                    break;
                case "need_plan":
                    binding.messageTitle.setText(R.string.need_plan);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_need_plan);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "需用计划 ", date));
                    break;
                case "inventory":
                    binding.messageTitle.setText(R.string.inventory);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_inventory);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "入库 ", date));
                    break;
                case "reservoir":
                    binding.messageTitle.setText(R.string.reservoir);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_reservoir);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "出库 ", date));
                    break;
                // The alert types, including the two edit-* variants, share one icon, label and
                // title. The edit-* pair also got the alternative detail label in bindData.
                case "stock_alert":
                case "purchase_alert":
                case "edit-purchase-alert":
                case "edit-stock-alert":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_alert);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "预警 ", date));
                    binding.messageTitle.setText(R.string.alert);
                    break;
                // Nine partner_* types share one icon, one type label and a fixed title.
                case "partner_audit":
                case "partner_audit_false":
                case "partner_audit_true":
                case "partner_friend_view":
                case "partner_order_finish":
                case "partner_withdraw_cash_fail":
                case "partner_withdraw_cash_success":
                case "partner_code_changed":
                case "partner_account_deleted":
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_convr_avatar_partner_jgb);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "星火计划 ", date));
                    binding.messageTitle.setText("星火计划");
                    break;
                // These goods and approval-style types take their icon, type line, title and body
                // from renderApprovalMsg alone.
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
                    renderApprovalMsg(context, binding, data, isWorkMessage);
                    break;
                // The title is set before renderApprovalMsg, which replaces it for the format
                // types it knows. The icon and type line are set after it, which overrides the
                // examine icon it applied. The next three cases use the same before-and-after
                // order.
                case "finance-settlement":
                    binding.messageTitle.setText("支出结算");
                    renderApprovalMsg(context, binding, data, isWorkMessage);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_settlement);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "支出结算 ", date));
                    break;
                case "finance-settlement-income":
                    binding.messageTitle.setText("收入结算");
                    renderApprovalMsg(context, binding, data, isWorkMessage);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_settlement);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "收入结算 ", date));
                    break;
                case "finance-payment-management":
                    binding.messageTitle.setText("出纳付款");
                    // Uses the payment-notice body rather than the approval body, so the
                    // fund-detail and approval-status lines are not built.
                    renderPaymentNoticeMsg(context, binding, data, isWorkMessage);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_teller_payment);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "出纳付款 ", date));
                    break;
                case "finance-contract":
                case "finance-contract-change":
                    binding.messageTitle.setText("合同管理");
                    renderApprovalMsg(context, binding, data, isWorkMessage);
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_contract);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "合同管理 ", date));
                    break;
                case "finance-payment-apply":
                    // Paid and stopped applications render as a payment notice under the
                    // payment-request title. Every other format renders through the approval path
                    // under the settlement title. Both branches end with the settlement icon and
                    // type line.
                    if (messageExtend != null && (Objects.equals(messageExtend.getMsg_format_type(), "finance-payment-apply-paid") || Objects.equals(messageExtend.getMsg_format_type(), "finance-payment-apply-stop"))) {
                        binding.messageTitle.setText("付款申请");
                        renderPaymentNoticeMsg(context, binding, data, isWorkMessage);
                    } else {
                        binding.messageTitle.setText("支出结算");
                        renderApprovalMsg(context, binding, data, isWorkMessage);
                    }
                    binding.messageTypeIcon.setImageResource(R.drawable.ic_msg_settlement);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "支出结算 ", date));
                    break;
                case "jgb_invite_unbind":
                    binding.messageTypeIcon.setImageResource(R.drawable.work_message_notify);
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "劳务管理 ", date));
                    // Falls back to a fixed title when the bean's title is empty.
                    binding.messageTitle.setText(TextUtils.isEmpty(title) ? "工人换绑提醒" : title);
                    break;
            }

            // Set again on every normal bind because fillCloudData puts a different color on the
            // same view.
            binding.detailContent.setTextColor(ContextCompat.getColor(context, com.torlanex.workerimpl.R.color.color_333333));
            // The detail group hides only when status is 4 and msg_type is none of the listed
            // types. For example, status 4 with quality gives GONE, status 4 with meeting gives
            // VISIBLE, and any status other than 4 gives VISIBLE.
            binding.groupDetail.setVisibility(data.getStatus() == 4 && !"approval".equals(msg_type) && !"func_approval".equals(msg_type) && !"meeting".equals(msg_type) &&
                    !"payment_record".equals(msg_type) && !"schedule_notice".equals(msg_type)
                    && !"purchase_plan".equals(msg_type) && !"purchase_order".equals(msg_type) && !"total_plan".equals(msg_type)
                    && !"part_plan".equals(msg_type) && !"need_plan".equals(msg_type) && !"inventory".equals(msg_type)
                    && !"reservoir".equals(msg_type) && !"stock_alert".equals(msg_type) && !"purchase_alert".equals(msg_type) ? View.GONE : View.VISIBLE);

            // These two types override the rule above and never show the detail group.
            if ("partner_friend_view".equals(msg_type)) {
                binding.groupDetail.setVisibility(View.GONE);
            }

            if ("jgb_invite_unbind".equals(msg_type)) {
                binding.groupDetail.setVisibility(View.GONE);
            }

        }

        private void renderRemindMsg(Context context, WorkMessageCommonItemBinding binding) {

            binding.messageTitle.setText("审批提醒");
            binding.messageTitle.setTextColor(ContextCompat.getColor(context, com.torlanex.useri.R.color.scaffold_color_333333));
        }

        /**
         * Builds the body as HTML. record_title comes first. Then come either the reimbursement or
         * borrowing lines, or up to four labelled lines for number, counterpart, type and amount.
         * Each line is added only when its field is non-empty, and each starts with <br />. The
         * body is replaced even when extend is null; the built string is then empty and so is the
         * body.
         */
        private void renderPaymentNoticeMsg(Context context, WorkMessageCommonItemBinding binding, MessageBean messageBean, boolean isWorkMessage) {
            if (messageBean == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            MessageExtend messageExtend = messageBean.getExtend();
            if (messageExtend != null) {
                if (!TextUtils.isEmpty(messageExtend.getRecord_title())) {
                    builder.append(messageExtend.getRecord_title());
                }

                // Sub types 4 and 3 count only for finance-payment-management. A
                // finance-payment-apply bean with sub type 4 still gets the generic four lines.
                boolean isReimbursement = ("finance-payment-management".equals(messageBean.getMsg_type()) && messageExtend.getRecord_sub_type() == 4);
                boolean isBorrow = ("finance-payment-management".equals(messageBean.getMsg_type()) && messageExtend.getRecord_sub_type() == 3);
                if (isReimbursement || isBorrow) {
                    appendReimbursementAndBorrowing(builder, messageBean.getMsg_type(), messageExtend);
                } else {
                    if (!TextUtils.isEmpty(messageExtend.getRecord_number())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "申请编号："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getRecord_number()));
                    }
                    if (!TextUtils.isEmpty(messageExtend.getRecord_company_name())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "往来单位："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getRecord_company_name()));
                    }
                    if (!TextUtils.isEmpty(messageExtend.getRecord_type_name())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "申请类型："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getRecord_type_name()));
                    }
                    if (!TextUtils.isEmpty(messageExtend.getRecord_amount())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "申请金额："));
                        // The amount is formatted by MoneyTextFormatUtil.formatAmount before it is
                        // colored.
                        builder.append(Utils.getHtml("#333333", MoneyTextFormatUtil.formatAmount(messageExtend.getRecord_amount())));
                    }
                }
            }
            binding.messageContent.setText(Html.fromHtml(builder.toString()));
        }

        /**
         * Sets the icon and type line first through renderApprovalMsgTitleAndIcon. It then picks a
         * body layout by extend.msg_format_type: approval_msg, urge_msg, revoke_approval_msg,
         * common_approval_msg, void_approval_msg with operate_type 12, finance-reimbursement-paid,
         * or else a generic sentence. Each branch also sets the title. With a null extend nothing
         * changes, because the icon step returns early too.
         */
        private static void renderApprovalMsg(Context context, WorkMessageCommonItemBinding binding, MessageBean messageBean, boolean isWorkMessage) {
            if (messageBean == null) {
                return;
            }
            StringBuilder builder = new StringBuilder();
            String msgType = messageBean.getMsg_type();
            renderApprovalMsgTitleAndIcon(context, binding, messageBean, isWorkMessage);
            MessageExtend messageExtend = messageBean.getExtend();
            if (messageExtend != null) {
                if (("approval_msg").equals(messageExtend.getMsg_format_type())) {
                    binding.messageTitle.setText(TextUtils.isEmpty(messageBean.getTitle()) ? MessageUtils.getMessageLocalTitle(messageBean) : messageBean.getTitle());
                    // Status 2 maps to the in-progress label in blue, 3 to the passed label in
                    // green, and any other value to the rejected label in red; for example, status
                    // 5 shows the rejected label. The string is built for every approval_msg but
                    // is appended only when isWorkMessage is true.
                    String approvalStatus = (messageExtend.getApproval_status() == 2) ? Utils.getHtml("#349DEA", "审批中")
                            : ((messageExtend.getApproval_status() == 3) ? Utils.getHtml("#41A448", "已通过") : Utils.getHtml("#EB4E4E", "已拒绝"));
                    // Publisher, document name and send date (through DateUtil.convertToYMD) are
                    // appended without any emptiness check, each followed by <br />.
                    builder.append(Utils.getHtml("#666666", "消息推送人："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getPublish_name()));
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "单据名称："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getFunc_name()));

                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "推送时间："));
                    builder.append(Utils.getHtml("#333333", DateUtil.convertToYMD(messageBean.getSend_time())));
                    builder.append("<br />");

                    // The project and company lines appear only when non-empty. The company line
                    // has no trailing <br />, because the status line and renderFundMsg each start
                    // their own lines with one.
                    if (!TextUtils.isEmpty(messageExtend.getPro_name())) {
                        builder.append(Utils.getHtml("#666666", "项目名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getPro_name()));
                        builder.append("<br />");
                    }
                    if (!TextUtils.isEmpty(messageExtend.getCompany_name())) {
                        builder.append(Utils.getHtml("#666666", "企业名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getCompany_name()));
                    }
                    if (isWorkMessage) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "审批状态："));
                        builder.append(approvalStatus);
                    }

                    // Adds contract, settlement, payment or reimbursement details after the
                    // general lines, depending on msgType.
                    renderFundMsg(builder, msgType, messageExtend);

                } else if (("urge_msg").equals(messageExtend.getMsg_format_type())) {
                    // Urge messages always use the locally derived title and do not read the
                    // bean's title.
                    binding.messageTitle.setText(MessageUtils.getMessageLocalTitle(messageBean));
                    builder.append(Utils.getHtml("#666666", "催办人："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getUrge_name()));
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "催办时间："));
                    builder.append(Utils.getHtml("#333333", DateUtil.convertToYMD(messageExtend.getUrge_time())));

                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "发起人："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getPublish_name()));
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "发起单据："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getFunc_name()));
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "发起时间："));
                    builder.append(Utils.getHtml("#333333", DateUtil.convertToYMD(messageExtend.getPublish_time())));

                    builder.append("<br />");
                    if (!TextUtils.isEmpty(messageExtend.getPro_name())) {
                        builder.append(Utils.getHtml("#666666", "项目名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getPro_name()));
                        builder.append("<br />");
                    }
                    if (!TextUtils.isEmpty(messageExtend.getCompany_name())) {
                        builder.append(Utils.getHtml("#666666", "企业名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getCompany_name()));
                    }

                    renderFundMsg(builder, msgType, messageExtend);

                } else if ("revoke_approval_msg".equals(messageExtend.getMsg_format_type())) { //审批撤销提醒
                    // The body is one sentence: the publisher's name in dark text, then a fixed
                    // phrase, the document name and a closing phrase.
                    binding.messageTitle.setText(MessageUtils.getMessageLocalTitle(messageBean));
                    builder.append(Utils.getHtml("#333333", messageExtend.getPublish_name()));
                    builder.append(Utils.getHtml("#666666", " 撤销了已通过的 "));
                    builder.append(Utils.getHtml("#333333", String.format("%s", messageExtend.getFunc_name())));
                    builder.append(Utils.getHtml("#666666", "审批单，请知晓"));

                } else if ("common_approval_msg".equals(messageExtend.getMsg_format_type())) {
                    binding.messageTitle.setText(TextUtils.isEmpty(messageBean.getTitle()) ? MessageUtils.getMessageLocalTitle(messageBean) : messageBean.getTitle());
                    // The project and company lines are added only when operate_type is 9.
                    boolean showProInfo = messageExtend.getOperate_type() == 9;
                    String type = "";
                    // comment_type "2" selects the approval-opinion prefix; any other value,
                    // including null, selects the comment prefix.
                    if (String.valueOf(2).equals(messageExtend.getComment_type())) {
                        type = "审批意见：";
                    } else {
                        type = "评论描述：";
                    }
                    Spanned textContent = Html.fromHtml(type + (TextUtils.isEmpty(messageExtend.getComment_content()) ? "" : messageExtend.getComment_content()));
                    // Measures the row so messageContent has a width before truncation.
                    // subCharSequenceMaxLine then cuts the prefixed text to 3 lines with an
                    // ellipsis, using that width and the view's paint.
                    MeasureUtil.measureView(binding.getRoot());
                    CharSequence spannedResourceText = CharSequenceTools.subCharSequenceMaxLine(textContent, binding.messageContent.getPaint(), binding.messageContent.getMeasuredWidth(), 3, "...");
                    // This truncated text is shown only until the setText after the branch chain
                    // replaces it with the rebuilt HTML.
                    binding.messageContent.setText(spannedResourceText);
                    // Removes the prefix from the truncated text so it can be added again in its
                    // own color. replaceFirst reads the prefix as a regular expression, and since
                    // neither prefix holds regex metacharacters it matches literally.
                    String replaceText = spannedResourceText.toString().replaceFirst(type, "");
                    builder.append(Utils.getHtml("#666666", type));
                    builder.append(Utils.getHtml("#333333", replaceText));

                    if (showProInfo && !TextUtils.isEmpty(messageExtend.getPro_name())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "项目名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getPro_name()));
                    }

                    if (showProInfo && !TextUtils.isEmpty(messageExtend.getCompany_name())) {
                        builder.append("<br />");
                        builder.append(Utils.getHtml("#666666", "企业名称："));
                        builder.append(Utils.getHtml("#333333", messageExtend.getCompany_name()));
                    }

                } else if ("void_approval_msg".equals(messageExtend.getMsg_format_type()) && 12 == messageExtend.getOperate_type()) {
                    // Reached only when the format is void_approval_msg and operate_type is 12. A
                    // void format with any other operate_type falls to the generic sentence in the
                    // last branch.
                    binding.messageTitle.setText(TextUtils.isEmpty(messageBean.getTitle()) ? MessageUtils.getMessageLocalTitle(messageBean) : messageBean.getTitle());

                    // The company name is used only when is_enterprise is 1 and pro_name is empty;
                    // otherwise pro_name is used, even when it is empty.
                    String proCompanyName = messageExtend.getIs_enterprise() == 1 && TextUtils.isEmpty(messageExtend.getPro_name()) ? messageExtend.getCompany_name() : messageExtend.getPro_name();
                    // A record_title, when present, replaces the whole generated sentence.
                    if (TextUtils.isEmpty(messageExtend.getRecord_title())) {
                        builder.append(Utils.getHtml("#333333", messageExtend.getPublish_name()));
                        builder.append(Utils.getHtml("#666666", " 作废了你在 "));
                        builder.append(Utils.getHtml("#333333", String.format("%s", proCompanyName)));
                        builder.append(Utils.getHtml("#666666", String.format("提交的%s，请关注", messageExtend.getFunc_name())));
                    } else {
                        builder.append(messageExtend.getRecord_title());
                    }

                } else if ("finance-reimbursement-paid".equals(messageExtend.getMsg_format_type())) {
                    // Fixed title. record_title leads when present, and the reimbursement or
                    // borrowing lines follow, which add nothing unless record_sub_type is 3 or 4.
                    binding.messageTitle.setText("报销与借支");
                    if (!TextUtils.isEmpty(messageExtend.getRecord_title())) {
                        builder.append(messageExtend.getRecord_title());
                    }
                    appendReimbursementAndBorrowing(builder, msgType, messageExtend);

                } else {
                    // Fallback for every unlisted format type, including void_approval_msg whose
                    // operate_type is not 12.
                    String proCompanyName = messageExtend.getIs_enterprise() == 1 && TextUtils.isEmpty(messageExtend.getPro_name()) ? messageExtend.getCompany_name() : messageExtend.getPro_name();
                    binding.messageTitle.setText("审批提醒");
                    builder.append(Utils.getHtml("#333333", messageExtend.getPublish_name()));
                    builder.append(Utils.getHtml("#666666", " 审批了你在 "));
                    builder.append(Utils.getHtml("#333333", String.format("%s", proCompanyName)));
                    builder.append(Utils.getHtml("#666666", String.format("提交的%s，请关注", messageExtend.getFunc_name())));
                }
                // Inside the extend check, so a null extend leaves bindData's msg_text body in
                // place.
                binding.messageContent.setText(Html.fromHtml(builder.toString()));
            }
        }

        /**
         * Appends fund details for the five contract, settlement and payment-apply types, or the
         * reimbursement and borrowing lines for finance-reimbursement; other types add nothing.
         * Each line starts with <br />, so it continues the caller's body.
         */
        private static void renderFundMsg(StringBuilder builder, String msgType, MessageExtend
                messageExtend) {
            if ("finance-contract".equals(msgType) || "finance-contract-change".equals(msgType) || "finance-settlement".equals(msgType) || "finance-payment-apply".equals(msgType)

                    //支出结算 付款申请 收入结算
                    || "finance-settlement-income".equals(msgType)) {

                final boolean isContract = "finance-contract".equals(msgType);
                final boolean isContractChange = "finance-contract-change".equals(msgType);
                final boolean isSettlement = ("finance-settlement".equals(msgType)) || Objects.equals("finance-settlement-income", msgType);
                final boolean isPaymentApply = "finance-payment-apply".equals(msgType);

                // The change name appears only for contract changes.
                if (isContractChange && !TextUtils.isEmpty(messageExtend.getRecord_changed_name())) {
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "变更名称："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_changed_name()));
                }


                // The contract name is skipped for payment applications.
                if (!isPaymentApply && !TextUtils.isEmpty(messageExtend.getRecord_name())) {
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "合同名称："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_name()));
                }
                // Labels default to the contract ones. finance-contract keeps both.
                // finance-contract-change changes only the amount label, and its number line is
                // never shown. Both settlement types switch to the settlement labels, and
                // finance-payment-apply switches to the application labels.
                String numberTitleText = "合同编号：";
                String amountTitleText = "合同金额：";
                if (isContract) {
                    numberTitleText = "合同编号：";
                    amountTitleText = "合同金额：";
                } else if (isContractChange) {
                    amountTitleText = "变更后金额：";
                } else {
                    if (isSettlement) {
                        numberTitleText = "结算单编号：";
                        amountTitleText = "结算金额：";
                    } else {
                        numberTitleText = "申请编号：";
                        amountTitleText = "申请金额：";
                    }
                }
                //合同编号/申请编号/结算单编号
                if (!TextUtils.isEmpty(messageExtend.getRecord_number()) && !isContractChange) {
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", numberTitleText));
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_number()));
                }
                //往来单位
                if (!TextUtils.isEmpty(messageExtend.getRecord_company_name())) {
                    builder.append("<br />");
                    String companyTitle = "往来单位：";
                    // Contracts and their changes label the counterpart as the signing party;
                    // settlements and applications use the generic counterpart label.
                    companyTitle = isContract || isContractChange ? "签订单位：" : companyTitle;
                    builder.append(Utils.getHtml("#666666", companyTitle));
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_company_name()));
                }

                //申请类型
                if (!TextUtils.isEmpty(messageExtend.getRecord_type_name())) {
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", "申请类型："));
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_type_name()));
                }

                //申请金额
                if (!TextUtils.isEmpty(messageExtend.getRecord_amount())) {
                    builder.append("<br />");
                    builder.append(Utils.getHtml("#666666", amountTitleText));
                    builder.append(Utils.getHtml("#333333", MoneyTextFormatUtil.formatAmount(messageExtend.getRecord_amount())));
                }

            } else if ("finance-reimbursement".equals(msgType)) { //借支和报销

                appendReimbursementAndBorrowing(builder, msgType, messageExtend);
            }
        }

        /**
         * Appends number, person and amount lines for record_sub_type 4 (reimbursement) or 3
         * (borrowing); any other sub type appends nothing. messageExtend is dereferenced at once,
         * so callers must pass a non-null extend, and all three callers here check for that first.
         */
        private static void appendReimbursementAndBorrowing(StringBuilder builder, String msgType, MessageExtend
                messageExtend) {
            boolean isReimbursement = (messageExtend.getRecord_sub_type() == 4);
            boolean isBorrow = (messageExtend.getRecord_sub_type() == 3);
            if (isReimbursement || isBorrow) {
                // isPay is true for the payment-management type or the paid reimbursement format.
                // It changes the labels and adds an explanation line.
                boolean isPay = "finance-payment-management".equals(msgType) || "finance-reimbursement-paid".equals(messageExtend.getMsg_format_type());
                if (!TextUtils.isEmpty(messageExtend.getRecord_number())) {
                    builder.append("<br />");

                    // Label precedence differs by line. For the number line, isPay wins over the
                    // sub type, so a paid reimbursement shows the generic document-number label.
                    // For the person and amount lines, isReimbursement wins, so only paid
                    // borrowing gets the borrower labels and unpaid borrowing gets the applicant
                    // labels.
                    if (isPay) {
                        builder.append(Utils.getHtml("#666666", "单据编号："));
                    } else if (isReimbursement) {
                        builder.append(Utils.getHtml("#666666", "报销单编号："));
                    } else {
                        builder.append(Utils.getHtml("#666666", "借支单编号："));
                    }

                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_number()));
                }
                // For these sub types, the value of record_company_name is shown under a person
                // label.
                if (!TextUtils.isEmpty(messageExtend.getRecord_company_name())) {
                    builder.append("<br />");

                    if (isReimbursement) {
                        builder.append(Utils.getHtml("#666666", "报销人："));
                    } else if (isPay) {
                        builder.append(Utils.getHtml("#666666", "借款人："));
                    } else {
                        builder.append(Utils.getHtml("#666666", "申请人："));
                    }
                    builder.append(Utils.getHtml("#333333", messageExtend.getRecord_company_name()));
                }
                if (!TextUtils.isEmpty(messageExtend.getRecord_amount())) {
                    builder.append("<br />");

                    if (isReimbursement) {
                        builder.append(Utils.getHtml("#666666", "报销金额："));
                    } else if (isPay) {
                        builder.append(Utils.getHtml("#666666", "借款金额："));
                    } else {
                        builder.append(Utils.getHtml("#666666", "借支金额："));
                    }
                    builder.append(Utils.getHtml("#333333", MoneyTextFormatUtil.formatAmount(messageExtend.getRecord_amount())));
                }
                // Only the paid forms get this line, and it shows a fixed placeholder when
                // simple_msg_content is empty. Reimbursements use the explanation label and
                // borrowing uses the reason label.
                if ("finance-payment-management".equals(msgType) || "finance-reimbursement-paid".equals(messageExtend.getMsg_format_type())) {
                    builder.append("<br />");

                    if (isReimbursement) {
                        builder.append(Utils.getHtml("#666666", "报销说明："));
                    } else {
                        builder.append(Utils.getHtml("#666666", "事由："));
                    }
                    builder.append(Utils.getHtml("#333333", TextUtils.isEmpty(messageExtend.getSimple_msg_content()) ? "无" : messageExtend.getSimple_msg_content()));
                }
            }
        }

        /**
         * Defaults to the approval label and examine icon. Goods types use their own label and
         * icon only when the format is node_approval_pass_msg or common_approval_msg.
         * finance-reimbursement gets its own label whatever the format but keeps the examine icon.
         * For example, goods-stock-output with approval_msg keeps the approval label, while with
         * common_approval_msg it shows its output label and the reservoir icon.
         */
        private static void renderApprovalMsgTitleAndIcon(Context context, WorkMessageCommonItemBinding binding, MessageBean
                messageBean, boolean isWorkMsg) {
            String msgType = messageBean.getMsg_type();
            MessageExtend messageExtend = messageBean.getExtend();
            String date = messageBean.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(messageBean.getSend_time());

            String titleText = "审批 ";
            int icon = R.drawable.work_message_examine;
            // Returns before touching any view, so with a null extend the caller's icon and type
            // line stay as they were.
            if (messageExtend == null) {
                return;
            } else if ("node_approval_pass_msg".equals(messageExtend.getMsg_format_type())
                    || "common_approval_msg".equals(messageExtend.getMsg_format_type())) {
                // msgType must be non-null for this String switch.
                switch (msgType) {
                    case "goods-total-plan":
                        titleText = "总量计划 ";
                        icon = R.drawable.ic_msg_total_plan;
                        break;
                    case "goods-part-plan":
                        titleText = "部位计划 ";
                        icon = R.drawable.ic_msg_part_plan;
                        break;
                    case "goods-use-plan":
                        titleText = "需用计划 ";
                        icon = R.drawable.ic_msg_need_plan;
                        break;
                    case "goods-purchase-order":
                        titleText = "采购订单 ";
                        icon = R.drawable.ic_msg_purchase_order;
                        break;
                    case "goods-purchase-plan":
                        titleText = "采购计划 ";
                        icon = R.drawable.ic_msg_purchase_plan;
                        break;
                    case "goods-stock-input":
                        titleText = "入库 ";
                        icon = R.drawable.ic_msg_inventory;
                        break;
                    case "goods-stock-output":
                        titleText = "出库 ";
                        icon = R.drawable.ic_msg_reservoir;
                        break;
                }
            }
            titleText = "finance-reimbursement".equals(msgType) ? "报销与借支 " : titleText;

            binding.messageTypeIcon.setImageResource(icon);
            binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, titleText, date));
        }

        private static void setMaterialMsgUi(Context context, WorkMessageCommonItemBinding
                binding) {
            binding.messageTypeIcon.setImageResource(R.drawable.work_message_examine);
        }

        /**
         * Type 1 rows get a fixed work-message label and icon, the bean's title, and a detail
         * group whose label depends on msg_type. Any msg_type not listed hides the group.
         */
        private void fillGroupStateData(Context context, WorkMessageCommonItemBinding binding, MessageBean
                data) {
            // The date is blank when send_time is 0, the same rule every filler uses.
            String date = data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time());
            binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "工作消息 ", date));
            binding.messageTypeIcon.setImageResource(R.drawable.work_message_small);
            binding.messageTitle.setText(data.getTitle());
            binding.detailContent.setTextColor(ContextCompat.getColor(context, com.torlanex.workerimpl.R.color.color_333333));
            switch (data.getMsg_type()) {
                case "join":
                case "switchgroup":
                case "reopen":
                case "record_contractor":
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    binding.detailContent.setText("详情");
                    break;
                case "recommend_record":
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    binding.detailContent.setText("去记工看看");
                    break;
                case "friend":
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    binding.detailContent.setText("加他为好友");
                    break;
                case "group_auth_expire":
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    binding.detailContent.setText("立即购买");
                    break;
                case "cloud_disk":
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    binding.detailContent.setText("立即扩容");
                    break;
                default:
                    binding.groupDetail.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * Unlike the other fillers, this one accepts a null bean. It shows a fixed upgrade notice
         * as the body, hides the title when there is none, and always hides the detail group.
         */
        private void fillUnKnowMessageType(Context context, WorkMessageCommonItemBinding binding, MessageBean
                data) {
            String date = data == null ? "" : (data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time()));
            binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "工作消息 ", date));
            binding.messageContent.setText(Html.fromHtml("<font color='#666666'>当前版本暂不支持查看此消息，请升级为最新版本查看</font>"));
            binding.messageTypeIcon.setImageResource(R.drawable.work_message_small);
            // The visibility is set explicitly because bindData made the title visible before
            // calling here.
            int titleVisibility = data == null || TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE;
            binding.messageTitle.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(binding.messageTitle, titleVisibility);
            binding.messageTitle.setText(data == null ? "" : data.getTitle());
            binding.groupDetail.setVisibility(View.GONE);
        }

        /**
         * Type 2 rows always show the detail group, in the color_21B9D0 color. Status 3 and 5 set
         * their own detail labels; any other status keeps the label bindData chose.
         */
        private void fillCloudData(Context context, WorkMessageCommonItemBinding binding, MessageBean data) {
            String date = data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time());
            binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "云盘 ", date));
            binding.messageTypeIcon.setImageResource(R.drawable.work_message_cloud);
            binding.messageTitle.setText(data.getTitle());
            binding.detailContent.setTextColor(ContextCompat.getColor(context, R.color.color_21B9D0));
            binding.groupDetail.setVisibility(View.VISIBLE);
            switch (data.getStatus()) {
                case 3:
                    binding.detailContent.setText("立即扩容");
                    break;
                case 5:
                    binding.detailContent.setText("立即续订");
                    break;
            }
        }

        /**
         * Type 3 rows get one type label for the bill-sync types and another for the project-sync
         * types. The detail group shows for demandSyncBill and for every listed project type
         * except refuseSyncProject.
         */
        private void fillSyncData(Context context, WorkMessageCommonItemBinding binding, MessageBean data) {
            String date = data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time());
            String msgType = data.getMsg_type();
            binding.messageTitle.setText(data.getTitle());
            binding.messageTypeIcon.setImageResource(R.drawable.work_message_sync);
            binding.detailContent.setTextColor(ContextCompat.getColor(context, com.torlanex.workerimpl.R.color.color_333333));
            switch (msgType) {
                case "demandSyncBill":
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "同步记工 ", date));
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    break;
                case "agreeSyncBill":
                case "refuseSyncBill":
                case "cancellSyncBill":
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "同步记工 ", date));
                    binding.groupDetail.setVisibility(View.GONE);
                    break;

                case "demandSyncProject":
                case "agreeSyncProject":
                case "syncBillToYou":
                case "cancellSyncProject":
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "同步项目 ", date));
                    binding.groupDetail.setVisibility(View.VISIBLE);
                    break;
                case "refuseSyncProject":
                    binding.messageTypeAndDate.setText(getMessageTypeAndDate(context, "同步项目 ", date));
                    binding.groupDetail.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Row for view type 4: a reply with the sender's avatar, an optional first picture, a title,
     * the sender's name with the date, a tagged body and a source line.
     */
    private static class StyleReplyViewHolder extends WorkViewHolder {

        private WorkMessageWorkReplyItemBinding binding;

        public StyleReplyViewHolder(WorkMessageWorkReplyItemBinding workMessageWorkReplyItemBinding) {
            super(workMessageWorkReplyItemBinding.getRoot());
            this.binding = workMessageWorkReplyItemBinding;
        }

        @Override
        public void bindData(Context context, MessageBean data, int position) {
            // Null bean: every view is cleared or hidden. The earlier setText calls on
            // messageTypeAndDate and messageContent are overridden by the empty text and GONE
            // visibility that follow, so the row shows nothing.
            if (data == null) {
                binding.messageTypeAndDate.setText("工作消息");
                binding.messageContent.setText(Html.fromHtml("<font color='#666666'>当前版本暂不支持查看此消息，请升级为最新版本查看</font>"));
                binding.imgReplyPic.setVisibility(View.GONE);
                binding.messageTypeIcon.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.messageTypeIcon, View.GONE);
                binding.messageTitle.setText("");
                binding.messageTypeAndDate.setText("");
                binding.messageContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.messageContent, View.GONE);
                binding.txtFrom.setText("");
                return;
            }
            TextViewKt.setLayerPaint(binding.messageTitle, 0.8f);
            String date = data.getSend_time() == 0 ? "" : Utils.simpleMessageForDate(data.getSend_time());
            String msgType = data.getMsg_type();

            // Only the first entry of msg_src is loaded, through CommonImageLoader.transformRes
            // with the round options; a null or empty list hides the picture.
            if (data.getMsg_src() != null && data.getMsg_src().size() > 0) {
                binding.imgReplyPic.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(CommonImageLoader.transformRes(data.getMsg_src().get(0)),
                        binding.imgReplyPic, UtilImageLoader.getRoundOptions());
            } else {
                binding.imgReplyPic.setVisibility(View.GONE);
            }
            String realName = "";
            // Without user_info the avatar is hidden and the name is empty, so the second line
            // becomes a space followed by the date.
            if (data.getUser_info() != null) {
                realName = data.getUser_info().getReal_name();
                binding.messageTypeIcon.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.messageTypeIcon, View.VISIBLE);
                binding.messageTypeIcon.setView(data.getUser_info().getHead_pic(), realName, position);
            } else {
                binding.messageTypeIcon.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.messageTypeIcon, View.GONE);
            }
            binding.messageTitle.setText(data.getTitle());
            binding.messageTypeAndDate.setText(realName + " " + date);
            String detailContent = null;
            // No body is built when msg_type or extend is null; detailContent stays null and the
            // body is hidden below.
            if (msgType != null && data.getExtend() != null) {
                switch (msgType) {
                    case "reply_quality":
                        // is_imgs 0 gives a colored type tag followed by msg_text. Any other value
                        // gives msg_text followed by a fixed phrase, both in the body color. The
                        // next five cases follow the same rule with their own tag and color.
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#45a1b1", "[质量]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个质量");
                        break;

                    case "reply_task":
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#4dab75", "[任务]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个任务");
                        break;
                    case "reply_safe":
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#a26bda", "[安全]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个安全");
                        break;
                    case "reply_inspect":
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#D0AD6A", "[检查]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个检查");
                        break;
                    case "reply_meeting":
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#99bc30", "[会议]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个会议");
                        break;
                    case "reply_notice":
                        detailContent = data.getExtend().getIs_imgs() == 0 ? Utils.getHtml("#4b70c1", "[通知]") + data.getMsg_text() : Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个通知");
                        break;
                    case "reply_log":
                        // The log case tests whether msg_text is empty instead of reading is_imgs.
                        // Non-empty text gets the tag, and empty text gets only the fixed phrase.
                        detailContent = TextUtils.isEmpty(data.getMsg_text()) ? Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "发了一个日志") : Utils.getHtml("#e88a36", "[日志]") + data.getMsg_text();
                        break;
                    case "cloud_disk":
                        detailContent = Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "云盘容量不足测试");
                        break;
                    case "material_early_warning":
                        detailContent = Utils.getHtml("#333333", data.getMsg_text()) + Utils.getHtml("#333333", "材料不足测试");
                    default:
                        break;
                }
            }

            // The body is visible only when a non-empty detailContent was built.
            if (!TextUtils.isEmpty(detailContent)) {
                binding.messageContent.setText(Html.fromHtml(detailContent));
                binding.messageContent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.messageContent, View.VISIBLE);
            } else {
                binding.messageContent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.messageContent, View.GONE);
            }
            // from_text is parsed as HTML; an empty value gives an empty source line.
            binding.txtFrom.setText(!TextUtils.isEmpty(data.getFrom_text()) ? Html.fromHtml(data.getFrom_text()) : "");

        }
    }

    /**
     * Base for the two work-message holders. onBindViewHolder recognises them by this type to
     * attach the click forwarder.
     */
    private abstract static class WorkViewHolder extends RecyclerView.ViewHolder {

        public WorkViewHolder(View view) {
            super(view);
        }

        /**
         * Both implementations here accept null data, which getItem returns for an out-of-range
         * position.
         */
        public abstract void bindData(Context context, MessageBean data, int position);
    }

    /**
     * Joins the type label and the date, then uses CharSequenceTools.setSpansToAllTarget to put a
     * grey color span and a 13sp size span on the date text. The suppliers create fresh span
     * objects for each use. For example, a label followed by a date string d gives a line where
     * only d is grey and smaller. The labels passed in end with a space, which separates the two
     * parts.
     */
    public static CharSequence getMessageTypeAndDate(Context context, String typetext, String
            date) {
        return CharSequenceTools.setSpansToAllTarget(typetext + date, date,
                () -> new ForegroundColorSpan(Color.parseColor("#999999")),
                () -> new AbsoluteSizeSpan(DensityUtils.sp2px(context, 13)));
    }

    /**
     * Called only for WorkViewHolder rows, after the double-click check, and only with a non-null
     * bean.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MessageBean messageBean, int position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    /**
     * Holders built before this call keep the old value, so it should be set before the first rows
     * are created.
     */
    public void setIsWorkMessage(boolean isWorkMessage) {
        this.isWorkMessage = isWorkMessage;
    }
}
