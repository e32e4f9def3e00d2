// Stand-in for Transferee's TransferConfig (com.hitomi.tilibrary, not served here): which images
// Transferee shows, from which one, how they are loaded and what a long press does. The thumbnail
// animation settings (hide thumb, load only the shown page, drag pause, the bound list view) are
// taken and not used: the stand-in opens the images without animating from the thumbnails.
package com.hitomi.tilibrary.transfer;

import android.widget.AbsListView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class TransferConfig {

    final List<String> sourceUrlList;
    final int nowThumbnailIndex;
    final NumberIndexIndicator indexIndicator;
    final GlideImageLoader imageLoader;
    final Transferee.OnTransfereeLongClickListener longClickListener;

    private TransferConfig(Builder builder) {
        sourceUrlList = builder.sourceUrlList;
        nowThumbnailIndex = builder.nowThumbnailIndex;
        indexIndicator = builder.indexIndicator;
        imageLoader = builder.imageLoader;
        longClickListener = builder.longClickListener;
    }

    public static Builder build() {
        return new Builder();
    }

    public static final class Builder {
        private List<String> sourceUrlList = new ArrayList<>();
        private int nowThumbnailIndex;
        private NumberIndexIndicator indexIndicator;
        private GlideImageLoader imageLoader;
        private Transferee.OnTransfereeLongClickListener longClickListener;

        private Builder() {
        }

        public Builder setProgressIndicator(ProgressPieIndicator progressIndicator) {
            return this;
        }

        /** With an indicator the position is shown over the images; null shows none. */
        public Builder setIndexIndicator(NumberIndexIndicator indexIndicator) {
            this.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
            this.longClickListener = listener;
            return this;
        }

        public Builder enableHideThumb(boolean hideThumb) {
            return this;
        }

        public Builder enableJustLoadHitPage(boolean justLoadHitPage) {
            return this;
        }

        public Builder enableDragPause(boolean dragPause) {
            return this;
        }

        /** The image shown first. */
        public Builder setNowThumbnailIndex(int index) {
            this.nowThumbnailIndex = index;
            return this;
        }

        public Builder setSourceUrlList(List<String> sourceUrlList) {
            this.sourceUrlList = sourceUrlList == null ? new ArrayList<String>() : sourceUrlList;
            return this;
        }

        public TransferConfig bindListView(AbsListView listView, int imageId) {
            return create();
        }

        public TransferConfig create() {
            return new TransferConfig(this);
        }
    }
}
