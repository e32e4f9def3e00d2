package com.dortario.functionmodule.widget.personfiltrate.child;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a side filter panel: the condition's title on the left, the chosen value ("全部" until
 * something is chosen) on the right. Tapping the row hands over to the listener, which opens the
 * second-level picker.
 */
public class CommonChildView extends LinearLayout {

    public interface ChildClickListener {
        void onClickChild();
    }

    private final TextView selectedName;

    public CommonChildView(Context context, String title, ChildClickListener listener) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        selectedName = new TextView(context);
        selectedName.setText("全部");
        selectedName.setTextColor(Color.parseColor("#999999"));
        addView(selectedName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickChild();
            }
        });
    }

    public void setSelectedName(String name) {
        selectedName.setText(name);
    }

    public String getSelectedName() {
        return selectedName.getText().toString();
    }
}
