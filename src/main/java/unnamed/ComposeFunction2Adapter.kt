/*
 * Implements a two-argument callback whose branch is fixed by caseIndex, so one class stands in
 * for many different calls. Three stored values (first, second, third) are captured at
 * construction, and invoke casts them together with its own two arguments to the types the chosen
 * branch needs, then calls one function with all five. Most branches forward a Composer and Int
 * flags to a composable and return its result. Others fill a dialog binding from a dialog, wrap a
 * login- or cost-checked action, or update a script list state. A value of the wrong type for the
 * chosen index makes its cast throw.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.ButtonKt
import androidx.compose.material.ListItemKt
import androidx.compose.material3.AlertDialogKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.material3.NavigationRailKt
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffoldState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.Constraints
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.bumptech.glide.Glide
import com.selretix.chanjing.common.nav.ModifierNavigationSuiteScaffoldKt
import com.selretix.chanjing.databinding.DialogAccountPositionBinding
import com.selretix.chanjing.databinding.DialogAlertBinding
import com.selretix.chanjing.databinding.DialogCommonActivityBinding
import com.selretix.chanjing.databinding.DialogCommonResourceDeleteBinding
import com.selretix.chanjing.ext.ConstReportKt
import com.selretix.chanjing.ext.DataAlertDialog
import com.selretix.chanjing.ext.alertDialog2
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.ext.showAccountPositionDialog
import com.selretix.chanjing.ext.showDeleteConfirm
import com.selretix.chanjing.ext.showReferenceVideoDialog
import com.selretix.chanjing.ui.MainPageDialogManager
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.screen.referencePreviewContent
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcAiWarnDialogContent
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcInputItf
import com.selretix.chanjing.ui.navigation.aigc.screen.AigcListItf
import com.selretix.chanjing.ui.navigation.aigc.screen.AiWarnDialogContent
import com.selretix.chanjing.ui.navigation.aigc.screen.HistoryIconButton
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.choiceInputDialogContent
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.screen.renderAppScreen
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.faceauthorization.components.FaceAuthorizationEffectKt
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationScreenKt
import com.selretix.chanjing.ui.navigation.faceauthorization.vm.FaceAuthorizationRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.screen.buildReportData
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonRp
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4

/**
 * The three stored values have no fixed meaning of their own; each index reads them in its own
 * order, so a new index needs a matching constructor call that puts every value in the slot that
 * branch casts it from.
 */
