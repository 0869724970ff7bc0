/*
 * Holds the upload state and the selected choice option for one input node, and changes both only
 * through intents that one coroutine in viewModelScope reads from a conflated channel. Because the
 * intents are collected with collectLatest, a new intent cancels a handler that is still running,
 * so a Select or Clear aborts an upload in progress. uploadFile reads the file's name, size and
 * MIME type on the IO dispatcher and passes http URIs straight through. For other URIs it checks
 * the type and size limits, publishes Loading, uploads through the OSS uploader and ends in
 * showUploaded or in an Error state. The login identity taken at the start is checked again after
 * the metadata read and after the upload, so a result finished for an earlier user is dropped.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.ext.getUriMediaInfo
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.ext.isUriUnusable
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile
import timber.log.Timber
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class FileUploadViewModel(
    private val inputNode: InNode,
    private val applicationContext: Context,
    private val ossUploader: OssUploader,
) : CommonVM() {
    /**
     * Restore brings back a saved option and state; a saved Loading state causes the upload to
     * start again.
     */
    sealed interface UploadIntent {
        data class Restore(val pojo: InNode.ChoiceOption?, val state: UiState<UploadedFile>) : UploadIntent
        data class Upload(val uri: Uri) : UploadIntent
        data class Select(val pojo: InNode.ChoiceOption?) : UploadIntent
        data object Clear : UploadIntent
    }

    /**
     * Taken from Koin and passed to the collector's launch, so it receives exceptions the intent
     * loop does not catch.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    /**
     * Falls back to the node's own id when it has no parent; uploadFile uses it as the file id.
     */
    val nodeKey = inputNode.parentId ?: inputNode.id
    val type = inputNode.sourceType

    private val selectedPojoState = MutableStateFlow<InNode.ChoiceOption?>(null)
    val selectedPojo: StateFlow<InNode.ChoiceOption?> = selectedPojoState

    val lastSelectedPojo = MutableStateFlow<InNode.ChoiceOption?>(null)

    private val uploadStateFlow = MutableStateFlow<UiState<UploadedFile>>(UiState.Idle)

    /**
     * 外部可以查看上传状态
     */
    val uploadState: StateFlow<UiState<UploadedFile>> = uploadStateFlow
    /**
     * CONFLATED keeps only the newest unread intent, so trySend never waits. If Select and then
     * Clear are sent before the collector reads them, only Clear is handled.
     */
    internal val intents = Channel<UploadIntent>(Channel.CONFLATED)

    init {
        viewModelScope.launch(exceptionHandler) {
            // Example: while an Upload is running, Clear arrives; uploadFile gets a
            // CancellationException, resets to Idle and rethrows, and then the Clear branch runs.
            intents.consumeAsFlow().collectLatest { intent ->
                when (intent) {
                    is UploadIntent.Select -> {
                        val current = uploadStateFlow.value
                        // collectLatest has already cancelled the upload, so this only removes a
                        // leftover Loading state.
                        if (current is UiState.Loading) {
                            uploadStateFlow.value = UiState.Idle
                        }
                        selectedPojoState.value = intent.pojo
                    }

                    is UploadIntent.Upload -> uploadFile(intent.uri)
                    is UploadIntent.Restore -> {
                        selectedPojoState.value = intent.pojo
                        uploadStateFlow.value = intent.state
                        // 恢复到上传中状态时重新上传
                        if (intent.state is UiState.Loading) {
                            // The url in Loading data is the local content URI that uploadFile
                            // stored, so the same file is uploaded again. If there is no url or it
                            // is unusable, the state drops to Idle.
                            val uri = intent.state.data?.url?.let { Uri.parse(it) }
                            if (uri != null && !uri.isUriUnusable()) {
                                uploadFile(uri)
                            } else {
                                uploadStateFlow.value = UiState.Idle
                            }
                        }
                    }

                    UploadIntent.Clear -> {
                        uploadStateFlow.value = UiState.Idle
                        selectedPojoState.value = null
                    }
                }
            }
        }
    }

    fun selectOption(option: InNode.ChoiceOption?) {
        intents.trySend(UploadIntent.Select(option))
    }

    /** Drops the uploaded file and the selected option. */
    fun clearUpload() {
        intents.trySend(UploadIntent.Clear)
    }

    /**
     * Publishes Success and selects an option with LOCAL_ID whose url and value are the file url.
     * The selection then points at the uploaded file, because uploadFile cleared it at the start.
     */
    fun showUploaded(uploadedFile: UploadedFile) {
        val state = UiState.Success(uploadedFile)
        uploadStateFlow.value = state
        val option = InNode.ChoiceOption(
            id = InNode.ChoiceOption.LOCAL_ID,
            url = uploadedFile.url,
            value = uploadedFile.url
        )
        selectedPojoState.value = option
    }

    /**
     * The node type is lowercased and trimmed, so " Video " accepts "video/mp4" and rejects
     * "image/png"; an unknown type accepts any MIME type.
     */
    fun acceptsMimeType(mimeType: String): Boolean {
        return when (type.lowercase().trim()) {
            "image" -> mimeType.startsWith("image/", ignoreCase = true)
            "video" -> mimeType.startsWith("video/", ignoreCase = true)
            "audio" -> mimeType.startsWith("audio/", ignoreCase = true)
            else -> true
        }
    }

    /**
     * digitGroups is the integer part of log base 1024 of size. For example, 1,572,864 gives about
     * 2.06, which becomes 2, so the result is "1.5 MB"; 1,023 gives 0, so the result is "1,023 B".
     */
    private fun formatFileSize(size: Long): String {
        if (size <= 0L) {
            return "0 B"
        }
        val units = arrayOf("B", "KB", "MB", "GB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return "${DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups))} ${units[digitGroups]}"
    }

    /**
     * Unlike acceptsMimeType, these prefix checks are case-sensitive; "application/pdf" becomes
     * "document" and anything else not matched becomes "file".
     */
    private fun String.mimeTypeToCategory(): String {
        return when {
            startsWith("image/") -> "image"
            startsWith("video/") -> "video"
            startsWith("audio/") -> "audio"
            this == "application/pdf" -> "document"
            else -> "file"
        }
    }

    // 登录用户发生变化时取消
    private fun checkUserUnchanged(oldUserInfo: Pair<Long?, String?>) {
        // Compares the userId and token pair. A mismatch throws CancellationException, which
        // uploadFile treats like a cancellation: it resets to Idle and rethrows.
        if (oldUserInfo == (UserManager.userId to UserManager.token)) {
            return
        }
        throw CancellationException("登录身份已变化")
    }

    suspend fun uploadFile(uri: Uri) {
        // Taken before the first suspension, so later checks compare against the identity that
        // started the upload.
        val oldUserInfo = UserManager.userId to UserManager.token
        selectedPojoState.value = null // 将选中的文件置空
        try {
            // 如果上传状态处于上传中，则将上传状态置空
            val uploadedFile = uploadStateFlow.value
            if (uploadedFile is UiState.Loading) {
                uploadStateFlow.value = UiState.Idle
            }

            // 排除不可用的文件
            if (uri.isUriUnusable()) {
                uploadStateFlow.value = UiState.Idle
                return
            }

            // Runs the content resolver lookup on the IO dispatcher, then splits the result into
            // name, size and MIME type.
            val (displayName, size, mimeType) = withContext(Dispatchers.IO) {
                applicationContext.contentResolver.getUriMediaInfo(uri)
                    .let { Triple(it.fileName, it.fileSize, it.mimeType) }
            }
            currentCoroutineContext().ensureActive()
            checkUserUnchanged(oldUserInfo)
            val category = mimeType.mimeTypeToCategory()
            val file = UploadedFile(
                id = nodeKey, // 以节点的key作为文件id
                name = displayName,
                size = formatFileSize(size),
                url = uri.toString(),
                type = category,
                mimeType = mimeType
            )
            // OSS 链接：直接显示
            if (uri.isHttpUri()) {
                // An http URI counts as already uploaded and is shown without the type or size
                // checks.
                showUploaded(file)
                return
            }

            // MIME 类型检查
            if (!acceptsMimeType(mimeType)) {
                val typeName = when (type.lowercase().trim()) {
                    "image" -> "目前仅支持 JPG、PNG 格式的图片"
                    "video" -> "目前仅支持 MP4、MOV 格式的视频"
                    "audio" -> "目前仅支持 MP3、WAV 格式的音频"
                    else -> "不支持的文件格式"
                }
                // These messages reach the user through the generic catch, which shows them as a
                // toast and in the Error state.
                throw IllegalArgumentException(typeName)
            }

            // 大小检查
            val maxBytes = inputNode.limitCount * (1024 * 1024L)
            if (size > maxBytes) {
                throw IllegalArgumentException("文件大小超过${inputNode.limitCount}MB限制")
            }

            // 开始上传
            val state = UiState.Loading(
                message = "正在上传 $displayName",
                data = file
            )
            // The Loading data keeps the local URI, which a later Restore needs to upload again.
            uploadStateFlow.value = state

            // 通过 OSS SDK 上传
            val service = when (type.lowercase().trim()) {
                "image" -> "creative_work_photo"
                "video" -> "creative_work_video"
                "audio" -> "voice_clone"
                else -> "creative_work_photo"
            }
            val request = OssUploadRequest(
                source = OssUploadSource.ContentUri(uri, displayName),
                service = service,
                maxBytes = maxBytes,
            )
            // The returned remote URL replaces the local URI in the file that is shown.
            val uploadUrl = ossUploader.upload(request)
            currentCoroutineContext().ensureActive()
            checkUserUnchanged(oldUserInfo)
            showUploaded(file.copy(url = uploadUrl))
        } catch (cancel: CancellationException) {
            // 将状态重置
            uploadStateFlow.value = UiState.Idle
            // 重新抛出
            throw cancel
        } catch (t: Throwable) {
            // Resets to Idle first. If the coroutine was cancelled or the user changed, the next
            // two calls throw and the state stays Idle with no toast. Otherwise the failure is
            // logged, shown as a toast and published as Error.
            uploadStateFlow.value = UiState.Idle
            currentCoroutineContext().ensureActive()
            checkUserUnchanged(oldUserInfo)
            Timber.d("File upload failed: ${t.message}", t)
            t.message?.longToast()
            val state = UiState.Error<UploadedFile>(
                message = t.message ?: "上传失败",
                exception = t
            )
            uploadStateFlow.value = state
        }
    }

    fun requestUpload(uri: Uri) {
        intents.trySend(UploadIntent.Upload(uri))
    }
}
