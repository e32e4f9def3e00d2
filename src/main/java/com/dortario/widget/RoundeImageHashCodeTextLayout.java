package com.dortario.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A round head picture. With a picture address it shows the picture; without one it shows the
 * last two characters of the name on a coloured disc, the colour picked by the row position.
 */
public class RoundeImageHashCodeTextLayout extends FrameLayout {

    private static final int[] BACKGROUND_COLORS = {
            0xFF5B9CF3, 0xFFF0A140, 0xFF4FC18E, 0xFFE8695A, 0xFF8D7BE0, 0xFF47B5D1
    };

    private final ImageView imageView;
    private final TextView textView;
    private int DEFAULT_TEXT_SIZE = 14;

    public RoundeImageHashCodeTextLayout(Context context) {
        this(context, null);
    }

    public RoundeImageHashCodeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(DEFAULT_TEXT_SIZE);
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDEFAULT_TEXT_SIZE(int size) {
        DEFAULT_TEXT_SIZE = size;
        textView.setTextSize(size);
    }

    /** Shows the picture at url, or the name's last two characters when url is empty. */
    public void setView(String url, String name, int position) {
        setView(url, name, position, 0);
    }

    public void setView(String url, String name, int position, int radius) {
        if (!TextUtils.isEmpty(url)) {
            textView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(url).circleCrop().into(imageView);
            return;
        }
        imageView.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
        String text = name == null ? "" : name;
        textView.setText(text.length() > 2 ? text.substring(text.length() - 2) : text);
        GradientDrawable background = new GradientDrawable();
        if (radius > 0) {
            background.setCornerRadius(radius);
        } else {
            background.setShape(GradientDrawable.OVAL);
        }
        background.setColor(BACKGROUND_COLORS[Math.abs(position) % BACKGROUND_COLORS.length]);
        textView.setBackground(background);
    }

    /** Shows a local drawable in place of a head picture. */
    public void loadLocalPic(int resId, int position) {
        textView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(resId);
    }

    /** Loads url, falling back to defaultResId while loading or when url is empty. */
    public void loadingDefaultImage(String url, int defaultResId) {
        textView.setVisibility(GONE);
        imageView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        Glide.with(getContext()).load(url).placeholder(defaultResId).circleCrop().into(imageView);
    }

    public void setImageResource(int resId) {
        loadLocalPic(resId, 0);
    }
}
