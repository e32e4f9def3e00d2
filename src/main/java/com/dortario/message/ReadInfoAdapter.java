/*
 * Fills a list of UserInfo rows. Each row shows the person's avatar, or, when there is no picture,
 * a coloured circle holding the last character of the real name, plus the name. Tapping the avatar
 * opens the user-profile route for that uid, passing the current group's class type and id. Rows
 * reuse views through a ViewHolder kept in each view's tag.
 */
package com.dortario.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.common.UserInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.util.Utils;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class ReadInfoAdapter extends BaseAdapter {

	/**
	 * May be null, in which case getCount reports 0. getItem and getView index into it directly.
	 */
	private List<UserInfo> list;
	private Context context;

	public ReadInfoAdapter(Context context, List<UserInfo> list){
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, so ids follow positions rather than users.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final UserInfo bean = list.get(position);
		// New rows inflate the layout and cache their child views in a holder. Recycled rows read
		// the holder back from the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_read_list,null);

			holder.first_name = (TextView) convertView.findViewById(R.id.first_name);
			holder.head_pic = (RoundeImageHashCodeTextLayout) convertView.findViewById(R.id.head_pic);

			// The name view is looked up with an id from another module's R class.
			holder.name = (TextView) convertView.findViewById(com.jz.common.R.id.name);
			holder.tel = (TextView) convertView.findViewById(R.id.telph);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		if (!TextUtils.isEmpty(bean.getHead_pic())){
			holder.first_name.setVisibility(View.GONE);
			holder.head_pic.setVisibility(View.VISIBLE);
			holder.head_pic.setView(bean.getHead_pic(),bean.getReal_name(),position);
		}else {
			holder.first_name.setVisibility(View.VISIBLE);
			holder.head_pic.setVisibility(View.GONE);

			// The circle colour cycles every five rows by position. For example, row 7 gives 7 % 5
			// = 2, which is the blue circle.
			switch(position%5){
				case 0:
					Utils.setBackGround(holder.first_name, context.getResources().getDrawable(R.drawable.yw_dark_circle));
					break;
				case 1:
					Utils.setBackGround(holder.first_name,context.getResources().getDrawable(R.drawable.og_circle));
					break;
				case 2:
					Utils.setBackGround(holder.first_name,context.getResources().getDrawable(R.drawable.blue_circle_shape));
					break;
				case 3:
					Utils.setBackGround(holder.first_name,context.getResources().getDrawable(R.drawable.purple_background));
					break;
				case 4:
					Utils.setBackGround(holder.first_name,context.getResources().getDrawable(R.drawable.red_light_rect));
					break;
			}
			String realName = bean.getReal_name();
			// Takes the last character of the name, so "Alice" gives "e". A null or empty name
			// gives an empty label.
			String mName = TextUtils.isEmpty(realName) ? "" : realName.substring(realName.length()-1);
			holder.first_name.setText(mName);
		}
		holder.name.setText(bean.getReal_name());
		holder.tel.setText(bean.getTelephone());
		// The telephone text is filled in but the view is always hidden.
		holder.tel.setVisibility(View.GONE);
		holder.head_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the profile with request code 1. The context is cast to Activity, so the
				// adapter must be built with an Activity context.
				ARouter.getInstance()
						.build("/mvvm/user/user_profile")
						.withString("key_uid", bean.getUid())
						.withString("key_class_type", GlobalVariable.getCurrentInfo().getClass_type())
						.withString("key_group_id", GlobalVariable.getCurrentInfo().getGroup_id())
						.navigation((Activity) context, 1);
			}
		});

		return convertView;
	}



	/**
	 * Caches the row's child views so that recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder{
		RoundeImageHashCodeTextLayout head_pic;
		TextView name;
		TextView tel;
		TextView first_name;
	}

}
