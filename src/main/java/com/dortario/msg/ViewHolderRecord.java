/*
 * Renders one chat-list row for a work-day record message. The constructor stores the activity,
 * the sign-chat flag and the listener, then looks up the shared views through initAlickItemView
 * and this row's views through initItemView. bindHolder saves the row index and hands the bean to
 * setItemData. setItemData fills the shared parts, then builds the date, project, type and content
 * texts with the three builder methods and writes them into either the right-hand (own message) or
 * left-hand view set. The title click handlers read the position field when clicked, so they
 * always report the row most recently bound.
 */
package com.dortario.msg;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.MessageBean;
import com.dortario.common.TempJgjAddrList;
import com.dortario.util.AccountUtil;
import com.dortario.util.NewMessageUtils;
import com.dortario.util.TimesUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class ViewHolderRecord extends MessageRecycleViewHolder {

    /**
     * The left-hand set shows messages from others and the right-hand set shows messages that
     * NewMessageUtils.isMySendMessage reports as sent by the current user.
     */
    private TextView tv_acc_date_left;
    private TextView tv_proname_left;
    private TextView tv_accounttype_left;
    private TextView tv_content_left;
    private TextView tv_acc_date_right;
    private TextView tv_proname_right;
    private TextView tv_accounttype_right;
    private TextView tv_content_right;

    /**
     * Each container wraps the notes area and is hidden when the record has neither note text nor
     * a comment picture.
     */
    private ConstraintLayout constraint_left;
    private ConstraintLayout constraint_right;
    private TextView txt_notes_left;
    private TextView txt_notes_right;

    /**
     * Shown only when the record's isComment_pic flag is true.
     */
    private TextView txt_notes_img_left;
    private TextView txt_notes_img_right;

    public ViewHolderRecord(View itemView, Activity activity, boolean isSignChat, MessageBroadCastListener messageBroadCastListener) {
        super(itemView);

        this.activity =activity;
        this.isSignChat=isSignChat;
        this.messageBroadCastListener=messageBroadCastListener;

        // Both lookups run once per holder, so each later bind only changes text and visibility.
        initAlickItemView();
        initItemView();
    }

    @Override
    public void bindHolder(int position, List<MessageBean> list) {
        // Stored before filling the views because the title click lambdas read this field, so a
        // recycled holder reports the row it now shows.
        this.position = position;
        MessageBean bean = list.get(position);
        setItemData(bean);
    }


    public void initItemView() {
        layout_left = itemView.findViewById(R.id.layout_left);
        layout_right = itemView.findViewById(R.id.layout_right);

        tv_acc_date_left = itemView.findViewById(R.id.tv_acc_date_left);
        tv_proname_left = itemView.findViewById(R.id.tv_proname_left);
        tv_accounttype_left = itemView.findViewById(R.id.tv_accounttype_left);
        tv_content_left = itemView.findViewById(R.id.tv_content_left);

        tv_acc_date_right = itemView.findViewById(R.id.tv_acc_date_right);
        tv_proname_right = itemView.findViewById(R.id.tv_proname_right);
        tv_accounttype_right = itemView.findViewById(R.id.tv_accounttype_right);
        tv_content_right = itemView.findViewById(R.id.tv_content_right);

        constraint_left = itemView.findViewById(R.id.constraint_left);
        constraint_right = itemView.findViewById(R.id.constraint_right);
        txt_notes_left = itemView.findViewById(R.id.txt_notes_left);
        txt_notes_right = itemView.findViewById(R.id.txt_notes_right);

        txt_notes_img_left = itemView.findViewById(R.id.txt_notes_img_left);
        txt_notes_img_right = itemView.findViewById(R.id.txt_notes_img_right);

        // Both title areas trigger the same listener call with the bound position, and a null
        // listener makes the clicks do nothing.
        itemView.findViewById(R.id.rea_title).setOnClickListener(v -> {
            if (null != messageBroadCastListener)
                messageBroadCastListener.toNoticeOrLogSafeQualityDetail(position);
        });
        itemView.findViewById(R.id.rea_title2).setOnClickListener(v -> {
            if (null != messageBroadCastListener)
                messageBroadCastListener.toNoticeOrLogSafeQualityDetail(position);
        });
    }

    public void setItemData(MessageBean bean) {
        setItemAlickData(bean);
        // Any other exception while filling views stops the remaining assignments for this bean.
        // A non-numeric amount only leaves the content text empty. img_sendfail still gets its
        // listener below.
        try {
            // A bean without a work-day record skips every assignment, so the record views keep
            // whatever a previous bind left in them.
            if (bean.getJgjWorkDayRecord() != null) {
                JgjWorkDayRecord jgjWorkDayRecord = bean.getJgjWorkDayRecord();
                String proInfoText = getProInfoText(jgjWorkDayRecord);
                String accountTypeText = getAccountTypeText(jgjWorkDayRecord);
                String accounContentText;
                try {
                    // Parsing happens on the average amount, amount, quantity and unit price
                    // strings, so only these fields can trigger the fallback.
                    accounContentText = getAccounContentText(jgjWorkDayRecord);
                } catch (NumberFormatException e) {
                    accounContentText = "";
                }
                // True only when there is no note text and no picture; an empty note with
                // isComment_pic true still shows the area with just the picture indicator.
                boolean cheekLayout = TextUtils.isEmpty(jgjWorkDayRecord.getText()) &&
                        !jgjWorkDayRecord.isComment_pic();
                // Uses the number of selected dates, or 0 when the list is null; for example,
                // three dates give the count label with 3, and exactly one date is replaced by
                // that date formatted through TimesUtils.getMsgListTime.
                String time = "共选择" + (jgjWorkDayRecord.getDateList() != null ? jgjWorkDayRecord.getDateList().size() : 0) + "天";
                if (jgjWorkDayRecord.getDateList() != null && jgjWorkDayRecord.getDateList().size() == 1)
                    time = TimesUtils.getMsgListTime(jgjWorkDayRecord.getDateList().get(0));


                // Only one side's views are written, so the other side keeps the values from its
                // last bind.
                if (NewMessageUtils.isMySendMessage(bean)) {
                    tv_acc_date_right.setText(time);
                    tv_proname_right.setText(proInfoText);
                    tv_proname_right.setVisibility(TextUtils.isEmpty(proInfoText) ? View.GONE : View.VISIBLE);
                    tv_accounttype_right.setText(accountTypeText);
                    tv_accounttype_right.setVisibility(TextUtils.isEmpty(accountTypeText) ? View.GONE : View.VISIBLE);
                    tv_content_right.setText(accounContentText);
                    constraint_right.setVisibility(cheekLayout ? View.GONE : View.VISIBLE);
                    txt_notes_right.setText(!TextUtils.isEmpty(jgjWorkDayRecord.getText()) ? jgjWorkDayRecord.getText() : "");
                    txt_notes_img_right.setVisibility(jgjWorkDayRecord.isComment_pic() ? View.VISIBLE : View.GONE);

                } else {
                    tv_acc_date_left.setText(time);
                    tv_proname_left.setText(proInfoText);
                    tv_proname_left.setVisibility(TextUtils.isEmpty(proInfoText) ? View.GONE : View.VISIBLE);
                    tv_accounttype_left.setText(accountTypeText);
                    tv_accounttype_left.setVisibility(TextUtils.isEmpty(accountTypeText) ? View.GONE : View.VISIBLE);
                    tv_content_left.setText(accounContentText);
                    constraint_left.setVisibility(cheekLayout ? View.GONE : View.VISIBLE);
                    txt_notes_left.setText(!TextUtils.isEmpty(jgjWorkDayRecord.getText()) ? jgjWorkDayRecord.getText() : "");
                    txt_notes_img_left.setVisibility(jgjWorkDayRecord.isComment_pic() ? View.VISIBLE : View.GONE);
                }


            }
        } catch (Exception e) {
            // The exception message is read and discarded, so control still reaches the listener
            // assignment below.
            e.getMessage();
        }
        // This runs on every bind, even when filling the record views failed.
        img_sendfail.setOnClickListener(onClickListener);
    }

    /**
     * Joins the operator and group names around a fixed separator only when both are non-empty.
     * Otherwise it returns an empty string, which hides tv_proname on the bound side.
     */
    public String getProInfoText(JgjWorkDayRecord jgjWorkDayRecord) {
        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(jgjWorkDayRecord.getOperator_name()) && !TextUtils.isEmpty(jgjWorkDayRecord.getGroup_name())) {
            stringBuffer.append(jgjWorkDayRecord.getOperator_name());
            stringBuffer.append(" 对 ");
            stringBuffer.append(jgjWorkDayRecord.getGroup_name());
        }
        return stringBuffer.toString();
    }


    /**
     * Always starts with a fixed prefix and ends with a bill_type suffix, so the result is never
     * empty and the type view is always visible. Types 1, 3, 5 and 8 add a name, and any other
     * type adds none. Bill type 2 adds a second line that lists people.
     */
    public String getAccountTypeText(JgjWorkDayRecord jgjWorkDayRecord) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("记了");
        if (jgjWorkDayRecord.getAccounts_type() == 1 || jgjWorkDayRecord.getAccounts_type() == 3) {
            stringBuffer.append(jgjWorkDayRecord.getAccounts_type() == 3 ? "借支" : "点工");
        } else if (jgjWorkDayRecord.getAccounts_type() == 5 || jgjWorkDayRecord.getAccounts_type() == 8) {
            stringBuffer.append(jgjWorkDayRecord.getAccounts_type() == 5 ? "包工-按天记" : "包工-按量记");
        }
        stringBuffer.append(jgjWorkDayRecord.getBill_type() == 2 ? "(记具体人员)" : "(记人数)");

        if (jgjWorkDayRecord.getBill_type() == 2) {
            stringBuffer.append("\n");
            if (jgjWorkDayRecord.getJgjAddrList() != null&&jgjWorkDayRecord.getJgjAddrList().size()>0) {
                // The header count uses getJgjAddrCount when it is positive and the list size
                // otherwise; for example, a count of 0 with 5 entries shows 5.
                int num = jgjWorkDayRecord.getJgjAddrCount()>0? jgjWorkDayRecord.getJgjAddrCount():jgjWorkDayRecord.getJgjAddrList().size();
                stringBuffer.append("共" + num + "人：");
                // Only indices 0 to 2 with a non-empty real_name are written, using full_name when
                // present. Index 2 is followed by an ellipsis instead of the separator. For
                // example, A, B, C, D gives "A、B、C...", and A with an empty entry then C gives
                // "A、C...".
                for (int i = 0; i < jgjWorkDayRecord.getJgjAddrList().size(); i++) {
                    TempJgjAddrList bean = jgjWorkDayRecord.getJgjAddrList().get(i);
                    if (!TextUtils.isEmpty(bean.getReal_name())) {
                        if (i <= 2&&(!TextUtils.isEmpty(bean.getFull_name())||!TextUtils.isEmpty(bean.getReal_name()))) {
                            stringBuffer.append(!TextUtils.isEmpty(bean.getFull_name()) ? bean.getFull_name() : bean.getReal_name());
                            stringBuffer.append(i == 2 ? "..." : "、");
                        }
                    }
                }
                // Trims the trailing separator left when the list ends before index 2 or index 2
                // is skipped; for example, A, B gives "A、B、" and becomes "A、B".
                if (stringBuffer.toString().endsWith("、")) {
                    stringBuffer.delete(stringBuffer.toString().length() - 1, stringBuffer.toString().length());
                }
            }
        }
        return stringBuffer.toString();

    }

    /**
     * Bill type 1 starts with a headcount line. After that the type decides the rest: types 1 and
     * 5 show wages or work-time strings, type 8 shows quantity, unit price and daily total, and
     * type 3 shows the borrowed amount and budget name. Any other type returns only the headcount
     * line or an empty string.
     */
    public String getAccounContentText(JgjWorkDayRecord jgjWorkDayRecord) {
        StringBuffer stringBuffer = new StringBuffer();
        if (jgjWorkDayRecord.getBill_type() == 1) {
            stringBuffer.append("班组人数：" + jgjWorkDayRecord.getPerson_num() + "人");
            stringBuffer.append("\n");
        }
        if (jgjWorkDayRecord.getAccounts_type() == 1 || jgjWorkDayRecord.getAccounts_type() == 5) {

            if (jgjWorkDayRecord.getBill_type() == 1) {
                // Parsing happens only after the emptiness check. A non-numeric value throws
                // NumberFormatException, which setItemData turns into empty content.
                if (!TextUtils.isEmpty(jgjWorkDayRecord.getAverage_amounts()) && Double.parseDouble(jgjWorkDayRecord.getAverage_amounts()) > 0) {
                    stringBuffer.append("工钱：");
                    stringBuffer.append(Utils.m2(jgjWorkDayRecord.getAverage_amounts()));
                    stringBuffer.append("\n");
                }
                stringBuffer.append("总工钱：");
                if (!TextUtils.isEmpty(jgjWorkDayRecord.getAmounts())) {
                    // A zero or negative total shows "-" in the same way as a missing total.
                    stringBuffer.append(Double.parseDouble(jgjWorkDayRecord.getAmounts()) > 0 ? Utils.m2(jgjWorkDayRecord.getAmounts()) : "-");
                } else {
                    stringBuffer.append("-");
                }


            } else {
                // When bill type is not 1, the server-supplied work, overtime and all-day strings
                // are shown as they are, each on its own line, and empty ones are skipped.
                if (!TextUtils.isEmpty(jgjWorkDayRecord.getWork_str())) {
                    stringBuffer.append(jgjWorkDayRecord.getWork_str());
                    stringBuffer.append("\n");
                }
                if (!TextUtils.isEmpty(jgjWorkDayRecord.getOver_work_str())) {
                    stringBuffer.append(jgjWorkDayRecord.getOver_work_str());
                    stringBuffer.append("\n");
                }
                if (!TextUtils.isEmpty(jgjWorkDayRecord.getAll_day_str())) {
                    stringBuffer.append(jgjWorkDayRecord.getAll_day_str());
                    stringBuffer.append("\n");
                }
            }


        } else if (jgjWorkDayRecord.getAccounts_type() == 8) {

            // Quantity and unit price lines appear only when the value parses to a positive
            // number, and both are formatted through Utils.m3Count.
            if (!TextUtils.isEmpty(jgjWorkDayRecord.getQuantities()) && Double.parseDouble(jgjWorkDayRecord.getQuantities()) > 0) {
                stringBuffer.append("当日总工程量：");
                stringBuffer.append(Utils.m3Count(Double.parseDouble(jgjWorkDayRecord.getQuantities())) + " " + jgjWorkDayRecord.getUnits());
                stringBuffer.append("\n");
            }
            if (!TextUtils.isEmpty(jgjWorkDayRecord.getUnitprice()) && Double.parseDouble(jgjWorkDayRecord.getUnitprice()) > 0) {
                stringBuffer.append("单价：");
                stringBuffer.append(Utils.m3Count(Double.parseDouble(jgjWorkDayRecord.getUnitprice())));
                stringBuffer.append("\n");
            }

            // This label is always written, and the value becomes "-" when the amount is missing
            // or not positive.
            stringBuffer.append("当日总工钱：");
            if (!TextUtils.isEmpty(jgjWorkDayRecord.getAmounts())) {
                stringBuffer.append(Double.parseDouble(jgjWorkDayRecord.getAmounts()) > 0 ? Utils.m2(jgjWorkDayRecord.getAmounts()) : "-");
            } else
                stringBuffer.append("-");

        }else if (jgjWorkDayRecord.getAccounts_type() == 3) {
            // The amount goes straight to Utils.m2, without the emptiness or positivity checks
            // used in the other branches.
            stringBuffer.append("本次借支：" + Utils.m2(jgjWorkDayRecord.getAmounts()));

            // The budget line is added only when the name is non-empty and differs from the "无"
            // label.
            String budgetTypeName = AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type());
            if (!TextUtils.isEmpty(budgetTypeName) && !budgetTypeName.equals("无")) {
                stringBuffer.append("\n");
                stringBuffer.append("本次借支属于：" + budgetTypeName);
            }
        }
        return stringBuffer.toString();

    }
}
