/*
 * Decides which on-screen video item should play and keeps each URL's last shown frame on disk as
 * a JPEG. Items report their bounds into an access order, and curVideoUrl settles after a 128 ms
 * debounce on the explicitly active URL or, failing that, the item that entered view first. A
 * playing item registers a frame callback; handoffFrame takes it out atomically, grabs a bitmap,
 * and hands progress and the bitmap to a background write that updates progressClt and frameClt.
 * Cache files are pruned at start, on each write and when the model is cleared, which also pauses
 * the shared player.
 */
package com.selretix.chanjing.ui.common.components.video

import android.graphics.Bitmap
import android.os.SystemClock
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ui.common.ext.hasNonBlankFramePixels
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * 视频播放的ViewModel
 * 管理播放状态和帧缓存
 */
class LazyVideoModel(private val cacheDir: File) : CommonVM() {

    // 视频访问记录
    private val accessTimes = MutableStateFlow<Map<String, Int>>(emptyMap())

    // 当前播放中的视频 URL，为 null 表示无播放。
    internal val activeUrl = MutableStateFlow<String?>(null)

    // 当前播放进度：URL -> 最后播放位置（毫秒）。
    val progressClt = MutableStateFlow<Map<String, Long>>(emptyMap())

    // 播放中的视频注册的截帧回调：URL -> (requestFrame) -> Bitmap?
    // handoff 时调用以获取当前帧，返回的 bitmap 由 ViewModel 写入磁盘缓存。
    internal val frameCallbacks = MutableStateFlow<Map<String, (Boolean) -> Bitmap?>>(emptyMap())

    // 帧缓存：URL -> 磁盘上的最后帧
    val frameClt = MutableStateFlow<Map<String, LazyVideoFrame>>(emptyMap())

    // 响应式计算最久未使用的视频 URL
    private val oldestUrlFlow: Flow<String?> = accessTimes.map { times ->
        times.minByOrNull { it.value }?.key
    }.distinctUntilChanged()

    /**
     * 对外单一的"当前显示 URL"信号：播放态时为 activeUrl，否则为 oldestUrlFlow 给出的 URL。
     */
    val curVideoUrl: StateFlow<String?> = combine(activeUrl, oldestUrlFlow) { active, oldest ->
        (active ?: oldest)
    }.distinctUntilChanged().debounce(128.milliseconds).flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * 缓存清理机制（纯磁盘层面）
     */
    init {
        // The directory must exist before the cleanup scan and every later write.
        cacheDir.mkdirs()

        // 启动时清理超过3天未修改的文件（tmp 文件为 1 小时）
        viewModelScope.launch(Dispatchers.IO) {
            // One clock reading serves every file: a tmp file last modified 61 minutes ago is
            // deleted, while a jpg modified 48 hours ago stays, since its limit is 72 hours.
            val now = System.currentTimeMillis()
            // listFiles returns null when the directory cannot be read, and then nothing is
            // pruned.
            cacheDir.listFiles()?.forEach { file ->
                val ttlMs = if (file.extension == "tmp") 60L * 60 * 1000 else 72L * 60 * 60 * 1000
                if (now - file.lastModified() > ttlMs) {
                    // A failed delete is ignored; the file is checked again on the next start.
                    runCatching { file.delete() }
                }
            }
        }
    }

    /** 将 from 移动到 to；首次重命名失败时先删除已存在的目标再重试，仍失败则抛出异常 */
    private fun replaceLazyVideoFrame(from: File, to: File) {
        // When the first rename fails, an existing target is deleted and the rename retried; a
        // second failure throws IllegalStateException, which writeFrameToDisk catches and logs.
        if (!from.renameTo(to)) {
            if (to.exists() && !to.delete()) {
                Timber.w("LazyVideo frame delete failed: ${to.absolutePath}")
            }
            check(from.renameTo(to)) { "Failed to rename lazy video frame" }
        }
    }

