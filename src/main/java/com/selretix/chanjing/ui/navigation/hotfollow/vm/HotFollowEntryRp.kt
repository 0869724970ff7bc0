/*
 * Runs the hot-follow entry screen: it keeps the route arguments, the reference video, its
 * preview, the parse and upload status and the script text as state flows for the UI. Picked
 * videos, Douyin links and cloud video links become intents on one conflated channel, collected
 * with collectLatest, so a newer intent cancels the work still running for an older one. An upload
 * reads the file's metadata on IO, checks type, size and length, uploads it, then passes the
 * returned address to submitParse, which calls the parse API and fills the reference video and
 * preview. Text edits are cut to 200 characters, mirrored into the script form and checked
 * asynchronously. Route arguments are normalized at construction and again in onResume, and any
 * link they carry is checked and sent as an intent.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.解析链接弹窗解析上传结果回调
import com.selretix.chanjing.ext.解析链接弹窗解析链接成功回调
import com.selretix.chanjing.nav.HotFollow
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.videoParseWithAuth
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.net.dto.VideoParseResp
import com.selretix.chanjing.ui.common.proto.UriMediaInfo
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowInputSource
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowMapper
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ParseUiState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceSource
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import org.koin.java.KoinJavaComponent
import java.io.File

/**
 * initialArgs is read only through normalizeArgs, so _hotFollow always holds trimmed links and
 * video id and a theme of at most 200 characters.
 */
