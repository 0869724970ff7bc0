package com.selretix.chanjing.ext

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.icu.util.TimeZone
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import io.reactivex.rxjava3.annotations.BackpressureKind
import io.reactivex.rxjava3.annotations.BackpressureSupport
import io.reactivex.rxjava3.annotations.CheckReturnValue
import io.reactivex.rxjava3.annotations.SchedulerSupport
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The match must cover the whole name. Groups 1 to 6 are the six digit fields in order, and group
 * 7 is the single direction character. IGNORE_CASE lets ".MP4" match too.
 */
val mediaNameRegex  = Regex("^(\\d{4})(\\d{2})(\\d{2})_(\\d{2})(\\d{2})(\\d{2})_([前后左右])\\.mp4$", RegexOption.IGNORE_CASE)
/**
 * The first character never matches: in "fooBar" it matches "B".
 */
val camelRegex      = Regex("(?<=[a-zA-Z])[A-Z]")
/**
 * Matches "_b" in "foo_bar".
 */
val snakeRegex      = Regex("_[a-zA-Z]")

// 设备 ANDROID_ID，首次访问时读取
val AndroidId: String by lazy {
    // A null from getString becomes "", so callers never see null.
    Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

/**
 * 下载并保存 wav 文件（Android 10+ 兼容 Scoped Storage）
 *
 * @param url 远程音频链接
 * @param fileName 文件名（不带路径，缺少 .wav 后缀时自动补上）
 * @param onComplete 下载结果回调，(isSuccess, 保存后的 Uri 字符串)
 */
fun Context.downloadWavFileModern(
    url: String,
    fileName: String,
    onComplete: (isSuccess: Boolean, uri: String?) -> Unit
) {
    // Only a lowercase ".wav" counts as the suffix, so "a.WAV" becomes "a.WAV.wav".
    val finalFileName = if (!fileName.endsWith(".wav")) "$fileName.wav" else fileName
    // This scope is not tied to any lifecycle, so the callback can run after the caller has gone.
    CoroutineScope(Dispatchers.IO).launch {
        var success = false
        var savedUri: String? = null
        try {
            // 1. 获取网络流
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            val inputStream = connection.inputStream

            // 2. 准备存入 MediaStore 的元数据
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, finalFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                put(MediaStore.Audio.Media.IS_MUSIC, true)
            }

            // 3. 插入数据库并获取 Uri
            val resolver = contentResolver
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                // 4. 写入数据
                resolver.openOutputStream(it).use { outputStream ->
                    inputStream.copyTo(outputStream!!)
                }
                savedUri = it.toString()
                success = true
            }

            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 切换回主线程回调结果
        withContext(Dispatchers.Main) {
            // The callback runs exactly once, on the main thread. Any failure, including a null
            // insert Uri, reports (false, null).
            onComplete(success, savedUri)
        }
    }
}

/**
 * 读取媒体时长（毫秒），读取结束后释放 retriever
 */
inline fun MediaMetadataRetriever.duration(uri: String): Long? {
    // A failure here reaches the caller; only the extraction below is caught.
    setDataSource(uri)
    return try {
        extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        // The retriever is released on every call, so each instance serves one lookup.
        release()
    }
}

inline fun RecyclerView.enableBounce(enabled: Boolean = true) {
    if (!enabled) {
        edgeEffectFactory = androidx.recyclerview.widget.RecyclerView.EdgeEffectFactory()
        return
    }
    val isVertical = when (val lm = layoutManager) {
        is GridLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        is LinearLayoutManager -> lm.orientation == RecyclerView.VERTICAL
        else -> true
    }
    edgeEffectFactory = BounceEdgeEffectFactory()
}

inline fun String.ensureExtension(ext: String): String {
    // The check ignores case and ext has no dot: "a.MP4".ensureExtension("mp4") is returned
    // unchanged.
    return if (this.lowercase().endsWith(".$ext")) this else "$this.$ext"
}

/**
 * 从抖音链接提取视频ID（匹配 video/ 后的数字）
 */
private inline fun extractVideoIdFromDouyinUrl(url: String): String? {
    val videoIdPattern = Regex("""video/(\d+)""")
    val match = videoIdPattern.find(url)
    if (match != null) {
        return match.groupValues.getOrNull(1)
    }
    return null
}

/**
 * 通用透明度动画
 */
inline fun View.fadeAlpha(targetAlpha: Float, duration: Long = 192L) {
    this.animate()
        .alpha(targetAlpha)
        .setDuration(duration)
        .start()
}

/**
 * 通用显隐动画，隐藏结束后设为 GONE
 */
