/*
 * Helpers that turn Uris, URLs and timestamps into what the UI needs: local file paths, cached
 * image Uris, media metadata, uploaded URLs, placeholder videos and display strings.
 * getUriMediaInfo and parseUrlMediaInfo both pass their MIME guess through classifyMimeType, so
 * the video/image/audio/document/file buckets stay the same everywhere. Several functions copy
 * content into subfolders of the app cache dir and delete what they created when a step throws.
 * copyToAppCachePath, downloadImage and upload suspend, while createVideoFromImage runs FFmpeg
 * synchronously on the caller's thread. The app-wide context and Koin lookups (ImageLoader,
 * CommonController) are fetched at call time rather than passed in.
 */
package com.selretix.chanjing.ui.common.ext

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import coil3.ImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.ext.net.OssSignDto
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.ui.common.proto.UriMediaInfo
import com.selretix.chanjing.ui.common.proto.UrlMediaInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent.get
import unnamed.MissingViewReporter

/**
 * Yields null instead of throwing when the text is not an ISO-8601 date-time with an offset or Z;
 * a local date-time without an offset fails OffsetDateTime.parse and also gives null.
 */
fun parseIsoToEpochMillis(iso: String): Long? = runCatching {
    OffsetDateTime.parse(iso).toInstant().toEpochMilli()
}.getOrNull()


suspend fun Uri.copyToAppCachePath(context: Context): String? {
    // 记录我们创建的文件，方便异常时清理
    var ownedFile: File? = null

    try {
        // ownedFile is assigned inside the IO block but read in the catch, so it is a var declared
        // outside withContext.
        return withContext(Dispatchers.IO) {
            // 1. 快速路径：file:// 或者仅为本机绝对路径
            val scheme = this@copyToAppCachePath.scheme.orEmpty()
            // The scheme match ignores case. The file's existence is not checked on this path.
            if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                // file:// → 直接取路径
                val p = this@copyToAppCachePath.path ?: run {
                    throw IllegalArgumentException("file:// uri path is null")
                    return@withContext null
                }
                return@withContext File(p).absolutePath
            } else if (scheme.isEmpty() && this@copyToAppCachePath.path != null && File(this@copyToAppCachePath.path!!).isAbsolute) {
                // 形如 /storage/emulated/0/xxx 的无 scheme 路径
                return@withContext this@copyToAppCachePath.path
            }

            // 2. content:// 或 android.resource:// → 统一走流拷贝
            val resolver = context.contentResolver
            val mime = resolver.getType(this@copyToAppCachePath)
            // The extension comes from the MIME type first (image/jpeg gives ".jpg"). Otherwise it
            // comes from the last path segment starting at its first dot, so "clip.final.mp4"
            // gives ".final.mp4". A segment with no dot or a trailing dot gives no extension.
            val ext = mime?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                ?.takeIf { it.isNotBlank() }?.let { ".$it" }
                ?: this@copyToAppCachePath.lastPathSegment?.let { seg ->
                    val dot = seg.indexOf('.')
                    if (dot >= 0 && dot < seg.length - 1) seg.substring(dot) else ""
                }.orEmpty()

            val importDir = File(context.cacheDir, "imports").apply { mkdirs() }
            // createTempFile adds a unique part to each name, so concurrent imports into the same
            // folder do not collide.
            val dst = File.createTempFile("uri_import_", ext, importDir)
            ownedFile = dst // 记录所有权

            resolver.openInputStream(this@copyToAppCachePath).use { input: InputStream? ->
                if (input == null) {
                    MissingViewReporter.reportMissingView(this, "无法打开 Uri 输入流: ")
                    // The empty temp file is deleted here because returning null does not pass
                    // through the catch cleanup.
                    dst.delete()
                    return@withContext null
                }
                dst.outputStream().use { out ->
                    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Cancellation is checked before each buffer read, so a long copy stops
                        // promptly. The CancellationException reaches the outer catch, which
                        // deletes the partial file.
                        ensureActive()      // 协程取消点
                        val n = input.read(buf)
                        if (n < 0) break
                        if (n > 0) out.write(buf, 0, n)
                    }
                }
            }
            dst.absolutePath
        }
    } catch (t: Throwable) {
        // NonCancellable lets the delete run even after the coroutine was cancelled; the original
        // throwable is then rethrown unchanged.
        withContext(NonCancellable + Dispatchers.IO) { ownedFile?.delete() }
        throw t
    }
}

/**
 * Uses the global context and the Koin ImageLoader, and always asks for a FileProvider content
 * Uri.
 */
