/*
 * Collects a course, a set of workers and, for courses with exercises, an exam pass mark, then
 * submits them as the first step of setting up pre-job education. Each picker screen is opened
 * with request code 5 and reports back through onActivityResult, where the result code decides
 * which field is filled or whether everything is reset. The chosen workers are regrouped into
 * firstParams by group id and sent as JSON once canNext's checks pass. When the view model later
 * publishes data with a non-empty education id, the second step is opened with that id.
 */
package com.selrivia.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityTeachSettingFirstStepBinding;
import com.google.gson.Gson;
import com.torlanex.library.base.activity.BaseActivityOfViewModel;
import com.torlanex.library.base.utils.AppTextUtils;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.base.utils.StringConverter;
import com.torlanex.library.base.utils.Utils;
import com.selrivia.bean.CourseDetailBean;
import com.selrivia.bean.FirstParam;
import com.selrivia.bean.TeachSelectCourseBean;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.selrivia.viewmodel.TeachSettingFirstStepViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/teach/firststep")
public class TeachSettingFirstStepActivity extends BaseActivityOfViewModel<TeachSettingFirstStepViewModel, ActivityTeachSettingFirstStepBinding> {

    /**
     * Project, group and company ids come from the launching intent and are forwarded to the
     * pickers and to the submit call.
     */
    private String pro_id;
    private String group_id;
    private String companyId;
    private CourseDetailBean courseDetailBean;
    //已选择的工人及对应的组
    private List<TeachSelectWorkerBean.GroupMemberListBean> sourceGroupMember;
    /**
     * Holds one entry per distinct group id, each with the uids picked in that group; it is
     * rebuilt from scratch on every worker result, and lookups use contains/indexOf, so matching
     * depends on FirstParam's equality.
     */
    private final List<FirstParam> firstParams = new ArrayList<>();
    //考试通过标准
    private int standard = 0;

    @Override
    protected void interactive() {
        setNavigationInfo(this, true);
        setTextTitleAndRight(R.string.teach_first_title, R.string.last_teach);
        setOnClick(mViewBinding.next, mViewBinding.selectCourse, mViewBinding.selectPerson, mViewBinding.setStandard, mViewBinding.checkCourse, mViewBinding.checkPaper);
        pro_id = getIntent().getStringExtra("pro_id");
        group_id = getIntent().getStringExtra("group_id");
        companyId = getIntent().getStringExtra("company_id");
        // Navigation happens only when the response carries an education id; request code 5 brings
        // the second step's result code back into onActivityResult.
        mViewModel.data.observe(this, poList -> {
            if (poList != null && !TextUtils.isEmpty(poList.getEducation_id()))
                //如果请求到数据，也即确定了职前教育，携带教育id至第二步
                ARouter.getInstance().build("/teach/secondstep").withString("pro_id", pro_id).withString("show", "show").withString("education_id", poList.getEducation_id()).navigation(TeachSettingFirstStepActivity.this, 5);
        });
        Utils.setTextViewMustSelectText(mViewBinding.t1, mViewBinding.t1.getText().toString());
        Utils.setTextViewMustSelectText(mViewBinding.t2, mViewBinding.t2.getText().toString());
        Utils.setTextViewMustSelectText(mViewBinding.t3, mViewBinding.t3.getText().toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right_title) {
            ARouter.getInstance().build("/teach/pre_edu").withString("pro_id", pro_id).navigation(this, 5);
        } else if (v.getId() == R.id.next) {
            canNext();
        } else if (v.getId() == R.id.select_course) {
            ARouter.getInstance().build("/teach/select/course").withString("pro_id", pro_id).navigation(this, 5);
        } else if (v.getId() == R.id.select_person) {
            Postcard postcard = ARouter.getInstance().build("/teach/select/worker").withString("pro_id", pro_id).withString("company_id", companyId)
                    .withString("group_id", group_id);
            // The current selection is passed only when there is one, so the worker picker starts
            // from what was already chosen.
            if (sourceGroupMember != null && !sourceGroupMember.isEmpty())
                postcard.withSerializable("worker_bean", (Serializable) sourceGroupMember);
            postcard.navigation(this, 5);
        } else if (v.getId() == R.id.set_standard) {
            //进行考试课程设置参数->
            TeachSelectCourseBean bean = Utils.modelA2B(courseDetailBean, TeachSelectCourseBean.class);
            // The standard row is only made visible after a course with exercises is chosen (and
            // clear hides it), so courseDetailBean is expected to be set here; it is copied into
            // the picker's bean type.
            ARouter.getInstance().build("/teach/set/exam/standard").withSerializable("BEAN", bean).navigation(this, 5);
        } else if (v.getId() == R.id.check_course) {
            //看课程
            ARouter.getInstance().build("/teach/course_detail").withString("course_id", courseDetailBean.getCourse_id())
                    .withBoolean("BOOLEAN", true).withString("pro_id", pro_id).navigation(this, 5);
        } else if (v.getId() == R.id.check_paper) {
            ARouter.getInstance().build("/teach/test_detail").withString("course_id", courseDetailBean.getCourse_id()).withString("pro_id", pro_id).navigation(this, 5);
        }
    }

