/*
 * Keeps an ordered list of ImageBean entries for one group, each holding a local path, a remote
 * path or both, and publishes that list through LiveData. Local paths given to
 * resetLocalImageAndUpload are compressed on a thread pool and pushed through the Oss instance.
 * They are tracked in mCompressTask while compressing and in mUploadTask while uploading.
 * mCompressedToSrc maps each compressed file back to its source path, so the shared listener can
 * set the remote path and status on the matching bean on the main thread. Methods touching the
 * list synchronize on the repository. uploadImageCallBack is separate: it uploads a list and emits
 * remote paths in input order without touching the stored beans.
 */
package com.jz.common.repo

import android.app.Application
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jz.common.bean.ImageBean
import com.jz.common.cloudstorage.CloudPushListener
import com.jz.common.cloudstorage.CloudPushTask
import com.jz.common.cloudstorage.Oss
import com.jz.common.cloudstorage.PushResult
import com.jz.common.cloudstorage.ali.AliOssImpl
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor

/**
 * 图片仓库
 *
 * @param application
 * @param strategy 上传策略
 * @param groupName 图片分组名称
 *
 */
class ImageRepository(val application: Application, val strategy: String, val groupName: String) {
    private val mThreadPool: ThreadPoolExecutor by lazy { createThreadPool() }
    private val mOss: Oss by lazy { AliOssImpl.getInstance(application) }
    /**
     * Posts every result to the main looper, so list updates and the LiveData value setter run on
     * the main thread.
     */
    private val mCloudPushListener = object : CloudPushListener {
        private val mHandler = Handler(Looper.getMainLooper())
        override fun onProgress(strategy: String, des: String, payload: File, current: Long, total: Long) {}

        override fun onSuccess(result: PushResult) {
            mHandler.post { onImageUploadSuccess(result) }
        }

        override fun onFailed(exception: Exception?, strategy: String, des: String, payload: File) {
            mHandler.post { onImageUploadFailed(payload.path) }
        }

    }
    /**
     * Keyed by the source local path, not by the compressed file path.
     */
    private val mUploadTask: MutableMap<String, CloudPushTask> = ConcurrentHashMap<String, CloudPushTask>()
    /**
     * Maps a compressed file path to its source path. The entry is removed when the upload ends or
     * when compression is cancelled.
     */
    private val mCompressedToSrc = ConcurrentHashMap<String, String>()
    /**
     * Paths currently being compressed. Removing a path from this set is how cancellation reaches
     * a compression that is already running.
     */
    private val mCompressTask = Collections.synchronizedSet(HashSet<String>())
    private val mImageBeans = mutableListOf<ImageBean>()
    /**
     * The LiveData holds the same list instance. Each change mutates the list in place and
     * reassigns the same reference to notify observers.
     */
    private val mImageBeansLive = MutableLiveData<List<ImageBean>>(mImageBeans)
    @Synchronized
    fun resetLocalImageAndUpload(paths: List<String>) {
        // Computes a diff against the current local paths. For example, if the list holds a and b
        // and paths is [b, c], then a is cancelled and removed, c is added with its file length
        // and starts uploading, and b is untouched. Beans with no local path are kept.
        val local = mImageBeans.mapNotNull { it.local?.takeIf { local -> local.isNotBlank() } }.toSet()
        //要删除的本地图片
        val deletePath = mImageBeans.filter { it.local.isNullOrBlank().not() && paths.contains(it.local).not() }
        //要增加的本地图片
        val changePath = paths.filter { local.contains(it).not() }.map { path -> ImageBean(local = path, length = File(path).length()) }
        //取消图片的上传
        cancelUploadTask(deletePath)
        //删除
        mImageBeans.removeAll(deletePath)
        //上传
        uploadImage(changePath)
        // Beans are added after the uploads start but inside the same lock. Completion callbacks
        // need that lock, so they always see the new beans.
        mImageBeans.addAll(changePath)
        mImageBeansLive.value = mImageBeans
    }

