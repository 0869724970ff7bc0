/*
 * Holds the screen state for a face-image authorization flow and drives it through
 * FaceAuthorizationService: fetching consent terms, choosing or recording a video, submitting,
 * polling a result, revoking, and paging a history list. Everything the UI reads lives in one
 * FaceAuthorizationState in mutableState, changed through copy updates, and state is its read-only
 * view. Mutating work goes through runOperation, which sets busy and keeps one job in
 * operationJob, while history pages load in a separate historyJob guarded by a revision counter.
 * isSessionValid is checked before and after suspensions; when the gateway has no token it cancels
 * both jobs and replaces the whole state. Copied and recorded videos go into tempFiles and are
 * deleted in onCleared after both jobs end.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.vm

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationException
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationRecord
import com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationService
import com.selretix.chanjing.ui.navigation.faceauthorization.data.consent
import com.selretix.chanjing.ui.navigation.faceauthorization.data.list
import com.selretix.chanjing.ui.navigation.faceauthorization.data.queryUntilSettled
import com.selretix.chanjing.ui.navigation.faceauthorization.data.revoke
import com.selretix.chanjing.ui.navigation.faceauthorization.data.submit
import com.selretix.chanjing.ui.navigation.faceauthorization.proto.FaceAuthorizationState
import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

class FaceAuthorizationRp(
    context: Context
) : ViewModel() {

    /**
     * The application context is kept so that a long-lived view model holds no Activity-scoped
     * context.
     */
    private val context = context.applicationContext
    /**
     * The service keeps per-application state that this class reads (authorizationId, videoFile,
     * hasPendingApplication), and reset clears it whenever a new video or application begins.
     */
    private val service = FaceAuthorizationService()
    /**
     * Every launch in this class gets this handler, so an exception that escapes a job's own catch
     * blocks is passed to it.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    internal val mutableState = MutableStateFlow(FaceAuthorizationState())
    val state: StateFlow<FaceAuthorizationState> = mutableState.asStateFlow()
    /**
     * Synchronized because files are added from the IO dispatcher in selectVideo and from callers
     * of the recorder methods; onCleared still takes the lock while copying, since iterating a
     * synchronized set needs it.
     */
    private val tempFiles = Collections.synchronizedSet(mutableSetOf<File>())
    /**
     * Kept so isSessionValid and onCleared can cancel the running operation.
     */
    internal var operationJob: Job? = null
    internal var historyJob: Job? = null
    /**
     * Bumped at each loadHistory start; a load writes only while its captured revision is current,
     * so if revision 3 answers after revision 4 started, revision 3's page is dropped.
     */
    private var historyRevision = 0L

    init {
        // Each emission of the user info re-runs isSessionValid, so a logout while the screen is
        // open resets the state without any user action; the result is ignored.
        viewModelScope.launch(exceptionHandler) {
            UserManager.userInfoState.collect { isSessionValid() }
        }
        load()
    }

    /**
     * Also the callback for queryUntilSettled, so each polled record replaces the shown one; a
     * null record message clears any earlier message.
     */
    fun applyRecord(record: FaceAuthorizationRecord) {
        if (!isSessionValid()) return
        mutableState.update {
            it.copy(
                record = record,
                pendingApplication = service.hasPendingApplication,
                message = record.message
            )
        }
    }

    /**
     * Has a side effect: with no token it cancels both jobs and swaps in a fresh state marked
     * accountInvalid. Nothing in this class sets accountInvalid back to false, so later calls
     * return false even if a token reappears.
     */
    fun isSessionValid(): Boolean =
        if (service.gateway.hasToken()) {
            !state.value.accountInvalid
        } else {
            operationJob?.cancel()
            historyJob?.cancel()
            // The whole state is replaced rather than copied, dropping consent, video, record and
            // history together.
            mutableState.value = FaceAuthorizationState(
                message = "登录状态已变化，请关闭后重新进入形象授权。",
                accountInvalid = true
            )
            false
        }

    fun clearError() {
        mutableState.update { it.copy(message = null) }
    }

    fun load() {
        runOperation("正在获取本人授权要求…") {
            val consent = service.consent()
            // agreed is reset because freshly fetched consent terms must be agreed to again;
            // loadHistory below launches its own job and is not awaited.
            if (isSessionValid()) mutableState.update { it.copy(consent = consent, agreed = false, message = null) }
            loadHistory(reset = true)
        }
    }

    /**
     * reset true loads page 1 and replaces the list; reset false appends the next page of the
     * currently selected group.
     */
    fun loadHistory(reset: Boolean) {
        if (!isSessionValid()) return
        val type = state.value.historyGroup
        // A next-page request is ignored while any load runs, but a reset cancels the running load
        // and replaces it.
        if (!reset && state.value.historyLoading) return
        historyJob?.cancel()
        val revision = ++historyRevision
        // With historyPage 2 a next-page request asks for page 3; historyPage is stored only after
        // that page arrives.
        val page = if (reset) 1 else state.value.historyPage + 1
        mutableState.update { it.copy(historyLoading = true, historyError = null) }
        historyJob = viewModelScope.launch(exceptionHandler) {
            try {
                val result = service.list(page, type)
                // The group check also drops a response that arrives after selectHistoryGroup
                // switched groups.
                if (!isSessionValid() || revision != historyRevision ||
                    state.value.historyGroup != type
                ) return@launch
                mutableState.update {
                    it.copy(
                        history = if (reset) {
                            result.items
                        } else {
                            (it.history + result.items).distinctBy(FaceAuthorizationRecord::authorizationId)
                        },
                        historyTotal = result.total,
                        historyPage = page
                    )
                }
            } catch (exception: CancellationException) {
                // Rethrown so a cancelled load is never shown as a history error.
                throw exception
            } catch (exception: Exception) {
                if (isSessionValid() && revision == historyRevision &&
                    state.value.historyGroup == type
                ) {
                    mutableState.update {
                        it.copy(historyError = exception.message ?: "授权记录加载失败，请重试。")
                    }
                }
            } finally {
                // Only the current load clears the flag; a cancelled older load must not clear it
                // while the load that replaced it is still running.
                if (revision == historyRevision && state.value.historyGroup == type) {
                    mutableState.update { it.copy(historyLoading = false) }
                }
            }
        }
    }

    fun newApplication() {
        runOperation("正在获取最新授权要求…") {
            // Service state and every per-application field are cleared before the fetch, so if
            // the consent request fails the screen is left with no consent and the failure message
            // from runOperation.
            service.reset()
            mutableState.update {
                it.copy(
                    consent = null,
                    record = null,
                    video = null,
                    videoMime = "",
                    agreed = false,
                    pendingApplication = false,
                    confirmNewApplication = false
                )
            }
            val consent = service.consent()
            if (isSessionValid()) mutableState.update { it.copy(consent = consent, message = null) }
        }
    }

    fun queryCurrent() {
        // The shown record's id wins over the service's; with neither, the call falls back to
        // submit, which does its own video, consent and agreement checks.
        val id = state.value.record?.authorizationId ?: service.authorizationId ?: return submit()
        runOperation("正在查询授权结果…") {
            queryRecord(id)
            loadHistory(reset = true)
        }
    }

    private suspend fun queryRecord(authorizationId: String) {
        // Every fetched record is applied, the settled one last.
        service.queryUntilSettled(authorizationId, ::applyRecord)
    }

    fun showMessage(text: String) {
        mutableState.update { it.copy(message = text) }
    }

    fun setAgreed(checked: Boolean) {
        // Ignored while busy so agreement cannot change during a running operation.
        if (!state.value.busy && isSessionValid()) mutableState.update { it.copy(agreed = checked) }
    }

    fun setRevokeTarget(record: FaceAuthorizationRecord?) {
        if (!state.value.busy && isSessionValid()) mutableState.update { it.copy(revokeTarget = record) }
    }

    fun revoke() {
        val target = state.value.revokeTarget ?: return
        // The target is captured and cleared from state before the operation starts.
        mutableState.update { it.copy(revokeTarget = null) }
        runOperation("正在撤销授权…") {
            service.revoke(target.authorizationId)
            if (isSessionValid()) {
                mutableState.update {
                    val current = it.record
                    // When the revoked record is the one on screen it is marked unusable locally
                    // and agreement is reset; in both branches the history is emptied and then
                    // reloaded from page 1.
                    if (current != null && current.authorizationId == target.authorizationId) {
                        it.copy(message = "授权已撤销。", record = current.copy(usable = false, status = "revoked", reasonCode = "revoked"), agreed = false, history = emptyList(), historyTotal = 0, historyPage = 0)
                    } else {
                        it.copy(message = "授权已撤销。", history = emptyList(), historyTotal = 0, historyPage = 0)
                    }
                }
                loadHistory(reset = true)
            }
        }
    }

    private fun runOperation(start: String, block: suspend () -> Unit) {
        // Only one operation runs at a time: a call made while busy is dropped, not queued.
        if (state.value.busy || !isSessionValid()) return
        mutableState.update { it.copy(busy = true, message = start) }
        operationJob = viewModelScope.launch(exceptionHandler) {
            try {
                block()
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // Errors are shown only while the session is still valid, so the reset message
                // from isSessionValid is not overwritten.
                if (isSessionValid()) {
                    mutableState.update { it.copy(message = exception.message ?: "操作失败，请稍后重试。") }
                    if (
                        exception is FaceAuthorizationException &&
                        exception.kind == FaceAuthorizationException.Kind.CONSENT_EXPIRED
                    ) {
                        // For expired consent the old terms and agreement are dropped and fresh
                        // terms are fetched, so the user must agree again before resubmitting.
                        mutableState.update { it.copy(consent = null, agreed = false) }
                        try {
                            val refreshedConsent = service.consent()
                            if (isSessionValid()) {
                                mutableState.update {
                                    it.copy(
                                        consent = refreshedConsent,
                                        message = "授权内容已更新，请重新阅读并同意。"
                                    )
                                }
                            }
                        } catch (refreshException: CancellationException) {
                            throw refreshException
                        } catch (refreshException: Exception) {
                            // If the refresh fails, consent stays null and this message replaces
                            // the original error.
                            mutableState.update {
                                it.copy(message = "授权内容已失效，重新获取后请再次确认同意。")
                            }
                        }
                    }
                }
            } finally {
                // busy is cleared only while a token exists; without one the state replaced by
                // isSessionValid is left untouched.
                if (service.gateway.hasToken()) {
                    mutableState.update {
                        it.copy(
                            busy = false,
                            pendingApplication = service.hasPendingApplication
                        )
                    }
                }
            }
        }
    }

    fun selectVideo(uri: Uri) {
        // The consent is needed for its size limit and accepted formats.
        val consent = state.value.consent ?: return
        if (!state.value.canChooseVideo || !isSessionValid()) return
        clearError()
        runOperation("正在检查视频…") {
            val video = withContext(Dispatchers.IO) {
                val dir = File(context.cacheDir, "face_authorization")
                dir.mkdirs()
                // The copy first gets a neutral name, because its type is known only after
                // readVideoMime inspects the bytes.
                val destination = File(dir, UUID.randomUUID().toString() + ".video")
                val copied = try {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        destination.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var total = 0L
                            while (true) {
                                // Checked per 8 KB chunk so cancelling the operation stops a long
                                // copy.
                                currentCoroutineContext().ensureActive()
                                val read = input.read(buffer)
                                if (read < 0) break
                                total += read
                                // Checked before writing: with a limit of 10 MB the chunk that
                                // pushes the total past it throws, and the partial file is deleted
                                // in the catch below.
                                if (total > consent.mediaRequirements.maxVideoBytes) {
                                    throw IllegalArgumentException("视频文件过大，请重新选择")
                                }
                                output.write(buffer, 0, read)
                            }
                        }
                    } ?: error("无法读取所选视频，请重新选择")
                    val mime = readVideoMime(destination, consent)
                    val extension = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(mime) ?: "video"
                    val target = File(dir, UUID.randomUUID().toString() + ".$extension")
                    if (!destination.renameTo(target)) error("无法保存授权视频，请重试")
                    AuthorizationVideo(target, mime)
                } catch (throwable: Throwable) {
                    // Any failure, cancellation included, removes the partial copy before
                    // rethrowing, so runOperation shows the message.
                    destination.delete()
                    throw throwable
                }
                // Tracked so the copy is removed when the view model is cleared
                tempFiles.add(copied.file)
                copied
            }
            // The copy is already tracked in tempFiles, so returning here still leaves it for
            // onCleared to delete.
            if (!isSessionValid()) return@runOperation
            // A different file invalidates whatever the service holds for the previous video.
            if (service.videoFile != video.file) {
                service.reset()
                service.videoFile = video.file
            }
            // Agreement and the old record are cleared because a new video needs a fresh
            // confirmation before submitting.
            mutableState.update {
                it.copy(
                    video = video.file,
                    videoMime = video.mime,
                    agreed = false,
                    record = null,
                    pendingApplication = false,
                    message = "视频已就绪，请确认授权内容后提交。"
                )
            }
        }
    }

    fun checkVideoMime() {
        if (!state.value.canChooseVideo) return
        val consent = state.value.consent ?: return
        if (!isSessionValid()) return
        // The in-app recorder writes video/mp4, so when the consent does not list that type the
        // user is told to upload instead, and the recorder is not opened.
        if ("video/mp4" !in consent.mediaRequirements.videoMimes) {
            showMessage("当前授权要求不支持本机录制格式，请上传符合要求的视频。")
        } else {
            mutableState.update { it.copy(message = null, recording = true) }
        }
    }

    // Opens the recorder; checkVideoMime decides whether recording is possible.
    fun showRecorder() = checkVideoMime()

    fun hideRecorder() {
        mutableState.update { it.copy(recording = false) }
    }

    // A file the recorder writes is tracked like a copied video, so it is deleted when the view
    // model is cleared.
    fun holdRecordingFile(file: File) {
        tempFiles.add(file)
    }

    // A finished recording becomes the selected video, in the recorder's format (video/mp4).
    fun selectRecordedVideo(file: File) {
        if (!isSessionValid()) return
        tempFiles.add(file)
        // Same rule as selectVideo: a different file resets the service before it takes this file.
        if (service.videoFile != file) {
            service.reset()
            service.videoFile = file
        }
        mutableState.update {
            it.copy(
                video = file,
                videoMime = "video/mp4",
                agreed = false,
                record = null,
                pendingApplication = false,
                recording = false,
                message = "视频已就绪，请确认授权内容后提交。"
            )
        }
    }

    fun selectHistoryGroup(group: String) {
        // Selecting the current group does nothing; otherwise the old group's rows are cleared
        // first so they never show under the new group.
        if (state.value.historyGroup == group || !isSessionValid()) return
        mutableState.update { it.copy(historyGroup = group, history = emptyList(), historyTotal = 0, historyPage = 0) }
        loadHistory(reset = true)
    }

    fun cancelNewApplication() {
        mutableState.update { it.copy(confirmNewApplication = false) }
    }

    // Confirming the dialog starts a new application.
    fun confirmNewApplication() {
        mutableState.update { it.copy(confirmNewApplication = false) }
        newApplication()
    }

    fun submit() {
        if (!isSessionValid()) return
        val current = state.value
        if (current.busy) return
        // Checks run in order: session, busy, video, consent (a missing consent starts load
        // instead), then agreement.
        val video = current.video ?: run {
            showMessage("当前图片未匹配到有效授权，请先拍摄或上传本人授权视频")
            return
        }
        val consent = current.consent ?: return load()
        // A pending application can be confirmed without ticking agreement again.
        if (!current.agreed && !current.pendingApplication) {
            showMessage("请先阅读并同意本人形象授权内容。")
            return
        }
        runOperation(if (current.pendingApplication) "正在确认原授权申请…" else "正在提交授权…") {
            // A new application re-checks the video against the consent requirements first
            if (!service.hasPendingApplication) {
                // The returned type is not used; any exception it throws ends the operation before
                // anything is submitted.
                withContext(Dispatchers.IO) { readVideoMime(video, consent) }
            }
            // Progress text from the service is shown through showMessage while the submission
            // runs.
            val record = service.submit(video, current.videoMime, consent) { showMessage(it) }
            applyRecord(record)
            // A record still processing is polled until it settles, so history reloads only after
            // that.
            if (record.isProcessing) queryRecord(record.authorizationId)
            loadHistory(reset = true)
        }
    }

    override fun onCleared() {
        val job = operationJob
        val history = historyJob
        job?.cancel()
        history?.cancel()
        // Temporary videos are deleted only after the cancelled jobs have finished
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            job?.join()
            history?.join()
            // The set is copied under its lock and the files are deleted outside it.
            val files = synchronized(tempFiles) { tempFiles.toList() }
            files.forEach(File::delete)
        }
    }
}
