/*
 * Runs a face authorization flow through a gateway and keeps the state for one video: file, upload
 * sign, media check, token, pending submission and authorization id. Each request checks the
 * session before and after the network call. A generation counter lets reset() invalidate
 * submissions that are still in flight. sendSubmission posts the submission, then parses and
 * accepts the record under the instance lock. boundedPoll repeats a query until it returns
 * non-null and throws PENDING when the attempts or the time budget run out.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject

/**
 * With the defaults, 60 attempts have 59 two-second delays, which is 118 s plus query time, so the
 * 120 s budget can end polling before the attempts do.
 */
internal class FaceAuthorizationService(
    internal val gateway: AuthorizationGateway,
    internal val pendingStore: AuthorizationPendingStore,
    internal val readMedia: (File) -> AuthorizationVideoMetadata = ::readAuthorizationVideo,
    private val pollIntervalMs: Long = 2_000L,
    private val pollBudgetMs: Long = 120_000L,
    private val maximumAttempts: Int = 60,
) {
    internal var videoFile: File? = null
    internal var uploadSign: AuthorizationUploadSign? = null
    internal var mediaChecked = false
    internal var videoToken: String? = null
    var authorizationId: String? = null
        internal set
    internal var pendingSubmission: AuthorizationSubmission? = null

    /**
     * The private constructor builds the pending store from the gateway's accountKey, so the store
     * always matches the gateway in use.
     */
    constructor() : this(gateway = FaceAuthorizationTransport()) {
    }

    private constructor(gateway: AuthorizationGateway) : this(
        gateway = gateway,
        pendingStore = AccountAuthorizationPendingStore(gateway.accountKey),
    )

    // Bumped by reset() so that in-flight submissions can tell the video has changed.
    @Volatile
    internal var generation = 0L
    /**
     * reset() replaces this with a fresh random id.
     */
    internal var sessionId = UUID.randomUUID().toString()
    internal val mutex = Mutex()

    /**
     * True while a submission is stored but unanswered, or once a record has been accepted.
     */
    val hasPendingApplication: Boolean
        get() = pendingSubmission != null || authorizationId != null

    /**
     * Reports an identity change as cancellation, so callers stop quietly instead of handling an
     * error.
     */
    internal suspend fun ensureSessionValid() {
        coroutineContext.ensureActive()
        if (!gateway.isAvailable()) {
            throw kotlinx.coroutines.CancellationException("登录身份已变化，请重新进入授权")
        }
    }

    // Repeats the query until it yields a result, within both the attempt limit and the time budget.
    internal suspend fun <T : Any> boundedPoll(query: suspend () -> T?): T = withTimeoutOrNull(pollBudgetMs) {
        repeat(maximumAttempts) { index ->
            ensureSessionValid()
            query()?.let { return@withTimeoutOrNull it }
            // The last attempt skips the delay and falls straight through to null and the PENDING
            // exception.
            if (index < maximumAttempts - 1) delay(pollIntervalMs)
        }
        null
    } ?: throw FaceAuthorizationException(
        FaceAuthorizationException.Kind.PENDING,
        "处理仍在进行，请稍后继续查询",
    )

    internal suspend fun get(path: String, query: Map<String, String>): JsonObject {
        ensureSessionValid()
        val response = gateway.requestGet(path, query)
        // The second check drops a response that arrives after the session became invalid.
        ensureSessionValid()
        // GET always parses leniently, while post passes its strict flag through.
        return FaceAuthorizationContract.parseResponseData(response.status, response.body, requireDataForSuccess = false)
    }

    internal suspend fun post(path: String, form: Map<String, String>, strict: Boolean): JsonObject {
        ensureSessionValid()
        val response = gateway.requestPost(path, form)
        ensureSessionValid()
        return FaceAuthorizationContract.parseResponseData(response.status, response.body, strict)
    }

    /**
     * This check does not suspend because it runs inside the synchronized block in sendSubmission.
     */
    private fun acceptRecord(record: FaceAuthorizationRecord) {
        if (!gateway.isAvailable()) {
            throw kotlinx.coroutines.CancellationException("登录身份已变化")
        }
        authorizationId = record.authorizationId
        pendingStore.saveRecord(record)
        pendingSubmission?.let(pendingStore::clearSubmission)
        pendingSubmission = null
    }

    internal suspend fun sendSubmission(
        submission: AuthorizationSubmission,
        expectedGeneration: Long,
    ): FaceAuthorizationRecord {
        ensureSessionValid()
        // Stops a submission for a video that was already replaced before any request is sent.
        if (generation != expectedGeneration) throw kotlinx.coroutines.CancellationException("授权视频已变化")
        val submitPayload = try {
            post(
                "face_authorization/submit",
                mapOf(
                    "material_id" to submission.materialId,
                    "accepted_consent_version" to submission.consentVersion,
                    "idempotency_key" to submission.key,
                ),
                strict = true,
            )
        } catch (exception: FaceAuthorizationException) {
            // The stored submission is dropped only if the video is unchanged, so state for a
            // newer video is left alone.
            if (exception.kind == FaceAuthorizationException.Kind.CONSENT_EXPIRED && generation == expectedGeneration) {
                pendingStore.clearSubmission(submission)
                pendingSubmission = null
            }
            throw exception
        }
        // reset() is @Synchronized on the same instance, so the generation check and acceptRecord
        // cannot interleave with a reset.
        val record = synchronized(this) {
            if (generation != expectedGeneration) throw kotlinx.coroutines.CancellationException("授权视频已变化")
            val parsed = FaceAuthorizationContract.parseRecord(submitPayload, null)
            acceptRecord(parsed)
            parsed
        }
        return record
    }

    @Synchronized
    fun reset() {
        // The counter is bumped first, so any sendSubmission that has not yet reached its lock
        // will see the change.
        generation += 1
        videoFile = null
        uploadSign = null
        mediaChecked = false
        videoToken = null
        authorizationId = null
        pendingSubmission?.let(pendingStore::clearSubmission)
        pendingSubmission = null
        sessionId = UUID.randomUUID().toString()
    }
}
