/*
 * Shares an image through the system chooser, starting from a file, a Bitmap or a drawn View. A
 * View is drawn into a Bitmap, and a Bitmap is written as a PNG to a fixed file in the app's
 * external pictures folder. That file is then passed on as a FileProvider content URI. Each share
 * overwrites the file from the previous one.
 */
package com.pelritec.history.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object ShareUtils {

    fun shareImage(context: Context, imageFile: File, title: String = "Share Image") {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under its configured paths, or getUriForFile throws.
            val imageUri: Uri = FileProvider.getUriForFile(
                context, "${context.packageName}.fileprovider", imageFile
            )
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // This lets the receiving app read the URI without holding storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, title))
    }

    fun shareView(context: Context, view: View, title: String = "Share Image") {
        val bitmap = getBitmapFromView(view)
        shareBitmap(context, bitmap, title)
    }

    private fun getBitmapFromView(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun shareBitmap(context: Context, bitmap: Bitmap, title: String = "Share Image") {
        val imageFile = saveBitmapToFile(context, bitmap)
        shareImage(context, imageFile, title)
    }

    private fun saveBitmapToFile(context: Context, bitmap: Bitmap): File {
        val fileName = "shared_image.png"
        val directory = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_images"
        )
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val imageFile = File(directory, fileName)
        try {
            val outputStream: OutputStream = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // A file that could not be written is not shared: the caller reports the failure.
            throw e
        }
        return imageFile
    }
}
