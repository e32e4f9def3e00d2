/*
 * Lists, searches, adds, renames and deletes categories for the group_id and class type that the
 * launching intent passes in. onCreate inflates the binding, reads the extras in initView, then
 * fetches the list. Every fetch ends in setAdapter, which builds the adapter once and later only
 * swaps its data, then switches the empty-state views. The search box, the add row and the
 * adapter's callbacks all lead to the same three requests, which read shared fields rather than
 * taking arguments. A successful add, edit or delete refetches the list and sends a local
 * broadcast.
 */
package com.torlanex.telephonebook.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortario.activity.BaseActivity;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityGroupManageBinding;
import com.torlanex.telephonebook.adapter.GroupManageAdapter;
import com.torlanex.telephonebook.bean.GroupTagBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.telephonebook.dialog.AddGroupDialog;
import com.torlanex.telephonebook.dialog.DelGroupDialog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

@Route(path = "/group/manage")
public class GroupManageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 0 is the normal mode, with the add row shown; 1 is delete/modify mode, with the add row
     * hidden. The value is pushed to the adapter on every toggle.
     */
    private int status = 0;
    private GroupManageAdapter adapter;
    /**
     * Holds the last list from the server. The dialogs receive it, and the delete callback indexes
     * into it by row position.
     */
    private List<SelectGroupBean> list;
    /**
     * Taken from the intent extras and sent with every request; stays null when there are no
     * extras.
     */
    private String group_id;
    private String class_type;
    /**
     * Null until the first search, and empty after cancel. setAdapter checks it to choose which
     * empty message to show.
     */
    private String keyword;
    /**
     * category_name and category_id are set by dialog callbacks just before addEditGroup or
     * delGroup reads them.
     */
    private String category_name;
    private String category_id;
    private ActivityGroupManageBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityGroupManageBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        initView();
        getGroupData();
    }

    private void initView() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                group_id = bundle.getString("group_id");
                class_type = bundle.getString("classType");
            }
        }
        viewBinding.tvDel.setOnClickListener(this);
        viewBinding.layoutAdd.setOnClickListener(this);
        viewBinding.txtEditCancel.setOnClickListener(this);
        viewBinding.filterEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // LengthFilter caps the search text at 20 characters, typed or pasted.
        InputFilter[] atMostFilter = {
                new InputFilter.LengthFilter(20)
        };
        viewBinding.filterEdit.setFilters(atMostFilter);
        viewBinding.filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a fetch. Returning false leaves the
                // event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = viewBinding.filterEdit.getText().toString();
                    viewBinding.filterEdit.requestFocus();
                    getGroupData();// is_show_all为0
                }
                return false;
            }
        });
        viewBinding.filterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // The cancel button appears when the box gains focus. Losing focus does not hide
                // it; only tapping it does.
                if(isFocus){
                    viewBinding.txtEditCancel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_del) {
            // Mode toggling is ignored until the first successful fetch has created the adapter.
            if (adapter == null) {
                return;
            }
            if (status == 0) {
                viewBinding.tvDel.setText("取消");
                status = 1;
                viewBinding.layoutAdd.setVisibility(View.GONE);
            } else {
                viewBinding.tvDel.setText("删除/修改");
                status = 0;
                viewBinding.layoutAdd.setVisibility(View.VISIBLE);
            }
            // The adapter gets the new mode, and notifyDataSetChanged redraws every row in that
            // mode.
            adapter.setStatus(status);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.layout_add) {
            // 新建
            AddGroupDialog addGroupDialog = new AddGroupDialog(this, 1, null, list, new AddGroupDialog.OnAddModifyListener() {
                @Override
                public void doAdd(String groupName) {
                    category_name = groupName;
                    addEditGroup(true);
                }

                @Override
                public void doModify(String categoryId, String newGroupName) {

                }
            });
            // Mode 1 with a null bean opens the dialog to create a group. Only doAdd does anything
            // here: it stores the name and calls addEditGroup(true).
            addGroupDialog.show();
        } else if (id == com.torlanex.workerimpl.R.id.txt_edit_cancel) {
            // Hides cancel, clears the text and focus, and sets keyword to an empty string (not
            // null) before refetching the unfiltered list.
            viewBinding.txtEditCancel.setVisibility(View.GONE);
            viewBinding.filterEdit.setText("");
            viewBinding.filterEdit.clearFocus();
            keyword = "";
            getGroupData();// is_show_all为0
        }
    }


    private void getGroupData() {
        // getExpandRequestParams supplies the base params. is_show_all is always 0, and keyword
        // may still be null if no search has run.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("is_show_all", "0");
        params.addBodyParameter("keyword", keyword);
        CommonHttpRequest.commonRequest(this, "https://napi.phonebook-service.example/jgb-pro-telephone/get-category-list",
                GroupTagBean.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        GroupTagBean bean = (GroupTagBean) t;
                        // A null response or one without a list leaves the screen as it was;
                        // failures are not handled either.
                        if (bean != null && bean.getList() != null) {
                            setAdapter(bean.getList());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }

    private void setAdapter(List<SelectGroupBean> list) {
        this.list = list;
        // The adapter and its listeners are created only on the first response. Later responses go
        // through updateList, so the listeners stay attached.
        if (adapter == null) {
            adapter = new GroupManageAdapter(GroupManageActivity.this, this.list);
            viewBinding.listview.setAdapter(adapter);
            adapter.setOnDelListener(new GroupManageAdapter.OnDelListener() {
                @Override
                public void doDel(int groupPosition) {
                    // Reads the row from this.list by position, so the position must index the
                    // list stored last.
                    DelGroupDialog delGroupDialog = new DelGroupDialog(GroupManageActivity.this,
                            GroupManageActivity.this.list.get(groupPosition), new DelGroupDialog.OnDelListener() {
                        @Override
                        public void doDel(String categoryId) {
                            // Confirming in the dialog stores the chosen ID and then deletes it.
                            category_id = categoryId;
                            delGroup();
                        }
                    });
                    delGroupDialog.show();
                }
            });
            adapter.setOnModifyListener(new GroupManageAdapter.OnModifyListener() {
                // Mode 2 opens the same dialog with the tapped bean. doModify stores the new name
                // and the ID and calls addEditGroup(false), so category_id is sent.
                @Override
                public void onModify(SelectGroupBean bean) {
                    // 修改
                    AddGroupDialog addGroupDialog = new AddGroupDialog(GroupManageActivity.this, 2, bean, GroupManageActivity.this.list, new AddGroupDialog.OnAddModifyListener() {
                        @Override
                        public void doAdd(String groupName) {
                            // 添加
                            category_name = groupName;
                            addEditGroup(true);
                        }

                        @Override
                        public void doModify(String categoryId, String newGroupName) {
                            //修改
                            category_name = newGroupName;
                            category_id = categoryId;
                            addEditGroup(false);
                        }
                    });
                    addGroupDialog.show();
                }
            });
        } else {
            adapter.updateList(list);
        }
        // Checks the adapter's list after the update. With no rows and no keyword, the delete
        // button, search bar and divider are hidden and the no-groups text is shown. With a
        // keyword, only the no-match text is set, so the search bar stays for another try.
        if (adapter.getList().size() == 0) {
            viewBinding.tvEmpty.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(keyword)){
                viewBinding.tvDel.setVisibility(View.GONE);
                viewBinding.layoutSearch.setVisibility(View.GONE);
                viewBinding.viewLine.setVisibility(View.GONE);
                viewBinding.tvEmpty.setText("你还没有任何分组~");
            }else{
                viewBinding.tvEmpty.setText("没有搜索到你搜索的分组名称， \n请换个词搜索吧！");
            }
        } else {
            // Any non-empty result shows the toolbar views again, which undoes an earlier empty
            // state.
            viewBinding.tvDel.setVisibility(View.VISIBLE);
            viewBinding.layoutSearch.setVisibility(View.VISIBLE);
            viewBinding.viewLine.setVisibility(View.VISIBLE);
            viewBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    //新建、修改 分组
    private void addEditGroup(final boolean type) {
        // When type is true, a category is created from category_name. When false, the category in
        // category_id is renamed, and category_id is the only extra parameter added.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("category_name", category_name);
        if (!type) {
            params.addBodyParameter("category_id", category_id);
        }
        CommonHttpRequest.commonRequest(this, "https://napi.phonebook-service.example/jgb-pro-telephone/edit-category",
                Object.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        // Refetches with the current keyword so the list shows the change, then
                        // sends the update_telephone_book_TAG broadcast through
                        // LocalBroadcastManager.
                        getGroupData();
                        LocalBroadcastManager.getInstance(GroupManageActivity.this).sendBroadcast(new Intent("update_telephone_book_TAG"));
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }

    /**
     * Deletes the category in category_id, which the delete dialog's callback sets just before the
     * call. On success it refetches and broadcasts the same way addEditGroup does.
     */
    private void delGroup() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("class_type", class_type);
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("category_id", category_id);
        CommonHttpRequest.commonRequest(this, "https://napi.phonebook-service.example/jgb-pro-telephone/del-category",
                Object.class, CommonHttpRequest.OBJECT,
                params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object t) {
                        getGroupData();
                        LocalBroadcastManager.getInstance(GroupManageActivity.this).sendBroadcast(new Intent("update_telephone_book_TAG"));
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                    }
                });
    }


}
