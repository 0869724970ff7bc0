/*
 * Builds a CreativeReference for a content Uri picked on the device, then passes it through the
 * repository's inspection so callers receive the repository's version. fromUri reads the display
 * name and size from the content resolver on the IO dispatcher. It picks a MIME type and kind,
 * assigns a random "local:" id, and ends in hydrate. hydrate is the shared last step: it wraps one
 * reference in a list for inspectReferences and keeps only the first result.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.vm

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aigc.proto.inferReferenceMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

internal class CreativeMediaSource(
    context: Context,
    internal val repository: AICreativeRepository
) {
    /**
     * Holding the application context rather than the passed one avoids keeping a shorter-lived
     * context alive through this object.
     */
    private val appContext = context.applicationContext

    /**
     * Returns null when inspectReferences yields an empty list.
     */
    suspend fun hydrate(reference: CreativeReference): CreativeReference? =
        repository.inspectReferences(listOf(reference)).firstOrNull()

    suspend fun fromUri(uri: Uri): CreativeReference? = withContext(Dispatchers.IO) {
        val resolver = appContext.contentResolver
        val mime = resolver.getType(uri).orEmpty()
        var name = uri.lastPathSegment ?: "参考素材"
        var sizeBytes: Long? = null
        // A null cursor or an empty one leaves the Uri-derived name and a null size in place.
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) name = cursor.getString(nameIndex)
                    // A reported size of 0 is treated as unknown and stored as null.
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) sizeBytes = cursor.getLong(sizeIndex).takeIf { it > 0L }
                }
            }
        // Fall back to guessing the MIME type from the file name when the resolver reports none
        val resolvedMime = mime.ifBlank { inferReferenceMimeType(name) }
        val reference = CreativeReference(
            id = "local:${UUID.randomUUID()}",
            kind = if (resolvedMime.startsWith("video/")) CreativeReferenceKind.VIDEO else CreativeReferenceKind.IMAGE,
            name = name,
            uri = uri.toString(),
            mimeType = resolvedMime,
            sizeBytes = sizeBytes
        )
        hydrate(reference)
    }

}
