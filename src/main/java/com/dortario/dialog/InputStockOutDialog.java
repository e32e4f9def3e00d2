/*
 * Asks for the quantity to take out of one stock item, with the item's material name as the title
 * and its remaining stock and unit as the hint. The number field accepts digits and a decimal
 * point. On confirm, yesClick rejects an empty entry with a short notice. Otherwise it passes the
 * raw text to the InputListener set beforehand.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.dortario.common.StockList;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.dialog.CommonInputDialog;

/**
 * 输入出库数量弹框：标题是材料名称，提示里带库存；填了数量点"确定"才交给 InputListener 并关闭。
 */
public class InputStockOutDialog extends CommonInputDialog {
    private final StockList.Stock stock;
    private InputListener listener;

    public InputStockOutDialog(Activity activity, StockList.Stock stock) {
        super(activity);
        this.stock = stock;
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = findViewById(R.id.common_et_center_input);
        // Numeric with the decimal flag allows digits and one point, such as "12.5", but no minus
        // sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public String getTitle() {
        return stock.getMaterial_name();
    }

    @Override
    public String getHint() {
        return "请输入出库数量，库存：" + AppTextUtils.setTextNonNull(stock.getSurplus_stock_number())
                + AppTextUtils.setTextNonNull(stock.getUnit());
    }

    @Override
    public boolean yesClick(EditText editText) {
        String text = AppTextUtils.getEditText(editText);
        if (TextUtils.isEmpty(text)) {
            CommonMethod.makeNoticeShort(getContext(), "请输入出库数量", false);
            // Returning false keeps the dialog open so the user can type again.
            return false;
        }
        if (listener != null) {
            listener.getText(text);
        }
        return true;
    }

    public interface InputListener {
        void getText(String text);
    }
}
