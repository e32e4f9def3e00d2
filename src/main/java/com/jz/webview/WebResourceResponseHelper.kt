/*
 * Turns a WebView request URL into a locally sourced WebResourceResponse from the Tencent X5 SDK,
 * or returns null so the WebView loads it normally. It first asks CacheHelper for the file by
 * name. Only if that finds nothing, and the host and type pass canCache, does it ask CacheHelper
 * again by full URL. Any exception is swallowed and also gives null.
 */
package com.jz.webview

import android.content.Context
import android.net.Uri
import com.jz.webview.cache.CacheHelper
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import java.io.InputStream

class WebResourceResponseHelper {
    companion object {
        fun getWebResourceResponse(context: Context, url: String?): WebResourceResponse? {
            if (url.isNullOrEmpty()) {
                return null
            }
            try {
                val fileNameIndex = url.lastIndexOf("/")
                if (fileNameIndex != -1) {
                    val stuffix = MimeTypeMap.getFileExtensionFromUrl(url)
                    if(!stuffix.isNullOrEmpty()){
                        val fileName = url.substring(fileNameIndex + 1)
                        var inputStream = CacheHelper.instance().requestInputStream(context, fileName)
                        if (inputStream == null && WebLocalResourceHelper.canCache(Uri.parse(url).host, fileName)) {
                            inputStream = CacheHelper.instance().requestInputStream(url)
                        }
                        return getNewWebResourceResponse(stuffix, inputStream)
                    }
                }
            } catch (e: Exception) {
            }

            return null
        }

        private fun getNewWebResourceResponse(
            extension: String,
            inputStream: InputStream?
        ): WebResourceResponse? {
            if (inputStream == null) {
                return null
            }
            // An unknown extension gives no MIME type; the stream is then closed here, because the
            // WebView will never read it.
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            if (!mimeType.isNullOrEmpty()) {
                val encoding = "UTF-8"
                val webResourceResponse = WebResourceResponse(mimeType, encoding, inputStream)
                val headers = HashMap<String, String>()
                // These permissive CORS headers go on every local response, so pages from any
                // origin can fetch it.
                headers["Access-Control-Allow-Origin"] = "*"
                headers["Access-Control-Allow-Methods"] = "POST, GET, OPTIONS, DELETE, PUT"
                headers["Access-Control-Allow-Headers"] = "Content-Type,Access-Token,Authorization"
                webResourceResponse.responseHeaders = headers
                return webResourceResponse
            }
            inputStream.close()
            return null

        }
    }
}
