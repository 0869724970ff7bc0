/*
 * Builds the Compose screen where the user confirms the cover image, name, prompt, audio, video
 * model and resolution before a custom person is submitted, in either STANDARD or
 * PERSON_STYLE_ACTION mode. Form values live in rp's state flows: the screen collects them for
 * display and writes edits back, and any real change calls rp.resetSubmitState first. One-shot
 * work arrives on rp.events and is handled in a single collector: showing the disclaimer, starting
 * an authorized submit, or handling a payment request. The model picker and the disclaimer return
 * results through ResultEffect under saveable UUID keys. The audio choice is read from the
 * activity-scoped AudioRp once the AudioCheck sheet has opened and closed again. A created person
 * id triggers a DhCreateEvent and navigation away, and leaving composition cancels any pending
 * authorization.
 */
@file:JvmName("ImageCustomPersonConfigScreenKt")

package com.selretix.chanjing.ui.navigation.imagecustomperson.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.nav.PopBackMatch
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.showInsufficientUserCost
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.文图定制确认形象声音页上报动作描述
import com.selretix.chanjing.ext.文图定制确认形象声音页上报生成拦截
import com.selretix.chanjing.ext.文图定制确认形象声音页点击动作描述选项
import com.selretix.chanjing.ext.文图定制确认形象声音页点击立即生成
import com.selretix.chanjing.ext.确认形象声音页上报动作描述
import com.selretix.chanjing.ext.确认形象声音页上报生成拦截
import com.selretix.chanjing.ext.确认形象声音页点击动作描述选项
import com.selretix.chanjing.ext.确认形象声音页点击立即生成
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcDisclaimerConfirmed
import com.selretix.chanjing.nav.AigcDisclaimerDeclined
import com.selretix.chanjing.nav.AigcDisclaimerResult
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonConfigMode
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.nav.OralTextImageCustomPerson
import com.selretix.chanjing.nav.PersonStyleExtension
import com.selretix.chanjing.nav.StyleExtensionSource
import com.selretix.chanjing.nav.TextImageCustomPerson
import com.selretix.chanjing.nav.dismissLoading
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffect
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPage
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonConfigItf
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigEvent
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonConfigRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.isValidPersonName
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.normalizeAudioId
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.supportsClarity
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAbility
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import com.selretix.component.dh.event.DhCreateEvent
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fragment tag for the recharge dialog; the lookup at the show site keeps a second copy from being
 * stacked on an open one.
 */
private const val STYLE_ACTION_RECHARGE_CONFIRM_TAG = "style_action_recharge_confirm"

/**
 * Event set used by default, and also for text flows that were reached through AigcHistory;
 * useModelName is false here and true in the text-image set.
 */
internal val imageReportEvents: ImageCustomPersonConfigReportEvents = ImageCustomPersonConfigReportEvents(
    actionDescription = 确认形象声音页上报动作描述,
    actionDescriptionPreset = 确认形象声音页点击动作描述选项,
    generate = 确认形象声音页点击立即生成,
    insufficientBeans = 确认形象声音页上报生成拦截,
    useModelName = false
)

/**
 * Chosen only when TextImageCustomPerson or OralTextImageCustomPerson is in the back stack and
 * AigcHistory is not.
 */
private val textImageReportEvents: ImageCustomPersonConfigReportEvents = ImageCustomPersonConfigReportEvents(
    actionDescription = 文图定制确认形象声音页上报动作描述,
    actionDescriptionPreset = 文图定制确认形象声音页点击动作描述选项,
    generate = 文图定制确认形象声音页点击立即生成,
    insufficientBeans = 文图定制确认形象声音页上报生成拦截,
    useModelName = true
)

/**
 * Entry point of the screen; rp is created through Koin with config as its parameter, so each
 * config gets a view model built from that config.
 */
