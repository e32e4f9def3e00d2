/*
 * Feeds a list view with tag rows, each showing one text label taken from the matching entry of a
 * raw, untyped list. getView reuses a recycled row when it gets one and pulls its ViewHolder from
 * the view tag. bindData then picks the label by checking the entry's runtime type. updateList
 * swaps the list and asks the view to redraw, while setList only swaps it, so setList callers must
 * notify the adapter themselves.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.work.bean.ContactRecordRecruitBean;
import com.dortario.work.bean.MyLayourServiceBean;
import com.dortario.work.bean.MyPublishJobBean;
import com.dortario.work.bean.QualityServiceBean;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 期望地Adapter
 */
public class ExpectAddrTagAdapter extends BaseAdapter {
    private Context context;
    /**
     * The one-argument constructor starts with an empty list, but the other constructor and the
     * setters can store null, which getCount reports as zero rows.
     */
    private List list = new ArrayList();

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view never asks getItem for a position.
        return list == null ? 0 : list.size();
    }

    public ExpectAddrTagAdapter(Context context) {
        super();
        this.context = context;
    }

    public ExpectAddrTagAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        // Depends on the view only asking for positions below getCount, because list.get throws
        // otherwise.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move with entries whenever the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // No parent is passed, so the layout_ attributes on the XML root are not applied when
            // the row is inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.expect_addr_tag_item, null, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindData(holder, position, convertView);
        return convertView;
    }

    /**
     * Items may be a mix of types in one raw list. Strings are shown only when non-empty, and the
     * listed beans show getName(). An empty string or any other type leaves the text blank.
     */
    private void bindData(ViewHolder holder, int position, View convertView) {
        Object object = getItem(position);
        // Rows are recycled, so without this reset an empty string or an unlisted type would keep
        // the label of the row this view showed before.
        holder.txtTagName.setText(null);
        if (object instanceof String) {
            String name = (String) object;
            if (!TextUtils.isEmpty(name)) {
                holder.txtTagName.setText(name);
            }
        } else if (object instanceof WorkTypeListBean) {
            WorkTypeListBean bean = (WorkTypeListBean) object;
            holder.txtTagName.setText(bean.getName());
        } else if (object instanceof MyPublishJobBean.WorkerInfoBean.WorktypeBean) {
            MyPublishJobBean.WorkerInfoBean.WorktypeBean bean = (MyPublishJobBean.WorkerInfoBean.WorktypeBean) object;
            holder.txtTagName.setText(bean.getName());
        } else if (object instanceof MyPublishJobBean.ExpectAddrBean) {
            MyPublishJobBean.ExpectAddrBean bean = (MyPublishJobBean.ExpectAddrBean) object;
            holder.txtTagName.setText(bean.getName());
        } else if (object instanceof QualityServiceBean.ListBean.WorkInfoBean) {
            QualityServiceBean.ListBean.WorkInfoBean bean = (QualityServiceBean.ListBean.WorkInfoBean) object;
            holder.txtTagName.setText(bean.getName());
        } else if (object instanceof MyLayourServiceBean.ListBean.WorkInfoBean) {
            MyLayourServiceBean.ListBean.WorkInfoBean bean = (MyLayourServiceBean.ListBean.WorkInfoBean) object;
            holder.txtTagName.setText(bean.getName());
        } else if (object instanceof ContactRecordRecruitBean.ListBean.WorkInfoBean) {
            ContactRecordRecruitBean.ListBean.WorkInfoBean bean = (ContactRecordRecruitBean.ListBean.WorkInfoBean) object;
            holder.txtTagName.setText(bean.getName());
        }
    }


    public void updateList(List list) {
        // Stores the caller's list object itself, so later changes the caller makes to it appear
        // on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Hands back the same list object the adapter holds, not a copy, so its entries can be any of
     * the types bindData handles.
     */
    public List<String> getList() {
        return list;
    }

    public void setList(List list) {
        // Makes no notify call, so rows on screen stay as they are until the caller notifies or
        // the view redraws.
        this.list = list;
    }

    class ViewHolder {
        public TextView txtTagName;

        public ViewHolder(View view) {
            // The id is read from a different module's R class than the one that supplies the
            // layout.
            txtTagName = view.findViewById(com.torlanex.workerimpl.R.id.txt_tag_name);
        }
    }
}
