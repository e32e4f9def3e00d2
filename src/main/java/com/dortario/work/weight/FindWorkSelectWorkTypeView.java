package com.dortario.work.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Work-type picker. The types come from the work-type list request (type: which list is asked
 * for). Single select reports the tapped type at once; multi select keeps up to the maximum and is
 * read with getSelectList. A type is known by its code, or by its class_id when its code is 0.
 */
public class FindWorkSelectWorkTypeView extends ListView {
    private final List<WorkTypeListBean> list = new ArrayList<>();
    /** The codes picked, kept as text so defaults can be set before the list arrives. */
    private final List<String> selectCodes = new ArrayList<>();
    private ArrayAdapter<WorkTypeListBean> adapter;
    private boolean isMultipart;
    private int multipartMaxSelectedCount = 5;
    private int selectTxtColor;
    private GetSelectPositionListener listener;
    private SelectWorkTypeListener selectWorkTypeListener;

    /** A type picked in single-select mode. */
    public interface SelectWorkTypeListener {
        void selectWorkType(WorkTypeListBean bean);
    }

    public FindWorkSelectWorkTypeView(Context context) {
        this(context, null);
    }

    public FindWorkSelectWorkTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMultipartMaxSelectedCount(int multipartMaxSelectedCount) {
        this.multipartMaxSelectedCount = multipartMaxSelectedCount;
    }

    public void init(boolean isMultipart, boolean showConfirm, int type, boolean showAll, GetSelectPositionListener listener) {
        this.listener = listener;
        initList(isMultipart, type);
    }

    public void init(boolean isMultipart, boolean showConfirm, boolean showAll, int selectTxtColor, int selectBg,
                     int type, boolean showLevel, SelectWorkTypeListener selectWorkTypeListener) {
        this.selectTxtColor = selectTxtColor;
        this.selectWorkTypeListener = selectWorkTypeListener;
        initList(isMultipart, type);
    }

    private void initList(boolean isMultipart, int type) {
        this.isMultipart = isMultipart;
        adapter = new ArrayAdapter<WorkTypeListBean>(getContext(), android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                WorkTypeListBean bean = getItem(position);
                view.setText(bean.getName());
                boolean select = selectCodes.contains(getCode(bean));
                view.setTextColor(select ? ContextCompat.getColor(getContext(), selectTxtColor == 0
                        ? com.torlanex.jgj.corporate.R.color.scaffold_primary : selectTxtColor) : 0xff333333);
                return view;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> clickWorkType(list.get(position)));
        RequestParams params = RequestParamsToken.getExpandRequestParams(getContext().getApplicationContext());
        params.addBodyParameter("type", String.valueOf(type));
        CommonHttpRequest.commonRequest(getContext(), NetWorkRequest.WORK_TYPE_LIST, WorkTypeListBean.class, CommonHttpRequest.LIST, params, false,
                new CommonHttpRequest.CommonRequestCallBack<List<WorkTypeListBean>>() {
                    @Override
                    public void onSuccess(List<WorkTypeListBean> workTypes) {
                        list.clear();
                        list.addAll(workTypes);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private static String getCode(WorkTypeListBean bean) {
        return String.valueOf(bean.getCode() == 0 ? bean.getClass_id() : bean.getCode());
    }

    private void clickWorkType(WorkTypeListBean bean) {
        String code = getCode(bean);
        if (isMultipart) {
            if (selectCodes.contains(code)) {
                selectCodes.remove(code);
            } else if (selectCodes.size() >= multipartMaxSelectedCount) {
                CommonMethod.makeNoticeShort(getContext(), "最多只能选择" + multipartMaxSelectedCount + "个工种", false);
                return;
            } else {
                selectCodes.add(code);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        selectCodes.clear();
        selectCodes.add(code);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.getSelectObject(bean);
        }
        if (selectWorkTypeListener != null) {
            selectWorkTypeListener.selectWorkType(bean);
        }
    }

    /** The types picked, in list order. */
    public List<WorkTypeListBean> getSelectList() {
        List<WorkTypeListBean> select = new ArrayList<>();
        for (WorkTypeListBean bean : list) {
            if (selectCodes.contains(getCode(bean))) {
                select.add(bean);
            }
        }
        return select;
    }

    /** Marks the types of the comma-separated codes as picked. */
    public void setDefaultValue(String path, int maxCheckCount, boolean showSelect, boolean scrollToSelect) {
        setDefaultValue(path == null || path.isEmpty() ? null : path.split(","), null, maxCheckCount);
    }

    public void setDefaultValue(String[] defaultPathCodes, String[] defaultPathNames, int maxCheckCount) {
        multipartMaxSelectedCount = maxCheckCount;
        selectCodes.clear();
        if (defaultPathCodes != null) {
            selectCodes.addAll(Arrays.asList(defaultPathCodes));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void clearSelectStatus() {
        setDefaultValue((String[]) null, null, multipartMaxSelectedCount);
    }
}
