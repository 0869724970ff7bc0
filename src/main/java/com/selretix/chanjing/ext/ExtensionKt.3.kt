package com.selretix.chanjing.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.annotation.Px
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.LoginManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.PrivilegeCheckDto
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.google.android.material.tabs.TabLayout
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 获取用户当前等级
 */
fun checkUserLevel() = flow {
    // Any failure, including a network error, is turned into a null emission, so collectors get
    // null instead of an exception.
    emit(HttpManager.instance.controller.getPrivilegeCheck())
}.map { it.data }.catch { emit(null) }

/**
 * 核对用户是否有执行权限
 * @param select 选择权限
 */
fun FragmentActivity.checkUserTodo(
    select: (PrivilegeCheckDto.UserCheckDto) -> Boolean,
    commercializationReportData: CommercializationReportData?,
    action: () -> Unit,
) {
    Timber.d("checkUserTodo")
    // Without a token the action never runs and the login screen opens instead.
    if (UserManager.hasToken()) {
        lifecycleScope.launch {
            try {
                val response = HttpManager.instance.controller.getPrivilegeCheck()
                val userCheckByDto = response.data

                // A check with no data lets the action run, so a missing privilege record does not
                // block the user.
                if (userCheckByDto == null) {
                    action()
                } else {
                    if (userCheckByDto.isEnable) {
                        if (select(userCheckByDto)) {
                            action()
                        } else {
                            // The subscription sheet appears only when the check is enabled and
                            // select returns false.
                            VipSubscribeFragment.show(
                                supportFragmentManager,
                                commercializationReportData = commercializationReportData
                            )
                        }
                    } else {
                        // When the check is disabled, every user may run the action.
                        action()
                    }
                }
            } catch (e: Exception) {
                // A failed request does not run the action; it only shows a retry toast.
                e.printStackTrace()
                Toast.makeText(this@checkUserTodo, "请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        LoginManager.instance.startAuthActivityWithExtra(this, null)
    }
}


fun Context.copyToClipboard(text: String): Boolean {
    return try {
        // The clipboard comes from Koin. Any exception makes this return false instead of
        // propagating.
        val clipboard = KoinJavaComponent.get<ClipboardManager>(ClipboardManager::class.java, null)
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        true
    } catch (e: SecurityException) {
        e.printStackTrace()
        false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * File扩展函数：自动判断媒体类型并复制到相应目录
 * @param context Context用于访问ContentResolver
 * @return 操作结果
 */
suspend fun File.copyToPublicDirectory(context: Context, mimeType: String): AlbumResult {
    // This is a prefix match, so any image, video or audio subtype counts. Other types get a
    // failure result.
    val isImage = mimeType.startsWith("image/")
    val isVideo = mimeType.startsWith("video/")
    val isAudio = mimeType.startsWith("audio/")

    // 生成唯一文件名（避免重复）
    val fileName = "MY_${System.currentTimeMillis()}." + extension

    // Saving always goes through MediaStore.
    return copyUsingMediaStore(context, fileName, mimeType, isImage, isVideo, isAudio)
}

/**
 * 使用文件系统直接复制
 */
private suspend fun File.copyUsingFileSystem(
    context: Context,
    fileName: String,
    mimeType: String,
    isImage: Boolean,
    isVideo: Boolean,
    isAudio: Boolean
): AlbumResult {
    return try {
        // 确定目标目录
        val targetDir = when {
            isImage -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            isVideo -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            isAudio -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            else -> return AlbumResult(false, null, "不支持的媒体类型")
        }

        // 确保目录存在
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }

        // 创建目标文件
        val targetFile = File(targetDir, fileName)

        // 复制文件
        this@copyUsingFileSystem.copyTo(targetFile)

        context.notifyMediaStore(targetFile.absolutePath, mimeType)

        AlbumResult(true, targetFile.absolutePath, "已成功保存到相册")
    } catch (e: Exception) {
        Timber.d("File system copy failed", e)
        AlbumResult(false, null, "文件系统复制失败: ${e.message}")
    }
}

/**
 * 使用MediaStore复制
 */
private suspend fun File.copyUsingMediaStore(
    context: Context,
    fileName: String,
    mimeType: String,
    isImage: Boolean,
    isVideo: Boolean,
    isAudio: Boolean
): AlbumResult {
    try {
        val values = ContentValues().apply {
            // 设置文件信息
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName) // 文件名
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType) // MIME类型

            // 设置目标目录
            if (isImage) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else if (isVideo) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            } else if (isAudio) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                // This marks the audio entry as music rather than another audio kind.
                put(MediaStore.Audio.AudioColumns.IS_MUSIC, true)
            }

            // 设置日期信息
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            // MediaStore dates are in seconds, so the milliseconds are divided by 1000, e.g.
            // 1,700,000,000,123 ms becomes 1,700,000,000 s.
            put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        }

        // 选择对应的Content URI
        val contentUri = when {
            isImage -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            isVideo -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            isAudio -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            else -> return AlbumResult(false, null, "不支持的媒体类型")
        }

        // 插入媒体记录
        val contentResolver = context.contentResolver
        // A null insert means no record was created, so the method stops before writing.
        val fileUri = contentResolver.insert(contentUri, values)
            ?: return AlbumResult(false, null, "创建MediaStore记录失败")

        // 复制文件内容
        contentResolver.openOutputStream(fileUri)?.use { outputStream ->
            this@copyUsingMediaStore.inputStream().use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        } ?: return AlbumResult(false, null, "无法打开输出流")

        // 获取保存路径（可选）
        val savedPath = getRealPathFromUri(context, fileUri)

        // When no file path can be resolved, the content URI string is returned as the saved
        // location.
        return AlbumResult(true, savedPath ?: fileUri.toString(), "已成功保存到相册")

    } catch (e: Exception) {
        Timber.d("MediaStore copy failed", e)
        return AlbumResult(false, null, "MediaStore复制失败: ${e.message}")
    }
}

fun TabLayout.customIndicator(@Px widthPx: Int, @Px heightPx: Int, colorHex: String) {
    setSelectedTabIndicator(CustomTabIndicatorDrawable(widthPx, heightPx, colorHex))
}

/**
 * These take the first 8, 13 or 15 characters. A shorter string throws
 * StringIndexOutOfBoundsException.
 */
fun String.cutDayName() = substring(0, 8)
fun String.cutMinName() = substring(0, 13)
fun String.cutSecName() = substring(0, 15)


/**
 * This drops the 7-character "Binding" suffix before camelToSnakeCase. For example,
 * ActivityMainBinding becomes ActivityMain. getIdentifier returns 0 when no layout matches.
 */
fun Class<out ViewDataBinding>.dataBindRes(context: Context = App.instance.applicationContext): Int =
    context.resources.getIdentifier(
        this.simpleName.substring(0, this.simpleName.length - 7).camelToSnakeCase(),
        "layout",
        context.packageName
    )


@JvmOverloads
fun Intent.toast(context: Context = App.instance.applicationContext) {
    // The text comes from the "ToastMessage" extra, which is null when that extra is absent.
    Toast.makeText(context, this.getStringExtra("ToastMessage"), Toast.LENGTH_SHORT).show()
}
