/*
 * Runs the style-extension screen: it collects the view model state, hooks up back handling,
 * page-exposure analytics, face authorization and an effect collector, and turns each page
 * callback into guarded updates of rp.mutableState. Each callback first reads the current state
 * and returns without acting unless the phase, the busy flag and the input requirements allow the
 * action. The flow goes from the ABILITY phase, where a capability is picked, to CONFIGURATION,
 * where a prompt or reference image is given, a price is loaded and a submit request is built and
 * run on an IO coroutine. ACTION skips configuration and navigates away through an effect.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.ext.换造型下一步点击
import com.selretix.chanjing.ext.换造型参考图选择
import com.selretix.chanjing.ext.换造型能力点击
import com.selretix.chanjing.ext.换造型输入模式点击
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonConfigMode
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

// Wires the view model state, effects, authorization and analytics of the style-extension
// screen together and hands the resulting callbacks to the page.
@Composable
fun StyleExtensionScreen(
    extension: PersonStyleExtension,
    rp: StyleExtensionRp = koinViewModel {
        // Passes the route argument to Koin, so the view model is created for this particular
        // extension.
        parametersOf(extension)
    },
) {
    // Drives recomposition only. The callbacks below read rp.mutableState.value instead, so they
    // act on the latest state and not on the snapshot taken at composition.
    val state by rp.state.collectAsStateWithLifecycle()
    val navigator = localNavController.current
    // Throws if the composition is not hosted in a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    // A null uri, such as a cancelled pick, is ignored. The state is read again because the picker
    // may return after the phase, the input mode or the busy flag has changed.
    val pickReference = rememberMediaPickAction(MediaPickKind.Image) { uri ->
        if (uri == null) return@rememberMediaPickAction
        val current = rp.mutableState.value
        if (current.phase == StyleExtensionPhase.CONFIGURATION &&
            current.needsReference &&
            !current.submitBusy
        ) {
            // Any running recommendation is cancelled before the upload of the picked image
            // starts.
            rp.cancelRecommendation()
            rp.uploadReference(uri)
        }
    }
    // The trailing lambda clears authorization errors on the image check session. Because of the
    // safe call, it does nothing when no session exists.
    FaceAuthorizationEffect(rp.authorizationGate, pickReference) {
        rp.imageCheckSession?.clearAuthorizationErrors()
    }
    // System back goes through the same rp.onBack as the page's back action.
    BackHandler(onBack = rp::onBack)
    // Keyed on readyDetail, so exposure is reported on every resume and again when the detail
    // changes. Nothing is reported while the detail is still null.
    LifecycleResumeEffect(rp, state.readyDetail) {
        val detail = rp.state.value.readyDetail
        if (detail != null) {
            rp.report(StyleExtensionAnalytics.pageExpose(detail))
        }
        // Nothing needs to be undone on pause.
        onPauseOrDispose {}
    }
    // The collector is rebuilt whenever the navigator, the activity or the picker changes, so it
    // never holds stale references.
    LaunchedEffect(rp, navigator, activity, pickReference) {
        rp.effects.collect(StyleExtensionEffectCollector(navigator, pickReference, activity, extension, rp))
    }
    StyleExtensionPage(
        state = state,
        onBack = rp::onBack,
        onRetryDetail = rp::loadDetail,
        onAbilitySelected = { ability ->
            val current = rp.mutableState.value
            if (current.phase == StyleExtensionPhase.ABILITY &&
                current.readyDetail
                    ?.capabilities
                    ?.get(ability)
                    ?.enabled == true
            ) {
                // The selection is accepted only in the ABILITY phase and only when the capability
                // entry exists with enabled true. A missing entry or a null detail counts as
                // disabled.
                rp.mutableState.update { it.copy(selectedAbility = ability) }
                rp.report(
                    换造型能力点击.copy(
                        optValue = ability.title,
                        extra = StyleExtensionAnalytics.extraOf(),
                    )
                )
            }
        },
        onFooterAction = {
            val current = rp.mutableState.value
            when (current.phase) {
                // Continuing needs canContinue, a selected ability and a loaded detail. If any of
                // them is missing, the tap does nothing.
                StyleExtensionPhase.ABILITY -> {
                    if (!current.canContinue) return@StyleExtensionPage
                    val ability = current.selectedAbility ?: return@StyleExtensionPage
                    val detail = current.readyDetail ?: return@StyleExtensionPage
                    rp.report(换造型下一步点击.copy(extra = ability.title))
                    // ACTION never enters CONFIGURATION. It navigates with a config built from the
                    // detail, where a blank gender or audio id becomes null.
                    if (ability == StyleExtensionAbility.ACTION) {
                        rp.emit(StyleExtensionEffect.NavigateToAction(ImageCustomPersonConfig(
                            image = detail.sourceImageUrl,
                            gender = detail.gender.takeIf(String::isNotBlank),
                            audioId = detail.defaultAudioId.takeIf(String::isNotBlank),
                            mode = ImageCustomPersonConfigMode.PERSON_STYLE_ACTION,
                            folderId = detail.folderId,
                            styleExtensionSource = detail.route.source,
                            styleExtensionAssetId = detail.route.assetId,
                        )))
                    } else {
                        // The other abilities switch to CONFIGURATION. Price and submit are reset
                        // so values from an earlier configuration are not shown, and then pricing
                        // restarts.
                        rp.mutableState.update {
                            it.copy(
                                phase = StyleExtensionPhase.CONFIGURATION,
                                inputMode = if (ability == StyleExtensionAbility.FACE) {
                                    // FACE always starts in REFERENCE mode, and onInputModeChanged
                                    // refuses any mode change for FACE.
                                    StyleExtensionInputMode.REFERENCE
                                } else {
                                    StyleExtensionInputMode.TEXT
                                },
                                price = UiState.Idle,
                                submit = StyleExtensionSubmitState.Idle,
                            )
                        }
                        rp.report(StyleExtensionAnalytics.secondPageExposure(ability))
                        rp.startPrice()
                    }
                }
                StyleExtensionPhase.CONFIGURATION -> {
                    if (!current.canSubmit) {
                        // When submitting is not possible, a failed price is retried. In every
                        // other case the tap does nothing.
                        if (current.price is UiState.Error) rp.startPriceIfConfiguring()
                        return@StyleExtensionPage
                    }
                    // Builds the submit request. Any missing prerequisite makes it null, and the
                    // tap then stops at the elvis return that follows the block.
                    val request = current.readyDetail?.let { detail ->
                        val ability = current.selectedAbility ?: return@let null
                        val spec = priceSpecOf(ability) ?: return@let null
                        if (!current.inputReady || ability == StyleExtensionAbility.ACTION) return@let null
                        // The reference URL is trimmed and a blank value counts as absent, so FACE
                        // and REFERENCE mode produce no request without an uploaded reference.
                        val reference = current.reference
                            ?.remoteUrl
                            ?.trim()
                            ?.takeIf(String::isNotEmpty)
                        val personSource = when (detail.route.source) {
                            StyleExtensionSource.PUBLIC_SKU -> "dp_spu"
                            StyleExtensionSource.CUSTOM_PERSON -> "custom_dp"
                        }
                        val tagCode = ability.creativeTagCode ?: return@let null
                        // Landscape only when width > height and height is positive. For example,
                        // 1920x1080 gives 16:9, while 1080x1920 or a height of 0 gives 9:16.
                        val videoRatio = if (detail.width > detail.height && detail.height > 0) "16:9" else "9:16"
                        val person = AigcCreationDigitalPerson(
                            id = detail.personId,
                            image = detail.sourceImageUrl,
                            name = detail.name,
                            type = when (detail.route.source) {
                                StyleExtensionSource.PUBLIC_SKU -> "common"
                                StyleExtensionSource.CUSTOM_PERSON -> "custom"
                            },
                        )
                        // FACE sends the source image plus the reference. CLOTHES and BACKGROUND
                        // send either the source image alone with the trimmed prompt (TEXT) or the
                        // source image plus the reference (REFERENCE).
                        when (ability) {
                            StyleExtensionAbility.FACE -> run {
                                val url = reference ?: return@let null
                                buildSubmitRequest(
                                    spec = spec,
                                    tagCode = tagCode,
                                    person = person,
                                    videoRatio = videoRatio,
                                    detail = detail,
                                    personSource = personSource,
                                    requestType = "face_swap",
                                    imagUrlList = listOf(detail.sourceImageUrl, url),
                                    prompt = null,
                                )
                            }
                            StyleExtensionAbility.CLOTHES -> when (current.inputMode) {
                                StyleExtensionInputMode.TEXT -> buildSubmitRequest(
                                    spec = spec,
                                    tagCode = tagCode,
                                    person = person,
                                    videoRatio = videoRatio,
                                    detail = detail,
                                    personSource = personSource,
                                    requestType = "change_clothes_seedream",
                                    imagUrlList = listOf(detail.sourceImageUrl),
                                    prompt = current.prompt.trim(),
                                )
                                StyleExtensionInputMode.REFERENCE -> run {
                                    val url = reference ?: return@let null
                                    buildSubmitRequest(
                                        spec = spec,
                                        tagCode = tagCode,
                                        person = person,
                                        videoRatio = videoRatio,
                                        detail = detail,
                                        personSource = personSource,
                                        requestType = "change_clothes_ref",
                                        imagUrlList = listOf(detail.sourceImageUrl, url),
                                        prompt = null,
                                    )
                                }
                            }
                            StyleExtensionAbility.BACKGROUND -> when (current.inputMode) {
                                StyleExtensionInputMode.TEXT -> buildSubmitRequest(
                                    spec = spec,
                                    tagCode = tagCode,
                                    person = person,
                                    videoRatio = videoRatio,
                                    detail = detail,
                                    personSource = personSource,
                                    requestType = "change_background_seedream",
                                    imagUrlList = listOf(detail.sourceImageUrl),
                                    prompt = current.prompt.trim(),
                                )
                                StyleExtensionInputMode.REFERENCE -> run {
                                    val url = reference ?: return@let null
                                    buildSubmitRequest(
                                        spec = spec,
                                        tagCode = tagCode,
                                        person = person,
                                        videoRatio = videoRatio,
                                        detail = detail,
                                        personSource = personSource,
                                        requestType = "change_background_ref",
                                        imagUrlList = listOf(detail.sourceImageUrl, url),
                                        prompt = null,
                                    )
                                }
                            }
                            // Unreachable in practice, because ACTION already returned null above.
                            // The branch keeps the when exhaustive.
                            StyleExtensionAbility.ACTION -> null
                        }
                    } ?: return@StyleExtensionPage
                    val ability = current.selectedAbility ?: return@StyleExtensionPage
                    val spec = priceSpecOf(ability) ?: return@StyleExtensionPage
                    // Without a known bean price there is no submit, so a tap made while pricing
                    // is still running ends here.
                    val beans = current.priceBeans ?: return@StyleExtensionPage
                    rp.cancelRecommendation()
                    // Each submit tap takes a new attempt number before cancelling the previous
                    // job. The same number goes into pendingSubmit, submitSlot and runRequestSubmit,
                    // so all three refer to this attempt.
                    val attempt = rp.submitSeq.incrementAndGet()
                    rp.submitJob?.cancel()
                    rp.pendingSubmit = attempt to request
                    // Records the user id and token as they are at tap time, next to the pending
                    // request for this attempt.
                    rp.authorizedUser = UserManager.userId to UserManager.token
                    // The analytics slot holds the ability, the bean cost and a start time from
                    // rp.elapsedRealtime for this attempt.
                    rp.submitSlot.set(
                        SubmitAnalyticsAttempt(
                            id = attempt,
                            ability = ability,
                            beanCost = beans,
                            startedAt = rp.elapsedRealtime(),
                        )
                    )
                    // Set before the job launches, so the page shows the validating state at once.
                    rp.mutableState.update { it.copy(submit = StyleExtensionSubmitState.Validating) }
                    rp.report(StyleExtensionAnalytics.generateClick(ability, current.inputMode, beans))
                    rp.submitJob = rp.viewModelScope.launch(Dispatchers.IO + rp.exceptionHandler) {
                        // Receives the state captured at tap time, not a later state, together
                        // with the attempt number taken above.
                        rp.runRequestSubmit(current, attempt, spec, ability)
                    }
                }
            }
        },
        onInputModeChanged = { mode ->
            val current = rp.mutableState.value
            if (current.phase != StyleExtensionPhase.CONFIGURATION ||
                current.submitBusy ||
                current.selectedAbility == StyleExtensionAbility.FACE ||
                current.inputMode == mode
            ) return@StyleExtensionPage
            rp.cancelRecommendation()
            rp.mutableState.update {
                // Changing the mode resets submit to Idle. Taps made outside CONFIGURATION, while
                // busy, for FACE, or on the mode already selected are ignored.
                it.copy(
                    inputMode = mode,
                    submit = StyleExtensionSubmitState.Idle,
                )
            }
            current.selectedAbility?.let { ability ->
                rp.report(
                    换造型输入模式点击.copy(
                        optValue = when (mode) {
                            // Analytics labels for the two input modes.
                            StyleExtensionInputMode.TEXT -> "文字描述"
                            StyleExtensionInputMode.REFERENCE -> "参考图"
                        },
                        extra = ability.title,
                    )
                )
            }
        },
        onTextFormat = { input ->
            val current = rp.mutableState.value
            if (current.phase == StyleExtensionPhase.CONFIGURATION &&
                !current.needsReference &&
                !current.submitBusy
            ) {
                rp.cancelRecommendation()
                // limitPrompt returns the capped text, its grapheme count and whether truncation
                // happened. All three are stored together.
                val limited = limitPrompt(input)
                rp.mutableState.update {
                    it.copy(
                        prompt = limited.text,
                        promptGraphemeCount = limited.graphemeCount,
                        promptLimitReached = limited.truncated,
                        submit = StyleExtensionSubmitState.Idle,
                    )
                }
                // The message appears only on the change into the truncated state, so continued
                // typing at the limit does not repeat it.
                if (limited.truncated && !current.promptLimitReached) {
                    rp.emit(StyleExtensionEffect.Message("最多输入800个字"))
                }
                // The accepted text is returned to the field. When editing is not allowed, the
                // existing prompt is returned, which undoes the edit.
                limited.text
            } else current.prompt
        },
        onGenerate = {
            val current = rp.mutableState.value
            if (current.phase == StyleExtensionPhase.CONFIGURATION &&
                !current.submitBusy &&
                !current.recommendationConsumed &&
                !current.needsReference &&
                buildPromptRequest(current) != null
            ) {
                // A non-blank prompt first asks for confirmation before it is replaced. A blank
                // prompt starts the recommendation right away.
                if (current.prompt.isNotBlank()) {
                    rp.mutableState.update {
                        it.copy(confirmation = StyleExtensionConfirmation.REPLACE_PROMPT)
                    }
                } else rp.startRecommendation()
            }
        },
        onRecommend = {
            val current = rp.mutableState.value
            if (current.phase == StyleExtensionPhase.CONFIGURATION &&
                current.needsReference &&
                !current.submitBusy
            ) {
                // The analytics operation is "select" when no reference exists yet and "replace"
                // when one does.
                current.selectedAbility?.let { ability ->
                    rp.report(
                        换造型参考图选择.copy(
                            extra = StyleExtensionAnalytics.extraOf(
                                "select_value" to ability.analyticsValue,
                                "operation" to if (current.reference == null) "select" else "replace",
                            ),
                        )
                    )
                }
                rp.emit(StyleExtensionEffect.OpenReferencePicker)
            }
        },
        onInputSubmit = {
            val snapshot = rp.mutableState.value.reference
            if (snapshot != null && snapshot.status == StyleExtensionReferenceStatus.ERROR) {
                // Retries only a reference in ERROR status, by uploading its local uri again.
                rp.uploadReference(Uri.parse(snapshot.localUri))
            }
        },
        onInputEdit = { rp.startPriceIfConfiguring() },
        onConfirm = {
            when (rp.mutableState.value.confirmation) {
                // The dialog is closed first, and then the recommendation that replaces the prompt
                // starts.
                StyleExtensionConfirmation.REPLACE_PROMPT -> {
                    rp.mutableState.update { it.copy(confirmation = StyleExtensionConfirmation.NONE) }
                    rp.startRecommendation()
                }
                StyleExtensionConfirmation.DISCARD_CONFIGURATION -> {
                    // The back event is reported before resetAll, so it receives the state as it
                    // was before the reset.
                    rp.trackBack(rp.mutableState.value)
                    rp.resetAll()
                }
                StyleExtensionConfirmation.NONE -> Unit
            }
        },
        onDismissConfirmation = {
            rp.mutableState.update { it.copy(confirmation = StyleExtensionConfirmation.NONE) }
        },
    )
}
