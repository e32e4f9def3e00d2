/*
 * Extends the input dialog with a small counter under the input, refreshed after the base class
 * applies its settings and after every text change through the onInputChanged hook. The limit
 * shown is the smallest LengthFilter maximum among the input's filters.
 */
package com.torlanex.scaffold.popup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;

/**
 * 带字数计数的输入弹窗：有长度限制时显示“当前/上限”，否则只显示当前字数
 */
public class EditCounterDoubleContainedButtonWctDialog extends EditDoubleContainedButtonWctDialog {

    public final TextView tvCounter;

    public EditCounterDoubleContainedButtonWctDialog(@NonNull Context context) {
        super(context);
        tvCounter = new TextView(context);
        tvCounter.setGravity(Gravity.END);
        tvCounter.setTextColor(Color.parseColor("#FF999999"));
        tvCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((LinearLayout) etContent.getParent()).addView(tvCounter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Runs after super, so the filters and initial text from the Builder are already on the
        // input.
        resetCounter();
    }

    @Override
    protected void onInputChanged(Editable s) {
        resetCounter();
    }

    private void resetCounter() {
        int length = etContent.getText() == null ? 0 : etContent.getText().length();
        Integer max = null;
        for (InputFilter filter : etContent.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                int filterMax = ((InputFilter.LengthFilter) filter).getMax();
                // Takes the smallest maximum: filters of 20 and 10 with the text "abc" show
                // "3/10"; with no LengthFilter the counter shows just "3".
                max = max == null ? filterMax : Math.min(max, filterMax);
            }
        }
        tvCounter.setText(max == null ? String.valueOf(length) : length + "/" + max);
    }

    public static class Builder<D extends EditCounterDoubleContainedButtonWctDialog> extends EditDoubleContainedButtonWctDialog.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }
    }
}
