/*
 * A footer view that inflates one bound layout with an add button and two optional dividers.
 * Values from the four-argument constructor are applied once in initView, and callers reach the
 * inner views through getBinding.
 */
package com.dortario.mvvm.materialpurchase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torlanex.jgj.corporate.databinding.LayoutMaterialPurchaseAddViewBinding;
import com.torlanex.library.base.utils.DensityUtils;

public class MaterialPurchaseAddView extends RelativeLayout {
    //底部按钮文字内容
    private String buttonText;
    //上下分割线高度 小于等于0 不显示
    private int dividerHeightTop;
    private int dividerHeightBottom;
    private LayoutMaterialPurchaseAddViewBinding binding;

    public MaterialPurchaseAddView(Context context, String buttonText, int dividerHeightTop, int dividerHeightBottom) {
        super(context);
        this.buttonText = buttonText;
        this.dividerHeightTop = dividerHeightTop;
        this.dividerHeightBottom = dividerHeightBottom;
        initView();
    }

    /**
     * From XML, buttonText is null and both heights are 0, so initView keeps the layout's text and
     * leaves the divider branches unused.
     */
    public MaterialPurchaseAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = LayoutMaterialPurchaseAddViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (!TextUtils.isEmpty(buttonText)) {
            binding.tvAddMaterial.setText(buttonText);
        }
        // Heights are in dp and converted to pixels; for example, 10 becomes 10 times the screen
        // density. The cast requires the dividers to sit in a LinearLayout.
        if (dividerHeightTop > 0) {
            binding.viewDivider.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewDivider.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getContext(), dividerHeightTop);

        }
        if (dividerHeightBottom > 0) {
            binding.viewDivider2.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) binding.viewDivider2.getLayoutParams();
            layoutParams2.height = DensityUtils.dp2px(getContext(), dividerHeightBottom);
        }
    }

    public LayoutMaterialPurchaseAddViewBinding getBinding() {
        return binding;
    }
}
