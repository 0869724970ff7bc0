/*
 * Uploads an image or video picked by Uri as an editor background and registers it with the
 * server. A video yields its duration and a first-frame JPEG cover in a cache temp file. An image
 * yields only its bounds. Between stages it checks for cancellation and calls validateOwner, so
 * the caller can stop the work before each upload and before registration. The media uploads
 * first, then the cover, then CloneRepository saves the media URL and returns the id used for the
 * EditorBgModel.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.repo.clone.CloneRepository
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.ThrowingDispatcher

internal suspend fun uploadOralBackground(
    uri: Uri,
    validateOwner: suspend () -> Unit,
): EditorBgModel = withContext(Dispatchers.IO) {
    val context = App.instance
    val resolver = context.contentResolver
    val info = getUriMediaInfo(resolver, uri)
    val isVideo = info.mimeType.startsWith("video/")

    when {
        !isVideo && !info.mimeType.startsWith("image/") -> ThrowingDispatcher.throwIllegalArgument("请选择图片或视频")
        isVideo && info.fileSize > 200L * 1024 * 1024 -> ThrowingDispatcher.throwIllegalArgument("请选择小于200MB的视频")
    }

    // Holds the first video frame written as a JPEG cover; removed once the upload ends.
    var tempFile: File? = null
    try {
        var duration = 0.0
        val dimensions = if (isVideo) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                // Duration metadata is in milliseconds, so 4500 becomes 4.5 seconds; a missing or
                // unparsable value becomes 0, which the next check rejects.
                duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toDoubleOrNull() ?: 0.0) / 1000.0
                require(duration > 0.0) { "无法读取视频时长" }
                val frame = requireNotNull(retriever.getFrameAtTime(0L)) { "无法读取视频封面" }
                try {
                    val cover = requireNotNull(File.createTempFile("oral-background-", ".jpg", context.cacheDir))
                    // Assigned before the JPEG is written so the outer finally deletes the file
                    // even if compression fails.
                    tempFile = cover
                    FileOutputStream(cover).use { require(frame.compress(Bitmap.CompressFormat.JPEG, 95, it)) }
                    frame.width to frame.height
                } finally {
                    frame.recycle()
                }
            } finally {
                retriever.release()
            }
        } else {
            // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
            // allocating pixels; a stream it cannot decode leaves them non-positive, which the
            // check below rejects.
            BitmapFactory.Options()
                .apply { inJustDecodeBounds = true }
                .let { options ->
                    resolver.openInputStream(uri).use { BitmapFactory.decodeStream(requireNotNull(it), null, options) }
                    options.outWidth to options.outHeight
                }
        }
        require(dimensions.first > 0 && dimensions.second > 0) { "背景文件无法读取" }
        coroutineContext.ensureActive()
        validateOwner()

        val serverUrl = requireNotNull(
            uri.updateFile(
                if (isVideo) "creative_work_video" else "user_background",
                maxBytes = if (isVideo) 200L * 1024 * 1024 else null,
            )
        ) { "背景上传失败" }
        validateOwner()
        // For a video, coverUrl is the uploaded JPEG; for an image it falls back to the same URL
        // as serverUrl.
        val coverUrl = tempFile?.let { requireNotNull(it.updateFile("user_background")) { "视频封面上传失败" } } ?: serverUrl
        coroutineContext.ensureActive()
        validateOwner()
        // Registration happens only after both uploads succeed; the returned data must be a
        // non-blank string and becomes the model id.
        val response = CloneRepository().saveBackgroundUrl(serverUrl)
        check(response.isSuccess) { response.msg }
        val account = requireNotNull(response.data)
        require(account.isNotBlank()) { "背景资源登记失败" }

        EditorBgModel(
            id = account,
            name = info.fileName,
            type2 = if (isVideo) "video" else "pic",
            url = serverUrl,
            cover = coverUrl,
            // Whole seconds, rounded up so a short video never reads as 0.
            duration = kotlin.math.ceil(duration).toInt(),
            width = dimensions.first,
            height = dimensions.second,
        )
    } finally {
        tempFile?.delete()
    }
}
