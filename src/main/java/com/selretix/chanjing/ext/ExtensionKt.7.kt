package com.selretix.chanjing.ext

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.system.Os
import android.webkit.MimeTypeMap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.selretix.chanjing.ext.net.VideoEditApi
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

suspend fun Context.notifyMediaStore(filePath: String, mimeType: String): Uri? = withContext(Dispatchers.IO) {
    val srcFile = File(filePath)
    // A missing or zero-length file returns null before any scan or insert.
    if (!srcFile.exists() || srcFile.length() <= 0L) {
        Timber.w("notifyMediaStore: invalid file -> exists=${srcFile.exists()} size=${srcFile.length()} path=$filePath")
        return@withContext null
    }

    val ext = srcFile.extension.lowercase(Locale.US)
    val mapType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    if (mapType != null && mapType != mimeType) {
        Timber.w("notifyMediaStore: mime mismatch ext=.$ext expected=$mapType provided=$mimeType")
    }

    // 先尝试使用 MediaScanner 扫描源文件
    val src = try {
        // The scan callback supplies the indexed Uri, or null when the file was not indexed;
        // either value resumes the coroutine.
        suspendCancellableCoroutine<Uri?> { cont ->
            MediaScannerConnection.scanFile(this@notifyMediaStore, arrayOf(srcFile.absolutePath), arrayOf(mimeType)) { _, uri -> cont.resume(uri) }
            cont.invokeOnCancellation { }
        }
    } catch (t: Throwable) {
        Timber.w(t, "notifyMediaStore: scanFile failed")
        null
    }

    // 如果扫描得到了 content:// 则直接返回（成功）
    if (src != null && src.scheme == ContentResolver.SCHEME_CONTENT) {
        return@withContext src
    }

    // 否则：将文件复制到 MediaStore 的 <rel>/，随后删除源文件
    try {
        val absParent = srcFile.parentFile?.absolutePath
        if (absParent == null) {
            Timber.w("notifyMediaStore: parent directory unknown for $filePath")
            return@withContext null
        }

        val storageRoot = Environment.getExternalStorageDirectory().absolutePath + "/"
        // The relative path comes from the parent folder: "/storage/emulated/0/Movies/App" becomes
        // "Movies/App/".
        val relRaw = absParent.removePrefix(storageRoot)
        val rel = if (relRaw.endsWith("/")) relRaw else "$relRaw/"

        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, srcFile.name)
            // The type mapped from the extension wins over the caller's type. A mismatch is only
            // logged.
            put(MediaStore.MediaColumns.MIME_TYPE, mapType ?: mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, rel)
            put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Video.Media.IS_PENDING, 1)
        }

        val resolver = this@notifyMediaStore.contentResolver
        val collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val inserted = resolver.insert(collection, values)
        if (inserted == null) {
            Timber.e("notifyMediaStore: insert returned null")
            return@withContext null
        }

        try {
            val out = resolver.openOutputStream(inserted, "w")
            requireNotNull(out) { "openOutputStream returned null for $inserted" }
            out.use { o ->
                srcFile.inputStream().use { ins ->
                    ins.copyTo(o)
                    o.flush()
                    // The data is synced to disk before the row is unpublished, so readers never
                    // see a partly written file.
                    if (o is FileOutputStream) {
                        o.fd.sync()
                    }
                }
            }

            val updated = ContentValues().apply {
                put(MediaStore.Video.Media.IS_PENDING, 0)
            }
            resolver.update(inserted, updated, null, null)

            // 尝试删除源文件
            val deleted = runCatching { srcFile.delete() }.getOrDefault(false)
            Timber.i("notifyMediaStore: inserted=$inserted, source deleted=$deleted, relPath=$rel")

            runCatching {
                this@notifyMediaStore.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, inserted))
                this@notifyMediaStore.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + srcFile.absolutePath)))
            }

            return@withContext inserted
        } catch (t: Throwable) {
            Timber.e(t, "notifyMediaStore: copy into MediaStore failed, cleanup inserted row")
            // The inserted row is removed so a failed copy does not leave an empty pending entry
            // behind.
            runCatching { resolver.delete(inserted, null, null) }
            return@withContext null
        }
    } catch (t: Throwable) {
        Timber.e(t, "notifyMediaStore: authoritative insert failed")
        return@withContext null
    }
}

