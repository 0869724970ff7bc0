package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposeSpacers {
    /** An empty gap of width dp on modifier. The composers and flags come from the caller's call. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun widthSpacer(composer: Composer, width: Float, modifier: Modifier, composer2: Composer, changed: Int) {
        Spacer(modifier.width(width.dp))
    }
}
