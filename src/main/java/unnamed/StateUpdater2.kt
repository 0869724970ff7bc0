/*
 * Single-argument callback that, depending on case, stores its argument or a value derived from it
 * in a shared MutableState, reads the state, or passes the state to a library helper. Branches
 * that use p1 cast it to the type that case expects, so a mismatched argument throws
 * ClassCastException. Branches that only write return Unit, case 28 returns an element's id, and
 * the helper branches return whatever the helper returns.
 */
package unnamed

import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.material3.DateInputKt
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeConfigurationRequest
import com.selretix.chanjing.ui.navigation.aigc.screen.`AigcMediaScreenKt$AigcMediaScreen$lambda$22$0$$inlined$onDispose$1`
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowSubtitleStyleTab

/** Single-argument callback that updates or reads [state]; [case] selects the behavior. */
class StateUpdater2(
        val state: MutableState<Any?>,
        val case: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (case) {
            0 -> {
                    state.value = p1 as LayoutCoordinates
                    Unit
                }
            // p1 is ignored, and the result is a new object that wraps state.
            1 -> `AigcMediaScreenKt$AigcMediaScreen$lambda$22$0$$inlined$onDispose$1`(state)
            2 -> AndroidTextContextMenuToolbarProvider_androidKt.d(state, p1 as LayoutCoordinates)
            3 -> BasicTextContextMenuProviderKt.b(state, p1 as LayoutCoordinates)
            4 -> BasicTextKt.a(state, p1 as List<*>)
            5 -> BasicTextKt.n(state, p1 as TextAnnotatedStringNode.TextSubstitutionValue)
            6 -> {
                    // Cases 6, 7, 15 and 17 ignore p1 and write a constant.
                    state.value = "\u672a\u7ed1\u5b9a"
                    Unit
                }
            7 -> {
                    state.value = true
                    Unit
                }
            8 -> {
                    state.value = p1 as TextLayoutResult
                    Unit
                }
            9 -> {
                    // Clears the state only when it holds a request whose id equals p1, so a state
                    // with id 5 becomes null for p1 = 5L and is left alone for 6L or when it is
                    // null.
                    val longValue = p1 as Long
                    val value = state.value as CreativeConfigurationRequest?
                    if (value != null && value.id == longValue) {
                        state.value = null
                    }
                    Unit
                }
            10 -> DateInputKt.c(state, p1 as SemanticsPropertyReceiver)
            11 -> FloatingToolbarKt.e(state, p1 as Boolean)
            12 -> FloatingToolbarKt.f(state, p1 as Boolean)
            13 -> FloatingToolbarKt.w(state, p1 as Boolean)
            14 -> FloatingToolbarKt.N(state, p1 as Boolean)
            15 -> {
                    state.value = false
                    Unit
                }
            16 -> {
                    // True when the window-clipped bounds have a positive width and height,
                    // meaning part of the node lies in the window; cases 18 to 21 and 24 compute
                    // the same value.
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            17 -> {
                    state.value = true
                    Unit
                }
            18 -> {
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            19 -> {
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            20 -> {
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            21 -> {
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            22 -> {
                    (p1 as PlayerView).alpha = if (state.value as Boolean) 1.0f else 0.0f
                    Unit
                }
            23 -> {
                    state.value = p1 as IntSize
                    Unit
                }
            24 -> {
                    state.value = !(p1 as LayoutCoordinates).boundsInWindow().isEmpty
                    Unit
                }
            25 -> {
                    val tab = p1 as HotFollowSubtitleStyleTab
                    state.value = tab.name
                    Unit
                }
            26 -> {
                    state.value = p1 as String
                    Unit
                }
            27 -> {
                    state.value = p1 as String
                    Unit
                }
            // Read-only: returns the id of the element at index p1 of the list held in state, and
            // an index outside that list throws.
            28 -> ((state.value as List<*>)[p1 as Int] as HotFollowAweme).id
            else -> {
                    // Reached for any case number other than 0 to 28, and stores the whole window
                    // bounds Rect.
                    state.value = (p1 as LayoutCoordinates).boundsInWindow()
                    Unit
                }
        }
}
