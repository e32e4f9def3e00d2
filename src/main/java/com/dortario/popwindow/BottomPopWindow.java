/*
 * Keeps its own copy of the selected stock list and builds one editable row per item into a
 * vertical layout. Typing changes each Stock's input number in place. Deleting a row removes it
 * from the copy and the layout and calls delete at once. Every way of closing the window ends in
 * the dismiss listener, which restores the activity's alpha and hands the copy and isCommit to
 * result. setOnEditListener must be called before the window closes, or nothing is reported.
 */
package com.dortario.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortario.common.StockList;
import com.dortario.util.AppTextUtils;
import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选出库材料：从底部弹出，每行可改出库数量或删除。删除一行即告诉 OnEditListener.delete；
 * 点"确认出库"或关闭弹窗时，把改过的整份已选列表交给 OnEditListener.result（确认出库时 isCommit 为 true）。
 */
public class BottomPopWindow extends PopupWindow {
    private final Activity activity;
    /** 弹窗自己的一份已选列表，调用方在 result 里用它替换原列表 */
    private final List<StockList.Stock> list;
    private final LinearLayout listLayout;
    private OnEditListener onEditListener;
    private boolean isCommit;

    public BottomPopWindow(Activity activity, List<StockList.Stock> selected) {
        super(activity);
        this.activity = activity;
        // The list is new but holds the same Stock objects. Typed quantities therefore change the
        // caller's objects even when the user closes without confirming, while removals only touch
        // this copy.
        this.list = new ArrayList<>(selected);
        View popView = LayoutInflater.from(activity).inflate(R.layout.popwindow_selected_stock, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set because older Android versions only dismiss a PopupWindow
        // on outside touches when it has one.
        setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE lets the soft keyboard opened by a row's input push the window up instead
        // of covering it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        listLayout = popView.findViewById(R.id.selected_stock_list);
        for (StockList.Stock stock : list) {
            addRow(stock);
        }
        // isCommit is set before dismiss because dismiss runs the listener that reads it. An
        // outside touch or back press leaves it false.
        popView.findViewById(R.id.confirm_stock_out).setOnClickListener(v -> {
            isCommit = true;
            dismiss();
        });
        // This is the only place result is called. It also undoes the 0.5 alpha that show applied.
        setOnDismissListener(() -> {
            BackGroundUtil.backgroundAlpha(activity, 1f);
            if (onEditListener != null) {
                onEditListener.result(list, isCommit);
            }
        });
    }

    private void addRow(StockList.Stock stock) {
        View row = LayoutInflater.from(activity).inflate(R.layout.popwindow_selected_stock_item, listLayout, false);
        // A missing standard or model becomes "-". For example, standard "12mm" with an empty
        // model shows "12mm/-".
        String size = (TextUtils.isEmpty(stock.getStandard()) ? "-" : stock.getStandard()) + "/"
                + (TextUtils.isEmpty(stock.getModel()) ? "-" : stock.getModel());
        ((TextView) row.findViewById(R.id.material_name)).setText(stock.getMaterial_name());
        ((TextView) row.findViewById(R.id.material_size)).setText(size);
        ((TextView) row.findViewById(R.id.material_unit)).setText(AppTextUtils.setTextNonNull(stock.getUnit()));
        EditText input = row.findViewById(R.id.stock_out_input);
        // The text is set before the watcher is added, so loading the current quantity does not
        // fire afterTextChanged.
        input.setText(stock.getInput_number());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored on the shared Stock, e.g. " 5 " becomes "5"; clearing
                // the field stores "".
                stock.setInput_number(s.toString().trim());
            }
        });
        row.findViewById(R.id.delete).setOnClickListener(v -> {
            // List.remove(Object) drops the first element equal to stock; the caller learns of it
            // through delete right away, not only through result.
            list.remove(stock);
            listLayout.removeView(row);
            if (onEditListener != null) {
                onEditListener.delete(stock);
            }
        });
        listLayout.addView(row);
    }

    /**
     * Anchors at the bottom of the activity's decor view and dims the activity to half alpha until
     * the dismiss listener restores it.
     */
    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        BackGroundUtil.backgroundAlpha(activity, 0.5f);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void result(List<StockList.Stock> completeNum, boolean isCommit);

        void delete(StockList.Stock deleteEntity);
    }
}
