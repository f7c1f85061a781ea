/*
 * Builds request URLs for the history API and fetches them, turning every outcome into a value
 * instead of a thrown exception. Callers take a URL from urlBuilder, then call makeApiRequest from
 * a coroutine with the Type to parse, such as a TypeToken's type. The answer is Success holding
 * the parsed body or Error holding the exception.
 */
package com.pelritec.history.http

import com.pelritec.history.util.GsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Client of the history API, which answers per dynasty (HistoryResp) and per person (PersonResp).
 */
object ApiClient {

    /**
     * The API's address; it points at the stand-in from stubs/ on this machine.
     */
    var baseUrl = "http://127.0.0.1:8937"

    val urlBuilder = UrlBuilder()

    class UrlBuilder {
        // URLEncoder encodes the name as UTF-8 form data, so a space becomes '+'; baseUrl is read
        // again on every call.
        fun buildDynastyUrl(dynasty: String) = "$baseUrl/dynasty?name=${URLEncoder.encode(dynasty, "UTF-8")}"

        fun buildPersonUrl(name: String) = "$baseUrl/person?name=${URLEncoder.encode(name, "UTF-8")}"
    }

    sealed class Results<out T> {
        class Success<out T>(val data: T) : Results<T>()
        class Error(val exception: Exception) : Results<Nothing>()
    }

    /**
     * GETs the url off the main thread and parses the body as type; any failure is an Error.
     */
    suspend fun <T> makeApiRequest(url: String, type: Type): Results<T> = withContext(Dispatchers.IO) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // Any status but 200, including other 2xx codes, becomes an Error.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode} for $url")
                }
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                Results.Success(GsonUtil.getGson().fromJson<T>(body, type))
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }
}
