/*
 * Fills a DrawerLayout's end-side drawer with the user's own projects and lets one of them be
 * moved into the current company. inflateView builds the views with an empty OwnProjectAdapter,
 * and setAdapter supplies its rows later. Tapping a project's row area opens a confirmation
 * dialog; confirming posts a move request, and on success the drawer closes and two events are
 * posted. The edit label opens a create-project dialog for the current group instead.
 */
package com.dortario.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.DialogCreateProject;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.personmanage.ProjectManageActivity;
import com.dortario.mvvm.personmanage.adapter.OwnProjectAdapter;
import com.dortario.mvvm.personmanage.bean.SelfGroupBean;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.jz.common.bean.BaseEventBusBean;
import com.jz.workspace.bean.BaseNetBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DrawerLayoutProjectManager extends RelativeLayout implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView txtEditor;
    private DrawerLayout drawerLayout;
    private ProjectManageActivity activity;
    private OnSelectListener onSelectListener;
    private RecyclerView draw_recycle;
    private OwnProjectAdapter adapter;

    public DrawerLayoutProjectManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutProjectManager(Context context) {
        super(context);
    }

    /**
     * Must run before setAdapter, which uses the adapter created here; the activity stored here is
     * later used by the create dialog and by the move request.
     */
    public void inflateView(final DrawerLayout drawerLayout, final ProjectManageActivity activity) {
        View.inflate(getContext(), R.layout.add_pro_drawer_layout, this);
        txtEditor = findViewById(R.id.txt_editor);
        draw_recycle = findViewById(R.id.draw_recycle);
        this.drawerLayout = drawerLayout;
        txtEditor.setOnClickListener(this);
        this.activity = activity;
        findViewById(R.id.txt_return).setOnClickListener(this);
        // Starts with no data; the rows arrive through setAdapter.
        adapter = new OwnProjectAdapter(null);
        adapter.setOnItemChildClickListener(this);
        draw_recycle.setAdapter(adapter);
    }

    public void setAdapter(ArrayList<SelfGroupBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_editor:
                // Uses the current group's name and id from GlobalVariable, and closes the drawer
                // right after showing the dialog.
                new DialogCreateProject(activity, GlobalVariable.getCurrentInfo().getGroup_name(), GlobalVariable.getGroupId(), "", "").show();
                closeDrawerLayout();
                break;
            case R.id.txt_return:
                closeDrawerLayout();
                break;
            default:
                break;
        }
    }

    private void moveGroupToCompany(Activity activity, final String group_id) {
        // The request body names the project by class_type "team" and its group_id, and names the
        // target company by the current group id from GlobalVariable.
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("class_type", "team");
        params.addBodyParameter("group_id", group_id);
        params.addBodyParameter("company_id", GlobalVariable.getGroupId());
        CommonHttpRequest.commonRequest(activity, "https://napi.example/jgb-company/move-group", BaseNetBean.class,
                false, params, true, new CommonHttpRequest.CommonRequestCallBack<BaseNetBean>() {
                    @Override
                    public void onSuccess(BaseNetBean values) {
                        closeDrawerLayout();
                        LiveEventBus.get("event_project_result").post("");
                        EventBus.getDefault().post(new BaseEventBusBean("refresh_company_authority_manage"));
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {

                    }
                });
    }

    private void setShowDialog(String groupName, String group_id) {
        // Only the right button acts, by starting the move; the left button's callback is empty.
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(getContext(), "温馨提示", null, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickLeftBtnCallBack() {

            }

            @Override
            public void clickRightBtnCallBack() {
                moveGroupToCompany(activity, group_id);
            }
        });


        // Both group names are passed to the helper together with the message, here with black as
        // the colour and false as the last flag.
        ArrayList<String> strings = new ArrayList<>();
        strings.add(GlobalVariable.getCurrentInfo().getGroup_name());
        strings.add(groupName);
        dialog.setCloseIcon(true);
        dialog.setContent(Utils.setSelectedFontChangeColor("确定把 " + groupName + " 移动到 " + GlobalVariable.getCurrentInfo().getGroup_name() + " 吗？移动后不可变更哦~", strings, Color.parseColor("#000000"), false));
        dialog.show();
    }

    private void closeDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this view's own adapter field, because the parameter named adapter
        // hides it; the group_id is turned into a String for the move request.
        if (view.getId() == R.id.project_linear) {
            setShowDialog(this.adapter.getData().get(position).getGroup_name(), String.valueOf(this.adapter.getData().get(position).getGroup_id()));
        }
    }


    public interface OnSelectListener {
        void select(GroupDiscussionInfo bean);
    }
}
