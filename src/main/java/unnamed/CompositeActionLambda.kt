package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.TextFieldPressGestureFilterKt
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.material.MutableWindowInsets
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.SwipeableState
import androidx.compose.material3.AnalogTimePickerState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.media3.common.MediaItem
import androidx.savedstate.serialization.SavedStateConfiguration
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.ui.SpeechHistoryActivity
import com.selretix.chanjing.ext.ui.`SpeechHistoryActivity$bind$2$onCreate$1`
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.ui.fragment.sub.TeamAssetAudioFragment
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.TeamScriptResourceViewState
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.`TaskResultItemKt$VideoThumbnailDisplay$lambda$9$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogItf
import com.selretix.chanjing.ui.navigation.dialog.template.`TemplateDialogKt$TemplateDialog$lambda$12$0$$inlined$onStopOrDispose$1`
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.mine.script.`ComposableSingletons$TeamScriptScreenKt`
import com.selretix.chanjing.ui.navigation.mine.script.TeamScriptScreenKt
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionInputMode
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.DynamicExpressionContext
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.evaluateCondition
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.serialization.KSerializer
import kotlin.jvm.internal.Ref

/** Holds two captured values and runs the action selected by [kind] on the argument. */
class CompositeActionLambda(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Every branch casts first, second and p1 without checks, so a kind paired with the wrong
     * value types fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> ScaffoldKt.c(first as MutableWindowInsets, second as WindowInsets, p1 as WindowInsets)
            1 -> SearchBarState.Companion.d(
                first as AnimationSpec<Float>,
                second as AnimationSpec<Float>,
                p1 as List<*>
            )
            2 -> SelectionContainerKt.e(
                first as CoroutineScope,
                second as Clipboard,
                p1 as AnnotatedString
            )
            3 -> SelectionManager.b(
                first as SelectionManager,
                second as (Selection?) -> Unit,
                p1 as Selection
            )
            4 -> SelectionManagerKt.b(first as SelectionManager, second as ContextMenuState, p1 as ContextMenuScope)
            5 -> SelectionManager_androidKt.h(first as SelectionManager, second as Context, p1 as TextContextMenuBuilderScope)
            6 -> {
                // Lets every element through except the first one equal to [second].
                val ref = first as Ref.BooleanRef
                // The flag lives in a shared BooleanRef, so "first" counts across every call that
                // shares the ref; once it is set, all later equal elements pass.
                if (!ref.element && p1 == second) {
                    ref.element = true
                    false
                } else {
                    true
                }
            }
            7 -> SerializableSaverKt.a(first as KSerializer<Any?>, second as SavedStateConfiguration, p1 as Bundle)
            8 -> `SnapshotStateList$Companion$CREATOR$1`.a(
                first as Parcel,
                second as ClassLoader,
                p1 as Int
            )
            9 -> `SpeechHistoryActivity$bind$2$onCreate$1`.onDownloadChoice(
                first as SpeechHistoryActivity,
                second as VoiceCloneAudioLogsDto.Response.LogItem,
                p1 as Boolean,
            )
            10 -> {
                val app = first as App
                val activity = second as SplashActivity
                val value = p1 as String
                // The app is initialized with the string before the splash event is reported and
                // before MainActivity starts.
                app.initialize(value)
                reportEvent(SimpleReport.splashPageShow)
                val intent = Intent(activity, MainActivity::class.java)
                // Carries the data URI that launched the splash over to MainActivity; without this
                // line the link would be dropped.
                intent.data = activity.intent.data
                activity.startActivity(intent)
                // Finishing after startActivity takes the splash off the back stack, so Back from
                // MainActivity does not return to it.
                activity.finish()
                Unit
            }
            11 -> {
                val mode = first as StyleExtensionInputMode
                val selectedMode = second as StyleExtensionInputMode
                val receiver = p1 as SemanticsPropertyReceiver
                // The description depends only on whether mode equals selectedMode, so exactly one
                // of the two strings is set each time.
                receiver.stateDescription = if (mode == selectedMode) "\u5df2\u9009\u62e9" else "\u672a\u9009\u62e9"
                Unit
            }
            12 -> StyleOuterNode.c(
                first as Ref.ObjectRef<StyleOuterNode?>,
                second as StyleOuterNode,
                p1 as TraversableNode,
            )
            13 -> SuspendAnimationKt.c(
                first as Function2<Any?, Any?, Unit>,
                second as TwoWayConverter<Any?, AnimationVector>,
                p1 as AnimationScope<Any?, AnimationVector>
            )
            14 -> SwipeableState.Companion.b(first as AnimationSpec<Float>, second as Function1<Any?, Boolean>, p1)
            15 -> `TaskResultItemKt$VideoThumbnailDisplay$lambda$9$0$$inlined$onDispose$1`(
                first as VideoPositionRp,
                second as String
            )
            16 -> {
                val id = first as String
                val fragment = second as TeamAssetAudioFragment
                // Only the first item with a matching id is used; if no item matches, the player
                // is left untouched.
                val item = (p1 as TeamAssetAudioViewState).audioList.firstOrNull { it.id == id }
                if (item != null) {
                    // The new media item replaces whatever the player held, and prepare runs
                    // before play.
                    fragment.player.setMediaItem(MediaItem.fromUri(item.audition))
                    fragment.player.prepare()
                    fragment.player.play()
                }
                Unit
            }
            17 -> {
                val id = first as String
                val viewModel = second as TeamAssetAudioViewModel
                val state = p1 as TeamAssetAudioViewState
                // Toggles membership: with selectedAudioIds {a, b}, id b gives {a} and id c gives
                // {a, b, c}.
                val selected = if (state.selectedAudioIds.contains(id)) {
                    state.selectedAudioIds - id
                } else {
                    state.selectedAudioIds + id
                }
                // The view model receives the whole new selection, not just the toggled id.
                viewModel.d(ReducerWithValue(selected, 1))
                Unit
            }
            18 -> {
                val state = first as State<TeamScriptResourceViewState>
                val viewModel = second as MyScriptViewModel
                val scope = p1 as LazyListScope
                // The size is read once, and that same count is passed to every item's content.
                val size = state.value.teamScriptList.size
                scope.items(
                    size,
                    itemContent = composableLambdaInstance(
                        343278790,
                        true,
                        { itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int ->
                            TeamScriptScreenKt.`renderTeamScriptItem$lambda$0`(
                                viewModel, size, state, itemScope, index, composer, changed
                            )
                        }
                    ) as (@Composable LazyItemScope.(Int) -> Unit)
                )
                val singletons = `ComposableSingletons$TeamScriptScreenKt`.INSTANCE
                // After the script rows comes exactly one of two items, chosen by hasMore.
                if (state.value.hasMore) {
                    scope.item(content = singletons.`getLambda$_605410856$chanjing_2_9_12_26112317_officialRelease`())
                } else {
                    scope.item(content = singletons.`getLambda$854228257$chanjing_2_9_12_26112317_officialRelease`())
                }
                // This last item is always appended, whatever hasMore is.
                scope.item(content = singletons.`getLambda$1342025341$chanjing_2_9_12_26112317_officialRelease`())
                Unit
            }
            19 -> {
                val rp = first as TeamTemplateRp
                val jobRef = second as Ref.ObjectRef<*>
                // Identity check: the job and tag are cleared only while the job in jobRef is
                // still the active one, so a newer job that replaced it keeps its state.
                if (rp.activeJob === (jobRef.element as Job?)) {
                    rp.activeJob = null
                    rp.activeJobTag = null
                }
                Unit
            }
            // Unlike the other branches, p1 is passed first here.
            20 -> `TemplateDialogKt$TemplateDialog$lambda$12$0$$inlined$onStopOrDispose$1`(
                p1 as LifecycleStartStopEffectScope,
                first as TemplateDialogRp,
                second as TemplateDialogItf
            )
            21 -> TextFieldImplKt.t(first as Outline, second as ColorProducer, p1 as DrawScope)
            22 -> TextFieldImplKt.D(first as Shape, second as ColorProducer, p1 as CacheDrawScope)
            23 -> TextFieldImplKt.o(first as Function0<Float>, second as MutableState<Size>, p1 as Size)
            24 -> TextFieldPressGestureFilterKt.a(
                first as MutableState<PressInteraction.Press?>,
                second as MutableInteractionSource,
                p1 as DisposableEffectScope
            )
            25 -> {
                val userId = first as Long?
                val ids = second as List<Any?>
                val task = p1 as AigcTask
                // True only for a non-null userId, a task owned by that user, and a task id found
                // in ids; a null userId rejects every task.
                userId != null && task.userId == userId && ids.contains(task.id)
            }
            26 -> {
                val values = first as Map<String, Any?>
                val context = second as DynamicExpressionContext
                val param = p1 as AigcModel.DynamicParam
                // The number_of_images parameter is always kept; every other parameter depends on
                // its visibleWhen condition.
                param.key == "number_of_images" || evaluateCondition(param.visibleWhen, values, context, true)
            }
            27 -> TextLinkScope.d(
                first as TextLinkScope,
                second as AnnotatedString.Range<LinkAnnotation>,
                p1 as GraphicsLayerScope
            )
            28 -> TimePickerKt.m0(
                first as AnalogTimePickerState,
                second as TimePickerColors,
                p1 as ContentDrawScope
            )
            else -> ToggleFloatingActionButtonDefaults.g(
                first as Function1<Float, Any?>,
                second as Function0<Float>,
                p1 as CacheDrawScope
            )
        }
    }
}
