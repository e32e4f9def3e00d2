/*
 * Lists a project's work groups, filters them by typed text, and returns either the chosen group
 * or, in one mode, a person picked on a following screen. onCreate reads the extras and wires up
 * the list, then initData loads the groups through DataManager. list holds the full data and
 * showList the displayed, possibly filtered rows that item clicks index into. With id 2, a tap
 * opens the member picker and its RESULT_OK user is forwarded back; otherwise the tapped group
 * returns with result code 291. A result code 1 from a started screen reloads the groups.
 */
package com.dortario.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.adapter.DrawerGroupManagerAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.StockUser;
import com.dortario.mvp.base.BaseContextObserver;
import com.dortario.mvp.model.DataManager;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivitySelectGroupStockBinding;

import java.util.List;

//小组列表
public class SelectGroupActivity extends BaseActivity implements View.OnClickListener, DrawerGroupManagerAdapter.GroupUpdateOrDeleteLitener {

    private DrawerGroupManagerAdapter adapter;
    /**
     * Full set of groups as loaded from the server; filterData always matches against this list.
     */
    private List<LaborGroupInfo> list;
    /**
     * Rows the adapter currently shows; list positions from item clicks index into it.
     */
    private List<LaborGroupInfo> showList;
    private String pro_id;
    private int id;
    private GroupDiscussionInfo info;
    private LaborGroupInfo laborGroupInfo;
    /**
     * Id of the group preselected by the caller; stays 0 when no group extra is given.
     */
    private int selectGroupId;
    /**
     * Latest filter text typed, compared by queued filter tasks to drop stale ones.
     */
    private String matchString;
    /**
     * When true, rows carry a selection mark that starts on selectGroupId and moves to the tapped
     * row.
     */
    private boolean showArrow;

    private ActivitySelectGroupStockBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySelectGroupStockBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        laborGroupInfo = (LaborGroupInfo) getIntent().getSerializableExtra("0x123");
        if (laborGroupInfo != null) {
            selectGroupId = laborGroupInfo.getGroup_id();
        }
        viewBinding.txtEditor.setOnClickListener(this);
        viewBinding.txtReturn.setOnClickListener(this);
        viewBinding.redBtnLayout.setOnClickListener(this);
        viewBinding.layoutInput.clearEditText.setHint(R.string.input_group_name_tips);
        viewBinding.layoutInput.clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        initSeatchLintener();
        pro_id = getIntent().getStringExtra("pro_id");
        final String title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id", 0);
        showArrow = getIntent().getBooleanExtra("BOOLEAN", false);
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        if (TextUtils.isEmpty(title)) {
            viewBinding.txtTitle.setText("选择班组");
        } else {
            viewBinding.txtTitle.setText(title);
        }
        viewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
        viewBinding.emptyView.defaultDesc.setText("暂无班组~");
        // The adapter is built while list is still null; initData supplies the rows later.
        adapter = new DrawerGroupManagerAdapter(this, list,this);
        viewBinding.listview.setAdapter(adapter);
        viewBinding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Indexed through showList, so the position matches the filtered rows on screen.
                final LaborGroupInfo info = showList.get(i);

                if (showArrow) {
                    setSelectGroupItem(info.getGroup_id());
                }

                // Mode 2 opens the member picker with request code 1 instead of returning the
                // group; its answer arrives in onActivityResult.
                if (id == 2) {
                    ARouter.getInstance()
                            .build("/material/select_person_from")
                            .withString("title", info.getGroup_name() + "成员")
                            .withSerializable("group_info", SelectGroupActivity.this.info)
                            .withInt("id", id)
                            .withInt("group_id", info.getGroup_id())
                            .navigation(SelectGroupActivity.this, 1);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("BEAN", info);
                setResult(291, intent);
                finish();
            }
        });
        initData();
    }

    private void initData() {
        // A loading dialog is shown before the request; the observer then fills list and showList.
        showLoadDialog();
        DataManager.getDataManager().getGroupInfo(pro_id, null)
                .subscribeWith(new BaseContextObserver<List<LaborGroupInfo>, SelectGroupActivity>(this, "") {
                    @Override
                    public void onNext(List<LaborGroupInfo> result) {
                            list = result;
                            if (showArrow) {
                                for (LaborGroupInfo laborGroupInfo : list) {
                                    // Only the preselected group is marked; every other row is
                                    // unmarked.
                                    laborGroupInfo.setSelect(laborGroupInfo.getGroup_id() == selectGroupId);
                                }
                            }
                            // After each load, showList and the adapter are reset to the full
                            // list.
                            showList = list;
                            adapter.updateList(list);
                            viewBinding.emptyView.defaultLayout.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.red_btn_layout) {
                // The create-team screen uses request code 1; a result code 1 from it triggers a
                // reload in onActivityResult.
                ARouter.getInstance()
                        .build("/create/work/team")
                        .withString("pro_id", pro_id)
                        .navigation(this, 1);
        } else if (viewId == R.id.txt_return) {
                finish();
        }
    }

    private void initSeatchLintener() {
        viewBinding.layoutInput.clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterData(final String mMatchString) {
        // Each keystroke overwrites matchString before queuing its task.
        matchString = mMatchString;
        ThreadPoolUtils.fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // A task proceeds only if no newer text arrived after it was queued. For example,
                // when "ab" is typed quickly, the task for "a" sees "ab" and does nothing. The
                // matching itself then runs on the UI thread.
                if (mMatchString.equals(matchString)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<LaborGroupInfo> filterList = SearchMatchingUtil
                                    .match(LaborGroupInfo.class, list, mMatchString);
                            adapter.setFilterValue(mMatchString);
                            showList = filterList;
                            adapter.updateList(filterList);
                            viewBinding.emptyView.defaultLayout.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    public void setSelectGroupItem(int selectGroupId){
        // Before data loads there are no rows to mark.
        if (adapter == null || list == null || list.size() == 0) {
            return;
        }
        for (LaborGroupInfo laborGroupInfo : list) {
            // An id of 0 clears every mark.
            laborGroupInfo.setSelect(selectGroupId != 0 && laborGroupInfo.getGroup_id() == selectGroupId);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // A member picked on the next screen is passed straight back to this screen's caller, and
        // this screen closes; a RESULT_OK without a user is ignored.
        if (resultCode == RESULT_OK) {
            StockUser.User user = (StockUser.User) data.getSerializableExtra("BEAN");
            if (user == null) return;
            Intent intent = new Intent();
            intent.putExtra("BEAN", user);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Result code 1 reloads the groups from the server.
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * Group delete and update callbacks from the adapter do nothing here.
     */
    @Override
    public void deleteGroup(int id) {

    }

    @Override
    public void updateGroup(int id) {

    }
}
