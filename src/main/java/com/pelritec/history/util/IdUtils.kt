/*
 * Returns a fresh random UUID as a 36-character hyphenated string.
 */
package com.pelritec.history.util

import java.util.UUID

object IdUtils {
    // 生成随机ID
    fun generateRandomId(): String {
        return UUID.randomUUID().toString()
    }
}
