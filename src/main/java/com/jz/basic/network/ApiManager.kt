/*
 * Builds and caches Retrofit services. getAnnotationApiService returns the cached service for an
 * interface, or creates one from its annotations. The OkHttp client runs the declared interceptors
 * followed by HostRedirect's, with Gson conversion and RxJava2 call adaptation.
 */
package com.jz.basic.network

import com.jz.basic.network.annotation.BaseUrlDec
import com.jz.basic.network.annotation.InterceptorDec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * 按接口上的[BaseUrlDec]和[InterceptorDec]创建Retrofit服务，每个接口只创建一次
 */
object ApiManager {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T> getAnnotationApiService(clazz: Class<T>): T {
        // getOrPut on a ConcurrentHashMap stores only the first value for a key, though two
        // threads that race may each build a service.
        @Suppress("UNCHECKED_CAST")
        return services.getOrPut(clazz) { createService(clazz) as Any } as T
    }

    private fun <T> createService(clazz: Class<T>): T {
        // An interface without BaseUrlDec cannot be created and throws.
        val baseUrl = clazz.getAnnotation(BaseUrlDec::class.java)?.value
            ?: throw IllegalArgumentException("${clazz.name} has no @BaseUrlDec")
        val builder = OkHttpClient.Builder()
        clazz.getAnnotation(InterceptorDec::class.java)?.value?.forEach {
            builder.addInterceptor(createInterceptor(it.java))
        }
        // Added last, so it rewrites the URL after the declared interceptors have changed the
        // request.
        builder.addInterceptor(HostRedirect.interceptor())
        // Retrofit needs a base URL ending in a slash, so one is appended: host/api becomes
        // host/api/.
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(clazz)
    }

    private fun createInterceptor(clazz: Class<out Interceptor>): Interceptor {
        // Kotlin的object拦截器取其单例，其余用无参构造创建
        val instance = try {
            // get(null) reads the static field; a field that is not an Interceptor gives null and
            // falls back to the constructor.
            clazz.getDeclaredField("INSTANCE").get(null) as? Interceptor
        } catch (e: NoSuchFieldException) {
            null
        }
        // A class with no no-argument constructor makes this throw, and the exception reaches the
        // caller of getAnnotationApiService.
        return instance ?: clazz.getDeclaredConstructor().newInstance()
    }
}
