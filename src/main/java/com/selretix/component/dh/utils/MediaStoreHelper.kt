/*
 * Copies a local video file into the shared MediaStore video collection and returns the new
 * content Uri. It returns null when no row or output stream can be created. The row is inserted as
 * pending, filled, then marked not pending, so other apps never see a half-written video.
 */
package com.selretix.component.dh.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import unnamed.ErrorReporter2

object MediaStoreHelper {

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideoToMediaStore(context: Context, file: File, displayName: String): Uri? {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // Pending rows stay hidden from other apps until the update at the end.
            put(MediaStore.Video.Media.IS_PENDING, 1)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            }
        }

        val uri = resolver.insert(
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            contentValues
        ) ?: return null

        try {
        resolver.openOutputStream(uri)?.use { out ->
            FileInputStream(file).use { input ->
                val buf = ByteArray(8 * 1024)
                var len: Int
                while (input.read(buf).also { len = it } != -1) {
                    out.write(buf, 0, len)
                }
            }
        } ?: run {
            ErrorReporter2.report("无法打开输出流")
            // Because run is inline, this return exits saveVideoToMediaStore itself.
            return null
        }
        } catch (e: IOException) {
            // A failed write removes the inserted row before rethrowing, so no empty entry is left
            // behind.
            resolver.delete(uri, null, null)
            throw e
        }

        // Clear the pending flag so the video becomes visible to other apps
        contentValues.clear()
        contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
        resolver.update(uri, contentValues, null, null)

        return uri
    }
}
