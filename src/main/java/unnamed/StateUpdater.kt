/*
 * Writes two Compose MutableState holders from a single callback argument, with kind choosing how
 * the argument is read. The options are layout bounds and size, a Boolean reset, Coil painter
 * loading, success or error flags, or a text field value and its text. Any kind above 4 is treated
 * as a text field update.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.text.input.TextFieldValue

import coil3.compose.AsyncImagePainter


class StateUpdater(
    val state: MutableState<Any?>,
    val state1: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val coordinates = o as LayoutCoordinates
                // Stores the bounds in window coordinates, then the pixel size as floats; an
                // IntSize of 120x48 becomes Size(120f, 48f).
                state.value = coordinates.boundsInWindow()
                val size = coordinates.size
                state1.value = Size(size.width.toFloat(), size.height.toFloat())
            }
            // Only true resets the pair; false leaves both states unchanged.
            1 -> if (o as Boolean) {
                state.value = false
                state1.value = null
            }
            // Kinds 2 to 4 use the pair as loading and error flags: Loading gives (true, false),
            // Success gives (false, false) and Error gives (false, true). A different painter
            // state type throws ClassCastException.
            2 -> {
                val painterState = o as AsyncImagePainter.State.Loading
                this.state.value = true
                state1.value = false
            }
            3 -> {
                val painterState = o as AsyncImagePainter.State.Success
                this.state.value = false
                state1.value = false
            }
            4 -> {
                val painterState = o as AsyncImagePainter.State.Error
                this.state.value = false
                state1.value = true
            }
            else -> {
                // Keeps the full value, which includes the selection, in one state and only its
                // text in the other, so the two always change together.
                val newValue = o as TextFieldValue
                state.value = newValue
                state1.value = newValue.text
            }
        }
    }
}