fun View.fadeVisible(
    visible: Boolean,
    duration: Long = 192L
) {
    val view = this
    if (visible) {
        // 当前不可见时，先把 alpha 置 0 再显示，随后渐变到 1
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction(null)
            .start()
    } else {
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}

/**
 * Lookup order is the video store, then the image store, then the file itself.
 */
fun fileFromPath(context: Context, path: String): Uri? {
    val cr = context.contentResolver
    val videoUri = queryMediaStoreUri(cr, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path)
    if (videoUri != null) return videoUri
    val imageUri = queryMediaStoreUri(cr, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path)
    if (imageUri != null) return imageUri
    val file = File(path)
    return if (file.exists()) {
        val appDir = context.getExternalFilesDir(null)?.absolutePath
        if (appDir != null && path.startsWith(appDir)) {
            FileProvider.getUriForFile(context, file, "${context.packageName}.fileprovider")
        } else {
            Uri.fromFile(file)
        }
    } else {
        // Asks the media scanner to index the path; this call still returns null.
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        null
    }
}

/**
 * 查找Context中的FragmentActivity
 */
inline fun Context.findFragmentActivity(): FragmentActivity? {
    var context = this
    // Walks the baseContext chain and returns null once a context is not a wrapper.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

inline fun Int.formatDuration(): String{

    // The input is seconds and minutes are not capped: 125 gives "02:05", 3725 gives "62:05".
    val minutes = this / 60
    val seconds = this % 60

    // 强制格式化为 2 位数字，例如 01:05
    return String.format("%02d:%02d", minutes, seconds)
}

@BackpressureSupport(BackpressureKind.FULL)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, L, R> T.flowable(itf: ItfLis<T, L, R>, def: R? = null): Flowable<R> {
    return Flowable.create(
        FlowableOnSubscribe<R> { emitter ->
            val delegate = LisDelegate(itf)
            val listener = delegate.buildL(emitter)
            // 取消订阅时移除监听
            emitter.setDisposable(Disposable.fromRunnable { delegate.unsubscribe(this@flowable, listener) })
            delegate.subscribe(this@flowable, listener)
            if (def != null) {
                // The default is emitted only after the listener is registered. An event fired
                // inside subscribe can therefore arrive before it.
                emitter.onNext(def)
            }
        },
        BackpressureStrategy.BUFFER)
}

inline fun Context.getCurrentLanguage(): String {
    // The language code of the first configured locale, such as "zh".
    return resources.configuration.locales[0].language
}

inline fun Context.getCurrentRegion(): String {
    // The country may be empty when the locale has no region.
    return resources.configuration.locales[0].country
}

inline fun getCurrentTimezone(): String {
    return TimeZone.getDefault().id
}

/**
 * Uses system display metrics, not a Context's: 10.dp at density 3.0 is 30f.
 */
val Number.dp: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)

inline fun LifecycleOwner.getFragmentActivity(context: Context?): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is Fragment -> activity
        else -> context?.findFragmentActivity()
    }
}

inline fun File.getMimeType(): String? {
    return when (extension.lowercase()) {
        "mp3" -> "audio/mpeg"
        "m4a" -> "audio/mp4"
        "wav" -> "audio/wav"
        "aac" -> "audio/aac"
        "mp4" -> "video/mp4"
        "mov" -> "video/quicktime"
        "mkv" -> "video/x-matroska"
        "avi" -> "video/avi"
        "3gp" -> "video/3gpp"
        "jpg","jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "gif" -> "image/gif"
        else -> null
    }
}

/**
 * Returns 1 when enabled, else 0. On API 33+ both the app switch and the POST_NOTIFICATIONS grant
 * are required.
 */
inline fun Context.getNotificationStatus(): Int = if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
    if (Build.VERSION.SDK_INT >= 33) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) 1 else 0
    } else 1
} else 0

inline val osVersion: String get() = Build.VERSION.RELEASE

private inline fun getRealPathFromUri(context: Context, uri: Uri): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = context.contentResolver.query(uri, projection, null, null, null)
    // A null cursor, no rows, or no DATA column all give null.
    return cursor?.use { c ->
        if (c.moveToFirst()) {
            val columnIndex = c.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex != -1) {
                return c.getString(columnIndex)
            }
        }
        null
    }
}

inline val Context.screenHeight get() = resources.displayMetrics.heightPixels
inline val Context.screenResolution: String
    get() {
        val displayMetrics = resources.displayMetrics
        // The values are floats, so the result looks like "1080.0*2400.0".
        return "${displayMetrics.widthPixels.toFloat()}*${displayMetrics.heightPixels.toFloat()}"
    }

inline val Context.screenWidth get() = resources.displayMetrics.widthPixels
inline val Context.versionCode get() = try {
    // Falls back to 1 when package info is missing.
    packageManager.getPackageInfo(packageName, 0)?.versionCode ?: 1
} catch (_: PackageManager.NameNotFoundException) {
    1
}
inline val Context.versionName get() = try {
    packageManager.getPackageInfo(packageName, 0)?.versionName ?: ""
} catch (_: PackageManager.NameNotFoundException) {
    ""
}

/**
 * 取最后一个点号前的那一个字符
 */
fun String?.findLastFileName(): String {
    return try {
        // 1. 定位最后一个点号的位置
        val lastDotIndex = this?.lastIndexOf('.') ?: -1

        // 2. 没找到点号时直接返回空字符串
        if (lastDotIndex < 0) return ""

        // 3. 截取点号前的一位
        // 如果点号在第0位，比如 ".mp4"，则起始位置为 -1，substring 抛出异常，由 try-catch 降级返回 ""
        return this?.substring(lastDotIndex - 1, lastDotIndex) ?: ""

    } catch (_: Throwable) {
        // 参数越界等异常（包括 StringIndexOutOfBoundsException）统一返回空字符串
        ""
    }
}

/**
 * 取最后一个点号前、去掉点号前最后一个字符的部分
 */
fun String?.findPrefixFileName(): String {
    return try {
        // 1. 定位最后一个点号的位置
        val lastDotIndex = this?.lastIndexOf('.') ?: -1

        // 2. 没找到点号时直接返回空字符串
        if (lastDotIndex < 0) return ""

        // 3. 截取到点号前一位之前
        // 如果点号在第0位，比如 ".mp4"，则结束位置为 -1，substring 抛出异常，由 try-catch 降级返回 ""
        return this?.substring(0, lastDotIndex - 1) ?: ""

    } catch (_: Throwable) {
        // 参数越界等异常（包括 StringIndexOutOfBoundsException）统一返回空字符串
        ""
    }
}