suspend fun downloadImage(url: String): Uri? =
    downloadImageByCoil(
        url = url,
        context = AppContext.context,
        imageLoader = get(ImageLoader::class.java),
        useFileProvider = true
    )

/**
 * 通过 Coil 将远程图片写入磁盘缓存，再以 file(Uri.fromFile) 或 FileProvider 的 content(Uri) 返回。
 */
suspend fun downloadImageByCoil(
    url: String,
    context: Context,
    imageLoader: ImageLoader,
    useFileProvider: Boolean
): Uri? {
    // Disk caching is enabled so the image gets written to Coil's disk cache; the snapshot lookup
    // below depends on that entry.
    val req = ImageRequest.Builder(context)
        .data(url)
        .diskCachePolicy(CachePolicy.ENABLED)
        .networkCachePolicy(CachePolicy.ENABLED)
        .build()

    // An error result yields null rather than an exception.
    val result = imageLoader.execute(req) as? SuccessResult ?: return null

    // Without a disk cache key or a readable snapshot there is no file to point at, so null is
    // returned.
    val diskKey = result.diskCacheKey ?: return null
    val snapshot = imageLoader.diskCache?.openSnapshot(diskKey) ?: return null

    // The snapshot is closed once the Uri is built, and the Uri refers to the cache entry's own
    // file rather than a copy.
    return snapshot.use {
        val file = it.data.toFile()
        if (useFileProvider) {
            // The authority is packageName + ".fileprovider". It must match a manifest-declared
            // provider whose paths cover Coil's cache directory, or getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}

fun isUriUnusable(uri: Uri?): Boolean =
    uri == null || uri.toString().isBlank() || uri.scheme.isNullOrBlank() || !uri.isAbsolute

/**
 * The distinct JvmName avoids a JVM signature clash, since this extension and the top-level
 * function both compile to a static method taking one Uri.
 */
@JvmName("isUriUnusableExt")
fun Uri?.isUriUnusable(): Boolean = isUriUnusable(this)

/**
 * The scheme comparison is case-insensitive, and a null scheme gives false.
 */
fun Uri.isHttpUri() = scheme?.lowercase() == "http" || scheme?.lowercase() == "https"


/**
 * Renamed on the JVM for the same reason: it would otherwise collide with
 * getUriMediaInfo(ContentResolver, Uri).
 */
@JvmName("getUriMediaInfoExt")
fun ContentResolver.getUriMediaInfo(uri: Uri): UriMediaInfo = getUriMediaInfo(this, uri)

/**
 * 从一个 Uri 中安全地获取文件的 MIME 类型、文件名和大小。
 * 此函数对不同的 URI Scheme ("content" 和 "file") 分别处理。
 *
 * @param contentResolver 应用的 ContentResolver 实例。
 * @param uri 要查询的 Uri。
 * @return UriMediaInfo，包含 uri、mimeType、fileSize、fileType 和 fileName。
 *         对于 "content" Uri，此函数会先通过 OpenableColumns 尝试获取，如果文件大小无效再通过 AssetFileDescriptor 获取。
 *         对于 "file" Uri，它会读取文件系统获取信息。
 *         mimeType 默认为 "application/octet-stream", fileName 默认为 "unknown_file", fileSize 默认为 0L。
 */
fun getUriMediaInfo(contentResolver: ContentResolver, uri: Uri): UriMediaInfo {
    // These defaults stand whenever a lookup fails, so a result is always built. A fileSize of 0
    // means the size is unknown.
    var mimeType = "application/octet-stream"
    var fileName = "unknown_file"
    var fileSize = 0L

    // The match is case-sensitive, so an upper-case "CONTENT" scheme lands in the else branch.
    when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            // 方式1: 使用 contentResolver.getType(uri) 获取 MIME 类型，这是最推荐的方式。
            contentResolver.getType(uri)?.let { mimeType = it }

            // 方式2: 查询 OpenableColumns 来获取文件名和文件大小。
            try {
                // Only the first cursor row is read. A null cursor or a thrown exception leaves
                // the defaults in place.
                contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // 对于文件名，先获取列索引，如果无效再使用默认值。
                            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            fileName = if (nameIndex != -1) {
                                cursor.getString(nameIndex) ?: "unknown_file"
                            } else {
                                "unknown_file" // 如果列不存在，提供安全的默认值
                            }

                            // 对于文件大小，同样先获取索引并进行安全检查。
                            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                            if (sizeIndex != -1) {
                                // 只有在索引有效时才尝试读取，并使用 runCatching 提供额外保护。
                                fileSize = runCatching { cursor.getLong(sizeIndex) }.getOrNull() ?: 0L
                            }
                        }
                    }
            } catch (e: Exception) {
                // 查询失败时忽略，保留已取得的值
            }

            // 方式3 (核心策略): 如果通过 OpenableColumns 获取到的文件大小无效，则使用此方法作为备用方案。
            if (fileSize <= 0) {
                try {
                    // The descriptor supplies a length for providers that report no usable SIZE.
                    // UNKNOWN_LENGTH (-1) or 0 leaves fileSize at 0.
                    contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                        val descriptorSize = afd.length
                        // AssetFileDescriptor.UNKNOWN_LENGTH 的值为 -1
                        if (descriptorSize > 0) {
                            fileSize = descriptorSize
                        }
                    }
                } catch (e: Exception) {
                    // 捕获任何可能的异常，确保函数的健壮性
                }
            }

            // 最后的兜底：从 URI 路径中提取文件名
            if (fileName == "unknown_file") {
                // The last path segment of a content Uri may be an id such as "42" rather than a
                // real file name.
                uri.path?.substringAfterLast('/')?.let {
                    if (it.isNotEmpty()) fileName = it
                }
            }
        }
        // For file Uris, the MIME type comes only from the extension. File.length returns 0 for a
        // missing file, so the size is then 0.
        ContentResolver.SCHEME_FILE -> {
            // 从 URI 路径中获取文件名
            uri.path?.substringAfterLast('/')?.let { fileName = it }
            // 从扩展名反查 MIME
            val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
            if (ext.isNotEmpty()) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)?.let { mimeType = it }
            }
            // 获取文件大小
            if (uri.path != null) {
                fileSize = runCatching { File(uri.path!!).length() }.getOrDefault(0L)
            }
        }
        else -> {
            // HTTP/HTTPS 或其它 scheme，无法通过 ContentResolver 查询
            // 从 URI 路径中获取文件名
            val pathName = uri.path?.substringAfterLast('/') ?: ""
            // For http(s) and other schemes, the name and MIME type come from the path text alone
            // and the size is always 0.
            if (pathName.isNotEmpty()) fileName = pathName

            // 从扩展名推断 MIME
            val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
            if (ext.isNotEmpty()) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: mimeType
            }
            // 对于非本地文件，无法可靠得知文件大小，这里返回 0L
            fileSize = 0L
        }
    }

    // 基于 MIME 给出文件类型分类
    val fileType = classifyMimeType(mimeType)

    return UriMediaInfo(
        uri = uri,
        mimeType = mimeType,
        fileSize = fileSize,
        fileType = fileType,
        fileName = fileName
    )
}

