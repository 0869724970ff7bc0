/*
 * Builds the initial mutable state for the mine centre screen from the navigation object. Kind 0
 * maps the initial tab string to a Resource, and any other kind wraps the focus area unchanged.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.ui.navigation.mine.Resource

internal class MineCenterStateInitializer(private val center: MineCenter, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
    // Only "video" and "digitalHuman" match, compared exactly; any other value gives a state
    // holding null.
    return mutableStateOf<Resource?>(
                            when (center.initialPersonResourceTab) {
                                "video" -> Resource.Video
                                "digitalHuman" -> Resource.DigitalHuman
                                else -> null
                            }
                        )
            }
            else -> {
    return mutableStateOf(center.focusResourceArea)
            }
        }
    }
}
