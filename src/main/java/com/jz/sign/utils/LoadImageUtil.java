/*
 * Turns stored image paths into viewable addresses and opens them in a full-screen Transferee
 * viewer, with an optional long-press save. getImageList and getImageNetWorkList build the URL
 * list. loadGridViewImage and loadImage then pass that list and a start position into a
 * TransferConfig made by getBuilder, which sets the progress indicator, the index indicator and
 * Glide loading, and attaches the long-press handler. On long press the save dialog either
 * downloads the source URL through saveUrlPic or takes the bitmap already on screen, as
 * SAVE_ORIGINAL_IMAGE selects. initialize hands out one shared instance, and that instance keeps
 * no state between calls.
 */
package com.jz.sign.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.GridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.jz.sign.bean.ImageBean;
import com.jz.sign.dialog.SavaPicDialog;
import com.vansz.glideimageloader.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：加载图片
 */
public class LoadImageUtil {

    /**
     * Selects the long-press behaviour in getBuilder: true downloads the full image again from its
     * source URL, false saves the bitmap the viewer is already showing.
     */
    private static boolean SAVE_ORIGINAL_IMAGE = true;//是否保存原图

    /**
     * Shared instance, created lazily by initialize and then reused while the process runs.
     */
    private static LoadImageUtil loadImageUtil;

    public static LoadImageUtil initialize() {
        if (loadImageUtil == null) {
            synchronized (LoadImageUtil.class) {
                loadImageUtil = new LoadImageUtil();
            }
        }
        return loadImageUtil;
    }

    /**
     * 获取ImageList String
     */
    public List<String> getImageList(List<ImageBean> list) {
        // Beans with a null or empty path are dropped, so the result can be shorter than the input
        // and its indexes may not match the bean list.
        List<String> stringList = new ArrayList<>();
        for (ImageBean imageBean : list) {
            if (!TextUtils.isEmpty(imageBean.getImagePath())) {
                // A path with "http" anywhere in it, or one that ImageUtils.isSdCardImage accepts,
                // is kept as it is. Any other value is treated as a relative server path and gets
                // the fixed base address put in front of it, so a bare file name becomes the base
                // address followed by that name.
                if (imageBean.getImagePath().contains("http") || ImageUtils.isSdCardImage(imageBean.getImagePath())) {
                    stringList.add(imageBean.getImagePath());
                } else {
                    stringList.add("https://cdn.example/" + imageBean.getImagePath());
                }
            }
        }
        return stringList;
    }

    /**
     * 获取网络ImageList String
     */
    public List<String> getImageNetWorkList(List<String> list) {
        // Uses the same mapping as getImageList but over plain strings and with no empty check, so
        // each element yields exactly one entry and the indexes line up with the input.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).contains("http") || ImageUtils.isSdCardImage(list.get(i))) {
                stringList.add(list.get(i));
            } else {
                stringList.add("https://cdn.example/" + list.get(i));
            }
        }
        return stringList;
    }


    /**
     * @param longClick 长按是否显示判断
     */
    private TransferConfig.Builder getBuilder(Activity context, int index, boolean longClick) {
        // Callers in this file pass 0 as index, so none of the modes below is switched on by the
        // start position.
        TransferConfig.Builder builderLocal = TransferConfig.build()
                .setProgressIndicator(new ProgressPieIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context));
        // Without longClick, no long-press listener is set at all.
        if (longClick) {
            if (SAVE_ORIGINAL_IMAGE) {
                // The dialog gets a null bitmap here, and its download listener saves sourceUrl,
                // the address of the pressed page, through saveUrlPic.
                builderLocal.setOnLongClickListener((imageView, sourceUrl, position) -> {
                    SavaPicDialog savaPicDialog = new SavaPicDialog(context, null);
                    savaPicDialog.setDownloadListener(() -> saveUrlPic(context, sourceUrl));
                    savaPicDialog.show();
                });
            } else {
                builderLocal.setOnLongClickListener((imageView, sourceUrl, position) -> {
                    // Uses the bitmap currently drawn in the pressed image view, and opens the
                    // dialog only when that bitmap exists.
                    Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    if (bmp != null) {
                        SavaPicDialog savaPicDialog = new SavaPicDialog(context, bmp);
                        savaPicDialog.show();
                    }

                });
            }
        }

        if (index == 4) {
            //单张图片展示
            builderLocal.enableHideThumb(false);

        } else if (index == 5) {
            //横向滚动暂停加载
            builderLocal.enableJustLoadHitPage(true);

        } else if (index == 6) {
            //长按开启图片上滑下滑关闭
            builderLocal.enableDragPause(true);
        }
        return builderLocal;

    }


    /**
     * 循环滚动视图加载View中图片
     *
     * @param index 位置
     */
    public void loadGridViewImage(Activity context, Transferee transferee, int index, List<String> stringList,
                                  GridView gridView, int gridViewId, boolean longClick) {
        // The caller must create the Transferee beforehand; without it a toast is shown and
        // nothing opens.
        if (transferee == null) {
            PowerfulToast.instance().showShortToast(context, "请先初始化transferee", -2);
            return;
        }

        // A null list shows nothing and gives no message, while an empty list is still passed on.
        if (stringList == null) {
            return;
        }

        // The index indicator set by getBuilder is cleared here, so no page counter shows.
        // bindListView ties the pages to grid cells through gridViewId, and index picks the page
        // shown first.
        transferee.apply(getBuilder(context, 0, longClick)
                .setNowThumbnailIndex(index)
                .setSourceUrlList(stringList)
                .setIndexIndicator(null)
                .bindListView(gridView, gridViewId)
        ).show();

    }

    /**
     * @param context       展示环境
     * @param transferee    传输
     * @param position      位置
     * @param imageList     Data
     * @param isQuickSearch 长按是否显示判断
     */
    public void loadImage(Activity context, Transferee transferee, int position, List<String> imageList, boolean isQuickSearch) {
        if (transferee == null) {
            PowerfulToast.instance().showShortToast(context, "请先初始化transferee", -2);
            return;
        }

        if (imageList == null) {
            return;
        }

        // Unlike loadGridViewImage, create() binds no source view. position picks the first page,
        // and isQuickSearch only decides whether long press is enabled.
        transferee.apply(getBuilder(context, 0, isQuickSearch)
                .setNowThumbnailIndex(position)
                .setSourceUrlList(imageList)
                .setIndexIndicator(null)
                .create()
        ).show();

    }






    /**
     * 保存网络的图片
     *
     * @param context 上下文
     * @param imgUrl  网络图片地址
     */
    public static void saveUrlPic(final Context context, final String imgUrl) {
        // Glide fetches the URL as a file and delivers the result asynchronously to the callbacks
        // below, so this method returns before anything is saved.
        Glide.with(context)
                .asFile()
                .load(imgUrl)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, @androidx.annotation.Nullable Transition<? super File> transition) {
                        // Copies the downloaded file to external storage; a null return counts as
                        // failure and shows the failure toast.
                        File file = SavaPicDialog.saveExternalDirectory(resource);
                        if (file != null) {
                            //最后通知图库更新
                            SavaPicDialog.sanFile(context, file);
                            PowerfulToast.instance().showShortToast(context, "保存成功", 1);
                        } else {
                            PowerfulToast.instance().showShortToast(context, "保存失败", -2);
                        }
                    }

                    // Nothing from the resource is held, so there is nothing to release when the
                    // load is cleared.
                    @Override
                    public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@androidx.annotation.Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed download shows the same failure toast as a failed copy.
                        PowerfulToast.instance().showShortToast(context, "保存失败", -2);
                    }
                });
    }


}
