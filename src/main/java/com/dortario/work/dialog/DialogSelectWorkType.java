/*
 * Shows a work-type picker popup backed by FindWorkSelectWorkTypeView, with an optional confirm
 * button for multi-selection. The two constructors differ only in whether the selection limit is
 * supplied; the shorter one keeps the field default of 5. Each stores its state and inflates the
 * content. initView then sets the title, passes the limit to the picker and initializes it with
 * type1 and the listener. Confirm passes the picker's current list to the listener, and every
 * click dismisses.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.work.weight.FindWorkSelectWorkTypeView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class DialogSelectWorkType extends PopupWindowExpand implements View.OnClickListener {
	private View popView;
	private FindWorkSelectWorkTypeView viewSelectWorkType;
	/**
	 * Must hold its final value before initView runs, because both the title and the picker's
	 * limit read it there.
	 */
	private int multiparMaxSelectedCount = 5;
	private GetSelectPositionListener listener;
	public DialogSelectWorkType(Activity context, boolean isOpenSearch, int type1, int multiparMaxSelectedCount, GetSelectPositionListener listener) {
		super(context);
		this.listener = listener;
		// Assigned before setPopView and initView, so the supplied limit replaces the default 5 in
		// the title and in the picker.
		this.multiparMaxSelectedCount = multiparMaxSelectedCount;
		setPopView();
		initView(isOpenSearch, type1);
	}

	/**
	 * 查询工种
	 * @param context
	 * @param isOpenSearch
	 * @param type1 查询类型
	 * @param listener
	 */
	public DialogSelectWorkType(Activity context, boolean isOpenSearch, int type1, GetSelectPositionListener listener) {
		super(context);
		this.listener = listener;
		setPopView();
		initView(isOpenSearch, type1);
	}

	private void setPopView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.dialog_select_work_type, null);
		setContentView(popView);
		setPopParameter();
	}

	private void initView(boolean isOpenSearch, int type1) {
		View viewConfirm = popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm);
		if (isOpenSearch) {
			viewConfirm.setVisibility(View.VISIBLE);
			viewConfirm.setOnClickListener(this);
		} else {
			viewConfirm.setVisibility(View.GONE);
		}
		((TextView) popView.findViewById(R.id.txt_pro_title)).setText(isOpenSearch ? ("选择工种" + "(最多" + multiparMaxSelectedCount + "个)") : "选择工种");
		popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);

		viewSelectWorkType = popView.findViewById(R.id.view_select_work_type);
		// The limit is set before init, so init already runs with it in place.
		viewSelectWorkType.setMultipartMaxSelectedCount(multiparMaxSelectedCount);
		viewSelectWorkType.init(isOpenSearch, isOpenSearch, type1, false, listener);
	}

	/**
	 * 获取多选列表
	 * @return
	 */
	private List<WorkTypeListBean> getSelectList() {
		return viewSelectWorkType.getSelectList();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.torlanex.workerimpl.R.id.btn_confirm) {
			if (listener != null) {
				listener.getSelectObject(getSelectList());
			}
		}
		dismiss();
	}

	/**
	 * 设置默认值
	 * @param path	工种path
	 * @param maxCheckCount
	 */
	public void setDefaultCodes(String path, int maxCheckCount) {
		// Both trailing flags are fixed at true. maxCheckCount is passed on separately from the
		// limit set at construction, and this class does not reconcile the two.
		viewSelectWorkType.setDefaultValue(path, maxCheckCount, true, true);
	}

	/**
	 * @param defaultPathCodes  工种path
	 * @param defaultPathNames  工种名称
	 * @param maxCheckCount 多选可选个数
	 */
	public void setDefaultCodes(String[] defaultPathCodes, String[] defaultPathNames, int maxCheckCount) {
		viewSelectWorkType.setDefaultValue(defaultPathCodes, defaultPathNames, maxCheckCount);
	}
}
