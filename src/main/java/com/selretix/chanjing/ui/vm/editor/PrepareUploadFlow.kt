/*
 * Builds a cold flow that uploads one local image or video. It reads the MIME type and byte size,
 * rejects videos over 200MB, uploads through updateFile, and registers the resulting URL with
 * saveBackgroundUrl. It then emits the returned background URL together with the media URL and the
 * video flag. Each failure path calls ErrorUtils.fail and returns without emitting.
 */
package com.selretix.chanjing.ui.vm.editor

import android.net.Uri
import android.provider.OpenableColumns
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.editor.BackgroundUploadedInfo
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.repo.clone.CloneRepository
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ErrorUtils

internal fun prepareUploadFlow(
    uri: Uri,
    model: BackgroundViewModel,
): Flow<BackgroundUploadedInfo> = flow {
    val app = App.getInstance()
    val mimeType = app.contentResolver.getType(uri).orEmpty()
    // A Uri whose type cannot be resolved gives an empty string and is treated as an image.
    val isVideo = mimeType.startsWith("video/")

    var size = 0L
    // File Uris are sized from disk, and other Uris by querying the SIZE column. An unreadable
    // size stays 0, which passes the video limit check.
    if (uri.scheme == "file") {
        try {
            size = File(uri.path ?: "").length()
        } catch (_: Exception) {}
    } else {
        app.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) size = cursor.getLong(sizeIndex)
            }
        }
    }

    // 视频背景大小上限为 200MB
    if (isVideo && size > 209715200L) {
        ErrorUtils.fail("上传的视频背景过大\n请选择小于200Mb的视频")
        return@flow
    }

    // Images get no byte limit, while videos pass the same 200MB cap to updateFile.
    val maxVideoBytes = if (isVideo) 209715200L else null

    val mediaUrl = uri.updateFile(
        service = if (isVideo) "creative_work_video" else "user_background",
        maxBytes = maxVideoBytes,
    ) ?: run {
        ErrorUtils.fail("上传失败")
        return@flow
    }
    val response = CloneRepository().saveBackgroundUrl(mediaUrl)
    if (!response.isSuccess) {
        ErrorUtils.fail(response.msg)
        return@flow
    }

    // A null data field gives an empty background URL.
    val backgroundUrl = response.data.orEmpty()
    val uploadedBackginfo = BackgroundUploadedInfo(backgroundUrl, mediaUrl, isVideo)
    emit(uploadedBackginfo)
}
