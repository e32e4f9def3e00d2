/*
 * Shows a two-button confirmation dialog with a title, body text and close icon, and forwards
 * button taps to a LeftRightBtnListener. The constructor stores the listener, lets createLayout
 * wire the clicks, and then makes the dialog cancelable. Setters can change the title, close icon
 * and button labels after construction. Every tap closes the dialog before any callback runs.
 */
package com.dortario.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.torlanex.jgj.corporate.R;

public class DialogMemberShipByTel extends Dialog implements View.OnClickListener {

	private DialogLeftRightBtnConfirm.LeftRightBtnListener listener;
	/**
	 * An empty or null title falls back to a default prompt label. Empty content sets null text,
	 * which leaves the body blank.
	 */
	public void createLayout(String title,String content){
		setContentView(R.layout.dialog_membership_buy_tel);
		((TextView)findViewById(R.id.titleText)).setText(TextUtils.isEmpty(title) ? "提示" : title);
		((TextView)findViewById(R.id.contentText)).setText(TextUtils.isEmpty(content) ? null : content);
		findViewById(R.id.radiobtn_left).setOnClickListener(this);
		findViewById(R.id.radiobtn_right).setOnClickListener(this);
		findViewById(com.torlanex.workerimpl.R.id.close_icon).setOnClickListener(this);
	}


	@Override
	public void setTitle(CharSequence title){
		TextView textView = (TextView) findViewById(R.id.titleText);
		// A null or empty title is ignored, so the text already shown stays. A non-empty title
		// also forces the view visible.
		if (title == null || TextUtils.isEmpty(title)) {
			return;
		}
		textView.setVisibility(View.VISIBLE);
		textView.setText(title);
	}
	/**
	 * Only ever shows the icon; passing false leaves its current visibility unchanged.
	 */
	public void setCloseIcon(boolean isShow){
		if (isShow){
			findViewById(com.torlanex.workerimpl.R.id.close_icon).setVisibility(View.VISIBLE);
		}
	}

	public void setLeftBtnText(String content){
		((TextView) findViewById(R.id.radiobtn_left)).setText(content);
	}

	public void setLeftBtnTextColor(int color){
		((TextView) findViewById(R.id.radiobtn_left)).setTextColor(color);
	}


	public void setRightBtnText(String content){
		((TextView) findViewById(R.id.radiobtn_right)).setText(content);
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, so callbacks run while the dialog is already closing. The close icon
		// matches neither branch and so only dismisses.
		dismiss();
		int id = v.getId();
		if (id == R.id.radiobtn_left) {
			if (listener != null) {
				listener.clickLeftBtnCallBack();
			}
		} else if (id == R.id.radiobtn_right) {
			if (listener != null) {
				listener.clickRightBtnCallBack();
			}
		}
	}
	/**
	 * 两个按钮
	 * title
	 * content
	 * */
	public DialogMemberShipByTel(Context context, String title, String content, DialogLeftRightBtnConfirm.LeftRightBtnListener listener) {
		super(context, com.torlanex.workerimpl.R.style.Custom_Progress);
		this.listener = listener;
		createLayout(title,content);
		commendAttribute(true);
	}

	public void commendAttribute(boolean isTouchOutside) {
		setCanceledOnTouchOutside(isTouchOutside);
		setCancelable(isTouchOutside);
	}

}
