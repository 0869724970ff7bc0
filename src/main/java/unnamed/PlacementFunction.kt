/*
 * Runs one of several placement routines, chosen by a fixed selector, on the captured Placeable
 * whenever the instance is invoked with a Placeable.PlacementScope. The argument must be a
 * PlacementScope, otherwise every branch fails with ClassCastException. Two selectors place the
 * placeable directly at the origin; each other selector hands the placeable and scope to a helper
 * and returns that helper's result unchanged.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsProviderModifierNode
import androidx.compose.foundation.text.BasicTextFieldKt
import androidx.compose.foundation.text.TextFieldSizeKt
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifierNode
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.BadgeKt
import androidx.compose.material3.ClockFaceSizeModifier
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import androidx.compose.material3.FabVisibleNode
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ToggleFloatingActionButtonDefaults
import androidx.compose.material3.internal.TextFieldImplKt
import androidx.compose.ui.layout.ApproachLayoutModifierNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RootMeasurePolicy

/**
 * The selector is fixed at construction, so each instance always runs the same branch. The
 * placeable is captured here while the scope arrives only when the instance is invoked during
 * layout placement.
 */
class PlacementFunction(val selector: Int, val placeable: Placeable) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // placeRelative mirrors the x offset in a right-to-left layout, so a width-40 child in
            // a width-100 parent lands at x 60 rather than x 0.
            0 -> with(p1 as Placeable.PlacementScope) { placeable.placeRelative(0, 0) }

            // Selectors 1 through 20 and the fallback do no placement work here; they only forward
            // the captured placeable and the received scope in that order.
            1 -> AppBarKt.b(placeable, p1 as Placeable.PlacementScope)
            2 -> ApproachLayoutModifierNode.a(placeable, p1 as Placeable.PlacementScope)
            3 -> BadgeKt.e(placeable, p1 as Placeable.PlacementScope)
            4 -> BasicTextFieldKt.s(placeable, p1 as Placeable.PlacementScope)
            5 -> ClockFaceSizeModifier.a(placeable, p1 as Placeable.PlacementScope)
            6 -> {
                // Unlike selector 0, place ignores layout direction, so the child stays at the
                // left edge even in right-to-left layouts.
                with(p1 as Placeable.PlacementScope) { placeable.place(0, 0) }
            }

            7 -> DragHandleKt.c(placeable, p1 as Placeable.PlacementScope)
            8 -> `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`.h(placeable, p1 as Placeable.PlacementScope)
            9 -> FabVisibleNode.b(placeable, p1 as Placeable.PlacementScope)
            10 -> FloatingActionButtonKt.l(placeable, p1 as Placeable.PlacementScope)
            11 -> FloatingActionButtonMenuKt.e(placeable, p1 as Placeable.PlacementScope)
            12 -> LazyLayoutBeyondBoundsProviderModifierNode.b(placeable, p1 as Placeable.PlacementScope)

            13 -> RootMeasurePolicy.b(placeable, p1 as Placeable.PlacementScope)

            14 -> SliderDefaults.m(placeable, p1 as Placeable.PlacementScope)
            15 -> SliderDefaults.s(placeable, p1 as Placeable.PlacementScope)
            16 -> TextAnnotatedStringNode.c(placeable, p1 as Placeable.PlacementScope)
            17 -> TextFieldImplKt.r(placeable, p1 as Placeable.PlacementScope)
            18 -> TextFieldSizeKt.c(placeable, p1 as Placeable.PlacementScope)
            19 -> TextFieldTextLayoutModifierNode.b(placeable, p1 as Placeable.PlacementScope)
            // Any selector not matched above, negative ones included, falls through to the
            // ToggleFloatingActionButtonDefaults helper.
            20 -> TextStringSimpleNode.d(placeable, p1 as Placeable.PlacementScope)
            else -> ToggleFloatingActionButtonDefaults.d(placeable, p1 as Placeable.PlacementScope)
        }
    }
}
