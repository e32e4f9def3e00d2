package com.dortario.account.ui.dialog;

/**
 * 记工选择上班时长
 */
public class AccountSelectTimeDialog {

    public interface SelectTimeListener {
        /**
         * @param result   选中的文字
         * @param position 选中的位置，半个工为 -2，休息为 -1
         * @param isSame   是否就是之前选中的
         */
        void onSelected(String result, int position, boolean isSame);
    }
}
