package com.dortario.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.LaborGroupInfo;
import com.torlanex.jgj.corporate.databinding.ItemChildDrawerGroupManagerBinding;
import com.torlanex.useri.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述: 抽屉菜单工程管理列表适配器
 */
public class DrawerGroupManagerAdapter extends BaseAdapter {
    private Activity context;
    private GroupUpdateOrDeleteLitener groupUpdateOrDeleteLitener;
    private boolean isEditor;
    private List<LaborGroupInfo> list;
    private String filterValue; //过滤关键字
    private long lastDeleteTime;
    private long deleteIntervalTime = 5 * 60 * 1000;

    public DrawerGroupManagerAdapter(Activity context, List<LaborGroupInfo> list, GroupUpdateOrDeleteLitener groupUpdateOrDeleteLitener) {
        this.context = context;
        this.groupUpdateOrDeleteLitener = groupUpdateOrDeleteLitener;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public LaborGroupInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemChildDrawerGroupManagerBinding viewBinding;
        if (convertView == null) {
            viewBinding = ItemChildDrawerGroupManagerBinding.inflate(context.getLayoutInflater(), null, false);
            convertView = viewBinding.getRoot();
            convertView.setTag(viewBinding);
        } else {
            viewBinding = (ItemChildDrawerGroupManagerBinding) convertView.getTag();
        }
        bindData(viewBinding, position);
        return convertView;
    }

    private void bindData(ItemChildDrawerGroupManagerBinding viewBinding, int position) {
        LaborGroupInfo info = getItem(position);
        viewBinding.btnUpdate.setVisibility(isEditor ? View.VISIBLE : View.INVISIBLE);
        viewBinding.btnDelete.setVisibility(isEditor ? View.VISIBLE : View.INVISIBLE);
        viewBinding.imgSelectState.setVisibility(info.isSelect() && !isEditor ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(filterValue)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(info.getGroup_name());
            Pattern pattern = Pattern.compile(Pattern.quote(filterValue));
            Matcher matcher = pattern.matcher(info.getGroup_name());
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), R.color.scaffold_primary)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            viewBinding.txtPro.setText(builder);
        } else {
            viewBinding.txtPro.setText(info.getGroup_name());
        }
        if (info.getUser_info() != null && !TextUtils.isEmpty(info.getUser_info().getReal_name())) {
            viewBinding.txtCreateGroupName.setText("班组长：" + info.getUser_info().getReal_name());
            viewBinding.txtCreateGroupName.setVisibility(View.VISIBLE);
        } else {
            viewBinding.txtCreateGroupName.setText("");
            viewBinding.txtCreateGroupName.setVisibility(View.GONE);
        }

        info.setPrivilege_role(0);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == com.torlanex.jgj.corporate.R.id.btn_delete) {
                    if (groupUpdateOrDeleteLitener == null) return;
                    groupUpdateOrDeleteLitener.deleteGroup(position);
                } else if (id == com.torlanex.jgj.corporate.R.id.btn_update) {
                    if (groupUpdateOrDeleteLitener == null) return;
                    groupUpdateOrDeleteLitener.updateGroup(position);
                }
            }
        };
        viewBinding.btnUpdate.setOnClickListener(listener);
        viewBinding.btnDelete.setOnClickListener(listener);
    }

    public void updateList(List<LaborGroupInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean isEditor) {
        this.isEditor = isEditor;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }


    public interface GroupUpdateOrDeleteLitener {

        void updateGroup(int i);//编辑

        void deleteGroup(int i);//删除
    }
}
