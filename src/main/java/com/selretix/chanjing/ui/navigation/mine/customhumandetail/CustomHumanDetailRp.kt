/*
 * Drives the detail screen for one custom digital person and its style-extension entry. The state
 * starts from a snapshot the caller handed over, when it matches the requested person, and
 * person-scope screens then refresh it from the gateway. The UI sends intents to handleIntent,
 * which updates one StateFlow and emits one-off effects such as navigation, messages or closing.
 * Each background job is paired with a counter, so a result is dropped when a newer request or a
 * cancellation has moved the counter on. Extension functions at the end convert between the item
 * and the navigation snapshot, and derive readiness and ability flags from the item.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.entity.custom.CustomDigitalPersonFigure
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.custom.CustomFigureExtensionAbility
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import com.selretix.chanjing.nav.CustomHumanDetailSnapshot
import com.selretix.chanjing.nav.CustomHumanFigureSnapshot

/**
 * The exception handler is resolved from Koin by default, and each launched job below adds it to
 * its context next to Dispatchers.IO.
 */
class CustomHumanDetailRp(
    val args: CustomHumanDetailCheck,
    private val gateway: CustomHumanDetailGateway,
    private val dataStore: AppDataStore,
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java),
) : CommonVM() {

    /**
     * The initial state is built synchronously from the arguments, so the first frame can show
     * snapshot data before any network call finishes.
     */
    private val mutableState =
        MutableStateFlow<CustomHumanDetailState>(
            run {
                // A snapshot handed over by the caller is only used when it belongs to the requested person.
                val prefetchedDetail = args.snapshot?.takeIf { it.personId == args.personId }?.let { snapshot ->
                    CustomDigitalPersonItem(
                        id = snapshot.personId,
                        name = snapshot.name,
                        picUrl = snapshot.picUrl,
                        width = snapshot.width,
                        height = snapshot.height,
                        audioManId = snapshot.audioManId,
                        defaultAudioManId = snapshot.defaultAudioManId,
                        figures = snapshot.figures.map { figure ->
                            CustomDigitalPersonFigure(
                                id = figure.id,
                                picPath = figure.picPath,
                                type = figure.type,
                                url = figure.url,
                                width = figure.width,
                                height = figure.height,
                                previewVideoUrl = figure.previewVideoUrl,
                                originVideoUrl = figure.originVideoUrl,
                                transparentVideoUrl = figure.transparentVideoUrl,
                                transparentCoverUrl = figure.transparentCoverUrl,
                                transparentPreviewUrl = figure.transparentPreviewUrl,
                            )
                        },
                        gender = snapshot.gender,
                        reason = snapshot.audioReason,
                        newVideo = snapshot.newVideo,
                        transparentStatus = snapshot.transparentStatus,
                        canFigureExtend = snapshot.canFigureExtend,
                        disableReasonText = snapshot.disableReasonText,
                        figureExtension = CustomFigureExtensionAbility(
                            canFaceSwap = snapshot.canFaceSwap,
                            canChangeAction = snapshot.canChangeAction,
                            canChangeClothes = snapshot.canChangeClothes,
                            canChangeBackground = snapshot.canChangeBackground,
                            disableReasons = snapshot.disableReasons,
                        ),
                    )
                }
                // The detail state is chosen by scope. Team scope never loads from the gateway,
                // because init only loads for PERSON and loadPersonDetail returns early otherwise.
                // A team screen is therefore Success with the snapshot, or an immediate Error
                // without one. Person scope starts as Loading and keeps the snapshot, or null, as
                // placeholder data.
                CustomHumanDetailState(
                    args = args,
                    detail = when {
                        // A team snapshot is already the final data, since no later load will
                        // replace it.
                        args.scope == CustomHumanAssetScope.TEAM && prefetchedDetail != null -> UiState.Success(prefetchedDetail)
                        // RetryDetail cannot clear this error, because loadPersonDetail ignores
                        // team scope.
                        args.scope == CustomHumanAssetScope.TEAM -> UiState.Error(message = "团队数字人信息无效")
                        else -> UiState.Loading(data = prefetchedDetail)
                    },
                    mattingEnabled = args.mattingEnabled &&
                        (prefetchedDetail?.isTransparentReady() ?: (args.scope == CustomHumanAssetScope.PERSON)),
                    styleAbility = prefetchedDetail.toStyleAbility(),
                )
            },
        )
    /**
     * Matting starts on only when the argument allows it and, with a snapshot, when that snapshot
     * is transparent-ready. Without a snapshot it starts on for PERSON scope only. The loaded item
     * later narrows it with an AND. Example: a team scope with no snapshot gives false, while a
     * person scope with args.mattingEnabled true gives true until the load result arrives.
     */
    val state: StateFlow<CustomHumanDetailState> = mutableState.asStateFlow()

    /**
     * Effects have no replay. tryEmit does not suspend, so an effect is lost when the eight extra
     * buffer slots are full. On a SharedFlow without replay, an effect is also lost when no
     * collector is active.
     */
    private val mutableEffects = MutableSharedFlow<CustomHumanDetailEffect>(extraBufferCapacity = 8)
    val effects: SharedFlow<CustomHumanDetailEffect> = mutableEffects.asSharedFlow()

    /**
     * Each job field holds only the latest launch, and it is cancelled before being replaced.
     */
    private var loadJob: Job? = null
    private var removeBackgroundJob: Job? = null
    private var styleExtensionJob: Job? = null
    /**
     * Holds the route and the click event of an open-extension request while it waits for the
     * disclaimer check or the user's consent. It is cleared once the request completes, fails or
     * is declined.
     */
    private var pendingStyleExtension: PendingCustomStyleExtension? = null
    /**
     * Makes the entry exposure event fire at most once per ViewModel instance.
     */
    private var styleExtensionEntryReported = false
    /**
     * The two counters identify the newest load and the newest style-extension request. A
     * coroutine compares its captured value with the current one before it writes results.
     */
    private val loadAttempt = AtomicLong()
    private val styleExtensionAttempt = AtomicLong()

    init {
        // Mirrors the persisted clicked flag into state. Once state holds true it is never
        // overwritten, so a stale false from storage cannot bring the "new" badge back after a
        // local consume.
        dataStore.styleExtensionEntryClicked
            .onEach { clicked ->
                if (mutableState.value.styleExtensionEntryClicked != true) {
                    mutableState.update {
                        it.copy(styleExtensionEntryClicked = clicked)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Only person-scope screens fetch details. Team screens rely entirely on the snapshot.
        if (args.scope == CustomHumanAssetScope.PERSON) {
            loadPersonDetail()
        }
    }

    /**
     * Marks the entry badge as seen. State is updated first so the badge hides at once, and the
     * flag is then written to storage on IO. A repeated call returns early once the state already
     * holds true.
     */
    fun consumeStyleExtensionEntryNew() {
        if (mutableState.value.styleExtensionEntryClicked == true) return
        mutableState.update { it.copy(styleExtensionEntryClicked = true) }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            dataStore.setStyleExtensionEntryClicked()
        }
    }

    fun handleIntent(intent: CustomHumanDetailIntent) {
        when (intent) {
            // Retrying reuses the normal load path, including its stale-result guard.
            CustomHumanDetailIntent.RetryDetail -> loadPersonDetail()
            CustomHumanDetailIntent.ToggleMatting -> {
                // Matting can be toggled only while the displayed item is transparent-ready.
                // Otherwise the intent is ignored silently.
                val item = mutableState.value.displayItem ?: return
                if (item.isTransparentReady()) {
                    mutableState.update { it.copy(mattingEnabled = !it.mattingEnabled) }
                }
            }

            CustomHumanDetailIntent.RemoveBackground -> {
                val item = mutableState.value.displayItem ?: return
                // A second tap while a submission is in flight is ignored. The cancel below only
                // affects an earlier job that has already finished.
                if (mutableState.value.removeBackground is UiState.Loading) return
                removeBackgroundJob?.cancel()
                mutableState.update { it.copy(removeBackground = UiState.Loading()) }
                val personId = item.id
                removeBackgroundJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                    try {
                        // On success, other screens are notified through AppBusinessFlow with the
                        // person id, and this screen then closes itself through the Close effect.
                        gateway.createBackgroundRemoval(personId)
                        mutableState.update { it.copy(removeBackground = UiState.Success(Unit)) }
                        AppBusinessFlow.sendCustomHumanUpdateEvent(personId)
                        mutableEffects.emit(CustomHumanDetailEffect.Close)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (throwable: Throwable) {
                        // A blank or missing exception message falls back to a fixed text, which
                        // is both stored in state and shown as a message effect.
                        val message = throwable.message.orEmpty().trim().ifEmpty { "移除背景任务提交失败，请重试" }
                        mutableState.update { it.copy(removeBackground = UiState.Error(message = message, exception = throwable)) }
                        mutableEffects.emit(CustomHumanDetailEffect.Message(message))
                    }
                }
            }

            CustomHumanDetailIntent.CreateVideo -> {
                val item = mutableState.value.displayItem ?: return
                // The effect carries the current matting choice, so the creation screen gets the
                // toggle value at the time of the tap.
                mutableEffects.tryEmit(
                    CustomHumanDetailEffect.CreateVideo(
                        item = item,
                        mattingEnabled = mutableState.value.mattingEnabled,
                    )
                )
            }

            CustomHumanDetailIntent.StyleExtensionEntryVisible -> {
                val state = mutableState.value
                // Exposure is reported only when the entry is Enabled and the stored clicked flag
                // is known (non-null). The new badge counts as visible exactly when that flag is
                // false.
                if (
                    !styleExtensionEntryReported &&
                    state.styleExtensionEntry == CustomHumanStyleExtensionEntry.Enabled &&
                    state.styleExtensionEntryClicked != null
                ) {
                    styleExtensionEntryReported = true
                    reportEvent(
                        StyleExtensionAnalytics.entryExposure(
                            source = args.from,
                            newBadgeVisible = state.styleExtensionEntryClicked == false,
                        )
                    )
                }
            }

            CustomHumanDetailIntent.OpenStyleExtension -> {
                val state = mutableState.value
                // The returns in this branch leave handleIntent without starting a request, and
                // they also apply when no item is displayed.
                if (!state.canOpenStyleExtension) return
                val route = PersonStyleExtension(
                    source = StyleExtensionSource.CUSTOM_PERSON,
                    assetId = state.displayItem?.id ?: return,
                    from = args.from,
                )
                val pending = PendingCustomStyleExtension(
                    route = route,
                    entryClickEvent = StyleExtensionAnalytics.entryClick(
                        source = route.from,
                        newBadgeVisible = state.showStyleExtensionNew,
                    ),
                )
                // Bumping the counter before launching makes any earlier request, including one
                // still waiting on the disclaimer, stale.
                val attempt = styleExtensionAttempt.incrementAndGet()
                pendingStyleExtension = pending
                styleExtensionJob?.cancel()
                styleExtensionJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                    try {
                        // When the disclaimer is not yet agreed, the pending request is kept and
                        // the dialog is shown. AgreeDisclaimer then completes the same request and
                        // reports the same click event.
                        val disclaimerReady = gateway.isDisclaimerAgreed()
                        // Results of a superseded request are dropped.
                        if (attempt != styleExtensionAttempt.get() || pendingStyleExtension != pending) return@launch
                        // The click event is reported only when navigation actually happens, so a
                        // declined disclaimer produces no click event.
                        if (disclaimerReady) {
                            reportEvent(pending.entryClickEvent)
                            pendingStyleExtension = null
                            consumeStyleExtensionEntryNew()
                            mutableEffects.emit(CustomHumanDetailEffect.OpenStyleExtension(route))
                        } else {
                            mutableState.update { it.copy(showDisclaimer = true) }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (throwable: Throwable) {
                        // The error path checks only the counter, so any failure of the newest
                        // attempt clears the pending request and shows a message.
                        if (attempt != styleExtensionAttempt.get()) return@launch
                        pendingStyleExtension = null
                        mutableEffects.emit(
                            CustomHumanDetailEffect.Message(
                                throwable.message?.trim().orEmpty().ifEmpty { "入口加载失败，请重试" }
                            )
                        )
                    }
                }
            }

            CustomHumanDetailIntent.AgreeDisclaimer -> {
                // Consent is accepted only while a request is pending and the dialog is visible.
                // The current counter is captured without being bumped, so this call continues
                // that same request.
                val pending = pendingStyleExtension ?: return
                val route = pending.route
                val attempt = styleExtensionAttempt.get()
                if (!mutableState.value.showDisclaimer) return
                // The dialog is hidden before the save call, so repeated taps on agree find
                // showDisclaimer false and return.
                mutableState.update { it.copy(showDisclaimer = false) }
                styleExtensionJob?.cancel()
                styleExtensionJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                    try {
                        gateway.agreeDisclaimer()
                        // A later open or decline bumps the counter or replaces the pending
                        // request, and either change drops this result.
                        if (attempt != styleExtensionAttempt.get() || pendingStyleExtension != pending) return@launch
                        reportEvent(pending.entryClickEvent)
                        pendingStyleExtension = null
                        consumeStyleExtensionEntryNew()
                        mutableEffects.emit(CustomHumanDetailEffect.OpenStyleExtension(route))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (throwable: Throwable) {
                        if (attempt != styleExtensionAttempt.get()) return@launch
                        pendingStyleExtension = null
                        // Save failures always show this fixed text instead of the exception
                        // message.
                        mutableEffects.emit(CustomHumanDetailEffect.Message("免责声明状态保存失败，请重试"))
                    }
                }
            }

            CustomHumanDetailIntent.DeclineDisclaimer -> {
                // Bumping the counter makes an in-flight request drop its result even if it is
                // past its last suspension point when the cancel arrives.
                styleExtensionAttempt.incrementAndGet()
                styleExtensionJob?.cancel()
                pendingStyleExtension = null
                mutableState.update { it.copy(showDisclaimer = false) }
            }

            CustomHumanDetailIntent.Share -> {
                val item = mutableState.value.displayItem ?: return
                mutableEffects.tryEmit(CustomHumanDetailEffect.Share(item))
            }

            CustomHumanDetailIntent.Close -> mutableEffects.tryEmit(CustomHumanDetailEffect.Close)
        }
    }

    /**
     * Loads the person from the gateway while keeping earlier data visible. Loading and Error both
     * carry the previous data, so the screen does not fall back to empty while refreshing or after
     * a failure.
     */
    fun loadPersonDetail() {
        if (args.scope != CustomHumanAssetScope.PERSON) return
        val personId = args.personId.trim()
        // The id is trimmed first, so an empty or whitespace-only id becomes an error without a
        // network call or a counter bump.
        if (personId.isEmpty()) {
            mutableState.update { it.copy(detail = UiState.Error(message = "数字人信息无效")) }
            return
        }
        val attempt = loadAttempt.incrementAndGet()
        loadJob?.cancel()
        mutableState.update { it.copy(detail = UiState.Loading(data = it.detail.getStateData())) }
        loadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val item = gateway.loadPersonDetail(personId)
                // Only the newest attempt may write. Example: attempts 1 and 2 overlap and 1
                // returns last; it sees the counter at 2 and exits.
                if (attempt != loadAttempt.get()) return@launch
                mutableState.update {
                    it.copy(
                        detail = UiState.Success(item),
                        mattingEnabled = it.mattingEnabled && item.isTransparentReady(),
                        styleAbility = item.toStyleAbility(),
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                if (attempt != loadAttempt.get()) return@launch
                mutableState.update {
                    val message = throwable.message?.trim().orEmpty().ifEmpty { "数字人详情加载失败，请重试" }
                    it.copy(
                        detail = UiState.Error(
                            data = it.detail.getStateData(),
                            message = message,
                            exception = throwable
                        )
                    )
                }
            }
        }
    }
}

/**
 * Readiness needs transparentStatus equal to 2 and, on useFigures, at least one non-blank
 * transparent preview or video URL. Example: status 2 with a blank preview URL and a non-empty
 * video URL gives true, while status 1 gives false regardless of the URLs.
 */
fun CustomDigitalPersonItem.isTransparentReady(): Boolean {
    if (transparentStatus != 2) return false
    val figures = useFigures ?: return false
    return !figures.transparentPreviewUrl.isNullOrBlank() ||
        !figures.transparentVideoUrl.isNullOrBlank()
}

/**
 * Builds the navigation argument that the ViewModel's initial state reads back. The snapshot's
 * personId is the item's id, the same value passed first, so the id check in the state setup
 * accepts it.
 */
fun CustomDigitalPersonItem.toDetailCheck(
    scope: CustomHumanAssetScope,
    from: String,
    showDisclaimer: Boolean,
    mattingEnabled: Boolean,
): CustomHumanDetailCheck {
    val extension = figureExtension
    return CustomHumanDetailCheck(
        id,
        scope,
        CustomHumanDetailSnapshot(
            personId = id,
            name = name,
            picUrl = picUrl,
            width = width,
            height = height,
            gender = gender,
            audioManId = audioManId,
            defaultAudioManId = defaultAudioManId,
            audioReason = reason,
            newVideo = newVideo.orEmpty(),
            transparentStatus = transparentStatus,
            canFigureExtend = canFigureExtend,
            disableReasonText = disableReasonText,
            canFaceSwap = extension?.canFaceSwap,
            canChangeAction = extension?.canChangeAction,
            canChangeClothes = extension?.canChangeClothes,
            canChangeBackground = extension?.canChangeBackground,
            disableReasons = extension?.disableReasons.orEmpty(),
            figures = figures?.map { figure ->
                CustomHumanFigureSnapshot(
                    id = figure.id,
                    type = figure.type,
                    url = figure.url,
                    picPath = figure.picPath,
                    width = figure.width,
                    height = figure.height,
                    previewVideoUrl = figure.previewVideoUrl,
                    originVideoUrl = figure.originVideoUrl.orEmpty(),
                    transparentVideoUrl = figure.transparentVideoUrl.orEmpty(),
                    transparentPreviewUrl = figure.transparentPreviewUrl.orEmpty(),
                    transparentCoverUrl = figure.transparentCoverUrl.orEmpty(),
                )
            }.orEmpty(),
        ),
        from,
        showDisclaimer,
        mattingEnabled,
    )
}

/**
 * Works on a null receiver as well. A missing item or missing extension gives every flag false and
 * an empty reason list, and any flag that is not explicitly true counts as false.
 */
fun CustomDigitalPersonItem?.toStyleAbility(): CustomHumanStyleAbility {
    val extension = this?.figureExtension
    return CustomHumanStyleAbility(
        canFaceSwap = extension?.canFaceSwap == true,
        canChangeAction = extension?.canChangeAction == true,
        canChangeClothes = extension?.canChangeClothes == true,
        canChangeBackground = extension?.canChangeBackground == true,
        disableReasons = extension?.disableReasons.orEmpty(),
    )
}
