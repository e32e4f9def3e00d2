/*
 * Feeds a list of image URL strings to a banner carousel. Each page is a plain ImageView, created
 * in code to fill its parent, using the scale type given to the constructor. Each bind hands that
 * page's string to CommonImageLoader, which loads a thumbnail into the view.
 */
package com.dortario.fragment.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.common.utils.CommonImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerAdapterChild extends BannerAdapter<String, BannerAdapterChild.BannerViewHolder> {

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public BannerAdapterChild(List<String> datas,ImageView.ScaleType scaleType) {
        super(datas);
        this.scaleType = scaleType;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The constructor always overwrites the FIT_CENTER default, so every page uses whatever
        // the caller passed in.
        imageView.setScaleType(scaleType);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        CommonImageLoader.loadThumbnailInto(holder.imageView, data);
    }

    /**
     * Keeps a direct reference to the ImageView that is also its item view, so binding needs no
     * view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
