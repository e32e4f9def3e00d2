/*
 * Shows the change history of one work-day record as list rows. The constructor takes the record's
 * change log, and getView turns each entry into a heading with the time and the action. When an
 * entry carries an after-value, getView also fills a content block from that JSON, parsed back
 * into a record. The block's title shows the amount. Its detail lines are filled inline or by the
 * two helper methods, chosen by the parsed record's accounts type and bill type. Rows reuse a
 * ViewHolder kept in the view tag, so visibility is set again for each row rather than carried
 * over.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.RecordChange;
import com.dortario.util.AccountUtil;
import com.dortario.util.TimesUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.DensityUtils;
import com.jz.common.di.GsonPointKt;

import java.util.List;

public class AccountHistoryAdapter extends BaseAdapter {
    private List<RecordChange> recordChangeList;
    private LayoutInflater inflater;
    private SalaryClickListener listener;
    private Context mContext;
    private JgjWorkDayRecord parengRecord;

    public AccountHistoryAdapter(Context context, JgjWorkDayRecord record) {
        mContext = context;
        this.inflater = LayoutInflater.from(context);
        // The list is read from record.getChange_log() only once, here, so record must not be
        // null; getCount treats a null log as an empty list.
        this.recordChangeList = record.getChange_log();
        parengRecord = record;
    }

    public int getCount() {
        return recordChangeList == null ? 0 : recordChangeList.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // The entry is fetched before any view work, so position must lie within getCount.
        final RecordChange change = recordChangeList.get(position);
        // A new row is inflated only when no view is recycled; the holder is stored as the tag so
        // later calls skip the findViewById lookups.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_detail_modify_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // Any exception while building the row, such as bad JSON or a number that will not parse,
        // is caught. The row is then returned with its content block hidden.
        try {
            StringBuffer valuesss = new StringBuffer();
            valuesss.append(TimesUtils.getAcccountListTime(change.getCreate_time()));
            // Only the first entry names who recorded it, with an empty name when real_name is
            // blank; later entries get the modified label when modify_type is 2 and the deleted
            // label for any other value.
            if (position == 0) {
                valuesss.append(" " + (!TextUtils.isEmpty(change.getReal_name()) ? change.getReal_name() : "") + " 记工");
            } else {
                valuesss.append(change.getModify_type() == 2 ? " 改为" : "  删除记工");
            }
            // The block is hidden first so a recycled row does not keep the previous row's content
            // when this entry has no after-value or has modify_type 1.
            holder.rea_content.setVisibility(View.GONE);
            holder.tv_time.setText(valuesss.toString());
            if (!TextUtils.isEmpty(change.getAfter_value()) && change.getModify_type() != 1) {
                holder.rea_content.setVisibility(View.VISIBLE);
                // after_value holds a JgjWorkDayRecord as JSON, read with the shared Gson
                // instance.
                JgjWorkDayRecord dayRecord = GsonPointKt.getGson().fromJson(change.getAfter_value(), JgjWorkDayRecord.class);
                StringBuffer tt = new StringBuffer();
                //等于0 或者为空时候，不显示金额
                String atters = (TextUtils.isEmpty(dayRecord.getAmounts()) || dayRecord.getAmounts().equals("0") || dayRecord.getAmounts().equals("0.00")) ? "-" : dayRecord.getAmounts();
                // Types 1 and 5 share a layout and differ only in the title label; bill type 2
                // shows work and overtime hours, and any other bill type shows team size.
                if (dayRecord.getAccounts_type() == 1) {
                    tt.append("点工工钱：");
                    tt.append("<font color=\'#eb4e4e\'>" + atters + "</font>");
                    if (dayRecord.getBill_type() == 2) {
                        setWorkTimeAndOVerTime(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    } else {
                        setPersonNumber(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    }
                } else if (dayRecord.getAccounts_type() == 5) {
                    tt.append("包工工钱：");
                    tt.append("<font color=\'#eb4e4e\'>" + atters + "</font>");
                    if (dayRecord.getBill_type() == 2) {
                        setWorkTimeAndOVerTime(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    } else {
                        setPersonNumber(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    }
                } else if (dayRecord.getAccounts_type() == 8) {
                    tt.append("包工工钱：");
                    tt.append("<font color=\'#eb4e4e\'>" + atters + "</font>");
                    // For bill type 2, quantity and unit price are parsed as doubles; each line is
                    // hidden when its value is exactly zero, and a null or non-numeric string
                    // throws into the catch below.
                    if (dayRecord.getBill_type() == 2) {
                        String quentity = Utils.quantities(Double.parseDouble(dayRecord.getQuantities()));
                        holder.tv_content1.setText(Html.fromHtml("当前总工程量：<font color=\'#000000\'>" + (Double.parseDouble(dayRecord.getQuantities()) > 0 ? quentity + dayRecord.getUnits() : "无</font>")));
                        holder.tv_content2.setText(Html.fromHtml("单价：<font color=\'#000000\'>" + (Double.parseDouble(dayRecord.getUnitprice()) > 0 ? dayRecord.getUnitprice() : "无</font>")));
                        holder.tv_content1.setVisibility(Double.parseDouble(dayRecord.getQuantities()) == 0 ? View.GONE : View.VISIBLE);
                        holder.tv_content2.setVisibility(Double.parseDouble(dayRecord.getUnitprice()) == 0 ? View.GONE : View.VISIBLE);
                        holder.tv_content3.setVisibility(View.GONE);
                    } else {
                        setPersonNumber(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    }
                } else if (dayRecord.getAccounts_type() == 3) {
                    tt.append("本次借支：");
                    tt.append("<font color=\'#0DBA7F\'>" + atters + "</font>");
                    if (dayRecord.getBill_type() == 2) {
                        holder.tv_content1.setText(Html.fromHtml("本次借支属于：<font color=\'#000000\'>" + AccountUtil.getBudgetName(dayRecord.getBudget_type()) + "</font>"));
                        holder.tv_content1.setVisibility(View.VISIBLE);
                        holder.tv_content2.setVisibility(View.GONE);
                        holder.tv_content3.setVisibility(View.GONE);
                    } else {
                        setPersonNumber(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    }
                } else if (dayRecord.getAccounts_type() == 4) {
                    tt.append("本次结算：");
                    tt.append("<font color=\'#0DBA7F\'>" + atters + "</font>");
                    if (dayRecord.getBill_type() == 2) {
                        holder.tv_content1.setText(Html.fromHtml("本次结算属于：<font color=\'#000000\'>" + AccountUtil.getBudgetName(dayRecord.getBudget_type()) + "</font>"));
                        holder.tv_content1.setVisibility(View.VISIBLE);
                        holder.tv_content2.setVisibility(View.GONE);
                        holder.tv_content3.setVisibility(View.GONE);
                    } else {
                        setPersonNumber(holder.tv_content1, holder.tv_content2, holder.tv_content3, dayRecord);
                    }
                }
                // The title goes through Html.fromHtml so the font tags color the amount.
                holder.tv_title.setText(Html.fromHtml(tt.toString()));
                // The remark row appears only when comment info exists and its text is non-empty.
                if (dayRecord.getComment_info() != null && !TextUtils.isEmpty(dayRecord.getComment_info().getText())) {
                    holder.lin_remark.setVisibility(View.VISIBLE);
                    holder.tv_remark.setText(dayRecord.getComment_info().getText());
                } else {
                    holder.lin_remark.setVisibility(View.GONE);
                }

                // The divider is 1 px wide, 320 dp tall and centered; only the first row gets an
                // 11 dp top margin, while every later row gets none.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, DensityUtils.dp2px(mContext, 320));
                layoutParams.setMargins(0, position > 0 ? 0 : DensityUtils.dp2px(mContext, 11), 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                holder.view_line.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            holder.rea_content.setVisibility(View.GONE);
        }
        return view;
    }


    /**
     * Fills the detail lines for bill types other than 2. The first line always shows team size,
     * and the others depend on accounts type; getView passes tv_content3 as the third view.
     */
    public void setPersonNumber(TextView tv_content1, TextView tv_content2, TextView tv_content4, JgjWorkDayRecord dayRecord) {
        tv_content1.setText("班组人数：" + dayRecord.getPerson_num() + "人");
        tv_content1.setVisibility(View.VISIBLE);
        if (dayRecord.getAccounts_type() == 1 || dayRecord.getAccounts_type() == 5) {
            tv_content2.setVisibility(View.VISIBLE);
            tv_content2.setText(Html.fromHtml("工钱：<font color=\'#EB4E4E\'>" + dayRecord.getAverage_amounts() + "</font>"));
            tv_content4.setVisibility(View.GONE);
        } else if (dayRecord.getAccounts_type() == 3 || dayRecord.getAccounts_type() == 4) {
            tv_content2.setText(Html.fromHtml((dayRecord.getAccounts_type() == 3 ? "本次借支属于：" : "本次结算属于：") + "<font color=\'#000000\'>" + AccountUtil.getBudgetName(dayRecord.getBudget_type()) + "</font>"));
            tv_content2.setVisibility(View.VISIBLE);
            tv_content4.setVisibility(View.GONE);
        } else if (dayRecord.getAccounts_type() == 8) {
            // Unlike getView, this branch shows the quantity string raw, without Utils.quantities;
            // a zero value hides its line, and parse errors reach getView's catch.
            String quentity = dayRecord.getQuantities();
            tv_content2.setText(Html.fromHtml("当前总工程量：<font color=\'#000000\'>" + (Double.parseDouble(dayRecord.getQuantities()) > 0 ? quentity + dayRecord.getUnits() : "无</font>")));
            tv_content4.setText(Html.fromHtml("单价：<font color=\'#000000\'>" + (Double.parseDouble(dayRecord.getUnitprice()) > 0 ? dayRecord.getUnitprice() : "无</font>")));
            tv_content2.setVisibility(Double.parseDouble(dayRecord.getQuantities()) == 0 ? View.GONE : View.VISIBLE);
            tv_content4.setVisibility(Double.parseDouble(dayRecord.getUnitprice()) == 0 ? View.GONE : View.VISIBLE);
        } else {
            tv_content4.setVisibility(View.GONE);
            tv_content2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置时间文本内容
     */
    public void setWorkTimeAndOVerTime(TextView tv_content1, TextView tv_content2, TextView tv_content4, JgjWorkDayRecord dayRecord) {
        // The third line is never used here; the first line holds working hours, chosen by
        // bill_method, and the second holds overtime.
        tv_content4.setVisibility(View.GONE);
        if (dayRecord.getBill_method() == 1) {
            StringBuffer workTime = new StringBuffer();
            // When all_day_work_hours is positive it is shown directly; otherwise AccountUtil
            // supplies the text, and an empty result leaves the line hidden.
            if (dayRecord.getAll_day_work_hours() > 0) {
                workTime.append("上班：<font color=\'#000000\'>");
                workTime.append(Utils.replaceZreo(String.valueOf(dayRecord.getAll_day_work_hours())));
                workTime.append(Utils.replaceZreo("小时 </font>"));
            } else {
                String time = AccountUtil.getWorkTimeAndOverTime(dayRecord, false);
                if (!TextUtils.isEmpty(time)) {
                    workTime.append("上班：<font color=\'#000000\'>");
                    workTime.append(time);
                }
            }
            // The salary-time suffix in parentheses is added only when there is hour text to
            // follow.
            if (!TextUtils.isEmpty(workTime.toString())) {
                workTime.append("(" + AccountUtil.getSalaryWorkTime(dayRecord) + ")");
            }
            tv_content1.setText(Html.fromHtml(workTime.toString()));
            tv_content1.setVisibility(TextUtils.isEmpty(workTime) ? View.GONE : View.VISIBLE);
        } else if (dayRecord.getBill_method() == 2) {
            StringBuffer workTime = new StringBuffer();
            // Morning and afternoon hours are parsed and summed, e.g. "4" and "3.5" give 7.5.
            // Because the label is always appended, this line is always shown with its suffix. A
            // bad number throws into getView's catch.
            float amWorkTime = Float.parseFloat(dayRecord.getAm_work_hours());
            float pmWorkTime = Float.parseFloat(dayRecord.getPm_work_hours());
            workTime.append("上班：<font color=\'#000000\'>");
            workTime.append(Utils.replaceZreo(String.valueOf(amWorkTime + pmWorkTime)));
            workTime.append(Utils.replaceZreo("小时 </font>"));
            if (!TextUtils.isEmpty(workTime.toString())) {
                workTime.append("(" + AccountUtil.getSalaryWorkTime(dayRecord) + ")");
            }
            tv_content1.setText(Html.fromHtml(workTime.toString()));
            tv_content1.setVisibility(TextUtils.isEmpty(workTime) ? View.GONE : View.VISIBLE);
        } else {
            // Any other bill_method hides the working-hours line.
            tv_content1.setVisibility(View.GONE);
        }
        StringBuffer overTime = new StringBuffer();
        // overtime_hours is a string parsed here, so null or non-numeric values throw into
        // getView's catch; a positive value is shown as written, otherwise AccountUtil builds the
        // overtime text.
        if (Float.parseFloat(dayRecord.getOvertime_hours()) > 0) {
            overTime.append("加班：<font color=\'#000000\'>");
            overTime.append(Utils.replaceZreo(String.valueOf(dayRecord.getOvertime_hours())));
            overTime.append(Utils.replaceZreo("小时 </font>"));
        } else {
            String workTime = AccountUtil.getWorkTimeAndOverTime(dayRecord, true);
            if (!TextUtils.isEmpty(workTime)) {
                overTime.append("加班：<font color=\'#000000\'>");
                overTime.append(workTime);
            }
        }

        if (!TextUtils.isEmpty(overTime.toString())) {
            overTime.append("(" + AccountUtil.getSalaryOverTime(dayRecord) + ")");
        }
        tv_content2.setText(Html.fromHtml(overTime.toString()));
        // The overtime line is hidden when neither source produced text.
        tv_content2.setVisibility(TextUtils.isEmpty(overTime) ? View.GONE : View.VISIBLE);
    }

    public interface SalaryClickListener {
        void onSalaryClick(int position);

        void onModifySalary(int position);
    }

    /**
     * Looks up each row's views once per inflated layout, taking ids from several R classes; a
     * lookup that finds no view leaves its field null.
     */
    class ViewHolder {
        TextView tv_time;
        TextView tv_title;
        TextView tv_content1;
        TextView tv_content2;

        LinearLayout rea_content;
        TextView tv_content3;
        TextView tv_remark;
        LinearLayout lin_remark;
        View view_line;

        public ViewHolder(View view) {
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
    }
}