class HotFollowEntryRp(
    initialArgs: HotFollow,
    val hotFollowApi: HotFollowController,
    val commonApi: CommonController,
    val preferenceStore: UserPreferenceDataStore,
    private val ossUploader: OssUploader,
) : CommonVM() {

    /**
     * Resolved from Koin at construction; only the intent pipeline and the example-video load are
     * launched with it, and the other IO launches run without it.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    /**
     * onResume compares freshly normalized route arguments with this value to skip unchanged
     * routes, and the carousel combine watches its videoId.
     */
    private val _hotFollow = MutableStateFlow(normalizeArgs(initialArgs))

    /**
     * Set before the load is launched, so a second call returns at once even while the first load
     * is still running.
     */
    private var _exampleVideosRequested = false

    // 1. 将 Flow 直接转化为 StateFlow
    val exampleVideos: StateFlow<List<HotFollowExampleVideoItem>> = preferenceStore
        .hotFollowExampleVideos
        .flowOn(Dispatchers.IO) // 指定收集数据时的线程
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly, // 参数一：启动策略
            initialValue = emptyList()        // 参数二：初始默认值
        )

    /**
     * 对外提供的只读流：输入框的实时文本
     */
    private val _inputText = MutableStateFlow("")
    val inputText: StateFlow<String> = _inputText.asStateFlow()

    /**
     * Result of the asynchronous text check; it is written only through updateInputTextState,
     * which drops results for text the user has since changed.
     */
    private val _inputTextState = MutableStateFlow<UiState<String>>(UiState.Idle)
    val inputTextState: StateFlow<UiState<String>> = _inputTextState.asStateFlow()

    /**
     * The source waiting to be parsed; it is reset to None on parse success, on failure and when
     * an upload starts, and submitParse's error branch compares against it.
     */
    private val _inputSource = MutableStateFlow<HotFollowInputSource>(HotFollowInputSource.None)
    val inputSource: StateFlow<HotFollowInputSource> = _inputSource.asStateFlow()

    /**
     * Non-null only after a successful parse; resetInput and the start of an upload set it back to
     * null.
     */
    private val _referenceVideo = MutableStateFlow<ReferenceVideo?>(null)
    val referenceVideo: StateFlow<ReferenceVideo?> = _referenceVideo.asStateFlow()

    /** 参考视频预览：来源局部刷新 + 解析成功后的 referenceVideo 合并（见 buildSourcePreview）。 */
    private val _sourcePreview = MutableStateFlow<HotFollowSourcePreview?>(null)
    val sourcePreview: StateFlow<HotFollowSourcePreview?> = _sourcePreview.asStateFlow()

    private val _scriptForm = MutableStateFlow(ScriptForm())
    val scriptForm: StateFlow<ScriptForm> = _scriptForm.asStateFlow()

    /**
     * Loading while submitParse waits on the API, Success after a usable result, and Idle after a
     * reset or at the start of an upload.
     */
    private val _parseState = MutableStateFlow<ParseUiState>(ParseUiState.Idle)
    val parseState: StateFlow<ParseUiState> = _parseState.asStateFlow()

    /** 是否正在上传参考视频。 */
    private val _uploading = MutableStateFlow(false)
    /**
     * True for the whole of uploadReferenceVideoInternal; the finally block clears it on success,
     * failure and cancellation alike.
     */
    val uploading: StateFlow<Boolean> = _uploading.asStateFlow()

    // ==========================================
    // 3. 核心流水线管理 (串行防并发)
    // ==========================================

    // 使用 CONFLATED 意图通道，确保并发点击或冲突操作时只执行有效的最后一次
    internal val intentChannel = Channel<SourceIntent>(Channel.CONFLATED)

    /**
     * Filled by the combine in init and set to null by every link intent before it is handled.
     */
    private val _carouselScrollTarget = MutableStateFlow<HotFollowCarouselScrollTarget?>(null)
    val carouselScrollTarget: StateFlow<HotFollowCarouselScrollTarget?> = _carouselScrollTarget.asStateFlow()

    internal var lastSubmittedText: String? = null

    // The state under the names the intent, config and validation steps use.
    internal val mutableHotFollow: MutableStateFlow<HotFollow> get() = _hotFollow
    internal val mutableInputTextState: MutableStateFlow<UiState<String>> get() = _inputTextState
    internal val mutableInputSource: MutableStateFlow<HotFollowInputSource> get() = _inputSource
    internal val mutableReferenceVideo: MutableStateFlow<ReferenceVideo?> get() = _referenceVideo
    internal val mutableSourcePreview: MutableStateFlow<HotFollowSourcePreview?> get() = _sourcePreview
    internal val mutableScriptForm: MutableStateFlow<ScriptForm> get() = _scriptForm
    internal val mutableParseState: MutableStateFlow<ParseUiState> get() = _parseState
    internal val mutableCarouselScrollTarget: MutableStateFlow<HotFollowCarouselScrollTarget?> get() = _carouselScrollTarget

    /**
     * Because the channel is conflated, the trySend from the last line of init buffers its intent
     * even if the collector below has not yet reached the channel.
     */
    init {
        // Collects the saved create-request config for the whole life of viewModelScope, on IO.
        viewModelScope.launch(Dispatchers.IO) {
            preferenceStore.hotFollowCreateReqConfig
                .collect(HotFollowEntryRpConfigCollector(this@HotFollowEntryRp))
        }

        // 视频/文本共用同一条解析串行管线，保证并发点击时只执行最后一次有效操作
        viewModelScope.launch(exceptionHandler) {
            // collectLatest cancels the running handleSourceIntent as soon as a new intent
            // arrives, and the conflated channel keeps only the newest of several intents sent
            // before collection resumes.
            intentChannel.receiveAsFlow().collectLatest { intent ->
                // Link intents clear the carousel target; the other intents leave it as it is.
                if (intent is SourceIntent.DouyinUrl || intent is SourceIntent.CloudVideoUrl) {
                    _carouselScrollTarget.value = null
                }
                handleSourceIntent(intent)
            }
        }

        // 入参自带文案时写入输入框
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the normalized arguments once; onInputTextChanged only writes state flows and
            // launches work, so calling it from IO is fine.
            val text = _hotFollow.value.inputText
            if (text.isNotBlank()) onInputTextChanged(text)
        }

        // 根据入参与示例视频列表计算轮播滚动目标
        viewModelScope.launch(Dispatchers.IO) {
            // ids keeps only examples with a non-blank resolvedVideoUrl, so the index matches that
            // filtered list: videoId "b" with ids [a, b, c] gives target (b, 1). filterNotNull
            // means a missing id never clears an existing target, and distinctUntilChanged keeps
            // the same target from being written twice.
            combine(
                _hotFollow.map { it.videoId }.distinctUntilChanged(),
                exampleVideos.map { items -> items.filter { it.resolvedVideoUrl.isNotBlank() }.map { it.videoId } }.distinctUntilChanged(),
            ) { videoId, ids ->
                carouselTargetOf(videoId, ids)
            }.filterNotNull().distinctUntilChanged().collect { _carouselScrollTarget.value = it }
        }

        // 初始化：入参带有链接时直接发起解析。
        resolveArgsSource(_hotFollow.value)?.update()
    }

    /** Parses the link an argument source carries (a Douyin link or a cloud video address). */
    internal fun handleArgsSource(source: HotFollowArgsSource) = source.update()

    private fun HotFollowArgsSource.update() {
        val source = this
        when (source) {
            is HotFollowArgsSource.DouyinUrl -> {
                val url = source.rawUrl.extractUrl()
                if (url.isBlank() || runCatching { Uri.parse(url).host.orEmpty().lowercase() }.getOrDefault("")
                        .let { !it.contains("douyin.com") && !it.contains("iesdouyin.com") }
                ) {
                    toast("请输入有效的抖音视频链接")
                    return
                }
                intentChannel.trySend(SourceIntent.DouyinUrl(url))
            }

            // 保留原始链接字符串，不用 Uri 重新组装。
            is HotFollowArgsSource.CloudVideoUrl -> {
                val url = source.rawUrl.extractUrl()
                val uri = runCatching { Uri.parse(url) }.getOrNull()
                if (uri?.scheme.equals("http", ignoreCase = true) || uri?.scheme.equals("https", ignoreCase = true)) {
                    intentChannel.trySend(SourceIntent.CloudVideoUrl(url))
                } else {
                    toast("视频地址无效")
                }
            }
        }
    }

    /**
     * 按输入源调用解析接口；第二个值为本地补齐的参考视频，目前恒为 null。
     */
    private suspend fun requestVideoParse(source: HotFollowInputSource): Pair<ResponseDto<VideoParseResp>, ReferenceVideo?> {
        // None throws IllegalStateException, but submitParse returns before calling this for None.
        // Links are sent with "input_url" and their own url as the extra argument; uploaded and
        // example videos are both sent with "upload". Every branch pairs the response with null.
        return when (source) {
            HotFollowInputSource.None -> error("missing input source")

            is HotFollowInputSource.InputLink -> {
                val response = hotFollowApi.videoParseWithAuth(source.url, "input_url", source.url)
                response to null
            }

            is HotFollowInputSource.UploadedVideo -> {
                val response = hotFollowApi.videoParseWithAuth(source.url, "upload")
                response to null
            }

            is HotFollowInputSource.ExampleVideo -> {
                // 示例视频同样走解析接口。
                val response = hotFollowApi.videoParseWithAuth(source.url, "upload")
                response to null
            }
        }
    }

    /**
     * 解析成功后刷新参考视频与预览并上报埋点；失败时重置输入并提示。
     */
    internal suspend fun submitParse(source: HotFollowInputSource) {
        // Guard for an empty source: only a toast, and the parse state is left unchanged.
        if (source == HotFollowInputSource.None) {
            toast("请先上传视频、粘贴链接或选择参考视频")
            return
        }
        // Loading is shown before the network call; every later branch replaces it with Success
        // or, through resetInput, Idle.
        _parseState.value = ParseUiState.Loading
        try {
            val (res, localFillVideo) = requestVideoParse(source)
            // If a newer intent cancelled this coroutine during the request, this throws before
            // any state is written.
            currentCoroutineContext().ensureActive()
            var video = localFillVideo
            // localFillVideo is always null here, so the mapper gets source.toReferenceSource()
            // and the local name (upload name or example text, "" for links). The value of let is
            // discarded; refVideo is video after fillPlayUrl, which stays null when data is null
            // or the mapper returns null, and that leads to the failure branch.
            val refVideo = if (res.success) {
                res.data?.let { data ->
                    // 本地名称只用于上传/示例输入源；外链解析以接口为准。
                    val localInputSource = when (source) {
                        is HotFollowInputSource.UploadedVideo -> source.name
                        is HotFollowInputSource.ExampleVideo -> source.text
                        else -> null
                    }
                    video = HotFollowMapper.toReferenceVideo(
                        data,
                        video?.source ?: source.toReferenceSource(),
                        localInputSource.orEmpty()
                    ) ?: video
                }
                video?.fillPlayUrl(source)
            } else {
                null
            }

            // The preview is rebuilt from the current preview so an upload's local Uri survives,
            // and _inputSource goes back to None because the source has been consumed.
            if (refVideo != null) {
                // video 是“真实内容”来源，source 是“用户操作”上下文，两者可能不同。
                _referenceVideo.value = refVideo
                _sourcePreview.value = buildSourcePreview(refVideo, _sourcePreview.value, source)
                _inputSource.value = HotFollowInputSource.None
                _parseState.value = ParseUiState.Success
                reportEvent(解析链接弹窗解析上传结果回调.copy(optValue = "status：成功"))
                if (source is HotFollowInputSource.InputLink) {
                    reportEvent(解析链接弹窗解析链接成功回调)
                }
            } else {
                // A failed response clears the reference video, preview, source and parse state,
                // not only the source.
                reportEvent(解析链接弹窗解析上传结果回调.copy(optValue = "status：失败"))
                resetInput()
                toast("视频解析失败，请换个链接试试")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            // Throws CancellationException if the coroutine was cancelled while the error
            // propagated, so a stale failure stays silent.
            currentCoroutineContext().ensureActive()
            // 输入源已变化（用户切换了选中）时保持静默。
            if (_inputSource.value != source) return
            reportEvent(解析链接弹窗解析上传结果回调.copy(optValue = "status：失败"))
            resetInput()
            toast(error.message ?: "视频解析失败，请检查网络环境稍后再试")
        }
    }

    /**
     * Clears only source-related state; input text, script form and the uploading flag are kept.
     */
    private fun resetInput() {
        _referenceVideo.value = null
        _sourcePreview.value = null
        _inputSource.value = HotFollowInputSource.None
        _parseState.value = ParseUiState.Idle
    }

    /**
     * 用户输入文案时调用，文案最多保留 200 字。
     */
    fun onInputTextChanged(value: String) {
        // take counts UTF-16 chars: a 250-character paste keeps its first 200, and that same text
        // becomes the script form theme before the check is launched.
        val text = value.take(200)
        _inputText.value = text
        _scriptForm.update { normalizeScriptForm(it.copy(theme = text)) }
        validateInputText(text)
    }

    /**
     * Each edit launches its own IO coroutine and earlier ones are not cancelled, so results can
     * arrive out of order; updateInputTextState guards against that.
     */
    private fun validateInputText(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            validateInputTextBody(text)
        }
    }

    /**
     * Only the current text is trimmed: current " hi " matches a result for "hi" but not one for "
     * hi ".
     */
    internal fun updateInputTextState(text: String, state: UiState<String>) {
        // 文本校验是异步的，回写前必须确认用户没有在校验过程中继续修改文本。
        if (_inputText.value.trim() == text) {
            _inputTextState.value = state
        }
    }

    /**
     * Unlike onInputTextChanged, this replaces the whole form and also persists it as the
     * create-request config.
     */
    fun updateScriptForm(form: ScriptForm) {
        val normalizedForm = normalizeScriptForm(form)
        _scriptForm.value = normalizedForm
        _inputText.value = normalizedForm.theme
        validateInputText(normalizedForm.theme)
        saveCreateReqConfig(normalizedForm)
    }

    /**
     * Fire and forget on IO; a newer call does not cancel a save still in flight.
     */
    private fun saveCreateReqConfig(form: ScriptForm) {
        viewModelScope.launch(Dispatchers.IO) {
            saveCreateReqConfigBody(form)
        }
    }

    /**
     * 上传参考视频到素材库，成功后提交解析。
     *
     * @param uri 选中视频的 Uri。
     */
    suspend fun uploadReferenceVideoInternal(uri: Uri) {
        // The preview shows the local Uri at once, while source, reference video and parse state
        // are cleared so no older result stays visible during the upload.
        _uploading.value = true
        _sourcePreview.value = HotFollowSourcePreview(ReferenceSource.Upload, localUri = uri)
        _inputSource.value = HotFollowInputSource.None
        _referenceVideo.value = null
        _parseState.value = ParseUiState.Idle
        try {
            // ContentResolver queries and MediaMetadataRetriever block, so they run on IO.
            val (media, duration) = withContext(Dispatchers.IO) {
                readMediaInfo(uri)
            }
            currentCoroutineContext().ensureActive()
            validateVideoFile(uri, media.mimeType, media.fileName, media.fileSize)
            // The limit is 5 * 60 * 1000 = 300000 ms; an unknown duration reads as 0 and passes.
            // check throws IllegalStateException, whose message becomes the toast in the catch
            // below.
            check(duration <= 5 * 60 * 1000L) { "视频时长不能超过5分钟" }

            // maxBytes is 200 * 1024 * 1024 = 209715200; the returned value is used as the video
            // address.
            val result = ossUploader.upload(
                OssUploadRequest(
                    source = OssUploadSource.ContentUri(uri = uri, fileName = media.fileName),
                    bizName = "user_material",
                    service = "ip_montage",
                    maxBytes = 200 * 1024 * 1024L
                )
            )
            currentCoroutineContext().ensureActive()
            // submitParse runs in this coroutine, the intent pipeline's, so a newer intent cancels
            // it together with the upload. submitParse handles its own parse failures; this catch
            // only sees upload, validation and submitUploadedVideo errors.
            submitParse(
                submitUploadedVideo(
                    url = result,
                    name = media.fileName,
                    duration = duration.takeIf { it > 0 }?.div(1000.0)
                )
            )
        } catch (e: CancellationException) {
            // 取消不走失败提示与状态回退，向上传播给协程框架处理
            throw e
        } catch (error: Throwable) {
            // Throws instead of toasting when the upload was cancelled meanwhile; otherwise the
            // preview, source and parse state are rolled back.
            currentCoroutineContext().ensureActive()
            _sourcePreview.value = null          // 丢弃本次上传预览（封面/本地 Uri）
            _inputSource.value = HotFollowInputSource.None
            _parseState.value = ParseUiState.Idle
            toast(error.message ?: "上传失败，请重试")
        } finally {
            // Runs for success, failure and cancellation alike, so the uploading flag can never
            // stay true.
            _uploading.value = false
        }
    }

    /**
     * Duration arrives in seconds: 90500 ms becomes 90.5, and 0 becomes null. A blank upload
     * address throws here and reaches the upload catch.
     */
    private fun submitUploadedVideo(
        url: String,
        name: String,
        duration: Double?,
    ): HotFollowInputSource.UploadedVideo {
        check(url.isNotBlank()) { "上传视频地址无效" }
        // 仍是上传来源时沿用本地 Uri 预览
        val current = _sourcePreview.value?.takeIf { it.source == ReferenceSource.Upload }
        _sourcePreview.value = HotFollowSourcePreview(ReferenceSource.Upload, videoUrl = url, localUri = current?.localUri)
        val video = HotFollowInputSource.UploadedVideo(url, name.ifBlank { "本地视频" }, duration)
        _inputSource.value = video
        _referenceVideo.value = null
        _parseState.value = ParseUiState.Idle
        return video
    }

    private fun validateVideoFile(
        uri: Uri,
        mimeType: String,
        fileName: String,
        fileSize: Long,
    ) {
        // The file passes when either the suffix or the MIME type fits: "clip.MOV" passes through
        // suffix "mov"; "a.avi" with "video/x-msvideo" fails. readMediaInfo gives
        // "video/unsupported" for unknown extensions, which never matches here.
        val suffix = fileName.substringAfterLast('.', "").lowercase()
        val normalizedMime = mimeType.lowercase()
        val supported = suffix in setOf("mp4", "mov", "quicktime") ||
                normalizedMime in setOf("video/mp4", "video/quicktime") ||
                normalizedMime.contains("quicktime")
        check(supported) { "仅支持 mp4、mov、quicktime 视频" }
        check(fileSize <= 200 * 1024 * 1024L) { "视频大小不能超过200MB" }
        // Passes when either the size is positive or the Uri string is non-blank.
        check(fileSize > 0 || uri.toString().isNotBlank()) { "文件读取失败" }
    }

    /**
     * Only the theme is cut to 200 characters; other form fields pass unchanged.
     */
    internal fun normalizeScriptForm(form: ScriptForm): ScriptForm {
        return form.copy(theme = form.theme.take(200))
    }

    companion object {
        /** 取出文本中的第一个 http(s) 链接，截到首个空白字符为止。 */
        private fun String.extractUrl(): String {
            // Text that starts with a link is cut at the first whitespace; otherwise the first
            // http(s) match anywhere is used, and "" is returned when there is none.
            val trimmed = trim()
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                return trimmed.takeWhile { !it.isWhitespace() }
            }
            return Regex("https?://\\S+").find(trimmed)?.value.orEmpty().takeWhile { !it.isWhitespace() }
        }

        /** 去除链接与视频 id 的首尾空白，文案最多保留 200 字。 */
        internal fun normalizeArgs(args: HotFollow): HotFollow {
            // The theme is cut but not trimmed, so two routes that differ only in theme whitespace
            // still count as different in onResume.
            return args.copy(
                videoUrl = args.videoUrl.trim(),
                douyinUrl = args.douyinUrl.trim(),
                inputText = args.inputText.take(200),
                videoId = args.videoId.trim(),
            )
        }

        /**
         * A Douyin link wins when both links are set; with neither there is nothing to parse.
         */
        internal fun resolveArgsSource(args: HotFollow): HotFollowArgsSource? {
            return when {
                args.douyinUrl.isNotBlank() -> HotFollowArgsSource.DouyinUrl(args.douyinUrl)
                args.videoUrl.isNotBlank() -> HotFollowArgsSource.CloudVideoUrl(args.videoUrl)
                else -> null
            }
        }

        /** The carousel position of the argument's video id, or null when it is blank or not listed. */
        private fun carouselTargetOf(videoId: String, ids: List<String>): HotFollowCarouselScrollTarget? {
            // For ids [a, b] videoId "b" gives index 1, while "c" gives -1 and so null.
            if (videoId.isBlank()) return null
            val index = ids.indexOf(videoId)
            return if (index < 0) null else HotFollowCarouselScrollTarget(videoId, index)
        }

        /** 输入源对应的参考视频来源。 */
        private fun HotFollowInputSource.toReferenceSource(): ReferenceSource = when (this) {
            // None maps to Link as well.
            HotFollowInputSource.None -> ReferenceSource.Link
            is HotFollowInputSource.InputLink -> ReferenceSource.Link
            is HotFollowInputSource.UploadedVideo -> ReferenceSource.Upload
            is HotFollowInputSource.ExampleVideo -> ReferenceSource.Carousel
        }

        /** 由解析后的参考视频生成预览；仅上传来源保留本地 Uri。 */
        private fun buildSourcePreview(
            video: ReferenceVideo,
            current: HotFollowSourcePreview?,
            source: HotFollowInputSource,
        ): HotFollowSourcePreview? = when (video.source) {
            // Play address priority: the parsed non-blank playUrl, then the upload or example
            // address, else "". Any other ReferenceSource gives no preview.
            ReferenceSource.Upload,
            ReferenceSource.Link,
            ReferenceSource.Carousel -> {
                val previewSource = video.source
                HotFollowSourcePreview(
                    previewSource,
                    video.cover,
                    video.playUrl?.takeIf { it.isNotBlank() } ?: when (source) {
                        is HotFollowInputSource.UploadedVideo -> source.url
                        is HotFollowInputSource.ExampleVideo -> source.url
                        else -> null
                    }.orEmpty(),
                    current?.localUri.takeIf { previewSource == ReferenceSource.Upload },
                )
            }

            else -> null
        }

        /** 参考视频缺少播放地址时，用上传或示例视频的地址补齐。 */
        private fun ReferenceVideo?.fillPlayUrl(source: HotFollowInputSource): ReferenceVideo? = this?.let { video ->
            when {
                // A non-blank parsed playUrl is kept; only uploaded and example sources can supply
                // a missing one.
                !video.playUrl.isNullOrBlank() -> video
                source is HotFollowInputSource.UploadedVideo -> video.copy(playUrl = source.url)
                source is HotFollowInputSource.ExampleVideo -> video.copy(playUrl = source.url)
                else -> video
            }
        }
    }

    /**
     * The name comes from DISPLAY_NAME, falling back to "upload_" plus the current millis. A
     * missing MIME type is derived from the extension, duration is in milliseconds (0 when
     * absent), and the size comes from the asset descriptor, else from the path for file: Uris,
     * else 0.
     */
    private fun readMediaInfo(uri: Uri): Pair<UriMediaInfo, Long> {
        val resolver = AppContext.context.contentResolver
        val metadata = MediaMetadataRetriever()
        try {
            val fileName = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                .orEmpty()
                .ifBlank { "upload_${System.currentTimeMillis()}" }
            val mimeType = resolver.getType(uri).orEmpty().ifBlank {
                when (fileName.substringAfterLast('.', "").lowercase()) {
                    "mov" -> "video/quicktime"
                    "mp4" -> "video/mp4"
                    else -> "video/unsupported"
                }
            }

            metadata.setDataSource(AppContext.context, uri)
            val duration = metadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val fileSize = resolver.openAssetFileDescriptor(uri, "r")?.use {
                it.length
            } ?: run {
                if (uri.scheme == ContentResolver.SCHEME_FILE && !uri.path.isNullOrBlank()) {
                    File(uri.path!!).length()
                } else {
                    0L
                }
            }
            return UriMediaInfo(
                uri = uri,
                fileType = "video",
                mimeType = mimeType,
                fileName = fileName,
                fileSize = fileSize,
            ) to duration
        } finally {
            // In finally so the retriever is released even when setDataSource or a query throws.
            metadata.release()
        }
    }

    /** Takes a picked video as an upload intent; a cancelled pick gives null and does nothing. */
    fun onVideoPicked(uri: Uri?) {
        // The upload goes through the same conflated pipeline, so it cancels any link parse still
        // running.
        if (uri != null) intentChannel.trySend(SourceIntent.Upload(uri))
    }

    /**
     * Applies the entry route's current arguments when they changed since the last look, e.g. a
     * link the link-parse page wrote back into the route, and parses the link they carry.
     */
    fun onResume(navigator: Navigator) {
        // Equal normalized arguments return early, so repeated resumes do not parse again. Any
        // other change, even of videoId alone, parses the carried link again, and text replaces
        // the input only when non-blank and different.
        val route = navigator.findRoute(HotFollow::class) as? HotFollow ?: return
        val args = normalizeArgs(route)
        if (args == _hotFollow.value) return
        _hotFollow.value = args
        if (args.inputText.isNotBlank() && args.inputText != _inputText.value) onInputTextChanged(args.inputText)
        resolveArgsSource(args)?.update()
    }

    /**
     * Guarded by _exampleVideosRequested so the body is launched at most once per view model.
     */
    fun loadEntryExampleVideos() {
        if (_exampleVideosRequested) return
        _exampleVideosRequested = true
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            loadEntryExampleVideosBody()
        }
    }

}
