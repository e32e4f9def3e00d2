package com.dortario.mvvm.signin.adatper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.jz.common.utils.CommonImageLoader;

import java.util.List;

/**
 * One full-screen picture per page.
 */
public class SignPhotoZoomDetailAdapter extends PagerAdapter {
    private final List<GroupPictureBean.ImageBean> paths;
    private final Context context;

    public SignPhotoZoomDetailAdapter(List<GroupPictureBean.ImageBean> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(CommonImageLoader.transformRes(paths.get(position).getSign_pic())).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
