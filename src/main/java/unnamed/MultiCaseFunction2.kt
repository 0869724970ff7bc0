/*
 * Packs many unrelated two-argument callbacks into one Function2 class. The constructor stores two
 * captured values and a selector, and invoke picks a case by selector. Each case casts the
 * captured values and the two call arguments to the types it expects, then either runs inline
 * logic or forwards them to another function. The slots are named second and first, and each case
 * decides which one carries which type, so the order matters when building an instance. A wrong
 * type in any slot fails with a ClassCastException only when invoke runs, not at construction.
 */
package unnamed

import android.app.Dialog
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.LabelKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.navigation3.scene.DialogScene
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.databinding.DialogCommonTipBinding
import com.selretix.chanjing.databinding.DialogDebugEnvironmentBinding
import com.selretix.chanjing.databinding.DialogDigitalHumanMoreBinding
import com.selretix.chanjing.databinding.DialogTextBlackListBinding
import com.selretix.chanjing.databinding.DialogTextListBinding
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.ui.CopywritingTabBlackFragment
import com.selretix.chanjing.ext.ui.`CopywritingTabBlackFragment$bind$2$onCreate$1`
import com.selretix.chanjing.ext.ui.CopywritingTabFragment
import com.selretix.chanjing.ext.ui.`CopywritingTabFragment$bind$2$onCreate$1`
import com.selretix.chanjing.ext.ui.DigitalHumanDetailActivity
import com.selretix.chanjing.ext.ui.`DigitalHumanDetailActivity$bind$1`
import com.selretix.chanjing.itf.`ComposableSingletons$NavGraphProvideKt`
import com.selretix.chanjing.nav.AigcMedia
import com.selretix.chanjing.nav.AigcMediaTaskScope
import com.selretix.chanjing.nav.RecordInfo
import com.selretix.chanjing.ui.DebugActivity
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.compose.dialog.GlobalDialogKt
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeRp
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.screen.AppScreenKt
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.navigation.mine.AboutUsScreenKt
import com.selretix.component.dh.entity.CfgModule
import com.selretix.lib_base.environment.EnvironmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.Lazy
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

