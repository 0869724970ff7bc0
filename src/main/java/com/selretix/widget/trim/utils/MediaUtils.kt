/*
 * Builds an output .mp4 path inside a given directory for an existing source video, naming it from
 * an MD5 hex string of the source path plus the source file's byte length, so the same file at the
 * same path maps to the same name.
 */
package com.selretix.widget.trim.utils

import android.text.TextUtils

import java.io.File
import java.security.MessageDigest

object MediaUtils {
    /**
     * 生成处理后视频的存储路径。
     *
     * @param cacheDir 应用专属缓存或视频保存目录路径。
     * @param sourceVideoPath 原始视频源路径。
     * @return 输出的视频目标路径；若源视频不存在或参数非法，返回 null。
     */
    fun createOutputFilePath(cacheDir: String, sourceVideoPath: String?): String? {
        // 源视频路径为空或文件不存在时直接返回
        if (sourceVideoPath.isNullOrEmpty() || !File(sourceVideoPath).exists()) {
            return null
        }

        var md5 = ""
        var path: String? = sourceVideoPath
        if (path != null && path.isEmpty()) {
            path = null
        }

        // 若存在分隔符，从分隔符处截取用于生成 Hash 的部分
        path?.let {
            // Only the part from the first separator on is hashed, so "dir/a.mp4" hashes "/a.mp4"
            // while "/sdcard/a.mp4" is hashed unchanged.
            val index = it.indexOf(File.separator)
            if (index >= 0) {
                path = it.substring(index)
            }
        }

        if (path != null) {
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(path.toByteArray())
                val byteArray = md.digest()
                val md5StrBuff = StringBuffer()
                for (i in byteArray.indices) {
                    // Each digest byte is masked to 0-255 and appended as hexadecimal.
                    md5StrBuff.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
                }
                md5 = md5StrBuff.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 源文件存在时取其长度，否则为 -1
        val sourceFile = sourceVideoPath.takeIf { it.isNotEmpty() }?.let { File(it) }
        // The file was checked to exist above, so -1 appears only if it is gone by the time this
        // line runs.
        val length = sourceFile?.takeIf { it.exists() }?.length() ?: -1L

        // With cacheDir "/c" this gives "/c/<hex>_<length>.mp4"; if hashing threw, the hex part
        // stays empty.
        return StringBuilder()
            .append(cacheDir)
            .append(File.separator)
            .append(md5)
            .append("_")
            .append(length)
            .append(".mp4")
            .toString()
    }
}
