/*
 * Checks whether a path exists and logs the result. exists() is true for directories too, and the
 * logged and returned values come from two separate checks.
 */
package com.pelritec.history.util

import android.util.Log
import java.io.File

object FileUtil {
    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return 文件是否存在
     */
    fun isFileExists(filePath: String): Boolean {
        val f = File(filePath)
        Log.d("file", "path:" + filePath + ", isExists:" + f.exists())
        return f.exists()
    }
}
