/*
 * Packs many zero-argument click and effect handlers into one Function0, with four untyped slots
 * and an actionId that picks the branch. invoke casts each slot back to the type its branch
 * expects. A slot of the wrong type therefore fails with ClassCastException only when the handler
 * runs, not when it is built. The branches write Compose state, navigate through a Navigator,
 * report analytics events or forward calls to view models and launchers. Every branch returns Unit
 * except id 20, which returns a Boolean; ids 6, 7 and 18 throw.
 */
package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.SheetState
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.不同创作工具输入浮层
import com.selretix.chanjing.ext.创作工具结果页点击情况和分布
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.components.applyDigitalPersonMention
import com.selretix.chanjing.ui.navigation.aigc.components.mentionRegex
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.UploadedFile
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.screen.CustomPersonGenerateAction
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyCostCheck
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding
import com.selretix.chanjing.ui.navigation.dialog.dh.HiddenAndExpandedSheetValues
import com.selretix.chanjing.ui.navigation.dialog.dh.appearanceItemWidth
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot
import com.selretix.chanjing.ui.navigation.hotfollow.components.CardHeightDp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ReferenceVideo
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.handleBack
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import com.selretix.chanjing.ui.navigation.vm.HomeViewModel
import com.selretix.chanjing.utils.DeepLinkDispatcher
import com.tonyodev.fetch2.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.update
import kotlin.Triple

/**
 * Instances never change after construction, and each slot is exposed as a plain JVM field. The
 * first secondary constructor always uses id 22 and puts the Navigator in thirdArg, which is where
 * branch 22 reads it.
 */
