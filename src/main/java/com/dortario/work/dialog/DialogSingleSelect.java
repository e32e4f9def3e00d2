/*
 * Shows a single-choice list popup of SortFilterBean items and reports the tapped item to the
 * listener. The constructor keeps the list reference, the current selectId and the listener. It
 * then inflates the content, sizes the list and sets its adapter, and finally calls
 * setAlpha(true). The adapter marks the row whose code equals selectId. A row tap clears the
 * previously selected flag, marks the tapped bean, calls the listener and dismisses. The beans
 * belong to the caller's list, so the flags set here stay on them afterwards.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortario.dialog.PopupWindowExpand;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.util.Utils;
import com.dortario.work.bean.SortFilterBean;
import com.torlanex.jgj.corporate.R;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogSingleSelect extends PopupWindowExpand implements View.OnClickListener {

	private View popView;
	private GetSelectPositionListener listener;

	private List<SortFilterBean> list;
	private int selectId;
	private Context context;

	public DialogSingleSelect(Activity context, List<SortFilterBean> list, String title, int selectId, GetSelectPositionListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.list = list;
		this.selectId = selectId;
		setPopView();
		init(title);
		setAlpha(true);
	}

	private void setPopView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		popView = inflater.inflate(R.layout.dialog_select_roler, null);
		setContentView(popView);
		setPopParameter();
	}

	private void init(String title) {
		ListView listView = popView.findViewById(com.torlanex.workerimpl.R.id.listView);
		((TextView) popView.findViewById(R.id.txt_pro_title)).setText(title);

		// Height is one 50dp slot per item plus one extra slot, capped at 400dp. For example, 5
		// items give 300dp, and 7 or more items reach the 400dp cap. A null or empty list keeps
		// the layout's own height.
		if (list != null && list.size() > 0) {
			int height = list.size() * DisplayUtils.dp2px(activity, 50) + DisplayUtils.dp2px(activity, 50);
			int maxHeight = DisplayUtils.dp2px(activity, 400);

			ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) listView.getLayoutParams();
			params.height = Math.min(height, maxHeight);
			listView.setLayoutParams(params);
		}

		listView.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				// A null list yields an empty list view rather than an error.
				return list == null ? 0 : list.size();
			}

			@Override
			public SortFilterBean getItem(int i) {
				return list.get(i);
			}

			@Override
			public long getItemId(int i) {
				return i;
			}

			@Override
			public View getView(final int i, View convertView, ViewGroup parent) {
				// Inflates a fresh row on every call and ignores convertView.
				View view = LayoutInflater.from(context).inflate(R.layout.item_filter_work_type_second, null);
				TextView content = view.findViewById(com.jz.common.R.id.tv_content);
				final ImageView selImg = view.findViewById(com.jz.mqtt.R.id.image);
				final SortFilterBean info = list.get(i);
				Utils.setBackGround(view, context.getResources().getDrawable(com.torlanex.workerimpl.R.color.white));
				// The check mark follows the selectId fixed at construction, not the beans' select
				// flags. After a tap the highlight therefore stays where it was until the popup
				// closes.
				if (selectId == info.getCode()){
					selImg.setVisibility(View.VISIBLE);
					content.setTextColor(context.getResources().getColor(com.torlanex.useri.R.color.scaffold_primary));
				}else {
					selImg.setVisibility(View.GONE);
					content.setTextColor(context.getResources().getColor(com.torlanex.workerimpl.R.color.black));
				}
				// hide the divider under the last item
				view.findViewById(com.jz.common.R.id.line).setVisibility(i == getCount() - 1 ? View.GONE : View.VISIBLE);
				content.setText(info.getName());
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Without a listener a tap does nothing: the popup stays open and no flags
						// change.
						if (listener != null){
							clearLastSelect();
							info.setSelect(true);
							listener.getSelectObject(info);
							notifyDataSetChanged();
							dismiss();
						}
					}
				});
				return view;
			}
		});
	}

	/**
	 * Clears only the first bean flagged as selected; this relies on taps here setting at most one
	 * flag at a time.
	 */
	private void clearLastSelect(){
		if (list == null || list.isEmpty()){
			return;
		}
		for (SortFilterBean bean : list) {
			if (bean.isSelect()){
				bean.setSelect(false);
				break;
			}
		}
	}


	@Override
	public void onClick(View v) {
		// Any click routed to this handler only dismisses the popup.
		dismiss();
	}

}
