/*
 * Shows a titled radio group of two buttons whose labels depend on the type passed in. The choice
 * is reported to a callback as 0 for none, 1 for the first button or 2 for the second. The parent
 * learns the code only through that callback and clears the group with resetChooseType.
 */
package com.dortario.mvvm.changevisa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LayoutFiltrateViewChangeTypeBinding;

public class FiltrateViewChooseChangeType extends RelativeLayout {
    private int type;//0:追加/减 1:签证资料
    private OnCallBackListener onCallBackListener;
   private LayoutFiltrateViewChangeTypeBinding binding;


    public FiltrateViewChooseChangeType(Context context,int type, OnCallBackListener onCallBackListener) {
        super(context);
        this.onCallBackListener = onCallBackListener;
        this.type = type;
        initView();
    }

    /**
     * This inflation path leaves type at 0 and the callback null, so the view shows the first
     * label set and reports nothing.
     */
    public FiltrateViewChooseChangeType(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }



    private void initView() {
        binding=LayoutFiltrateViewChangeTypeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Gives the buttons the ids that the check listener compares against.
        binding.rbPlus .setId(R.id.rb_plus);
        binding.rbMinus.setId(R.id.rb_minus);
        if(type==0){
            binding.tvTitle.setText("追加/减");
            binding.rbPlus.setText("追加");
            binding.rbMinus.setText("追减");
        }else {
            binding.tvTitle.setText("签证资料");
            binding.rbPlus.setText("齐全");
            binding.rbMinus.setText("缺失");
        }

        // Starts with nothing checked; the listener is attached only afterwards, so this clear
        // sends no callback.
        binding.rgType.clearCheck();
        setCheckListener();
    }

    private void setCheckListener() {
        // Both branches report getChooseType(), read after the group has updated, so the code
        // matches the button just checked.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_plus) {
                binding.rgType.check(R.id.rb_plus);
                if (onCallBackListener != null) {
                    onCallBackListener.onCallBack(getChooseType());
                }
            } else if (checkedId == R.id.rb_minus) {
                binding.rgType.check(R.id.rb_minus);
                if (onCallBackListener != null) {
                    onCallBackListener.onCallBack(getChooseType());
                }
            }
        });
    }

    public void resetChooseType() {
        // RadioGroup reports a cleared selection as -1, which matches neither branch, so no
        // callback fires and the owner must reset its stored value itself.
        binding.rgType.clearCheck();
    }

    /**
     * Checks plus, then minus, so if both were checked the result would be 2; with none checked it
     * stays 0.
     */
    public int getChooseType() {
        int result = 0;
        if (binding.rbPlus.isChecked()) {
            result = 1;
        }
        if (binding.rbMinus.isChecked()) {
            result = 2;
        }
        return result;
    }

    public interface OnCallBackListener {
        void onCallBack(int type);
    }

}
