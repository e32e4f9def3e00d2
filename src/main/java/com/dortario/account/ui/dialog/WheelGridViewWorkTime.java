/*
 * Bottom-sheet popup that lists WorkTime options in a grid and reports the chosen one.
 * WorkTimeAdapter renders the shared list and calls back itemClick. itemClick marks only the
 * tapped entry as selected, passes its name, position and flag to the listener, and closes the
 * popup. Every dismissal restores the activity's background alpha to 1.0. setListener must be
 * called before the user can pick an item.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.account.ui.adapter.WorkTimeAdapter;
import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;
import com.jz.workspace.bean.WorkTime;

import java.util.List;

public class WheelGridViewWorkTime extends PopupWindow implements View.OnClickListener, WorkTimeAdapter
        .GridViewItemListener, PopupWindow.OnDismissListener {
    private Activity activity;
    private View popView;
    private WorkTimeAdapter workTimeAdapter;
    private List<WorkTime> list;
    private WorkTimeListener listener;
    /**
     * Forwarded unchanged to WorkTimeAdapter; the popup itself does not use it.
     */
    private int maxSize = 0;

    public WheelGridViewWorkTime(Activity activity, List<WorkTime> list, String title,
                                 int maxSize) {
        super(activity);
        this.activity = activity;
        // The caller's list is stored without copying, so selection flags set in itemClick change
        // the caller's objects too.
        this.list = list;
        this.maxSize = maxSize;
        setPopView();
        initView(title);
    }

    private void setPopView() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.layout_wheelview_gridview, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a tap outside close the sheet,
        // which also runs onDismiss.
        setFocusable(true);
        setAnimationStyle(com.torlanex.workerimpl.R.style.ActionSheetDialogAnimation);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setOnDismissListener(this);
        setOutsideTouchable(true);
    }

    private void initView(String title) {
        GridView gv_wy = popView.findViewById(R.id.gv_wy);
        Button btnConfirm = popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm);
        TextView tvContext = popView.findViewById(com.torlanex.workerimpl.R.id.tv_context);
        // The cancel button is hidden and the confirm button is relabelled "关闭" below, leaving a
        // single close action.
        popView.findViewById(com.jz.common.R.id.btn_cancel).setVisibility(View.GONE);
        workTimeAdapter = new WorkTimeAdapter(activity, list, this, maxSize);
        // The title must be non-null; any title other than "选择单位" switches the adapter into
        // account-time mode.
        if (!title.equals("选择单位")) {
            workTimeAdapter.setAccountTime(true);
        }
        gv_wy.setAdapter(workTimeAdapter);
        btnConfirm.setOnClickListener(this);
        btnConfirm.setText("关闭");
        tvContext.setText(title);
    }

    @Override
    public void itemClick(int position, String flag) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            // Exactly one entry ends with the one-work flag set, the one at the tapped position;
            // for example, tapping position 2 in a list of 4 clears entries 0, 1 and 3 and sets 2.
            for (int i = 0; i < size; i++) {
                if (position == i) {
                    list.get(i).setOneWork(true);
                } else {
                    list.get(i).setOneWork(false);
                }
            }
            workTimeAdapter.notifyDataSetChanged();
        }
        // The listener gets the tapped entry's work name together with the position and flag the
        // adapter supplied, and the popup closes afterwards.
        listener.workTimeClick(list.get(position).getWorkName(), position, flag);
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Runs on every close path, whether from the close button, an item pick, the back key or
        // an outside tap.
        BackGroundUtil.backgroundAlpha(activity, 1.0f);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public WorkTimeListener getListener() {
        return listener;
    }

    public void setListener(WorkTimeListener listener) {
        this.listener = listener;
    }

    public interface WorkTimeListener {
        void workTimeClick(String staus, int position, String flag);
    }
}
