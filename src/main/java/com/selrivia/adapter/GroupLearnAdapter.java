/*
 * Binds one group's learning summary into a list row: the group name, a study line and an exam
 * line, and an optional leader line. The study and exam lines each switch between a green all-done
 * label and a gray count of unfinished workers. The exam line is hidden unless the item's exam
 * flag is 1.
 */
package com.selrivia.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library_teach.R;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.Utils;
import com.selrivia.bean.GroupLearnBean;

public class GroupLearnAdapter extends BaseQuickAdapter<GroupLearnBean, BaseViewHolder> {
    public GroupLearnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupLearnBean item) {
        String group_leader_name = item.getGroup_leader_name();
        int un_complete_study_num = item.getUn_complete_study_num();
        int un_complete_exam_num = item.getUn_complete_exam_num();
        int color_gray = Color.parseColor("#666666");
        int color_green = Color.parseColor("#41A448");
        // A zero count picks the all-done label. Otherwise the count is appended (3 gives a label
        // ending in "3人"), and the full text, its leading part and the gray colour are passed to
        // the helper.
        SpannableStringBuilder unfinished_learn = un_complete_study_num == 0 ? Utils.setSelectedFontChangeColor("已全部完成学习", "已全部完成学习", color_green) :
                Utils.setSelectedFontChangeColor("未完成学习工人：" + un_complete_study_num + "人", "未完成学习工人：", color_gray);
        SpannableStringBuilder unfinished_test = un_complete_exam_num == 0 ? Utils.setSelectedFontChangeColor("已全部完成考试", "已全部完成考试", color_green) :
                Utils.setSelectedFontChangeColor("未完成考试工人：" + un_complete_exam_num + "人", "未完成考试工人：", color_gray);
        helper.setText(R.id.group_name, AppTextUtils.setTextNonNull(item.getGroup_name()))
                .setText(R.id.learn_status, unfinished_learn)
                .setText(R.id.test_status, unfinished_test);
        // Rows are recycled, so both branches set visibility. Without the GONE branch, a previous
        // group's leader line would stay visible.
        if (!TextUtils.isEmpty(group_leader_name)) {
            helper.setVisible(R.id.group_labor, true);
            helper.setText(R.id.group_labor, "班组长：" + group_leader_name);
        } else {
            helper.getView(R.id.group_labor).setVisibility(View.GONE);
        }
        helper.getView(R.id.test_status).setVisibility(item.getIs_exam() == 1 ? View.VISIBLE : View.GONE);
    }
}
