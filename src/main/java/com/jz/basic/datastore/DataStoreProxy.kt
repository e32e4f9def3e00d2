/*
 * Reads and writes typed values in named SharedPreferences files through one shared instance.
 * getValue picks the getter from the runtime type of the default value, and the write methods go
 * through edit(), which picks the putter from the value's type. The apply-based methods write in
 * the background, while the Sync methods commit and report success.
 */
package com.jz.basic.datastore

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 键值存储（SharedPreferences）：按默认值的类型读写，fileName为存储文件名
 */
class DataStoreProxy private constructor() {

    /**
     * Files are opened in private mode from the application context returned by Utils.getApp().
     */
    private fun sp(fileName: String): SharedPreferences =
        Utils.getApp().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /** 读取key的值，没有或类型不符时返回defaultValue */
    @JvmOverloads
    fun <T> getValue(key: String, defaultValue: T, fileName: String = DEFAULT_FILE_NAME): T {
        val sp = sp(fileName)
        // Checking contains first means a missing key returns defaultValue itself, even when
        // defaultValue is null.
        if (!sp.contains(key)) {
            return defaultValue
        }
        @Suppress("UNCHECKED_CAST")
        return try {
            // Doubles are stored as Float, so 0.1 comes back as 0.10000000149011612; a null
            // default falls to the else branch and returns whatever is stored.
            when (defaultValue) {
                is Int -> sp.getInt(key, defaultValue)
                is Long -> sp.getLong(key, defaultValue)
                is Float -> sp.getFloat(key, defaultValue)
                is Double -> sp.getFloat(key, defaultValue.toFloat()).toDouble()
                is Boolean -> sp.getBoolean(key, defaultValue)
                is String -> sp.getString(key, defaultValue)
                else -> sp.all[key] ?: defaultValue
            } as T
        } catch (e: ClassCastException) {
            // SharedPreferences getters throw ClassCastException when the stored type differs, for
            // example with an Int default over a stored String.
            defaultValue
        }
    }

    /** 异步写入；value为null时移除key */
    @JvmOverloads
    fun putValue(key: String, value: Any?, fileName: String = DEFAULT_FILE_NAME) {
        edit(sp(fileName).edit(), key, value).apply()
    }

    /** 同步写入；value为null时移除key */
    @JvmOverloads
    fun putValueSync(key: String, value: Any?, fileName: String = DEFAULT_FILE_NAME): Boolean {
        return edit(sp(fileName).edit(), key, value).commit()
    }

    @JvmOverloads
    fun remove(key: String, fileName: String = DEFAULT_FILE_NAME) {
        sp(fileName).edit().remove(key).apply()
    }

    @JvmOverloads
    fun clear(fileName: String = DEFAULT_FILE_NAME) {
        sp(fileName).edit().clear().apply()
    }

    @JvmOverloads
    fun clearSync(fileName: String = DEFAULT_FILE_NAME): Boolean {
        return sp(fileName).edit().clear().commit()
    }

    private fun edit(editor: SharedPreferences.Editor, key: String, value: Any?): SharedPreferences.Editor {
        // Types other than the listed ones, such as a Set, are stored as their toString() text, so
        // they read back as a String.
        when (value) {
            null -> editor.remove(key)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        return editor
    }

    companion object {
        /** 默认存储文件 */
        const val DEFAULT_FILE_NAME = "jlongg"

        private val INSTANCE = DataStoreProxy()

        @JvmStatic
        fun instance(): DataStoreProxy = INSTANCE
    }
}
