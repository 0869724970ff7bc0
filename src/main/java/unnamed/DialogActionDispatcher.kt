/*
 * Packs two captured values and a kind code into one no-argument callback. Each call casts the two
 * values to the types its kind expects and hands them to a single handler, returning that
 * handler's result or Unit. Most kinds forward straight to a helper. A few do the work inline: a
 * confirm dialog shown through DialogManager, a compliance dialog's button and checkbox, a route
 * lookup, and a locked removal from a request strategy. The values are never reassigned, so one
 * instance runs the same branch with the same values on every call.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.text.PasswordVisibilitySetting
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import coil3.fetch.Fetcher
import coil3.network.DeDupeConcurrentRequestStrategy
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.compliance.dialog.ComplianceSpecialTipsDialog
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.lib.invokeDebouncedClick
import com.selretix.chanjing.ext.ui.CopywritingActivity
import com.selretix.chanjing.ext.ui.`CopywritingActivity$bind$1`
import com.selretix.chanjing.ext.ui.CopywritingFragment
import com.selretix.chanjing.ext.ui.`CopywritingFragment$bind$1`
import com.selretix.chanjing.ext.ui.CopywritingTabBlackFragment
import com.selretix.chanjing.ext.ui.`CopywritingTabBlackFragment$bind$1`
import com.selretix.chanjing.ext.ui.CopywritingTabFragment
import com.selretix.chanjing.ext.ui.`CopywritingTabFragment$bind$1`
import com.selretix.chanjing.itf.routeOf
import com.selretix.chanjing.manager.wx.ThirdConfigManager
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.activity.vip.way.ChoosePayWayFragment
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.compose.dialog.DialogState
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.TempShareItem
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.vm.app.CopywritingRp
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.component.dh.entity.CfgModule
import com.selretix.component.dh.v.beauty.model.BeautyFilterController
import com.selretix.component.dh.v.beauty.model.BeautyParamController
import com.selretix.component.dh.v.effect.EffectNode
import com.selretix.widget.layout.card.ConstraintCard
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * The casts happen inside invoke, so a kind paired with values of other types fails with a
 * ClassCastException on the first call, not at construction.
 */
class DialogActionDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 0 to 28 each have their own branch; any other value, negative ones included, falls
        // to the last branch.
        return when (kind) {
            0 -> androidx.compose.foundation.text.b(first as PasswordVisibilitySetting,
                (second as MutableState<*>))
            1 -> {
                val value = first as TextFieldValue
                androidx.compose.foundation.text.g(second as MutableState<*>,
                    value)
            }
            2 -> androidx.compose.foundation.text.n(
                (first as WindowInfo),
                second as State<*>
            )
            3 -> androidx.compose.foundation.text.s(
                (first as TextLinkScope),
                second as AnnotatedString)
            4 -> androidx.compose.material3.internal.g(first as CoroutineScope,
                second as TooltipState)
            5 -> BeautyFilterController.onFilterClicked(first as BeautyFilterController, second as EffectNode)
            6 -> BeautyParamController.onParamClicked(first as BeautyParamController, second as EffectNode)
            7 -> {
                val unbind = (first as String)
                val accountViewModel = second as UserAccountViewModel
                // Only the exact literal label leads to the login request; any other text, an
                // empty one included, goes on to the confirm dialog.
                if (unbind == "未绑定") {
                    ThirdConfigManager.requestLogin()
                } else {
                    val cancelAction = NoArgAction(15)
                    val confirmAction = AccountViewModelAction(accountViewModel, 0)
                    val dismissAction = DialogDismissAction(20)
                    // The dialog body gets the cancel and confirm actions, while the dismiss
                    // action is passed to DialogState.Custom beside the body.
                    val content = composableLambdaInstance(1483119385, true,
                        ConfirmDialogContent(cancelAction, confirmAction, 3))
                    val dialogViewModel = DialogManager.viewModel
                    // With no dialog view model, nothing is shown and this branch returns null
                    // instead of Unit, so a caller reading the result can tell the two cases
                    // apart.
                    if (dialogViewModel == null) {
                        AppLog.i("DialogManager 未初始化。请在应用启动时调用 DialogManager.initialize()")
                        return null
                    }
                    dialogViewModel.showDialog(DialogState.Custom(content as Function2<Any?, Any?, Unit>, dismissAction))
                }
                // Reached after the login request or after the dialog was handed to showDialog.
                Unit
            }
            8 -> invokeDebouncedClick(first as View.OnClickListener, second as View)
            9 -> androidx.compose.ui.relocation.a(first as Function0<*>, second as LayoutCoordinates)
            10 -> androidx.compose.material3.c(first as AnimationSpec<*>, second as State<*>)
            11 -> {
                val brand = (first as ChoosePayWayFragment)
                val brand2 = (second as String)
                ChoosePayWayFragment.PayWayChooseController.handleSelection(brand, brand2)
            }
            12 -> ClickableAppBarItem.g(first as ClickableAppBarItem, second as AppBarMenuState)
            13 -> ClickableButtonGroupItem.d(first as ClickableButtonGroupItem, second as ButtonGroupMenuState)
            14 -> {
                // The bare cast smart-casts first, so the next line can read its action without
                // casting again.
                first as TempShareItem
                first.action.invoke(second as ComfyTask)
                Unit
            }
            // The DAO call's own result is what invoke returns for this kind.
            15 -> (first as ComfyuiRp).comfyDao.removeTask((second as String))
            16 -> {
                val dialog = second as ComplianceSpecialTipsDialog
                // A throw from the callback is caught here and only printed, so it cannot skip the
                // dismiss below.
                val result = runCatching {
                    dialog.btnCallback.invoke(true)
                }
                result.exceptionOrNull()?.printStackTrace()
                // Runs whether or not the callback succeeded.
                dialog.dismiss()
                Unit
            }
            17 -> {
                val dialog = first as ComplianceSpecialTipsDialog
                val checkedState = second as MutableState<Boolean>
                // The state is flipped before it is copied, so the dialog gets the new value:
                // false becomes true, and then isAgreed is set to true.
                checkedState.value = !checkedState.value
                dialog.isAgreed = checkedState.value
                Unit
            }
            // Returns a one-element list that holds the factory paired with the class.
            18 -> listOf(
                (first as Fetcher.Factory<*>) to (second as KClass<*>)
            )
            19 -> {
                val route = routeOf(first as CfgModule)
                // Navigation gets the route's runtime class, not the instance, so any data held in
                // the route object is not passed on here.
                val address = route::class.java
                second as Navigator
                second.navigate(address.kotlin)
                Unit
            }
            20 -> CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            21 -> ConstraintCard.drawCard(
                    first as ConstraintCard,
                    second as Canvas
                )
            22 -> `CopywritingActivity$bind$1`.a(first as CopywritingActivity, second as Lazy<CopywritingRp>)
            23 -> `CopywritingFragment$bind$1`.a(first as CopywritingFragment, second as Lazy<CopywritingRp>)
            24 ->
                    `CopywritingTabBlackFragment$bind$1`.a(
                        first as CopywritingTabBlackFragment,
                        second as Lazy<CopywritingRp>
                    )
            25 -> `CopywritingTabFragment$bind$1`.a(
                    first as CopywritingTabFragment,
                    second as Lazy<CopywritingRp>
                )
            26 -> {
                // A null reference is ignored, and the click handler runs only for a present
                // reference.
                val reference = first as CreativeReference?
                val onReferenceClick = second as Function1<CreativeReference, Unit>
                if (reference != null) {
                    onReferenceClick(reference)
                }
                Unit
            }
            27 -> (first as Function1<AigcModelsList.Model.Option, Unit>)
                .invoke(second as AigcModelsList.Model.Option)
            28 -> {
                (first as Function1<CreativeGenerationType, Unit>).invoke(second as CreativeGenerationType)
            }
            else -> {
                val strategy = first as DeDupeConcurrentRequestStrategy
                // The key is removed from b while the monitor of c is held, so the removal cannot
                // overlap other code that locks the same object.
                synchronized(strategy.c) {
                    strategy.b.remove(second as String)
                }
                Unit
            }
        }
    }
}
