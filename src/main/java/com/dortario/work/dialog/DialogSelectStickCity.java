/*
 * Hosts a StickSelectCityView in a PopupWindowExpand popup for choosing cities between a start and
 * an end area level. Construction stores the listener and inflates the content. It then configures
 * the picker with the checkbox mode, selection limit, location and commonly-used options, and the
 * level range. With isCheckBox on, the confirm button delivers the picker's list to the listener.
 * Every handled click dismisses the popup.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.dortario.common.CityInfoMode;
import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.work.weight.StickSelectCityView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class DialogSelectStickCity extends PopupWindowExpand implements View.OnClickListener {

	private View popView;
	private StickSelectCityView viewCity;
	private GetSelectPositionListener listener;
	public DialogSelectStickCity(Activity context, boolean isCheckBox, int multiparMaxSelectedCount,
	                             boolean hasOpenLocationPermission, boolean showCommonlyUse, int startAreaLevel, int endAreaLevel, GetSelectPositionListener listener) {
		super(context);
		this.listener = listener;
		setPopView();
		initView(isCheckBox, multiparMaxSelectedCount, hasOpenLocationPermission, showCommonlyUse, startAreaLevel, endAreaLevel);
	}

	private void setPopView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.dialog_select_stick_city, null);
		setContentView(popView);
		setPopParameter();
	}

	private void initView(boolean isCheckBox, int multiparMaxSelectedCount,
	                      boolean hasOpenLocationPermission, boolean showCommonlyUse, int startAreaLevel, int endAreaLevel) {
		viewCity = popView.findViewById(R.id.view_select_city);
		View viewConfirm = popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm);
		// In single mode the confirm button is hidden and unwired, which leaves cancel as the only
		// click this class handles.
		if (isCheckBox) {
			viewConfirm.setVisibility(View.VISIBLE);
			viewConfirm.setOnClickListener(this);
		} else {
			viewConfirm.setVisibility(View.GONE);
		}
		popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);
		// The start and end levels go straight to the picker; this class checks neither their
		// order nor their range.
		viewCity.init(isCheckBox, isCheckBox, true, multiparMaxSelectedCount,
				hasOpenLocationPermission, showCommonlyUse, startAreaLevel, endAreaLevel, listener);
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

	private List<CityInfoMode> getSelectList() {
		// Reads the picker's list at the moment confirm is tapped, so it includes every change
		// made up to then.
		return viewCity.getSelectList();
	}

	/**
	 * 设置已选默认值
	 * @param selectCodes 城市codes
	 */
	public void setDefaultCodes(String selectCodes) {
		// The second argument is fixed at true. The string and array overloads call different
		// picker methods.
		viewCity.setDefaultValue(selectCodes, true);
	}

	/**
	 * 设置已选默认值
	 * @param strings 城市codes
	 */
	public void setDefaultCodes(String[] strings) {
		viewCity.setDefaultValue(strings);
	}

}