/**
 * 将文件 MIME 类型粗略归类为 video/image/audio/document/file。
 */
fun classifyMimeType(mimeType: String): String = when {
    // Prefix checks ignore case. Only PDF counts as a document, so application/msword becomes
    // "file".
    mimeType.startsWith("video/", ignoreCase = true) -> "video"
    mimeType.startsWith("image/", ignoreCase = true) -> "image"
    mimeType.startsWith("audio/", ignoreCase = true) -> "audio"
    mimeType.equals("application/pdf", ignoreCase = true) -> "document"
    else -> "file"
}

/**
 * Derives name, MIME type and category from a URL or bare file name without any network access.
 * The name comes from the filename query parameter, then the last path segment, then the raw text
 * after the last '/' with '?' and '#' parts removed. Example: a path ending in /b.mp4 with query
 * filename=x.png yields x.png, image/png, "image".
 */
fun parseUrlMediaInfo(urlOrFilename: String): UrlMediaInfo {
    val uri = runCatching { Uri.parse(urlOrFilename) }.getOrNull()
    // 优先从查询参数中取 filename=xxx
    val fileNameFromQuery = uri?.getQueryParameter("filename")?.takeIf { it.isNotBlank() }
    // 兜底：取最后一段路径
    val fileNameFromPath = uri?.lastPathSegment?.takeIf { it.isNotBlank() }
    // 再兜底：直接基于原串做一次轻量提取
    val fallbackName = urlOrFilename.substringBefore('#').substringBefore('?').substringAfterLast('/', "")
    // Only the raw-text fallback is URL-decoded, because getQueryParameter and lastPathSegment
    // already return decoded values. A decode failure keeps the undecoded text.
    val candidate = fileNameFromQuery ?: fileNameFromPath ?: fallbackName

    // 尝试对文件名做一次安全解码（兼容 %20 / %2F 等）
    val decoded = if (fileNameFromQuery != null || fileNameFromPath != null) candidate
        else runCatching { URLDecoder.decode(candidate, StandardCharsets.UTF_8.name()) }.getOrDefault(candidate)

    // The extension is whatever follows the last dot, lower-cased, so "archive.tar.gz" gives "gz".
    val ext = decoded.substringAfterLast('.', "").lowercase()
    var mime = if (ext.isNotEmpty()) MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) else null

    // 如果从扩展名没查到，再兜底用 guessContentTypeFromName（不访问网络）
    if (mime == null && decoded.isNotEmpty()) {
        // guessContentTypeFromName is tried only when MimeTypeMap has no entry. If both return
        // null, the type becomes application/octet-stream and is classified as "file".
        mime = URLConnection.guessContentTypeFromName(decoded)
    }
    if (mime == null) mime = "application/octet-stream"

    val type = classifyMimeType(mime)   // 按 MIME 类型分类
    // 如果 decoded 为空，就回退到原始输入，避免返回"空名"
    val finalName = if (decoded.isNotEmpty()) decoded else urlOrFilename

    // When no source yields a name, the raw input itself becomes fileName.
    return UrlMediaInfo(
        url = urlOrFilename,
        mimeType = mime,
        fileName = finalName,
        fileType = type
    )
}

