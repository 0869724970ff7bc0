/*
 * Builds no-argument actions that mostly reset or flip a single MutableState, with caseIndex
 * choosing what is written or read. Most cases store false, true, null or an empty set and return
 * Unit. A few cases read the state and return its value or text derived from it. Others pass the
 * state to external helpers and return whatever those helpers give back. The state itself is the
 * only thing that persists between calls.
 */
package unnamed

import androidx.camera.core.CameraSelector
import androidx.compose.material3.DragHandleKt
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.runtime.MutableState
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt
import com.selretix.chanjing.ui.navigation.hotfollow.components.HotFollowConfigPageKt
import com.selretix.chanjing.ui.navigation.hotfollow.screen.HotFollowRankScreenKt
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonConfigPageKt
import kotlin.text.StringsKt

// The unused reads of top-level values below make sure their owning classes are initialized.
class StateResetAction(val state: MutableState<Any?>, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Cases 0, 1 and 3 pass the state to outside helpers and return their results
            // unchanged.
            0 -> DragHandleKt.b(state)
            1 -> ExposedDropdownMenuBoxScope.d(state)
            2 -> {
                // Case 2 toggles the selection: if the state holds CameraSelector.c it becomes
                // CameraSelector.d, and any other value, null included, becomes c.
                val c: CameraSelector = CameraSelector.c
                val value = state.value
                state.value = if (value == c) CameraSelector.d else c
                Unit
            }
            3 -> FloatingActionButtonMenuKt.u(state)
            // Case 4 writes nothing and returns the current value, failing with an exception if
            // that value is null or not a String.
            4 -> state.value as String
            5 -> {
                val aspectRatioPattern = GenerateDialog4Kt.aspectRatioPattern
                state.value = null
                Unit
            }
            6 -> {
                val aspectRatioPattern = GenerateDialog4Kt.aspectRatioPattern
                state.value = true
                Unit
            }
            7 -> {
                val aspectRatioPattern = GenerateDialog4Kt.aspectRatioPattern
                state.value = false
                Unit
            }
            8 -> {
                state.value = null
                Unit
            }
            9 -> {
                state.value = true
                Unit
            }
            10 -> {
                val cardHeightDp = HotFollowConfigPageKt.CardHeightDp
                state.value = false
                Unit
            }
            11 -> {
                val cardHeightDp = HotFollowConfigPageKt.CardHeightDp
                state.value = false
                Unit
            }
            12 -> {
                val emptyStateLazy = HotFollowRankScreenKt.emptyStateLazy
                state.value = null
                Unit
            }
            13 -> {
                val emptyStateLazy = HotFollowRankScreenKt.emptyStateLazy
                // Case 13 leaves the state untouched and returns a String produced by StringsKt.f0
                // from the stored text; it also requires a non-null String.
                StringsKt.f0(state.value as String).toString()
            }
            14 -> {
                state.value = false
                Unit
            }
            15 -> {
                state.value = false
                Unit
            }
            16 -> {
                val topBarHeight = ImageCustomPersonConfigPageKt.TopBarHeight
                state.value = false
                Unit
            }
            17 -> {
                val topBarHeight = ImageCustomPersonConfigPageKt.TopBarHeight
                state.value = true
                Unit
            }
            18 -> {
                state.value = null
                Unit
            }
            19 -> {
                state.value = null
                Unit
            }
            20 -> {
                state.value = false
                Unit
            }
            21 -> {
                state.value = false
                Unit
            }
            22 -> {
                // Case 22 stores an empty set, not null, as its cleared value.
                state.value = emptySet<Any>()
                Unit
            }
            23 -> {
                state.value = false
                Unit
            }
            24 -> {
                state.value = false
                Unit
            }
            25 -> {
                state.value = false
                Unit
            }
            26 -> {
                // Case 26 only reads the state: it returns the stored Boolean and fails if the
                // state holds null or another type.
                val value = state.value as Boolean
                value
            }
            27 -> {
                state.value = true
                Unit
            }
            28 -> {
                state.value = null
                Unit
            }
            else -> {
                // Any index with no branch of its own, such as a negative one or one above 28,
                // stores null, just like cases 8, 18, 19 and 28.
                state.value = null
                Unit
            }
        }
    }
}
