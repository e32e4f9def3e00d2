/*
 * Lets the user write and tag an evaluation of a labor group, either new or editing the
 * LaborEvaluate passed as BEAN. onCreate fills the title, group label and existing text. It also
 * loads the tag list and marks tags whose ids match the evaluation's current tags. When no group
 * id came in, tapping the group label opens a picker whose result sets groupId. commit validates
 * the group and text, joins the selected tag ids, sends the operation and finishes with result 1
 * on success.
 */
package com.dortario.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.EvaluateTag;
import com.dortario.common.LaborEvaluate;
import com.dortario.common.LaborGroupInfo;
import com.dortario.listener.HttpRequestListener;
import com.dortario.material.SelectGroupActivity;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.dortario.widget.FlowTagView;
import com.torlanex.jgj.corporate.databinding.ActivityAddLaborEvaluateBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价班组：写评价内容、选评价标签（EVALUATE_TAG_LIST）后提交（OPERATE_LABOR_EVALUATE，新增 action 1，修改带上评价 id 为 action 3）。
 * 调用方未给班组时先选班组（SelectGroupActivity，291）；提交成功以 1 返回，调用方据此刷新。
 */
@Route(path = "/addlabor/evaluate")
public class AddLaborEvaluateActivity extends BaseActivity {
    /**
     * Request code for the group picker; the picker answers with result code 291.
     */
    private static final int REQ_GROUP = 2;
    private String proId, groupId;
    private LaborEvaluate evaluate;
    /**
     * Starts empty and is replaced by the server list; a commit before the list arrives sends no
     * tag ids.
     */
    private List<EvaluateTag> tags = new ArrayList<>();
    private TextView tvGroup;
    private EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proId = getIntent().getStringExtra("pro_id");
        groupId = getIntent().getStringExtra("group_id");
        evaluate = (LaborEvaluate) getIntent().getSerializableExtra("BEAN");
        ActivityAddLaborEvaluateBinding binding = ActivityAddLaborEvaluateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText(evaluate == null ? "评价" : "修改评价");
        String name = getIntent().getStringExtra("group_name");
        if (evaluate != null && evaluate.getGroup_info() != null) {
            // When editing, the evaluation's own group name takes precedence over the group_name
            // extra.
            name = evaluate.getGroup_info().getGroup_name();
        }
        String user = getIntent().getStringExtra("USERNAME");
        tvGroup = binding.tvGroup;
        // Example: a name and a user give the name, two spaces, then the user; with no name the
        // label prompts the user to pick a group.
        tvGroup.setText(TextUtils.isEmpty(name) ? "选择班组" : name + (TextUtils.isEmpty(user) ? "" : "  " + user));
        // The picker is offered only when the caller gave no group id; a given group cannot be
        // changed on this screen.
        if (TextUtils.isEmpty(groupId)) {
            tvGroup.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectGroupActivity.class)
                    .putExtra("pro_id", proId), REQ_GROUP));
        }
        FlowTagView tagView = binding.tagView;
        content = binding.editContent;
        if (evaluate != null) {
            content.setText(evaluate.getText());
        }
        binding.btnCommit.setOnClickListener(v -> commit());
        HttpUtils.initialize().getEvaluateTagList(this, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object obj) {
                tags = (List<EvaluateTag>) obj;
                if (evaluate != null && evaluate.getTag_info() != null) {
                    for (EvaluateTag chosen : evaluate.getTag_info()) {
                        for (EvaluateTag tag : tags) {
                            // Matching uses equals on the ids, so preselection works only when
                            // both sources use the same id values.
                            if (tag.getId().equals(chosen.getId())) {
                                tag.setIs_selected(true);
                            }
                        }
                    }
                }
                FindWorkTagAdapter<EvaluateTag> adapter = new FindWorkTagAdapter<>(AddLaborEvaluateActivity.this);
                adapter.setList(tags);
                tagView.setAdapter(adapter);
                tagView.setItemClickListener(position -> {
                    // A tap flips the selection flag on the shared tag object, which commit reads
                    // later.
                    tags.get(position).setIs_selected(!tags.get(position).isIs_selected());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void httpFail() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_GROUP && resultCode == 291 && data != null) {
            LaborGroupInfo group = (LaborGroupInfo) data.getSerializableExtra("BEAN");
            // groupId becomes the picked group's id as a string, so commit passes the empty-group
            // check after a successful pick.
            groupId = String.valueOf(group.getGroup_id());
            tvGroup.setText(group.getGroup_name());
        }
    }

    private void commit() {
        if (TextUtils.isEmpty(groupId)) {
            CommonMethod.makeNoticeShort(this, "请选择班组", false);
            return;
        }
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            CommonMethod.makeNoticeShort(this, "请输入评价内容", false);
            return;
        }
        StringBuilder tagIds = new StringBuilder();
        for (EvaluateTag tag : tags) {
            if (tag.isIs_selected()) {
                // Selected ids are comma-joined with no leading comma, e.g. ids 3 and 7 give 3,7;
                // when none are selected, null is sent.
                tagIds.append(tagIds.length() == 0 ? "" : ",").append(tag.getId());
            }
        }
        // Action 1 creates a new evaluation; action 3 edits and passes the existing evaluation id.
        // The two null arguments are null in both modes.
        HttpUtils.initialize().operateLaborEvaluate(this, proId, groupId, text, null, evaluate == null ? 1 : 3,
                tagIds.length() == 0 ? null : tagIds.toString(), evaluate == null ? null : evaluate.getId(), null, true,
                new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object object) {
                        CommonMethod.makeNoticeShort(AddLaborEvaluateActivity.this, "评价成功", true);
                        setResult(1);
                        finish();
                    }

                    @Override
                    public void httpFail() {
                    }
                });
    }
}
