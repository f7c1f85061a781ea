/*
 * Converts lists to and from JSON with one shared Gson. gsonToArray is inline and reified, so the
 * TypeToken keeps the element type T, which a plain generic function could not.
 */
package com.pelritec.history.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    private val gson = Gson()

    fun getGson(): Gson {
        return gson
    }

    fun <T> arrayToGson(array: List<T>): String {
        return gson.toJson(array)
    }

    inline fun <reified T> gsonToArray(gsonString: String): List<T> {
        val listType = object : TypeToken<List<T>>() {}.type
        return getGson().fromJson(gsonString, listType)
    }
}
