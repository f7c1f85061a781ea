package com.pelritec.history.util

import android.content.Context
import com.tencent.mmkv.MMKV

object MMKVUtil {

    /**
     * This stays null until initMMKV runs. Before that, puts are dropped and gets return their
     * defaults.
     */
    private var mmkv: MMKV? = null

    // 初始化 MMKV
    fun initMMKV(context: Context) {
        // initialize must run before defaultMMKV is called.
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }

    // 存储 String 类型数据
    fun putString(key: String, value: String) {
        mmkv?.encode(key, value)
    }

    // 获取 String 类型数据
    fun getString(key: String, defaultValue: String = ""): String {
        // decodeString can return null, so defaultValue is used as a fallback.
        return mmkv?.decodeString(key, defaultValue) ?: defaultValue
    }

    // 存储 Int 类型数据
    fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    // 获取 Int 类型数据
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv?.decodeInt(key, defaultValue) ?: defaultValue
    }

    // 存储 Long 类型数据
    fun putLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    // 获取 Long 类型数据
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv?.decodeLong(key, defaultValue) ?: defaultValue
    }

    // 存储 Boolean 类型数据
    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    // 获取 Boolean 类型数据
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    // 删除指定 key 的数据
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    // 清空 MMKV 中的所有数据
    fun clearAll() {
        // This removes every key, including the last execution date kept by DailyOperationManager.
        mmkv?.clearAll()
    }
}
