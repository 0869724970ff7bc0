/*
 * Keeps oral-creation draft snapshots as JSON files, one directory per owner and one file per UUID
 * draft id, written through AtomicFile. Every public call runs on Dispatchers.IO under one Mutex,
 * so directory scans, reads, writes and deletes never interleave. save normalizes the snapshot
 * through the codec, then writeSnapshot enforces revision order. delete records the path so that
 * later saves to it return false. entries reports unreadable drafts as entries carrying an issue
 * message instead of failing the whole listing.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.util.AtomicFile
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class OralDraftStore(
    private val rootDir: File,
    private val codec: OralDraftCodec,
) {
    private val mutex = Mutex()

    // Paths of deleted drafts; later saves to them are refused.
    private val pendingPaths = mutableSetOf<String>()

    /**
     * Throws on the first entry without a snapshot, using that entry's issue text as the message.
     */
    suspend fun list(owner: OralOwner): List<OralDraftSnapshot> = entries(owner).map { entry ->
        entry.snapshot ?: error(entry.issue ?: "本机草稿读取失败")
    }

    suspend fun entries(owner: OralOwner): List<OralDraftEntry> = withContext(Dispatchers.IO) {
        mutex.withLock {
            // A name such as "id.json.bak" loses ".bak" and then ".json", so base and backup files
            // collapse to one id. Only names that round-trip as canonical UUID strings are kept.
            ownerDir(owner).listFiles().orEmpty()
                .filter { it.name.endsWith(".json") || it.name.endsWith(".json.bak") }
                .map { it.name.removeSuffix(".bak").removeSuffix(".json") }
                .distinct()
                .filter { next -> runCatching { UUID.fromString(next).toString() == next }.getOrDefault(false) }
                .mapNotNull { draftId ->
                    try {
                        readSnapshot(owner, draftId)?.let { snapshot ->
                            OralDraftEntry(draftId, snapshot.updatedAt, snapshot)
                        }
                    } catch (_: Exception) {
                        // A decode or validation failure becomes an entry with a null snapshot,
                        // dated by the base file's modification time. That time is 0 when only the
                        // backup file exists.
                        OralDraftEntry(
                            draftId,
                            draftFile(owner, draftId).lastModified(),
                            null,
                            "草稿损坏或版本不支持，原文件已保留，可仅删除本机草稿",
                        )
                    }
                }
                .sortedByDescending { it.updatedAt }
        }
    }

    suspend fun delete(owner: OralOwner, draftId: String) = withContext(Dispatchers.IO) {
        mutex.withLock {
            val file = draftFile(owner, draftId)
            pendingPaths += file.path
            try {
                AtomicFile(file).delete()
                // AtomicFile.delete targets both the base and the backup file, and this check
                // confirms that both are gone.
                check(!file.exists() && !File("${file.path}.bak").exists()) { "本机草稿删除失败" }
            } catch (error: Exception) {
                // Unblocks the path again, so a failed delete does not refuse later saves.
                pendingPaths -= file.path
                throw error
            }
            Unit
        }
    }

    suspend fun restore(owner: OralOwner, draftId: String): OralDraftSnapshot? = withContext(Dispatchers.IO) {
        mutex.withLock { readSnapshot(owner, draftId) }
    }

    suspend fun save(snapshot: OralDraftSnapshot): Boolean = withContext(Dispatchers.IO) {
        // Normalization runs before the lock is taken, so it holds no file state.
        val normalized = codec.normalize(snapshot)
        mutex.withLock { writeSnapshot(normalized) }
    }

    private fun writeSnapshot(snapshot: OralDraftSnapshot): Boolean {
        require(snapshot.schemaVersion == 1 && snapshot.revision >= 0L)
        val file = draftFile(snapshot.owner, snapshot.draftId)
        if (file.path in pendingPaths) return false
        val current = readSnapshot(snapshot.owner, snapshot.draftId)
        // If the stored revision is 3, an incoming revision 2 returns false. An incoming revision
        // 3 goes to the equality check below, and 4 is written.
        if (current != null && current.revision > snapshot.revision) return false
        if (current?.revision == snapshot.revision) {
            // Contents are compared as JSON with updatedAt copied over, so a repeat save that
            // differs only in timestamp returns true without writing. Any other difference throws.
            check(codec.jsonAdapter.toJson(current.copy(updatedAt = snapshot.updatedAt)) == codec.jsonAdapter.toJson(snapshot)) { "同版本本机草稿内容冲突" }
            return true
        }
        val parent = file.parentFile
        check(parent != null && (parent.isDirectory || parent.mkdirs()))
        val atomicFile = AtomicFile(file)
        val output = atomicFile.startWrite()
        try {
            output.write(codec.jsonAdapter.toJson(snapshot).toByteArray(Charsets.UTF_8))
            atomicFile.finishWrite(output)
        } catch (error: Throwable) {
            // Discards the partial new file and rethrows, leaving the previous draft in place.
            atomicFile.failWrite(output)
            throw error
        }
        return true
    }

    private fun draftFile(owner: OralOwner, draftId: String): File {
        require(UUID.fromString(draftId).toString() == draftId) { "本机草稿身份无效" }
        return File(ownerDir(owner), "$draftId.json")
    }

    private fun ownerDir(owner: OralOwner): File {
        // The length prefix keeps owners apart: userId "ab" with spaceId "c" gives "2:abc", while
        // userId "a" with spaceId "bc" gives "1:abc".
        val identity = "${owner.userId.length}:${owner.userId}${owner.spaceId}"
        val digest = MessageDigest.getInstance("SHA-256").digest(identity.toByteArray(Charsets.UTF_8))
        return File(rootDir, digest.joinToString("") { "%02x".format(it) })
    }

    private fun readSnapshot(owner: OralOwner, draftId: String): OralDraftSnapshot? {
        val file = draftFile(owner, draftId)
        // A draft counts as present if either the base or the backup file exists, because openRead
        // can fall back to the backup.
        if (!file.exists() && !File("${file.path}.bak").exists()) return null
        val snapshot = AtomicFile(file).openRead()
            .use { codec.decode(InputStreamReader(it, Charsets.UTF_8).readText()) }
        require(snapshot.schemaVersion == 1) {
            "不支持的本机草稿版本"
        }
        require(snapshot.revision >= 0L) { "本机草稿版本无效" }
        // Rejects file content that names a different owner or draft id than the path it was read
        // from.
        require(snapshot.owner == owner && snapshot.draftId == draftId) {
            "本机草稿身份不匹配"
        }
        return snapshot
    }
}
