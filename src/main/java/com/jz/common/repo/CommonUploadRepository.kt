/*
 * Prepares and uploads local files. uploadImages turns each path into a multipart part under one
 * field name and sends them all in a single call. compressPicForLuban shrinks large images by
 * power-of-two sampling and JPEG re-encoding. Compression never throws: when it cannot or need not
 * shrink, it returns the input file.
 */
package com.jz.common.repo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jz.basic.network.ApiManager
import com.jz.common.global.AppGlobal
import com.jz.common.net.NApiOfCommon
import com.torlanex.scaffold.keel.bean.RespRoot
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.UUID

/**
 * 公共上传
 */
object CommonUploadRepository {

    /** 压缩后图片的最长边 */
    private const val MAX_EDGE = 1920

    /**
     * 上传文件到服务器，返回文件地址列表
     *
     * @param paths 本地文件路径
     * @param partName 表单中文件字段名
     */
    @JvmStatic
    fun uploadImages(paths: List<String>?, partName: String): Observable<RespRoot<List<String>>> {
        // Null paths send an empty part list; every part shares partName.
        val parts = paths.orEmpty().map { path ->
            val file = File(path)
            // A null type for an unknown extension leaves the part without a content type.
            val mediaType = URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull()
            MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody(mediaType))
        }
        return ApiManager.getAnnotationApiService(NApiOfCommon::class.java).uploadImage(parts)
    }

    /**
     * 压缩图片：不超过 ignoreKb 的图片、不是图片的文件原样返回；其他缩到最长边 1920 以内，转 jpg 存到缓存目录。
     */
    @JvmStatic
    fun compressPicForLuban(file: File, ignoreKb: Int): File {
        // e.g. ignoreKb 200 keeps any file of 204,800 bytes or less; a missing file also comes
        // back as is.
        if (!file.exists() || file.length() <= ignoreKb * 1024L) return file
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.path, bounds)
            // A bounds-only decode of a non-image leaves the sizes at -1, so such files come back
            // unchanged.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return file
            var sampleSize = 1
            // Doubles until the longest edge fits: 4000x3000 gives 4000, then 2000, then 1000 and
            // stops at 4, so the result can be well under 1920.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_EDGE) {
                sampleSize *= 2
            }
            val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: return file
            // Needs AppGlobal.init; without an Application this throws, and the catch returns the
            // original file.
            val dir = File(AppGlobal.instance.application.cacheDir, "compress").apply { mkdirs() }
            // A random name, so a later call never overwrites an earlier output.
            val out = File(dir, "${UUID.randomUUID()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            // Recycled only after the JPEG at quality 80 has been written.
            bitmap.recycle()
            out
        } catch (e: Exception) {
            file
        }
    }
}
