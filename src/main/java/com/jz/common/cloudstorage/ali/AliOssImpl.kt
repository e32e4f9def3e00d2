/*
 * Uploads a file with one HTTP PUT to SchemeHost.IMAGE_OSS_PRE followed by des, and reports to the
 * listener from OkHttp's callback thread. push returns at once with a task whose cancel cancels
 * the OkHttp call, after which the listener hears nothing. On success the listener gets one
 * progress call for the full length, then a PushResult carrying the URL that was put. strategy is
 * not sent and is only passed back to the listener. One shared instance is built lazily through
 * getInstance.
 */
package com.jz.common.cloudstorage.ali

import android.app.Application
import com.jz.basic.network.HostRedirect
import com.jz.common.cloudstorage.CloudPushListener
import com.jz.common.cloudstorage.CloudPushTask
import com.jz.common.cloudstorage.Oss
import com.jz.common.cloudstorage.PushResult
import com.jz.common.net.SchemeHost
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URLConnection

/**
 * 阿里云存储（替身：不接入阿里云 SDK，按对象存储的 PUT 接口把文件传到图片域名下 des 路径）
 */
class AliOssImpl private constructor(@Suppress("unused") private val application: Application) : Oss {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HostRedirect.interceptor())
        .build()

    override fun push(strategy: String, des: String, payload: File, listener: CloudPushListener): CloudPushTask {
        // A leading slash is dropped first, so "/a/b.jpg" and "a/b.jpg" append the same path.
        val url = SchemeHost.IMAGE_OSS_PRE + des.removePrefix("/")
        // The type is guessed from the file name, e.g. "x.png" gives image/png; an unknown
        // extension yields null and the body goes out without a type.
        val mediaType = URLConnection.guessContentTypeFromName(payload.name)?.toMediaTypeOrNull()
        val request = Request.Builder().url(url).put(payload.asRequestBody(mediaType)).build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failure caused by cancel is swallowed, so a cancelled push calls no listener
                // method.
                if (!call.isCanceled()) listener.onFailed(e, strategy, des, payload)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after either branch.
                response.use {
                    if (it.isSuccessful) {
                        // Progress is not streamed: there is a single call with current equal to
                        // total.
                        listener.onProgress(strategy, des, payload, payload.length(), payload.length())
                        listener.onSuccess(PushResult(strategy, des, payload, url))
                    } else {
                        // Any status outside 2xx becomes an IOException whose message ends with
                        // the code, e.g. (403).
                        listener.onFailed(IOException("上传失败(${it.code})"), strategy, des, payload)
                    }
                }
            }
        })
        return object : CloudPushTask {
            override fun cancel() {
                call.cancel()
            }
        }
    }

    companion object {
        @Volatile
        private var instance: AliOssImpl? = null

        @JvmStatic
        fun getInstance(application: Application): AliOssImpl {
            // Double-checked locking on the volatile field; the Application from the first call is
            // kept, and later arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: AliOssImpl(application).also { instance = it }
            }
        }
    }
}
