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
import unnamed.FaceAuthorizationAction

/**
 * Holds per-session upload, media and submission state; every network call except reset runs under
 * one mutex on Dispatchers.IO, so calls never interleave.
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
        private set
    internal var pendingSubmission: AuthorizationSubmission? = null

    constructor() : this(gateway = FaceAuthorizationTransport()) {
    }

    private constructor(gateway: AuthorizationGateway) : this(
        gateway = gateway,
        pendingStore = AccountAuthorizationPendingStore(gateway.accountKey),
    )

    // Bumped by reset() so that in-flight submissions can tell the video has changed.
    @Volatile
    internal var generation = 0L
    internal var sessionId = UUID.randomUUID().toString()
    internal val mutex = Mutex()

    val hasPendingApplication: Boolean
        get() = pendingSubmission != null || authorizationId != null

    /**
     * Account change is raised as CancellationException, not FaceAuthorizationException, so it
     * unwinds like a cancellation instead of showing as a request error.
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
            // No wait after the last attempt, so exhaustion is reported at once.
            if (index < maximumAttempts - 1) delay(pollIntervalMs)
        }
        null
    } ?: throw FaceAuthorizationException(
        FaceAuthorizationException.Kind.PENDING,
        "处理仍在进行，请稍后继续查询",
    )

    internal suspend fun get(path: String, query: Map<String, String>): JsonObject {
        ensureSessionValid()
        // Checked again after the response so a reply that arrives after the login identity
        // changed is never parsed or applied.
        val response = gateway.requestGet(path, query)
        ensureSessionValid()
        return FaceAuthorizationContract.parseResponseData(response.status, response.body, requireDataForSuccess = false)
    }

    private suspend fun post(path: String, form: Map<String, String>, strict: Boolean): JsonObject {
        ensureSessionValid()
        val response = gateway.requestPost(path, form)
        ensureSessionValid()
        return FaceAuthorizationContract.parseResponseData(response.status, response.body, strict)
    }

    suspend fun consent(): JsonObject = withContext(Dispatchers.IO) {
        get("face_authorization/consent", emptyMap())
    }

    /**
     * The record is saved before the pending submission is cleared, so there is always one or the
     * other on disk.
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
        // Generation is checked before and after the post; a reset() during the request discards
        // its result.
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
            // Only clears when no reset happened, so a newer video's submission is never wiped by
            // a stale failure.
            if (exception.kind == FaceAuthorizationException.Kind.CONSENT_EXPIRED && generation == expectedGeneration) {
                pendingStore.clearSubmission(submission)
                pendingSubmission = null
            }
            throw exception
        }
        if (generation != expectedGeneration) throw kotlinx.coroutines.CancellationException("授权视频已变化")
        val record = FaceAuthorizationContract.parseRecord(submitPayload, null)
        acceptRecord(record)
        return record
    }

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun submit(
        video: File,
        token: String,
        consent: FaceAuthorizationConsent,
        action: FaceAuthorizationAction,
    ): FaceAuthorizationRecord = withContext(Dispatchers.IO) {
        mutex.withLock {
            video.requireApproved(minimumVideoSeconds, maximumVideoSeconds)
            val sign = if (uploadSign?.valid == true) uploadSign else {
                val payload = get("chanjingpro/cloud_open_api/uploadSignV2_2", emptyMap())
                parseUploadSign(payload)?.also { sign ->
                    uploadSign = sign
                    pendingStore.saveUploadSign(sign)
                } ?: throw FaceAuthorizationException(
                    FaceAuthorizationException.Kind.VALIDATION,
                    "无法准备授权视频上传，请稍后重试",
                )
            }
            // Media is validated once per session until reset() clears the flag.
            if (!mediaChecked) {
                validateAuthorizationMedia(video.extension, video.length(), readMedia(video))
                mediaChecked = true
            }
            if (videoToken.isNullOrBlank()) {
                // Hashed in buffer-sized chunks so the whole video is never held in memory.
                val digest = MessageDigest.getInstance("SHA-256")
                video.inputStream().use { input ->
                    val bytes = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val count = input.read(bytes)
                        if (count < 0) break
                        digest.update(bytes, 0, count)
                    }
                }
                val checksum = digest.digest().toHexString()
                // A known checksum skips the upload and reuses the stored token.
                videoToken = if (pendingStore.readVideoCheckpoint(checksum) != null) {
                    pendingStore.readVideoCheckpoint(checksum)?.token
                } else {
                    val materialId = uploadAuthorizationVideo(sign, video)
                    pendingStore.saveVideoCheckpoint(checksum = checksum, materialId = materialId, token = token)
                    token
                }
            }
            // Reusing a matching stored submission keeps its idempotency key across retries; a new
            // one is persisted before it is sent.
            val storedSubmission = pendingSubmission ?: pendingStore.readSubmission(gateway.accountKey)
            val submission = storedSubmission
                ?.takeIf { it.matchesRequest(gateway.accountKey, videoToken, consent, action, sign) }
                ?: FaceAuthorizationCore.submissionFor(
                    accountKey = gateway.accountKey,
                    materialId = videoToken,
                    consent = consent,
                    action = action,
                    sign = requireNotNull(sign),
                ).also { next ->
                    pendingSubmission = next
                    pendingStore.saveSubmission(next)
                }
            val expectedGeneration = generation
            sendSubmission(submission, expectedGeneration)
        }
    }

    suspend fun queryUntilSettled(id: String, action: FaceAuthorizationAction): FaceAuthorizationRecord =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val payload = boundedPoll {
                    get("face_authorization/query", mapOf("authorization_id" to id))
                }
                FaceAuthorizationContract.parseRecord(payload, null).also {
                    pendingStore.saveRecord(it)
                    // A settled revoke drops cached sign, token and video state, so the next
                    // submit uploads afresh.
                    if (it.purpose == "revoke" && it.status == FaceAuthorizationStatus.REVOKED) {
                        authorizationId = null
                        videoToken = null
                        uploadSign = null
                        pendingStore.clearUploadSign()
                        pendingStore.clearVideoCheckpoint()
                        pendingStore.clearVideoFile()
                    }
                }
            }
        }

    suspend fun list(minimumType: String, expectedVideoCount: Int): List<FaceAuthorizationRecord> =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // get never returns null, so the first response ends this poll; waiting for
                // readiness is left to callers through PENDING.
                val payload = boundedPoll {
                    get(
                        "face_authorization/list",
                        mapOf(
                            "authorization_type" to "face",
                            "authorization_granted_type" to minimumType,
                            "start_time" to "",
                            "end_time" to "",
                        ),
                    )
                }
                val records = parseRecords(payload)
                val ready = records.any {
                    it.category == FaceAuthorizationRecordCategory.FACE_ASSET &&
                        it.status == FaceAuthorizationStatus.AUTHORIZED
                }
                // Ready means at least one authorized face asset and no fewer video records than
                // expected.
                if (!ready || records.count { it.category == FaceAuthorizationRecordCategory.VIDEO } < expectedVideoCount) {
                    throw FaceAuthorizationException(
                        FaceAuthorizationException.Kind.PENDING,
                        "处理仍在进行，请稍后继续查询",
                    )
                }
                records
            }
        }

    suspend fun revoke(id: String) = withContext(Dispatchers.IO) {
        mutex.withLock {
            post("face_authorization/revoke", mapOf("authorization_id" to id), strict = true)
            Unit
        }
    }

    /**
     * Runs without the mutex, so it can interrupt an in-flight submit; the bumped generation makes
     * sendSubmission throw instead of accepting the old result.
     */
    fun reset() {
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