    private void canNext() {
        // Checks run in order, so only the first missing item is reported: course, then workers,
        // then the pass mark.
        if (courseDetailBean == null) {
            CommonMethod.makeNoticeShort(this, "请" + getString(R.string.select_curriculum), false);
            return;
        }
        if (sourceGroupMember == null || sourceGroupMember.isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请选择接受教育的工人", false);
            return;
        }
        //考试课程需先设置通过标准
        if (standard == 0 && courseDetailBean.getIs_exercises() == 1) {
            CommonMethod.makeNoticeShort(this, "请" + getString(R.string.set_stantard), false);
            return;
        }
        mViewModel.setFirstStep(pro_id, new Gson().toJson(firstParams), courseDetailBean.getCourse_id(), standard);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes: 280 course chosen, 278 workers chosen, 279 pass mark set, 281 go to the
        // pre-education list and reset, 100 or 200 reset only.
        if (resultCode == 280) {
            if (data != null) {
                //选课成功后传送bean对象
                courseDetailBean = (CourseDetailBean) data.getSerializableExtra("course_bean");
                if (courseDetailBean != null) {
                    mViewBinding.selectCourse.setText(AppTextUtils.setTextNonNull(courseDetailBean.getCourse_title()));
                    mViewBinding.checkCourse.setVisibility(View.VISIBLE);
                    // A new course invalidates the old pass mark, which counted that course's
                    // exercises, so it is cleared and must be set again.
                    standard = 0;
                    mViewBinding.setStandard.setText("");
                    mViewBinding.checkPaper.setVisibility(courseDetailBean.getIs_exercises() == 1 ? View.VISIBLE : View.GONE);
                    mViewBinding.setStandardLayout.setVisibility(courseDetailBean.getIs_exercises() == 1 ? View.VISIBLE : View.GONE);
                    mViewBinding.divider3.setVisibility(courseDetailBean.getIs_exercises() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        } else if (resultCode == 278) {
            if (data != null) {
                //选人成功后返回已选工人列表
                sourceGroupMember = (List<TeachSelectWorkerBean.GroupMemberListBean>) data.getSerializableExtra("worker_bean");
                if (sourceGroupMember != null) {
                    List<String> names = new ArrayList<>();
                    //已去重的uid
                    List<Integer> temp = new ArrayList<>();
                    // Example: members (uid 7, group 3), (uid 9, group 3), (uid 7, group 4) give
                    // names for uids 7 and 9 once each, and firstParams of group 3 with [7, 9] and
                    // group 4 with [7].
                    firstParams.clear();
                    for (TeachSelectWorkerBean.GroupMemberListBean bean : sourceGroupMember) {
                        // Deduplication by uid affects only the displayed names; a worker in two
                        // groups still appears under each group.
                        if (!temp.contains(bean.getUid())) {
                            temp.add(bean.getUid());
                            names.add(bean.getReal_name());
                        }
                        FirstParam param = new FirstParam();
                        param.setGroup_id(String.valueOf(bean.getGroup_id()));
                        // The probe param holds only the group id, so it matches an existing entry
                        // for the same group regardless of that entry's uids.
                        if (!firstParams.contains(param)) {
                            //新增
                            List<String> uids = new ArrayList<>();
                            uids.add(String.valueOf(bean.getUid()));
                            param.setUids(uids);
                            firstParams.add(param);
                        } else {
                            //需找到相同项并赋值
                            int i = firstParams.indexOf(param);
                            List<String> uids = firstParams.get(i).getUids();
                            // An existing entry may have a null uid list, in which case a new list
                            // is created and attached.
                            if (uids != null) {
                                uids.add(String.valueOf(bean.getUid()));
                            } else {
                                uids = new ArrayList<>();
                                uids.add(String.valueOf(bean.getUid()));
                                firstParams.get(i).setUids(uids);
                            }
                        }
                    }
                    // The distinct names are joined with "、" for display.
                    mViewBinding.selectPerson.setText(new StringConverter("、").convertToDatabaseValue(names));
                }
            }
        } else if (resultCode == 279) {
            //考试设置返回->记录通过标准
            if (data != null) {
                // A missing extra yields 0, which canNext treats as no pass mark set.
                standard = data.getIntExtra("exam_num", 0);
                // Shows the pass mark against the course's exercise count, e.g. 8 of 10; this
                // relies on a course having been chosen first.
                mViewBinding.setStandard.setText(String.format("通过标准：%d题（共%d题）", standard, courseDetailBean.getExercises_number()));
            }
        } else if (resultCode == 281) {
            //跳转至职前教育列表并清空已选内容
            ARouter.getInstance().build("/teach/pre_edu").withString("pro_id", pro_id).navigation(this, 5);
            // The form is cleared after leaving for the list, so returning here starts with no
            // selections.
            clear();
        } else if (resultCode == 100 || resultCode == 200) {
            clear();
        }
    }

    /**
     * Resets every selection and hides the course-dependent views, returning the screen to its
     * state before anything was chosen.
     */
    private void clear() {
        courseDetailBean = null;
        sourceGroupMember = null;
        firstParams.clear();
        standard = 0;
        mViewBinding.selectCourse.setText("");
        mViewBinding.checkCourse.setVisibility(View.GONE);
        mViewBinding.checkPaper.setVisibility(View.GONE);
        mViewBinding.setStandardLayout.setVisibility(View.GONE);
        mViewBinding.divider3.setVisibility(View.GONE);
        mViewBinding.selectPerson.setText("");
        mViewBinding.setStandard.setText("");
        mViewBinding.setStandardLayout.setVisibility(View.GONE);
    }
}
