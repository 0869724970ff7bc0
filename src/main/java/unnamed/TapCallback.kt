package unnamed

import androidx.compose.ui.geometry.Offset

/** Takes a tap and does nothing with it, so it goes no further. */
class TapCallback(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
    }
}
