/*
 * The host builds the adapter with a record-user list, then sets the comment listener and, where
 * needed, the node and detail beans; isExport is a public flag read on every bind, so it must be
 * set before rows are bound. convert fills head, name, time, opinion and signature, and decides
 * per row whether the delete button shows. A delete tap asks for confirmation through
 * PaymentRequestDetailAdapter.confirmDialog, then calls the listener with type 1 and the record
 * id. Only when the listener returns true does it clear the opinion locally and redraw that row.
 */
package com.dortario.mvvm.payment_request.adapter;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.application.UclientApplication;
import com.dortario.mvvm.payment_request.bean.ApprovalRecordUser;
import com.dortario.mvvm.payment_request.bean.PaymentRequestDetailBean;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.widget.expandlayout.ExpandLayout;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jz.common.utils.ImageLoaderUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * The users of one approval node (several approvers or copied users), one row each: head, name,
 * time, opinion and signature. The current user's own opinion can be deleted, unless exporting.
 */
public class PaymentRequestDetailChildUserAdapter extends BaseQuickAdapter<ApprovalRecordUser, BaseViewHolder> {
    /**
     * When true, opinions are shown fully expanded and deletion is hidden.
     */
    public boolean isExport = false;
    /**
     * Context for loading signature images.
     */
    private final FragmentActivity activity;
    private final Transferee transferee;
    private final boolean showBottomLine;
    private PaymentRequestDetailBean.PaymentProgressBean itemP;
    private PaymentRequestDetailBean detailBean;
    /**
     * Left null, confirmed deletions are never carried out and the row keeps its opinion.
     */
    private CommentListener commentListener;

    public interface CommentListener {
        /**
         * Return true only if the deletion succeeded; index is this adapter's position.
         */
        boolean onDelComment(int index, int type, String id);
    }

    public PaymentRequestDetailChildUserAdapter(FragmentActivity activity, Transferee transferee, List<ApprovalRecordUser> data, boolean showBottomLine) {
        super(R.layout.item_payment_request_detail_child_user, data);
        this.activity = activity;
        this.transferee = transferee;
        this.showBottomLine = showBottomLine;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setItemP(PaymentRequestDetailBean.PaymentProgressBean itemP) {
        this.itemP = itemP;
    }

    public void setDetailBean(PaymentRequestDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * The user's name, or for a hand-over (type 4) who handed over to whom.
     */
    public static Spanned getHtmlNameStr(ApprovalRecordUser user) {
        // A null name becomes empty, so the markup never holds the text "null".
        String name = user.getReal_name() == null ? "" : user.getReal_name();
        if (user.getType() == 4) {
            // The names are black and the hand-over verb grey.
            return Html.fromHtml("<font color='#000000'>" + name + "</font> <font color='#666666'>转交给</font> <font color='#000000'>"
                    + (user.getTo_real_name() == null ? "" : user.getTo_real_name()) + "</font>");
        }
        return Html.fromHtml("<font color='#000000'>" + name + "</font>");
    }

    @Override
    protected void convert(BaseViewHolder holder, ApprovalRecordUser item) {
        // Taken once per bind. It also goes to the head view and is the index the delete callback
        // reports and redraws.
        int position = holder.getAdapterPosition();
        RoundeImageHashCodeTextLayout head = holder.getView(R.id.iv_child_user_head);
        head.setView(item.getHead_pic(), item.getReal_name(), position);
        ((TextView) holder.getView(R.id.tv_child_user_name)).setText(getHtmlNameStr(item));
        holder.setText(R.id.tv_child_user_time, item.getDeal_time());
        ExpandLayout desc = holder.getView(R.id.tv_child_user_desc);
        desc.setText(item.getDesc() == null ? "" : item.getDesc(), isExport, null);
        // Hidden for a null or empty opinion. setText still gets "" first, so a recycled row drops
        // the previous text.
        desc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        ImageView signature = holder.getView(R.id.iv_child_user_signature);
        // The load below still runs when sign_url is empty. The view is only hidden in that case.
        signature.setVisibility(TextUtils.isEmpty(item.getSign_url()) ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.loadGlideUrlForImage(activity, item.getSign_url(), signature);
        View deleted = holder.getView(R.id.tv_child_user_deleted);
        // Example: not exporting, desc "ok", record uid "7" and signed-in uid "7" show the button.
        // An empty desc or a different uid hides it.
        boolean own = !isExport && !TextUtils.isEmpty(item.getDesc()) && TextUtils.equals(item.getUid(), UclientApplication.getUid());
        deleted.setVisibility(own ? View.VISIBLE : View.GONE);
        // A null listener for other rows keeps a recycled view from keeping an earlier row's
        // delete action.
        deleted.setOnClickListener(own ? v -> PaymentRequestDetailAdapter.confirmDialog(mContext, "确定要删除审批意见吗？", () -> {
            // type 1 marks an approval opinion, as 0 marks a comment in the parent adapter
            if (commentListener != null && commentListener.onDelComment(position, 1, item.getId())) {
                // Clearing desc on success means the redraw hides both the opinion and the delete
                // button, with no reload of the node.
                item.setDesc("");
                notifyItemChanged(position);
            }
        }) : null);
    }
}
