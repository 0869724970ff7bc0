/*
 * Drives a screen where the user picks an ability, enters a prompt or reference image for one
 * asset, sees a price and submits a style extension task. Every public action updates one
 * MutableStateFlow exposed as state, and one-shot effects go out through an unlimited channel.
 * Background work runs on Dispatchers.IO in viewModelScope. Each async operation pairs a Job with
 * an AtomicLong sequence: starting or cancelling bumps the sequence, so a coroutine holding an
 * older seq can tell that it is stale. Analytics attempts wait in lock-guarded slots and are
 * reported at most once, by the matching finish call or by a cancel that empties the slot.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.net.dto.SubmitPublicPersonStyleExtension
import android.net.Uri
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.ext.DBAttributes
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.换造型功能选择页返回
import com.selretix.chanjing.ext.换造型参考图上传终态
import com.selretix.chanjing.ext.换造型推荐描述终态
import com.selretix.chanjing.ext.换造型生成推荐描述点击
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.net.dto.CommonToolsFaceDelect
import com.selretix.chanjing.net.dto.CreationPriceData
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.atomic.AtomicLong

/**
 * The clock and event reporting are passed in as functions, so every duration and analytics event
 * in this class goes through them.
 */
class StyleExtensionRp(
    val args: PersonStyleExtension,
    val aigcController: AigcController,
    val commonController: CommonController,
    val ossUploader: OssUploader,
    val customRepository: CustomDigitalPersonRepository = CustomDigitalPersonRepository(),
    val exceptionHandler: CoroutineExceptionHandler = KoinJavaComponent.get(CoroutineExceptionHandler::class.java),
    val reportEvent: (DBAttributes) -> Unit = { it.reportEvent() },
    val elapsedRealtime: () -> Long = SystemClock::elapsedRealtime,
) : CommonVM() {
    // The owner taken from this gate when an upload starts is later checked through canPresent
    // during the image check.
    val authorizationGate = FaceAuthorizationGate()
    // The session and the account pair that created it are replaced together in requireImageCheck
    // whenever the signed-in account changes.
    var imageCheckSession: ImageCheckSession? = null
    var imageCheckUser: Pair<Long?, String?>? = null
    val mutableState = MutableStateFlow(StyleExtensionState())
    val state: StateFlow<StyleExtensionState> = mutableState.asStateFlow()
    // With UNLIMITED capacity, trySend in emit never fails for lack of space, and receiveAsFlow
    // hands each effect to a single collector.
    val effectChannel = Channel<StyleExtensionEffect>(Channel.UNLIMITED)
    val effects: Flow<StyleExtensionEffect> = effectChannel.receiveAsFlow()

    // Each operation has a Job and a sequence; the sequence, not the Job, decides whether a
    // finishing coroutine's result still counts.
    var detailJob: Job? = null
    val detailSeq = AtomicLong()
    var recommendationJob: Job? = null
    val recommendationSeq = AtomicLong()
    var uploadJob: Job? = null
    val referenceSeq = AtomicLong()
    var priceJob: Job? = null
    val priceSeq = AtomicLong()
    var submitJob: Job? = null
    val submitSeq = AtomicLong()
    // Each slot holds the analytics attempt of the running operation, keyed by the seq it was
    // started with.
    val recommendationSlot = StyleExtensionAnalyticsAttemptSlot<RecommendationAnalyticsAttempt>()
    val referenceSlot = StyleExtensionAnalyticsAttemptSlot<ReferenceAnalyticsAttempt>()
    val submitSlot = StyleExtensionAnalyticsAttemptSlot<SubmitAnalyticsAttempt>()
    // The (userId, token) pair that owns the current submit; null means no submit is owned, which
    // the account collector and isSubmitOwner rely on.
    var authorizedUser: Pair<Long?, String?>? = null
    // The seq is paired with its request; resetState, cancelSubmit and resetSubmit all drop it.
    var pendingSubmit: Pair<Long, SubmitPublicPersonStyleExtension.Request>? = null
    var submitting: Boolean = false

    init {
        // A blank asset id throws IllegalArgumentException while the view model is being built,
        // before any loading starts.
        require(args.assetId.isNotBlank()) { "Style extension requires an asset id" }
        loadDetail()
        viewModelScope.launch(exceptionHandler) {
            UserManager.userInfoState.collect {
                // A submit started by another account must not go on after the account changes.
                val seq = submitSeq.get()
                // With authorizedUser null no submit is in flight, so account changes are ignored;
                // cancelSubmitIfCurrent checks the seq again before resetting.
                if (authorizedUser != null && !isSubmitOwner(seq)) {
                    cancelSubmitIfCurrent(seq)
                }
            }
        }
    }

    // Cancelling these three first reports their open attempts as CANCEL; the detail and price
    // jobs are left to viewModelScope's own cancellation.
    override fun onCleared() {
        cancelRecommendation()
        cancelReferenceUpload()
        cancelSubmit()
        super.onCleared()
    }

    fun onBack() {
        val current = mutableState.value
        // Back is ignored while a submit is busy.
        if (current.submitBusy) return
        // From the ability list, back leaves the screen; from configuration, it returns to the
        // ability list.
        if (current.phase == StyleExtensionPhase.ABILITY) {
            report(换造型功能选择页返回)
            emit(StyleExtensionEffect.NavigateBack)
            return
        }
        when {
            // A running recommendation is cancelled, and its attempt reported as CANCEL, before
            // the reset, without asking the user.
            current.recommendationLoading -> {
                cancelRecommendation()
                trackBack(current)
                resetAll()
            }
            // With no input to lose, the reset happens at once; otherwise only the discard
            // confirmation is raised, and nothing is reset yet.
            current.hasConfigurationInput.not() -> {
                trackBack(current)
                resetAll()
            }
            else -> mutableState.update { it.copy(confirmation = StyleExtensionConfirmation.DISCARD_CONFIGURATION) }
        }
    }

    fun trackBack(current: StyleExtensionState) {
        // Nothing is reported when no ability is selected.
        val ability = current.selectedAbility ?: return
        report(
            StyleExtensionAnalytics.secondPageReturn(
                ability,
                current.hasConfigurationInput,
            ),
        )
    }

    fun loadDetail() {
        // The seq is bumped before the old job is cancelled, so a late result from that job has an
        // outdated seq; the detail's current data is kept inside Loading.
        val seq = detailSeq.incrementAndGet()
        detailJob?.cancel()
        mutableState.update { it.copy(detail = UiState.Loading(data = it.detail.getStateData())) }
        val job = viewModelScope
            .launch(Dispatchers.IO + exceptionHandler) {
                runLoadDetail(seq)
            }
        detailJob = job
    }

    fun startRecommendation() {
        val current = mutableState.value
        // A null prompt request or a missing ability makes this a silent no-op that leaves any
        // running recommendation alone.
        val request = buildPromptRequest(current) ?: return
        val ability = current.selectedAbility ?: return
        // The previous attempt is cancelled, and reported, before the new seq is taken, so its
        // slot entry can't be confused with the new one.
        cancelRecommendation()
        val seq = recommendationSeq.incrementAndGet()
        recommendationSlot.set(
            RecommendationAnalyticsAttempt(
                seq,
                ability,
                elapsedRealtime(),
            ),
        )
        // recommendationConsumed stays true until a reset, and any earlier submit result goes back
        // to Idle.
        mutableState.update {
            it.copy(
                recommendationLoading = true,
                recommendationConsumed = true,
                submit = StyleExtensionSubmitState.Idle,
            )
        }
        report(
            换造型生成推荐描述点击.copy(extra = ability.title)
        )
        val job = viewModelScope
            .launch(Dispatchers.IO + exceptionHandler) {
                startRecommendationBody(request, seq)
            }
        recommendationJob = job
    }

    fun uploadReference(uri: Uri) {
        // The gate owner is taken even when the method then returns because no ability is
        // selected.
        val authorizationOwner = authorizationGate.requestOwner()
        // The account in the gate's identity form.
        val owner = Pair(UserManager.userId ?: 0L, UserManager.token.orEmpty())
        // The reference shown before this upload is captured before cancelling and given to the
        // upload body as previousReference.
        val previous = mutableState.value.reference
        val ability = mutableState.value.selectedAbility ?: return
        cancelReferenceUpload()
        val seq = referenceSeq.incrementAndGet()
        val attempt = ReferenceAnalyticsAttempt(
            seq,
            ability,
            elapsedRealtime(),
        )
        referenceSlot.set(attempt)
        val job = viewModelScope
            .launch(Dispatchers.IO + exceptionHandler) {
                startReferenceUpload(
                    uri = uri,
                    attemptId = seq,
                    previousReference = previous,
                    owner = owner,
                    authorizationOwner = authorizationOwner
                )
            }
        uploadJob = job
    }

    fun setReferenceFileSize(uploadId: Long, fileSize: Long?) {
        // A size that arrives for an upload that is no longer current is dropped; a recorded size
        // takes precedence in reportReference over the size passed at finish.
        synchronized(referenceSlot.lock) {
            val current = referenceSlot.value
            if (current != null && current.id == uploadId) {
                referenceSlot.value = current.copy(fileSizeBytes = fileSize)
            }
        }
    }

    // Throws StyleExtensionApiException when the call fails or returns no data, with a fallback
    // message when msg is blank; otherwise converts CreationPriceData to a work price.
    suspend fun calculateStylePrice(spec: StyleExtensionPriceSpec) =
        aigcController.aigcModelsCalculatePriceAuthed(
            AigcModelsCalculatePrice.Request(
                modelId = spec.modelId,
                clarity = spec.clarity,
                numberOfImages = spec.numberOfImages,
            ),
        ).let { dto ->
            if (!dto.success || dto.data == null) {
                throw StyleExtensionApiException(dto.code, dto.msg.ifBlank { "价格计算失败，请重试" })
            }
            (dto.data as CreationPriceData).toWorkPrice()
        }

    fun startPriceIfConfiguring() {
        val current = mutableState.value
        // Prices are only refreshed on the configuration page and while no submit is busy.
        if (
            current.phase == StyleExtensionPhase.CONFIGURATION &&
            current.submitBusy.not()
        ) {
            startPrice()
        }
    }

    fun startPrice() {
        // Without an ability or a price spec, nothing happens and the old price state stays.
        val spec = mutableState.value.selectedAbility?.let(::priceSpecOf) ?: return
        val seq = priceSeq.incrementAndGet()
        priceJob?.cancel()
        // Unlike the detail, the old price is not kept while loading.
        mutableState.update { it.copy(price = UiState.Loading()) }
        val job = viewModelScope
            .launch(Dispatchers.IO + exceptionHandler) {
                startPriceBody(spec, seq)
            }
        priceJob = job
    }

    suspend fun requireFace(imageUrl: String) {
        val dto = commonController.faceDetectWithAuth(CommonToolsFaceDelect.Request(imageUrl))
        // Authorization problems are raised before any face result is read.
        dto.throwIfAuthorizationRequired()
        if (dto.success && dto.data?.success == true) return
        // The message is the trimmed data message, else the trimmed msg, else a fallback. For
        // example, success with data.success false and a blank data message falls through to msg
        // and throws StyleExtensionStageException "face_detect_failed"; a failed call throws
        // StyleExtensionApiException with the code.
        val message = dto.data?.message?.trim()?.takeIf { it.isNotEmpty() }
            ?: dto.msg.trim().ifEmpty { "未检测到有效人脸" }
        throw if (!dto.success) {
            StyleExtensionApiException(dto.code, message)
        } else {
            StyleExtensionStageException("face_detect_failed", message)
        }
    }

    suspend fun requireImageCheck(imageUrl: String, owner: FaceAuthorizationRequestOwner) {
        // Unlike uploadReference, the nullable id and token are compared as they are.
        val user = Pair(UserManager.userId, UserManager.token)
        // The image check session is bound to the signed-in account.
        if (imageCheckSession == null || imageCheckUser != user) {
            imageCheckSession?.pause()
            imageCheckSession = ImageCheckSession()
            imageCheckUser = user
        }
        val session = requireNotNull(imageCheckSession)
        // The verification asks the gate on each check whether the owner captured at upload start
        // may still present.
        session.verify(listOf(imageUrl), isCurrent = { authorizationGate.canPresent(owner) })
    }

    suspend fun requireLegalText(text: String) {
        val dto = commonController.commonCheckWithAuth("text", CommonCheck.Request(text = text))
        val data = dto.data
        // A failed call throws StyleExtensionApiException; a call that succeeds with illegal
        // content throws IllegalArgumentException with the first forbidding message, then errInfo,
        // then a fallback.
        if (!dto.success || data == null) {
            throw StyleExtensionApiException(dto.code, dto.msg.trim().ifEmpty { "内容审核失败，请重试" })
        }
        if (!data.isLegal) {
            val message = data.forbiddingMsg?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
                ?: data.errInfo?.trim()?.takeIf { it.isNotEmpty() }
                ?: "输入内容存在违规内容"
            throw IllegalArgumentException(message)
        }
    }

    // Unlike resetAll, the submit slot, seq and authorized user are untouched, and priceJob keeps
    // its cancelled reference; only pendingSubmit is dropped.
    fun resetState() {
        cancelRecommendation()
        cancelReferenceUpload()
        // The price seq is bumped before the job is cancelled, so a price already computed by the
        // old job counts as stale.
        priceSeq.incrementAndGet()
        priceJob?.cancel()
        pendingSubmit = null
        // The selected ability and the detail are not part of this reset.
        mutableState.update { current ->
            current.copy(
                phase = StyleExtensionPhase.ABILITY,
                inputMode = StyleExtensionInputMode.TEXT,
                prompt = "",
                promptGraphemeCount = 0,
                promptLimitReached = false,
                recommendationLoading = false,
                recommendationConsumed = false,
                reference = null,
                price = UiState.Idle,
                confirmation = StyleExtensionConfirmation.NONE,
                submit = StyleExtensionSubmitState.Idle,
            )
        }
    }

    fun resetAll() {
        cancelRecommendation()
        cancelReferenceUpload()
        priceSeq.incrementAndGet()
        priceJob?.cancel()
        priceJob = null
        // The submit is cancelled here, reporting CANCEL if it had an attempt; the visible submit
        // state is reset by the copy below.
        cancelSubmit()
        mutableState.update { current ->
            current.copy(
                phase = StyleExtensionPhase.ABILITY,
                inputMode = StyleExtensionInputMode.TEXT,
                prompt = "",
                promptGraphemeCount = 0,
                promptLimitReached = false,
                recommendationLoading = false,
                recommendationConsumed = false,
                reference = null,
                price = UiState.Idle,
                confirmation = StyleExtensionConfirmation.NONE,
                submit = StyleExtensionSubmitState.Idle,
            )
        }
    }

    fun cancelRecommendation() {
        // Taking the attempt under the lock makes sure a cancel and a concurrent
        // finishRecommendation can't both report it.
        val pending = synchronized(recommendationSlot.lock) {
            recommendationSlot.value.also { recommendationSlot.value = null }
        }
        recommendationSeq.incrementAndGet()
        recommendationJob?.cancel()
        recommendationJob = null
        // Loading is cleared even when no attempt was pending.
        mutableState.update { it.copy(recommendationLoading = false) }
        if (pending != null) {
            reportRecommendation(
                attempt = pending,
                result = StyleExtensionAnalyticsResult.CANCEL,
                errorCode = "cancelled",
            )
        }
    }

    fun cancelReferenceUpload() {
        // Only the job and its analytics are stopped; the reference in state is left as it is.
        val pending = synchronized(referenceSlot.lock) {
            referenceSlot.value.also { referenceSlot.value = null }
        }
        referenceSeq.incrementAndGet()
        uploadJob?.cancel()
        uploadJob = null
        if (pending != null) {
            reportReference(
                attempt = pending,
                result = StyleExtensionAnalyticsResult.CANCEL,
                fileSizeBytes = null,
                errorCode = "cancelled",
            )
        }
    }

    fun cancelSubmit() {
        // The attempt is taken under the lock, as in the other cancels; UI submit state is not
        // touched, unlike resetSubmit.
        val pending = synchronized(submitSlot.lock) {
            submitSlot.value.also { submitSlot.value = null }
        }
        submitSeq.incrementAndGet()
        submitJob?.cancel()
        submitJob = null
        pendingSubmit = null
        // Clearing the owner also stops the account collector from reacting to this submit.
        authorizedUser = null
        if (pending != null) {
            report(
                StyleExtensionAnalytics.taskSubmitResult(
                    pending.ability,
                    args.assetId,
                    pending.beanCost,
                    StyleExtensionAnalyticsResult.CANCEL,
                    elapsedSince(pending.startedAt),
                    "cancelled",
                    null,
                ),
            )
        }
    }

    fun elapsedSince(startedAt: Long): Long {
        // A clock reading before startedAt is clamped: started 5000, now 4000 gives 0 rather than
        // -1000.
        val duration = elapsedRealtime() - startedAt
        return if (duration < 0L) 0L else duration
    }

    fun report(attributes: DBAttributes) {
        // Exceptions thrown by reporting are swallowed so analytics can't break the flow.
        runCatching { reportEvent(attributes) }
    }

    fun emit(effect: StyleExtensionEffect) {
        // The result of trySend is ignored.
        effectChannel.trySend(effect)
    }

    fun reportRecommendation(
        attempt: RecommendationAnalyticsAttempt,
        result: StyleExtensionAnalyticsResult,
        errorCode: String?,
    ) {
        val durationMs = elapsedSince(attempt.startedAt)
        report(
            换造型推荐描述终态.copy(
                aiResult = StyleExtensionAnalytics.toJson(
                    "select_value" to attempt.ability.analyticsValue,
                    "result" to result.wireValue,
                    "duration_ms" to durationMs.coerceAtLeast(0L),
                    "error_code" to errorCode,
                ),
            ),
        )
    }

    fun reportReference(
        attempt: ReferenceAnalyticsAttempt,
        result: StyleExtensionAnalyticsResult,
        fileSizeBytes: Long?,
        errorCode: String?,
    ) {
        val durationMs = elapsedSince(attempt.startedAt)
        // A size set through setReferenceFileSize wins over the one passed here.
        val resolvedFileSizeBytes = attempt.fileSizeBytes ?: fileSizeBytes
        // 2_000_000 bytes falls in "1-3MB"; exactly 5_242_880 is still "3-5MB" and one byte more
        // is ">5MB"; null or negative is "unknown".
        val fileSizeBucket = when {
            resolvedFileSizeBytes == null || resolvedFileSizeBytes < 0L -> "unknown"
            resolvedFileSizeBytes < 1_048_576L -> "<1MB"
            resolvedFileSizeBytes < 3_145_728L -> "1-3MB"
            resolvedFileSizeBytes <= 5_242_880L -> "3-5MB"
            else -> ">5MB"
        }
        report(
            换造型参考图上传终态.copy(
                aiResult = StyleExtensionAnalytics.toJson(
                    "select_value" to attempt.ability.analyticsValue,
                    "result" to result.wireValue,
                    "duration_ms" to durationMs.coerceAtLeast(0L),
                    "file_size_bucket" to fileSizeBucket,
                    "error_code" to errorCode,
                ),
            ),
        )
    }

    fun finishRecommendation(
        seq: Long,
        result: StyleExtensionAnalyticsResult,
        errorCode: String?,
    ) {
        // The attempt is reported only if the slot still holds the one with this seq; after a
        // cancel or a newer start, the call returns silently.
        val attempt = synchronized(recommendationSlot.lock) {
            val current = recommendationSlot.value
            if (current != null && current.id == seq) {
                recommendationSlot.value = null
                current
            } else {
                null
            }
        } ?: return
        reportRecommendation(attempt, result, errorCode)
    }

    fun finishReferenceUpload(
        seq: Long,
        result: StyleExtensionAnalyticsResult,
        fileSizeBytes: Long?,
        errorCode: String?,
    ) {
        // Same guard as finishRecommendation, so an upload replaced or cancelled earlier is never
        // reported twice.
        val attempt = synchronized(referenceSlot.lock) {
            val current = referenceSlot.value
            if (current != null && current.id == seq) {
                referenceSlot.value = null
                current
            } else {
                null
            }
        } ?: return
        reportReference(attempt, result, fileSizeBytes, errorCode)
    }

    fun finishSubmit(
        seq: Long,
        result: StyleExtensionAnalyticsResult,
        errorCode: String? = null,
        taskNo: String? = null,
    ) {
        // Same guard; taskNo is sent only when the caller gives one.
        val attempt = synchronized(submitSlot.lock) {
            val current = submitSlot.value
            if (current != null && current.id == seq) {
                submitSlot.value = null
                current
            } else {
                null
            }
        } ?: return
        report(
            StyleExtensionAnalytics.taskSubmitResult(
                attempt.ability,
                args.assetId,
                attempt.beanCost,
                result,
                elapsedSince(attempt.startedAt),
                errorCode,
                taskNo,
            ),
        )
    }

    // Both the seq and the signed-in account must match; with authorizedUser null this is always
    // false.
    fun isSubmitOwner(seq: Long): Boolean =
        seq == submitSeq.get() &&
            authorizedUser == Pair(UserManager.userId, UserManager.token)

    fun cancelSubmitIfCurrent(seq: Long) {
        // A stale seq is ignored, so an old coroutine can't reset a newer submit.
        if (seq != submitSeq.get()) return
        resetSubmit(
            seq = seq,
            result = StyleExtensionAnalyticsResult.CANCEL,
            errorCode = "cancelled",
        )
    }

    fun resetSubmit(
        seq: Long,
        result: StyleExtensionAnalyticsResult,
        errorCode: String?,
    ) {
        // The seq is bumped first so the running job sees itself as stale; finishSubmit still
        // matches because the slot keeps the attempt's original seq as its id.
        submitSeq.incrementAndGet()
        submitJob?.cancel()
        submitJob = null
        pendingSubmit = null
        authorizedUser = null
        finishSubmit(seq, result, errorCode)
        mutableState.update { it.copy(submit = StyleExtensionSubmitState.Idle) }
        // After the submit returns to Idle, the price is fetched again if the user is still
        // configuring.
        startPriceIfConfiguring()
    }
}
