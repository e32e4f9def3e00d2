package com.dortario.account.ui.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dortario.common.JgjWageTemplate;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.text.NumberFormat;

/**
 * Shared rows of the wage/contract standard popups (layout_account_select_salary_mode): the work
 * hours per workday, the overtime rule (by workday or by hour) and the two amounts, each kept in
 * step with the template being edited.
 */
public class AccountSalaryBasePopWindow extends android.widget.PopupWindow {

    /** The two hour rows open the hour pickers through the given listener. */
    public void salaryClickEvent(View popView, View.OnClickListener onClickListener) {
        popView.findViewById(R.id.tv_work_hours_to_workday_left).setOnClickListener(onClickListener);
        popView.findViewById(R.id.tv_overtime_hours_to_workday_left).setOnClickListener(onClickListener);
    }

    /** Shows the template's amounts and writes what the user types back into it (empty is 0). */
    public void setAccountMoneyChangeed(View popView, JgjWageTemplate salary) {
        EditText edWork = popView.findViewById(R.id.ed_work_money_to_workday);
        EditText edOvertime = popView.findViewById(R.id.ed_overtime_money_to_workday);
        if (salary.getWork_money_to_workday() > 0) {
            edWork.setText(Utils.m2(salary.getWork_money_to_workday()));
        }
        if (salary.getOvertime_hour_money() > 0) {
            edOvertime.setText(Utils.m2(salary.getOvertime_hour_money()));
        }
        edWork.addTextChangedListener(new MoneyWatcher() {
            @Override
            void onMoney(double money) {
                salary.setWork_money_to_workday(money);
            }
        });
        edOvertime.addTextChangedListener(new MoneyWatcher() {
            @Override
            void onMoney(double money) {
                salary.setOvertime_hour_money(money);
            }
        });
    }

    /** The overtime rule: "by workday" is overtime_type 1, "by hour" 2. */
    public void setAccountSalaryType(View popView, JgjWageTemplate salary) {
        ((RadioGroup) popView.findViewById(R.id.rg_account_type)).setOnCheckedChangeListener((group, checkedId) -> {
            salary.setOvertime_type(checkedId == R.id.rb_workday ? 1 : 2);
            setOverTimeInfo(salary.getOvertime_type(), false, popView, salary);
        });
    }

    /** "上班8小时算1个工" for the template's work hours. */
    public void setWorkTimeInfo(boolean isFirst, View popView, JgjWageTemplate salary) {
        ((TextView) popView.findViewById(R.id.tv_work_hours_to_workday_left)).setText(
                "上班" + NumberFormat.getInstance().format(salary.getWork_hours_to_workday()) + "小时算1个工");
    }

    /** By workday: "加班6小时算1个工"; by hour the hour amount is asked for instead. */
    public void setOverTimeInfo(int overtimeType, boolean isFirst, View popView, JgjWageTemplate salary) {
        TextView tvOvertime = popView.findViewById(R.id.tv_overtime_hours_to_workday_left);
        EditText edOvertime = popView.findViewById(R.id.ed_overtime_money_to_workday);
        if (overtimeType == 1) {
            tvOvertime.setText("加班" + NumberFormat.getInstance().format(salary.getOvertime_hours_to_workday()) + "小时算1个工");
            edOvertime.setVisibility(View.GONE);
        } else {
            tvOvertime.setText("加班按小时算");
            edOvertime.setVisibility(View.VISIBLE);
        }
    }

    private abstract static class MoneyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            try {
                onMoney(TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text));
            } catch (NumberFormatException e) {
                onMoney(0);
            }
        }

        abstract void onMoney(double money);
    }
}
