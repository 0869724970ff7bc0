/*
 * Applies one captured float to a single argument, and caseIndex picks one of thirteen fixed
 * operations on each call. Most cases cast the argument to a Compose type and pass both to a
 * helper. A few set a graphics-layer property, validate the float, or draw a rounded progress bar.
 * The caseIndex must match the argument's real type, because every case casts it unconditionally
 * and a mismatch throws.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.BackdropScaffoldKt
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.SwitchKt
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.NavigationItemKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import com.selretix.component.dh.v.beauty.BeautyViewState

import kotlin.Unit

class FloatArgFunction(val fraction: Float, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(v: Any?): Any? {
        return when (caseIndex) {
            0 -> BackdropScaffoldKt.b(fraction, v as Constraints)
            // Returns a copy with only fraction replaced.
            1 -> (v as BeautyViewState).copy(fraction = fraction)
            2 -> BottomSheetKt.o(fraction, v as GraphicsLayerScope)
            // Cases 3 and 5 change the layer scope in place and return Unit instead of a new
            // value.
            3 -> {
                (v as GraphicsLayerScope).alpha = fraction
                Unit
            }
            4 -> FabVisibleNode.e(fraction, v as ContentDrawScope)
            5 -> {
                (v as GraphicsLayerScope).rotationZ = fraction
                Unit
            }
            6 -> NavigationItemKt.i(fraction, v as GraphicsLayerScope)
            7 -> PaddingKt.d(fraction, v as InspectorInfo)
            8 -> {
                // The argument is only checked; the captured value is what gets validated.
                v as Float
                // True only strictly between the bounds: 0.5 gives true, while 0.0 and 1.0 lie in
                // the range but are excluded by the array check.
                fraction in 0.0..1.0 && fraction !in arrayOf(0.0.toFloat(), 1.0.toFloat())
            }
            9 -> SurfaceKt.d(fraction, v as GraphicsLayerScope)
            10 -> SwitchKt.h(fraction, v as DraggableAnchorsConfig<*>)
            11 -> with(v as DrawScope) {
                // The full-size background track is drawn first, so the gradient fill drawn next
                // sits on top of it.
                drawRoundRect(color = Color(color = 4294441210), size = Size(width = size.width, height = size.height), cornerRadius = CornerRadius(x = 12.dp.toPx(), y = 12.dp.toPx()))

                // Fill width scales with fraction: 0.25 on a 400 px wide canvas gives a 100 px
                // fill, and the gradient spans only that filled width.
                val pLayerB = fraction * size.width
                drawRoundRect(brush = Brush.horizontalGradient(colors = listOf(Color(color = 4294862141), Color(color = 4294916139)), startX = 0.0.toFloat(), endX = pLayerB), size = Size(width = pLayerB, height = size.height), cornerRadius = CornerRadius(x = 12.dp.toPx(), y = 12.dp.toPx()))
            }
            else -> WideNavigationRailKt.v(fraction, v as androidx.compose.foundation.gestures.DraggableAnchorsConfig<*>)
        }
    }
}
