/*
 * Checks a list of reference image URLs through a transport, polling each check task until it
 * passes, fails, or runs out of time or attempts. verify takes the mutex with tryLock, so a second
 * caller gets a pending failure instead of waiting. Each URL has an Operation record holding its
 * task ID, its last response and its last failure. The records persist between calls, so an
 * unchanged list resumes its existing tasks. pause() bumps a generation counter and cancels the
 * running job, and a paused run then discards its results as stale.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * budgetMs bounds one whole verify run, intervalMs is the wait between polls, and maximumAttempts
 * caps the requests per image across both passes of a run.
 */
class ImageCheckSession(
    private val transport: ImageCheckTransport = DefaultImageCheckTransport(),
    private val budgetMs: Long = 120_000,
    private val intervalMs: Long = 2_000,
    private val maximumAttempts: Int = 60,
) {
    /**
     * Held for the whole of verify; clearAuthorizationErrors does nothing while it is locked.
     */
    internal val mutex = Mutex()
    private var operations = mutableListOf<Operation>()
    /**
     * True only after a verify run completes; the next verify then rebuilds every record and
     * checks from scratch.
     */
    private var verified = false
    /**
     * Cleared by clearAuthorizationErrors and when an authorization record becomes ready; set
     * again when a new URL list shares no URL with the old one.
     */
    var allowsAutomaticAuthorization = true
        internal set
    private var pauseGeneration = 0L
    private var verificationJob: Job? = null
    /**
     * Reset at the start of each verify and set to the URL whose check threw, if that run was
     * still current.
     */
    var lastFailedImageUrl: String? = null
        private set

    /**
     * Replaces records stuck on an authorization error with fresh ones (new key, no task), so the
     * next verify starts new checks for them. It clears the flag even when no record matches.
     */
    fun clearAuthorizationErrors() {
        if (!mutex.isLocked && transport.isEnabled) {
            allowsAutomaticAuthorization = false
            for (index in operations.indices) {
                val errorType = operations[index].response?.errorType
                if (errorType in setOf("authorization_required", "authorization_processing")) {
                    operations[index] = Operation(operations[index].url)
                }
            }
        }
    }

    /**
     * The generation change makes the running call's callCurrent false even if the cancellation is
     * caught, so any later result is rejected.
     */
    fun pause() {
        pauseGeneration += 1
        verificationJob?.cancel(CancellationException("图片核验已暂停"))
    }

    private suspend fun ensureCurrent(isCurrent: () -> Boolean) {
        currentCoroutineContext().ensureActive()
        if (!transport.isEnabled || !isCurrent()) throw CancellationException("图片素材或登录身份已变化")
    }

    /**
     * Uses the given record, or else the first record that has not passed; with no records every
     * id field is null.
     */
    private fun buildFailure(operationIndex: Int? = null): ImageCheckException {
        val operation = operationIndex?.let { operations.getOrNull(it) }
            ?: operations.firstOrNull { it.response?.passed != true }
        return ImageCheckException(
            kind = ImageCheckException.Kind.PENDING,
            message = if (operation?.response?.isProcessing() == true) "系统正在重试图片核验，请稍后继续查询原任务" else "图片核验尚未完成，请稍后继续查询",
            traceId = operation?.response?.traceId,
            checkTaskId = operation?.taskId,
            authorizationId = operation?.response?.authorizationId,
            businessCode = operation?.response?.businessCode,
        )
    }

    suspend fun verify(
        urls: List<String>,
        isCurrent: () -> Boolean = { true },
        onProgress: (String) -> Unit = {},
    ) = coroutineScope {
        ensureCurrent(isCurrent)
        // This throw comes before the try, so the finally never unlocks a mutex this call does not
        // own.
        if (!mutex.tryLock()) throw buildFailure()
        lastFailedImageUrl = null
        val callGeneration = pauseGeneration
        // Becomes stale once the caller changes or pause() is called.
        val callCurrent: () -> Boolean = { isCurrent() && pauseGeneration == callGeneration }
        // Stores the coroutineScope's job so that pause() cancels this run.
        verificationJob = currentCoroutineContext()[Job]
        try {
            val cleaned = urls.map { url -> url.trim().also {
                if (it.toHttpUrlOrNull() == null) {
                    throw ImageCheckException(ImageCheckException.Kind.REJECTED, "参考图片地址无效，请重新选择")
                }
            } }.distinct()
            val source = operations.associateBy { it.url }
            // The comparison depends on order, so a reordered list counts as changed. Records for
            // URLs still present are reused with their task IDs, unless the last run verified.
            if (cleaned != operations.map { it.url }) {
                val reusable = if (verified) emptyMap() else source
                operations = cleaned.map { reusable[it] ?: Operation(it) }.toMutableList()
                verified = false
                if (cleaned.none { it in source }) allowsAutomaticAuthorization = true
            } else if (verified) {
                operations = cleaned.map { Operation(it) }.toMutableList()
                verified = false
            }
            // One counter per image, shared by both passes, so maximumAttempts bounds the combined
            // requests.
            val attempts = IntArray(operations.size)
            // Returns null on timeout, which becomes a PENDING failure; the records keep their
            // task IDs, so the next call resumes them.
            val finished = withTimeoutOrNull(budgetMs) {
                for (index in operations.indices) {
                    // Terminal failures that are not processing are reset so a new check starts;
                    // authorization_processing is kept for the authorization query branch.
                    if (
                        operations[index].response?.isProcessing() != true &&
                        operations[index].response?.errorType in setOf("check_failed", "image_invalid", "content_rejected", "authorization_required")
                    ) {
                        operations[index] = Operation(operations[index].url)
                    }
                    if (operations.size == 1 || operations[index].response?.passed != true) {
                        verifyOperation(index, attempts, callCurrent, onProgress)
                    }
                }
                // With several images, a second pass resubmits every record. Records with a task
                // ID send a query, so each image is rechecked in the same run.
                if (operations.size > 1) {
                    for (index in operations.indices) {
                        verifyOperation(index, attempts, callCurrent, onProgress)
                    }
                }
                ensureCurrent(callCurrent)
                true
            }
            if (finished != true) throw buildFailure()
            verified = true
        } finally {
            verificationJob = null
            mutex.unlock()
        }
    }

    /**
     * Records the failing URL only while the call is still current, so a paused or superseded run
     * cannot overwrite it; cancellations pass through untouched.
     */
    private suspend fun verifyOperation(
        index: Int,
        attempts: IntArray,
        isCurrent: () -> Boolean,
        onProgress: (String) -> Unit,
    ) {
        try {
            verifyCurrentOperation(index, attempts, isCurrent, onProgress)
        } catch (error: ImageCheckException) {
            if (transport.isEnabled && isCurrent()) lastFailedImageUrl = operations.getOrNull(index)?.url
            throw error
        }
    }

    private suspend fun verifyCurrentOperation(
        index: Int,
        attempts: IntArray,
        isCurrent: () -> Boolean,
        onProgress: (String) -> Unit,
    ) {
        // A failure that needs a new image and has no task to query is rethrown without a network
        // call.
        operations[index].failure?.let { if (it.requiresImageReplacement && operations[index].taskId == null) throw it }
        if (operations[index].response?.errorType == "authorization_required") {
            throw operations[index].response!!.toException()
        }
        while (true) {
            ensureCurrent(isCurrent)
            if (attempts[index] >= maximumAttempts) throw buildFailure(index)
            val operation = operations[index]
            if (operation.response?.errorType == "authorization_processing") {
                val pendingAuthorizationId = operation.response?.authorizationId
                // Clearing the response keeps the next call out of this branch, so it queries or
                // starts the check task instead.
                if (pendingAuthorizationId == null) {
                    val error = operation.response!!.toException()
                    operation.response = null
                    throw error
                }
                onProgress("正在查询已有形象授权…")
                attempts[index] += 1
                val record = try {
                    transport.authorization(pendingAuthorizationId)
                } catch (error: FaceAuthorizationException) {
                    throw ImageCheckException(
                        if (error.kind == FaceAuthorizationException.Kind.INVALID_RESPONSE) ImageCheckException.Kind.INVALID_RESPONSE
                        else ImageCheckException.Kind.FAILED,
                        "授权查询失败，请稍后继续查询原申请",
                        authorizationId = pendingAuthorizationId,
                    )
                }
                ensureCurrent(isCurrent)
                // The record must echo the requested ID and pass isPositiveIntegerString;
                // otherwise it is treated as an inconsistent response.
                if (record.authorizationId != pendingAuthorizationId || !record.authorizationId.isPositiveIntegerString()) {
                    throw ImageCheckException(ImageCheckException.Kind.INVALID_RESPONSE, "授权查询记录不一致，请重试")
                }
                when {
                    // A fresh record (new key, no task) makes the continue below start a new check
                    // for this image.
                    record.isReady -> {
                        allowsAutomaticAuthorization = false
                        operations[index] = Operation(operation.url)
                    }
                    // Still processing: wait, then query again, which counts as another attempt.
                    record.isProcessing -> delay(intervalMs)
                    else -> {
                        operations[index] = Operation(operation.url)
                        throw ImageCheckException(
                            ImageCheckException.Kind.AUTHORIZATION_REQUIRED,
                            record.message,
                            authorizationId = pendingAuthorizationId,
                        )
                    }
                }
                continue
            }
            val progress = if (operation.response?.isProcessing() == true) {
                "系统重试中，正在查询原任务…"
            } else {
                "正在核验第 ${index + 1}/${operations.size} 张图片…"
            }
            onProgress(progress)
            attempts[index] += 1
            // The key stays the same across retries, because the same Operation object is reused
            // until its record is replaced.
            val request = operation.taskId?.let(ImageCheckRequest::Query)
                ?: ImageCheckRequest.Start(operation.url, operation.key)
            val response = try {
                transport.submitCheck(request)
            } catch (error: ImageCheckException) {
                ensureCurrent(isCurrent)
                // A task ID that differs from the one already held means the reply belongs to
                // another task.
                if (operation.taskId != null && error.checkTaskId != null && operation.taskId != error.checkTaskId) {
                    throw ImageCheckException(ImageCheckException.Kind.INVALID_RESPONSE, "图片核验任务不一致，请重试", error.traceId, operation.taskId, businessCode = error.businessCode)
                }
                // Keeps the task ID from the error, so the next call queries that task instead of
                // starting a new one.
                operation.taskId = error.checkTaskId ?: operation.taskId
                val bounded = ImageCheckException(
                    kind = error.kind,
                    message = if (error.businessCode == 50_017L && operation.taskId != null) {
                        "系统正在重试图片核验，请稍后继续查询原任务"
                    } else {
                        error.message.orEmpty()
                    },
                    traceId = error.traceId,
                    checkTaskId = operation.taskId,
                    authorizationId = error.authorizationId,
                    businessCode = error.businessCode,
                )
                // Saved for the check at the top of this method and for imageReplacementUrls.
                operation.failure = bounded
                throw bounded
            } catch (_: FaceAuthorizationException) {
                throw ImageCheckException(
                    ImageCheckException.Kind.FAILED,
                    "图片核验请求失败，请检查网络后继续",
                    checkTaskId = operation.taskId,
                )
            }
            ensureCurrent(isCurrent)
            if (
                operation.taskId != null &&
                response.checkTaskId != null &&
                operation.taskId != response.checkTaskId
            ) {
                throw ImageCheckException(
                    ImageCheckException.Kind.INVALID_RESPONSE,
                    "图片核验任务不一致，请重试",
                    response.traceId,
                    operation.taskId,
                )
            }
            // Adopts the task ID that the first Start response returns.
            operation.taskId = response.checkTaskId ?: operation.taskId
            operation.response = response
            operation.failure = null
            if (response.passed) return
            // Goes back to the top, where the authorization_processing branch polls the
            // authorization record.
            if (response.errorType == "authorization_processing") continue
            if (response.errorType == "check_processing" || response.isProcessing()) {
                // The cap is checked before sleeping, so a run that has used up its attempts does
                // not wait another interval.
                if (attempts[index] >= maximumAttempts) throw buildFailure(index)
                delay(intervalMs)
                continue
            }
            throw response.toException()
        }
    }

    /**
     * Lists URLs whose last failure asks for a replacement image, in list order.
     */
    val imageReplacementUrls: List<String>
        get() = operations
            .filter { it.failure?.requiresImageReplacement == true }
            .map { it.url }

    /**
     * Each new record gets a new random key, so replacing a record starts an independent check.
     * taskId, response and failure are updated in place on the object held in the list.
     */
    data class Operation(
        val url: String,
        val key: String = UUID.randomUUID().toString(),
        var taskId: String? = null,
        var response: ImageCheckResponse? = null,
        var failure: ImageCheckException? = null,
    )
}
