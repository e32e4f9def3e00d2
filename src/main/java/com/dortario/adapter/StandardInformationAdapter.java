/*
 * Shows standard documents as list rows, each with an icon, a title and a description line.
 * Tapping a row either opens a local file or routes to a preview screen. getView recycles row
 * views through a ViewHolder kept in the view tag, then binds the item at that position. Text set
 * through setFilterValue is coloured wherever it occurs in the title, and updateList and addList
 * change the data and trigger a redraw.
 */
package com.dortario.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dortario.activity.BaseActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.StandardInformation;
import com.dortario.util.RepositoryUtil;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandardInformationAdapter extends android.widget.BaseAdapter {
    private List<StandardInformation> list;
    private BaseActivity activity;
    private String filterValue;

    public StandardInformationAdapter(BaseActivity activity, List<StandardInformation> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public StandardInformation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.standard_infomation_item, null);
            holder.imgIcon = convertView.findViewById(R.id.img_icon);
            holder.txtTitle = convertView.findViewById(com.dtf.face.ocr.R.id.txt_title);
            holder.txtDesc = convertView.findViewById(R.id.txt_desc);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StandardInformation standardInformation = getItem(position);
        if (standardInformation.isIs_downloaded()) {
            holder.txtDesc.setText(String.format(activity.getString(R.string.str_formate), "下载时间：" + standardInformation.getCreate_time()));
        } else {
            // When class_prefix is empty only the fixed label is shown; otherwise the prefix is
            // joined directly to class_name with no separator.
            holder.txtDesc.setText(TextUtils.isEmpty(standardInformation.getClass_prefix())?"文件夹:":standardInformation.getClass_prefix()+standardInformation.getClass_name());
        }

        // Items without an image path get the bundled icon; otherwise the relative path is
        // appended to the fixed host and Glide shows the same icon while loading and on error.
        if (TextUtils.isEmpty(standardInformation.getImg_url())) {
            holder.imgIcon.setImageResource(R.drawable.standarding_infomation_icon);
        } else {
            String url = "https://api.app.example/" + standardInformation.getImg_url();
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.standarding_infomation_icon)
                    .error(R.drawable.standarding_infomation_icon)
                    .into(holder.imgIcon);
        }


        // A fresh listener is attached on every bind, so a recycled row always acts on the item it
        // currently shows.
        convertView.setOnClickListener((View.OnClickListener) v -> {
            if (standardInformation.isIs_downloaded()) {
                RepositoryUtil.openLocalPdfSoft(activity, standardInformation.getFile_path());
            } else {
                // For an item not yet downloaded, this navigates to the preview route with a page
                // address built from the id, plus the file name and path. It starts with request
                // code 1 so the hosting activity gets a result back.
                ARouter.getInstance()
                        .build("/activity/prepdf")
                        .withString("STRING", "https://h5.app.example/find/pdf?id=" + standardInformation.getId())
                        .withString("file_name", standardInformation.getFile_name())
                        .withString("file_path", standardInformation.getFile_path())
                        .withInt("id", standardInformation.getId())
                        .navigation(activity, 1);
            }
        });

        if (!TextUtils.isEmpty(filterValue)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(standardInformation.getFile_name());
            // The filter is plain search text, not a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(filterValue));
            String srcName = standardInformation.getFile_name();
            Matcher m = pattern.matcher(srcName);
            // Every match is coloured, so filter "ab" on the title "abcab" gives spans 0 to 2 and
            // 3 to 5.
            while (m.find()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.txtTitle.setText(spannableString);
        } else {
            // Setting the plain name also drops spans left on this recycled row by an earlier
            // filtered bind.
            holder.txtTitle.setText(standardInformation.getFile_name());
        }

        return convertView;
    }

    class ViewHolder {
        TextView txtTitle, txtDesc;
        ImageView imgIcon;
    }


    public void updateList(List<StandardInformation> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<StandardInformation> list) {
        // Appends only when at least one item is already held; with a null or empty list the new
        // items are dropped and no redraw happens.
        if (getCount() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

    }

    public void setFilterValue(String filterValue) {
        // Only stores the text; it takes effect on the next getView, so the caller must refresh
        // the list.
        this.filterValue = filterValue;
    }
}