    @Synchronized
    fun resetRemoteImage(urls: List<String>) {
        // Applies the same diff to remote URLs without cancelling anything. A bean whose remote
        // path is missing from urls is removed even if it also has a local path.
        val remote = mImageBeans.mapNotNull { it.remote?.takeIf { remote -> remote.isNotBlank() } }.toSet()
        val deletePath = mImageBeans.filter { it.remote.isNullOrBlank().not() && urls.contains(it.remote).not() }
        val changePath = urls.filter { remote.contains(it).not() }.map { path -> ImageBean(remote = path) }
        mImageBeans.removeAll(deletePath)
        mImageBeans.addAll(changePath)
        mImageBeansLive.value = mImageBeans
    }

    @Synchronized
    fun getLocalImagePaths(): List<String> {
        // Unlike the other filters here, this keeps blank local paths.
        return mImageBeans.mapNotNull { it.local }
    }

    @Synchronized
    fun removeImage(image: ImageBean) {
        cancelUploadTask(listOf(image))
        mImageBeans.remove(image)
        mImageBeansLive.value = mImageBeans
    }

    @Synchronized
    fun uploadImage(image: ImageBean) {
        // Retries only beans still in the list. The status guard in the list overload skips beans
        // marked 1, so this mainly restarts failed beans (status 2).
        val cachePath: List<String> = mImageBeans.mapNotNull { it.local?.trim()?.takeIf { path -> path.isNotBlank() } }
        if (!cachePath.contains(image.local)) return
        uploadImage(listOf(image))
    }

    /**
     * @return 是否已经上传完毕
     */
    @Synchronized
    fun uploadDone(): Boolean {
        // An empty list counts as done.
        return mImageBeans.all { it.remote.isNullOrBlank().not() }
    }

    /**
     * @return 本地图片文件的总长度
     */
    @Synchronized
    fun localTotalLength(): Long {
        // After compression starts, length holds the compressed size rather than the original file
        // size.
        return mImageBeans.sumOf { if (it.local.isNullOrBlank()) 0L else it.length }
    }

    /**
     * 取消所有上传任务
     * 并不会清空上传缓存
     */
    @Synchronized
    fun destroy() {
        // Compressions still running are not yet in mUploadTask, so this does not reach them.
        mUploadTask.values.forEach { it.cancel() }
    }

    @Synchronized
    private fun cancelUploadTask(paths: List<ImageBean>) {
        // Removing the path from mCompressTask makes a running compression take the cancel branch
        // in the worker instead of pushing.
        paths.mapNotNull { it.local?.takeIf { path -> path.isNotBlank() } }.forEach {
            mUploadTask.remove(it)?.cancel()
            mCompressTask.remove(it)
        }
    }

    fun uploadImageCallBack(localFilePaths: List<String>?): Observable<List<String>> {
        // Null or empty input emits an empty list at once.
        if (localFilePaths.isNullOrEmpty()) return Observable.just(emptyList<String>())
        // Results are keyed by input index, so completion order does not matter. For example, with
        // paths [a, b, c] and c finishing first, the map is sorted once all three arrive and emits
        // [a', b', c'].
        val resultMap = LinkedHashMap<Int, String>()
        return Observable.create<List<String>> {
            localFilePaths.forEachIndexed { index, path ->
                val imageFile = File(path)
                // Files are compressed one after another on the subscribing io thread, and each
                // push starts right after its file is compressed.
                val compressImageFile = CommonUploadRepository.compressPicForLuban(imageFile, 20 * 1024)
                // Stops starting further pushes once the subscriber has disposed.
                if (it.isDisposed) {
                    it.onComplete()
                    return@create
                }
                mOss.push(strategy, createDes(compressImageFile.path), compressImageFile, object : CloudPushListener {
                    override fun onProgress(strategy: String, des: String, payload: File, current: Long, total: Long) {

                    }

                    override fun onSuccess(result: PushResult) {
                        // Keeps only the URL's path component without its leading slash. If
                        // parsing throws, the full URL is used.
                        val remotePath = try {
                            Uri.parse(result.url).path?.removePrefix("/")
                        } catch (e: Exception) {
                            result.url
                        }
                        if (it.isDisposed) {
                            it.onComplete()
                            return
                        }
                        if (remotePath.isNullOrEmpty()) {
                            it.tryOnError(Exception("文件上传失败"))
                            it.onComplete()
                        } else {
                            resultMap[index] = remotePath
                            // Emits only when every index has a result, then completes.
                            if (resultMap.size == localFilePaths.size) {
                                it.onNext(resultMap.toSortedMap().values.toList())
                                it.onComplete()
                            }
                        }
                    }

                    override fun onFailed(exception: Exception?, strategy: String, des: String, payload: File) {
                        // tryOnError avoids throwing when another push has already terminated the
                        // emitter.
                        it.tryOnError(exception ?: Exception("文件上传失败"))
                        it.onComplete()
                    }

                })
            }
        }.subscribeOn(Schedulers.io())
    }