    /** 原子取出并（按 expected 条件）移除指定 URL 的 callback；expected 非空时仅当当前 callback 引用相等才移除 */
    internal fun removeCallback(url: String, expected: ((Boolean) -> Bitmap?)?): ((Boolean) -> Bitmap?)? {
        // Compare-and-set loop: a concurrent register or remove on the map makes the swap fail and
        // the read repeat, so no update is lost.
        while (true) {
            val current = frameCallbacks.value
            val cb = current[url]
            val next = if (cb != null && (expected == null || cb === expected)) current - url else current
            if (frameCallbacks.compareAndSet(current, next)) {
                // taken comes from the same snapshot that was swapped, so it is exactly the
                // callback removed.
                val taken = current[url] ?: return null
                // A different registered callback leaves next equal to current, so the swap
                // succeeds without removing anything and null is returned.
                if (expected != null && taken !== expected) return null
                return taken
            }
        }
    }

    /**
     * 同步 handoff：从 frameCallbacks 原子移除该 URL 的 callback 并调用它截帧，
     * 之后在后台记录进度并写入帧缓存。返回是否存在可用的 callback。
     */
    fun handoffFrame(
        url: String,
        currentPosition: Long,
        expected: ((Boolean) -> Bitmap?)? = null,
    ): Boolean {
        // With no matching callback nothing is captured and the caller gets false.
        val cb = removeCallback(url, expected) ?: return false
        // A position of 0 records no progress.
        val requestFrame = currentPosition > 0L
        val hasFreshComponentFrame = if (!requestFrame) {
            false
        } else {
            val component = frameClt.value[url]
            // The flag passed to the callback is true when no frame is cached or the cached one is
            // at least 300 ms old; one written 100 ms ago gives false.
            component == null || System.currentTimeMillis() - component.updatedAt >= 300L
        }
        // A throwing callback is logged and treated as giving no bitmap; cancellation is rethrown.
        val bitmap = runCatching { cb(hasFreshComponentFrame) }
            .onFailure { if (it is CancellationException) throw it; Timber.e(it, "LazyVideo handoff failed") }
            .getOrNull()
        // Position 0 with no bitmap leaves nothing to save, yet the callback existed, so true is
        // returned.
        if (!requestFrame && bitmap == null) return true
        // Progress and disk work run off the caller's thread, using the exception handler from
        // Koin.
        viewModelScope.launch(Dispatchers.IO + KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)) {
            try {
                if (requestFrame) {
                    progressClt.update { it + (url to currentPosition) }
                }
                // A recycled bitmap cannot be compressed, so it is only released.
                if (bitmap != null && !bitmap.isRecycled) {
                    writeFrameToDisk(url, currentPosition, bitmap)
                } else {
                    bitmap?.recycleOnFrameWriteCompletion()
                }
            } catch (e: Throwable) {
                bitmap?.recycleOnFrameWriteCompletion()
                throw e
            }
        }.invokeOnCompletion { bitmap?.recycleOnFrameWriteCompletion() }
        return true
    }

    /**
     * An item's place on screen after layout. An item that shows more than half of its height in
     * the window is recorded in the access order (once, when it comes into view); one that leaves
     * the window is dropped, so the oldest item still on screen is the one to play.
     */
    fun reportBoundsAndVisibilityIfNeeded(url: String, bounds: Rect, windowWidth: Float, windowHeight: Float) {
        // Example: top -100, bottom 300, window height 1000 gives 300 visible of 400, above half,
        // so the item counts as visible.
        val visibleHeight = minOf(bounds.bottom, windowHeight) - maxOf(bounds.top, 0f)
        val visible = bounds.width > 0f && bounds.height > 0f &&
            bounds.left < windowWidth && bounds.right > 0f &&
            visibleHeight > bounds.height / 2f
        val known = accessTimes.value.containsKey(url)
        // Skips the update when visibility already matches the record, so the map is not replaced.
        if (visible == known) return
        accessTimes.update { times ->
            when {
                // A new entry gets the highest counter plus one: with {a=1, b=3}, c gets 4, and a
                // remains oldest. The key is checked again because another update may have added
                // it.
                visible && !times.containsKey(url) -> times + (url to ((times.values.maxOrNull() ?: 0) + 1))
                !visible -> times - url
                else -> times
            }
        }
    }

    /** The item's player view left the composition: its frame callback and access record go. */
    fun onPlayerViewReleased(url: String) {
        // Removes the callback whatever it is, unlike removeCallback with an expected value.
        frameCallbacks.update { it - url }
        accessTimes.update { it - url }
    }

    private suspend fun writeFrameToDisk(url: String, framePosition: Long, bitmap: Bitmap) {
        // The first 32 hex characters of the URL's SHA-256 form the prefix every frame file of
        // that URL shares.
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(url.toByteArray(StandardCharsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte) }.take(32)
        val pos = framePosition.coerceAtLeast(0L)
        // Instance hash and elapsed time keep concurrent temp names apart; the tmp extension puts
        // leftovers under the one-hour cleanup.
        val tmpFile = File(cacheDir, "$hash.p$pos.${hashCode()}.${SystemClock.elapsedRealtime()}.tmp")
        // 帧文件名带 position
        val outFile = File(cacheDir, "$hash.p$pos.jpg")

        try {
            withContext(Dispatchers.IO) {
                cacheDir.mkdirs()
                val previous = frameClt.value[url]
                // A blank frame keeps the previous file, renamed to carry the new position.
                if (bitmap.hasNonBlankFramePixels()) {
                    FileOutputStream(tmpFile).use { out ->
                        check(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) { "Failed to compress lazy video frame" }
                    }
                    replaceLazyVideoFrame(tmpFile, outFile)
                } else {
                    // 空白帧不写入，沿用上一帧文件
                    previous?.file?.takeIf { it.exists() }?.let { replaceLazyVideoFrame(it, outFile) }
                }

                // updatedAt is the write time that handoffFrame's 300 ms check and onCleared
                // compare against.
                val newFile = LazyVideoFrame(outFile, framePosition, System.currentTimeMillis())
                frameClt.update { it + (url to newFile) }

                val oldFile = previous?.file
                // After the blank-frame rename the old file no longer exists, so only a
                // differently named, still present file is deleted.
                if (oldFile != null && oldFile != outFile && oldFile.exists()) oldFile.delete()
                // 清理同 URL 的其他帧文件
                cacheDir.listFiles { f -> f.name.startsWith("$hash.") && f.extension == "jpg" && f != outFile }
                    ?.forEach { file -> runCatching { file.delete() } }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Failures are logged, not rethrown; a failure before the map update leaves frameClt
            // unchanged.
            Timber.e(e, "LazyVideo frame cache write failed")
        } finally {
            // After a successful rename the temp file is gone; it only remains here on failure or
            // for blank frames.
            if (tmpFile.exists()) tmpFile.delete()
            bitmap.recycleOnFrameWriteCompletion()
        }
    }

    private fun Bitmap.recycleOnFrameWriteCompletion() {
        // Recycling twice would be a no-op here, so handoffFrame and writeFrameToDisk may both
        // call it.
        if (!isRecycled) recycle()
    }

    /**
     * Frames whose file was not modified after being recorded are deleted, then every map and the
     * active URL are reset.
     */
    override fun onCleared() {
        // 删除记录中自写入后未再修改的帧文件，并重置所有状态
        frameClt.update { current ->
            current.values.forEach { frame ->
                runCatching { if (frame.file.exists() && frame.file.lastModified() <= frame.updatedAt) frame.file.delete() }
            }
            emptyMap()
        }
        frameCallbacks.update { emptyMap() }
        activeUrl.update { null }
        accessTimes.update { emptyMap() }
        progressClt.update { emptyMap() }
        // The player is the one resolved from Koin, paused so nothing plays after the model is
        // gone.
        KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java).pause()
        super.onCleared()
    }

    companion object
}
