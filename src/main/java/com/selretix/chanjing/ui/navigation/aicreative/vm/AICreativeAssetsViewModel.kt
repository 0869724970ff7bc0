/*
 * Holds the delete and download state of the AI creative asset list and publishes it as one
 * StateFlow. A delete or download is first stored in the state as a pending request, then
 * confirmed by a second call (confirmDelete, resolveDownloadChoice), and then run in
 * viewModelScope against the repository. Each request keeps the session it was made in. When the
 * repository emits a new session, the running jobs are cancelled, sessionVersion is bumped and the
 * state is reset, so results from an older session fail the version check and are dropped.
 * Failures other than cancellation become a user message in the state.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDownloadOutput
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeDownloadRequest
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeWatermarkChoice
import com.selretix.chanjing.ui.navigation.aicreative.components.downloadOutputs
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics

import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * AI 创作作品资产状态 ViewModel，管理删除与下载状态。
 *
 * @property repository AI 创作领域仓库。
 * @property exceptionHandler 根协程异常处理器。
 */
class AICreativeAssetsRp(
    val repository: AICreativeRepository,
    private val exceptionHandler: CoroutineExceptionHandler,
) : ViewModel() {

    /**
     * Single source of truth for the screen. Only the tab index survives a session reset.
     */
    internal val mutableState = MutableStateFlow(CreativeAssetState())
    val state: StateFlow<CreativeAssetState> = mutableState.asStateFlow()
    private val pageCache = LinkedHashMap<Any, Any>()
    /**
     * The downloader is created on the first save, so a screen that never downloads never builds
     * one.
     */
    private val mediaDownloader = lazy { CreativeMediaDownload() }

    /** 会话拥有者版本，用于丢弃过期资产删除、下载结果。 */
    private var sessionVersion = 0L

    /**
     * Starting session. Each emission collected in init replaces it, and every guard below
     * compares captured sessions against it.
     */
    private var currentSession = repository.sessionBoundary.current()

    /**
     * These job handles are kept so that a session change can cancel them. downloadJob runs the
     * ownership check and resolveJob runs the actual saves.
     */
    private var deleteJob: Job? = null
    private var downloadJob: Job? = null
    internal var resolveJob: Job? = null

    /**
     * Session in which the pending delete was chosen. confirmDelete runs only while it still
     * equals currentSession.
     */
    private var taskSession: CreativeSession? = null
    /**
     * Session in which the pending download was prepared. It is checked the same way in
     * resolveDownloadChoice.
     */
    internal var downloadSession: CreativeSession? = null

    init {
        viewModelScope.launch(exceptionHandler) {
            repository.sessions.collect { session ->
                currentSession = session
                // The bump happens before the cancels, so the finally blocks of cancelled jobs see
                // a stale version and leave the freshly reset state alone.
                sessionVersion++
                downloadJob?.cancel()
                resolveJob?.cancel()
                deleteJob?.cancel()
                taskSession = null
                downloadSession = null
                mutableState.value = CreativeAssetState(tab = state.value.tab)
            }
        }
    }

    fun setCurrentTask(task: AigcTask?) {
        // A null task clears the pending delete. A task owned by another user is ignored, which
        // leaves any earlier pending delete untouched.
        if (task == null || task.userId == currentSession.userId) {
            taskSession = task?.let { currentSession }
            mutableState.update { it.copy(pendingDelete = task) }
        }
    }

    fun confirmDelete() {
        // Guard order: a pending task is required, then its session must still be current, then no
        // delete may be running.
        val task = state.value.pendingDelete ?: return
        val target = taskSession?.takeIf { it == currentSession } ?: return
        if (state.value.deleting) return
        val version = sessionVersion
        // deleting is set before the launch, so a second tap returns at the deleting check instead
        // of starting a parallel delete.
        mutableState.update { it.copy(deleting = true) }
        deleteJob = viewModelScope.launch(exceptionHandler) {
            try {
                val result = repository.deleteCreatives(target, listOf(task.id))
                // A result that arrives after a session switch is neither reported nor shown.
                if (version == sessionVersion) {
                    CreativeAnalytics.reportCreativeEvent(
                        event = "ai-creative-assets-delete-result",
                        pageName = "AI创作资产页",
                        properties = mapOf(
                            "requested_count" to result.requestedCount,
                            "success_count" to result.successCount,
                            "failure_count" to result.failureCount,
                        ),
                        actionDesc = "删除结果",
                        actionType = "回调",
                    )
                    taskSession = null
                    mutableState.update { it.copy(pendingDelete = null, message = summarizeDelete(result)) }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled instead of showing a
                // delete-failure message.
                throw e
            } catch (e: Throwable) {
                Timber.d("AI创作资产删除失败", e)
                if (version == sessionVersion) {
                    mutableState.update {
                        it.copy(
                            message = userMessage(e, CreativeLoadFailure.DELETE),
                        )
                    }
                }
            } finally {
                // After a session change the reset state already has deleting false, so the flag
                // is only cleared for the same version.
                if (version == sessionVersion) mutableState.update { it.copy(deleting = false) }
            }
        }
    }

    fun requestDownload(task: AigcTask) {
        // Only tasks with status 2 pass, and only while no download is pending or running.
        if (task.status != 2 || state.value.pendingDownload != null || state.value.downloading) return
        val session = currentSession
        if (!session.authenticated || task.userId != session.userId) return
        // A newer request replaces an ownership check that is still in flight.
        downloadJob?.cancel()
        downloadJob = viewModelScope.launch(exceptionHandler) {
            try {
                val current = repository.findOwnedTask(task.id, session)
                // The state is checked again after the suspending lookup, because the session or
                // the download state may have changed meanwhile.
                if (session != currentSession || state.value.pendingDownload != null || state.value.downloading) return@launch
                if (current == null) {
                    setMessage("任务不属于当前企业，请返回后重试")
                } else {
                    prepareDownload(current, session)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.d("AI创作资产下载前任务归属检查失败", e)
                if (session == currentSession) {
                    mutableState.update { it.copy(message = userMessage(e, CreativeLoadFailure.TASK_ACCESS)) }
                }
            }
        }
    }

    private fun prepareDownload(task: AigcTask, session: CreativeSession) {
        // The status is rechecked on the freshly loaded task, not on the one the UI passed in.
        if (task.status != 2) return
        // Example: an image whose urlPic is "a", a video whose urlVideo is also "a", and a video
        // with a blank URL produce one output, "a" from the image. Items of other types are
        // dropped.
        val outputs = task.outItems.mapNotNull {
            when (it.type) {
                "image" -> it.urlPic?.takeIf(String::isNotBlank)?.let { url -> CreativeDownloadOutput(url, it.type) }
                "video" -> it.urlVideo?.takeIf(String::isNotBlank)?.let { url -> CreativeDownloadOutput(url, it.type) }
                else -> null
            }
        }.distinctBy { it.url }
        if (outputs.isEmpty()) {
            setMessage("暂无可下载的作品")
        } else {
            // The session is stored before the request is published, so resolveDownloadChoice can
            // match against it.
            downloadSession = session
            mutableState.update {
                it.copy(
                    pendingDownload = CreativeDownloadRequest(
                        id = UUID.randomUUID().toString(),
                        taskId = task.id,
                        createdAt = task.createdAt,
                        outputs = outputs,
                    ),
                    downloadedCount = 0,
                    message = null,
                )
            }
        }
    }

    fun resolveDownloadChoice(id: String, choice: CreativeWatermarkChoice?) {
        val request = state.value.pendingDownload ?: return
        if (request.id != id) return
        val target = downloadSession?.takeIf { it == currentSession } ?: return
        if (state.value.downloading) return
        // A null choice means the dialog was dismissed: the request is cleared and nothing is
        // saved.
        if (choice == null) {
            downloadSession = null
            mutableState.update { it.copy(pendingDownload = null) }
            return
        }
        // downloading is set before the launch, so repeat calls and new requests are rejected
        // while it runs.
        mutableState.update { it.copy(downloading = true) }
        val version = sessionVersion
        resolveJob = viewModelScope.launch(exceptionHandler) {
            try {
                // This is awaited before any save. If it throws, the catch below shows a
                // download-failure message and the finally block clears the request.
                repository.requireSameSession(target)
                val summary = downloadOutputs(request.outputs) {
                    try {
                        mediaDownloader.value.save(it, choice)
                    } finally {
                        // The progress counter goes up once for each attempted output, whether its
                        // save succeeded or threw.
                        if (version == sessionVersion) mutableState.update { s -> s.copy(downloadedCount = s.downloadedCount + 1) }
                    }
                }
                if (version == sessionVersion) {
                    CreativeAnalytics.reportCreativeEvent(
                        event = "ai-creative-assets-download-result",
                        pageName = "AI创作资产页",
                        properties = mapOf(
                            "requested_count" to summary.requestedCount,
                            "success_count" to summary.successCount,
                            "failure_count" to summary.failureCount,
                        ),
                        actionDesc = "下载结果",
                        actionType = "回调",
                    )
                    mutableState.update { it.copy(message = summarizeDownload(summary)) }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.d("AI创作资产下载失败", e)
                if (version == sessionVersion) {
                    mutableState.update {
                        it.copy(message = userMessage(e, CreativeLoadFailure.DOWNLOAD))
                    }
                }
            } finally {
                // Whatever the outcome, the same-version request is cleared here, ready for the
                // next download.
                if (version == sessionVersion) {
                    downloadSession = null
                    mutableState.update { it.copy(pendingDownload = null, downloading = false, downloadedCount = 0) }
                }
            }
        }
    }

    /**
     * Passing null clears the shown message.
     */
    fun setMessage(message: String?) = mutableState.update { it.copy(message = message) }

    /** The history flow of each tab, built the first time the tab shows. */
    val pagingFlows = LinkedHashMap<Int, Flow<PagingData<AigcTask>>>()

    /**
     * The tab index is the one field kept when a session change resets the state.
     */
    fun setTab(index: Int) = mutableState.update { it.copy(tab = index) }

    /** Asks to delete [task]; the delete runs once confirmDelete is called. */
    fun requestDelete(task: AigcTask) = setCurrentTask(task)

    /** Drops the pending delete, unless a delete is already running. */
    fun cancelDelete() {
        // A delete that is already running cannot be dismissed. Its finally block clears the
        // deleting flag when it ends.
        if (state.value.deleting) return
        taskSession = null
        mutableState.update { it.copy(pendingDelete = null) }
    }

    /**
     * While downloading, cancels the running download; otherwise drops the pending download and
     * its session.
     */
    fun cancelDownload() {
        if (state.value.downloading) {
            // Cancelling resolveJob runs its finally block, which clears the request, flag and
            // counter because the version is unchanged.
            resolveJob?.cancel()
        } else {
            downloadSession = null
            mutableState.update { it.copy(pendingDownload = null) }
        }
    }

    companion object {
        val tabs = listOf("全部", "图片", "视频", "收藏")
    }
}