fun Context.oaid(): Flowable<String> = flowable(
    object : ItfLis<Context, OnGetOaidListener, String> {
        override fun buildL(emitter: FlowableEmitter<String>): OnGetOaidListener = OnGetOaidListener {
            // Every listener callback becomes one emitted value.
            emitter.onNext(it)
        }

        override fun subscribe(t: Context, l: OnGetOaidListener) {
            UMConfigure.getOaid(this@oaid, l)
        }

        override fun unsubscribe(t: Context, l: OnGetOaidListener) {
        }
    }
)

inline fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, crossinline reactToChange: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(it: T) {
            // The observer is removed before the callback runs, so a value set inside the callback
            // is not delivered to it again.
            removeObserver(this)
            reactToChange(it)
        }
    })
}

/**
 * 单线程串行下载实现。
 * 依赖: Koin 提供 VideoEditApi。
 * 需要协程 + OkHttp。
 */
suspend fun Context.onClickDownload(
    remotePath: String,
    fileName: String,
    onProgress: (Int) -> Unit,
) = withContext(Dispatchers.IO) {
    val api: VideoEditApi = KoinJavaComponent.get(VideoEditApi::class.java)
    val body = api.downloadFile(remotePath).let { resp ->
        if (!resp.isSuccessful) throw IOException("HTTP ${resp.code()} ${resp.message()}")
        resp.body() ?: throw IOException("Empty body")
    }

    val total = body.contentLength()
    // The percentage needs a known total. For example, 4096 of 8192 bytes gives 50.
    if (total <= 0) {
        body.close()
        throw IOException("Unknown content length for $remotePath")
    }

    val dir = this@onClickDownload.filesDir ?: throw IOException("External files dir unavailable")
    if (!dir.exists() && !dir.mkdirs()) {
        throw IOException("Cannot create dir: ${dir.absolutePath}")
    }

    val target = File(dir, fileName)
    // Data goes to a ".part" file and is renamed at the end, so the target never holds a partial
    // download.
    val temp = File(dir, "$fileName.part")
    var downloaded = 0L
    var lastPercent = -1

    try {
        body.use {
            it.byteStream().use { input ->
                FileOutputStream(temp).use { output ->
                    val buf = ByteArray(8192)
                    while (true) {
                        // A blocking read cannot be cancelled, so cancellation is checked before
                        // each 8 KB chunk.
                        if (!isActive) throw CancellationException("Download cancelled")
                        val read = input.read(buf)
                        if (read == -1) break
                        output.write(buf, 0, read)
                        downloaded += read
                        val percent = ((downloaded * 100) / total).toInt()
                        // Progress is reported only when the whole percent changes, so there are
                        // at most 101 calls.
                        if (percent != lastPercent) {
                            lastPercent = percent
                            onProgress(percent)
                        }
                    }
                    output.flush()
                }
            }
        }

        if (target.exists()) target.delete()
        Os.rename(temp.absolutePath, target.absolutePath)
        onProgress(100)
        Timber.i("下载完成: ${target.absolutePath}")
    } catch (e: CancellationException) {
        Timber.w("下载取消: ${target.name}")
        // The exception is rethrown so cancellation reaches the caller's coroutine.
        throw e
    } catch (e: Exception) {
        Timber.e(e, "下载失败: ${target.name}")
        throw e
    } finally {
        // After a successful rename the temp file no longer exists. On failure, the partial file
        // is removed here.
        if (temp.exists()) temp.delete()
    }
}
