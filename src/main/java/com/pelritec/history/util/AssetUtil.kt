/*
 * Reads a JSON file from the app's assets and parses it with Gson into one object, a list, or a
 * dynasty-to-content map. Each function first reads the whole file as text and returns null if
 * that fails. The first two also turn parse failures into null; the map variant does not.
 */
package com.pelritec.history.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader

object AssetUtil {

    /**
     * Returns null if the asset cannot be read or parsed; the error is only printed. T::class.java
     * drops any generic arguments of T.
     */
    inline fun <reified T> loadJSONFromAsset(context: Context, fileName: String): T? {
        val json = try {
            val inputStream = context.assets.open(fileName)
            // use closes the reader, and with it the asset stream, even when readText throws.
            inputStream.bufferedReader().use(BufferedReader::readText)
        } catch (e: Exception) {
            e.printStackTrace()
            // This returns from the whole function and skips parsing.
            return null
        }

        return try {
            val gson = Gson()
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加载 JSON 数据返回一个对象列表
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param T        泛型类型
     * @return 对象列表
     */
    inline fun <reified T> loadJSONArrayFromAsset(context: Context, fileName: String): List<T>? {
        val json = try {
            val inputStream = context.assets.open(fileName)
            inputStream.bufferedReader().use(BufferedReader::readText)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            val gson = Gson()
            // The anonymous TypeToken keeps List<T> at runtime. Because the function is inline and
            // reified, T is the caller's concrete type.
            val listType = object : TypeToken<List<T>>() {}.type
            // On success this is a List whose elements Gson built as T; a parse error gives null.
            gson.fromJson(json, listType)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Expects an array of objects with "dynasty" and "content". Entries missing either are
     * dropped, and a later duplicate dynasty overwrites the earlier one. Only read failures return
     * null; parse exceptions reach the caller.
     */
    fun loadJSONMapFromAsset(context: Context, fileName: String): Map<String, String>? {
        val json: String
        try {
            val inputStream = context.assets.open(fileName)
            json = inputStream.bufferedReader().use(BufferedReader::readText)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val gson = Gson()
        val listType = object : TypeToken<List<Map<String, String>>>() {}.type
        // A top-level value that isn't an array, or an element that isn't an object, makes Gson
        // throw here, and the exception leaves this function.
        val dataList: List<Map<String, String>> = gson.fromJson(json, listType)
        val resultMap = mutableMapOf<String, String>()
        // An empty array yields an empty map, not null.
        for (data in dataList) {
            val dynasty = data["dynasty"]
            val content = data["content"]
            if (dynasty != null && content != null) {
                // Example:
                // [{"dynasty":"A","content":"x"},{"dynasty":"A","content":"y"},{"content":"z"}]
                // yields {A=y}.
                resultMap[dynasty] = content
            }
        }
        return resultMap
    }
}