    @Synchronized
    private fun uploadImage(paths: List<ImageBean>) {
        paths.forEach { imageBean ->
            imageBean.local?.takeIf { path -> path.isNotBlank() }?.also { path ->
                if (mUploadTask.containsKey(imageBean.local) || mCompressTask.contains(imageBean.local) || imageBean.status == 1) return@also
                imageBean.status = 1
                mCompressTask.add(path)
                mThreadPool.execute {
                    val imageFile = File(path)
                    val compressImageFile = CommonUploadRepository.compressPicForLuban(imageFile, 20 * 1024)
                    // Runs on a pool thread outside the lock. The bean's length is then switched
                    // to the compressed size.
                    imageBean.length = compressImageFile.length()
                    mCompressedToSrc[compressImageFile.path] = path
                    // The cancel check and the push share the repository lock with
                    // cancelUploadTask. A cancel therefore either lands before the check and skips
                    // the push, or lands after and finds the task in mUploadTask.
                    synchronized(this) {
                        if (mCompressTask.remove(path).not()) {
                            //压缩阶段用户取消了压缩
                            onCompressCancel(mCompressedToSrc.remove(compressImageFile.path))
                            return@execute
                        }
                        val task = mOss.push(strategy, createDes(compressImageFile.path), compressImageFile, mCloudPushListener)
                        mUploadTask[path] = task
                    }
                }
            }
        }
    }

    private fun onCompressCancel(path: String?) {

    }

    @Synchronized
    private fun createDes(srcPath: String): String {
        // For example, "/x/b.jpg" gives "<group>/<uuid>-<millis>.jpg". A path without a dot gets
        // no extension.
        val suffix = srcPath.substringAfterLast(".", "")
        return "${groupName}/${UUID.randomUUID()}-${System.currentTimeMillis()}${if (suffix.isNotBlank()) ".$suffix" else ""}"
    }

    @Synchronized
    private fun onImageUploadSuccess(result: PushResult) {
        // The payload is the compressed file, and the mapping recovers its source path. If the
        // bean was removed in the meantime, the filter matches nothing.
        val src = mCompressedToSrc.remove(result.payload.path)
        mUploadTask.remove(src)
        mImageBeans.filter { it.local.isNullOrBlank().not() && it.local == src }.forEach {
            it.status = 0
            it.remote = try {
                Uri.parse(result.url).path?.removePrefix("/")
            } catch (e: Exception) {
                result.url
            }
        }
        mImageBeansLive.value = mImageBeans
    }

    @Synchronized
    private fun onImageUploadFailed(path: String) {
        val src = mCompressedToSrc.remove(path)
        mUploadTask.remove(src)
        // Status 2 marks failure. Because this clears status 1, uploadImage(image) can retry the
        // bean.
        mImageBeans.filter { it.local.isNullOrBlank().not() && it.local == src }.forEach { it.status = 2 }
        mImageBeansLive.value = mImageBeans
    }

    /**
     * Exposes the list as read-only LiveData.
     */
    val imageBeanLive get() = mImageBeansLive as LiveData<List<ImageBean>>

    @Synchronized
    fun changeImageList(max: Int) {
        // Keeps only the first max entries. For example, with 5 beans and max 3, beans 3 and 4
        // have their uploads cancelled and are removed.
        if (max >= mImageBeans.size) return
        val subList = mImageBeans.subList(max, mImageBeans.size)
        cancelUploadTask(subList)
        mImageBeans.removeAll(subList)
        mImageBeansLive.value = mImageBeans
    }

}
