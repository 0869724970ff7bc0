package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LayoutSpacing {
    /** An empty gap of width dp on modifier. The flags and composer come from the caller's call. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun gap(width: Float, changed: Int, composer: Composer, modifier: Modifier) {
        Spacer(modifier.width(width.dp))
    }
}
