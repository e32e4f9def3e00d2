package com.dortario.work.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.listener.GetSelectPositionListener;
import com.dortario.work.bean.SortFilterBean;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort panel of the find-work/find-worker lists: 智能推荐 (code 0, the default) or 最新发布
 * (code 1). A tap marks the option and hands it to the listener.
 */
public class FindWorkSelectSortView extends ListView {
    private final List<SortFilterBean> list = new ArrayList<>();
    private int selectTxtColor;

    public FindWorkSelectSortView(Context context) {
        this(context, null);
    }

    public FindWorkSelectSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list.add(new SortFilterBean(context.getString(R.string.intelligent_recommendation), true, 0));
        list.add(new SortFilterBean("最新发布", false, 1));
    }

    public void setListener(GetSelectPositionListener listener, int selectTxtColor, int selectBg) {
        this.selectTxtColor = selectTxtColor;
        ArrayAdapter<SortFilterBean> adapter = new ArrayAdapter<SortFilterBean>(getContext(), android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                SortFilterBean bean = getItem(position);
                view.setText(bean.getName());
                view.setTextColor(bean.isSelect() && FindWorkSelectSortView.this.selectTxtColor != 0
                        ? ContextCompat.getColor(getContext(), FindWorkSelectSortView.this.selectTxtColor) : 0xff333333);
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.getSelectObject(list.get(position));
            }
        });
    }

    /** The code of the option picked. */
    public int getSelectCode() {
        for (SortFilterBean bean : list) {
            if (bean.isSelect()) {
                return bean.getCode();
            }
        }
        return 0;
    }

    /** Back to 智能推荐. */
    public void clearSelectStatus() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == 0);
        }
        if (getAdapter() != null) {
            ((ArrayAdapter<?>) getAdapter()).notifyDataSetChanged();
        }
    }

    /** The sort field of the find-worker request for a panel code: the code itself. */
    public static int getSelectSortCode(int selectCode) {
        return selectCode;
    }

    /** The work_user_type of the find-worker request: 0 (every role), as the panel offers no role. */
    public static int getSelectWorkUserCode(int selectCode) {
        return 0;
    }
}
