/*
 * Wraps the AndroidX photo picker so that picked images and videos end up as files in the app
 * cache directory. The register functions must run while the ComponentActivity is being set up,
 * because the Activity Result API requires registration before the activity is started. The
 * launcher they return is later handed to a launch call such as launchVideoPicker. Each result is
 * copied through copyToCache under a timestamped name. The image path reports null on failure,
 * while the video path also reads metadata and stays silent on failure.
 */
package com.selretix.component.dh.utils

import android.Manifest
import android.app.Activity
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * 媒体文件选择工具类
 * 用于处理视频选择和权限管理
 */
object MediaPickerUtil {

    /**
     * 启动视频选择器
     */
    @JvmStatic
    fun launchVideoPicker(activity: Activity, launcher: ActivityResultLauncher<PickVisualMediaRequest>) {
        try {
            // A launch that throws is caught and shown as a toast rather than crashing the caller.
            launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
        } catch (e: Exception) {
          Toast.makeText(activity, "无法打开视频选择器", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }


    /**
     * 注册图片选择器：选中的图片复制到缓存目录后以本地路径回调，未选择或复制失败时回调 null
     */
    @JvmStatic
    fun registerPickImg(
        activity: ComponentActivity,
        onPicked: (String?) -> Unit
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        return activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) {
                onPicked(null)
                // Returning here keeps onPicked from running a second time after a copy attempt.
                return@registerForActivityResult
            }
            onPicked(copyToCache(activity, uri, "pick_img_${System.currentTimeMillis()}.jpg"))
        }
    }

    /** Copies the picked content into the cache directory as [name]; its path, or null when it can't be read. */
    private fun copyToCache(activity: ComponentActivity, uri: Uri, name: String): String? = try {
        val target = File(activity.cacheDir, name)
        // A null stream from the resolver makes the whole expression null without creating the
        // file; use closes both streams even when copying throws.
        activity.contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { output -> input.copyTo(output) }
            target.absolutePath
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** Size, length and rotation of a picked video, read from its metadata. */
    data class PickedVideoInfo(
        val width: Int,
        val height: Int,
        val durationMs: Long,
        val videoRotation: Int
    )

    /**
     * 注册视频选择器：选中的视频复制到缓存目录，读出宽高、时长与旋转角后连同本地路径回调；未选择或复制失败时不回调
     */
    @JvmStatic
    fun registerVideoPicker(
        activity: ComponentActivity,
        onPicked: (PickedVideoInfo, String) -> Unit
    ): ActivityResultLauncher<PickVisualMediaRequest> {
        return activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) return@registerForActivityResult
            // A failed copy ends the callback with no onPicked call, unlike the image picker's
            // null callback.
            val path = copyToCache(activity, uri, "pick_video_${System.currentTimeMillis()}.mp4")
                ?: return@registerForActivityResult
            val retriever = MediaMetadataRetriever()
            val info = try {
                retriever.setDataSource(path)
                // Missing or non-numeric metadata becomes 0, so a clip without a rotation key
                // reports videoRotation 0.
                fun meta(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                // Width and height are passed through without swapping, so callers must apply
                // videoRotation themselves.
                PickedVideoInfo(
                    meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                    meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt(),
                    meta(MediaMetadataRetriever.METADATA_KEY_DURATION),
                    meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The callback still fires after a metadata failure, with every field zero.
                PickedVideoInfo(0, 0, 0L, 0)
            } finally {
                // Released on both paths so the retriever's native resources are freed.
                retriever.release()
            }
            onPicked(info, path)
        }
    }

    /**
     * 获取读取权限
     */
    fun getReadPermission(): String {
        // From Android 13 (TIRAMISU), media access uses granular READ_MEDIA_* permissions instead
        // of READ_EXTERNAL_STORAGE; only the video one is requested here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

}