class MultiCaseFunction2(
    @JvmField val second: Any?,
    @JvmField val first: Any?,
    @JvmField val selector: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Convenience form for the about-us top bar: it swaps the arguments so the activity lands in
     * second and the navigator in first, matching the casts of case 2.
     */
    constructor(navigator: Navigator, activity: FragmentActivity) : this(activity, navigator, 2)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Selectors 0 to 28 each have a case; any other value, including negatives, falls to the
        // final vertical grid case.
        return when (selector) {
            0 -> {
                val rp = second as AICreativeRp
                val navigator = first as Navigator
                // p1 is the task whose result was tapped and p2 is the output index within it; the
                // same index goes into the tracking map and becomes the first argument of the
                // media route.
                val task = p1 as AigcTask
                val index = p2 as Int
                // The track call runs before the jump; generation_type is "video" when
                // task.supportedType is true and "image" otherwise.
                rp.track(
                    "ai-creative-home-task-detail",
                    "AI创作首页",
                    "生成结果",
                    mapOf(
                        "task_id" to task.id,
                        "generation_type" to if (task.supportedType) "video" else "image",
                        "output_index" to index
                    )
                )
                navigator.jump(
                    AigcMedia(
                        index,
                        task.id,
                        AigcMediaTaskScope.AI_CREATIVE
                    )
                )
                // Ends with Unit so this case returns Unit whatever jump returns.
                Unit
            }

            // Cases 1 and 2 pass their captured values in opposite order: case 1 puts second
            // before first, case 2 puts first before second.
            1 -> AboutUsScreenKt.recordInfoTopBarContent(second as RecordInfo, first as Navigator, p1 as Composer, p2 as Int)
            2 -> AboutUsScreenKt.aboutUsTopBarContent(first as Navigator, second as FragmentActivity, p1 as Composer, p2 as Int)
            // Most cases from here on only forward: they cast the four values, hand them on and
            // return the callee's result.
            3 -> AnchoredDraggableKt.f(second as AnchoredDragScope, first as Ref.FloatRef, p1 as Float, p2 as Float)
            4 -> AndroidContentCaptureManager.b(second as SemanticsNodeCopy, first as AndroidContentCaptureManager, p1 as Int, p2 as SemanticsNode)
            5 -> AppScreenKt.appScreenContent(second as AppScreenItf, first as ComfyuiRp, p1 as Composer, p2 as Int)
            6 -> AppScreenKt.appScreenStateContent(second as State<*>, first as MutableState<*>, p1 as Composer, p2 as Int)
            7 -> BottomSheetScaffoldKt.j(second as Function3<*, *, *, *>, first as BottomSheetScaffoldState, p1 as Composer, p2 as Int)
            8 -> androidx.compose.material.BottomSheetScaffoldKt.d(second as Function3<*, *, *, *>, first as androidx.compose.material.BottomSheetScaffoldState, p1 as Composer, p2 as Int)
            9 -> BoxWithConstraintsKt.c(second as MeasurePolicy, first as Function3<*, *, *, *>, p1 as SubcomposeMeasureScope, p2 as Constraints)
            // Case 10 ignores p1 and stores p2 as a context element at the slot given by the
            // shared counter, then advances the counter; with element 2 the write goes to index 2
            // and the counter becomes 3. A counter already at the array size throws
            // ArrayIndexOutOfBoundsException.
            10 -> {
                (second as Array<CoroutineContext?>)[(first as Ref.IntRef).element++] = p2 as CoroutineContext.Element
                Unit
            }
            11 -> `ComposableSingletons$NavGraphProvideKt`.cfgModuleScreen(second as CfgModule, first as Navigator, p1 as Composer, p2 as Int)
            12 -> ComposeViewAdapter.i(second as ComposeViewAdapter, first as Function2<*, *, *>, p1 as Composer, p2 as Int)
            // Cases 13 and 14 differ only in the fragment type and binding class; both receive a
            // hot spot item and the bottom sheet dialog.
            13 -> `CopywritingTabBlackFragment$bind$2$onCreate$1`.bindDialog(second as CopywritingTabBlackFragment, first as HotSpotListDto.HotSpot, p1 as DialogTextBlackListBinding, p2 as BottomSheetDialog)
            14 -> `CopywritingTabFragment$bind$2$onCreate$1`.bindDialog(second as CopywritingTabFragment, first as HotSpotListDto.HotSpot, p1 as DialogTextListBinding, p2 as BottomSheetDialog)
            15 -> DatePickerKt.v0(second as String, first as DatePickerColors, p1 as Composer, p2 as Int)
            16 -> DatePickerKt.e(second as RowScope, first as Function2<*, *, *>, p1 as Composer, p2 as Int)
            17 -> DatePickerKt.F(second as ImageVector, first as String, p1 as Composer, p2 as Int)
            18 -> {
                val activity = first as DebugActivity
                val binding = p1 as DialogDebugEnvironmentBinding
                val dialog = p2 as Dialog

                with(binding) {

                    // second holds the currently selected environment title; each radio button is
                    // checked only when the title equals its own type's title, so an unknown title
                    // leaves all three unchecked.
                    val envId = second as String


                    // 绑定初始选中状态
                    tvRelease.isChecked = envId == EnvironmentManager.EnvironmentType.RELEASE.title
                    tvStaging.isChecked = envId == EnvironmentManager.EnvironmentType.STAGING.title
                    // The change listener below is attached only after these three initial
                    // assignments.
                    tvDebug.isChecked = envId == EnvironmentManager.EnvironmentType.DEBUG.title

                    // 处理环境切换
                    radioGroup.setOnCheckedChangeListener(
                        DebugEnvironmentRadioListener(
                            activity,
                            dialog
                        )
                    )
                }
            }

            19 -> DefaultTextContextMenuDropdownProvider_androidKt.f(
                second as TextContextMenuDataProvider,
                first as TextContextMenuSession,
                p1 as Composer,
                p2 as Int
            )

            20 -> DialogScene.a(
                second as LifecycleOwner,
                first as DialogScene,
                p1 as Composer,
                p2 as Int
            )

            // Fills a shared tip dialog as a delete confirmation: the title, the description and
            // both button labels are set here, and each button gets its own click handler that
            // also carries the dialog.
            21 -> {
                val viewPager = (second as ScriptStateReducer)
                val task = (first as NoticeItemCallback)
                val binding = p1 as DialogCommonTipBinding
                val dialog = p2 as Dialog
                binding.tvTitle.text = "确定删除文案？"
                binding.tvDesc.text = "删除后将无法恢复"
                binding.btn1.text = "取消"
                // The cancel button's handler gets the value from second with selector 13; the
                // confirm button's handler gets the value from first with selector 14.
                binding.btn1.setOnClickListener(MultiCaseClickListener(viewPager, dialog, 13))
                binding.btn2.text = "确定"
                binding.btn2.setOnClickListener(MultiCaseClickListener(task, dialog, 14))
            }

            // The Lazy from first is passed as a Lazy, so reading its value is left to the callee.
            22 -> `DigitalHumanDetailActivity$bind$1`.bindDialog((second as DigitalHumanDetailActivity), (first as Lazy<*>), (p1 as DialogDigitalHumanMoreBinding), (p2 as BottomSheetDialog))
            // Case 23 is the only case that forwards p2 without a cast.
            23 -> GapComposerKt.b(second as RememberManager, first as SlotWriter, p1 as Int, p2)
            24 -> GlobalDialogKt.alertConfirmButton(second as DialogState.Alert, first as () -> Unit, p1 as Composer, p2 as Int)
            // Applies a subtitle toggle: p1 is the new enabled flag and p2 is the subtitle config
            // to apply.
            25 -> {
                val viewModel = second as HotFollowConfigRp
                val visible = first as MutableState<Boolean>
                val enabled = p1 as Boolean
                val config = p2 as HotFollowSubtitleConfig
                val cardHeight = HotFollowConfigPageKt.CardHeightDp
                // The flag is written to view model state and pushed through updateConfig before
                // the config is resolved, so each toggle makes two separate updateConfig calls.
                viewModel.subtitleEnabled.value = enabled
                viewModel.updateConfig(BooleanMultiCaseFunction(enabled, 11))
                // The resolved config, not the raw p2 value, is both stored in subtitleConfig and
                // sent in the second update.
                val resolvedConfig = HotFollowConfigRp.resolveSubtitleConfig(config)
                viewModel.subtitleConfig.value = resolvedConfig
                viewModel.updateConfig(ConfigMultiCaseFunction(resolvedConfig, 1))
                // visible is cleared last, after both updates have been issued.
                visible.value = false
                Unit
            }

            26 -> LabelKt.f(second as Ref.ObjectRef<*>, first as Function2<*, *, *>, p1 as Composer, p2 as Int)
            27 -> LabelKt.b(second as Function3<*, *, *, *>, first as TooltipScopeImpl, p1 as Composer, p2 as Int)
            // Case 28 and the fallback share a shape and differ in the arrangement type:
            // horizontal here, vertical in the fallback.
            28 -> LazyGridDslKt.f(second as GridCells, first as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
            else -> LazyGridDslKt.e(second as GridCells, first as Arrangement.Vertical, p1 as Density, p2 as Constraints)
        }
    }
}