/**
 * 计算数组的差集（根据某个选择器进行比较）
 */
fun <T, K> Iterable<T>.minusBy(
    other: Iterable<T>,
    selector: (T) -> K
): ArrayList<T> {
    // The other collection's keys are put in a set, so each membership test is a hash lookup. The
    // receiver's order and duplicates are kept in the new list.
    val otherKeys = other.map { selector(it) }.toSet()
    return filterTo(ArrayList()) { selector(it) !in otherKeys }
}

/**
 * 并发映射扩展函数，支持协程异步操作
 * @param context 启动每个异步操作所用的协程上下文
 * @param start 每个异步操作的启动方式
 * @param block 每个元素执行的异步操作
 * @return 包含所有异步操作结果的列表
 */
suspend fun <T, R> Iterable<T>.parallelMap(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend (T) -> R
): List<R> = coroutineScope {
    // Starts one async per element at once, with no concurrency limit, and returns results in
    // input order. The first failure cancels the remaining tasks and is rethrown.
    map { item ->
        async(context, start) { block(item) }
    }.awaitAll()
}

/**
 * Copies the Uri into a timestamped cache file, requests an OSS signature using the file name from
 * getUriMediaInfo, sends the file to the signed URL, and returns that URL. The temp file is
 * deleted in finally whether the request succeeds or throws.
 */
suspend fun Uri.upload(ose: OssServiceEnum): String? = AppContext.run {
    getUriMediaInfo(context.contentResolver, this@upload).let { mediaInfo ->
        val input = context.contentResolver.openInputStream(this@upload)
        // 创建临时文件并拷贝 Uri 内容
        val tempFile = File(context.cacheDir, "temp_upload_${System.currentTimeMillis()}")
        // A null stream skips the copy and no file is created, so the existence check below throws
        // IllegalArgumentException.
        input?.use { tempFile.outputStream().use { output -> it.copyTo(output) } }

        if (!tempFile.exists()) {
            throw IllegalArgumentException("file is not exists")
            return@run null
        }

        val controller: CommonController = get(CommonController::class.java)
        try {
        // 获取 OSS 上传签名
        val response = controller.getOssSign(emptyMap(), ose.service, mediaInfo.fileName, null, null, "")
        // A non-zero code or missing data throws a Throwable carrying the server message; the
        // finally block still removes the temp file.
        if (response.code != 0 || response.data == null) {
            throw Throwable(response.msg)
        }
        val sign = response.data as OssSignDto.Response

        // 使用OSS上传
        val requestBody = tempFile.asRequestBody(sign.myType.toMediaTypeOrNull())
        // The body's content type comes from sign.myType; a string OkHttp cannot parse gives a
        // null media type.
        controller.uploadFileToOss(sign.signUrl, requestBody)

        sign.signUrl
        } finally {
            tempFile.delete()
        }
    }
}

/**
 * Turns a content or file image Uri into a 1-second, 30 fps MP4 in cacheDir/temp_video_gen using
 * FFmpeg. If encoding the image fails, it falls back to a black 640x480 clip. Throws for other
 * schemes, an unreadable or empty input, or when both FFmpeg runs fail; otherwise returns a file
 * Uri.
 */
