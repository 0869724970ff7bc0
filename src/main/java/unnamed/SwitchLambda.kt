/*
 * Packs many unrelated one-argument callbacks into one function object. The kind fixed at
 * construction selects a branch of invoke, and that branch casts the three captured values and the
 * argument to the types it expects. Branches cover Compose disposable-effect setup, lazy list and
 * grid content, payment and permission results, image load success, drawing mention highlights,
 * pointer hit tests and text-field helpers. Nothing is kept between calls beyond the captured
 * values, so an instance behaves the same way on every call. Callers must pair each kind with
 * values of the matching types, because a mismatch only surfaces as a ClassCastException when
 * invoke runs.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionGesturesKt
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Dp
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil3.DrawableImage
import coil3.Image
import coil3.compose.AsyncImagePainter
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.order.CreateOrderResponse
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.AICreativePaymentAttempt
import com.selretix.chanjing.ext.AICreativePaymentResult
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.MusicCheck
import com.selretix.chanjing.repo.script.SubmitScriptV4Request
import com.selretix.chanjing.repo.script.ThinkResponse
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.NewBeanRechargeConfirmDialog
import com.selretix.chanjing.ui.navigation.aigc.components.HighlightArea
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionRange
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.`StateContentKt$ComfyuiLoadingContent$lambda$0$4$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogItf
import com.selretix.chanjing.ui.navigation.dialog.music.`MusicDialogKt$MusicDialog$lambda$6$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.dialog.music.MusicDialogSnapshot
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.navigation.dialog.permission.showNotifyPermissionDialog
import com.selretix.chanjing.ui.navigation.material.template.`PubTemplateListItemUIKt$TemplateVideoItem$2$3$1$1$listener$1`
import com.selretix.chanjing.ui.navigation.material.template.`PubTemplateListItemUIKt$TemplateVideoItem$lambda$7$5$4$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPreview$1$1$listener$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralMusicPanelKt$OralMusicPreview$lambda$1$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$5`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$5`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.oralcreation.components.`OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$5`
import com.selretix.chanjing.ui.navigation.oralcreation.components.setDragOffset
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralLocalDraftRow
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralDraftListState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPackingState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelCandidate
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelKind
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralPanelTransaction
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleState
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextState
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import com.selretix.chanjing.ui.script.ScriptResultActivity
import com.selretix.chanjing.ui.vm.NewBeanRechargeViewModel
import com.selretix.chanjing.ui.vm.OrderVerifyTask
import com.selretix.chanjing.zfb.AliPayManager
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import timber.log.Timber

/** Single-argument callback whose behaviour is selected by [kind]; [primary], [secondary] and [tertiary] hold the captured values. */
class SwitchLambda(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : (Any?) -> Any? {
    /**
     * Most branches return Unit. The disposable-effect branches return the object they build last,
     * so the effect scope receives it as its disposal result. Branch 3 returns null when its panel
     * is stale, and the forwarding branches return whatever the called function returns.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 15, 20, 24 and 27, and every value outside 0..28, have no branch of their own and
        // land in the final else.
        return when (kind) {
            0 -> {
                // Branch 0 runs as a disposable effect: it snapshots the dialog's current choice,
                // then seeds the selection and volume from the MusicCheck passed in.
                val rp = primary as MusicRp
                val init = secondary as MusicCheck
                val listener = tertiary as MusicDialogItf
                val disposableEffectScope = p1 as DisposableEffectScope
                val selectedMusicId = rp.selectedMusicId
                // The snapshot is taken before the id is cleared on the next line, so it records
                // the selection and volume as they were when the effect started.
                rp.snapshot = MusicDialogSnapshot(selectedMusicId.value, rp.currentVolume())
                // The old id is cleared here, and selectedMusic is set afresh below, so neither
                // keeps the previous selection.
                selectedMusicId.value = null
                // Volume is clamped to 0..100: an initial 150 becomes 100 and -5 becomes 0.
                rp.volume.value = init.initialVolume.coerceIn(0, 100)
                val selectedMusic = rp.selectedMusic
                // A blank id such as "  " counts as absent, so selectedMusic becomes null just as
                // it does for a null id.
                val musicId = init.musicId?.takeUnless { it.isBlank() }
                selectedMusic.value = when {
                    musicId == null -> null
                    // The fixed sentinel id gets its own entry with no URL. Any other id gets an
                    // entry with an empty title and the given URL, or an empty string when that
                    // URL is null.
                    musicId == "SMART_MATCH_ID" -> MusicPojo("SMART_MATCH_ID", "智能匹配")
                    else -> MusicPojo(musicId, "", url = init.musicUrl ?: "")
                }
                // The disposal object is built with the listener, so whatever it does on dispose
                // uses the listener captured here.
                `MusicDialogKt$MusicDialog$lambda$6$0$$inlined$onDispose$1`(listener)
            }
            1 -> {
                // Branch 1 handles a payment result for a created order. The attempt may be null,
                // and every use of it below is null-safe.
                val result = primary as CreateOrderResponse
                val rechargeDialogRp = secondary as NewBeanRechargeViewModel
                val attempt = tertiary as AICreativePaymentAttempt?
                val payResult = p1 as AliPayManager.PayResult
                when (payResult) {
                    is AliPayManager.PayResult.Success -> {
                        // 用户付费成功
                        Report.instance.reportEvent(
                            DBAttributes("app", "purchase", "用户付费成功", "", "")
                        )
                        // On success the attempt is not completed here. It is handed to the verify
                        // task, and verification is only queued when the order number is present;
                        // with a null or empty number the result is only logged.
                        if (!result.orderSn.isNullOrEmpty()) {
                            // The non-null assertion holds because of the emptiness check just
                            // above.
                            rechargeDialogRp.enqueue(OrderVerifyTask(rechargeDialogRp, result.orderSn!!, attempt, false))
                        } else {
                            Timber.d("订单号为空")
                        }
                    }

                    is AliPayManager.PayResult.Cancel -> {
                        // 用户取消支付
                        attempt?.complete(AICreativePaymentResult.CANCEL)
                        Timber.d("交易取消")
                        // Cancel completes the attempt with CANCEL, logs, and then dispatches a
                        // ReducerLambda of kind 26. The failure branch follows the same order with
                        // FAILURE, an error report and kind 27.
                        rechargeDialogRp.dispatch(ReducerLambda(26))
                    }

                    is AliPayManager.PayResult.Failure -> {
                        // 用户支付失败
                        attempt?.complete(AICreativePaymentResult.FAILURE)
                        Timber.d("交易失败:${payResult.msg}")
                        Report.instance.reportError(
                            "购买蝉豆失败",
                            payResult.code,
                            payResult.msg,
                            null
                        )
                        rechargeDialogRp.dispatch(ReducerLambda(27))
                    }

                    is AliPayManager.PayResult.Confirming -> {
                        // 用户等待支付确认
                        Timber.d("等待确认")
                    }
                }
                // The when over the result type is used as a statement, so this branch always
                // yields Unit. A Confirming result only logs: it leaves the attempt uncompleted
                // and dispatches nothing.
                Unit
            }
            2 -> {
                // Branch 2 handles the result of the notification permission request.
                val activity = primary as ComponentActivity
                val navController = secondary as Navigator
                val context = tertiary as Context
                val granted = p1 as Boolean
                // A granted permission goes straight on to navigation. If it is denied and the
                // platform reports that no rationale should be shown, the app's own dialog is
                // opened with the context and navigator. If a rationale should be shown, only a
                // toast asks for the permission.
                if (granted) {
                    navController.navigateAfterPermission()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                    showNotifyPermissionDialog(context, navController)
                } else {
                    toast("请允许通知权限，以便及时接收消息")
                }
                Unit
            }
            3 -> {
                // Branch 3 receives a person-matting result for a background panel transaction.
                // The pair carries the scene and resource that the job started with.
                val oral = primary as OralCreationRp
                val current = secondary as OralPanelTransaction
                val latestJob = tertiary as Pair<*, *>
                val result = p1 as OralPersonMatting
                // This compares by reference identity, not equality. A result that arrives after
                // the panel was closed or replaced by another transaction object is dropped with a
                // warning, and null is returned instead of Unit.
                if (oral.panelTransaction === current) {
                    val scene = latestJob.first as EditorSceneModel
                    val resource = latestJob.second as EditorResourceModel
                    // The kind is ensured before merging, so the Background candidate set below is
                    // stored on a transaction of background kind.
                    current.ensureKind(OralPanelKind.BACKGROUND)
                    val merged = current.session.merge(scene, resource)
                    // The merged scene and resource are paired with the matting result into one
                    // candidate, and only then is the transaction committed.
                    current.candidate = OralPanelCandidate.Background(merged.first, merged.second, result)
                    oral.commitPanel(current)
                    Unit
                } else {
                    // In this path only a warning is logged; the transaction and the view model
                    // are left untouched.
                    AssertionLog.logWarning("背景面板已关闭，请重新选择")
                    null
                }
            }
            4 -> {
                // Branch 4 fills a lazy list with the saved draft rows.
                val state = primary as State<*>
                val rp = secondary as OralDraftListRp
                val navigator = tertiary as Navigator
                val scope = p1 as LazyListScope
                // The rows are read from the state once, when the list content is built, so the
                // key, content-type and item lambdas below all index the same list.
                val rows: List<OralLocalDraftRow> = (state.value as OralDraftListState).rows
                val keyLambda = DraftKeyLambda(28)
                val contentType = `OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$1`.INSTANCE
                // The count, key factory, content-type factory and item content all use rows, so
                // index n maps to rows[n] in each of them. The item content also receives the view
                // model, navigator and state.
                scope.items(
                    rows.size,
                    `OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$2`(keyLambda, rows),
                    `OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$3`(contentType, rows),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `OralLocalDraftSectionKt$OralHomeVideoShowcase$lambda$3$1$0$$inlined$items$default$4`(rows, rp, navigator, state)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            5 -> {
                // Branch 5 is a disposable effect that attaches a playback listener for the music
                // preview.
                val player = primary as ExoPlayer
                val updatePlaying = secondary as Function2<*, *, *>
                val updateProgress = tertiary as Function1<*, *>
                val disposableEffectScope = p1 as DisposableEffectScope
                // The listener is built from the two update callbacks and the player it reports
                // on.
                val listener = `OralMusicPanelKt$OralMusicPreview$1$1$listener$1`(updatePlaying, player, updateProgress)
                player.addListener(listener)
                // The disposal object receives the same player and listener instance, so on
                // dispose it holds the exact listener that was added.
                `OralMusicPanelKt$OralMusicPreview$lambda$1$0$$inlined$onDispose$1`(player, listener)
            }
            6 -> {
                // Branch 6 builds the music list: one header item first, then one item per music
                // entry.
                val rp = primary as MusicRp
                val state = secondary as State<*>
                val musicState = tertiary as State<*>
                val scope = p1 as LazyListScope
                // The header is given no key, so it keeps a position-based identity ahead of the
                // keyed rows.
                scope.item(
                    content = composableLambdaInstance(-1536173793, true, HeaderItemContent(rp, state, 24))
                        as @Composable LazyItemScope.() -> Unit
                )
                // The music list is read from the state at build time and shared by the key,
                // content-type and content factories.
                val value = musicState.value as List<*>
                val keyLambda = ItemKeyLambda(0)
                val contentType = `OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$1`.INSTANCE
                scope.items(
                    value.size,
                    `OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$2`(keyLambda, value),
                    `OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$3`(contentType, value),
                    composableLambdaInstance(
                        802480018,
                        true,
                        `OralMusicPanelKt$OralMusicPanel$lambda$8$0$0$3$0$$inlined$items$default$4`(value, rp, state)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            7 -> {
                // Branch 7 lays out paged items and, when loading the next page has failed, a
                // footer.
                val items = primary as LazyPagingItems<*>
                val rp = secondary as OralCreationRp
                val state = tertiary as State<*>
                val scope = p1 as LazyListScope
                // The item count covers only the items loaded so far. Keys come from
                // PagingKeyLambda over the same paging items.
                scope.items(
                    items.itemCount,
                    key = PagingKeyLambda(items, 15),
                    itemContent = composableLambdaInstance(-1449332864, true, IndexedItemContent(items, 3, rp, state))
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                // The footer is emitted only while the append load state is Error. Once that state
                // changes, the next build no longer adds it.
                if (items.loadState.append is LoadState.Error) {
                    scope.item(
                        content = composableLambdaInstance(-160494062, true, FooterItemContent(items, 7))
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
                Unit
            }
            8 -> {
                // Branch 8 runs at the start of a drag: it resets the drag offset to zero and
                // captures the current handler.
                val ref = primary as Ref.ObjectRef<Function2<*, *, *>>
                val dragState = secondary as MutableState<*>
                val handlerState = tertiary as State<*>
                val offset = p1 as Offset
                setDragOffset(dragState, Offset.Zero)
                // The handler is copied into the ref at this moment, so code reading the ref
                // afterwards gets the handler that was current now, not a later state value.
                ref.element = handlerState.value as Function2<*, *, *>
                Unit
            }
            9 -> {
                // Branch 9 builds the packing-template grid.
                val presentation = primary as OralPresentation
                val rp = secondary as OralCreationRp
                val state = tertiary as State<*>
                val scope = p1 as LazyGridScope
                // The fixed first cell uses the string key "no-template", so it keeps one identity
                // while the template list after it changes.
                scope.item(
                    key = "no-template",
                    content = composableLambdaInstance(-2078650993, true, PresentationItemContent(presentation, 19, rp, state))
                        as @Composable LazyGridItemScope.() -> Unit
                )
                // The templates come from the packing state as read at build time.
                val templates: List<OralPackingTemplate> = (state.value as OralPackingState).templates
                val keyLambda = ItemKeyLambda(5)
                val contentType = `OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$1`.INSTANCE
                // The null argument fills the span slot, so each template cell takes the grid's
                // default span.
                scope.items(
                    templates.size,
                    `OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$2`(keyLambda, templates),
                    null,
                    `OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$4`(contentType, templates),
                    composableLambdaInstance(
                        -1117249557,
                        true,
                        `OralPackingPanelKt$OralPackingPanel$lambda$7$0$0$0$3$0$$inlined$items$default$5`(templates, presentation, rp, state)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            10 -> {
                // Branch 10 handles seeking by dragging a progress bar.
                val progress = primary as MutableFloatState
                val dragging = secondary as MutableState<Boolean>
                val playing = tertiary as MutableState<Boolean>
                // The dragged value is written to progress as given, without clamping. In the same
                // call the drag flag is set and playback is marked as stopped.
                progress.floatValue = p1 as Float
                dragging.value = true
                playing.value = false
                Unit
            }
            11 -> {
                // Branch 11 handles a tap on an audio item.
                val rp = primary as AudioRp
                val positionRp = secondary as VideoPositionRp
                val expanded = tertiary as MutableState<Boolean>
                val pojo = p1 as AudioPojo
                // Tapping the item that is already selected, matched by id, only clears the video
                // URL. Tapping any other item collapses the expanded view, selects that item and
                // sets the video URL to its URL.
                val selected = rp.selectedPojo.value as AudioPojo?
                if (selected?.id == pojo.id) {
                    positionRp.setVideoUrl(null)
                } else {
                    expanded.value = false
                    rp.selectPojo(pojo)
                    positionRp.setVideoUrl(pojo.url)
                }
                Unit
            }
            12 -> {
                // Branch 12 runs when an image has loaded successfully.
                val lifecycle = primary as Lifecycle
                val loading = secondary as MutableState<Boolean>
                val animatableState = tertiary as MutableState<Animatable?>
                val success = p1 as AsyncImagePainter.State.Success
                // Loading is cleared on every success, whether or not the image animates.
                loading.value = false
                val image: Image = success.result.image
                // Only a DrawableImage whose drawable is Animatable yields a value. Any other
                // image stores null, so the state always reflects the latest load.
                val drawableImage = image as? DrawableImage
                val drawable: Drawable? = drawableImage?.drawable
                val animatable = drawable as? Animatable
                animatableState.value = animatable
                // An animated drawable that loads while the lifecycle is below RESUMED is stopped
                // right away.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && animatable != null) {
                    animatable.stop()
                }
                Unit
            }
            13 -> {
                // Branch 13 builds the subtitle font grid.
                val state = primary as OralSubtitleState
                val style = secondary as JSONObject
                val onSelect = tertiary as Function1<*, *>
                val scope = p1 as LazyGridScope
                // The fonts are taken from the state object passed in. The style and the selection
                // callback are only passed on to each cell.
                val fonts: List<EditorFontModel> = state.fonts
                val keyLambda = ItemKeyLambda(24)
                val contentType = `OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$1`.INSTANCE
                // The null argument fills the span slot, so each font cell takes the default span.
                scope.items(
                    fonts.size,
                    `OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$2`(keyLambda, fonts),
                    null,
                    `OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$4`(contentType, fonts),
                    composableLambdaInstance(
                        -1117249557,
                        true,
                        `OralSubtitlePanelKt$OralSubtitleContent$lambda$6$1$5$0$$inlined$items$default$5`(fonts, state, style, onSelect)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            14 -> {
                // Branch 14 builds the text font grid in the same way as branch 13, but it uses
                // FontKeyLambda for keys and also hands the map to each cell.
                val state = primary as OralTextState
                val onSelect = secondary as Function1<*, *>
                val map = tertiary as Map<*, *>
                val scope = p1 as LazyGridScope
                val fonts: List<EditorFontModel> = state.fonts
                val keyLambda = FontKeyLambda(2)
                val contentType = `OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$1`.INSTANCE
                scope.items(
                    fonts.size,
                    `OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$2`(keyLambda, fonts),
                    null,
                    `OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$4`(contentType, fonts),
                    composableLambdaInstance(
                        -1117249557,
                        true,
                        `OralTextFontListKt$OralTextFontList$lambda$0$0$$inlined$items$default$5`(fonts, state, onSelect, map)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            16 -> {
                // Branch 16 draws a translucent rounded highlight behind each mention range in the
                // text field.
                val list = primary as List<MentionRange>
                val layoutState = secondary as State<TextLayoutResult?>
                val value = tertiary as TextFieldValue
                val scope = p1 as DrawScope
                // Nothing is drawn until a text layout exists.
                val layout = layoutState.value
                if (layout != null) {
                    // Only draw when the layout still matches the current text
                    val result = layout.takeIf { it.layoutInput.text.text == value.text }
                    // A layout built for older text would map offsets to the wrong glyphs, so the
                    // whole pass is skipped until a matching layout arrives.
                    if (result != null) {
                        // Both sizes are converted with the draw scope's density. 1dp trims the
                        // top and bottom of each box, and 4dp is the corner radius.
                        val inset = with(scope) { Dp(1.0f).toPx() }
                        val radius = with(scope) { Dp(4.0f).toPx() }
                        for (range in list) {
                            // Ranges are clamped to the text. With a 10-character text, start -3
                            // and end 50 become 0 and 10, and end can never fall below start, so
                            // an inverted range draws nothing.
                            val start = range.start.coerceIn(0, value.text.length)
                            val end = range.end.coerceIn(start, value.text.length)
                            // Merge the character boxes of each line into one highlight rectangle
                            val lineRects = LinkedHashMap<Int, Rect>()
                            for (index in start until end) {
                                var box = result.getBoundingBox(index)
                                val line = result.getLineForOffset(index)
                                val existing = lineRects[line]
                                if (existing != null) {
                                    box = Rect(
                                        minOf(existing.left, box.left),
                                        minOf(existing.top, box.top),
                                        maxOf(existing.right, box.right),
                                        maxOf(existing.bottom, box.bottom)
                                    )
                                }
                                lineRects[line] = box
                            }
                            for (rect in lineRects.values) {
                                // Each rectangle is clipped to the canvas size, and right and
                                // bottom are clamped so they never fall below left and top.
                                val left = rect.left.coerceIn(0.0f, scope.size.width)
                                val top = (rect.top + inset).coerceIn(0.0f, scope.size.height)
                                val right = rect.right.coerceIn(left, scope.size.width)
                                val bottom = (rect.bottom - inset).coerceIn(top, scope.size.height)
                                // A rectangle left with no width or height, such as a line trimmed
                                // to zero height by the 1dp insets, is skipped.
                                if (right > left && bottom > top) {
                                    scope.drawRoundRect(
                                        color = Color.White.copy(alpha = 0.08f),
                                        topLeft = Offset(left, top),
                                        size = Size(right - left, bottom - top),
                                        cornerRadius = CornerRadius(radius, radius)
                                    )
                                }
                            }
                        }
                    }
                }
                Unit
            }
            17 -> {
                // Branch 17 builds a grid of audio entries with no key and no content type, so
                // cells are identified by position. The list, view model and state go to each
                // cell.
                val list = primary as List<*>
                val model = secondary as PubAudioManViewModel
                val state = tertiary as State<*>
                (p1 as LazyGridScope).items(
                    list.size,
                    itemContent = composableLambdaInstance(2000458111, true, IndexedItemContent(list, 4, model, state))
                        as @Composable LazyGridItemScope.(Int) -> Unit
                )
                Unit
            }
            18 -> {
                // Branch 18 is a disposable effect that attaches a listener reporting into the
                // loading state of a template video.
                val player = primary as ExoPlayer
                val loadingState = secondary as MutableIntState
                val playerView = tertiary as PlayerView
                val disposableEffectScope = p1 as DisposableEffectScope
                val listener = `PubTemplateListItemUIKt$TemplateVideoItem$2$3$1$1$listener$1`(loadingState)
                player.addListener(listener)
                // The disposal object receives the view, the player and the same listener instance
                // that was added.
                `PubTemplateListItemUIKt$TemplateVideoItem$lambda$7$5$4$0$$inlined$onDispose$1`(playerView, player, listener)
            }
            19 -> {
                // Branch 19 handles one response from the script think request.
                val activity = primary as ScriptResultActivity
                val mRequest = secondary as SubmitScriptV4Request
                val reportData = tertiary as CommercializationReportData
                val result = p1 as DataResponse<*>
                // Code 0 means success. The data is then cast to ThinkResponse, its type picks the
                // action, and any other type is ignored.
                if (result.code == 0) {
                    val data = result.data as ThinkResponse
                    when (data.type) {
                        "data_id" -> {
                            // The content is stored as pendingText first, and polling starts after
                            // that.
                            activity.pendingText = data.content
                            activity.startPolling()
                        }
                        "thinking_end" -> {
                            // The end of thinking moves the displayed generation step to 6.
                            ScriptResultActivity.applyGenerateStep(activity, 6)
                        }
                        "thinking" -> {
                            // A thinking chunk updates step 5 only when there are script tasks and
                            // the content is not empty; otherwise the chunk is dropped.
                            if (activity.scriptTasks.isNotEmpty() && data.content.length > 0) {
                                val content = data.content
                                activity.controller.updateGenerateStep(5, content)
                            }
                        }
                    }

                } else if (result.code == 20002) {
                    // Code 20002 calls postOnMainThread and then shows a recharge confirmation
                    // dialog built from the request's createNum and the report data.
                    activity.postOnMainThread()
                    NewBeanRechargeConfirmDialog.newInstance(
                        "权益不足",
                        mRequest.createNum,
                        reportData
                    )
                        .show(activity.supportFragmentManager, "recharge_confirm")
                } else {
                    // Any other code is logged and shown as a toast, with a fixed fallback text
                    // when msg is null.
                    Log.e(
                        "ScriptLoadingFragment",
                        "submitScriptV4Think response error: " + result.msg
                    )
                    activity.showToast(result.msg ?: "生成失败")
                }
                Unit
            }
            // Branches 21, 25, 26 and 28 and the else branch each pass the three captured values
            // and the argument, cast to the listed types, to one function and return its result.
            21 -> SelectionGesturesKt.c(
                primary as MouseSelectionObserver,
                secondary as SelectionAdjustment,
                tertiary as Ref.BooleanRef,
                p1 as PointerInputChange
            )
            22 -> {
                val list = primary as List<HighlightArea>
                // Branch 22 hit-tests a tap against highlight areas.
                val onClickMask = secondary as (Int) -> Unit
                val onClickInside = tertiary as () -> Unit
                val offset = p1 as Offset
                // Edges count as inside, and when areas overlap the first match in list order
                // wins. For an area at (10,10) sized 100x50, a tap at (50,30) matches, (110,60)
                // matches on the edge, and (200,30) matches nothing.
                val index = list.indexOfFirst { area ->
                    offset.x >= area.offset.x &&
                        offset.x <= area.size.width + area.offset.x &&
                        offset.y >= area.offset.y &&
                        offset.y <= area.size.height + area.offset.y
                }
                // A match passes its index to onClickMask. No match gives index -1 and calls
                // onClickInside instead.
                if (index.takeIf { it >= 0 } != null) onClickMask(index)
                else { onClickInside() }
                Unit
            }
            23 -> {
                // Branch 23 does no setup work. It only returns a disposal object built from the
                // view model, the task id and the state.
                val rp = primary as ComfyuiRp
                val taskId = secondary as String
                val state = tertiary as MutableIntState
                val disposableEffectScope = p1 as DisposableEffectScope
                `StateContentKt$ComfyuiLoadingContent$lambda$0$4$0$$inlined$onDispose$1`(rp, taskId, state)
            }
            25 -> TextFieldDelegate.Companion.a(
                primary as EditProcessor,
                secondary as (TextFieldValue) -> Unit,
                tertiary as Ref.ObjectRef<TextInputSession?>,
                p1 as List<EditCommand>
            )
            26 -> TextFieldKeyInput.g(
                primary as KeyCommand,
                secondary as TextFieldKeyInput,
                tertiary as Ref.BooleanRef,
                p1 as TextFieldPreparedSelection
            )
            28 -> TextFieldSelectionManager_androidKt.i(
                primary as TextFieldSelectionManager,
                secondary as CoroutineScope,
                tertiary as Context,
                p1 as TextContextMenuBuilderScope
            )
            else -> TextFieldSelectionState.k(
                primary as Ref.LongRef,
                secondary as TextFieldSelectionState,
                tertiary as Ref.LongRef,
                p1 as Offset
            )
        }
    }
}
