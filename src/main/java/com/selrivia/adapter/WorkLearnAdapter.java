/*
 * Binds each worker's status within one education record. A row shows the worker name, the course
 * title framed as a study line and an exam line, and completed or not-completed labels coloured
 * green or red. The course title and exam flag come from the record set by setEduInfo, which must
 * be called before rows are bound.
 */
package com.selrivia.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library_teach.R;
import com.torlanex.library.base.utils.AppTextUtils;
import com.selrivia.bean.PreEduBean;
import com.selrivia.bean.WorkLearnBean;

public class WorkLearnAdapter extends BaseQuickAdapter<WorkLearnBean.StatusList, BaseViewHolder> {

    private PreEduBean.PreEduList eduList;
    private final int color_eb4e = Color.parseColor("#EB4E4E");
    private final int color_41a4 = Color.parseColor("#41A448");

    public WorkLearnAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Shared by all rows; a new record applies on the next rebind.
     */
    public void setEduInfo(PreEduBean.PreEduList eduList) {
        this.eduList = eduList;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkLearnBean.StatusList item) {
        int is_compelte_study = item.getIs_compelte_study();
        int is_compelte_exam = item.getIs_compelte_exam();
        helper.setText(R.id.worker_name, AppTextUtils.setTextNonNull(item.getReal_name()))
                .setText(R.id.course_name, "《" + AppTextUtils.setTextNonNull(eduList.getCourse_title()) + "》学习")
                .setText(R.id.learn_status, is_compelte_study == 1 ? "已完成" : "未完成")
                .setText(R.id.course_test_name, "《" + AppTextUtils.setTextNonNull(eduList.getCourse_title()) + "》考试")
                .setText(R.id.test_status, is_compelte_exam == 1 ? "已完成" : "未考试")
                .setTextColor(R.id.learn_status, is_compelte_study == 1 ? color_41a4 : color_eb4e)
                .setTextColor(R.id.test_status, is_compelte_exam == 1 ? color_41a4 : color_eb4e);
        // The exam lines follow the record's exam flag, not the worker's, so every row of one
        // record shows or hides them together.
        helper.getView(R.id.course_test_name).setVisibility(eduList.getIs_exam() == 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.test_status).setVisibility(eduList.getIs_exam() == 1 ? View.VISIBLE : View.GONE);
    }
}
