/*
 * Collects how many exam questions a trainee must answer correctly to pass a course, and returns
 * that number to the caller. The course passed in as "BEAN" provides the title and the total
 * question count. The count is used both for the header text and as the upper bound on input.
 * Input filters block a leading zero and cap entry at three digits. Taps outside the focused text
 * field hide the keyboard.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivitySetExamStandardBinding;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.KeyBoardUtils;
import com.selrivia.bean.TeachSelectCourseBean;

/**
 * 设置计分标准
 */
@Route(path = "/teach/set/exam/standard")
public class SetExamStandardActivity extends BaseActivity {
    private ActivitySetExamStandardBinding binding;

    private TeachSelectCourseBean selectCourseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetExamStandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        setNavigationInfo(this, false);
        setTextTitle(R.string.set_stantard);
        setOnClick(binding.txtConfirm);

        // May be null, in which case the header keeps its layout text.
        selectCourseBean = (TeachSelectCourseBean) getIntent().getSerializableExtra("BEAN");

        if (null != selectCourseBean) {
            StringBuffer sbTitle = new StringBuffer();
            // For example, course "安全" with 10 exercises gives "安全（共10题）：".
            sbTitle.append(selectCourseBean.getCourse_title()).append("（共").append(selectCourseBean.getExercises_number()).append("题）")
                    .append("：");

            binding.txtTitle.setText(sbTitle.toString());
        }

        //过滤数字0开头
        InputFilter numberFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Typing "0" at the start is dropped, so a valid value is never 0. Returning null
                // keeps any other input as typed.
                if (source.equals("0") && dstart == 0) {
                    return "";
                }
                return null;
            }
        };

        // Three characters cap the value at 999.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(3);

        binding.etNum.setFilters(new InputFilter[]{numberFilter, lengthFilter});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.txt_confirm) {
            // An empty field is rejected before parsing, so parseInt does not receive an empty
            // string here.
            if (TextUtils.isEmpty(binding.etNum.getText().toString())) {
                CommonMethod.makeNoticeLong(this, "请输入通过考试的考题数量", false);
                return;
            }
            // With 10 exercises, entering 12 shows the notice and keeps the screen open.
            if (Integer.parseInt(binding.etNum.getText().toString()) > selectCourseBean.getExercises_number()) {
                CommonMethod.makeNoticeLong(this, "通过数量不能超过考题总数", false);
                return;
            }
        }

        Intent it_back = new Intent();
        // The count is returned as an int under "exam_num" with result code 279.
        it_back.putExtra("exam_num", Integer.parseInt(binding.etNum.getText().toString()));
        setResult(279, it_back);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, and the event is always passed on to normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //得到当前界面正在获取焦点的输入框，即隐藏键盘
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                KeyBoardUtils.closeKeybord(binding.etNum, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据 触摸位置，判断 编辑框是否需要隐藏键盘
     *
     * @param v     焦点所在 View
     * @param event 触摸事件
     * @return true为需要隐藏，false为保留
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {

        // Only a focused EditText can trigger hiding; other focused views, or none, return false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds use strict comparisons, so a touch exactly on an edge counts as outside. For
            // example, a field with left 100 and width 200 has right 300, and x = 300 hides the
            // keyboard.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
