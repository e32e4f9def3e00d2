/*
 * Lets the user edit the workbench's function groups and saves them only when something changed.
 * The caller starts it for a result. onCreate builds two lists: a group list driven by
 * HomeProFunctionAdapter, and a 5-column grid of the frequently used functions. The grid appears
 * only after loadFunctionGroups returns a group with id -1. Both views share one adapter, so a
 * change in either refreshes the group list. save() reads the static isChange flag to decide
 * whether to call saveFunctionGroups with the adapter's current data or just close.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.adapter.HomeProCommonlyFunctionAdapter;
import com.dortario.adapter.HomeProFunctionAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionModelList;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.fragment.home.ConstanceFunction;
import com.dortario.util.CommonMethod;
import com.dortario.widget.DragFullScrollView;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑工作台功能：常用功能（id 为 -1 的分组）可点击移出，各分组的功能可开启/关闭、分组可上下移动，
 * 保存后返回 RESULT_OK。创建者或管理员才可开启/关闭功能。
 */
public class EditorHomeProActivity extends BaseActivity {
    /**
     * 本次编辑是否有未保存的改动
     */
    public static boolean isChange;

    private GroupDiscussionInfo info;
    /**
     * Holds the editable groups; save() sends adapter.getDatas() as a whole, not only the changed
     * entries.
     */
    private HomeProFunctionAdapter adapter;
    private RecyclerView commonlyView;

    public static void actionStart(Activity activity, GroupDiscussionInfo info, FunctionSpecialModel specialModel, int requestCode) {
        Intent intent = new Intent(activity, EditorHomeProActivity.class);
        intent.putExtra("group_info", info);
        intent.putExtra("BEAN", specialModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is static, so it outlives earlier instances of this screen; resetting it here
        // keeps an earlier unsaved edit from forcing a save.
        isChange = false;
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // With no extra, a default object stands in, so the getters below do not run on null.
        if (info == null) {
            info = new GroupDiscussionInfo();
        }
        // For example, can_at_all 1 allows toggling for anyone. Otherwise it is allowed only when
        // the current uid equals creater_uid.
        boolean canEditor = info.getCan_at_all() == 1 || UclientApplication.getUid().equals(info.getCreater_uid());

        setContentView(R.layout.activity_editor_home_pro);
        ((TextView) findViewById(R.id.title)).setText("编辑功能");
        TextView save = findViewById(R.id.right_title);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        commonlyView = findViewById(R.id.commonly_view);
        commonlyView.setLayoutManager(new GridLayoutManager(this, 5));
        RecyclerView recyclerView = findViewById(R.id.rv_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and is filled by updateList once the groups
        // arrive.
        adapter = new HomeProFunctionAdapter(this, (FunctionSpecialModel) getIntent().getSerializableExtra("BEAN"), new ArrayList<>(), true, canEditor, info);
        // Of these callbacks only dragFinish acts here; the others are left empty.
        adapter.setListener(new LongTouchDragListener() {
            @Override
            public void upDownMove(boolean isUp) {
            }

            @Override
            public void dragFinish(DragFullScrollView view, FunctionModelGroup group, FunctionModelList function, int position) {
                // 拖动结束的宫格已移除监听，重新绑定后其点击（开启/关闭）才恢复；功能留在原位
                adapter.notifyDataSetChanged();
            }

            @Override
            public void dragScrolling(DragFullScrollView view, int deltaX, int deltaY) {
            }

            @Override
            public void scrollBeforeInit(int deltaX, int deltaY, DragFullScrollView view, FunctionModelList function) {
            }

            @Override
            public void onClick(int position) {
            }
        });
        recyclerView.setAdapter(adapter);

        // onFailure does nothing, so a failed load leaves both lists empty.
        ConstanceFunction.loadFunctionGroups(this, info, new CommonRequestCallBack<List<FunctionModelGroup>>() {
            @Override
            public void onSuccess(List<FunctionModelGroup> groups) {
                adapter.updateList(groups);
                // Each group with id -1 and a non-null use_function replaces the grid's adapter,
                // so if there are several, the last one is shown.
                for (FunctionModelGroup group : groups) {
                    if (group.getId() == -1 && group.getUse_function() != null) {
                        // 移出常用即移出该分组的开启功能，分组列表随之刷新
                        commonlyView.setAdapter(new HomeProCommonlyFunctionAdapter(EditorHomeProActivity.this, group.getUse_function(),
                                (menu, function) -> adapter.notifyDataSetChanged()));
                    }
                }
            }

            @Override
            public void onFailure(String s) {
            }
        });
    }

    private void save() {
        // Whatever edits the list must set isChange to true, or this branch closes the screen
        // without sending anything.
        if (!isChange) {
            finish();
            return;
        }
        ConstanceFunction.saveFunctionGroups(this, info, adapter.getDatas(), new CommonRequestCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Cleared only after the server accepted the data.
                isChange = false;
                CommonMethod.makeNoticeLong(EditorHomeProActivity.this, "保存成功", true);
                setResult(RESULT_OK);
                finish();
            }

            // On failure the screen stays open and isChange stays true, so tapping save again
            // resends the same data.
            @Override
            public void onFailure(String s) {
            }
        });
    }

    /**
     * 功能宫格的拖动、点击及分组上下移动
     */
    public interface LongTouchDragListener {
        /**
         * @param isUp true 上移，false 下移
         */
        void upDownMove(boolean isUp);

        void dragFinish(DragFullScrollView view, FunctionModelGroup group, FunctionModelList function, int position);

        void dragScrolling(DragFullScrollView view, int deltaX, int deltaY);

        void scrollBeforeInit(int deltaX, int deltaY, DragFullScrollView view, FunctionModelList function);

        void onClick(int position);
    }
}
