/*
 * Shows a list of ImageItem pictures full screen in a ViewPager, starting at the "int_parameter"
 * index. Each page is an ImageView that Glide fills from imagePath, and tapping a page closes the
 * screen. A label shows the one-based position over the total.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dortario.common.ImageItem;
import com.torlanex.jgj.corporate.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图，左右滑动切换
 * extras: BEAN 图片列表，int_parameter 打开时的下标
 */
public class PhotoZoomActivity extends BaseActivity {
    private List<ImageItem> list;

    public static void actionStart(Activity activity, ArrayList<ImageItem> images, int position, boolean delEnable) {
        Intent intent = new Intent(activity, PhotoZoomActivity.class);
        intent.putExtra("BEAN", (Serializable) images);
        intent.putExtra("int_parameter", position);
        intent.putExtra("BOOLEAN", delEnable);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_photo_zoom);
        // The cast is unchecked; a missing list becomes empty, so getCount returns 0.
        list = (List<ImageItem>) getIntent().getSerializableExtra("BEAN");
        if (list == null) {
            list = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("int_parameter", 0);
        TextView tvIndex = findViewById(R.id.tv_photo_index);
        ViewPager viewPager = findViewById(R.id.vp_photo_zoom);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity
                // comparison is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(PhotoZoomActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // Glide loads asynchronously, so the page can appear before its picture does.
                Glide.with(PhotoZoomActivity.this).load(list.get(position).imagePath).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Each page view is created fresh in instantiateItem, so it is removed here rather
                // than reused.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The label is one-based: page index 2 of 5 shows "3/5".
                tvIndex.setText((position + 1) + "/" + list.size());
            }
        });
        // When position is 0 the pager is already there and onPageSelected does not fire, so the
        // label is also set directly on the next line.
        viewPager.setCurrentItem(position);
        tvIndex.setText((position + 1) + "/" + list.size());
    }
}
