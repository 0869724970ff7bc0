/*
 * Maps reference file names and URLs to MIME types. A declared content type wins unless it is
 * absent or octet-stream; otherwise the type comes from the extension, first through the local
 * table and then through URLConnection's guess. Extensions are read only from the last path
 * segment, after any query and fragment are removed. The file also builds mention text for
 * references and digital persons, picks the next free default label for each kind, strips mention
 * ranges out of prompt text, and decides which resources count against reference limits.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import java.net.URLConnection

/**
 * Returns "" when there is no extension or neither lookup knows it; the platform guess runs on a
 * made-up name so that only the extension matters. For example, "clip.MOV?x=1" gives "mov", which
 * gives "video/quicktime".
 */
fun inferReferenceMimeType(fileName: String): String {
    val extension = fileName.extractExtension()
    if (extension.isEmpty()) return ""
    return mimeTypesByExtension[extension]
        ?: URLConnection.guessContentTypeFromName("file.$extension").orEmpty()
}

/**
 * Uses the declared content type unless it is missing or generic; otherwise
 * infers the type from the local or remote path, falling back to the declared one.
 */
fun resolveLocalReferenceMimeType(
    contentType: String?,
    localUri: String?,
    remoteUrl: String?
): String? {
    // Drops parameters and normalises case, so "Image/PNG; charset=x" becomes "image/png"; a blank
    // header becomes null.
    val fromHeader = contentType
        ?.substringBefore(';')
        ?.trim()
        ?.lowercase()
        ?.takeIf { it.isNotEmpty() }

    val isGenericMime = fromHeader == "application/octet-stream" || fromHeader == "binary/octet-stream"
    if (!fromHeader.isNullOrEmpty() && !isGenericMime) return fromHeader

    // The local path is tried before the remote URL. For example, header
    // "application/octet-stream" with local "a.jpg" gives "image/jpeg"; if no path yields a type,
    // the generic or null header value is returned as is.
    return listOf(localUri, remoteUrl).asSequence()
        .filterNotNull()
        .map { inferReferenceMimeType(it) }
        .firstOrNull { it.isNotBlank() }
        ?: fromHeader
}


/**
 * Each slice starts where the previous mention ended, so mentions must be sorted by start and must
 * not overlap, or substring throws.
 */
fun extractPlainText(content: PromptContent): String = buildString {
    var cursor = 0
    content.mentions.forEach { range ->
        append(content.text.substring(cursor, range.start))
        cursor = range.end
    }
    append(content.text.substring(cursor))
}.trim()

/**
 * Throws IllegalArgumentException for kinds that cannot upload. Labels whose suffix after the kind
 * label is not an integer are ignored, and gaps are not reused: suffixes 1 and 3 give 4.
 */
fun nextDefaultLabel(kind: ReferenceMediaKind, existing: List<ReferenceResource>): String {
    require(kind.canUpload) { "Generic files are not uploadable references" }
    val maxIndex = existing
        .filter { it.kind == kind }
        .mapNotNull { it.mentionLabel.removePrefix(kind.label).toIntOrNull() }
        .maxOrNull() ?: 0
    return "${kind.label}${maxIndex + 1}"
}

/**
 * FILE uses the bare label; the other kinds wrap it in a fixed prefix and suffix for each kind.
 */
fun mentionLabelFor(resource: ReferenceResource): String = when (resource.kind) {
    ReferenceMediaKind.IMAGE -> "\u202f\uD83D\uDDBC\uFE0E ${resource.mentionLabel}\u202f"
    ReferenceMediaKind.VIDEO -> "\u202f\uD83C\uDFAC\uFE0E ${resource.mentionLabel}\u202f"
    ReferenceMediaKind.AUDIO -> "\u202f\uD83C\uDF99\uFE0E ${resource.mentionLabel}\u202f"
    ReferenceMediaKind.FILE -> resource.mentionLabel
}

/**
 * Uploadable kinds always pass; any other kind needs a non-blank localUri.
 */
fun ReferenceResource.hasUsableSource(): Boolean {
    return kind.canUpload || !localUri.isNullOrBlank()
}

