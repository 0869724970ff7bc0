/*
 * Adapts three-argument callbacks from many unrelated call sites into one Function3 class. Each
 * instance fixes a branch number and a captured value, and invoke casts the three arguments to the
 * types that branch expects before forwarding them. Most branches forward Compose content lambdas
 * (a scope, the Composer and the change-flags Int) or layout measure lambdas (MeasureScope,
 * Measurable, Constraints). Others update a view model, report download status, post work to the
 * UI thread, or build coroutine handler objects. The result is whatever the forwarded call
 * returns, or Unit for branches that only have side effects, and no state is kept beyond the two
 * constructor values.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasureScope

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.ext.ui.PageDialogAudioFragmentBind2OnCreate1
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.fragment.editor.AudioManFragment
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyImageReplacementChoice
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogAppearance
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle
import com.selretix.component.dh.v.export.ExportEffectVideoActivity
import com.tonyodev.fetch2.Status

import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

/**
 * Routes an invocation to one of several lambda bodies, chosen by [index];
 * [target] holds the value the chosen body captured.
 */
class ComposeLambdaDispatcher8(val target: Any?, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * No cast is checked against the index, so arguments of other types, or null cast to a
     * non-null type, throw at the cast rather than inside the forwarded call.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Indexes 0 to 28 have their own branch; every other value, negative ones included, falls
        // to the final branch.
        return when(index) {
            0 -> {
                // Measure-lambda shape: the captured scroll behavior and the three layout
                // arguments go to AppBarKt.Q, and its result is returned as it is.
                AppBarKt.Q(target as BottomAppBarScrollBehavior, p0 as MeasureScope, p1 as androidx.compose.ui.layout.Measurable, p2 as androidx.compose.ui.unit.Constraints);
            }
            1 -> {
                // Composable content shape: the scope, the Composer and the change-flags Int are
                // passed on unchanged after the captured item.
                com.selretix.chanjing.ui.navigation.comfyui.screen.appCardContent(target as ComfyApp, p0 as ColumnScope, p1 as Composer, p2 as Int);
            }
            2 -> {
                com.selretix.chanjing.ui.navigation.comfyui.screen.renderReplacementChoice(target as ComfyImageReplacementChoice, p0 as RowScope, p1 as Composer, p2 as Int);
            }
            3 -> {
                com.selretix.chanjing.ui.navigation.dialog.audio.emptySearchContent(target as AudioDialogAppearance, p0 as AnimatedVisibilityScope, p1 as Composer, p2 as Int);
            }
            // The view model is read with !!, so a fragment whose videoEditorViewModel is null
            // throws NullPointerException here; the two floats and the int go to updateAudioParams
            // in order.
            4 -> {
                (target as AudioManFragment).videoEditorViewModel!!.updateAudioParams(p0 as Float, p1 as Float, p2 as Int);
                // Explicit Unit so this side-effect branch still yields a value for the Any?
                // return type.
                Unit;
            }
            5 -> {
                // p0 picks the callback: FAILED reports failure, DOWNLOADING and COMPLETED both
                // report progress, and any other Status does nothing. p1 and p2 are cast only in
                // the progress case, so for other statuses they may hold anything.
                when (p0 as Status) {
                    Status.FAILED -> (target as com.selretix.chanjing.ui.dialog.BaseVideoDownloadDialog).onDownloadFailed();
                    Status.DOWNLOADING, Status.COMPLETED -> (target as com.selretix.chanjing.ui.dialog.BaseVideoDownloadDialog).onDownloadProgress((p1 as Int), (p2 as String));
                    else -> {

                    };
                };
                Unit;
            }
            6 -> {
                androidx.compose.foundation.text.BasicTextFieldKt.i(target as androidx.compose.foundation.text.input.internal.TextLayoutState, p0 as MeasureScope, p1 as androidx.compose.ui.layout.Measurable, p2 as androidx.compose.ui.unit.Constraints);
            }
            7 -> {
                com.selretix.chanjing.common.nav.BottomSheetScene.entryContent(target as com.selretix.chanjing.common.nav.BottomSheetScene, p0 as ColumnScope, p1 as Composer, p2 as Int);
            }
            8 -> {
                // Only p2 and the casts of target and p0 reach the constructor, and p1 is ignored;
                // the new CancellationHandler is the result.
                CancellationHandler(p2, 4, target as BufferedChannel<*>, p0 as SelectInstance<*>);
            }
            9 -> {
                ClickableAppBarItem.e(target as ClickableAppBarItem, p0 as TooltipScope, p1 as Composer, p2 as Int);
            }
            10 -> {
                ClickableButtonGroupItem.a(target as ClickableButtonGroupItem, p0 as RowScope, p1 as Composer, p2 as Int);
            }
            11 -> {
                // The arguments here are two Ints and a Boolean rather than a Compose scope, and
                // they are forwarded in order.
                androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode.d(target as CoreTextFieldSemanticsModifierNode, (p0 as Int), (p1 as Int), (p2 as Boolean));
            }
            12 -> {
                com.selretix.chanjing.ui.navigation.aicreative.components.invokePreparationContent(target as com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation, p0 as BoxScope, p1 as Composer, p2 as Int);
            }
            13 -> {
                com.selretix.chanjing.ui.navigation.aicreative.components.renderComposerCard(target as com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp, p0 as LazyItemScope, p1 as Composer, p2 as Int);
            }
            14 -> {
                // The captured float range goes first, and the SliderState takes the place a
                // layout scope has in the other content branches.
                com.selretix.chanjing.ui.navigation.aicreative.components.renderDurationSlider(target as ClosedFloatingPointRange<Float>, p0 as androidx.compose.material3.SliderState, p1 as Composer, p2 as Int);
            }
            // runOnUiThread runs the runnable at once when already on the main thread and
            // otherwise posts it, so the Boolean p0 and the String p1 reach
            // ExportCompletionRunnable on the UI thread; this branch returns Unit without waiting
            // for it.
            15 -> {
                (target as ExportEffectVideoActivity).runOnUiThread(ExportCompletionRunnable(target as ExportEffectVideoActivity, (p0 as Boolean), (p1 as String)));
                Unit;
            }
            16 -> {
                com.selretix.chanjing.ui.navigation.faceauthorization.screen.consentInstructions(target as com.selretix.chanjing.ui.navigation.faceauthorization.data.FaceAuthorizationConsent, p0 as ColumnScope, p1 as Composer, p2 as Int);
            }
            17 -> {
                androidx.compose.material3.FloatingActionButtonMenuKt.o(target as Ref.ObjectRef<androidx.compose.ui.layout.Placeable>, p0 as MeasureScope, p1 as androidx.compose.ui.layout.Measurable, p2 as androidx.compose.ui.unit.Constraints);
            }
            18 -> {
                com.selretix.chanjing.ui.compose.dialog.loadingContent(target as DialogState.Loading, p0 as ColumnScope, p1 as Composer, p2 as Int);
            }
            19 -> {
                com.selretix.chanjing.ui.compose.dialog.alertConfirmText(target as DialogState.Alert, p0 as RowScope, p1 as Composer, p2 as Int);
            }
            20 -> {
                com.selretix.chanjing.ui.navigation.home.generation.retryButtonLabel(target as com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationTask, p0 as RowScope, p1 as Composer, p2 as Int);
            }
            21 -> {
                com.selretix.chanjing.ui.navigation.home.myDigitalHumanCardContent(target as com.selretix.chanjing.entity.custom.CustomDigitalPersonItem, p0 as AnimatedVisibilityScope, p1 as Composer, p2 as Int);
            }
            22 -> {
                // p0 is cast to OutItem instead of a layout scope, so the captured task and that
                // item are passed together.
                com.selretix.chanjing.ui.navigation.aigc.components.output.mediaContent(target as AigcTask, p0 as OutItem, p1 as Composer, p2 as Int);
            }
            23 -> {
                androidx.compose.material3.ListItemKt.R(target as androidx.compose.material3.internal.FloatProducer, p0 as MeasureScope, p1 as androidx.compose.ui.layout.Measurable, p2 as androidx.compose.ui.unit.Constraints);
            }
            24 -> {
                com.selretix.chanjing.ui.navigation.material.renderParentTagTitle(target as ParentMediaTags, p0 as LazyGridItemScope, p1 as Composer, p2 as Int);
            }
            25 -> {
                com.selretix.chanjing.ui.navigation.comfyui.screen.shareButtonLabel(target as ComfyTask.ComfyBtn, p0 as RowScope, p1 as Composer, p2 as Int);
            }
            26 -> {
                com.selretix.chanjing.ui.navigation.comfyui.components.outputs.renderMediaContent(target as ComfyTask, p0 as OutItem, p1 as Composer, p2 as Int);
            }
            27 -> {
                // Only p1 is forwarded, and p0 and p2 are dropped; the new ReleaseHandler is the
                // result.
                ReleaseHandler(target as MutexImpl, p1, 22);
            }
            28 -> {
                com.selretix.chanjing.ui.navigation.oralcreation.components.renderOpacityTrack(target as OralTextStyle, p0 as androidx.compose.material3.SliderState, p1 as Composer, p2 as Int);
            }
            else -> {
                // Catch-all for index 29 and any unexpected value: target must be a Lazy<Float>,
                // or the cast throws ClassCastException.
                PageDialogAudioFragmentBind2OnCreate1.onAudioParamsChanged(target as Lazy<Float>, (p0 as Float), (p1 as Float), (p2 as Int));
            }
        };
    }
}
