/*
 * Shows a full-screen popup with a grid of work-hour options for choosing how many hours count as
 * one work day. The constructor configures the window first and then binds the grid. After
 * binding, it scrolls the grid to the entry whose hour value matches the current selection. The
 * caller's SelectTimeListener is handed to SelectWorkTimeAdapter, while this class's own click
 * handler covers the fixed buttons and the background. The window's dimming is reset when the
 * popup closes.
 */
package com.dortario.account.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.account.ui.adapter.SelectWorkTimeAdapter;
import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.DensityUtils;
import com.torlanex.library.base.utils.LUtils;
import com.jz.workspace.bean.WorkTime;

import java.util.List;

/**
 * @Descrip 选择工作时长
 */

public class AccountWageTempSelectTimeDialog extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {

    private Activity context;
    private SelectWorkTimeAdapter selectWorkTimeAdapter;
    private View popView;
    private AccountSelectTimeDialog.SelectTimeListener listener;
    private String select_time;
    private List<WorkTime> list;
    private LinearLayout lin_layout;

    /**
     * setPopView must run before initView, because initView looks up every view inside the
     * inflated popView; select_time and list must be non-null, since initView calls equals on one
     * and size on the other.
     */
    public AccountWageTempSelectTimeDialog(Activity context, String title, String select_time, List<WorkTime> list, AccountSelectTimeDialog.SelectTimeListener listener) {
        super(context);
        this.context = context;
        this.list = list;
        this.select_time = select_time;
        this.listener = listener;
        setPopView();
        initView(title);
    }

    /**
     * height is in dp and is converted to pixels; lin_layout is only assigned in initView, so this
     * works only after construction, and the cast needs its parent to be a RelativeLayout.
     */
    public void setLayoutHeight(int height) {
        LUtils.e("---setLayoutHeight--22----"+height);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lin_layout.getLayoutParams();
        layoutParams.height = DensityUtils.dp2px(context, height);
        lin_layout.setLayoutParams(layoutParams);
    }

    private void setPopView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.layout_account_select_time, null);
        this.setContentView(popView);
        this.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(RadioGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(com.hcs.library_base.R.color.transparent_background));
        this.setBackgroundDrawable(dw);
        this.setOnDismissListener(this);
        // Focusable plus outside-touchable lets a touch outside the content or the back key close
        // the popup.
        this.setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initView(String title) {
        popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm).setVisibility(View.GONE);
        popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);
        popView.findViewById(R.id.lin_hour_top).setVisibility(View.GONE);
        popView.findViewById(R.id.view_line).setVisibility(View.GONE);
        TextView tv_context = popView.findViewById(com.torlanex.workerimpl.R.id.tv_context);
      GridView  gd_view = popView.findViewById(R.id.gd_view);
        lin_layout = popView.findViewById(R.id.lin_layout);
        tv_context.setText(title);

        // The caller's listener goes to the adapter together with select_time and list, so grid
        // cells are handled there and not by onClick below.
        selectWorkTimeAdapter = new SelectWorkTimeAdapter(context, select_time, list, listener);
        gd_view.setAdapter(selectWorkTimeAdapter);
        // Matching is textual: select_time must be formatted exactly as String.valueOf formats
        // getWorkTimes(). Only the first match is scrolled into view, and with no match the grid
        // keeps its default position.
        for (int i = 0; i < list.size(); i++) {
            if (select_time.equals(String.valueOf(list.get(i).getWorkTimes()))) {
                gd_view.setSelection(i);
                break;
            }
        }
        popView.findViewById(R.id.img_bg).setOnClickListener(this);

    }

    @Override
    public void onDismiss() {
        // Restores full window opacity; a caller that replaces this dismiss listener also replaces
        // this reset.
        BackGroundUtil.backgroundAlpha(context, 1f);
    }

    @Override
    public void onClick(View v) {
        // The two hour buttons report fixed negative positions (-2, -1) instead of a grid index,
        // with the flag true when that label is already the current selection; every click, cancel
        // and background included, ends in dismiss.
        switch (v.getId()) {
            case R.id.btn_half_hour:
                listener.onSelected("半个工", -2, select_time.equals("半个工"));
                break;
            case R.id.btn_zero_hour:
                listener.onSelected("休息", -1, select_time.equals("休息"));
                break;
        }
        dismiss();
    }
}
