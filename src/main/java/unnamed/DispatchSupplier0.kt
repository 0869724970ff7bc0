/*
 * Produces a value on demand with no input, choosing what to produce from an integer kind fixed at
 * construction. Most kinds return the result of a library or app helper, so one class can stand in
 * for many parameterless lambdas. The rest build small values inline: a main-thread Handler, a
 * mutable state holding null, Unit, or the current user id and token.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.material.ElevationOverlayKt
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusOwner
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.ExtensionKt
import com.selretix.chanjing.ext.`ExtensionKt$dialogAccountPosition$1$1$14`
import kotlin.Pair

class DispatchSupplier0(val kind: Int) : Function0<Any?> {

    /**
     * Nothing is cached between calls. Kinds 9 and 23 create a new Handler or a new state object
     * on every invoke.
     */
    override fun invoke(): Any? {
        // Kinds 0 to 28 are matched explicitly; any other value, negatives included, falls through
        // to the FocusOwner helper.
        return when (kind) {
            0 -> DragGestureDetectorKt.c()
            1 -> DragGestureDetectorKt.b()
            2 -> DragGestureDetectorKt.l()
            3 -> DragGestureDetectorKt.d()
            4 -> DragGestureDetectorKt.s()
            5 -> DragGestureDetectorKt.f()
            6 -> DragGestureDetectorKt.e()
            7 -> DragGestureDetectorKt.h()
            8 -> DragGestureDetectorKt.a()
            9 -> Handler(Looper.getMainLooper())
            10 -> ElevationOverlayKt.b()
            11 -> ElevationOverlayKt.a()
            // Kinds 12 and 22 both produce Unit.
            12 -> Unit
            13 -> ExposedDropdownMenuDefaults.d()
            14 -> ExposedDropdownMenuPopup_androidKt.b()
            15 -> ExposedDropdownMenuPopup_androidKt.a()
            16 -> ExtensionKt.initialValueSupplier()
            17 -> ExtensionKt.defaultValueSupplier()
            18 -> ExtensionKt.fallbackValueSupplier()
            19 -> ExtensionKt.resetValueSupplier()
            20 -> ExtensionKt.placeholderValueSupplier()
            21 -> `ExtensionKt$dialogAccountPosition$1$1$14`.accountPositionSupplier()
            22 -> Unit
            23 -> mutableStateOf(null)
            24 -> {
                // The id and token are read when the supplier is called, so the pair reflects the
                // user who is logged in at that moment.
                val userId = UserManager.userId
                val token = UserManager.token
                Pair(userId, token)
            }
            25 -> FloatingToolbarKt.A()
            26 -> FloatingToolbarKt.j()
            27 -> FloatingToolbarKt.P()
            28 -> FloatingToolbarKt.l()
            else -> FocusOwner.a()
        }
    }
}
