/*
 * Runs one of many bodies chosen by caseId behind a single Function1, so one class serves as
 * lazy-list builders, effect callbacks, selection handlers and factories for several screens. A
 * constructor fixes caseId and four untyped captured slots. On each call, invoke casts those slots
 * and its argument to the types the chosen case expects, then runs that body. The constructors
 * differ only in which argument goes into which slot, so a value must land in the slot its case
 * casts, or invoke throws ClassCastException. List-building cases return Unit; other cases return
 * a built view, entity, bitmap or object.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation3.runtime.`DecoratedNavEntriesKt$decorateEntry$lambda$1$0$0$$inlined$onDispose$1`
import androidx.navigation3.runtime.result.ResultEventBus
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ext.ui.`SpeechSynthesisActivity$bind$2`
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationFocus
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationRequest
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.aicreative.screen.`ComposableSingletons$AICreativeAssetsScreenKt`
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeHumanVariants
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.CreativeSelectorState
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$5`
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`ComposableSingletons$AICreativeReferenceSelectorKt`
import com.selretix.chanjing.ui.navigation.aicreative.selector.vm.AICreativeReferenceSelectorRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.aigc.components.`PublishDialogKt$PublishDialog$2$2$itf$1`
import com.selretix.chanjing.ui.navigation.aigc.components.insertReference
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.TaskState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.ui.navigation.comfyui.screen.`ComposableSingletons$AppScreenKt`
import com.selretix.chanjing.ui.navigation.comfyui.screen.PendingAction
import com.selretix.chanjing.ui.navigation.dialog.dh.`DigitalHumanDetailDialogKt$DigitalHumanDetailDialog$lambda$13$0$$inlined$onPauseOrDispose$1`
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicDetailBinding
import com.selretix.chanjing.ui.navigation.home.components.HomeNoticeItem
import com.selretix.chanjing.ui.navigation.home.v2.components.`HomePreviewVideoKt$HomePreviewVideo$2$1$listener$1`
import com.selretix.chanjing.ui.navigation.home.v2.components.`HomePreviewVideoKt$HomePreviewVideo$lambda$5$0$$inlined$onPauseOrDispose$1`
import com.selretix.chanjing.ui.navigation.mine.`MineCenterScreenKt$MineCenterScreen$lambda$15$0$$inlined$onPauseOrDispose$1`
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.Resource
import com.selretix.chanjing.ui.navigation.mine.script.`ComposableSingletons$ScriptScreenKt`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralVideoControlsKt$OralVideoPlayback$1$1$listener$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralVideoControlsKt$OralVideoPlayback$lambda$3$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.PublicStyleExtensionEntry
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalytics
import com.selretix.chanjing.ui.notice.NoticeCustomUI
import com.selretix.chanjing.ui.notice.NoticeMattingCustomUI
import com.selretix.chanjing.ui.notice.NoticeNewUserTaskFinishCustomUI
import com.selretix.chanjing.ui.notice.NoticePersonCustomUI
import com.selretix.chanjing.ui.notice.NoticeServerPushCustomUI
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// One Function1 shared by many call sites; caseId selects which captured body runs.
class ComposeLambdaDispatcher6 : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. It is fixed at construction, and values 0 through 28 have
     * their own branch. Any other value runs the final branch.
     */
    @JvmField
    val caseId: Int

    /**
     * field1 to field4 are untyped captures whose meaning depends on caseId. Each case casts them
     * to its own types, so the same slot can hold a paging list in one case and a view model in
     * another.
     */
    @JvmField
    val field1: Any?

    @JvmField
    val field3: Any?

    @JvmField
    val field2: Any?

    @JvmField
    val field4: Any?

    constructor(navigator: Navigator, model: MineCenterViewModel, state: MutableState<*>, state1: MutableState<*>) {
        // This constructor always builds case 23. It stores the navigator in field3, the view
        // model in field1 and the two states in field2 and field4, which is the layout that
        // branch's casts expect.
        caseId = 23
        field3 = navigator
        field1 = model
        field2 = state
        field4 = state1
    }

    /**
     * Slots and p1 are cast on every call, not at construction. A mismatched slot or argument type
     * only fails here, when the matching branch runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val items = field1 as LazyPagingItems<*>
                val state = field2 as State<*>
                val navigator = field3 as Navigator
                val rp = field4 as AICreativeAssetsRp
                val scope = p1 as LazyGridScope
                // Adds one grid cell per index of the current paging snapshot. Keys and cell
                // content are both read from the same items, so counts and keys stay consistent
                // within one composition.
                scope.items(
                    count = items.itemCount,
                    key = PagingItemKeyLambda(items, 0),
                    itemContent = composableLambdaInstance(
                        434093705,
                        true,
                        ItemContentLambda(items, state, navigator, rp, 0)
                    )
                )
                // Only the append state chooses the footer. Loading adds a shared loading item,
                // and Error adds an item built from the items and that error. NotLoading adds
                // nothing, so a refresh error shows no footer here.
                val append = items.loadState.append
                if (append is LoadState.Loading) {
                    scope.item(
                        content = `ComposableSingletons$AICreativeAssetsScreenKt`.`getLambda$_1235900776$chanjing_2_9_12_26112317_officialRelease`()
                    )
                } else if (append is LoadState.Error) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1438366065,
                            true,
                            PagingErrorItemLambda(items, append, 0)
                        )
                    )
                }
                Unit
            }

            1 -> {
                val items = field1 as LazyPagingItems<*>
                val state = field2 as CreativeSelectorState
                val rp = field3 as AICreativeReferenceSelectorRp
                val digitalHumanRp = field4 as DigitalHumanRp
                val scope = p1 as LazyGridScope
                // Paged reference cells for the selector grid. Each cell's content also gets the
                // selector state, the selector Rp and the digital-human Rp.
                scope.items(
                    count = items.itemCount,
                    key = PagingItemKeyLambda(items, 2),
                    itemContent = composableLambdaInstance(
                        -2130380287,
                        true,
                        ItemContentLambda(items, state, rp, digitalHumanRp, 1)
                    )
                )
                // Shows the loading item when either refresh or append is loading. This check is
                // independent of the error check below, so with refresh Loading and append Error,
                // both the loading item and the retry item are added.
                if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
                    scope.item(
                        span = StatelessLambda(8),
                        content = `ComposableSingletons$AICreativeReferenceSelectorKt`.`getLambda$544767693$chanjing_2_9_12_26112317_officialRelease`()
                    )
                }
                // With no errors, the empty-state item appears only when there are zero items and
                // refresh is not loading. For example, refresh NotLoading with count 0 adds it,
                // while refresh Loading with count 0 adds only the loading item. Any refresh or
                // append error adds the retry item instead.
                if (items.loadState.refresh !is LoadState.Error && items.loadState.append !is LoadState.Error) {
                    if (items.itemCount == 0 && items.loadState.refresh !is LoadState.Loading) {
                        scope.item(
                            span = StatelessLambda(10),
                            content = `ComposableSingletons$AICreativeReferenceSelectorKt`.`getLambda$_648105875$chanjing_2_9_12_26112317_officialRelease`()
                        )
                    }
                } else {
                    scope.item(
                        span = StatelessLambda(9),
                        content = composableLambdaInstance(-201347338, true, PagingRetryItemLambda(items, 0))
                    )
                }
                Unit
            }

            2 -> {
                val variants = field1 as CreativeHumanVariants
                val state = field2 as CreativeSelectorState
                val rp = field3 as AICreativeReferenceSelectorRp
                val digitalHumanRp = field4 as DigitalHumanRp
                val scope = p1 as LazyGridScope
                // The cells come from the variants' entries list. Its size is read once here, and
                // the key and content-type wrappers look entries up by index in that same list.
                val entries: List<PublicDigitalHumanSkuPojo> = variants.entries
                val key = StatelessLambda(11)
                val contentType = `AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$1`.V
                // Uses the positional items overload. The span argument is null, so each cell gets
                // the default span. The content lambda receives the entries plus both Rps, the
                // selector state and the variants object.
                scope.items(
                    entries.size,
                    `AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$2`(key, entries),
                    null,
                    `AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$4`(contentType, entries),
                    composableLambdaInstance(
                        -1117249557,
                        true,
                        `AICreativeReferenceSelectorKt$DigitalHumanOverlays$lambda$4$1$0$2$0$$inlined$items$default$5`(
                            entries,
                            state,
                            rp,
                            variants,
                            digitalHumanRp
                        )
                    )
                )
                Unit
            }

            // Forwards all four slots and the argument, in slot order, to the companion function
            // and returns its result unchanged.
            3 -> AnchoredDraggableState.Companion.b(
                field1 as Function1<*, *>,
                field2 as Function0<*>,
                field3 as AnimationSpec<*>,
                field4 as Function1<*, *>,
                p1
            )

            4 -> {
                val items = field1 as LazyPagingItems<*>
                val state = field2 as State<*>
                val state1 = field3 as State<*>
                val taskItf = field4 as TaskItf
                val scope = p1 as LazyListScope
                // A fixed header item comes first, so paged task rows start at list index 1.
                scope.item(
                    content = `ComposableSingletons$AppScreenKt`.`getLambda$1714178540$chanjing_2_9_12_26112317_officialRelease`()
                )
                // Paged task rows use a key from the items and a content type computed from the
                // items and the first state. The row content gets both states and the task
                // interface.
                scope.items(
                    items.itemCount,
                    PagingItemKeyLambda(items, 3),
                    PagingContentTypeLambda(items, state, 11),
                    composableLambdaInstance(722784067, true, ItemContentLambda(items, state1, state, taskItf, 2))
                )
                Unit
            }

            5 -> {
                val density = field1 as Density
                val spec = field2 as AnimationSpec<*>
                val function = field3 as Function1<*, *>
                val snackbarHostState = field4 as SnackbarHostState
                // Passes the argument first, then the four slots, and returns the companion
                // function's result.
                BackdropScaffoldState.Companion.b(p1 as BackdropValue, density, spec, function, snackbarHostState)
            }

            6 -> {
                val task = field1 as AigcTask
                val historyItf = field2 as AigcHistoryItf
                val function = field3 as Function3<*, *, *, *>
                val state = field4 as TaskState
                val scope = p1 as LazyGridScope
                // The cell count is the task's numItem, not the length of any list. The key lambda
                // and cell content both receive the same task, so they see the same count.
                scope.items(
                    count = task.numItem,
                    key = TaskItemKeyLambda(1, task),
                    itemContent = composableLambdaInstance(
                        1060138650,
                        true,
                        ItemContentLambda(task, historyItf, function, state, 3)
                    )
                )
                Unit
            }

            // Forwards the four slots and the DisposableEffectScope argument to the package-level
            // function and returns whatever it returns.
            7 -> androidx.compose.foundation.text.i(
                field1 as LegacyTextFieldState,
                field2 as TextInputService,
                field3 as TextFieldValue,
                field4 as ImeOptions,
                p1 as DisposableEffectScope
            )

            8 -> {
                val list = field1 as List<*>
                val modelField = field2 as AigcModelsList.Model.Field
                val state = field3 as CreativeState
                val function = field4 as Function1<*, *>
                val scope = p1 as LazyListScope
                // No key lambda is passed, so cells are keyed by position. Reordering the list
                // reuses cell state by index.
                val contentType = `CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$1`.V
                scope.items(
                    list.size,
                    null,
                    `CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$3`(contentType, list),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `CreativeWorkbenchKt$CreativeParameter$lambda$1$12$0$$inlined$items$default$4`(
                            list,
                            modelField,
                            state,
                            function
                        )
                    )
                )
                Unit
            }

            9 -> {
                val state = field1 as CreativeState
                val aiCreativeRp = field2 as AICreativeRp
                val requestCounter = field3 as MutableLongState
                val configurationRequest = field4 as MutableState<CreativeConfigurationRequest>
                val generationType = p1 as CreativeGenerationType
                // Does nothing unless the chosen type differs from the screen state's current one.
                // Each change bumps the counter and posts a TOP-focus request carrying the new
                // counter value. For example, counter 4 becomes 5 and the request is (TOP, 5), so
                // repeated changes always produce distinct requests.
                if (generationType != state.generationType) {
                    requestCounter.longValue = requestCounter.longValue + 1L
                    configurationRequest.value =
                        CreativeConfigurationRequest(CreativeConfigurationFocus.TOP, requestCounter.longValue)
                    val stateFlow = aiCreativeRp.stateFlow
                    // The Rp-side switch also checks the Rp's own state. It is skipped while a
                    // submission is in progress or when the Rp already holds this type, so a type
                    // tapped mid-submit only moves the focus request.
                    if (!stateFlow.value.submitting && generationType != stateFlow.value.generationType) {
                        // The revision bumps come before the state update. Reset pricing and
                        // cancel any running inspect job before switching, so late results tagged
                        // with old revisions or from the cancelled job belong to the previous
                        // type.
                        aiCreativeRp.editRevision += 1L
                        aiCreativeRp.requestRevision += 1L
                        aiCreativeRp.priceCalculator.reset()
                        aiCreativeRp.inspectJob?.cancel(null)
                        // Switch to the new generation type and clear the type-specific selections.
                        aiCreativeRp.mutableState.update { current ->
                            CreativeState.`copy$default`(
                                current, generationType, emptyList<Any?>(), null, null,
                                emptyMap<Any?, Any?>(), emptyMap<Any?, Any?>(), null, false, null, null,
                                null, null, false, null, null, null, null, null, false, null, 0L, false, null, null,
                                null, false, null, false, null, null, null, 2138972096
                            )
                        }
                        // Logs the selection with an event name and two labels after the state
                        // already holds the new type.
                        aiCreativeRp.logEventDefaults(
                            "ai-creative-generation-type-select",
                            "AI创作工作台",
                            "生成类型",
                            null
                        )
                        // Loads the configuration for the new type last, after the old selections
                        // have been cleared.
                        aiCreativeRp.loadConfiguration(generationType)
                    }
                }
                Unit
            }

            10 -> {
                val beforeSelect = field1 as Function0<*>
                val focusManager = field2 as FocusManager
                val keyboardController = field3 as SoftwareKeyboardController?
                val onInstruction = field4 as Function1<AICreativePlaybookConfig.Instruction, *>
                val instruction = p1 as AICreativePlaybookConfig.Instruction
                // The order matters. The pre-select hook runs first, then focus is cleared with
                // force set to true and the keyboard is hidden if a controller exists, and only
                // then is the instruction delivered. The callback therefore runs with no field
                // still focused.
                beforeSelect.invoke()
                focusManager.clearFocus(true)
                keyboardController?.hide()
                onInstruction.invoke(instruction)
                Unit
            }

            11 -> {
                val entries = field1 as MutableSet<Any?>
                val otherEntries = field4 as Set<*>
                val state = field2 as State<*>
                // Adds the entry captured in field3 to the shared mutable set before building the
                // result object. The result is built from that set, the same entry, the second set
                // and the state, and it is returned to the caller.
                entries.add(field3)
                `DecoratedNavEntriesKt$decorateEntry$lambda$1$0$0$$inlined$onDispose$1`(entries, field3, otherEntries, state)
            }

            12 -> {
                val binding = field1 as PublicDetailBinding?
                val reported = field3 as MutableState<Boolean>
                val check = field4 as DigitalHumanDetailCheck
                val showLabel = field2 as State<Boolean?>
                val scope = p1 as LifecycleResumePauseEffectScope
                // Reports the exposure event at most once while the reported flag stays true. It
                // needs a non-null binding with an Enabled style-extension entry, a non-null label
                // state, and no earlier report.
                if (binding?.styleExtensionEntry is PublicStyleExtensionEntry.Enabled &&
                    showLabel.value != null && !reported.value
                ) {
                    // The flag is set before the event is sent, so a later resume in the same
                    // composition skips reporting.
                    reported.value = true
                    val from = check.from
                    // The notice flag is true only when the label state is exactly false. Because
                    // null was excluded above, true gives false and false gives true.
                    val fromNotice = showLabel.value == false
                    reportEvent(StyleExtensionAnalytics.exposureEvent(from, fromNotice))
                }
                // Returns the pause-or-dispose object built from this scope as the effect's
                // result.
                `DigitalHumanDetailDialogKt$DigitalHumanDetailDialog$lambda$13$0$$inlined$onPauseOrDispose$1`(scope)
            }

            13 -> {
                val project = field1 as VideoDraftProject
                val dto = field2 as ResponseDto<*>
                val userInfo = field3 as UserInfoData
                val thumbnailPath = field4 as String
                val projectEntity = p1 as VideoProjectPojo?
                if (projectEntity != null) {
                    // The template id falls back in order: server detail value, then the project's
                    // local legacy id, then a fixed string. The result is therefore never null. A
                    // response whose data is null or not ProjectDetailData fails at this cast.
                    val aiTemplateId = (dto.data as ProjectDetailData).aiTemplateId
                        ?: project.localLegacyMeicamTemplateId
                        ?: "legacy_meicam"
                    // With an existing row, returns a copy that takes id, name, thumbnail,
                    // template, user, enterprise and source from the inputs. Copy keeps that row's
                    // values for all other fields.
                    return projectEntity.copy(
                        project.id,
                        project.name,
                        thumbnailPath,
                        aiTemplateId = aiTemplateId,
                        userId = userInfo.userId,
                        epId = userInfo.epId,
                        source = (dto.data as ProjectDetailData).source
                    )
                }
                val aiTemplateId = (dto.data as ProjectDetailData).aiTemplateId
                    ?: project.localLegacyMeicamTemplateId
                    ?: "legacy_meicam"
                // With no existing row, builds a new entity from the same inputs. Fields not
                // passed take the constructor defaults.
                VideoProjectPojo(
                    project.id,
                    project.name,
                    thumbnailPath,
                    aiTemplateId = aiTemplateId,
                    userId = userInfo.userId,
                    epId = userInfo.epId,
                    source = (dto.data as ProjectDetailData).source
                )
            }

            // Forwards the four slots and the DrawScope argument to the package-level function and
            // returns its result.
            14 -> androidx.compose.material3.i(
                field1 as Density,
                field2 as Function1<*, *>,
                field3 as Function0<*>,
                field4 as Function1<*, *>,
                p1 as DrawScope
            )

            15 -> {
                val dialogRp = field1 as AigcDialogRp
                val navigator = field3 as Navigator
                val dialog = field2 as AigcDialog1
                val resultEventBus = field4 as ResultEventBus
                // Hands the picked Uri to the dialog Rp along with two navigator actions and a
                // result callback. The callback receives the dialog, the navigator and the result
                // bus.
                dialogRp.onUriSelected(
                    p1 as Uri,
                    NavigatorActionLambda(26, navigator),
                    NavigatorActionLambda(25, navigator),
                    DialogResultLambda(dialog, 6, navigator, resultEventBus)
                )
                Unit
            }

            16 -> {
                val selection = field1 as MutableState<TextRange?>
                val generateRp = field2 as AigcVideoGenerateRp
                val state1 = field3 as MutableState<*>
                val state2 = field4 as MutableState<*>
                val resource = p1 as ReferenceResource
                val range = selection.value
                // Inserts the reference at the saved selection only when one exists. The selection
                // is always cleared afterwards, so a second pick without a new selection inserts
                // nothing.
                if (range != null) {
                    insertReference(generateRp, state1, state2, selection, resource.id, range)
                }
                selection.value = null
                Unit
            }

            17 -> {
                val item = field1 as HomeNoticeItem
                val activity = field2 as FragmentActivity
                val personLookup = field3 as Function1<*, *>
                val dismiss = field4 as Function0<*>
                val context = p1 as Context
                // Builds the view for one home notice. Make items choose a UI by source type, and
                // user messages choose one by message type.
                when (item) {
                    is HomeNoticeItem.Make -> {
                        val makeItem: MakeNoticeItem = item.item
                        val sourceType = makeItem.source_type
                        val ui: NoticeCustomUI
                        // The person and matting branches set the same bridge fields, then the
                        // dismiss callback, the notice id (empty string when the id is null) and
                        // the type. Only the UI class differs.
                        if (sourceType == "person") {
                            val personUi = NoticePersonCustomUI(makeItem)
                            ui = personUi
                            personUi.getPersonByIdFromBridge = personLookup
                            personUi.fragmentManagerFromBridge = activity.supportFragmentManager
                            ui.dismissCall = dismiss
                            ui.noticeId = makeItem.id ?: ""
                            ui.noticeType = makeItem.source_type
                        } else {
                            // Any other source type returns a plain View with zero width and
                            // height, so unknown notices take no space.
                            if (sourceType != "video_matting") {
                                val view = View(context)
                                view.layoutParams = ViewGroup.LayoutParams(0, 0)
                                return view
                            }
                            val mattingUi = NoticeMattingCustomUI(makeItem)
                            ui = mattingUi
                            mattingUi.getPersonByIdFromBridge = personLookup
                            mattingUi.fragmentManagerFromBridge = activity.supportFragmentManager
                            ui.dismissCall = dismiss
                            ui.noticeId = makeItem.id ?: ""
                            ui.noticeType = makeItem.source_type
                        }
                        ui.createView(context)
                    }

                    is HomeNoticeItem.UserMsg -> {
                        val message: UserMessage = item.message
                        // The click wrapper combines the item's click callback with dismiss. It is
                        // shared by both user-message UIs.
                        val onNoticeClicked = NoticeClickLambda(item.clickCallback, dismiss, 0)
                        (if (message.messageType == 3) {
                            NoticeNewUserTaskFinishCustomUI(message, onNoticeClicked)
                        } else {
                            NoticeServerPushCustomUI(activity, message, onNoticeClicked)
                        }).createView(context)
                    }
                }
            }

            18 -> {
                val context = field1 as Context
                val playerView = field2 as PlayerView
                val url = field3 as String
                val state = field4 as MutableState<*>
                val scope = p1 as LifecycleResumePauseEffectScope
                // Uses the application context, so the player does not hold the screen's context.
                // Buffering is set to a 1000 ms minimum, a 5000 ms maximum, 250 ms before playback
                // and 500 ms after a rebuffer. The target buffer is 4194304 bytes (4 MiB), and
                // time thresholds are not prioritised over size.
                val player = ExoPlayer.Builder(context.applicationContext)
                    .setLoadControl(
                        DefaultLoadControl.Builder()
                            .setBufferDurationsMs(1000, 5000, 250, 500)
                            .setTargetBufferBytes(4194304)
                            .setPrioritizeTimeOverSizeThresholds(false)
                            .build()
                    )
                    .build()
                // The preview is muted and loops the single item, since repeat mode 1 is
                // REPEAT_MODE_ONE. The audio track type (1) is disabled, so audio is not selected
                // at all.
                player.volume = 0.0f
                player.repeatMode = 1
                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(1, true)
                    .build()
                // The listener is attached before the view gets the player and before prepare and
                // play, so it observes the first state changes.
                val listener = `HomePreviewVideoKt$HomePreviewVideo$2$1$listener$1`(playerView, player, state)
                player.addListener(listener)
                playerView.player = player
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                player.play()
                // Returns the pause-or-dispose object built from the scope, view, player, listener
                // and state. This is the only place the player is referenced after this call.
                `HomePreviewVideoKt$HomePreviewVideo$lambda$5$0$$inlined$onPauseOrDispose$1`(
                    scope,
                    playerView,
                    player,
                    listener,
                    state
                )
            }

            19 -> {
                val list = field1 as List<*>
                val pagerState = field2 as PagerState
                val coroutineScope = field3 as CoroutineScope
                val listState = field4 as LazyListState
                val scope = p1 as LazyListScope
                // One row per list entry, keyed from the list. Row content gets the pager state,
                // the coroutine scope and the list state.
                scope.items(
                    count = list.size,
                    key = ListItemKeyLambda(list, 6),
                    itemContent = composableLambdaInstance(
                        1756373849,
                        true,
                        ItemContentLambda(list, pagerState, coroutineScope, listState, 6)
                    )
                )
                Unit
            }

            // Forwards the four slots and the DisposableEffectScope to the package-level function
            // and returns its result.
            20 -> androidx.compose.foundation.lazy.layout.e(
                field1 as LazyLayoutPrefetchState,
                field2 as LazyLayoutItemContentFactory,
                field3 as SubcomposeLayoutState,
                field4 as PrefetchScheduler,
                p1 as DisposableEffectScope
            )

            21 -> {
                val playerView = field1 as PlayerView
                val state = field2 as MutableState<Boolean>
                val state1 = field3 as MutableState<Boolean>
                val state2 = field4 as MutableState<Boolean>
                // Capture the last rendered frame before the player is detached.
                val bitmap: Bitmap? = if (p1 as Boolean) {
                    (playerView.videoSurfaceView as? TextureView)
                        ?.takeIf { it.isAvailable }
                        ?.bitmap
                        ?.takeIf { !it.isRecycled }
                } else {
                    null
                }
                // All three flags are cleared and the player is detached after the frame grab.
                // Reading the frame after detaching could find the surface without content.
                state.value = false
                state1.value = false
                state2.value = false
                playerView.player = null
                // Returns the captured frame, or null when the argument was false, the surface is
                // not a TextureView, the surface is unavailable, or the bitmap is recycled.
                bitmap
            }

            22 -> {
                val action = field1 as PendingAction
                val activity = field2 as FragmentActivity
                val label = field3 as String
                val detail = field4 as String
                // A true argument runs the pending action. False shows the compliance label with
                // the activity, label and detail instead, and the action does not run.
                if (p1 as Boolean) {
                    action.invoke()
                } else {
                    ComplianceLabelUtil.showComplianceLabel(activity, label, detail)
                }
                Unit
            }

            23 -> {
                val navigator = field3 as Navigator
                val model = field1 as MineCenterViewModel
                val resourceTab = field2 as MutableState<Resource>
                val focusResourceArea = field4 as MutableState<Boolean>
                val scope = p1 as LifecycleResumePauseEffectScope
                // Reads the MineCenter navigation key, if the navigator has one of that type, on
                // every resume. Tab and focus hints are applied only when the key is present.
                val center = navigator.findKey(MineCenter::class) as? MineCenter
                if (center != null) {
                    // Only the exact strings "video" and "digitalHuman" change the tab. Any other
                    // value leaves the current tab as it is.
                    val resource = when (center.initialPersonResourceTab) {
                        "video" -> Resource.Video
                        "digitalHuman" -> Resource.DigitalHuman
                        else -> null
                    }
                    if (resource != null) {
                        resourceTab.value = resource
                    }
                    // The focus flag is only ever set to true here, never reset to false.
                    if (center.focusResourceArea) {
                        focusResourceArea.value = true
                    }
                }
                // User info is refreshed, then the screen model, on every resume whether or not a
                // key was found.
                UserManager.refreshUserInfo()
                model.refresh()
                `MineCenterScreenKt$MineCenterScreen$lambda$15$0$$inlined$onPauseOrDispose$1`(scope)
            }

            24 -> MouseWheelScrollingLogic.a(
                field1 as Ref.FloatRef,
                field2 as MouseWheelScrollingLogic,
                field3 as NestedScrollScope,
                field4 as Function1<*, *>,
                p1 as AnimationScope<*, *>
            )

            25 -> {
                val player = field1 as ExoPlayer
                val url = field3 as String
                val state = field2 as State<*>
                val state1 = field4 as State<*>
                // Attaches the listener, sets the item and prepares the player, but does not start
                // playback. The returned dispose object is built from the same player and
                // listener.
                val listener = `OralVideoControlsKt$OralVideoPlayback$1$1$listener$1`(state, state1)
                player.addListener(listener)
                player.setMediaItem(MediaItem.fromUri(url))
                player.prepare()
                `OralVideoControlsKt$OralVideoPlayback$lambda$3$0$$inlined$onDispose$1`(player, listener)
            }

            26 -> {
                // Row count comes from the state's list size, read when the list is built. Keys
                // and row content read the same state.
                val state = field2 as State<List<*>>
                val lookaheadScope = field1 as LookaheadScope
                val publishItf = field3 as `PublishDialogKt$PublishDialog$2$2$itf$1`
                val state1 = field4 as State<*>
                (p1 as LazyListScope).items(
                    count = state.value.size,
                    key = StateListItemKeyLambda(22, state),
                    itemContent = composableLambdaInstance(
                        132187941,
                        true,
                        ItemContentLambda(8, lookaheadScope, publishItf, state, state1, false)
                    )
                )
                Unit
            }

            27 -> {
                val state = field2 as State<MyScriptViewState>
                val model = field1 as MyScriptViewModel
                val focusManager = field3 as FocusManager
                val keyboardController = field4 as SoftwareKeyboardController?
                val scope = p1 as LazyListScope
                // The list size is read once and passed into every row's content along with the
                // state, so each row sees the count from this build.
                val size = state.value.myScriptList.size
                scope.items(
                    count = size,
                    itemContent = composableLambdaInstance(
                        928284390,
                        true,
                        ScriptItemContentLambda(model, focusManager, keyboardController, size, state)
                    )
                )
                // A loading-more state adds the loading footer. Otherwise a different footer is
                // added, so exactly one of the two appears.
                if (state.value.isLoadingMore) {
                    scope.item(
                        content = `ComposableSingletons$ScriptScreenKt`.`getLambda$1799345656$chanjing_2_9_12_26112317_officialRelease`()
                    )
                } else {
                    scope.item(
                        content = `ComposableSingletons$ScriptScreenKt`.`getLambda$_399998399$chanjing_2_9_12_26112317_officialRelease`()
                    )
                }
                // A final trailing item always comes after the footer.
                scope.item(
                    content = `ComposableSingletons$ScriptScreenKt`.`getLambda$_1086271587$chanjing_2_9_12_26112317_officialRelease`()
                )
                Unit
            }

            // Forwards the four animation specs and the list argument to the companion function.
            // Any caseId outside 0 through 28 runs the final branch, which forwards the slots and
            // a Boolean argument.
            28 -> SearchBarState.Companion.b(
                field1 as AnimationSpec<*>,
                field2 as AnimationSpec<*>,
                field3 as AnimationSpec<*>,
                field4 as AnimationSpec<*>,
                p1 as List<*>
            )

            else -> `SpeechSynthesisActivity$bind$2`.b(
                field1 as SpeechSynthesisActivity,
                field2 as String,
                field3 as String,
                field4 as SpeechSynthesisActivity,
                p1 as Boolean
            )
        }
    }

    /**
     * The state goes into field2, and the other three arguments go into field1, field3 and field4
     * in that order. Only cases that cast field2 to a state fit this layout.
     */
    constructor(state: State<*>, first: Any?, second: Any?, third: Any?, id: Int) {
        caseId = id
        field2 = state
        field1 = first
        field3 = second
        field4 = third
    }

    /**
     * The second argument goes into field3 and the third into field2. This is the reverse of the
     * positional constructor, and the Boolean is not stored.
     */
    constructor(id: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, marker: Boolean) {
        caseId = id
        field1 = first
        field3 = second
        field2 = third
        field4 = fourth
    }

    /**
     * The same slot layout as the state-first constructor, with the state passed last and the id
     * at the end.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: State<*>, id: Int) {
        caseId = id
        field1 = first
        field3 = second
        field4 = third
        field2 = state
    }

    /**
     * Fills field1 to field4 in argument order. It is the only constructor where argument position
     * matches slot number.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) {
        caseId = id
        field1 = first
        field2 = second
        field3 = third
        field4 = fourth
    }
}
