/*
 * Connects a BasicMultiImageView picture grid to an ImageRepository. The constructor subscribes
 * the grid to the repository's image list, so each change in the repository redraws the grid. Grid
 * events go back into the repository (delete, retry) or out to the selector and the full-screen
 * preview. Picked paths return through the selector callback, are filtered against URLs already
 * uploaded, and are handed to the repository for upload. The upload limit comes from the local
 * system config, defaults to 9, and is re-read whenever the "app_common_config" bus channel fires,
 * while destroy() drops the repository so the query methods fall back to their defaults.
 */
package com.jz.workspace.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.hitomi.tilibrary.transfer.Transferee
import com.torlanex.workspaceimpl.R
import com.jz.basic.databus.DataBus
import com.jz.common.bean.ImageBean
import com.jz.common.repo.CommonCallServiceRepository
import com.jz.common.repo.ImageRepository
import com.jz.common.selector.ImageSelector
import com.jz.common.selector.SelectorTools
import com.jz.common.utils.CommonImageLoader
import com.jz.common.utils.UserTools
import com.jz.common.widget.image.LoadImageUtil
import com.jz.common.widget.imagegrid.BasicMultiImageView

/**
 *     desc   : 图片选择、上传与预览的扩展工具
 */
class PicExpandUtil(
    activity: FragmentActivity, mPictures: BasicMultiImageView,
    mImageRepository: ImageRepository,
    var mPictureSelector: ImageSelector? = null
) {

    private val activity: Activity = activity

    /**
     * Nullable so that destroy() can drop it; after that the getters below return their fallback
     * values.
     */
    private var mImageRepository: ImageRepository? = mImageRepository

    /**
     * Built once from the activity and reused for every preview opened from this grid.
     */
    val transferee: Transferee = Transferee.getDefault(this.activity)

    init {
        // 未传入选择器时使用默认选择器
        this.mPictureSelector = mPictureSelector ?: createImageSelector(activity, mImageRepository)

        // 设置观察者，观察图片改变
        mImageRepository.imageBeanLive.observe(
            activity,
            { t ->
                mPictures.submitImages(ArrayList(t))
            })

        //设置图片输入上限数
        val maxValue =
            CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_img.number ?: 9
        // maxValue is captured once here and is also the limit the add button passes to the
        // selector, so a later config change updates the grid's max but not that selector limit.
        mPictures.setMax(maxValue)

        mPictures.setEventListener(object : BasicMultiImageView.OnEventListener {

            override fun onDeleteClick(view: BasicMultiImageView, bean: ImageBean) {
                mImageRepository.removeImage(bean)
            }

            override fun onAddClick(view: BasicMultiImageView) {
                // Guests get an alert instead of the selector.
                UserTools.runIfNotGuestOrAlertIfGuest(activity) {

                    this@PicExpandUtil.mPictureSelector?.let { selector ->
                        SelectorTools.checkPermissionAndStartupImageSelector(
                            activity, selector, maxValue,
                            mImageRepository.imageBeanLive.value?.map { imageBean: ImageBean ->
                                imageBean.local.let {
                                    // Each current image is passed to the selector as its local
                                    // path, or as its remote URL when the local path is null or
                                    // blank, or as "" when both are missing; for example local ""
                                    // with remote "r1" gives "r1".
                                    if (it.isNullOrBlank()) imageBean.remote ?: "" else it
                                }
                            } ?: emptyList(),
                            null
                        )
                    }

                }
            }

            override fun onItemClick(view: BasicMultiImageView, bean: ImageBean) {

                // 图片预览
                if (bean.status == 0) {
                    // Only status 0 opens the preview, and nothing happens if the repository has
                    // no list yet.
                    val imageBeans = mImageRepository.imageBeanLive.value ?: return

                    val index = imageBeans.indexOf(bean).let {
                        // indexOf relies on equality; a bean not found in the list opens the
                        // preview at the first image.
                        if (it == -1) 0 else it
                    }

                    // The last argument is true only when the grid is not editable.
                    LoadImageUtil.getInstance().loadRecyclerViewImage(
                        activity, transferee, index,
                        imageBeans.map { pair ->
                            CommonImageLoader.transformRes(pair.fullDisPlayResource.toString())
                        },
                        mPictures, R.id.image, mPictures.editable.not()
                    )
                }

                // 重新上传
                if (bean.status == 2) {
                    // Status 2 retries the upload of this one image; a tap on an image with any
                    // other status does nothing.
                    mImageRepository.uploadImage(bean)
                }
            }

            // Going over the limit is deliberately ignored here.
            override fun onLimitOverflow(view: BasicMultiImageView, limit: Int, current: Int) {
            }
        })

        // The observer is bound to the activity's lifecycle through observeIn.
        DataBus.instance().with<Any>("app_common_config").observeIn(activity) {
            val max =
                CommonCallServiceRepository.getLocalBaseSysConfigBean().upload_img.number ?: 9
            mPictures.setMax(max)
            if (mPictures.editable) {
                // Only an editable grid asks the repository to adjust its list to the new max; a
                // read-only grid only updates its displayed max.
                mImageRepository.changeImageList(max)
            }
        }

    }

    fun getOssImagerBean(): List<ImageBean> {
        // Empty before the repository has a value and after destroy().
        return mImageRepository?.imageBeanLive?.value ?: emptyList()
    }

    fun setHttpPicList(imageList: MutableList<String>?) {
        // The strings are copied into a new list; a null argument resets the remote images to an
        // empty list.
        mImageRepository?.resetRemoteImage(ArrayList<String>().apply {
            imageList?.let { addAll(it) }
        })
    }


    /**
     * 是否全部上传完成
     */
    fun isAllUpFinish(): Boolean {
        // Reports true after destroy(), since no repository remains.
        return mImageRepository?.uploadDone() ?: true
    }

    fun localTotalLength(): Long {
        return mImageRepository?.localTotalLength() ?: 0L
    }


    fun destroy() {
        mImageRepository?.destroy()
        // After this, every other method on the instance becomes a no-op fallback.
        mImageRepository = null
    }


    companion object {
        /**
         *  图片缓存跳转详情
         *  @param viewGroup     GridView 或 RecyclerView
         *  @param isOnLongClick 是否支持长按显示弹框
         *  @param position      跳转图片位置
         *  @param list          原图URL列表
         */
        @JvmStatic
        fun jumpPhotoShow(
            activity: FragmentActivity, transferee: Transferee, list: List<String>?,
            viewGroup: ViewGroup? = null, position: Int, isOnLongClick: Boolean = true
        ) {
            // A null or empty list opens no preview.
            if (list.isNullOrEmpty()) return
            // Each URL becomes a pair of full-size resource and thumbnail.
            val imageBeans = list.map {
                Pair(
                    CommonImageLoader.transformRes(it),
                    CommonImageLoader.transformThumbnail(it)
                )
            }
            // Only a GridView uses the grid loader; any other container, including null, goes to
            // the RecyclerView loader, which receives null when the view is not a RecyclerView.
            if (viewGroup is GridView) {
                LoadImageUtil.getInstance().loadGridViewImageThumbnail(
                    activity, transferee, position,
                    imageBeans, viewGroup, R.id.image, isOnLongClick
                )
            } else {
                LoadImageUtil.getInstance().loadRecyclerViewImageThumbnail(
                    activity, transferee, position,
                    imageBeans, viewGroup as? RecyclerView, R.id.image, isOnLongClick
                )
            }

        }


        /**
         * 图片选择器
         */
        @JvmStatic
        fun createImageSelector(
            activity: FragmentActivity,
            mImageRepository: ImageRepository
        ): ImageSelector {
            // The camera is enabled, and the result callback removes paths already present as
            // remote URLs before uploading; for example, existing remotes {"a","b"} and picked
            // ["b","c"] upload only ["c"].
            return ImageSelector.Constructor()
                .camera(true)
                .registerBy(activity) { _, result ->
                    mImageRepository.resetLocalImageAndUpload(
                        checkLocalPath(mImageRepository.imageBeanLive.value, result)
                    )
                }
        }

        /**
         * 检测远程列表是否已经包含了新选择的图片
         */
        @JvmStatic
        fun checkLocalPath(
            imageBeanLive: List<ImageBean>?,
            paths: List<String>?
        ): List<String> = (
                imageBeanLive?.mapNotNull { imageBean ->
                    imageBean.remote
                }?.toSet() ?: emptySet()).let { remoteSet ->
            paths?.filterNot { path ->
                remoteSet.contains(path)
            } ?: emptyList()
        }


    }
}