class SwitchableAction(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val actionId: Int,
) : kotlin.jvm.functions.Function0<Any?> {

    // Each constructor places its arguments into the slots that its action reads.
    constructor(
        navigator: Navigator,
        firstArg: MutableState<*>,
        fourthArg: State<*>,
        secondArg: MutableState<*>,
    ) : this(firstArg, secondArg, navigator, fourthArg, 22)

    /**
     * Takes its arguments in the order firstArg, fourthArg, secondArg, thirdArg. A call (a, b, c,
     * d, id) therefore stores b in secondArg's slot only if it is named so: here a goes to
     * firstArg, b to fourthArg, c to secondArg and d to thirdArg.
     */
    constructor(
        firstArg: MutableState<*>,
        fourthArg: Any?,
        secondArg: MutableState<*>,
        thirdArg: MutableState<*>,
        actionId: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, actionId)

    /**
     * For a call (a, b, c, d, id), a goes to thirdArg, b to fourthArg, c to firstArg and d to
     * secondArg, so the two MutableState values land in the first two slots.
     */
    constructor(
        thirdArg: Any?,
        fourthArg: Any?,
        firstArg: MutableState<*>,
        secondArg: MutableState<*>,
        actionId: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, actionId)

    /**
     * For a call (a, b, c, d, id), a goes to secondArg, b to thirdArg, c to fourthArg and the
     * single MutableState d to firstArg.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        firstArg: MutableState<*>,
        actionId: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, actionId)

    /**
     * Any id without its own branch runs the final else branch, which confirms a music choice.
     * That includes 8, 16, 17, 25 and any negative or larger value.
     */
    override fun invoke(): Any? {
        when (actionId) {
            // Nothing happens while no output is selected. Otherwise the history callback runs
            // first, while the selection state still holds the output, and only then are the
            // selection, the expanded item and the expand map cleared.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = firstArg as MutableState<OutItem?>
                val itf = fourthArg as AigcHistoryItf
                @Suppress("UNCHECKED_CAST")
                val expandedItem = secondArg as MutableState<Long?>
                @Suppress("UNCHECKED_CAST")
                val expandStateMap = thirdArg as MutableState<Map<String, Boolean>>
                val output = state.value ?: return Unit
                itf.onOutputClick(output)
                expandedItem.value = null
                state.value = null
                expandStateMap.value = emptyMap()
            }

            1 -> {
                val context = firstArg as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val qualityState = secondArg as State<Number>
                val scope = thirdArg as CoroutineScope
                val webResId = fourthArg as String?
                val quality = qualityState.value.toInt()
                val report = CommercializationReportData(
                    mapOf(
                        "入口" to "创意",
                        "一级权益" to "保存为数字人"
                    )
                )
                // CustomPersonGenerateAction is built and invoked only inside checkUserCost's
                // block, so generation depends on that cost check.
                context.checkUserCost(quality, report) { CustomPersonGenerateAction(scope, webResId, context).invoke() }
            }

            2 -> {
                val navController = firstArg as Navigator
                val tplItem = secondArg as AigcTplMedia
                val extraTplId = thirdArg as AigcApp
                val event = fourthArg as AigcTpl
                // Both routes carry the template id from the AigcTpl slot. The legacy dialog also
                // needs the app id and marks the source as DETAIL, while the creative home uses
                // the TEMPLATE entry and the template's own source.
                val itemRoute1: NavRoute = if (tplItem.homeUseLegacyTemplate) {
                    AigcDialog1(
                        appId = extraTplId.id,
                        tplId = event.id,
                        source = AigcDialogSource.DETAIL,
                    )
                } else {
                    AICreativeHome(
                        entry = AICreativeEntry.TEMPLATE,
                        source = tplItem.aiCreativeSource,
                        id = event.id
                    )
                }
                navController.navigate(itemRoute1)
            }

            3 -> {
                val navController = firstArg as Navigator
                val tplItem = secondArg as AigcTplVideo
                val extraTplId = thirdArg as AigcApp
                val event = fourthArg as AigcTpl
                // Only a value equal to false chooses AigcDialog4; any other value opens the
                // creative home. The dialog uses the app name as both appName and title, and a
                // null modelCode becomes an empty string.
                val itemRoute1: NavRoute = if (tplItem.homeMakeSameUsesCreative == false) {
                    AigcDialog4(
                        appId = extraTplId.id,
                        appName = extraTplId.name,
                        tagCode = extraTplId.tagCode,
                        modelCode = extraTplId.modelCode.orEmpty(),
                        modelType = "video",
                        tplId = event.id,
                        title = extraTplId.name
                    )
                } else {
                    AICreativeHome(
                        entry = AICreativeEntry.TEMPLATE,
                        source = tplItem.aiCreativeSource,
                        id = event.id
                    )
                }
                navController.navigate(itemRoute1)
            }

            4 -> {
                val comfyViewModel = firstArg as ComfyuiRp
                val costToken = secondArg as ComfyCostCheck
                @Suppress("UNCHECKED_CAST")
                val paging = thirdArg as LazyPagingItems<ComfyTask>
                val app = fourthArg as AppScreenItf
                // The cost token is released on both paths, so a token serves one click at most.
                // An invalid token stops the branch before any event is reported or task is added.
                if (!comfyViewModel.isCostCheckValid(costToken)) {
                    comfyViewModel.releaseCostCheck(costToken)
                    return Unit
                }
                comfyViewModel.releaseCostCheck(costToken)
                reportEvent(
                    不同创作工具输入浮层.copy(
                        optLabel = "创作页",
                        optValue = comfyViewModel.appV2.value?.toString().orEmpty(),
                    )
                )
                // Submits the request value as it stands when the click runs, then reloads the
                // task list and the screen.
                comfyViewModel.addTaskV2(comfyViewModel.request.value) { true }
                // Both refreshes are issued right after addTaskV2 returns, in the same click.
                paging.refresh()
                app.onRefresh()
            }

            5 -> {
                val comfyViewModel = firstArg as ComfyuiRp
                val costToken = secondArg as ComfyCostCheck
                val it = thirdArg as ComfyTask
                @Suppress("UNCHECKED_CAST")
                val paging = fourthArg as LazyPagingItems<ComfyTask>
                // The token check works as in branch 4. The token is released before the app id is
                // read, so it is consumed even when no task is submitted.
                if (!comfyViewModel.isCostCheckValid(costToken)) {
                    comfyViewModel.releaseCostCheck(costToken)
                    return Unit
                }
                comfyViewModel.releaseCostCheck(costToken)
                val callback = PagingItemsFunction(
                    paging,
                    2
                )
                // With no app id, the branch submits nothing. Inputs are keyed by nodeId, and
                // associate keeps the last value when two inputs share a node. The count comes
                // from the first input flagged isCount: "3" gives 3, while a missing or
                // non-numeric value such as "abc" gives 1. countUnit falls back to 0.
                comfyViewModel.appId.value?.let { appId ->
                    comfyViewModel.submitTask(
                        AppstoreAddTaskV2Dto.Request(
                            appId = appId,
                            taskAddItem = AppstoreAddTaskV2Dto.Request.TaskAddItem(
                                inputs = it.inputs.associate { input -> input.nodeId to input.value },
                                count = (it.inputs.find { input -> input.isCount }?.value)?.toIntOrNull() ?: 1,
                                countUnit = it.inputs.find { input -> input.isCount }?.unitOfCount
                                    ?: 0,
                                forcePublic = true,
                            ),
                            usage = it.exAppId,
                        ), callback
                    )
                }
            }

            // 6, 7 and 18 are material3 tooltip / bottom-sheet and compose-runtime lambdas that R8
            // merged in; only those libraries construct them, and they carry their own copies.
            6 -> throw UnsupportedOperationException("material3 BasicTooltip lambda")

            7 -> throw UnsupportedOperationException("material3 BottomSheet lambda")

            // The Restore intent carries the current choice and the current upload state. The
            // state is cast unchecked to UiState<UploadedFile>, and a null state passes through as
            // null. resume runs right after trySend, which does not suspend, whatever trySend's
            // result.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val oldValue = firstArg as MutableState<InNode.ChoiceOption?>
                @Suppress("UNCHECKED_CAST")
                val assetStatesChanged = secondArg as MutableState<UiState<*>?>
                val viewModel = thirdArg as FileUploadViewModel
                @Suppress("UNCHECKED_CAST")
                val resume = fourthArg as () -> Unit
                @Suppress("UNCHECKED_CAST")
                viewModel.intents.trySend(
                    FileUploadViewModel.UploadIntent.Restore(
                        pojo = oldValue.value,
                        state = assetStatesChanged.value as UiState<UploadedFile>
                    )
                )
                resume.invoke()
            }

            10 -> {
                val context = firstArg as FragmentActivity
                val type = secondArg as String
                val openType = thirdArg as String
                val webResId = fourthArg as Int?
                val dispatcher = DeepLinkDispatcher
                // The subscription sheet opens with no subscribe callback. Its report data is
                // built from the type and openType strings, and the nullable Int slot is passed as
                // vipFunction.
                VipSubscribeFragment.show(
                    fragmentManager = context.supportFragmentManager,
                    subscribeCallback = null,
                    aiCreativeCommerceSource = CommercializationReportData(
                        mapOf(
                            "入口" to type,
                            "一级权益" to openType
                        )
                    ),
                    vipFunction = webResId
                )
            }

            11 -> {
                val feedback = firstArg as DigitalHumanDetailCheck
                val context = secondArg as FragmentActivity
                val dhRp = thirdArg as DigitalHumanRp
                val detailDialog = fourthArg as PublicDetailBinding
                val itemWidth = appearanceItemWidth
                // The detail-click event is reported only when the source label is non-empty. An
                // empty label skips the report, but the login-gated steps still run.
                if (feedback.from.isNotEmpty()) {
                    reportEvent(
                        SimpleReport.pubHumanDetailDialogClick(feedback.from).copy(
                            prizeButtonName = "创建视频"
                        )
                    )
                }
                // Opening the selection and the navDismiss call both happen only inside
                // checkLoginAndDo's block, in that order.
                context.checkLoginAndDo {
                    detailDialog.openSelection()
                    dhRp.navDismiss.h(Unit)
                }
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val optionsMenuExpanded = firstArg as MutableState<Any?>
                val dhRp = secondArg as DigitalHumanRp
                val item = thirdArg as DigitalHumanListItem
                val list = fourthArg as List<*>
                val localContext = HiddenAndExpandedSheetValues
                // The menu is closed before the item is cast to FavoriteSku, so another item kind
                // throws after the menu state is already cleared.
                optionsMenuExpanded.value = null
                val sku = item as DigitalHumanListItem.FavoriteSku
                // The index is the list size, one past the last element: a list of 3 items gives
                // index 3. The sku's name is passed as averageCost.
                dhRp.selectSku(
                    index = list.size,
                    skuId = sku.skuId,
                    averageCost = sku.name
                )
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val digitalHumanRp = firstArg as MutableState<(() -> Unit)?>
                val dhRp = secondArg as DigitalHumanRp
                @Suppress("UNCHECKED_CAST")
                val onOpenMembership = thirdArg as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val it = fourthArg as State<String?>
                // A non-null string in the state means a choice exists, so the selection is
                // confirmed with a flag that says whether a membership callback was supplied.
                // Otherwise the stored lambda runs, and a null lambda makes the branch do nothing.
                if (it.value != null) {
                    dhRp.confirmSelection(onOpenMembership != null)
                } else {
                    digitalHumanRp.value?.invoke()
                }
            }

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val optionMenuExpanded = firstArg as MutableState<Any?>
                val dhRp = secondArg as DigitalHumanRp
                val publicItem = thirdArg as DigitalHumanListItem.Public
                val presentation = fourthArg as DigitalHumanCardPresentation
                val localContext = HiddenAndExpandedSheetValues
                optionMenuExpanded.value = null
                // The card's variantCount is used as the index and the public spu's name as
                // averageCost, after the option menu is closed.
                dhRp.selectSpu(
                    index = presentation.variantCount,
                    spuId = publicItem.spuId,
                    averageCost = publicItem.value.spu.name
                )
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                val optionMenuExpanded = firstArg as MutableState<Any?>
                val dhRp = secondArg as DigitalHumanRp
                val item = thirdArg as DigitalHumanListItem
                val presentation = fourthArg as DigitalHumanCardPresentation
                val localContext = HiddenAndExpandedSheetValues
                optionMenuExpanded.value = null
                val favoriteItem = item as DigitalHumanListItem.FavoriteSku
                val spuId = favoriteItem.spuId
                // A favorite without a spuId throws IllegalStateException here, after the menu has
                // been closed and before any selection.
                checkNotNull(spuId) { "Required value was null." }
                dhRp.selectSpu(
                    index = presentation.variantCount,
                    spuId = spuId,
                    averageCost = favoriteItem.name
                )
            }

            18 -> throw UnsupportedOperationException("compose-runtime GapComposer lambda")

            19 -> {
                @Suppress("UNCHECKED_CAST")
                var promptState = firstArg as MutableState<TextRange?>
                var hintText = secondArg as MutableState<*>
                var promptInitialized = thirdArg as MutableState<*>
                var promptTextFieldValue = fourthArg as AigcVideoGenerateRp
                val regex = mentionRegex
                // Arguments are evaluated before the call, so a null TextRange returns before
                // applyDigitalPersonMention runs and leaves the state untouched. A non-null range
                // is applied once, then cleared, so the same range is not applied twice.
                applyDigitalPersonMention(
                    promptTextFieldValue,
                    hintText,
                    promptInitialized,
                    promptState,
                    promptState.value ?: return Unit,
                )
                promptState.value = null
            }

            20 -> {
                val url = firstArg as Triple<*, *, *>
                val context = secondArg as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val isActive = thirdArg as State<Boolean>
                @Suppress("UNCHECKED_CAST")
                val state = fourthArg as State<Any?>
                // This is the only branch that returns a Boolean. It is true only when the flag is
                // active, the state equals the captured Triple component by component, and the
                // activity's FragmentManager has not yet saved its state.
                return isActive.value && state.value == url && !context.supportFragmentManager.isStateSaved
            }

            21 -> {
                val viewModel = firstArg as HomeViewModel
                val imageCustomPersonEntryRp = secondArg as ImageCustomPersonEntryRp
                val homeEntryRp = thirdArg as HomeEntryRp
                @Suppress("UNCHECKED_CAST")
                val state = fourthArg as State<HomeAvatarSnapshot>
                // A total count of exactly 0 selects the empty-list create event; any other count
                // reports the regular create click.
                val customPerson = state.value.totalCount == 0L
                if (customPerson) {
                    reportEvent(SimpleReport.homeEmptyDigitalHumanCreateClick)
                } else {
                    reportEvent(SimpleReport.homeDigitalHumanCreateClick)
                }
                imageCustomPersonEntryRp.reset()
                // The entry state is reset before the flag is raised. update applies copy(true) to
                // the current value, setting its first constructor parameter to true.
                homeEntryRp.stateFlow.update { it.copy(true) }
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                val audioCheck = firstArg as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val audioCheckEntity = secondArg as MutableState<AudioPojo?>
                val navController = thirdArg as Navigator
                @Suppress("UNCHECKED_CAST")
                val audioEntity = fourthArg as State<AudioPojo?>
                val cardHeight = CardHeightDp
                // The check flag and the chosen audio are set before navigating. When no audio is
                // chosen, a placeholder with SMART_MATCH_ID stands in for both the stored entity
                // and the route's audioId.
                audioCheck.value = true
                audioCheckEntity.value = audioEntity.value
                    ?: AudioPojo(
                        id = "SMART_MATCH_ID",
                        name = "智能匹配"
                    )
                // Speed and pitch are converted to Float, and volume is passed as is. All three
                // are null when no audio is selected. needPauseWhenConfirm is always true for this
                // route.
                navController.navigate(
                    AudioCheck(
                        audioId = audioEntity.value?.id ?: "SMART_MATCH_ID",
                        defaultSpeed = audioEntity.value?.speed?.toFloat(),
                        defaultPitch = audioEntity.value?.pitch?.toFloat(),
                        defaultVolume = audioEntity.value?.volume,
                        needPauseWhenConfirm = true
                    )
                )
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val setPage = firstArg as MutableState<Boolean?>
                val vm = secondArg as HotFollowCreateReqRp
                @Suppress("UNCHECKED_CAST")
                val oldValue = thirdArg as State<ReferenceVideo?>
                @Suppress("UNCHECKED_CAST")
                val it = fourthArg as State<ScriptForm>
                // Only a non-null reference video overwrites referenceState, so a null one keeps
                // the value already there. clampTheme then runs on the current script form before
                // the page flag is set to true.
                oldValue.value?.let {
                    vm.referenceState.value = it
                }
                vm.clampTheme(it.value)
                setPage.value = true
            }

            24 -> {
                @Suppress("UNCHECKED_CAST")
                val exitDialogShow = firstArg as MutableState<String?>
                val vm = secondArg as ImageCustomPersonRp
                val navController = thirdArg as Navigator
                @Suppress("UNCHECKED_CAST")
                val menuId = fourthArg as State<String?>
                // All back handling, including when to show the exit dialog, is delegated to
                // handleBack, which receives the states themselves rather than their values.
                handleBack(vm, navController, menuId, exitDialogShow)
            }

            26 -> {
                val mediaKind = firstArg as MediaPickKind
                @Suppress("UNCHECKED_CAST")
                val visualMedia = secondArg as ManagedActivityResultLauncher<PickVisualMediaRequest, *>
                @Suppress("UNCHECKED_CAST")
                val audio = thirdArg as ManagedActivityResultLauncher<Array<String>, *>
                @Suppress("UNCHECKED_CAST")
                val document = fourthArg as ManagedActivityResultLauncher<Any?, *>
                when {
                    mediaKind == MediaPickKind.Image -> {
                        visualMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly), null)
                    }
                    mediaKind == MediaPickKind.Video -> {
                        visualMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly), null)
                    }
                    mediaKind == MediaPickKind.ImageAndVideo -> {
                        visualMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo), null)
                    }
                    mediaKind == MediaPickKind.Audio -> {
                        audio.launch(arrayOf("audio/*"), null)
                    }
                    mediaKind is MediaPickKind.File -> {
                        document.launch(mediaKind.mimeType, null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                val showDeleteTaskDialog = firstArg as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val showMoreTaskMenu = secondArg as MutableState<Boolean>
                val button = thirdArg as ComfyTask.ComfyBtn?
                val it = fourthArg as ComfyTask
                // A null button means the delete action: it reports "删除" with the task's appId and
                // shows the delete dialog. Any button reports "更多" and opens the more menu
                // instead.
                if (button == null) {
                    reportEvent(
                        创作工具结果页点击情况和分布.copy(
                            optLabel = "删除",
                            optValue = it.appId.toString(),
                        )
                    )
                    showDeleteTaskDialog.value = true
                } else {
                    reportEvent(
                        创作工具结果页点击情况和分布.copy(
                            optLabel = "更多",
                            optValue = it.appId.toString(),
                        )
                    )
                    showMoreTaskMenu.value = true
                }
            }

            28 -> {
                (firstArg as ExoPlayer).apply {
                    // The listener is removed before pause, so it does not receive the playback
                    // change that pause causes. The player is then detached from the view, and
                    // false is sent without suspending.
                    removeListener(secondArg as Player.Listener)
                    pause()
                    (thirdArg as PlayerView).player = null
                }
                @Suppress("UNCHECKED_CAST")
                (fourthArg as ProducerScope<Boolean>).trySend(false)
            }

            else -> {
                val videoPositionRp = firstArg as VideoPositionRp
                val musicDialogItf = secondArg as MusicDialogItf
                @Suppress("UNCHECKED_CAST")
                val it = thirdArg as State<MusicPojo?>
                @Suppress("UNCHECKED_CAST")
                val position = fourthArg as State<Number>
                // The audio URL is cleared before confirming. The volume is the position value
                // truncated to an Int, so 42.9 gives 42. smartMatch is true only when the selected
                // music's id equals SMART_MATCH_ID; no selection gives false.
                videoPositionRp.setAudioUrl(null)
                musicDialogItf.onConfirm(
                    volume = position.value.toInt(),
                    smartMatch = it.value?.id == "SMART_MATCH_ID"
                )
            }
        }
        // Every branch that did not return or throw earlier ends here with Unit.
        return Unit
    }
}
