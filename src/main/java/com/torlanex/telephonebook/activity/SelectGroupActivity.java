/*
 * Lets the user tick up to three contact groups from a list fetched from the server, then returns
 * the ticked ones to the calling screen. The caller's extras give the class type, the group id and
 * the categories already chosen. When the list arrives from get-category-list, entries whose id
 * matches a passed-in category are pre-ticked. The tick total is kept in count, which both the
 * row-click limit and the confirm check read. Adding a group through the dialog posts to
 * edit-category, then reloads the list and inserts its first entry into the existing adapter;
 * confirming returns the ticked entries with result code 304.
 */
package com.torlanex.telephonebook.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.activity.BaseActivity;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivitySelectGroupBinding;
import com.torlanex.telephonebook.adapter.SelectGroupAdapter;
import com.torlanex.telephonebook.bean.GroupTagBean;
import com.torlanex.telephonebook.bean.PersonnelDetailBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.telephonebook.dialog.AddGroupDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择分组（最多3个）
 */
@Route(path = "/select/group")
public class SelectGroupActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the classType extra and sent as class_type with both the list request and the add
     * request.
     */
    private String class_type;
    /**
     * Read from the group_id extra and sent with both requests.
     */
    private String group_id;
    /**
     * Latest list returned by the server; after a reload it is the new response, not the list the
     * adapter holds, and it is what the add dialog receives.
     */
    private List<SelectGroupBean> list;
    /**
     * Name typed into the add dialog, posted as category_name by addEditGroup.
     */
    private String category_name;
    private SelectGroupAdapter adapter;
    /**
     * Categories passed in under the STRING extra; used only in the first pre-ticking pass of
     * setAdapter.
     */
    private List<PersonnelDetailBean.CatListBean> catListBeanList;
    private boolean isSelectGroup;
    /**
     * Reused on each confirm: cleared, then refilled with the ticked entries before being
     * returned.
     */
    private List<SelectGroupBean> selectList = new ArrayList<>();
    /**
     * Number of ticked groups, kept at most 3 by the row click handler; starts as the number of
     * passed-in categories, so confirm works before the list loads, then is recounted once the
     * list arrives.
     */
    private int count = 0;
    private ActivitySelectGroupBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivitySelectGroupBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        initView();
        // initView must run first, because the request sends class_type and group_id read from the
        // extras.
        getGroupData();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            class_type = bundle.getString("classType");
            group_id = bundle.getString("group_id");
            // A null or empty list leaves count at 0.
            catListBeanList = (List<PersonnelDetailBean.CatListBean>) bundle.getSerializable("STRING");
            if (catListBeanList != null && catListBeanList.size() > 0) {
                count = catListBeanList.size();

            }
        }
        viewBinding.tvConfirm.setOnClickListener(this);
        viewBinding.layoutAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_add) {
            AddGroupDialog addGroupDialog = new AddGroupDialog(this, 1, null, list, new AddGroupDialog.OnAddModifyListener() {
                @Override
                public void doAdd(String group_name) {
                    category_name = group_name;
                    // The name is posted by addEditGroup, and a successful post reloads the list
                    // through getGroupData.
                    addEditGroup();
                }

                @Override
                public void doModify(String id, String group_name) {

                }
            });
            addGroupDialog.show();
        } else if (id == com.jz.common.R.id.tv_confirm) {
            // count includes the pre-ticked groups found in the list, so confirming is allowed
            // whenever the caller passed in one that still exists.
            if (count == 0) {
                CommonMethod.makeNoticeShort(this, "请选择分组", false);
                return;
            }
            isSelectGroup = true;
            if (selectList != null && selectList.size() > 0){
                selectList.clear();
            }
            // Walks the adapter's list rather than the list field, since groups added after the
            // first load are inserted only into the adapter's list.
            for (SelectGroupBean bean : adapter.getList()) {
                if (bean.isSelect()) {
                    selectList.add(bean);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("select_group_data", (Serializable) selectList);
            // The caller receives 304 together with the select_group_data extra.
            setResult(304, intent);
            finish();
        }
    }

    private void getGroupData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("is_show_all", "0");
        CommonHttpRequest.commonRequest(this, "https://api.example/pro-telephone/get-category-list", GroupTagBean.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object model) {
                        GroupTagBean tagBean = (GroupTagBean) model;
                        if (tagBean != null) {
                            if (tagBean.getList() != null) {
                                // A null response or null list leaves the screen unchanged.
                                setAdapter(tagBean.getList());
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    /** The number of ticked groups in the list. */
    private static int countSelected(List<SelectGroupBean> groups) {
        int selected = 0;
        for (SelectGroupBean bean : groups) {
            if (bean.isSelect()) {
                selected++;
            }
        }
        return selected;
    }

    private void setAdapter(List<SelectGroupBean> list) {
        this.list = list;
        // A null adapter marks the first load; later calls come from reloads after an add.
        if (adapter == null) {
            if (catListBeanList != null && catListBeanList.size() > 0) {
                if (this.list != null && this.list.size() > 0) {
                    for (int i = 0; i < this.list.size(); i++) {
                        for (int j = 0; j < catListBeanList.size(); j++) {
                            // Each server entry whose id equals any passed-in cat_id is ticked, so
                            // an entry matching several is simply ticked again.
                            if (catListBeanList.get(j).getCat_id() == this.list.get(i).getId()) {
                                this.list.get(i).setSelect(true);
                            }
                        }
                    }

                }
            }
            // Recounted from the list, so passed-in categories missing from the server list are
            // dropped; for example, three passed in with two found gives count 2.
            count = countSelected(this.list);
            adapter = new SelectGroupAdapter(this, this.list);
            viewBinding.listView.setAdapter(adapter);
            viewBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Unticking is always allowed, while ticking is allowed only when fewer than
                    // three are ticked; with count 3, tapping an unticked row shows the limit
                    // notice and changes nothing.
                    SelectGroupBean item = adapter.getList().get(position);
                    if (item.isSelect() || count != 3) {
                        item.setSelect(!item.isSelect());
                        //计算重新选择个数
                        count = countSelected(adapter.getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        CommonMethod.makeNoticeShort(SelectGroupActivity.this, "分组最多选择3个", false);
                        return;
                    }
                }
            });

        } else {
            //新增的分组排在首位，未满3个时默认选中
            if (count == 3) {
                // At the limit the new group is shown first but left unticked.
                if (list != null && list.size() > 0) {
                    adapter.getList().add(0, list.get(0));
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (list != null && list.size() > 0) {
                    adapter.getList().add(0, list.get(0));
                    // For example, with count 2 the new group is ticked and count becomes 3, so
                    // further ticks are refused.
                    adapter.getList().get(0).setSelect(true);
                    count++;
                    adapter.notifyDataSetChanged();
                }
            }


        }

        // With no groups, the empty text is shown and the confirm button is hidden.
        if (adapter.getList().size() == 0) {
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
            viewBinding.tvConfirm.setVisibility(View.GONE);
        }else {
            viewBinding.tvEmpty.setVisibility(View.GONE);
            viewBinding.tvConfirm.setVisibility(View.VISIBLE);
        }

    }

    private void addEditGroup() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("category_name", category_name);
        // The response body is not read, so Object is used as its type.
        CommonHttpRequest.commonRequest(this, "https://api.example/pro-telephone/edit-category", Object.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    // Reloading sends the new group through the adapter-exists branch of
                    // setAdapter; the broadcast goes through LocalBroadcastManager, so only
                    // receivers registered in this process for update_telephone_book_TAG get it.
                    @Override
                    public void onSuccess(Object model) {
                        //刷新列表
                        getGroupData();
                        //通知通讯录刷新
                        LocalBroadcastManager.getInstance(SelectGroupActivity.this).sendBroadcast(new Intent("update_telephone_book_TAG"));

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

}
