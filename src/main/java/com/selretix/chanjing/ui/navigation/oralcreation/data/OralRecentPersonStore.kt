/*
 * Keeps one OralRecentPerson per owner as a JSON file under root, named by a SHA-256 of the
 * owner's ids. confirm overwrites it through AtomicFile and read loads it back. Both run on the IO
 * dispatcher under one shared mutex, so within this instance they never overlap.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.data

import android.util.AtomicFile
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import kotlin.text.Charsets

internal class OralRecentPersonStore(private val root: File, moshi: Moshi) {
    private val adapter = moshi.adapter(OralRecentPerson::class.java)

    private val mutex = Mutex()

    suspend fun confirm(person: OralRecentPerson) = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Creates root on the first save; a failed mkdirs aborts before any file is opened.
            if (!root.isDirectory && !root.mkdirs()) {
                throw IllegalStateException("最近人物保存失败")
            }

            val atomicFile = AtomicFile(fileFor(person.owner))
            val stream = atomicFile.startWrite()

            try {
                stream.write(adapter.toJson(person).toByteArray())
                atomicFile.finishWrite(stream)
            } catch (throwable: Throwable) {
                // Discards the partial temp file so the previously saved person stays intact, then
                // rethrows.
                atomicFile.failWrite(stream)
                throw throwable
            }
        }
    }

    suspend fun read(owner: OralOwner): OralRecentPerson? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val file = fileFor(owner)

            // AtomicFile can restore from a .bak left by an interrupted write, so nothing is saved
            // only when both files are missing.
            if (!file.exists() && !File("${file.path}.bak").exists()) {
                return@withLock null
            }

            AtomicFile(file)
                .openRead()
                .use { stream ->
                    adapter.fromJson(
                        InputStreamReader(stream, Charsets.UTF_8).readText(),
                    )
                }
                .let { requireNotNull(it) }
                .also {
                    // A null decode or a mismatched owner throws instead of returning null.
                    require(it.owner == owner) { "最近人物归属不一致" }
                }
        }
    }

    fun fileFor(owner: OralOwner): File {
        // Length prefixes keep the ids apart: user "ab" with space "c" gives "2:ab1:c", but user
        // "a" with space "bc" gives "1:a2:bc".
        val identity = "${owner.userId.length}:${owner.userId}${owner.spaceId.length}:${owner.spaceId}"
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(identity.toByteArray())
            .joinToString(separator = "", transform = { "%02x".format(it) })
        return File(root, "$hash.json")
    }
}
