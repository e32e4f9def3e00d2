/*
 * Shows a dialog about real-name verification and adapts its content to the viewer's own
 * verification state. The constructor stores that state and the host activity, builds the layout,
 * and lets back press or an outside touch cancel the dialog. createLayout fills the shared tip
 * texts. Depending on the sign of myVerified, it then either shows a benefits list with two
 * buttons or cuts the dialog down to a single acknowledge button. onClick reads the same stored
 * myVerified, so only a viewer whose state is 0 is sent on to the real-name page.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torlanex.workerimpl.R;

public class DialogFindWorkVerified extends Dialog implements View.OnClickListener {
	private int myVerified;
	private Activity activity;
	public DialogFindWorkVerified(Activity activity, int myVerified){
		super(activity, R.style.Custom_Progress);
		this.myVerified = myVerified;
		this.activity = activity;
		// The field is set before this call because onClick reads it later; createLayout itself
		// uses only its argument.
		createLayout(myVerified);
		commendAttribute(true);
	}
	public void createLayout(int myVerified){
		setContentView(com.torlanex.jgj.corporate.R.layout.dialog_auth);
		TextView txtTips1 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips1);
		TextView txtTips2 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips2);
		TextView txtTips3 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips3);
		TextView txtTips4 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips4);
		TextView txtTips5 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips5);
		TextView txtTips6 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips6);
		TextView txtTips7 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips7);
		TextView txtTips8 = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.txt_tips8);
		TextView radiobtnLeft = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.radiobtn_left);
		TextView radiobtnRight = (TextView) this.findViewById(com.torlanex.jgj.corporate.R.id.radiobtn_right);
		radiobtnLeft.setOnClickListener(this);
		radiobtnRight.setOnClickListener(this);
		// The close view is looked up through a different R class than the other views. The
		// inflated layout must contain that id, or the listener call throws a
		// NullPointerException.
		findViewById(R.id.img_close).setOnClickListener(this);
		txtTips1.setText("该信息由用户实名发布");
		txtTips2.setText("平台已验证其身份证");
		txtTips5.setText("通过实名认证的好处");
		// Anchors the second tip to both parent edges with no left margin, which centres it
		// horizontally. The cast requires its parent to be a ConstraintLayout.
		ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) txtTips2.getLayoutParams();
		layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.leftMargin  = 0;
		txtTips2.setLayoutParams(layoutParams);
		// A value of 0 shows the benefits heading, three benefit lines and two buttons. Any
		// positive value hides everything except the first two tips and keeps only the right
		// button. A negative value matches neither branch, so the layout's own defaults stay.
		if (myVerified == 0){
			txtTips3.setVisibility(View.GONE);
			txtTips4.setVisibility(View.GONE);
			txtTips6.setText("可联系招工找活");
			txtTips7.setText("有利于找回账号");
			txtTips8.setText("提高账户安全性");
			radiobtnLeft.setText("我知道了");
			radiobtnRight.setText("我也去实名");
		}else if (myVerified > 0){
			txtTips3.setVisibility(View.GONE);
			txtTips4.setVisibility(View.GONE);
			txtTips5.setVisibility(View.GONE);
			txtTips6.setVisibility(View.GONE);
			txtTips7.setVisibility(View.GONE);
			txtTips8.setVisibility(View.GONE);
			findViewById(com.torlanex.jgj.corporate.R.id.line_left).setVisibility(View.GONE);
			findViewById(com.torlanex.jgj.corporate.R.id.line_right).setVisibility(View.GONE);
			radiobtnLeft.setVisibility(View.GONE);
			radiobtnRight.setText("我知道了");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_close || v.getId() == com.torlanex.jgj.corporate.R.id.radiobtn_left){
			dismiss();
		}else if (v.getId() == com.torlanex.jgj.corporate.R.id.radiobtn_right){
			if (myVerified == 0){
				// Navigates through the activity with request code 1, so the result is delivered
				// to that activity rather than to this dialog.
				ARouter.getInstance().build("/real/name/auth").navigation(activity, 1);
				dismiss();
			}else {
				dismiss();
			}
		}
	}

	/**
	 * Passing true allows both back-press and outside-touch dismissal; false blocks both.
	 */
	public void commendAttribute(boolean isTouchOutside) {
		setCanceledOnTouchOutside(isTouchOutside);
		setCancelable(isTouchOutside);
	}
}
