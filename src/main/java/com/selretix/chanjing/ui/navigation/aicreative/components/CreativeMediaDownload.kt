package com.selretix.chanjing.ui.navigation.aicreative.components

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves one output of a creative work to the system album. With [CreativeWatermarkChoice.ADD_LABEL]
 * an image gets the AI label drawn in and a video is fetched in its labelled form; the other
 * choices save the file as it is. Failures throw, and the cache files are removed either way.
 */
class CreativeMediaDownload {

    suspend fun save(item: CreativeDownloadOutput, choice: CreativeWatermarkChoice) = withContext(Dispatchers.IO) {
        val type = item.mediaType
        val addLabel = choice == CreativeWatermarkChoice.ADD_LABEL
        val sourceUrl = if (addLabel && type == "video") {
            ComplianceLabelUtil.getVideoWaterUrl(item.url) ?: throw IOException("水印视频生成失败，请稍后重试")
        } else {
            item.url
        }
        val cacheFile = MediaFileUtil.getUrlCacheFile(sourceUrl)
        var savedFile = cacheFile
        try {
            MediaFileUtil.downloadWithProgress(sourceUrl, cacheFile) {}
            if (addLabel && type == "image") {
                savedFile = File(cacheFile.parentFile, "label_" + cacheFile.name)
                ComplianceLabelUtil.addWaterMaskIntoImageFile(cacheFile, savedFile)
            }
            val target = MediaFileUtil.createMediaOutputStream(MediaFileUtil.buildComfyFileName(type), type)
                ?: throw IOException("文件下载失败")
            target.use { output -> FileInputStream(savedFile).use { it.copyTo(output) } }
        } finally {
            ComplianceLabelUtil.deleteFiles(*setOf(cacheFile, savedFile).toTypedArray())
        }
    }
}
