/*
 * Keeps a video address and title for a host activity and paints a cover bitmap as the background
 * of the view it was given. getUrl returns whatever setUrl last stored. The host activity and view
 * passed to the constructor are kept for the object's whole life.
 */
package com.selrivia;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * 课程视频播放器的替身：记住地址和标题，显示封面，不解码视频
 */
public class Player {
    private Activity activity;
    private View videoView;
    private String url;
    private String title;

    public Player(Activity activity, View videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param cover 视频第一帧，取不到时为 null
     */
    public void onCreate(Bitmap cover) {
        // A null cover leaves the view's existing background unchanged.
        if (cover != null) {
            videoView.setBackground(new BitmapDrawable(activity.getResources(), cover));
        }
    }

    public void onBackPressed() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
