/*
 * Binds one row of an account change log. It shows who changed a work record and when, and whether
 * the record was created, changed or deleted. When the record's new state is available, it also
 * shows the amount and the details that go with the record's type. bindHolder reads the
 * record-change list given at construction. It parses the change's after-value JSON into a
 * JgjWorkDayRecord, then hands the detail lines to setPersonNumber or setWorkTimeAndOVerTime
 * depending on the bill type. Any parse failure, including the number parsing inside those
 * helpers, ends in bindHolder's catch block.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.AccountBean;
import com.dortario.common.account.RecordChange;
import com.dortario.util.AccountUtil;
import com.dortario.util.TimesUtils;
import com.dortario.util.Utils;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;

class ViewHolderAccountLog extends AccountRecycleViewHolder {
    private TextView tv_time;
    private TextView tv_title;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_content3;

    private LinearLayout rea_content;
    /**
     * List given at construction; bindHolder indexes this list by position, not the list passed as
     * its argument, so both must hold the same rows.
     */
    private List<AccountBean> accountBean;
    private TextView tv_remark;
    private LinearLayout lin_remark;
    /**
     * Used only to convert dp values to pixels when sizing the vertical line.
     */
    private Context activity;
    private View view_line;

    public ViewHolderAccountLog(View view, Context activity, List<AccountBean> accountBean) {
        super(view);
        this.accountBean = accountBean;
        this.activity = activity;
        tv_time = view.findViewById(R.id.tv_time);
        tv_title = view.findViewById(com.jz.mqtt.R.id.tv_title);
        tv_content1 = view.findViewById(R.id.tv_content1);
        tv_content2 = view.findViewById(R.id.tv_content2);
        tv_content3 = view.findViewById(R.id.tv_content3);
        rea_content = view.findViewById(R.id.rea_content);
        tv_remark = view.findViewById(R.id.txt_remark);
        lin_remark = view.findViewById(com.hcs.library_base.R.id.lin_remark);
        view_line = view.findViewById(R.id.view_line);
    }

    @Override
    public void bindHolder(int position, List<AccountBean> list) {
        // A row whose record change is null throws inside the try when its fields are read, and
        // ends up with its content hidden.
        RecordChange recordChange = accountBean.get(position).getRecordChange();
        // Any exception while binding is logged and the content block is hidden, so no values from
        // an earlier row stay on screen.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(TimesUtils.getAcccountListTime(recordChange.getCreate_time()));

            String realName = "";
            if (!TextUtils.isEmpty(recordChange.getReal_name())) {
                realName = "  "+recordChange.getReal_name();
            }
            // The first row, or a row whose previous entry has no change, is labelled as the
            // original entry ("记工"). Later rows read "改为" (changed to) for modify type 2 and
            // "删除记工" (deleted) for any other type.
            if (position == 0 || accountBean.get(position - 1).getRecordChange() == null) {
                stringBuffer.append(realName+"记工");
            } else {
                stringBuffer.append(realName + "" + (recordChange.getModify_type() == 2 ? "改为" : "删除记工"));
            }
            rea_content.setVisibility(TextUtils.isEmpty(recordChange.getPre_value()) && TextUtils.isEmpty(recordChange.getPre_value()) ? View.GONE : View.VISIBLE);

            tv_time.setText(stringBuffer.toString());
            // Details come only from the after-value, and modify type 1 never shows them. Example:
            // a type 2 change with a JSON after-value is parsed and shown, while a type 1 change
            // falls to the else branch and hides the block.
            if (!TextUtils.isEmpty(recordChange.getAfter_value()) && recordChange.getModify_type() != 1) {
                rea_content.setVisibility(View.VISIBLE);
                JgjWorkDayRecord jgjWorkDayRecord = new Gson().fromJson(recordChange.getAfter_value(), JgjWorkDayRecord.class);
                StringBuffer title = new StringBuffer();
                String amounts = "";
                // The amount shows as "-" only for empty, "0" or "0.00". A value such as "0.0" is
                // shown as it stands.
                if (TextUtils.isEmpty(jgjWorkDayRecord.getAmounts()) || jgjWorkDayRecord.getAmounts().equals("0") || jgjWorkDayRecord.getAmounts().equals("0.00")) {
                    amounts = "-";
                } else {
                    amounts = jgjWorkDayRecord.getAmounts();
                }
                // Types 1 and 5 are wage entries, 8 is a quantity-based entry, 3 is a loan and 4 a
                // settlement. Each branch uses the detailed layout for bill type 2 and the
                // team-size layout for every other bill type.
                if (jgjWorkDayRecord.getAccounts_type() == 1) {
                    title.append("点工工钱：");
                    title.append("<font color='#eb4e4e'>" + amounts + "</font>");
                    if(jgjWorkDayRecord.getBill_type()==2){
                        setWorkTimeAndOVerTime(tv_content1,tv_content2,tv_content3,jgjWorkDayRecord);
                    }else{
                        setPersonNumber(tv_content1, tv_content2, tv_content3, jgjWorkDayRecord);
                    }

                } else if (jgjWorkDayRecord.getAccounts_type() == 5) {
                    title.append("包工工钱：");
                    title.append("<font color='#eb4e4e'>" + amounts + "</font>");
                    if(jgjWorkDayRecord.getBill_type()==2){
                        setWorkTimeAndOVerTime(tv_content1,tv_content2,tv_content3,jgjWorkDayRecord);
                    }else{
                        setPersonNumber(tv_content1, tv_content2, tv_content3, jgjWorkDayRecord);
                    }

                } else if (jgjWorkDayRecord.getAccounts_type() == 8) {
                    title.append("包工工钱：");
                    title.append("<font color='#eb4e4e'>" + amounts + "</font>");
                    if(jgjWorkDayRecord.getBill_type()==2){
                        // Quantities and unit price are parsed as doubles. An empty or non-numeric
                        // value throws, and the catch block hides the row's content.
                        String billTypeStr = jgjWorkDayRecord.getBill_type() == 1 ? "当日总工程量" : "工程量：<font color='#000000'>" + (Double.parseDouble(jgjWorkDayRecord.getQuantities()) > 0 ? jgjWorkDayRecord.getQuantities() + jgjWorkDayRecord.getUnits() : "无</font>");
                        tv_content1.setText(Html.fromHtml(billTypeStr));
                        tv_content2.setText(Html.fromHtml("单价：<font color='#000000'>" + (Double.parseDouble(jgjWorkDayRecord.getUnitprice()) > 0 ? jgjWorkDayRecord.getUnitprice() : "无</font>")));
                        // A field that parses to exactly zero is hidden rather than shown as "无".
                        tv_content1.setVisibility(Double.parseDouble(jgjWorkDayRecord.getQuantities()) == 0 ? View.GONE : View.VISIBLE);
                        tv_content2.setVisibility(Double.parseDouble(jgjWorkDayRecord.getUnitprice()) == 0 ? View.GONE : View.VISIBLE);
                        tv_content3.setVisibility(View.GONE);
                    }else{
                        setPersonNumber(tv_content1, tv_content2, tv_content3, jgjWorkDayRecord);
                    }

                } else if (jgjWorkDayRecord.getAccounts_type() == 3) {
                    title.append("本次借支：");
                    title.append("<font color='#0DBA7F'>" + amounts + "</font>");
                    if(jgjWorkDayRecord.getBill_type()==2){
                        tv_content1.setText(Html.fromHtml("本次借支属于：<font color='#000000'>" + AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()) + "</font>"));
                        // The budget line is hidden when AccountUtil returns "无" for the budget
                        // type.
                        tv_content1.setVisibility(AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()).equals("无")?View.GONE:View.VISIBLE);
                        tv_content2.setVisibility(View.GONE);
                        tv_content3.setVisibility(View.GONE);
                    }else{
                        setPersonNumber(tv_content1, tv_content2, tv_content3, jgjWorkDayRecord);
                    }

                } else if (jgjWorkDayRecord.getAccounts_type() == 4) {
                    title.append("本次结算：");
                    title.append("<font color='#0DBA7F'>" + amounts + "</font>");
                    if(jgjWorkDayRecord.getBill_type()==2){
                        tv_content1.setText(Html.fromHtml("本次结算属于：<font color='#000000'>" + AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()) + "</font>"));
                        tv_content1.setVisibility(AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()).equals("无")?View.GONE:View.VISIBLE);
                        tv_content2.setVisibility(View.GONE);
                        tv_content3.setVisibility(View.GONE);
                    }else{
                        setPersonNumber(tv_content1, tv_content2, tv_content3, jgjWorkDayRecord);
                    }

                }

                // A type outside 1, 3, 4, 5 and 8 leaves the title empty, and the three content
                // views keep the text and visibility they had from an earlier bind.
                tv_title.setText(Html.fromHtml(title.toString()));
                // The remark block is hidden explicitly when there is no comment text, so a
                // recycled view does not keep an older remark.
                if (jgjWorkDayRecord.getComment_info() != null && !TextUtils.isEmpty(jgjWorkDayRecord.getComment_info().getText())) {
                    lin_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText(jgjWorkDayRecord.getComment_info().getText());
                } else {
                    lin_remark.setVisibility(View.GONE);
                }
                // The timeline line is 1 px wide and 320 dp tall. Only the first row gets an 11 dp
                // top margin, so the line starts below the top edge of the list.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, DensityUtils.dp2px(activity, 320));
                layoutParams.setMargins(0, position > 0 ? 0 : DensityUtils.dp2px(activity, 11), 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                view_line.setLayoutParams(layoutParams);

            } else {
                rea_content.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            LUtils.e("-----changelog---" + ex.getMessage());
            rea_content.setVisibility(View.GONE);
        }
    }

    public void setPersonNumber(TextView tv_content1, TextView tv_content2, TextView tv_content3, JgjWorkDayRecord jgjWorkDayRecord) {
        tv_content1.setText("班组人数：" + (jgjWorkDayRecord.getPerson_num() == 0 ? "无" : jgjWorkDayRecord.getPerson_num() + "人"));
        tv_content1.setVisibility(jgjWorkDayRecord.getPerson_num() == 0 ? View.GONE : View.VISIBLE);
        if(jgjWorkDayRecord.getAccounts_type() == 1 || jgjWorkDayRecord.getAccounts_type() == 5){
            tv_content2.setVisibility(View.VISIBLE);
            // The text falls back to "-" when the average is empty or parses to zero, but
            // visibility hides only an empty value or the literal "0.00". So "0" stays visible as
            // "工钱：-".
            if (TextUtils.isEmpty(jgjWorkDayRecord.getAverage_amounts()) || Float.parseFloat(jgjWorkDayRecord.getAverage_amounts()) == 0) {
                tv_content2.setText(Html.fromHtml("工钱：<font color='#EB4E4E'>" + "-" + "</font>"));
            }else{
                tv_content2.setText(Html.fromHtml("工钱：<font color='#EB4E4E'>" + jgjWorkDayRecord.getAverage_amounts() + "</font>"));
            }
            tv_content2.setVisibility(TextUtils.isEmpty(jgjWorkDayRecord.getAverage_amounts()) || jgjWorkDayRecord.getAverage_amounts().equals("0.00") ? View.GONE : View.VISIBLE);
            tv_content3.setVisibility(View.GONE);
        }else if(jgjWorkDayRecord.getAccounts_type() == 3 || jgjWorkDayRecord.getAccounts_type() == 4){
            // Loans (3) and settlements (4) share one line whose prefix is chosen by type. The
            // budget name comes from AccountUtil, and the line is hidden when that name is "无".
            tv_content2.setText(Html.fromHtml((jgjWorkDayRecord.getAccounts_type() == 3 ? "本次借支属于：":"本次结算属于：")+ "<font color='#000000'>" + AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()) + "</font>"));
            tv_content2.setVisibility(AccountUtil.getBudgetName(jgjWorkDayRecord.getBudget_type()).equals("无")?View.GONE:View.VISIBLE);
            tv_content3.setVisibility(View.GONE);
        }else if(jgjWorkDayRecord.getAccounts_type() == 8){
            String billTypeStr =  jgjWorkDayRecord.getQuantities();
            // A quantity above zero shows with its units appended; for example "12" with "m²"
            // reads "12m²". A zero quantity hides the line at 184.
            tv_content2.setText(Html.fromHtml("当前总工程量：<font color='#000000'>" + (Double.parseDouble(jgjWorkDayRecord.getQuantities()) > 0 ? billTypeStr + jgjWorkDayRecord.getUnits():"无</font>")));
            tv_content3.setText(Html.fromHtml("单价：<font color='#000000'>" + (Double.parseDouble(jgjWorkDayRecord.getUnitprice()) > 0 ? jgjWorkDayRecord.getUnitprice() : "无</font>")));
            tv_content2.setVisibility(Double.parseDouble(jgjWorkDayRecord.getQuantities()) == 0 ? View.GONE : View.VISIBLE);
            tv_content3.setVisibility(Double.parseDouble(jgjWorkDayRecord.getUnitprice()) == 0 ? View.GONE : View.VISIBLE);
        }else{
            tv_content2.setVisibility(View.GONE);
            tv_content3.setVisibility(View.GONE);
        }

    }

    /**
     * The third view is always hidden. The work-time line depends on bill_method, and the overtime
     * line is always shown. Each line ends with the salary figure in parentheses from AccountUtil.
     */
    public void setWorkTimeAndOVerTime(TextView tv_work_time, TextView tv_over_time, TextView tv_more,JgjWorkDayRecord jgjWorkDayRecord) {
        tv_more.setVisibility(View.GONE);
        if (jgjWorkDayRecord.getBill_method() == 1) {
            StringBuffer stringBuffer = new StringBuffer();
            // An all-day hour count above zero takes precedence. Otherwise the text comes from
            // AccountUtil with the overtime flag false, and an empty result falls through to the
            // "0小时" default at 209.
            if(jgjWorkDayRecord.getAll_day_work_hours() >0) {
                stringBuffer.append("上班：<font color='#000000'>");
                stringBuffer.append(Utils.replaceZreo (String.valueOf(jgjWorkDayRecord.getAll_day_work_hours())));
                stringBuffer.append(Utils.replaceZreo ("小时 </font>" ));
            }else {
                String time = AccountUtil.getWorkTimeAndOverTime(jgjWorkDayRecord, false);
                if (!TextUtils.isEmpty(time)) {
                    stringBuffer.append("上班：<font color='#000000'>");
                    stringBuffer.append(time);
                }
            }
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append("上班：<font color='#000000'>0小时</font>");
            }
            tv_work_time.setText(Html.fromHtml(stringBuffer.append("(" + AccountUtil.getSalaryWorkTime(jgjWorkDayRecord) + ")").toString()));
            tv_work_time.setVisibility(View.VISIBLE);
        } else if (jgjWorkDayRecord.getBill_method() == 2) {
            StringBuffer stringBuffer = new StringBuffer();
            // Morning and afternoon hours are strings parsed as floats and summed. For example,
            // "4" and "3.5" give 7.5, which is passed through Utils.replaceZreo before display.
            float am_work_hours = Float.parseFloat(jgjWorkDayRecord.getAm_work_hours());
            float pm_work_hours = Float.parseFloat(jgjWorkDayRecord.getPm_work_hours());
            stringBuffer.append("上班：<font color='#000000'>");
            stringBuffer.append(Utils.replaceZreo (String.valueOf(am_work_hours +pm_work_hours)));
            stringBuffer.append(Utils.replaceZreo ("小时 </font>" ));
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append("上班：<font color='#000000'>0小时</font>");
            }
            tv_work_time.setText(Html.fromHtml(stringBuffer.append("(" + AccountUtil.getSalaryWorkTime(jgjWorkDayRecord) + ")").toString()));
            tv_work_time.setVisibility(View.VISIBLE);
        } else {
            // Any bill_method other than 1 or 2 hides the work-time line but still fills the
            // overtime line below.
            tv_work_time.setVisibility(View.GONE);
        }

        StringBuffer stringBuffer1 = new StringBuffer();
        // The explicit overtime hours win when they parse above zero. Otherwise AccountUtil is
        // asked with the overtime flag true, and an empty result shows "0小时". An empty or
        // non-numeric overtime string throws here.
        if (Float.parseFloat(jgjWorkDayRecord.getOvertime_hours()) > 0){
            stringBuffer1.append("加班：<font color='#000000'>");
            stringBuffer1.append(Utils.replaceZreo (String.valueOf(jgjWorkDayRecord.getOvertime_hours())));
            stringBuffer1.append(Utils.replaceZreo ("小时 </font>" ));
        }else {
            String overTime = AccountUtil.getWorkTimeAndOverTime(jgjWorkDayRecord, true);
            if (!TextUtils.isEmpty(overTime)) {
                stringBuffer1.append("加班：<font color='#000000'>");
                stringBuffer1.append(overTime);
            }
        }
        if (TextUtils.isEmpty(stringBuffer1.toString())) {
            stringBuffer1.append("加班：<font color='#000000'>0小时</font>");
        }
        tv_over_time.setText(Html.fromHtml(stringBuffer1.append("(" + AccountUtil.getSalaryOverTime(jgjWorkDayRecord) + ")").toString()));
        tv_over_time.setVisibility(View.VISIBLE);
    }
}