class ComposeFunction2Adapter(
    val first: Any?,
    val caseIndex: Int,
    val second: Any?,
    val third: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Fixes caseIndex to 9, whose branch passes the function, the modifier and the itf to
     * choiceInputDialogContent in this constructor's own parameter order.
     */
    constructor(
        function: () -> Unit,
        modifier: Modifier,
        itf: GenerateDialogItf,
    ) : this(
        first = modifier,
        caseIndex = 9,
        second = function,
        third = itf,
    )

    /**
     * The action always lands in second. Callers pick caseIndex, so that index's branch must read
     * first, second and third as the types given here.
     */
    constructor(
        first: Any?,
        third: Any?,
        function: () -> Unit,
        caseIndex: Int,
    ) : this(
        first = first,
        caseIndex = caseIndex,
        second = function,
        third = third,
    )

    /**
     * Fixes caseIndex to 18, storing function2 in first. Case 18 reads second, third and first in
     * that order, so function, function1 and function2 reach FaceAuthorizationEffectKt.b in the
     * order they were passed here.
     */
    constructor(
        function: () -> Unit,
        function1: () -> Unit,
        function2: () -> Unit,
    ) : this(
        first = function2,
        caseIndex = 18,
        second = function,
        third = function1,
    )

    /**
     * Copies the fields into locals once so every branch casts the same values. p1 and p2 come
     * from the caller and change meaning by index: a Composer and Int flags, a layout scope and
     * constraints, a binding and a dialog, or plain data values.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val first: Any? = this.first
        val second: Any? = this.second
        val third: Any? = this.third
        // Only the listed indices have their own branch; every other value falls to the navigation
        // rail call at the end.
        when (caseIndex) {
            0 -> return referencePreviewContent(
                first as CreativeReference,
                second as () -> Unit,
                third as () -> Unit,
                p1 as Composer?,
                p2 as Int?
            )
            1 -> return AigcAiWarnDialogContent(
                first as AigcInputItf,
                second as State<*>,
                third as State<*>,
                p1 as Composer?,
                p2 as Int?
            )
            2 -> return AiWarnDialogContent(
                first as AigcInputItf,
                second as State<*>,
                third as State<*>,
                p1 as Composer?,
                p2 as Int?
            )
            // Cases 1 to 3 take the same shape, an interface plus two State values, and differ
            // only in the composable they call.
            3 -> return HistoryIconButton(
                first as AigcListItf,
                second as State<*>,
                third as State<*>,
                p1 as Composer?,
                p2 as Int?
            )
            4 -> return AlertDialogKt.c(
                first as ColumnScope,
                second as Function2<Composer, Any?, Unit>,
                third as Function2<Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            5 -> return AndroidTextContextMenuToolbarProvider_androidKt.e(
                first as Modifier,
                second as MutableState<*>,
                third as Function2<Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            // third is read before second here, so the ComfyuiRp must be stored in third and the
            // action in second.
            6 -> return renderAppScreen(
                first as State<*>,
                third as ComfyuiRp,
                second as () -> Unit,
                p1 as Composer?,
                p2 as Int?
            )
            // Unlike the composable branches, p1 and p2 are a SubcomposeMeasureScope and
            // Constraints, so this branch fits a measure lambda rather than composable content.
            7 -> return BackdropScaffoldKt.f(
                first as Function2<*, *, *>,
                second as Function1<*, *>,
                third as Function4<*, *, *, *, *>,
                p1 as SubcomposeMeasureScope?,
                p2 as Constraints?
            )
            8 -> return ButtonKt.c(
                first as State<*>,
                second as PaddingValues,
                third as Function3<*, *, *, *>,
                p1 as Composer?,
                p2 as Int?
            )
            9 -> return choiceInputDialogContent(
                second as () -> Unit,
                first as Modifier,
                third as GenerateDialogItf,
                p1 as Composer?,
                p2 as Int?
            )
            10 -> return ContextMenuUiKt.a(
                first as Modifier,
                second as ContextMenuColors,
                third as Function1<*, *>,
                p1 as Composer?,
                p2 as Int?
            )
            // Returns Unit after handing the selection to checkLoginAndDo. value and flag come
            // from the caller at invoke time, while the activity, rp and scene were fixed at
            // construction.
            13 -> return Unit.also {
                val activity = first as FragmentActivity
                val rp = second as DigitalHumanRp
                val scene = third as DigitalHumanRequestScene
                val value = p1 as String
                val flag = p2 as Boolean
                activity.checkLoginAndDo {
                    rp.selectDigital(value, flag, scene)
                }
            }
            // Cases 14 to 17 receive a view binding in p1 and its dialog in p2, and call a helper
            // that sets up that dialog from the stored values.
            14 -> return alertDialog2(
                first as DataAlertDialog,
                second as Function2<*, *, *>,
                third as Function2<*, *, *>,
                p1 as DialogAlertBinding,
                p2 as Dialog
            )
            15 -> return showAccountPositionDialog(
                first as LifecycleOwner,
                second as CopywritingRp,
                third as Context,
                p1 as DialogAccountPositionBinding,
                p2 as BottomSheetDialog
            )
            // first and third are both Strings and are passed before second, so swapping them at
            // construction swaps the two texts the helper receives.
            16 -> return showDeleteConfirm(
                first as String,
                third as String,
                second as () -> Unit,
                p1 as DialogCommonResourceDeleteBinding,
                p2 as Dialog
            )
            17 -> return showReferenceVideoDialog(
                first as Context,
                second as List<*>,
                third as LifecycleOwner,
                p1 as ViewDataBinding,
                p2 as BottomSheetDialog
            )
            18 -> return FaceAuthorizationEffectKt.b(
                second as () -> Unit,
                third as () -> Unit,
                first as () -> Unit,
                p1 as Composer?,
                p2 as Int?
            )
            19 -> return FaceAuthorizationScreenKt.e(
                first as List<*>,
                second as FaceAuthorizationRp,
                third as State<*>,
                p1 as Composer?,
                p2 as Int?
            )
            // Reports the event first, so it is sent before the cost check whatever its outcome.
            // The id and the ToolsWorkPrice come from the caller, while the report value, activity
            // and rp are fixed.
            20 -> return Unit.also {
                val reportValue = first as String
                val activity = second as FragmentActivity
                val rp = third as ImageCustomPersonRp
                val id = p1 as Long
                val price = p2 as ToolsWorkPrice
                reportEvent(
                    ConstReportKt.get形象风格选择页点击开始生成().copy(
                        p6 = reportValue
                    )
                )
                // Both success paths start generation with the same id and differ only in the
                // second argument: 0 after onPaidSuccess, 1 after onSkipSuccess. onCancel does
                // nothing.
                activity.checkUserCostWithSkip(
                    price.price,
                    buildReportData("照片数字人"),
                    onPaidSuccess = {
                        rp.generate(id, 0)
                    },
                    onCancel = {
                    },
                    onSkipSuccess = {
                        rp.generate(id, 1)
                    }
                )
            }
            23 -> return ListItemKt.d(
                first as TextStyle,
                second as LineHeightStyle,
                third as Function2<Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            // Glide loads the image through the manager's context into ivCover. The cover and
            // close listeners are built from the same config, dialog and manager, but through
            // constructors taking them in different orders, so each view gets its own listener
            // instance.
            24 -> return Unit.also {
                val manager = first as MainPageDialogManager
                val imageUrl = second as String
                val config = third as MainPageDialogManager.ActivityDialogConfig
                val binding = p1 as DialogCommonActivityBinding
                val dialog = p2 as Dialog
                Glide.with(manager.context).load(imageUrl).into(binding.ivCover)
                binding.ivCover.setOnClickListener(ActivityDialogClickListener(config, dialog, manager))
                binding.ivClose.setOnClickListener(ActivityDialogClickListener(dialog, manager, config))
            }
            25 -> return MenuDefaults.e(
                first as Modifier,
                second as PaddingValues,
                third as Function2<Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            26 -> return MenuKt.F(
                first as Modifier,
                second as PaddingValues,
                third as Function3<ColumnScope, Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            27 -> return ModifierNavigationSuiteScaffoldKt.a(
                first as String,
                second as NavigationSuiteScaffoldState,
                third as Function2<Composer, Any?, Unit>,
                p1 as Composer?,
                p2 as Int?
            )
            // Returns a new MyScriptViewState in every case, copying deleteRequest from p2 whether
            // the request is loading, failed or done.
            28 -> return run {
                val state = first as MyScriptViewState
                val viewModel = second as MyScriptViewModel
                val entity = third as MyScriptEntity
                val currentState = p1 as MyScriptViewState
                val request = p2 as Async<Unit>
                // On Success the list is rebuilt from the state captured at construction, not from
                // currentState. For example, ids [1, 2, 3] with entity id 2 give [1, 3]; every
                // entry with a matching id is removed.
                if (request is Success) {
                    viewModel.d(
                        ListStateUpdater(
                            state.myScriptList.filterNot {
                                it.id == entity.id
                            },
                            2
                        )
                    )
                }
                currentState.copy(
                    deleteRequest = request
                )
            }
            else -> return NavigationRailKt.k(
                first as State<Float>,
                second as NavigationRailItemColors,
                third as Shape,
                p1 as Composer?,
                p2 as Int?
            )
        }
    }
}
