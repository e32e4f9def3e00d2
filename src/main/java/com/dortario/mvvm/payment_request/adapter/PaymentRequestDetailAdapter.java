/*
 * Binds a payment-request detail screen in a multi-type RecyclerView: an amount and status card,
 * section titles, label and value rows, file lists, image grids, attachments, approval timeline
 * nodes and comments. The caller supplies the detail bean, group id, class type, header and footer
 * counts and listeners; onBindViewHolder then sends each data row to a three-argument convert,
 * which dispatches on item type. Shared state is the detail bean, read by several row types, plus
 * per-position expand flags for approval notes and comments, and a showUser flag stored on each
 * node bean. Comment deletion goes out through CommentListener, and its boolean result decides
 * whether the row is removed locally.
 */
package com.dortario.mvvm.payment_request.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.application.UclientApplication;
import com.dortario.common.Pdf;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.payment_request.bean.ApprovalRecordUser;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailBean;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailListBean;
import com.dortario.mvvm.unitinfo.adapter.ImgShowAdapter;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.dortario.util.PdfAndPicExpandUtil;
import com.dortario.util.Utils;
import com.dortario.widget.PdfUpLoadView2;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.widget.expandlayout.ExpandLayout;
import com.google.gson.Gson;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.bean.ImageBean;
import com.torlanex.scaffold.utils.MathUtils;
import com.torlanex.scaffold.utils.MoneyTextFormatUtil;
import com.torlanex.scaffold.widget.ScaffoldHorizontalBubbleProgressBar;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.utils.ImageLoaderUtils;
import com.jz.common.utils.LogPrintUtils;
import com.jz.workspace.utils.PicExpandUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Each row's item type picks both its layout and its branch in the three-argument convert, so a
 * new type needs an addItemType call and a matching branch there.
 */
public class PaymentRequestDetailAdapter extends BaseMultiItemQuickAdapter<PaymentRequestDetailListBean, BaseViewHolder> {
    /**
     * When true, every approval note and comment is drawn fully expanded, the delete button on the
     * user's own comments is hidden, and the flag is copied into each child user adapter created
     * while binding.
     */
    public boolean isExport = false;
    /**
     * Never null: setDetailBean swaps a null argument for an empty bean, so the status, id and
     * progress reads during binding need no null check.
     */
    private PaymentRequestDetailBean detailBean = new PaymentRequestDetailBean();
    /**
     * Caller-supplied header and footer sizes, used only to decide whether a timeline row draws
     * its top and bottom connector lines. The data index is computed from getHeaderLayoutCount
     * instead.
     */
    private int headCount;
    private int footerCount;
    private String groupId;
    private String classType;
    private FragmentActivity activity;
    private Transferee transferee;
    /**
     * isExpand and expand hold the last toggled value; each tap flips the tapped position's stored
     * state and stores the result for that position.
     */
    private boolean isExpand = false;
    private boolean expand = false;
    /**
     * Expanded state of approval notes, keyed by adapter position. A key that was never stored
     * reads as false, meaning collapsed.
     */
    private SparseBooleanArray hintState = new SparseBooleanArray();
    /**
     * Same as hintState but for comment rows. Keys are adapter positions, so the stored flags do
     * not follow a row that moves after a removal.
     */
    private SparseBooleanArray commentState = new SparseBooleanArray();
    private View.OnClickListener clickHeaderPrice;
    /**
     * Asked before a comment is removed. A true result from onDelComment lets this adapter drop
     * the row itself; a null listener means no deletion happens.
     */
    private CommentListener commentListener;

    public interface CommentListener {
        boolean onDelComment(int position, int type, String id);
    }

