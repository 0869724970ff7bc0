package com.selretix.component.dh.v.beauty

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.selretix.component.dh.utils.MediaStoreHelper
import java.io.File
import java.io.IOException
import java.util.UUID

internal class MergeSuccessHandler(
    private val activity: BeautyActivity,
    private val outputFilePath: String
) {

    /**
     * Loading is hidden first; the success toast shows only once the video is saved to the gallery.
     */
    fun handle() {
        activity.hideLoading()

        // Copy to gallery
        copyVideoToGalleryAlbum(activity, outputFilePath)
    }

    private fun copyVideoToGalleryAlbum(context: Context, outputPath: String) {
        // A random UUID display name keeps repeated saves from clashing in the gallery.
        val displayName = UUID.randomUUID().toString()
        val outputFile = File(outputPath)
        // A missing output file is not saved, and a failure toast shows instead.
        if (outputFile.exists()) {
            try {
                // 添加到 MediaStore
                MediaStoreHelper.saveVideoToMediaStore(
                    context, outputFile, displayName
                )
                Toast.makeText(context, "生成成功", Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                Log.e("MediaStoreHelper", "添加视频到相册失败: " + e.message)
                Toast.makeText(context, "添加视频到相册失败", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "添加视频到相册失败", Toast.LENGTH_SHORT).show()
        }
    }
}
