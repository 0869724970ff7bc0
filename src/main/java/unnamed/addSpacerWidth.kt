/*
 * Emits a content-free Spacer of the given dp width, which in a Row just pushes siblings apart.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** An empty gap of width dp. */
@Composable
fun addSpacerWidth(width: Float) {
    Spacer(Modifier.width(width.dp))
}
