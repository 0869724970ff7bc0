// Stand-in for Fetch2's FetchImpl (com.tonyodev.fetch2.fetch, not served): downloads requests with OkHttp
// on a pool of configuration.concurrentLimit threads (higher priority first), writes them to their file
// (resuming a partial file with a Range request), reports progress, retries failures up to
// autoRetryMaxAttempts times, and can pause, resume, cancel, remove or delete a download. Listeners and
// callbacks run on the main thread. Downloads are kept in memory only.
package com.tonyodev.fetch2.fetch

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Func
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call

class FetchImpl(private val configuration: FetchConfiguration) : Fetch {

    private val lock = Any()
    private val downloads = LinkedHashMap<Int, DownloadInfo>()
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val sequence = AtomicLong()
    private val threads = configuration.concurrentLimit.coerceAtLeast(1)
    private val executor = ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, PriorityBlockingQueue<Runnable>())

    @Volatile
    override var isClosed: Boolean = false
        private set

    /**
     * This stub never calls func2, whereas Fetch2 reports an enqueue failure to it as an Error.
     */
    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        checkOpen()
        val info: DownloadInfo
        synchronized(lock) {
            val existing = downloads[request.id]
            if (existing != null && (existing.status == Status.QUEUED || existing.status == Status.DOWNLOADING)) {
                post { func?.call(request) }
                return this
            }
            existing?.let { stop(it) }
            // The request's networkType is dropped here, so a download never waits for a network
            // and onWaitingNetwork never fires, unlike Fetch2, which holds a download until a
            // network it allows is available.
            info = DownloadInfo(request.id, request.url, request.file, request.priority)
            info.status = Status.QUEUED
            downloads[request.id] = info
        }
        val snapshot = info.snapshot()
        post {
            listeners.forEach { it.onAdded(snapshot) }
            listeners.forEach { it.onQueued(snapshot, false) }
            func?.call(request)
        }
        schedule(info)
        return this
    }

    override fun pause(id: Int): Fetch = change(id) { info ->
        if (info.status != Status.QUEUED && info.status != Status.DOWNLOADING) return@change null
        stop(info)
        info.status = Status.PAUSED
        val snapshot = info.snapshot()
        return@change { listeners.forEach { it.onPaused(snapshot) } }
    }

    override fun resume(id: Int): Fetch = change(id) { info ->
        if (info.status != Status.PAUSED) return@change null
        info.status = Status.QUEUED
        schedule(info)
        val snapshot = info.snapshot()
        return@change {
            listeners.forEach { it.onResumed(snapshot) }
            listeners.forEach { it.onQueued(snapshot, false) }
        }
    }

    override fun cancel(id: Int): Fetch = change(id) { info ->
        if (info.status == Status.COMPLETED || info.status == Status.CANCELLED) return@change null
        stop(info)
        info.status = Status.CANCELLED
        val snapshot = info.snapshot()
        return@change { listeners.forEach { it.onCancelled(snapshot) } }
    }

    override fun remove(id: Int): Fetch = change(id) { info ->
        stop(info)
        downloads.remove(id)
        info.status = Status.REMOVED
        val snapshot = info.snapshot()
        return@change { listeners.forEach { it.onRemoved(snapshot) } }
    }

    override fun delete(id: Int): Fetch = change(id) { info ->
        stop(info)
        downloads.remove(id)
        info.status = Status.DELETED
        File(info.file).delete()
        val snapshot = info.snapshot()
        return@change { listeners.forEach { it.onDeleted(snapshot) } }
    }

    override fun addListener(listener: FetchListener): Fetch {
        checkOpen()
        listeners.add(listener)
        return this
    }

    override fun removeListener(listener: FetchListener): Fetch {
        listeners.remove(listener)
        return this
    }

    override fun close() {
        if (isClosed) return
        isClosed = true
        synchronized(lock) { downloads.values.forEach { stop(it) } }
        executor.shutdownNow()
        listeners.clear()
    }

    /** Runs [action] on the download under the lock; the events it returns are posted afterwards. */
    private inline fun change(id: Int, action: (DownloadInfo) -> (() -> Unit)?): Fetch {
        checkOpen()
        val events = synchronized(lock) { downloads[id]?.let(action) }
        events?.let { post(it) }
        return this
    }

    private fun checkOpen() {
        // This stub throws IllegalStateException when the instance is closed, while Fetch2 throws
        // its own FetchException.
        check(!isClosed) { "This Fetch instance has been closed" }
    }

    /** Makes any running or queued work on this download stale. Call under the lock. */
    private fun stop(info: DownloadInfo) {
        info.generation++
        info.call?.cancel()
        info.call = null
    }

    private fun schedule(info: DownloadInfo) {
        val generation = synchronized(lock) { info.generation }
        executor.execute(Task(info, generation, info.priority, sequence.incrementAndGet()))
    }

    private fun post(event: () -> Unit) {
        mainHandler.post(event)
    }

    private fun isCurrent(info: DownloadInfo, generation: Int): Boolean = synchronized(lock) {
        info.generation == generation && !isClosed
    }

    private inner class Task(
        val info: DownloadInfo,
        val generation: Int,
        val priority: Priority,
        val order: Long,
    ) : Runnable, Comparable<Task> {

        override fun compareTo(other: Task): Int =
            if (priority != other.priority) other.priority.compareTo(priority) else order.compareTo(other.order)

        override fun run() {
            synchronized(lock) {
                if (info.generation != generation || info.status != Status.QUEUED) return
                info.status = Status.DOWNLOADING
            }
            val started = info.snapshot()
            post { listeners.forEach { it.onStarted(started, listOf(info.block()), 1) } }
            var attempt = 0
            while (true) {
                try {
                    download()
                    return
                } catch (e: Exception) {
                    if (!isCurrent(info, generation)) return
                    if (attempt++ < configuration.autoRetryMaxAttempts) continue
                    val error = when (e) {
                        is HttpStatusException -> Error.REQUEST_NOT_SUCCESSFUL
                        is FileNotFoundException, is SecurityException -> Error.FILE_NOT_CREATED
                        is IOException -> Error.CONNECTION_TIMED_OUT
                        else -> Error.UNKNOWN
                    }
                    val failed = synchronized(lock) {
                        if (info.generation != generation) return
                        info.call = null
                        info.status = Status.FAILED
                        info.error = error
                        info.snapshot()
                    }
                    post { listeners.forEach { it.onError(failed, error, e) } }
                    return
                }
            }
        }

        private fun download() {
            val file = File(info.file)
            file.parentFile?.mkdirs()
            val existing = if (file.exists()) file.length() else 0L
            val httpRequest = okhttp3.Request.Builder().url(info.url).apply {
                if (existing > 0) header("Range", "bytes=$existing-")
            }.build()
            val call = configuration.okHttpClient.newCall(httpRequest)
            synchronized(lock) {
                if (info.generation != generation) return
                info.call = call
            }
            call.execute().use { response ->
                if (response.code == 416 && existing > 0) {
                    finish(existing)
                    return
                }
                if (!response.isSuccessful) throw HttpStatusException(response.code)
                val append = response.code == 206 && existing > 0
                val body = response.body ?: throw IOException("HTTP ${response.code} without a body")
                val length = body.contentLength()
                var downloaded = if (append) existing else 0L
                val total = if (length >= 0) downloaded + length else -1L
                synchronized(lock) {
                    info.downloaded = downloaded
                    info.total = total
                }
                val startTime = SystemClock.elapsedRealtime()
                val startBytes = downloaded
                var lastReport = startTime
                FileOutputStream(file, append).use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 8)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            if (!isCurrent(info, generation)) return
                            out.write(buffer, 0, read)
                            downloaded += read
                            val now = SystemClock.elapsedRealtime()
                            if (now - lastReport >= configuration.progressReportingIntervalMillis) {
                                lastReport = now
                                val elapsed = (now - startTime).coerceAtLeast(1)
                                val speed = (downloaded - startBytes) * 1000 / elapsed
                                val eta = if (total > 0 && speed > 0) (total - downloaded) * 1000 / speed else -1L
                                val progress = synchronized(lock) {
                                    if (info.generation != generation) return
                                    info.downloaded = downloaded
                                    info.snapshot()
                                }
                                post { listeners.forEach { it.onProgress(progress, eta, speed) } }
                            }
                        }
                    }
                }
                finish(downloaded)
            }
        }

        private fun finish(size: Long) {
            val completed = synchronized(lock) {
                if (info.generation != generation) return
                info.call = null
                info.downloaded = size
                info.total = size
                info.status = Status.COMPLETED
                info.snapshot()
            }
            post {
                listeners.forEach { it.onProgress(completed, 0, 0) }
                listeners.forEach { it.onCompleted(completed) }
            }
        }
    }

    private class HttpStatusException(code: Int) : IOException("HTTP $code")

    private data class DownloadInfo(
        override val id: Int,
        override val url: String,
        override val file: String,
        val priority: Priority,
        override var status: Status = Status.NONE,
        override var error: Error = Error.NONE,
        override var downloaded: Long = 0,
        override var total: Long = -1,
    ) : Download {
        /** Bumped whenever the download is stopped or restarted, so stale work notices. */
        var generation: Int = 0
        var call: Call? = null

        override val progress: Int
            get() = if (total > 0) (downloaded * 100 / total).toInt() else if (total == 0L) 100 else -1

        fun snapshot(): Download = copy()

        fun block(): DownloadBlock = Block(id, 0, 0, total, downloaded)
    }

    private data class Block(
        override val downloadId: Int,
        override val blockPosition: Int,
        override val startByte: Long,
        override val endByte: Long,
        override val downloadedBytes: Long,
    ) : DownloadBlock
}
