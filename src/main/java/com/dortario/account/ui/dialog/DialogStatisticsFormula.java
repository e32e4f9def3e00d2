/*
 * Shows a popup hint with a caller's formula text and a "got it" link that closes it. The arrow
 * icon is pinned to the left or right edge of the hint box, offset by a margin. The content view
 * is inflated and the window configured before initView positions the arrow.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlanex.jgj.corporate.R;

/**
 * desc   :统计公式提示
 */
public class DialogStatisticsFormula extends PopupWindow implements View.OnClickListener {

    private Activity context;
    private View popView;

    public DialogStatisticsFormula(Activity activity, String title, int sideType, int margin) {

        // setPopView must run before initView, because initView reads views from popView.
        super(activity);
        this.context = activity;
        setPopView();
        initView(title, sideType, margin);
    }

    /**
     *
     * @param title 提示语
     * @param sideType 箭头所在的方向 1 左 2右
     */
    private void initView(String title, int sideType, int margin) {

        TextView txtFormula = popView.findViewById(R.id.txt_formula);
        //知道了
        popView.findViewById(R.id.txt_know).setOnClickListener(this);
        txtFormula.setText(title);
        ImageView imgIcon = popView.findViewById(R.id.img_arrow_icon);
        View layoutFormula = popView.findViewById(R.id.layout_formula);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgIcon.getLayoutParams();
        //在左面
        if (sideType == 1) {
            // Left side: the arrow is constrained to the box's left edge and the right constraint
            // is cleared with -1 (unset); any sideType other than 1 takes the right branch.
            layoutParams.leftToLeft = layoutFormula.getId();
            layoutParams.rightToRight = -1;
            layoutParams.leftMargin = margin;
        } else {            //在右面
            layoutParams.leftToLeft = -1;
            layoutParams.rightToRight = layoutFormula.getId();
            layoutParams.rightMargin = margin;
        }

        // Reassigning the params is needed for the changed constraints and margin to take effect
        // on layout.
        imgIcon.setLayoutParams(layoutParams);
    }

    private void setPopView() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popView = inflater.inflate(R.layout.popwindow_statistics_formula, null);
        setContentView(popView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable means a tap outside or the back key closes the
        // hint.
        setFocusable(true);
        // A background drawable is set so outside touches are handled; it is transparent so only
        // the layout shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