val ReferenceResource.hasUsableSource: Boolean
    get() = hasUsableSource()

/** Images, videos and audio take a reference slot; generic files do not. */
fun occupiesReferenceSlot(resource: ReferenceResource): Boolean = resource.kind.canUpload

/** A resource that counts against the reference limits. */
fun isCountedReference(resource: ReferenceResource): Boolean =
    occupiesReferenceSlot(resource) && resource.hasUsableSource()

/** The declared type unless missing or generic, else the type from the file name, then the path. */
fun resolveMimeType(mimeType: String?, fileName: String?, path: String?): String? =
    resolveLocalReferenceMimeType(mimeType, fileName, path)

/**
 * Gives the extension form its own JVM name, since its receiver compiles to the same parameters as
 * the top-level resolveMimeType.
 */
@JvmName("resolveMimeTypeOf")
fun String?.resolveMimeType(fileName: String?, path: String?): String? =
    resolveMimeType(this, fileName, path)

fun guessMimeType(fileName: String): String = inferReferenceMimeType(fileName)

/** The first concrete accept type of this kind, else the wildcard type of the kind. */
fun defaultMimeType(kind: ReferenceMediaKind, accept: List<String>): String =
    accept.firstOrNull { !it.endsWith("/*") && ReferenceMediaKind.fromMimeType(it) == kind }
        ?: if (kind.canUpload) "${kind.wireName}/*" else "application/octet-stream"

/** The extension of a name or URL when the local table knows it, else "". */
internal val String.knownExtension: String
    get() = extractExtension().takeIf { it in mimeTypesByExtension }.orEmpty()

fun digitalPersonMentionText(person: AigcCreationDigitalPerson): String = person.mentionLabel()

fun referenceMentionText(resource: ReferenceResource): String = mentionLabelFor(resource)

fun AigcCreationDigitalPerson.mentionLabel(): String {
    // Blank or whitespace-only names fall back to a fixed default name.
    val normalized = name.trim().ifBlank { "数字人" }
    return "\u202f\uD83D\uDC64 $normalized\u202f"
}

/**
 * For example, "x/y/Clip.Final.MP4?v=2#t" gives "mp4". A leading dot, as in ".rc", or a trailing
 * dot, as in "name.", gives "".
 */
private fun String.extractExtension(): String {
    val withoutFragment = substringBefore('#').substringBefore('?')
    val path = withoutFragment.substringAfterLast('/')
    val dot = path.lastIndexOf('.')
    if (dot <= 0 || dot == path.lastIndex) return ""
    return path.substring(dot + 1).lowercase()
}

/**
 * Keys are lowercase to match extractExtension output; knownExtension also treats this table as
 * the set of known extensions.
 */
private val mimeTypesByExtension = mapOf(
    "3g2" to "video/3gpp2",
    "3gp" to "video/3gpp",
    "aac" to "audio/aac",
    "amr" to "audio/amr",
    "avi" to "video/x-msvideo",
    "avif" to "image/avif",
    "bmp" to "image/bmp",
    "flac" to "audio/flac",
    "flv" to "video/x-flv",
    "gif" to "image/gif",
    "heic" to "image/heic",
    "heif" to "image/heif",
    "jpe" to "image/jpeg",
    "jpeg" to "image/jpeg",
    "jpg" to "image/jpeg",
    "m4a" to "audio/mp4",
    "m4v" to "video/x-m4v",
    "mkv" to "video/x-matroska",
    "mov" to "video/quicktime",
    "mp3" to "audio/mpeg",
    "mp4" to "video/mp4",
    "mpeg" to "video/mpeg",
    "mpg" to "video/mpeg",
    "oga" to "audio/ogg",
    "ogg" to "audio/ogg",
    "opus" to "audio/opus",
    "png" to "image/png",
    "svg" to "image/svg+xml",
    "tif" to "image/tiff",
    "tiff" to "image/tiff",
    "ts" to "video/mp2t",
    "wav" to "audio/wav",
    "webm" to "video/webm",
    "webp" to "image/webp"
)
