/*
 * Lets a page pick images from the gallery, several at once, or take one photo, and hands back
 * local file paths through OnResultListener. Both activity-result launchers are registered when
 * the selector is constructed, and AndroidX allows that only before the page reaches STARTED, so
 * Constructor.registerBy belongs in or before onCreate. startup stores how many more images fit in
 * maxCount, then opens the gallery directly or, with camera enabled, a two-item sheet. The album
 * callback copies each chosen item into the cache, while the camera callback reads back the file
 * that takePicture stored in cameraFile.
 */
package com.jz.common.selector

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.jz.common.utils.AppUtil
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog
import java.io.File
import java.util.UUID

/**
 * 图片选择：从相册选（可多选）或拍照，结果为本地文件路径。
 * 须在页面创建时（onCreate 之前或之中）由 [Constructor.registerBy] 注册。
 */
class ImageSelector private constructor(
    private val activity: ComponentActivity,
    private val camera: Boolean,
    private val listener: OnResultListener
) {

    /**
     * Receives TYPE_ALBUM with one or more copied paths, or TYPE_CAMERA with exactly one path, and
     * is not called when nothing usable came back.
     */
    fun interface OnResultListener {
        /**
         * @param type [TYPE_ALBUM] 或 [TYPE_CAMERA]
         * @param result 选中图片的本地路径
         */
        fun onResult(type: Int, result: List<String>)
    }

    /**
     * Remaining free slots, set by startup; the album callback keeps at most this many results.
     */
    private var maxCount = 0
    /**
     * Target file of the pending photo, set by takePicture before launching and read back in the
     * camera callback.
     */
    private var cameraFile: File? = null

    private val albumLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
            val paths = uris.orEmpty().take(maxCount.coerceAtLeast(0)).mapNotNull { copyToCache(activity, it) }
            // A cancelled pick, or copies that all failed, give an empty list and no callback.
            // Example: maxCount 2 with four chosen images keeps the first two, and a failed copy
            // among them is dropped rather than replaced.
            if (paths.isNotEmpty()) listener.onResult(TYPE_ALBUM, paths)
        }

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val file = cameraFile
            // success is false when the user backs out of the camera, and the file check guards
            // against a missing target.
            if (success == true && file != null && file.exists()) {
                listener.onResult(TYPE_CAMERA, listOf(file.absolutePath))
            }
        }

    /**
     * 打开选择
     *
     * @param max 最多可选张数（含已选）
     * @param selected 已选的图片
     */
    fun startup(max: Int, selected: List<String>) {
        // Example: max 9 with 4 already selected leaves 5 slots; 0 or fewer returns without
        // opening anything.
        maxCount = max - selected.size
        if (maxCount <= 0) return
        if (!camera) {
            albumLauncher.launch("image/*")
            return
        }
        // Item 0 takes a photo, and any other index opens the gallery.
        ListCloseableTitleBottomSheetDialog.Builder { ListCloseableTitleBottomSheetDialog<String>(activity) }
            .setList(listOf("拍照", "从相册选择"))
            .setOnItemName { _, item -> item }
            .setOnClickItem { which, _ ->
                if (which == 0) takePicture() else albumLauncher.launch("image/*")
            }
            .build()
            .show()
    }

    private fun takePicture() {
        // Each photo gets a new random name under the cache camera folder, so earlier results are
        // not overwritten.
        val dir = File(activity.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "${UUID.randomUUID()}.jpg")
        cameraFile = file
        // The camera app writes through a content uri from the app's FileProvider, using the
        // authority built by AppUtil.
        val uri = FileProvider.getUriForFile(activity, AppUtil.appFileProvider, file)
        cameraLauncher.launch(uri)
    }

    /**
     * Builder whose camera flag defaults to false, in which case startup opens the gallery without
     * a choice sheet.
     */
    class Constructor {
        private var camera = false

        /** 是否可以拍照 */
        fun camera(camera: Boolean): Constructor {
            this.camera = camera
            return this
        }

        /**
         * Must run while the activity can still register for results, because construction
         * registers both launchers.
         */
        fun registerBy(activity: ComponentActivity, listener: OnResultListener): ImageSelector {
            return ImageSelector(activity, camera, listener)
        }
    }

    companion object {
        const val TYPE_ALBUM = 1
        const val TYPE_CAMERA = 2

        /** 把选中的图片复制到缓存目录，返回本地路径，失败为 null */
        @JvmStatic
        fun copyToCache(context: Context, uri: Uri): String? {
            return try {
                val dir = File(context.cacheDir, "album").apply { mkdirs() }
                val file = File(dir, "${UUID.randomUUID()}.jpg")
                // A null stream returns null before any path is reported, and read or write errors
                // fall to the catch and also give null.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                } ?: return null
                file.absolutePath
            } catch (e: Exception) {
                null
            }
        }
    }
}
