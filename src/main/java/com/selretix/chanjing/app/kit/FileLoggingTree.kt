/*
 * Writes Timber log lines to files under the app cache directory, but only when the current
 * environment is Staging. The first log call sets everything up: it prepares the directory, prunes
 * old files, picks a day-stamped file name from a persisted day string and counter, opens a
 * buffered writer and starts a single collector coroutine. Each log call then launches a coroutine
 * that emits a LogItem into a shared flow, and the collector formats it and writes it on the IO
 * dispatcher. A file rolls over once it passes 50 MB, and writes are flushed after 500 ms without
 * further writes.
 */
package com.selretix.chanjing.app.kit

import android.content.Context
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.lib_utils.sp.MMKVCommonProperty
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import timber.log.Timber

class FileLoggingTree(context: Context) : Timber.Tree() {

    companion object {
        var mFileLoggingTree: FileLoggingTree? = null
    }


    private val logDir: File = File(context.cacheDir, "timber_logs_2025")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)

    private val scope = CoroutineScope(Dispatchers.Default)
    private val logFlow = MutableSharedFlow<LogItem>()
    private var logFileDayNameCount by MMKVCommonProperty(0, null, "AppLocalLogsStore")
    private var logFileDayNameStr by MMKVCommonProperty("", null, "AppLocalLogsStore")

    /**
     * Joins the stored day string and counter, so a counter of 2 gives a name ending in "-2.log".
     */
    private val logFileName: String
        get() = "$logFileDayNameStr-$logFileDayNameCount.log"
    private val initialized = AtomicBoolean(false)

    /**
     * Indexed by Android priority value, so Log.VERBOSE (2) prints "V" and Log.ERROR (6) prints
     * "E".
     */
    private val priorityLabels = arrayOf("0", "1", "V", "D", "I", "W", "E", "A", "8", "9")
    private var writer: BufferedWriter? = null
    private var logFile: File? = null
    private var writeJob: Job? = null
    override fun isLoggable(priority: Int): Boolean {
        return EnvironmentManager.currentEnvironment == EnvironmentManager.EnvironmentNew.Staging
    }

    var initLogs = false
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // The plain flag is a quick check, and the compareAndSet lets only one caller run the
        // setup.
        if (!initLogs) {
            initLogs = true
            if (initialized.compareAndSet(false, true)) {
                if (logDir.isFile) {
                    logDir.delete()
                }
                if (!logDir.exists()) {
                    logDir.mkdirs()
                }

                // 清理日志
                logDir.listFiles()?.also {
                    // Pruning happens only above 10 files. The list is sorted newest first and
                    // everything from index 8 on is deleted, so 11 files lose their 3 oldest and 8
                    // remain.
                    if (it.size <= 10) {
                        return@also
                    }
                    if (it.size > 1) {
                        // Negating lastModified puts larger timestamps, the newer files, first.
                        Arrays.sort(it) { o1, o2 ->
                            (-o1.lastModified()).compareTo(-o2.lastModified())
                        }

                    }
                    it.asList().subList(8, it.size).forEach { itItem ->
                        itItem.delete()
                    }
                }

                val fileName =
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis())
                // On a new day the counter resets, so file names restart at "-0".
                if (logFileDayNameStr != fileName) {
                    logFileDayNameStr = fileName
                    logFileDayNameCount = 0
                }

                openWriter()
                // This is the only collector. The 500-item buffer with DROP_OLDEST discards the
                // oldest unwritten lines when writing falls behind, instead of suspending the
                // emitters.
                scope.launch(Dispatchers.Default) {
                    logFlow
                        .buffer(capacity = 500, onBufferOverflow = BufferOverflow.DROP_OLDEST)
                        .catch { it.printStackTrace() }
                        .collect { item ->
                            val line =
                                "${dateFormat.format(item.time)} ${item.tag ?: ""} ${priorityLabels[item.priority]} ${item.message}"
                            withContext(Dispatchers.IO) {
                                runCatching {
                                    writeLogs2File(line, item.t)
                                }.onFailure {
                                    it.printStackTrace()
                                }
                            }
                        }
                }
                initialized.set(true)
            }
        }
        // The time is captured before the launch, so it records when log was called, not when the
        // item is emitted.
        val currentTimeMillis = System.currentTimeMillis()
        scope.launch(Dispatchers.Default) {
            // Emitting to a shared flow with no subscribers and no replay loses the item, so this
            // waits until the collector is subscribed.
            logFlow.subscriptionCount.first { it > 0 }
            logFlow.emit(
                LogItem(
                    time = currentTimeMillis,
                    priority = priority,
                    tag = tag,
                    message = message,
                    t = t
                )
            )
        }
    }


    private fun openWriter() {
        writer?.runCatching {
            flush()
            close()
        }?.recover {
            it.printStackTrace()
        }
        // If the current file is already over 50 MB, the counter is bumped once and the next name
        // is opened in append mode.
        val openFile = File(logDir, logFileName)
        logFile = if (openFile.length() > 50 * 1024 * 1024) {
            logFileDayNameCount++
            File(logDir, logFileName)
        } else {
            openFile
        }
        writer = BufferedWriter(
            OutputStreamWriter(FileOutputStream(logFile, true), Charsets.UTF_8), 8 * 1024
        )
    }

    private fun writeLogs2File(message: String, e: Throwable?) {
        // Cancelling the pending flush means a flush runs only after 500 ms pass with no new
        // write.
        writeJob?.also {
            it.cancel()
            writeJob = null
        }
        writer?.write(message)
        writer?.newLine()
        if (e != null) {
            writer?.write(e.stackTraceToString())
            writer?.newLine()
        }
        // The file length counts only bytes already pushed out of the 8 KB buffer. On rollover,
        // openWriter flushes and closes the old writer, and the return skips scheduling a flush.
        if ((logFile?.length() ?: 0L) > 50 * 1024 * 1024) {
            logFileDayNameCount++
            openWriter()
            return
        }
        writeJob = scope.launch {
            delay(500)
            writer?.runCatching {
                flush()
            }?.recover {
                it.printStackTrace()
            }
        }
    }
}
