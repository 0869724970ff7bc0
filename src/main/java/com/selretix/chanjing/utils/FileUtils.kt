/*
 * Copies an asset folder tree into the app's files directory. copyAssets lists a folder and clears
 * or creates the matching target. It then recurses into entries that list children and passes the
 * rest to copyAssetFile, which streams one asset into one file. Errors are printed and swallowed,
 * so callers get no signal that a copy was only partial.
 */
package com.selretix.chanjing.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    /**
     * 复制assets目录下的文件到应用内部存储
     * @param context 上下文
     * @param assetPath assets中的文件路径
     * @param targetPath 目标路径（相对于filesDir）
     */
    fun copyAssets(context: Context, assetPath: String, targetPath: String) {
        try {
            val assetManager = context.assets
            val files = assetManager.list(assetPath)
            if (files != null) {
                val targetDir = File(context.filesDir, targetPath)
                // An existing target is deleted, folder included. copyAssetFile recreates parents
                // through mkdirs(), so the folder reappears once a file is written into it.
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                } else {
                    // 删除已存在的文件
                    deleteRecursively(targetDir)
                }

                files.forEach { fileName ->
                    val currentAssetPath = if (assetPath.isEmpty()) {
                        fileName
                    } else {
                        "$assetPath/$fileName"
                    }

                    val currentTargetPath = if (targetPath.isNotEmpty()) {
                        "$targetPath/$fileName"
                    } else {
                        fileName
                    }

                    // 尝试递归复制子目录，如果失败则当作文件处理
                    val subFiles = try {
                        assetManager.list(currentAssetPath)
                    } catch (e: Exception) {
                        null
                    }

                    // The asset manager has no "is directory" query. An entry that lists at least
                    // one child is treated as a folder, while an empty listing or a listing error
                    // sends it down the single-file path.
                    if (subFiles != null && subFiles.isNotEmpty()) {
                        copyAssets(context, currentAssetPath, currentTargetPath)
                    } else {
                        copyAssetFile(context, currentAssetPath, currentTargetPath)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 复制单个文件
     */
    fun copyAssetFile(context: Context, assetPath: String, targetPath: String) {
        try {
            val targetFile = File(context.filesDir, targetPath)
            targetFile.parentFile?.mkdirs()

            context.assets.open(assetPath).use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 递归删除目录
     */
    fun deleteRecursively(directory: File) {
        if (directory.exists()) {
            // Children are deleted depth first so each directory is already empty when its own
            // delete() runs. If listFiles() returns null, only the directory itself is deleted.
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteRecursively(file)
                }
                file.delete()
            }
            directory.delete()
        }
    }
}
