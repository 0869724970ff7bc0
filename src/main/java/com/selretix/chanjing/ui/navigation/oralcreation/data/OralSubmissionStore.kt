/*
 * Keeps each submission record as a JSON file named by its request UUID, inside a per-owner
 * directory named by a SHA-256 hex digest of the owner's ids. persist and list run on the IO
 * dispatcher under one Mutex, so calls on the same store instance are serialized. persist
 * reconciles any stored copy with the incoming record before rewriting it atomically, and load
 * checks that a decoded record belongs to the owner and id it was read for.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.util.AtomicFile
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.squareup.moshi.Moshi
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OralSubmissionStore(private val root: File, moshi: Moshi) {
    private val recordAdapter = moshi.adapter(OralSubmissionRecord::class.java)
    private val mutex = Mutex()

    private fun ownerDirectory(owner: OralOwner): File {
        // The userId length prefix keeps the parts apart: userId ab with spaceId c hashes "2:abc",
        // while userId a with spaceId bc hashes "1:abc".
        val identity = "${owner.userId.length}:${owner.userId}${owner.spaceId}"
        val digest = MessageDigest.getInstance("SHA-256").digest(identity.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        return File(root, digest)
    }

    private fun recordFile(owner: OralOwner, id: String): File {
        // Only the canonical UUID text form passes, so the id cannot carry path separators or any
        // other file name.
        require(UUID.fromString(id).toString() == id)
        return File(ownerDirectory(owner), "$id.json")
    }

    suspend fun persist(record: OralSubmissionRecord): OralSubmissionRecord = withContext(Dispatchers.IO) {
        mutex.withLock {
            require(record.revision >= 0L && record.content.isNotBlank())
            val file = recordFile(record.owner, record.requestId)
            // A leftover .bak from an interrupted AtomicFile write also counts as an existing
            // record. The stored copy is the receiver of reconcile, so its identity and terminal
            // rules decide what is written.
            val stored = if (file.exists() || File("${file.path}.bak").exists()) load(record.owner, record.requestId).reconcile(record) else record
            val parent = file.parentFile
            check(parent != null && (parent.isDirectory || parent.mkdirs()))
            val atomic = AtomicFile(file)
            val output = atomic.startWrite()
            try { output.write(recordAdapter.toJson(stored).toByteArray(Charsets.UTF_8)); atomic.finishWrite(output) } catch (error: Throwable) { atomic.failWrite(output); throw error }
            stored
        }
    }

    suspend fun list(owner: OralOwner, onInvalid: ((String, Exception) -> Unit)?): List<OralSubmissionRecord> = withContext(Dispatchers.IO) {
        mutex.withLock {
            ownerDirectory(owner).listFiles().orEmpty()
                .filter { it.name.endsWith(".json") || it.name.endsWith(".json.bak") }.map { it.name.removeSuffix(".bak").removeSuffix(".json") }
                .distinct()
                .mapNotNull { id -> try { load(owner, id) } catch (error: Exception) { onInvalid?.invoke(id, error) ?: throw error; null } }
        }
    }

    private fun load(owner: OralOwner, id: String): OralSubmissionRecord {
        val record = requireNotNull(recordAdapter.fromJson(AtomicFile(recordFile(owner, id)).openRead().use { InputStreamReader(it, Charsets.UTF_8).readText() }))
        require(record.owner == owner && record.requestId == id) { "提交记录身份不一致" }
        return record
    }
}
