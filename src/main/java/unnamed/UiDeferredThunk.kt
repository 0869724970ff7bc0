/*
 * Follows the same selector-and-slots callback pattern as UiActionThunk, with a fourth captured
 * boolean, flag. Three constructors take an explicit selector and only reorder their arguments;
 * the remaining one fixes selector 0 for a detail request. In invoke, selectors 1, 2, 4, 6 and the
 * default branch forward the slots and flag to a library function and return its result. Selectors
 * 0, 3 and 5 act on app objects and return Unit.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.PullRefreshStateKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.NavigationItemKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigatorKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * UI callback whose action is chosen by [selector] and runs on the captured values and [flag].
 */
class UiDeferredThunk : () -> Any? {
    /**
     * Selectors 0 through 6 have their own branches; any other value falls through to the final
     * branch.
     */
    val selector: Int
    val first: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?

    constructor(rp: DigitalHumanRp, s: String, z: Boolean, requestScene: DigitalHumanRequestScene) {
        // Fixed selector 0: the string becomes second, the scene becomes third, and z is the flag
        // later passed to requestDetail.
        selector = 0
        first = rp
        second = s
        flag = z
        third = requestScene
    }

    /**
     * This and the next two constructors store the same five values and differ only in where flag
     * sits in the argument list.
     */
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
    }

    constructor(first: Any?, flag: Boolean, second: Any?, third: Any?, selector: Int) {
        this.selector = selector
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, selector: Int) {
        this.selector = selector
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val digitalHumanRp = first as DigitalHumanRp
                val sku = second as String
                val requestScene = third as DigitalHumanRequestScene
                digitalHumanRp.requestDetail(sku, flag, requestScene)
            }
            // The casts run while the arguments are built, so a mismatched slot throws before the
            // call is made.
            1 -> return `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.j(first as MutableState<Any?>, second as String, third as (Any?) -> Unit, flag)
            2 -> return NavigationItemKt.e(flag, first as TextStyle, second as TextStyle, third as State<*>)
            3 -> {
                val keyboard = first as FocusManager
                val controller = second as SoftwareKeyboardController?
                val callback = third as () -> Unit
                // flag picks exactly one path: true clears focus and hides the keyboard if a
                // controller exists, false runs the captured callback instead.
                if (flag) {
                    keyboard.clearFocus(force = true)
                    controller?.hide()
                } else {
                    callback()
                }
            }
            4 -> return PullRefreshStateKt.a(first as PullRefreshState, flag, second as Ref.FloatRef, third as Ref.FloatRef)
            5 -> {
                val activity = first as FragmentActivity
                val authInfo = second as State<UserInfoData>
                val showRealNameDialog = third as MutableState<Boolean>
                // With flag true, a real-name-verified user goes through checkLoginAndDo with
                // ActivityActionRunner selector 18, while an unverified user has the dialog state
                // set. With flag false, the VIP subscription sheet opens with fixed report data.
                if (flag) {
                    if (authInfo.value.isRealNameAuth) {
                        activity.checkLoginAndDo(block = ActivityActionRunner(activity, 18))
                    } else showRealNameDialog.value = true
                } else {
                    VipSubscribeFragment.show(
                        activity.supportFragmentManager,
                        reportData = CommercializationReportData(
                            "入口" to "数字人Tab",
                            "一级权益" to "定制声音"
                        )
                    )
                }
            }
            6 -> return ThreePaneScaffoldNavigatorKt.a(first as List<*>, second as PaneScaffoldDirective, third as ThreePaneScaffoldAdaptStrategies, flag)
            else -> return WideNavigationRailKt.a(first as CoroutineScope, flag, second as ModalWideNavigationRailState, third as WideNavigationRailState)
        }
        // Only branches 0, 3 and 5 reach this line; the other branches return their callee's
        // result.
        return Unit
    }
}
