/*
 * Bottom popup for setting a daily wage or contract standard: how many work and overtime hours
 * make one work day, and what they pay. The constructor settles on a template, filling in defaults
 * when none is usable, then builds the view and has inherited helpers bind the money fields and
 * salary type. Tapping an hours label opens AccountWageTempSelectTimeDialog, and its pick is
 * written back into the same template and redrawn. Confirm checks hourly overtime, reports the
 * template, saves it through HttpUtils, and reports the saved copy before closing.
 */
package com.dortario.account.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.common.JgjWageTemplate;
import com.dortario.common.LaborGroupInfo;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.AccountUtil;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DataUtil;
import com.dortario.util.HttpUtils;
import com.dortario.util.KeyBoardUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.DensityUtils;
import com.jz.workspace.bean.WorkTime;

import java.text.NumberFormat;
import java.util.List;

/**
 * @Descrip 选择工人工资标准日
 */

public class AccountWageWorkerDialog extends AccountSalaryBasePopWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    private View popView;
    private SelectSalaryListener listener;
    private String uid;
    public EditText ed_work_money_to_workday;
    public EditText ed_overtime_money_to_workday;
    private LinearLayout lin_layout;
    private int viewHeight;
    private String record_id;
    /**
     * The single template that every step edits in place; the hour picker callback writes to it,
     * and the inherited binders and confirm receive it.
     */
    private JgjWageTemplate salary;
    private int accounts_type;
    private LaborGroupInfo laborGroupInfo;

    private NumberFormat format;
 

    /**
     * A null template, or one with zero work hours per day, is replaced by AccountUtil's default
     * for this accounts_type; then zero overtime hours becomes 6. Example: a template with 8 work
     * hours and 0 overtime hours keeps 8 and gets 6. The view is built only after this, so it
     * shows the settled values.
     */
    public AccountWageWorkerDialog(Activity context, LaborGroupInfo laborGroupInfo,JgjWageTemplate salary, int accounts_type, String uid, SelectSalaryListener listener) {
        this.context = context;
        this.salary = salary;
        this.uid = uid;
        this.listener = listener;
        this.accounts_type = accounts_type;
        this.laborGroupInfo=laborGroupInfo;
        if (salary == null||salary.getWork_hours_to_workday()==0) {
            this.salary = AccountUtil.getDefaultSalaty(accounts_type,laborGroupInfo);
        }
        // 加班时长默认是6小时
        if (this.salary.getOvertime_hours_to_workday() == 0) {
            this.salary.setOvertime_hours_to_workday(6);
        }
        setPopView();
        initView();
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    private void setPopView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.layout_account_select_salary_mode, null);
        this.setContentView(popView);
        this.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(com.torlanex.workerimpl.R.style.ActionSheetDialogAnimation);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(this);
        this.setOutsideTouchable(true);
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Same dp-to-pixel resize as the hour picker; viewHeight keeps the last requested dp value,
     * and lin_layout is only set in initView, so call this after construction.
     */
    public void setLayoutHeight(int height) {
        viewHeight = height;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lin_layout.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(context, viewHeight);
        lin_layout.setLayoutParams(layoutParams);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView() {
        // Grouping is off, so 12345 formats as 12345 rather than with a thousands separator.
        format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        TextView tv_context = popView.findViewById(com.torlanex.workerimpl.R.id.tv_context);
        // accounts_type 1 shows the wage-standard title and hides tv_work_time_all; any other
        // value shows the contract title and that view.
        tv_context.setText(accounts_type == 1 ? "设置工资标准" : "设置包工标准");
        popView.findViewById(R.id.tv_work_time_all).setVisibility(accounts_type == 1 ? View.GONE : View.VISIBLE);
        popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm).setOnClickListener(this);
        popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);
        ed_work_money_to_workday = popView.findViewById(R.id.ed_work_money_to_workday);
        lin_layout = popView.findViewById(R.id.lin_layout);
        popView.findViewById(com.jz.mqtt.R.id.tv_hint).setVisibility(View.GONE);
        popView.findViewById(R.id.driver_1px).setVisibility(View.GONE);

        salaryClickEvent(popView,this::onClick);

        setAccountMoneyChangeed(popView, salary);

        // After the inherited salary-type binding, the radio group checks rb_workday when
        // overtime_type is 1 and rb_hour for any other value.
        setAccountSalaryType(popView, salary);
        ((RadioGroup) popView.findViewById(R.id.rg_account_type)).check(salary.getOvertime_type() == 1 ? R.id.rb_workday : R.id.rb_hour);

        // true marks the first draw; the picker callback passes false when it redraws one section
        // after a change.
        setWorkTimeInfo(true, popView, salary);
        setOverTimeInfo(salary.getOvertime_type(), true,popView, salary);
    }

    public interface SelectSalaryListener {
        void onSalarySelected(JgjWageTemplate salary);
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Passed to showWorkTimePop to choose whether the work-hours or the overtime-hours field is
     * being edited.
     */
    public static final int TYPE_WORK_TIME = 1;
    public static final int TYPE_OVER_TIME = 2;
    /**
     * Kept as a field so the pick callback can dismiss the picker; each showWorkTimePop call
     * replaces it with a new instance.
     */
    private AccountWageTempSelectTimeDialog accountSelectWorkTimeDialog;
    public void showWorkTimePop(int time_type) {
        List<WorkTime> workTimeList = DataUtil.getNewWorkTime();
        float work_hours_to_workday = time_type == TYPE_WORK_TIME ? salary.getWork_hours_to_workday() : salary.getOvertime_hours_to_workday();
        String timeText = String.valueOf(work_hours_to_workday);
        // Strips ".0" for the title only, so 8.0 shows as 8 while 7.5 stays 7.5; the picker still
        // gets the unstripped text as its current selection.
        if (timeText.contains(".0")) {
            timeText = timeText.replace(".0", "");
        }
        String title = (time_type == TYPE_WORK_TIME ? "上班" : "加班")  + timeText + "小时算1个工";
        accountSelectWorkTimeDialog = new AccountWageTempSelectTimeDialog(context, title, String.valueOf(work_hours_to_workday), workTimeList, new AccountSelectTimeDialog.SelectTimeListener() {
            @Override
            public void onSelected(String result, int position, boolean isZb) {
                // position indexes workTimeList, the same list the picker's grid shows; the chosen
                // hours go into the matching template field and only that section is redrawn.
                if (time_type == TYPE_WORK_TIME) {
                    salary.setWork_hours_to_workday(workTimeList.get(position).getWorkTimes());
                    setWorkTimeInfo(false, popView, salary);
                } else {
                    salary.setOvertime_hours_to_workday(workTimeList.get(position).getWorkTimes());
                    setOverTimeInfo(salary.getOvertime_type(), false, popView, salary);
                }
                accountSelectWorkTimeDialog.dismiss();
            }
        });
        accountSelectWorkTimeDialog.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Works after showAtLocation because the picker's constructor has already bound its
        // layout; 400 is in dp.
        accountSelectWorkTimeDialog.setLayoutHeight(400);
        // This replaces the picker's own dismiss listener, so its reset to full opacity does not
        // run; the window is left dimmed at 0.5 while this popup is still showing.
        accountSelectWorkTimeDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                BackGroundUtil.backgroundAlpha(context, 0.5f);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jz.common.R.id.btn_cancel:
                KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_work_money_to_workday), context);
                KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_overtime_money_to_workday), context);
                dismiss();
                break;
            case com.torlanex.workerimpl.R.id.btn_confirm:
                if (listener != null) {
                    // Both checks apply only when overtime_type is 2 (paid by the hour): the daily
                    // pay and the hourly overtime pay must each be above zero. A failed check
                    // shows a notice and returns, leaving the popup open.
                    if (salary.getWork_money_to_workday() <= 0 && salary.getOvertime_type() == 2) {
                        CommonMethod.makeNoticeLong(context, "加班工资按小时算时，需要填写每个工多少钱", false);
                        return;
                    }
                    if (salary.getOvertime_hour_money() <= 0 && salary.getOvertime_type() == 2) {
                        CommonMethod.makeNoticeLong(context, "加班工资按小时算时，需要填写加班每小时多少钱", false);
                        return;
                    }
                    // The listener hears the local template at once, then again with the first
                    // template from the server; the popup is dismissed only on success with a
                    // non-empty list, so a failed or empty reply leaves it open.
                    listener.onSalarySelected(salary);
                    HttpUtils.initialize().setWorkDayTpl(context,laborGroupInfo, accounts_type, uid, salary, null, null, record_id, new HttpRequestListener() {
                        @Override
                        public void httpSuccess(Object o) {
                            List<JgjWageTemplate> list = (List<JgjWageTemplate>) o;
                            if (list != null && list.size() > 0) {
                                listener.onSalarySelected(list.get(0));
                                dismiss();
                            }
                        }

                        @Override
                        public void httpFail() {

                        }
                    });
                }
                // Keyboards close after every confirm that passes the checks, even while the save
                // is pending, or when listener is null and nothing is sent.
                KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_work_money_to_workday), context);
                KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_overtime_money_to_workday), context);
                break;
            // Closes the keyboard first, then opens the hour picker for the tapped field.
            case R.id.tv_overtime_hours_to_workday_left:
                closeKeyBord();
                showWorkTimePop(TYPE_OVER_TIME);
                break;
            case R.id.tv_work_hours_to_workday_left:
                closeKeyBord();
                showWorkTimePop(TYPE_WORK_TIME);
                break;
            default:
               break;
        }
    }

    public void closeKeyBord() {
        KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_work_money_to_workday), context);
        KeyBoardUtils.closeKeyboard((EditText) popView.findViewById(R.id.ed_overtime_money_to_workday), context);
    }

}