fun Uri.createVideoFromImage(): Uri? {
    val context = AppContext.context
    // 1. 前置检查与目录准备
    fun Uri.isValidInputUri(): Boolean =
        scheme == ContentResolver.SCHEME_CONTENT || scheme == ContentResolver.SCHEME_FILE

    if (!isValidInputUri()) {
        throw IllegalArgumentException("Uri scheme must be content:// or file://")
        return null
    }

    val cacheDir = File(context.cacheDir, "temp_video_gen").apply {
        mkdirs()
    }
    // Both temp files exist before the try block. The image copy is always deleted in finally,
    // while the output is deleted only on failure.
    val tempImageFile = File.createTempFile("input_", ".jpg", cacheDir)
    val outputVideoFile = File.createTempFile("output_", ".mp4", cacheDir)

    try {
        val duration = 1.0f
        val fps = 30
        // 2. 拷贝到临时文件
        context.contentResolver.openInputStream(this)?.use { input ->
            FileOutputStream(tempImageFile).use { output ->
                input.copyTo(output)
            }
        } ?: throw IOException("Cannot open input stream for $this")

        if (tempImageFile.length() <= 0) {
            throw IllegalStateException("Input file is empty: ${tempImageFile.absolutePath}")
        }

        // Paths are wrapped in quotes so parseArguments keeps a path containing spaces as a single
        // argument.
        val inputPath = "\"${tempImageFile.absolutePath}\""
        val durationArg = "-t ${duration} "
        val fpsArg = "-r ${fps} "
        val outputPath = "\"${outputVideoFile.absolutePath}\""

        // 构建视频
        val primaryCommand = "-y -loop 1 -i $inputPath ${durationArg}${fpsArg}" +
                "-c:v mpeg4 -q:v 5 -pix_fmt yuv420p " +
                // 限制最大边长，并把宽高取整为偶数
                "-vf \"scale='min(1280,iw)':'min(1280,ih)':force_original_aspect_ratio=decrease," +
                "scale=trunc(iw/2)*2:trunc(ih/2)*2\" " +
                outputPath

        // The filter caps each side at 1280 while keeping the aspect ratio, then rounds both sides
        // down to even numbers as yuv420p needs. A 1001x801 image becomes 1000x800.
        val session = FFmpegSession.create(FFmpegKitConfig.parseArguments(primaryCommand))
        FFmpegKitConfig.ffmpegExecute(session)
        val primaryLogs = session.allLogsAsString
        // The fallback ignores the input image and only produces a black canvas of the same
        // duration and frame rate.
        if (!session.returnCode.isValueSuccess) {
            // Fallback：生成纯黑画布视频
            val fallback = "-y -f lavfi -i color=c=black:s=640x480:d=$duration -r $fps " +
                    "-c:v libx264 -pix_fmt yuv420p ${'"'}${outputVideoFile.absolutePath}${'"'}"
            val fbSession = FFmpegSession.create(FFmpegKitConfig.parseArguments(fallback))
            FFmpegKitConfig.ffmpegExecute(fbSession)
            val fbLogs = fbSession.allLogsAsString
            if (!fbSession.returnCode.isValueSuccess) {
                // The exception carries both logs so either run's failure can be diagnosed.
                throw IOException(
                    "FFmpeg failed.\nPrimary log:\n$primaryLogs\nFallback log:\n$fbLogs"
                )
            }
        }

        // 5. 返回输出文件 Uri
        return Uri.fromFile(outputVideoFile)
    } catch (t: Throwable) {
        // 失败时删除输出文件
        runCatching { outputVideoFile.delete() }
        // The partial output has been removed, and the original error propagates unchanged.
        throw t
    } finally {
        // 无论成功失败都删除中间输入图片
        runCatching { tempImageFile.delete() }
    }
}

/**
 * Formats a timestamp against the current time in the default time zone and locale. The same day
 * shows only HH:mm, the previous day of the same year gets a prefix label before HH:mm, other days
 * that year show MM/dd HH:mm, and other years include the year. With today as day 100, a target on
 * day 99 of the same year takes the yesterday branch.
 */
fun formatRelativeTime(timestamp: Long): String {
    val now = Calendar.getInstance()
    val target = Calendar.getInstance().apply { timeInMillis = timestamp }

    // SimpleDateFormat is not thread-safe, so fresh formatters are built on each call instead of
    // being shared.
    val hhmm = SimpleDateFormat("HH:mm", Locale.getDefault())
    val mmdd = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
    val yyyymmdd = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    val sameYear = target.get(Calendar.YEAR) == now.get(Calendar.YEAR)
    val sameDay  = sameYear && target.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    val yesterdayDay = now.get(Calendar.DAY_OF_YEAR) - 1
    val yesterday = sameYear && target.get(Calendar.DAY_OF_YEAR) == yesterdayDay

    return when {
        sameDay   -> hhmm.format(target.time)
        yesterday -> "昨天 ${hhmm.format(target.time)}"
        sameYear  -> mmdd.format(target.time)
        else      -> yyyymmdd.format(target.time)
    }
}
