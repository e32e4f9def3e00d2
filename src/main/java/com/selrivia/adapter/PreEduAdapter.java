/*
 * Binds one pre-work education record into a list row: date, course title, the selected worker
 * names joined into one string, study and exam progress lines, and a signing notice. The
 * unfinished counts choose between an all-done label and a coloured count. The two signing flags
 * choose which notice string shows and whether the notice block is visible. Taps on the sign
 * button are registered as child clicks for the adapter's item-child listener.
 */
package com.selrivia.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.library_teach.R;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.DateUtil;
import com.torlanex.library.base.utils.StringConverter;
import com.torlanex.library.base.utils.Utils;
import com.selrivia.bean.PreEduBean;

import java.util.ArrayList;
import java.util.List;

public class PreEduAdapter extends BaseQuickAdapter<PreEduBean.PreEduList, BaseViewHolder> {

    public PreEduAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Built with the enumeration comma as separator, and used to turn the list of names into a
     * single string.
     */
    private final StringConverter stringConverter = new StringConverter("、");
    private final int color = Color.parseColor("#666666");
    private final int color_000000 = Color.parseColor("#000000");

    @Override
    protected void convert(BaseViewHolder helper, PreEduBean.PreEduList item) {
        List<PreEduBean.PreEduList.UserList> choice_user_list = item.getChoice_user_list();
        List<String> nameList = new ArrayList<>();
        // choice_user_list must not be null. Each entry's real name is collected in order.
        for (PreEduBean.PreEduList.UserList userList : choice_user_list) {
            nameList.add(userList.getReal_name());
        }
        int un_complete_study_num = item.getUn_complete_study_num();
        int un_complete_exam_num = item.getUn_complete_exam_num();
        SpannableStringBuilder select_person = Utils.setSelectedFontChangeColor("已选择工人：" + stringConverter.convertToDatabaseValue(nameList), "已选择工人：", color);
        // The all-done case is a plain string here. Its gray comes from the setTextColor call
        // below, while unfinished lines are set to black.
        CharSequence unfinished_learn = un_complete_study_num == 0 ? "已全部完成学习" :
                Utils.setSelectedFontChangeColor("未完成学习工人：" + un_complete_study_num + "人", "未完成学习工人：", color);
        CharSequence unfinished_test = un_complete_exam_num == 0 ? "已全部完成考试" :
                Utils.setSelectedFontChangeColor("未完成考试工人：" + un_complete_exam_num + "人", "未完成考试工人：", color);
        int is_company_sign = item.getIs_company_sign();
        int is_project_sign = item.getIs_project_sign();
        // Company 0 with project 1 picks no_sign_com, 1 with 0 picks no_sign_pro, and both 0 picks
        // no_sign. Both 1 picks space, and the visibility check below then hides the notice block.
        int sign_status = is_company_sign == 0 && is_project_sign == 1 ? R.string.no_sign_com :
                is_company_sign == 1 && is_project_sign == 0 ? R.string.no_sign_pro :
                        is_company_sign == 0 && is_project_sign == 0 ? R.string.no_sign : R.string.space;
        helper.setText(R.id.time, DateUtil.convertToYMD(item.getCreate_time()))
                .setText(R.id.course_name, AppTextUtils.setTextNonNull(item.getCourse_title()))
                .setVisible(R.id.have_question, item.getIs_exam() == 1)
                .setText(R.id.select_person, select_person)
                .setText(R.id.unfinished_learn, unfinished_learn)
                .setText(R.id.unfinished_test, unfinished_test)
                .setTextColor(R.id.unfinished_learn, un_complete_study_num == 0 ? color : color_000000)
                .setTextColor(R.id.unfinished_test, un_complete_exam_num == 0 ? color : color_000000)
                .setText(R.id.no_sign_text, sign_status)
                .addOnClickListener(R.id.go_sign);
        helper.getView(R.id.no_sign_layout).setVisibility(is_company_sign == 0 || is_project_sign == 0 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.unfinished_test).setVisibility(item.getIs_exam() == 1 ? View.VISIBLE : View.GONE);
    }
}
