/*
 * Saves a project's video to the device's public media album, either as a watermarked copy or
 * without the AI label. invoke picks a path from request.removeAiLabel. Each remote path downloads
 * to a cache file, reporting progress scaled into 0–90, copies that file to the album on the IO
 * dispatcher and deletes it in a finally block. A project with a template id skips the download:
 * its local file goes to the album and the stored project records the resulting album path.
 */
package com.selretix.chanjing.domain.download

import android.content.Context

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.albumSync
import com.selretix.chanjing.ext.copyToPublicDirectory
import com.selretix.chanjing.ext.getMimeType
import com.selretix.chanjing.ext.notifyMediaStore

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

internal class ProjectVideoDownloader(
    private val context: Context,
    private val videoProjectDao: VideoProjectDao
) {

    companion object {
        /**
         * Deletion errors are swallowed so that cleanup in a finally block cannot replace the
         * original download or copy failure.
         */
        private fun deleteFiles(vararg files: File) {
            for (file in files) {
                runCatching {
                    file.delete()
                }
            }
        }
    }

    /**
     * Returns Success only when the chosen path finishes without throwing; any other throwable
     * becomes Failure, but CancellationException is rethrown so coroutine cancellation still
     * propagates through runCatching.
     */
    suspend operator fun invoke(
        request: ProjectVideoDownloadRequest,
        onProgress: (progress: Int) -> Unit
    ): ProjectVideoDownloadResult {
        return runCatching {
            if (request.removeAiLabel) {
                downloadNoAiLabelVideo(request.project, onProgress)
            } else {
                downloadWatermarkedVideo(request.project, onProgress)
            }
            // The download callbacks stop at 90, so 100 is reported only after the album copy
            // succeeds.
            onProgress(100)
        }.fold(onSuccess = {
            ProjectVideoDownloadResult.Success
        }, onFailure = { error ->
            if (error is CancellationException) throw error
            ProjectVideoDownloadResult.Failure(error)
        })
    }

    private suspend fun downloadWatermarkedVideo(
        project: VideoProjectPojo,
        onProgress: (progress: Int) -> Unit
    ) {
        // Null and blank paths both fail here, before any network work.
        val videoUrl = project.videoPath?.takeIf { it.isNotBlank() }
            ?: throw Throwable("视频地址为空")
        val waterVideoUrl = ComplianceLabelUtil.getVideoWaterUrl(videoUrl)
            ?: throw Throwable("水印视频生成失败，请稍后重试")
        val cachedFile = MediaFileUtil.getUrlCacheFile(waterVideoUrl)
        MediaFileUtil.downloadWithProgress(
            url = waterVideoUrl,
            outputFile = cachedFile,
            onProgress = { onProgress((it * 0.9f).toInt()) },
        )
        if (!cachedFile.exists()) throw Throwable("文件下载失败")
        try {
            withContext(Dispatchers.IO) {
                copyVideoFileToAlbum(cachedFile)
            }
        } finally {
            // Runs whether or not the copy succeeded, so no cached download outlives the call.
            deleteFiles(cachedFile)
        }
    }

    private suspend fun downloadNoAiLabelVideo(
        project: VideoProjectPojo,
        onProgress: (progress: Int) -> Unit
    ) {
        val videoUrl = project.videoPath?.takeIf { it.isNotBlank() }
            ?: throw Throwable("视频地址为空")
        // With a template id, videoPath is used directly as a local file path, and no download or
        // watermark log happens.
        if (project.templateId.isNotEmpty()) {
            copyLocalTemplateVideoToAlbum(project, videoUrl)
            return
        }
        val cachedFile = MediaFileUtil.getUrlCacheFile(videoUrl)
        MediaFileUtil.downloadWithProgress(
            url = videoUrl,
            outputFile = cachedFile,
            onProgress = { onProgress((it * 0.9f).toInt()) },
        )
        // Logged only for downloaded videos and before the album copy, so the template branch
        // above never records it.
        ComplianceLabelUtil.recordWatermarkLog(
            operationType = 3,
            targetFile = videoUrl,
        )
        try {
            withContext(Dispatchers.IO) {
                copyVideoFileToAlbum(cachedFile)
            }
        } finally {
            deleteFiles(cachedFile)
        }
    }

    private suspend fun copyLocalTemplateVideoToAlbum(
        project: VideoProjectPojo,
        mediaUrl: String
    ) {
        // albumSync runs before the database write, so a failed sync leaves the stored project
        // unchanged.
        val dstPath = withContext(Dispatchers.IO) {
            val result = File(mediaUrl).albumSync(context)
            if (!result.success) {
                throw Throwable(result.errorMsg.toString())
            }
            // Reloads the stored project so the upsert keeps its latest fields, falling back to
            // the passed-in project if none is stored.
            val latestProject = videoProjectDao.loadProject(project.projectId) ?: project
            val updatedProject = latestProject.copy(
                lastAlbumVideoPath = result.publicPath
            )
            videoProjectDao.upsertProject(updatedProject)
            result.publicPath
        } ?: return
        // Falls back to video/mp4 when the type cannot be determined.
        val mimeType = (File(dstPath).getMimeType() ?: "video/mp4")
        context.notifyMediaStore(dstPath, mimeType)
    }

    private suspend fun copyVideoFileToAlbum(srcFile: File) {
        val mimeType = srcFile.getMimeType()
        // With an unknown type, the file is streamed into a newly named "video" media entry
        // instead of going through copyToPublicDirectory, and a null stream throws.
        if (mimeType == null) {
            Timber.tag("ProjectVideoDownloader")
            Timber.d("未知文件类型, 强制使用MP4格式")
            MediaFileUtil.createMediaOutputStream(
                MediaFileUtil.buildComfyFileName("video"),
                "video"
            )?.use { output ->
                FileInputStream(srcFile).use { it.copyTo(output) }
            } ?: throw Throwable("无法创建媒体输出流")
            return
        }
        // Known types use copyToPublicDirectory, and its error message, or a default one, becomes
        // the thrown failure.
        val result = srcFile.copyToPublicDirectory(context, mimeType)
        if (!result.success) {
            throw Throwable(result.errorMsg ?: "保存到相册失败")
        }
    }
}
