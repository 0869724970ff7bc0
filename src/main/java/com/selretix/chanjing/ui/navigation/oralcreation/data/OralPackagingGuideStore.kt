package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.util.AtomicFile
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest

/**
 * Remembers per [OralOwner] whether the packaging guide has been shown, in a file named by a hash of the owner.
 */
internal class OralPackagingGuideStore(
    private val rootDir: File,
) {
    /**
     * Serializes reads and writes within this instance, because AtomicFile does not guard against
     * concurrent writers.
     */
    private val mutex = Mutex()

    suspend fun wasShown(owner: OralOwner): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            val file = fileFor(owner)
            // AtomicFile keeps its backup next to the base file with a ".bak" suffix.
            if (!file.exists() && !File(file.path + ".bak").exists()) return@withContext false
            // If a .bak copy remains from an interrupted write, openRead restores it before
            // reading.
            val stored = AtomicFile(file).openRead().use { InputStreamReader(it, Charsets.UTF_8).readText() }
            // Any content other than the exact marker throws instead of reading as not shown.
            check(stored == "shown\n") { "包装引导记录损坏" }
            true
        }
    }

    suspend fun markShown(owner: OralOwner) = withContext(Dispatchers.IO) {
        mutex.withLock {
            check(rootDir.isDirectory || rootDir.mkdirs()) { "无法保存包装引导记录" }
            val file = fileFor(owner)
            val atomic = AtomicFile(file)
            val stream = atomic.startWrite()
            try {
                stream.write("shown\n".toByteArray(Charsets.UTF_8))
                atomic.finishWrite(stream)
            } catch (error: Throwable) {
                // failWrite discards the partial file and keeps any earlier record. The error,
                // including cancellation, is rethrown.
                atomic.failWrite(stream)
                throw error
            }
        }
    }

    // Length-prefixed fields keep the transformation injective and yield fixed-width storage names.
    private fun fileFor(owner: OralOwner): File {
        require(owner.userId.isNotBlank())
        val canonical = buildString {
            // userId "a" with spaceId "bc" gives "1:a2:bc", and userId "ab" with spaceId "c" gives
            // "2:ab1:c".
            append(owner.userId.length).append(':').append(owner.userId)
            append(owner.spaceId.length).append(':').append(owner.spaceId)
        }
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(canonical.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        return File(rootDir, "$digest.exposure")
    }
}
