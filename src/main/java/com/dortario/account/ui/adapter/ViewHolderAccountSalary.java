/*
 * Binds the salary-standard row. It shows how many hours count as one workday and the money per
 * workday, and how overtime is paid. All values come from the template info of the
 * JgjWorkDayRecord passed at construction. The position and list arguments of bindHolder are not
 * used, so every bind shows the same record.
 */
package com.dortario.account.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.AccountBean;
import com.dortario.util.Utils;
import com.jz.common.R;

import java.text.NumberFormat;
import java.util.List;

class ViewHolderAccountSalary extends AccountRecycleViewHolder {
    private TextView tv_name;
    private TextView tv_work_time;
    private TextView tv_over_time;
    private JgjWorkDayRecord jgjWorkDayRecord;


    public ViewHolderAccountSalary(View view, JgjWorkDayRecord jgjWorkDayRecord) {
        super(view);
        this.jgjWorkDayRecord = jgjWorkDayRecord;
         tv_name = view.findViewById(R.id.tv_name);
         tv_work_time = view.findViewById(com.torlanex.jgj.corporate.R.id.tv_work_time);
         tv_over_time = view.findViewById(com.torlanex.jgj.corporate.R.id.tv_over_time);
    }

    @Override
    public void bindHolder(int i, List<AccountBean> list) {
        // Only accounts type 1 is labelled as a wage standard ("工资标准"). A null record or any other
        // type reads as a contract standard ("包工标准").
        tv_name.setText(jgjWorkDayRecord != null && jgjWorkDayRecord.getAccounts_type() == 1 ? "工资标准:" : "包工标准:");
        // Without a template, or with a non-positive hours-per-workday value, both lines read "无".
        if(jgjWorkDayRecord !=null&&jgjWorkDayRecord.getTpl_info() !=null&&jgjWorkDayRecord.getTpl_info().getWork_hours_to_workday() > 0){
            tv_work_time.setText("上班：" + jgjWorkDayRecord.getTpl_info().getWork_hours_to_workday() + "小时算1个工&nbsp;&nbsp;");
            float hoursNum = jgjWorkDayRecord.getTpl_info().getWork_hours_to_workday();
            float hourOverTimeNum =jgjWorkDayRecord.getTpl_info().getOvertime_hours_to_workday();
            double workMoneyToWorkday = jgjWorkDayRecord.getTpl_info().getWork_money_to_workday();
            double overtimeHourMoney = jgjWorkDayRecord.getTpl_info().getOvertime_hour_money();
            // NumberFormat uses the default locale and drops a zero fraction, so 8.0 hours shows
            // as "8". The money part appears only when the workday rate is above zero.
            tv_work_time.setText(Html.fromHtml("上班：" + NumberFormat.getInstance().format(hoursNum) + "小时算1个工&nbsp;&nbsp;"
                    +(workMoneyToWorkday>0?"<font color='#eb4e4e'>"+ Utils.m2(workMoneyToWorkday) + "</font>元/个工":"")
            ));
            if(jgjWorkDayRecord.getTpl_info().getOvertime_type() == 1){
                // Overtime type 1 converts the workday rate into an hourly rate by dividing by the
                // overtime hours per workday. For example, 300 per workday over 10 hours gives 30
                // per hour. Both values must be above zero before the division runs.
                tv_over_time.setText(Html.fromHtml("加班：按工天算&nbsp;&nbsp;" + NumberFormat.getInstance().format(hourOverTimeNum) + "小时算1个工&nbsp;&nbsp;"
                        +(workMoneyToWorkday>0&&hourOverTimeNum>0?"<font color='#eb4e4e'>"+ Utils.m2(workMoneyToWorkday/hourOverTimeNum) + "</font>元/小时":"")
                ));
            }else{
                // Any other overtime type shows the template's fixed hourly overtime money, and
                // only when it is above zero.
                tv_over_time.setText(Html.fromHtml("加班：按小时算&nbsp;&nbsp;" +
                        (overtimeHourMoney>0?"<font color='#eb4e4e'>"+ Utils.m2(overtimeHourMoney) + "</font>元/小时":"")
                ));
            }
        }else{
            tv_work_time.setText("上班：无");
            tv_over_time.setText("加班：无");
        }
    }

}
