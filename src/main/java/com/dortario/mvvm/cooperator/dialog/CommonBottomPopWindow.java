/*
 * Bottom pop-up that lists type entries and reports the one the user taps. Each constructor stores
 * the activity, listener, optional title and left-close flag, then inflates the view, and only
 * after that builds the list, so the binding exists before the adapter is attached. Tapping a row
 * clears the selected flag on every entry of the passed list, marks the tapped one, redraws, calls
 * the listener and closes the window; either close label just dismisses. Callers build the window
 * and then show it with showBottomPopWindow.
 */
package com.dortario.mvvm.cooperator.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortario.dialog.PopupWindowExpand;
import com.dortario.mvvm.cooperator.adapter.AdapterChooseCooperatorType;
import com.dortario.mvvm.cooperator.bean.CommonTypeDataBean;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ChooseCooperatorTypePopwindowBinding;

import java.util.List;

public class CommonBottomPopWindow extends PopupWindowExpand implements View.OnClickListener{
    private ChooseCooperatorTypePopwindowBinding binding;
    private Activity mActivity;
    private  AdapterChooseCooperatorType adapter;
    private OnCallBackListener listener;
    private String title;
    private boolean showLeft;

    /**
     * Anchors the window to the activity's decor view at the bottom, centred, with no offset; a
     * null window is ignored.
     */
    public static void showBottomPopWindow(Activity activity, CommonBottomPopWindow popWindow) {
        if (popWindow != null) {
            popWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
    public  CommonBottomPopWindow(Activity mActivity,List<CommonTypeDataBean> list,OnCallBackListener listener) {
        super(mActivity);
        this.mActivity = mActivity;
        this.listener  = listener;
        setPopView();
        initView(list);
    }
    public  CommonBottomPopWindow(Activity mActivity,List<CommonTypeDataBean> list,String title,OnCallBackListener listener) {
        super(mActivity);
        this.mActivity = mActivity;
        this.listener  = listener;
        // The title must be assigned before setPopView, which reads it; with the shorter
        // constructor it stays null and the layout's own title text is kept.
        this.title = title;
        setPopView();
        initView(list);
    }
    public  CommonBottomPopWindow(Activity mActivity, List<CommonTypeDataBean> list, String title, boolean showLeft, OnCallBackListener listener) {
        super(mActivity);
        this.mActivity = mActivity;
        this.listener  = listener;
        this.title = title;
        this.showLeft = showLeft;
        setPopView();
        initView(list);
    }

    private void setPopView() {
        binding = ChooseCooperatorTypePopwindowBinding.inflate(LayoutInflater.from(mActivity), null, false);
        popView = binding.getRoot();
        setContentView(popView);
        setPopParameter();
        setAlpha(true);
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // With showLeft the close label moves to the left; otherwise the layout's default
        // visibility of both labels is left untouched.
        if (showLeft) {
            binding.tvCloseRight.setVisibility(View.GONE);
            binding.tvCloseLeft.setVisibility(View.VISIBLE);
        }
    }
    private void initView(List<CommonTypeDataBean> list) {
         adapter = new AdapterChooseCooperatorType();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            CommonTypeDataBean item = adapter.getItem(position);
            // A null item ends the click with no change to selection, and the window stays open.
            if (item == null) return;
            for (CommonTypeDataBean typeDataBean : list) {
                typeDataBean.setSelected(false);
            }
            item.setSelected(true);
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onCallBack(item);
            }
            dismiss();
        });
        binding.tvCloseRight.setOnClickListener(this);
        binding.tvCloseLeft.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.tv_close_left:
            case  R.id.tv_close_right:
                dismiss();
                break;
        }
    }

    /**
     * Receives the single chosen entry, already flagged selected, just before the window is
     * dismissed.
     */
    public interface OnCallBackListener {
        void onCallBack(CommonTypeDataBean checkBean);
    }
}
