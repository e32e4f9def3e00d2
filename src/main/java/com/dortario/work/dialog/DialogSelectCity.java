/*
 * Presents a city picker in a PopupWindowExpand popup; the hosted FindWorkSelectCityView does the
 * actual selecting. The constructor stores the listener and inflates the content before initView
 * configures the picker, so both exist when they are used. When isOpenSearch is true, a confirm
 * button sends the picker's selected list to the listener. Cancel and confirm both dismiss the
 * popup. setDefaultCodes can apply preset selections after construction.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortario.common.CityInfoMode;
import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.work.weight.FindWorkSelectCityView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class DialogSelectCity extends PopupWindowExpand implements View.OnClickListener {

	private View popView;
	private FindWorkSelectCityView viewCity;
	private GetSelectPositionListener listener;
	public DialogSelectCity(Activity context, boolean isOpenSearch, int multiparMaxSelectedCount,
	                        boolean buildLocation, boolean favoritesLocation,
	                        boolean commonlyUseLocation, String title, GetSelectPositionListener listener) {
		super(context);
		this.listener = listener;
		setPopView();
		initView(isOpenSearch, multiparMaxSelectedCount, buildLocation, favoritesLocation, commonlyUseLocation, title);
	}

	private void setPopView() {
		// activity is inherited from PopupWindowExpand. Inflating with a null root means the
		// layout's root parameters are not resolved against any parent.
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.dialog_select_city, null);
		setContentView(popView);
		setPopParameter();
	}

	private void initView(boolean isOpenSearch, int multiparMaxSelectedCount,
	                      boolean buildLocation, boolean favoritesLocation,
	                      boolean commonlyUseLocation, String title) {
		viewCity = popView.findViewById(R.id.view_select_city);
		View viewConfirm = popView.findViewById(com.torlanex.workerimpl.R.id.btn_confirm);
		// With the flag off, the confirm button is hidden and never wired, so this class never
		// calls the listener itself. The listener is still passed to the picker below.
		if (isOpenSearch) {
			viewConfirm.setVisibility(View.VISIBLE);
			viewConfirm.setOnClickListener(this);
		} else {
			viewConfirm.setVisibility(View.GONE);
		}
		((TextView) popView.findViewById(R.id.txt_pro_title)).setText(TextUtils.isEmpty(title) ? (isOpenSearch ? "选择城市(最多" + multiparMaxSelectedCount + "个)" : "选择城市") : title);
		popView.findViewById(com.jz.common.R.id.btn_cancel).setOnClickListener(this);
		// The flag fills both of the first two arguments, and the third is always true.
		viewCity.init(isOpenSearch, isOpenSearch, true, multiparMaxSelectedCount,
				buildLocation, favoritesLocation, commonlyUseLocation, listener);
	}

	public void styleAccountActivation() {
		viewCity.styleAccountActivation();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.torlanex.workerimpl.R.id.btn_confirm) {
			if (listener != null) {
				listener.getSelectObject(getSelectList());
			}
		}
		// Every click, confirm or cancel, dismisses; the listener receives the list only on
		// confirm.
		dismiss();
	}

	private List<CityInfoMode> getSelectList() {
		return viewCity.getMultipartSelectList();
	}

	/**
	 * 设置已选默认值
	 * @param selectCodes 城市codes
	 * @param multiparMaxSelectedCount 最多可选城市个数
	 */
	public void setDefaultCodes(String selectCodes, int multiparMaxSelectedCount) {
		// Works only after construction, because viewCity is assigned in initView; the second
		// argument is fixed at true.
		viewCity.setDefaultValue(selectCodes, true, multiparMaxSelectedCount);
	}

	/**
	 * 设置已选默认值
	 * @param selectCodes 城市codes
	 * @param multiparMaxSelectedCount 最多可选城市个数
	 */
	public void setDefaultCodes(String[] selectCodes, int multiparMaxSelectedCount) {
		viewCity.setDefaultValue(selectCodes, multiparMaxSelectedCount);
	}
}