    /**
     * Type 11 has its own layout but is bound by the same branch as type 3, so both layouts must
     * contain view_line, tv_left_text and tv_right_text.
     */
    public PaymentRequestDetailAdapter(FragmentActivity fragmentActivity, Transferee transferee, List<PaymentRequestDetailListBean> data) {
        super(data);
        addItemType(1, R.layout.item_payment_request_detail_type_1);
        addItemType(2, R.layout.item_payment_request_detail_type_2);
        addItemType(3, R.layout.item_payment_request_detail_type_3);
        addItemType(11, R.layout.item_payment_request_detail_type_11);
        addItemType(4, R.layout.item_payment_request_detail_type_4);
        addItemType(5, R.layout.item_payment_request_detail_type_5);
        addItemType(6, R.layout.item_payment_request_detail_type_6);
        addItemType(7, R.layout.item_payment_request_detail_type_7);
        addItemType(8, R.layout.item_payment_request_detail_type_8);
        addItemType(9, R.layout.item_payment_request_detail_type_9);
        addItemType(10, R.layout.item_payment_request_detail_type_10);
        isExport = false;
        activity = fragmentActivity;
        this.transferee = transferee;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * A null argument is replaced with an empty bean, so later status checks simply match none of
     * the known codes.
     */
    public void setDetailBean(PaymentRequestDetailBean detailBean) {
        this.detailBean = detailBean == null ? new PaymentRequestDetailBean() : detailBean;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Must count the rows that precede the first timeline node. Otherwise the first node keeps its
     * top connector line, or a later node loses it.
     */
    public void setHeadCount(int size) {
        headCount = size;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The superclass binds headers and footers and calls the empty two-argument convert. The
        // real data binding happens below, in the overload that also receives the adapter
        // position.
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        // header, loading, footer and empty views carry no data item
        if (viewType == 273
                || viewType == 546
                || viewType == 819
                || viewType == 1365) {
            return;
        }
        // Adapter positions include header rows, so the header count is subtracted to get the data
        // index. With one header, position 3 reads item 2.
        PaymentRequestDetailListBean bean = getItem(position - getHeaderLayoutCount());
        convert(holder, bean, position);
    }

    /**
     * The position passed in is the adapter position, not the data index. The approval and comment
     * branches rely on this to key their expand state and to place connector lines.
     */
    protected void convert(BaseViewHolder holder, PaymentRequestDetailListBean bean, int position) {
        int itemType = bean.getItemType();
        if (itemType == 1) {
            ImageView imgView = holder.getView(R.id.iv_status_view);
            TextView price = holder.getView(R.id.tv_price);
            TextView tvDetailReplyMoney = holder.getView(R.id.tv_detail_reply_money);
            TextView tvDetailPaymentPayedMoney = holder.getView(R.id.tv_payment_payed_money_amount);
            TextView tvDetailPaymentNeedPayMoney = holder.getView(R.id.tv_payment_need_pay_money_amount);
            ScaffoldHorizontalBubbleProgressBar progressBar = holder.getView(R.id.scaffold_progressbar_payment);
            TextView tvTempPrice = holder.getView(R.id.tv_temp_price);
            ConstraintLayout clDetailPayDescribe = holder.getView(R.id.cl_detail_pay_describe);
            LinearLayout llDetailPayProgress = holder.getView(R.id.ll_detail_pay_progress);
            // Amounts arrive as strings in hundredths and are divided by 100 before formatting.
            // For example, a right title of "12345" shows as 123.45.
            price.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(bean.getRightTitle(), "100")));
            // The paid, pending and progress figures are only filled for status codes 3 and 4,
            // which are also the only statuses that show the progress block below.
            if (TextUtils.equals(detailBean.getStatu(), "3") || TextUtils.equals(detailBean.getStatu(), "4")) {
                // Both strings must be non-empty, because new BigDecimal would throw on an empty
                // value.
                if (!TextUtils.isEmpty(bean.getRightTitle()) && !TextUtils.isEmpty(bean.getPayedMoney())) {
                    try {
                        //申请金额
                        tvDetailReplyMoney.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(bean.getRightTitle(), "100")));
                        //回复实际支付金额
                        tvDetailPaymentPayedMoney.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(bean.getPayedMoney(), "100")));
                        //待付款
                        tvDetailPaymentNeedPayMoney.setText(MoneyTextFormatUtil.formatAmount(MathUtils.divide(new BigDecimal(bean.getRightTitle()).subtract(new BigDecimal(bean.getPayedMoney())).toString(), "100")));

                        //进度
                        float progress = new BigDecimal(bean.payedMoney).divide(new BigDecimal(bean.getRightTitle()), 4, RoundingMode.HALF_UP).floatValue();
                        // Takes the last two characters of the float's text to detect a whole
                        // ratio. For example, 1.0 becomes "1.0" and ends in ".0", giving a
                        // whole-percent label of 100%. A ratio of 0.405 ends in "05" and gets two
                        // decimals: 40.50%. A paid amount equal to the applied amount therefore
                        // shows 100% rather than 100.00%.
                        String temp = String.valueOf(progress).substring(String.valueOf(progress).length() - 2);
                        if (temp.equals(".0")) {
                            progressBar.setProgressTextFormat(progressValue -> {
                                DecimalFormat decimalFormat = new DecimalFormat("0");
                                return decimalFormat.format(progressValue * 100) + "%";
                            });
                        } else {
                            progressBar.setProgressTextFormat(progressValue -> String.format(Locale.getDefault(), "%.2f%%", progressValue * 100));
                        }
                        // The ratio is paid divided by applied, rounded half-up to four places.
                        // For example, 5000 over 12345 gives 0.4050. An applied amount of "0"
                        // makes the divide throw, so the catch below logs it and leaves the bar
                        // unchanged.
                        progressBar.setProgress(progress);
                    } catch (Exception e) {
                        LogPrintUtils.e("---------exception---------" + new Gson().toJson(e));
                    }

                }
            }
            tvTempPrice.setText(bean.getLeftTitle());
            // Every status branch sets both the progress block and the description block. A
            // recycled row would otherwise keep the visibility from its last status. An unknown
            // code clears the image and falls back to the description layout.
            if (TextUtils.equals(detailBean.getStatu(), "0")) {
                imgView.setImageResource(R.drawable.payment_request_detail_ycx);
                llDetailPayProgress.setVisibility(View.GONE);
                clDetailPayDescribe.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(detailBean.getStatu(), "1")) {
                //审批中
                imgView.setImageResource(R.drawable.payment_request_detail_spz);
                llDetailPayProgress.setVisibility(View.GONE);
                clDetailPayDescribe.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(detailBean.getStatu(), "2")) {
                //已拒绝
                imgView.setImageResource(R.drawable.payment_request_detail_yjj);
                llDetailPayProgress.setVisibility(View.GONE);
                clDetailPayDescribe.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(detailBean.getStatu(), "3")) {
                //待付款
                imgView.setImageResource(R.drawable.payment_request_detail_dfk);
                llDetailPayProgress.setVisibility(View.VISIBLE);
                clDetailPayDescribe.setVisibility(View.GONE);
            } else if (TextUtils.equals(detailBean.getStatu(), "4")) {
                //已付款
                imgView.setImageResource(R.drawable.payment_request_detail_yfk);
                llDetailPayProgress.setVisibility(View.VISIBLE);
                clDetailPayDescribe.setVisibility(View.GONE);
            } else {
                imgView.setImageDrawable(null);
                llDetailPayProgress.setVisibility(View.GONE);
                clDetailPayDescribe.setVisibility(View.VISIBLE);
            }
            // The same header click listener is attached on every bind. It stays null until
            // setClickHeaderPrice is called.
            llDetailPayProgress.setOnClickListener(clickHeaderPrice);
        } else if (itemType == 2) {
            TextView titleView = holder.getView(R.id.tv_title_view);
            titleView.setText(bean.getLeftTitle());
        } else if (itemType == 3 || itemType == 11) {
            View viewLine = holder.getView(R.id.view_line);
            TextView leftTextView = holder.getView(R.id.tv_left_text);
            TextView rightTextView = holder.getView(R.id.tv_right_text);
            leftTextView.setText(bean.getLeftTitle());
            rightTextView.setText(bean.getRightTitle());
            // Visibility is set in both branches because the holder may be recycled from a row
            // with the opposite flag.
            if (bean.hideLine) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
        } else if (itemType == 4) {
            TextView leftTextView = holder.getView(R.id.tv_title_view);
            TextView rightTextView = holder.getView(R.id.tv_value_text);
            leftTextView.setText(bean.getLeftTitle());
            rightTextView.setText(bean.getRightTitle());
        } else if (itemType == 5) {
            PdfUpLoadView2 pdfUpLoadView2 = holder.getView(R.id.pdf_upload_view);
            // The upload view is recycled across rows, so stale entries are cleared before the new
            // file list is applied.
            pdfUpLoadView2.clearDirtyData();
            initPdfViewChild(pdfUpLoadView2, bean.getPdfs());
        } else if (itemType == 6) {
            View noPicTextView = holder.getView(R.id.tv_no_pic);
            GridView gridView = holder.getView(com.torlanex.workerimpl.R.id.gridView);
            // initPicViewChild hides an empty grid, and the placeholder text is shown in exactly
            // that case.
            initPicViewChild(gridView, true, bean.getImageItems());
            if (bean.getImageItems() == null || bean.getImageItems().isEmpty()) {
                noPicTextView.setVisibility(View.VISIBLE);
            } else {
                noPicTextView.setVisibility(View.GONE);
            }
        } else if (itemType == 7) {
            View upPdfTemp = holder.getView(R.id.upload_pdf_temp);
            LinearLayout linaUploadPdf = holder.getView(R.id.lina_upload_pdf);
            // This branch shares the payment_record tag used for type 5 files, together with the
            // detail id, so opened attachments are tied to this payment request.
            initPdfViewChild2(linaUploadPdf, "payment_record", groupId, classType, detailBean.getId(), bean.getPdfs());

            GridView gridView = holder.getView(com.torlanex.workerimpl.R.id.gridView);
            initPicViewChild(gridView, true, bean.getImageItems());

            TextView contentTextView = holder.getView(R.id.tv_content_hint);
            contentTextView.setText(bean.getRightTitle());
            // Text made only of whitespace counts as empty and hides the field.
            contentTextView.setVisibility(TextUtils.isEmpty(contentTextView.getText().toString().trim()) ? View.GONE : View.VISIBLE);

            // The placeholder shows only when the image grid is the only visible part: no text and
            // no attachments.
            upPdfTemp.setVisibility(gridView.getVisibility() == View.VISIBLE && contentTextView.getVisibility() == View.GONE && linaUploadPdf.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (itemType == 9) {
            initApprovalView(holder, bean, position);
        } else if (itemType == 10) {
            initApprovalViewComment(holder, bean, position);
        } else if (itemType == 8) {
            View noRecord = holder.getView(R.id.tv_no_record);
            View line8 = holder.getView(R.id.line_8);
            // The no-record hint depends on the detail bean's progress list, not on this row's own
            // data.
            if (detailBean == null || detailBean.getProgress() == null || detailBean.getProgress().isEmpty()) {
                noRecord.setVisibility(View.VISIBLE);
                line8.setVisibility(View.GONE);
            } else {
                noRecord.setVisibility(View.GONE);
                line8.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Binds one approval timeline node. It builds the note text, a nested user list, the status
     * icon, the node title, and either the single handler's identity or a collapsible group
     * summary. The first user decides the mode: with one, the node shows that person; without one,
     * it shows a count and an arrow that toggles the nested list.
     */
    private void initApprovalView(BaseViewHolder holder, PaymentRequestDetailListBean bean, int position) {
        // No top connector on the first node after headCount rows.
        holder.setVisible(R.id.view_line_top, position - headCount != 0);
        // No bottom connector on the last node before footerCount rows. For example, with
        // getItemCount() at 6 and footerCount at 1, position 4 has no bottom line.
        holder.setVisible(R.id.view_line_bottom, position != getItemCount() - 1 - footerCount);

        // Reset first so a recycled row does not keep a previous node's signature state. It is set
        // again from the sign URL when a first user exists.
        holder.setGone(R.id.group_signature, false);

        ExpandLayout tv_content_hint = holder.getView(R.id.tv_content_hint);
        ImageView iv_more_icon = holder.getView(R.id.iv_more_icon);
        TextView nTitle = holder.getView(R.id.tv_node_name);
        TextView fTitle = holder.getView(R.id.tv_node_expand);
        TextView tv_node_time = holder.getView(R.id.tv_node_time);
        ImageView imageView = holder.getView(R.id.iv_show_status_icon);
        ImageView navigationIcon = holder.getView(R.id.iv_arrow_up);
        ImageView iv_signature = holder.getView(R.id.iv_signature);
        RoundeImageHashCodeTextLayout iv_head_icon = holder.getView(R.id.iv_head_icon);

        PaymentRequestDetailBean.PaymentProgressBean paymentProgressBean = bean.getPaymentProgressBean();
        int actCount = paymentProgressBean.getUser_count();
        ApprovalRecordUser childRecord = bean.getFirstUser();
        // Storing the position on the view lets the toggle callback read the position the view is
        // bound to now, since the holder is recycled between rows.
        tv_content_hint.setTag(position);
        if (childRecord != null) {
            // Type 4 records render both names with inline HTML colours. Type 3 records show no
            // note, and every other type shows the description.
            if (childRecord.getType() == 4) {//转交给
                tv_content_hint.setText(
                        Html.fromHtml("<font color='#000000'>" +
                                childRecord.getReal_name() +
                                "</font> <font color='#666666'>转交给</font> " +
                                "<font color='#000000'>" +
                                childRecord.getTo_real_name() +
                                "</font> <font color='#666666'>审批</font>"), false, null);
            } else if (childRecord.getType() == 3) {
                tv_content_hint.setText("");
            } else {
                if (!TextUtils.isEmpty(childRecord.getDesc())) {
                    // The note is expanded when exporting or when this position was toggled
                    // before. The callback flips the stored flag and rebinds everything, so the
                    // new state is applied through this same path.
                    tv_content_hint.setText(childRecord.getDesc(), isExport || hintState.get(position), () -> {
                        Object pos = tv_content_hint.getTag();
                        if (pos instanceof Integer) {
                            isExpand = !hintState.get((Integer) pos);
                            hintState.put((Integer) pos, isExpand);
                        }
                        notifyDataSetChanged();
                    });
                } else {
                    tv_content_hint.setText("");
                }
            }

            // Visibility follows the final text, so an empty description or a type 3 record hides
            // the note.
            if (!TextUtils.isEmpty(tv_content_hint.getText().toString())) {
                tv_content_hint.setVisibility(View.VISIBLE);
            } else {
                tv_content_hint.setVisibility(View.GONE);
            }
        } else {
            tv_content_hint.setVisibility(View.GONE);
        }
        RecyclerView recyclerView = holder.getView(R.id.recyclerView_child);
        // A new child adapter is built on every bind. The last argument passes whether this node's
        // bottom connector is visible, so the nested list can continue the timeline.
        PaymentRequestDetailChildUserAdapter adapter = new PaymentRequestDetailChildUserAdapter(activity, transferee, paymentProgressBean.getUsers(), holder.getView(R.id.view_line_bottom).getVisibility() == View.VISIBLE);
        adapter.isExport = this.isExport;
        // Deletions from the nested list are reported with this node's adapter position, not the
        // child index, so the listener sees which node the comment belongs to.
        adapter.setCommentListener((index, type, id) -> commentListener != null && commentListener.onDelComment(position, type, id));
        adapter.setItemP(paymentProgressBean);
        adapter.setDetailBean(detailBean);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        // True when there are zero or one users, in which case the nested list stays hidden
        // whatever showUser holds.
        boolean userSize = paymentProgressBean.getUsers() == null || paymentProgressBean.getUsers().isEmpty() || paymentProgressBean.getUsers().size() <= 1;
        if (userSize || !bean.showUser) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        // Title colour and icon are reset to defaults before the status checks below, since only
        // some branches override them.
        nTitle.setTextColor(Color.parseColor("#000000"));
        imageView.setImageResource(R.drawable.payment_request_detail_status_nor);

        imageView.setVisibility(View.VISIBLE);
        // Padding is cleared because status 4 adds 3dp padding, and a recycled icon would keep it.
        imageView.setPadding(0, 0, 0, 0);

        if (paymentProgressBean.getStatus() == 0) { //未审批
            imageView.setImageResource(R.drawable.payment_request_detail_status_nor);
        } else if (paymentProgressBean.getStatus() == 1) { //审批中
            imageView.setImageResource(R.drawable.payment_request_detail_status_nor);
        } else if (paymentProgressBean.getStatus() == 2) { //同意
            imageView.setImageResource(R.drawable.payment_request_detail_status_yes);
        } else if (paymentProgressBean.getStatus() == 3) { //拒绝
            imageView.setImageResource(R.drawable.payment_request_detail_status_fail);
        } else if (paymentProgressBean.getStatus() == 4) {
            int px3 = DensityUtils.dp2px(mContext, 3);
            imageView.setPadding(px3, px3, px3, px3);
            imageView.setImageResource(R.drawable.payment_request_detail_status_gray);
        }

        // Node type is checked before status. Cashier, copy and initiator nodes therefore take a
        // fixed title whatever their status, and only other nodes fall through to status-based
        // titles.
        if (paymentProgressBean.getType() == 3) {
            nTitle.setText("出纳");
            // A first user with status "1" overrides the cashier title. Otherwise status 1 gives
            // the highlighted pending title.
            if (childRecord != null && TextUtils.equals(childRecord.getStatus(), "1")) {//已出纳
                nTitle.setText("已付款");
            } else if (paymentProgressBean.getStatus() == 1) {//待出纳
                nTitle.setText("待付款");
                nTitle.setTextColor(Color.parseColor("#349DEA"));
            }
        } else if (paymentProgressBean.getType() == 2) {
            // The singular copy title is used only when the user count is exactly 1.
            nTitle.setText(paymentProgressBean.getUser_count() == 1 ? "抄送" : "抄送人");
        } else if (paymentProgressBean.getType() == 0) {
            nTitle.setText("发起申请");
        } else if (paymentProgressBean.getStatus() == 0) {//未处理
            nTitle.setText("待审批");
        } else if (paymentProgressBean.getStatus() == 1) {//正在审批
            nTitle.setText("审批中");
            nTitle.setTextColor(Color.parseColor("#349DEA"));
        } else if (paymentProgressBean.getStatus() == 2) {//同意
            nTitle.setText("已同意");
        } else if (paymentProgressBean.getStatus() == 3) {//拒绝
            nTitle.setText("已拒绝");
        } else {
            // Only an unknown status reaches this point. The first user's type then chooses
            // between the initiator and generic approval titles.
            if (childRecord != null && childRecord.getType() == 0) {
                nTitle.setText("发起申请");
            } else {
                nTitle.setText("审批");
            }
        }
        // The arrow is hidden and its listener cleared by default. Only the group branch below
        // turns it back on.
        navigationIcon.setVisibility(View.GONE);
        navigationIcon.setOnClickListener(null);
        fTitle.setVisibility(View.VISIBLE);

        if (childRecord != null) {
            iv_head_icon.setDEFAULT_TEXT_SIZE(12);
            iv_head_icon.setView(childRecord.getHead_pic(), childRecord.getReal_name(), position, DensityUtils.dp2px(mContext, 4));
            // The signature group is visible or gone according to whether the first user has a
            // non-empty sign URL.
            holder.setGone(R.id.group_signature, !TextUtils.isEmpty(childRecord.getSign_url()));
            ImageLoaderUtils.loadGlideUrlForImage(activity, childRecord.getSign_url(), iv_signature);
            iv_more_icon.setImageDrawable(null);
            fTitle.setText(PaymentRequestDetailChildUserAdapter.getHtmlNameStr(childRecord));
            tv_node_time.setText(childRecord.getDeal_time());
            String uid = childRecord.getUid();
            // The uid is captured at bind time, so the tap opens the profile of the user this row
            // was bound to.
            iv_head_icon.setOnClickListener(v -> clickHead(uid));
        } else {
            iv_head_icon.loadLocalPic(R.drawable.payment_request_detail_status_more, position);
            iv_head_icon.setOnClickListener(null);
            iv_more_icon.setImageResource(R.drawable.payment_request_detail_status_more2);
            // Without a single first user, the summary text is built from user_count. For example,
            // a type 1 node with act_type 2 and a count of 3 shows "3人会签". Node types other than
            // 1, 2 and 3 hide the summary.
            if (paymentProgressBean.getType() == 3) {
                fTitle.setText("出纳" + actCount + "人");
            } else if (paymentProgressBean.getType() == 2) {
                fTitle.setText("抄送" + actCount + "人");
            } else if (paymentProgressBean.getType() == 1) {
                if (paymentProgressBean.getAct_type() == 1) {
                    fTitle.setText(actCount + "人依次审批");
                } else if (paymentProgressBean.getAct_type() == 2) {
                    fTitle.setText(actCount + "人会签");
                } else if (paymentProgressBean.getAct_type() == 3) {
                    fTitle.setText(actCount + "人或签");
                } else {
                    fTitle.setText(actCount + "审批");
                }
            } else {
                fTitle.setText("");
                fTitle.setVisibility(View.GONE);
            }
            tv_node_time.setText("");

            // A rotation of 0 means the list is open and 180 means it is closed. The state lives
            // on the bean, so a rebind restores the arrow.
            if (bean.showUser) {
                navigationIcon.setRotation(0);
            } else {
                navigationIcon.setRotation(180);
            }

            navigationIcon.setVisibility(View.VISIBLE);
            // Flips showUser on the bean and updates the arrow and list directly without notifying
            // the adapter. When there are one or fewer users the list stays closed and the arrow
            // points down, even though showUser is now true.
            navigationIcon.setOnClickListener(v -> {
                bean.showUser = !bean.showUser;
                if (bean.showUser && !userSize) {
                    navigationIcon.setRotation(0);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    navigationIcon.setRotation(180);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Binds one comment on the timeline: connector lines, attachments, images, separator spacing,
     * author name, expandable text, time, and a delete action that appears only on the current
     * user's own comments.
     */
    private void initApprovalViewComment(BaseViewHolder holder, PaymentRequestDetailListBean bean, int position) {
        // The top connector is hidden for the first row after headCount, as in the approval node.
        int pos = position - headCount;
        holder.setVisible(R.id.view_line_top, pos != 0);
        holder.setVisible(R.id.view_line_bottom, position != getItemCount() - 1 - footerCount);

        LinearLayout linaUploadPdf = holder.getView(R.id.lina_upload_pdf);
        initPdfViewChild2(linaUploadPdf, "payment_comment", groupId, classType, detailBean.getId(), bean.getPdfs());
        GridView gridView = holder.getView(com.torlanex.workerimpl.R.id.gridView);
        initPicViewChild(gridView, false, bean.getImageItems());

        View viewLine = holder.getView(R.id.view_line);
        TextView tv_node_time = holder.getView(R.id.tv_node_time);
        // With hideLine the separator is dropped and the time loses its 8dp top margin, so stacked
        // comments sit flush.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) tv_node_time.getLayoutParams();
        if (bean.hideLine) {
            marginParams.topMargin = 0;
            viewLine.setVisibility(View.GONE);
        } else {
            marginParams.topMargin = DensityUtils.dp2px(mContext, 8);
            viewLine.setVisibility(View.VISIBLE);
        }
        tv_node_time.setLayoutParams(marginParams);
        ExpandLayout tv_comment_text = holder.getView(R.id.tv_comment_text);
        TextView tv_node_user_name = holder.getView(R.id.tv_node_user_name);
        View tv_deleted_item = holder.getView(R.id.tv_deleted_item);
        // The delete button is reset to hidden with no listener on every bind. A recycled row
        // could otherwise offer to delete another user's comment.
        tv_deleted_item.setVisibility(View.GONE);
        tv_deleted_item.setOnClickListener(null);
        tv_node_user_name.setText("");
        ApprovalRecordUser childRecord = bean.getFirstUser();
        tv_comment_text.setTag(position);
        if (childRecord != null) {
            // Shown only when the comment's uid equals the signed-in user's uid and the screen is
            // not exporting.
            if (TextUtils.equals(childRecord.getUid(), UclientApplication.getUid()) && !isExport) {
                tv_deleted_item.setVisibility(View.VISIBLE);
                tv_deleted_item.setOnClickListener(v -> {
                    confirmDialog(mContext, "确定要删除评论吗？", () -> {
                        // The holder's current adapter position is read when the dialog is
                        // confirmed, not at bind time, so earlier removals do not shift the
                        // target. NO_POSITION means the row is already gone.
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION && commentListener != null && commentListener.onDelComment(current, 0, childRecord.getId())) {
                            // Removed only when the listener returns true. The header count is
                            // subtracted because remove takes a data index.
                            remove(current - getHeaderLayoutCount());
                        }
                    });
                });
            }
            tv_node_user_name.setText(childRecord.getReal_name());
            tv_comment_text.setTag(position);
            // Expanded when exporting or when this position's stored flag is true. The callback
            // flips the flag and rebinds everything, the same pattern as the approval notes.
            tv_comment_text.setText(childRecord.getDesc(), isExport || commentState.get(position, false), () -> {
                Object tag = tv_comment_text.getTag();
                if (tag instanceof Integer) {
                    expand = !commentState.get((Integer) tag, false);
                    commentState.put((Integer) tag, expand);
                }
                notifyDataSetChanged();
            });
            tv_node_time.setText(childRecord.getDeal_time());
        }
    }

    /**
     * addIcon only sets the thumbnail height, 70dp when true and 60dp when false. A null or empty
     * list hides the grid, but the adapter and click listener are attached anyway.
     */
    private void initPicViewChild(GridView gridView, boolean addIcon, List<ImageBean> list) {
        ImgShowAdapter imgShowAdapter = new ImgShowAdapter(mContext, list);
        imgShowAdapter.setHeight(DisplayUtils.dp2px(mContext, addIcon ? 70 : 60));
        gridView.setAdapter(imgShowAdapter);
        gridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if (list == null) {
                return;
            }
            // Every image path is passed to the viewer, which starts at the tapped index, so the
            // user can swipe through the whole set.
            List<String> path = Utils.map(list, ImageBean::getImagePath);
            PicExpandUtil.jumpPhotoShow(activity, transferee, path, gridView, position, true);
        });

        if (list == null || list.isEmpty()) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    private void initPdfViewChild(PdfUpLoadView2 upLoadView2, List<Pdf> pdfLists) {

        upLoadView2.setShowName("文件");
        upLoadView2.setShowName2("暂无文件");
        upLoadView2.setShowName2Size(16);
        upLoadView2.setShowNameSize(16);
        upLoadView2.setShowName2Color(Color.parseColor("#999999"));
        // Colour handling differs between the two labels: the secondary name gets a parsed colour
        // int, while the main name gets a colour resource id.
        upLoadView2.setShowNameColor(com.torlanex.workerimpl.R.color.color_666666);
        upLoadView2.setShowName2Margin(DisplayUtils.dp2px(mContext, 8));
        upLoadView2.enableAdd(false);
        // Files are always tagged payment_record with the adapter's group id, class type and
        // detail id, whatever row shows them.
        upLoadView2.initLastUpdaLoadPdf(pdfLists, false, "payment_record", groupId, classType, detailBean.getId());
    }

    private void initPdfViewChild2(LinearLayout upLoadView, String type, String groupId, String classType, String id, List<Pdf> pdfLists) {
        // The container is reused by recycled rows, so old entries are removed before the empty
        // check. An empty or null list leaves it blank and gone.
        upLoadView.removeAllViews();
        if (pdfLists == null || pdfLists.isEmpty()) {
            upLoadView.setVisibility(View.GONE);
            return;
        }
        PdfAndPicExpandUtil.setPdfShowView(mContext, pdfLists, upLoadView, type, groupId, classType, id);
        upLoadView.setVisibility(View.VISIBLE);
    }


    /**
     * Shows a two-button confirm dialog with a fixed title and plain-text content. The right
     * button runs runnableNext and the left one runs nothing. The dialog is shown only when
     * FastClickUtil.isSafeFastDoubleClick returns true for the title string.
     */
    public static void confirmDialog(Context context, String content, Runnable runnableNext) {
        String confirm;

        confirm = "温馨提示";

        if (FastClickUtil.isSafeFastDoubleClick(confirm)) {
            DialogLeftRightBtnConfirm mTipDialog = new DialogLeftRightBtnConfirm(context, confirm, content, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    runnableNext.run();
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            });
            mTipDialog.setSomeFixedParam();
            mTipDialog.show();
        }
    }

    /**
     * Variant for styled content: the dialog is built with empty text and then given the
     * spannable. Unlike the String overload, it does not call setSomeFixedParam; it makes the
     * dialog cancelable by back press and by touching outside.
     */
    public static void confirmDialog(Context context, SpannableStringBuilder content, Runnable runnableNext) {
        String confirm;

        confirm = "温馨提示";

        if (FastClickUtil.isSafeFastDoubleClick(confirm)) {
            DialogLeftRightBtnConfirm mTipDialog = new DialogLeftRightBtnConfirm(context, confirm, "", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    runnableNext.run();
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            });
            mTipDialog.setContent(content);
            mTipDialog.setCancelable(true);
            mTipDialog.setCanceledOnTouchOutside(true);
            mTipDialog.show();
        }
    }

    /**
     * Opens the user profile route with the tapped uid and this adapter's class type and group id,
     * gated by FastClickUtil.isSafeFastDoubleClick on its own key.
     */
    private void clickHead(String uid) {
        if (FastClickUtil.isSafeFastDoubleClick("头像")) {
            ARouter.getInstance()
                    .build("/mvvm/user/user_profile")
                    .withString("key_uid", uid)
                    .withString("key_class_type", classType)
                    .withString("key_group_id", groupId)
                    .withBoolean("key_jump_msg", true)
                    .navigation(mContext);
        }
    }

    /**
     * Used for the progress block on type 1 rows. If set after binding, it only reaches rows bound
     * later.
     */
    public void setClickHeaderPrice(View.OnClickListener listener) {
        clickHeaderPrice = listener;
    }

    /**
     * Left empty on purpose: the superclass calls this overload from onBindViewHolder, and all
     * binding is done by the position-aware overload instead.
     */
    @Override
    protected void convert(BaseViewHolder holder, PaymentRequestDetailListBean bean) {
    }
}
