/*
 * Wraps a shared object reference and a kind code into a one-argument callback. Kind 2 and every
 * kind outside 0 to 9 store the argument into the reference. The remaining kinds pass the
 * reference and the cast argument to a helper and return its result. Because the reference is
 * shared, each store overwrites whatever an earlier call left there.
 */
package unnamed

import androidx.compose.foundation.GestureConnection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref

class RefDispatcher(
    private val ref: Ref.ObjectRef<Any?>,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AndroidComposeView.t(ref, p1 as FocusTargetNode)
        1 -> androidx.compose.foundation.d(ref, p1 as GestureConnection)
        2 -> {
            // A null argument or a non-String one makes the cast throw before anything is stored.
            ref.element = p1 as String
            Unit
        }
        3 -> androidx.compose.foundation.layout.d(ref, p1 as Placeable)
        4 -> androidx.compose.foundation.layout.f(ref, p1 as Placeable)
        5 -> HoverIconModifierNode.c(ref, p1 as HoverIconModifierNode)
        6 -> HoverIconModifierNode.d(ref, p1 as HoverIconModifierNode)
        7 -> HoverIconModifierNode.b(ref, p1 as HoverIconModifierNode)
        8 -> androidx.compose.material3.e(ref, p1 as LayoutCoordinates)
        9 -> androidx.compose.ui.input.nestedscroll.a(ref, p1 as TraversableNode)
        else -> {
            // Every kind outside 0 to 9, negative ones included, stores here, so the argument must
            // be a JsonElement.
            ref.element = p1 as JsonElement
            Unit
        }
    }
}
