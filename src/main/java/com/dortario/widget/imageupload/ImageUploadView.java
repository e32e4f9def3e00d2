package com.dortario.widget.imageupload;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.dortario.widget.NineGroupChatGridImageView;

import java.util.ArrayList;
import java.util.List;

/** Pictures of a record; on a detail page it only shows them. */
public class ImageUploadView extends NineGroupChatGridImageView {

    public ImageUploadView(Context context) {
        this(context, null);
    }

    public ImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the pictures of a comma-separated address list; none leaves the view empty. */
    public void showPicListInDetailPage(String imageList) {
        List<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(imageList)) {
            for (String url : imageList.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    urls.add(url.trim());
                }
            }
        }
        setImagesData2(urls);
    }
}