@Composable
fun ImageCustomPersonConfigScreen(
    config: ImageCustomPersonConfig,
    rp: ImageCustomPersonConfigRp = koinViewModel { parametersOf(config) }
) {
    // The cast fails at runtime unless the host activity is a FragmentActivity, which the recharge
    // dialog's fragment manager and the activity-scoped AudioRp rely on.
    val activity = LocalActivity.current as FragmentActivity
    FaceAuthorizationEffect(rp.authorizationGate)
    val navController = localNavController.current
    val isPersonStyleAction = config.mode == ImageCustomPersonConfigMode.PERSON_STYLE_ACTION
    // The back stack is inspected once per config and navController pair, so later stack changes
    // do not switch the event set. For example, a stack holding TextImageCustomPerson and
    // AigcHistory yields imageReportEvents.
    val reportEvents = remember(config, navController) {
        val isTextFlow = navController.isInBackStack(TextImageCustomPerson::class) ||
            navController.isInBackStack(OralTextImageCustomPerson::class)
        val hasEntryHistory = navController.isInBackStack(AigcHistory::class)
        if (isTextFlow && !hasEntryHistory) textImageReportEvents else imageReportEvents
    }
    // Style-action mode labels the entry by styleExtensionSource and falls back to a generic label
    // when it is null. Otherwise the flow label is picked in priority order: AigcHistory or
    // MineCenter, then the two text screens, then ImageCustomPersonFlow, then the default. A stack
    // with both MineCenter and TextImageCustomPerson therefore gets the first label.
    val reportData = remember(config, navController, isPersonStyleAction) {
        if (isPersonStyleAction) {
            CommercializationReportData(
                *arrayOf(
                    "入口" to when (config.styleExtensionSource) {
                        StyleExtensionSource.PUBLIC_SKU -> "公共数字人详情页"
                        StyleExtensionSource.CUSTOM_PERSON -> "我的数字人详情页"
                        null -> "数字人详情页"
                    },
                    "一级权益" to "换造型",
                    "二级权益" to "换动作"
                )
            )
        } else {
            buildReportData(
               if (navController.isInBackStack(AigcHistory::class) || navController.isInBackStack(MineCenter::class)) {
                    "图生数字人"
                } else if (navController.isInBackStack(TextImageCustomPerson::class) ||
                    navController.isInBackStack(OralTextImageCustomPerson::class)
                ) {
                    "文图数字人"
                } else if (navController.isInBackStack(ImageCustomPersonFlow::class)) {
                    "照片数字人"
                } else {
                    "图生数字人"
                }
            )
        }
    }
    // Scoped to the activity rather than this entry, so its selectedPojo is still readable here
    // after the audio sheet closes.
    val audioRp: AudioRp = koinViewModel(viewModelStoreOwner = activity)
    val nameInput by rp.name.collectAsStateWithLifecycle()
    val actionDescription by rp.refPrompt.collectAsStateWithLifecycle()
    val selectedAudioId by rp.selectedAudioId.collectAsStateWithLifecycle()
    val selectedAudio by rp.selectedAudio.collectAsStateWithLifecycle()
    val selectedVideoModelId by rp.aigcModelId.collectAsStateWithLifecycle()
    val selectedVideoModel by rp.aigcModel.collectAsStateWithLifecycle()
    val resolution by rp.resolution.collectAsStateWithLifecycle()
    val personVideoPrice by rp.personVideoPrice.collectAsStateWithLifecycle()
    val submitRunning by rp.submitRunningFlow.collectAsStateWithLifecycle()
    val createdPersonId by rp.createdPersonId.collectAsStateWithLifecycle()
    // rememberSaveable keeps the key across recreation, so a model chosen in AigcModelCheck still
    // reaches this ResultEffect, which selects it by id.
    val modelResultKey = rememberSaveable { UUID.randomUUID().toString() }
    ResultEffect<AigcModel>(modelResultKey) { model ->
        rp.selectAigcModel(model.id)
    }
    val disclaimerResultKey = rememberSaveable { UUID.randomUUID().toString() }
    var disclaimerAccepted by rememberSaveable { mutableStateOf(false) }
    // Holds the analytics attempt id while the disclaimer is open, because the result arrives in a
    // separate callback.
    var disclaimerAnalyticsAttemptId: Long? by rememberSaveable { mutableStateOf<Long?>(null) }
    // requestedAudioSheet marks that this screen opened the audio sheet; observedAudioSheet
    // records that the sheet has actually appeared in the back stack since then.
    var requestedAudioSheet by rememberSaveable { mutableStateOf(false) }
    var observedAudioSheet by rememberSaveable { mutableStateOf(false) }
    // Confirmed marks the disclaimer accepted and relaunches authorization with the disclaimer
    // bypassed, but only while rp is still in style-action mode and ready. Declined cancels
    // authorization only if nothing was accepted earlier, then clears both saved values.
    ResultEffect<AigcDisclaimerResult>(disclaimerResultKey) { result ->
        when (result) {
            AigcDisclaimerConfirmed -> {
                disclaimerAccepted = true
                val attemptId = disclaimerAnalyticsAttemptId
                disclaimerAnalyticsAttemptId = null
                if (rp.styleActionMode && rp.styleActionReady) {
                    rp.launchStyleActionAuthorization(attemptId, bypassDisclaimer = true)
                }
            }
            AigcDisclaimerDeclined -> {
                if (!disclaimerAccepted) {
                    rp.cancelStyleActionAuthorization(disclaimerAnalyticsAttemptId)
                }
                disclaimerAnalyticsAttemptId = null
                disclaimerAccepted = false
            }
        }
    }
    // Applies the audio picked in the audio sheet once the sheet has been shown and closed again
    LaunchedEffect(navController, requestedAudioSheet) {
        // The effect restarts whenever requestedAudioSheet flips, and snapshotFlow re-emits as the
        // back stack changes. Without the observed flag, the first emission, made before
        // AudioCheck is pushed, would read as "closed" and apply the selection too early.
        snapshotFlow { navController.isInBackStack(AudioCheck::class) }.collect { isAudioSheetOpen ->
            if (!requestedAudioSheet) {
                return@collect
            }
            if (isAudioSheetOpen) {
                observedAudioSheet = true
            } else if (observedAudioSheet) {
                // A blank id becomes null before the second normalization, so clearing the audio
                // stores no id at all rather than an empty one.
                val audioId = normalizeAudioId(audioRp.selectedPojo.value?.id)
                val nextAudioId = normalizeAudioId(audioId?.takeIf { it.isNotBlank() })
                // The stored id and the submit state change only when the id actually differs, so
                // reopening the sheet and closing it without a change keeps the submit plan.
                if (rp.selectedAudioIdState.value != nextAudioId) {
                    rp.resetSubmitState()
                    rp.selectedAudioIdState.value = nextAudioId
                }
                requestedAudioSheet = false
                observedAudioSheet = false
            }
        }
    }
    // Runs when rp changes or the screen leaves composition: it cancels any authorization still
    // waiting under the pending attempt id, drops the submit plan and closes the loading dialog.
    DisposableEffect(rp) {
        onDispose {
            rp.cancelStyleActionAuthorization(rp.pendingAnalyticsAttemptId)
            rp.resetSubmitPlan(null)
            dismissLoading(navController)
        }
    }
    // Prices are refreshed on every resume, including the return from a recharge screen; pausing
    // needs no cleanup.
    LifecycleResumeEffect(key1 = rp) {
        rp.refreshPrice()
        onPauseOrDispose {}
    }
    // Also runs on first composition while nothing is submitting, so a loading dialog left over
    // from earlier is closed.
    LaunchedEffect(submitRunning) {
        if (!submitRunning) {
            dismissLoading(navController)
        }
    }
    LaunchedEffect(createdPersonId) {
        // Null means nothing was created. The check below acts only when the writable flow still
        // holds this same id, and clearing it makes each id handled once, even if the effect runs
        // again.
        val dhId = createdPersonId ?: return@LaunchedEffect
        if (rp.createdPersonIdFlow.value != dhId) {
            return@LaunchedEffect
        }
        rp.createdPersonIdFlow.value = null
        dismissLoading(navController)
        EventBus.getDefault().post(DhCreateEvent(dhId))
        if (isPersonStyleAction) {
            toast("数字人已提交，正在生成中")
            // Style-action mode pops up to and including the last PersonStyleExtension, or a
            // single entry if none is found. The returnToOral or Home step below still runs
            // afterwards.
            if (!navController.popBackStack(PersonStyleExtension::class, inclusive = true, PopBackMatch.Last, null)) {
                navController.popBackStack()
            }
        } else {
            toast("数字人制作中，可稍后查看进度")
        }
        if (config.returnToOral) {
            // OralCreation itself is kept (inclusive = false); when it is absent, a single entry
            // is popped instead.
            if (!navController.popBackStack(OralCreation::class, inclusive = false, PopBackMatch.Last, null)) {
                navController.popBackStack()
            }
        } else {
            navController.navigate(Home)
        }
    }
    LaunchedEffect(rp, activity, navController, reportData) {
        // collectLatest cancels handling of the previous event when a new one arrives, which is
        // why CancellationException is rethrown below rather than turned into a toast.
        rp.events.collectLatest { event ->
            // Whether the payment request still belongs to the signed-in user
            fun isCurrent(): Boolean {
                val paymentRequired = event as ImageCustomPersonConfigEvent.StyleActionPaymentRequired
                return paymentRequired.userId == UserManager.userId && paymentRequired.token == UserManager.token
            }
            when (event) {
                is ImageCustomPersonConfigEvent.StyleActionDisclaimerRequired -> {
                    // The attempt id is stored for the result handler, and accepted is reset so a
                    // decline counts as a cancellation. deliverDeclined = true makes the
                    // disclaimer screen return the declined result too.
                    disclaimerAnalyticsAttemptId = event.analyticsAttemptId
                    disclaimerAccepted = false
                    navController.navigate(AigcDisclaimerCheck(disclaimerResultKey, deliverDeclined = true)) {}
                }
                is ImageCustomPersonConfigEvent.StyleActionSubmitAuthorized -> {
                    // An authorized style-action submit keeps its analytics attempt id; the
                    // standard submit below passes null instead.
                    rp.prepareAddCustomPerson(
                        event.analyticsAttemptId,
                        SubmitCostChecker(isPersonStyleAction, reportEvents, activity, reportData, rp, navController)
                    )
                }
                is ImageCustomPersonConfigEvent.StyleActionPaymentRequired -> {
                    // The loading dialog is closed before the staleness check, so it is dismissed
                    // even when the request is ignored.
                    dismissLoading(navController)
                    if (!isCurrent()) {
                        return@collectLatest
                    }
                    if (isPersonStyleAction) {
                        val fragmentManager = activity.supportFragmentManager
                        // Showing a DialogFragment after the state is saved makes FragmentManager
                        // throw, so the dialog is skipped then; the tag lookup prevents
                        // duplicates.
                        if (!fragmentManager.isStateSaved &&
                            fragmentManager.findFragmentByTag(STYLE_ACTION_RECHARGE_CONFIRM_TAG) == null
                        ) {
                            NewBeanRechargeConfirmDialog
                                .newInstance("权益不足", event.beans, reportData)
                                .show(fragmentManager, STYLE_ACTION_RECHARGE_CONFIRM_TAG)
                        }
                    } else {
                        // If the user skips the offered action, prices are refreshed through
                        // onActionSkipped. Failures produce a toast only while the request still
                        // belongs to the current user.
                        try {
                            activity.showInsufficientUserCost(
                                event.beans,
                                reportData,
                                onActionSkipped = rp::refreshPrice,
                                isRequestCurrent = ::isCurrent
                            )
                        } catch (error: CancellationException) {
                            throw error
                        } catch (error: Exception) {
                            if (isCurrent()) {
                                toast(error.message ?: "请稍后重试")
                            }
                        }
                    }
                }
            }
        }
    }
    // System back takes the same path as the toolbar back button.
    BackHandler {
        handleBackClick(rp = rp, isPersonStyleAction = isPersonStyleAction, navController = navController)
    }
    // Guards against a stale model object while a newly selected id is still loading: if id "b" is
    // selected while aigcModel still holds "a", this is false.
    val isVideoModelMatched = selectedVideoModelId != null && selectedVideoModel?.id == selectedVideoModelId
    // True when the model has no clarity option or a resolution is already set; a null model
    // yields false.
    val isResolutionReady = selectedVideoModel?.let { !supportsClarity(it) || resolution != null } == true
    ImageCustomPersonConfigPage(
        cover = config.image,
        title = when (config.mode) {
            ImageCustomPersonConfigMode.STANDARD -> "确认形象/声音"
            ImageCustomPersonConfigMode.PERSON_STYLE_ACTION -> "换动作"
        },
        name = nameInput,
        prompt = actionDescription,
        audio = selectedAudio,
        model = selectedVideoModel,
        resolution = resolution.takeIf { selectedVideoModel?.let(::supportsClarity) == true },
        priceState = personVideoPrice,
        submitting = submitRunning,
        isEditable = config.image.isNotBlank() && isVideoModelMatched && isResolutionReady &&
            normalizeAudioId(selectedAudioId)?.let { selectedAudio?.id == it } == true,
        itf = object : ImageCustomPersonConfigItf {
            override fun onBackClick() =
                handleBackClick(rp = rp, isPersonStyleAction = isPersonStyleAction, navController = navController)

            // Edits are ignored while a submit runs. requestedAudioSheet is set before navigating,
            // so the audio effect restarts and starts watching for the sheet.
            override fun onAudioClick() {
                if (submitRunning) return
                activity.checkLoginAndDo {
                    requestedAudioSheet = true
                    navController.navigate(AudioCheck(audioId = rp.selectedAudioId.value))
                }
            }

            override fun onModelClick() {
                if (submitRunning) return
                // resultKey ties the picker's result to the ResultEffect registered with
                // modelResultKey.
                navController.navigate(
                    AigcModelCheck(
                        source = AigcModelSource.VIDEO,
                        resultKey = modelResultKey,
                        selectedModelId = selectedVideoModelId,
                        modelType = "person_video"
                    )
                )
            }

            // Names are cut to 20 characters, so a 25-character paste keeps only the first 20.
            // Submit state is reset only when the stored name really changes.
            override fun onNameChange(value: String) {
                if (submitRunning) return
                val nextValue = value.take(20)
                if (rp.nameState.value != nextValue) {
                    rp.resetSubmitState()
                    rp.nameState.value = nextValue
                }
            }

            // A missing or invalid name leads to a toast but does not block typing; prices are
            // refreshed either way.
            override fun onNameFocusLost() {
                rp.refreshPrice()
                if (!isValidPersonName(rp.nameState.value)) {
                    toast("请输入名称")
                }
            }

            // Preset clicks are reported only in standard mode, with the preset's label as the
            // description. The stored value is capped at 800 characters, the same as free typing.
            override fun onRefPromptPresetClick(label: String, value: String) {
                if (submitRunning) return
                if (!isPersonStyleAction) {
                    reportEvents.actionDescriptionPreset.copy(actionDescription = label).reportEvent()
                }
                val nextValue = value.take(800)
                if (rp.refPromptState.value != nextValue) {
                    rp.resetSubmitState()
                    rp.refPromptState.value = nextValue
                }
            }

            override fun onRefPromptChange(value: String) {
                if (submitRunning) return
                val nextValue = value.take(800)
                if (rp.refPromptState.value != nextValue) {
                    rp.resetSubmitState()
                    rp.refPromptState.value = nextValue
                }
            }

            override fun onResolutionSelected(value: String) {
                if (submitRunning) return
                // Any value other than "720P" or "1080P" throws IllegalArgumentException.
                require(value == "720P" || value == "1080P") { "Unsupported resolution: $value" }
                // The change is applied only when the current model supports clarity and the value
                // differs; otherwise it is ignored, for example while no model is loaded.
                val shouldClearCache = rp.aigcModelFlow.value?.let(::supportsClarity) == true && rp.resolutionState.value != value
                if (shouldClearCache) {
                    rp.resetSubmitState()
                    rp.resolutionState.value = value
                }
            }

            // Tapping the disabled button gives the same feedback as leaving the name field.
            override fun onDisabledSubmitClick() {
                rp.refreshPrice()
                if (!isValidPersonName(rp.nameState.value)) {
                    toast("请输入名称")
                }
            }

            // Style-action submits go through rp.onStyleActionPriceReady; standard submits start
            // prepareAddCustomPerson directly, with no attempt id and the same cost checker used
            // for authorized events.
            override fun onSubmitClick() {
                if (isPersonStyleAction) {
                    rp.onStyleActionPriceReady()
                } else {
                    rp.prepareAddCustomPerson(
                        null,
                        SubmitCostChecker(
                            isPersonStyleAction,
                            reportEvents,
                            activity,
                            reportData,
                            rp,
                            navController
                        )
                    )
                }
            }
        }
    )
}

