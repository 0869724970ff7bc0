/*
 * Takes a media URI picked for one workflow input node, validates it, extracts the audio track
 * from videos, uploads local files to OSS, and exposes the selected AudioPojo and the upload state
 * as StateFlows. Picks and selections go through a conflated intent channel that a single
 * collectLatest loop consumes, so a newer intent cancels the upload still running for an older
 * one. uploadFile snapshots the user id and token at the start and re-checks them after each
 * suspending step, aborting if they changed. Temporary extraction output and cached copies of
 * remote videos are deleted in a non-cancellable finally block.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import android.content.ContentResolver
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.common.ext.copyToAppCachePath
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.io.File
import java.nio.ByteBuffer
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

// ========== ViewModel ==========

/**
 * 音频输入 ViewModel
 */
class AudioInputViewModel(
    val inputNode: InNode,
    private val applicationContext: Context,
    private val ossUploader: OssUploader,
) : CommonVM() {
    /**
     * Taken from Koin's global container and attached to the intent loop, so a non-cancellation
     * failure escaping that loop reaches this handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler = KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    /**
     * Uses parentId when present, else id, which is the same key rule the draft helpers use for
     * their input maps.
     */
    val nodeKey = inputNode.parentId ?: inputNode.id
    /**
     * Lowercased and trimmed before every comparison in isMimeAllowed, unsupportedFormatMessage
     * and the OSS service choice, so " Audio " behaves like "audio".
     */
    val type = inputNode.sourceType

    private val _selectedPojo = MutableStateFlow<AudioPojo?>(null)
    val selectedPojo: StateFlow<AudioPojo?> = _selectedPojo

    val lastSelectedPojo = MutableStateFlow<AudioPojo?>(null)

    private val _uploadState = MutableStateFlow<UiState<UploadedFile>>(UiState.Idle)
    val uploadState: StateFlow<UiState<UploadedFile>> = _uploadState

    // Intent 通道
    internal val intentChannel = Channel<UploadIntent>(Channel.CONFLATED)

    /**
     * 上传意图
     */
    sealed interface UploadIntent {
        data class Upload(val uri: Uri) : UploadIntent
        data class Select(val pojo: AudioPojo?) : UploadIntent
        // Restore writes the selection and the upload state in one step, with no validation or
        // upload.
        data class Restore(val pojo: AudioPojo?, val state: UiState<UploadedFile>) : UploadIntent
        data object Clear : UploadIntent
    }

    init {
        // 处理 Intent
        viewModelScope.launch(exceptionHandler) {
            // CONFLATED keeps only the newest unsent intent, and collectLatest cancels the handler
            // still running when a new intent arrives. A Select or Clear sent during an upload
            // therefore cancels that upload, and uploadFile's cancellation branch resets the state
            // to Idle.
            intentChannel.receiveAsFlow().collectLatest { intent ->
                when (intent) {
                    is UploadIntent.Upload -> uploadFile(intent.uri)
                    is UploadIntent.Select -> _selectedPojo.value = intent.pojo
                    is UploadIntent.Restore -> {
                        _selectedPojo.value = intent.pojo
                        _uploadState.value = intent.state
                    }
                    UploadIntent.Clear -> {
                        _selectedPojo.value = null
                        _uploadState.value = UiState.Idle
                    }
                }
            }
        }
    }

    fun setSelectedPojo(pojo: AudioPojo?) {
        // Routed through the channel rather than set directly, so it is ordered with uploads and
        // cancels an upload in progress.
        intentChannel.trySend(UploadIntent.Select(pojo))
    }

    /** Drops a finished upload's state; the selection keeps the uploaded file. */
    fun clearLocalFile() {
        _uploadState.value = UiState.Idle
    }

    /**
     * Sets the success state and replaces the selection with a pojo built from the fixed LOCAL_ID
     * and the file's url. That url is the OSS url after an upload, or the original http uri when
     * the upload is skipped.
     */
    fun publishUploadSuccess(file: UploadedFile) {
        _uploadState.value = UiState.Success(file)
        _selectedPojo.value = AudioPojo(
            id = "LOCAL_ID",
            name = "自定义音频",
            url = file.url
        )
    }

    /**
     * Audio nodes also accept any video MIME, because uploadFile extracts the audio track from
     * videos. Image nodes accept only JPEG and PNG, and an unknown node type accepts everything.
     * Example: type "audio" with mime "video/mp4" returns true.
     */
    fun isMimeAllowed(mime: String): Boolean {
        return when (type.lowercase().trim()) {
            "video" -> mime.startsWith("video/", ignoreCase = true)
            "image" -> mime.equals("image/jpeg", ignoreCase = true) || mime.equals("image/jpg", ignoreCase = true) || mime.equals("image/png", ignoreCase = true)
            "audio" -> mime.startsWith("audio/", ignoreCase = true) || mime.startsWith("video/", ignoreCase = true)
            else -> true
        }
    }
    /**
     * The text follows the same branches as isMimeAllowed and becomes the exception message that
     * uploadFile toasts and stores in the Error state.
     */
    private fun unsupportedFormatMessage(): String {
        return when (type.lowercase().trim()) {
            "video" -> "仅支持 MP4、AVI、MOV、MKV 格式的视频"
            "image" -> "仅支持 JPG 和 PNG 格式的图片"
            "audio" -> "仅支持 MP3、WAV、AAC、M4A 格式的音频"
            else -> "不支持的文件格式"
        }
    }


    suspend fun uploadFile(uri: Uri) {
        // 捕获上传开始时的用户上下文，上传过程中若用户变化则放弃回灌
        val userSession = UserManager.userId to UserManager.token
        // Cleared up front so that a failed attempt leaves no selection; only publishUploadSuccess
        // sets it again within this method.
        _selectedPojo.value = null
        // Set only on the video branch. Besides being deleted in finally, a non-null value blocks
        // the direct-http shortcut and makes the extracted file the upload source.
        var uploadSource: File? = null
        // Holds the cache copy only when isRemoteUri is true; for a local source the cache path is
        // not tracked or deleted here.
        var localFile: File? = null
        try {
            // A leftover Loading state is reset so no spinner shows during validation; a previous
            // Success or Error stays until this run replaces it.
            if (_uploadState.value is UiState.Loading) {
                _uploadState.value = UiState.Idle
            }

            // 校验 URI 可用性，不可用时重置状态并结束
            if (isUriUnusable(uri)) {
                _uploadState.value = UiState.Idle
                return
            }

            // 在 IO 线程解析 URI 的 MIME 类型（内部含 content 解析 I/O）
            val mimeType = withContext(Dispatchers.IO) {
                resolveMimeType(applicationContext, uri)
            }

            // 立即响应协程取消：校验完成态是否丢弃
            currentCoroutineContext().ensureActive()

            // 在校验类型之前校验用户身份（身份变化时直接终止，不入错误态）
            verifyUserSession(userSession)

            // 校验类型
            if (!isMimeAllowed(mimeType)) {
                throw IllegalArgumentException(unsupportedFormatMessage())
            }

            // 按媒体类型执行预处理
            // VIDEO：拷贝到应用缓存后在 IO 线程提取音频轨道，使用输出文件 uri
            // 其他：直接使用原始 uri
            val workingUri = when {
                mimeType.startsWith("video/", ignoreCase = true) -> {
                    // 在提取前创建输出文件并记录引用，供 finally 清理
                    val outputFile = withContext(Dispatchers.IO) {
                        File.createTempFile("extracted_audio", ".m4a", applicationContext.cacheDir)
                            .also { uploadSource = it }
                    }
                    // requireNotNull throws IllegalArgumentException when the copy yields no path,
                    // which lands in the Throwable branch as an Error state.
                    val cachePath = requireNotNull(uri.copyToAppCachePath(applicationContext))
                    if (isRemoteUri(uri)) {
                        // 远程资源的缓存副本在 finally 中清理
                        localFile = File(cachePath)
                    }
                    val extracted = withContext(Dispatchers.IO) { extractAudioTrack(cachePath, outputFile) }
                    // After each suspending step the same two checks run: cancellation first, then
                    // the user session. A changed session throws CancellationException, which
                    // takes the cancellation branch and leaves the state Idle, not Error.
                    currentCoroutineContext().ensureActive()
                    verifyUserSession(userSession)
                    if (!extracted) {
                        throw IllegalArgumentException("抽取音频文件失败")
                    }
                    // From here the working uri is a file uri, so the metadata lookup and
                    // readAudioPojo read the extracted m4a instead of the video.
                    Uri.fromFile(outputFile)
                }
                else -> uri
            }

            // 从当前生效 uri 获取元数据
            val (fileName, fileSize, fileMime) = withContext(Dispatchers.IO) {
                applicationContext.contentResolver.getUriMediaInfo(workingUri)
                    .let { Triple(it.fileName, it.fileSize, it.mimeType) }
            }

            // readAudioPojo returns null for content and http uris, so those picks fall back to
            // LOCAL_ID and 自定义音频 below.
            val audio = withContext(Dispatchers.IO) { readAudioPojo(workingUri) }
            currentCoroutineContext().ensureActive()
            verifyUserSession(userSession)

            // url holds the originally picked uri, not the extracted file; it is replaced by the
            // OSS url before publishing unless the http shortcut applies.
            val uploadedFile = UploadedFile(
                id = audio?.id ?: "LOCAL_ID",
                name = audio?.name ?: "自定义音频",
                fileName = fileName,
                size = formatFileSize(fileSize),
                url = uri.toString(),
                type = mediaCategory(fileMime),
                mimeType = fileMime
            )

            // HTTP 网络地址直接发布成功，无需本地校验和上传
            if (uri.isHttpUri() && uploadSource == null) {
                // The shortcut applies only when no audio was extracted, so an http video still
                // goes through extraction and upload. The size limit is not checked on this path.
                publishUploadSuccess(uploadedFile)
                return
            }

            // 本地文件校验大小
            val maxBytes = inputNode.limitCount * 1_048_576L
            // limitCount is read as megabytes: a limit of 20 gives 20,971,520 bytes. The same cap
            // is passed to the uploader. For a video, the checked size is that of the extracted
            // audio file.
            if (fileSize > maxBytes) {
                throw IllegalArgumentException("文件大小超过${inputNode.limitCount}MB限制")
            }

            // 进入上传阶段，显示加载中状态
            _uploadState.value = UiState.Loading(message = "正在上传 $fileName", data = uploadedFile)

            // 上传到 OSS
            val serviceType = when (type.lowercase().trim()) {
                "video" -> "creative_work_video"
                "audio" -> "creative_work_audio"
                else -> "creative_work_photo"
            }
            // 已提取的音频文件优先；无 scheme 的路径按本地文件上传；其余按 content uri 上传
            val extractedFile = uploadSource
            val source: OssUploadSource = if (extractedFile != null) {
                OssUploadSource.LocalFile(extractedFile, fileName)
            } else if (workingUri.scheme.isNullOrEmpty()) {
                val path = workingUri.path ?: throw IllegalArgumentException("文件路径无效")
                val file = File(path)
                val readable = withContext(Dispatchers.IO) { file.exists() && file.canRead() }
                if (!readable) {
                    throw IllegalArgumentException("文件读取失败")
                }
                OssUploadSource.LocalFile(file, fileName)
            } else {
                OssUploadSource.ContentUri(workingUri, fileName)
            }
            val uploadRequest = OssUploadRequest(
                source = source,
                service = serviceType,
                maxBytes = maxBytes
            )
            val remoteUrl = ossUploader.upload(uploadRequest)
            currentCoroutineContext().ensureActive()
            verifyUserSession(userSession)

            // 发布最终结果（替换本地 uri 为远程 OSS URL）
            publishUploadSuccess(uploadedFile.copy(url = remoteUrl))
        } catch (ex: CancellationException) {
            // 协程被取消时重置状态并继续抛出
            _uploadState.value = UiState.Idle
            // Rethrown so the collectLatest child ends as cancelled; the finally block still runs.
            throw ex
        } catch (ex: Throwable) {
            _uploadState.value = UiState.Idle
            // If the job was cancelled or the login changed, these checks throw before the toast,
            // so the state stays Idle and no Error is published.
            currentCoroutineContext().ensureActive()
            verifyUserSession(userSession)
            Timber.d("File upload failed: ${ex.message}", ex)
            ex.message?.toast()
            // 发生错误时显示错误状态并携带提取到的错误信息
            _uploadState.value = UiState.Error(
                message = ex.message ?: "上传失败",
                exception = ex
            )
        } finally {
            // 在取消上下文中也需要执行清理工作（withContext 切换）
            withContext(NonCancellable + Dispatchers.IO) {
                // File.delete returns false without throwing when the file is already gone.
                uploadSource?.delete()
                localFile?.delete()
            }
        }
    }

    companion object {
        /**
         * digitGroups is the base-1024 exponent, taken as floor(log10(size) / log10(1024)).
         * Example: 1,572,864 bytes gives a ratio of 2.06, so 2; then 1,572,864 / 1024² = 1.5,
         * giving "1.5 MB". A size of 1023 gives "1,023 B".
         */
        fun formatFileSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return "${DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble()))} ${units[digitGroups]}"
        }

        /**
         * Matching is case-sensitive: "audio/mpeg" gives audio, but "AUDIO/MPEG" gives file.
         */
        fun mediaCategory(mime: String) = when {
            mime.startsWith("image/") -> "image"
            mime.startsWith("video/") -> "video"
            mime.startsWith("audio/") -> "audio"
            mime == "application/pdf" -> "document"
            else -> "file"
        }

        /**
         * 优先使用 ContentResolver 解析 content:// URI 的真实 MIME 类型，
         * 对 file:// / http(s):// 等非 ContentProvider URI fallback 到扩展名映射。
         */
        fun resolveMimeType(context: Context, uri: Uri): String {
            if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.getType(uri)?.let { return it }
            } else {
                val ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)?.let { return it }
            }
            // Reached when neither the provider nor the extension map gives a type. This value
            // passes no video, image or audio check in isMimeAllowed, so such picks end in the
            // unsupported-format error.
            return "application/octet-stream"
        }

        /**
         * 判断 URI 是否为远程资源（需要本地下载/复制）。
         * content:// 和 http(s):// 视为远程，file:// 或无 scheme 的绝对路径视为本地。
         */
        fun isRemoteUri(uri: Uri): Boolean {
            // 显式 file:// 为本地
            if (uri.scheme.equals("file", ignoreCase = true)) {
                return false
            }
            // 无 scheme 且为绝对文件路径时也视为本地文件
            if (uri.scheme.isNullOrEmpty()) {
                val path = uri.path
                // A relative path without a scheme falls through and counts as remote.
                if (path != null && File(path).isAbsolute) {
                    return false
                }
            }
            // default: content:// 、 http(s):// 等所有非文件 scheme 均视为远程
            return true
        }

        /**
         * 校验当前用户身份是否与上传开始时一致。
         *
         * 上传过程中若用户登出或切换账号，应立即终止上传链路，
         * 避免旧用户的上传结果回灌到新用户的 ViewModel。
         * @param session 上传开始时捕获的 (userId, token) 快照
         * @throws CancellationException 当用户身份已变化
         */
        fun verifyUserSession(session: Pair<Long?, String?>) {
            // Pair equality compares userId and token by value, so a refreshed token alone also
            // counts as a change.
            if (session != Pair(UserManager.userId, UserManager.token)) {
                throw CancellationException("登录身份已变化")
            }
        }

        /**
         * 从本地媒体文件中提取首个音频轨道并写入输出文件，成功返回 true。
         */
        private fun extractAudioTrack(sourcePath: String, output: File): Boolean {
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            return try {
                extractor.setDataSource(sourcePath)
                // Only the first audio track is used. Without one, the method returns false before
                // any muxer exists, and the empty output file is removed later by uploadFile's
                // finally.
                val trackIndex = (0 until extractor.trackCount).firstOrNull { index ->
                    extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return false
                val format = extractor.getTrackFormat(trackIndex)
                extractor.selectTrack(trackIndex)
                // Samples are copied into an MPEG-4 container without decoding, so the audio keeps
                // its original codec.
                val audioMuxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                muxer = audioMuxer
                val muxerTrack = audioMuxer.addTrack(format)
                audioMuxer.start()
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (true) {
                    val sampleSize = extractor.readSampleData(buffer, 0)
                    if (sampleSize < 0) break
                    // Offset 0 plus the extractor's timestamp and flags carry each sample's timing
                    // and sync markers over to the muxer.
                    info.set(0, sampleSize, extractor.sampleTime, extractor.sampleFlags)
                    audioMuxer.writeSampleData(muxerTrack, buffer, info)
                    extractor.advance()
                }
                audioMuxer.stop()
                true
            } catch (e: Exception) {
                // Any failure, such as an unreadable source or a muxer error, becomes false, which
                // uploadFile turns into the 抽取音频文件失败 error.
                false
            } finally {
                extractor.release()
                // The muxer is released only if it was created.
                muxer?.release()
            }
        }

        /**
         * 读取本地音频文件的标题信息，无法读取时返回 null。
         */
        private fun readAudioPojo(uri: Uri): AudioPojo? {
            // Content and http uris return null before any file access.
            if (isRemoteUri(uri)) return null
            val path = uri.path ?: return null
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                // A file without a title tag also yields null.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                    ?.let { AudioPojo(id = "LOCAL_ID", name = it, url = uri.toString()) }
            } catch (e: Exception) {
                null
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * 选择音频
     */
    fun onMediaPicked(uri: Uri) {
        Timber.d("MediaStore图片选择器返回1-1：${uri} nodeKey:${nodeKey}")
        // trySend on a CONFLATED channel never waits for space; an intent not yet taken is
        // replaced by this one.
        intentChannel.trySend(UploadIntent.Upload(uri))
    }
}