/**
 * Shared by the toolbar and system back. It does nothing while a submit runs; in style-action mode
 * it reports one cancellation, and in every other case it drops the submit plan and pops a single
 * entry.
 */
fun handleBackClick(rp: ImageCustomPersonConfigRp, isPersonStyleAction: Boolean, navController: Navigator) {
    if (rp.submitRunningFlow.value) return
    if (isPersonStyleAction) {
        val session = rp.styleActionAnalytics
        // Counts as input when either the name or the prompt is non-blank; this is not compared
        // with any starting values.
        val inputChanged = rp.nameState.value.isNotBlank() || rp.refPromptState.value.isNotBlank()
        // The return is reported at most once per active session
        val shouldReport = synchronized(session.lock) {
            if (session.active && !session.exitReported) {
                session.exitReported = true
                true
            } else {
                false
            }
        }
        // Only the check-and-set happens under session.lock, so two back presses cannot both claim
        // the report; the report itself is sent outside the lock.
        if (shouldReport) {
            session.reportCancelled(
                StyleExtensionAnalytics.secondPageReturn(
                    ability = StyleExtensionAbility.ACTION,
                    hasInput = inputChanged
                )
            )
        }
    }
    // The plan is cleared before the pop, so no prepared submit remains after the screen is left.
    rp.resetSubmitPlan(null)
    navController.popBackStack()
}
