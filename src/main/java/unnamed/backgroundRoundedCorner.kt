package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fills the background with color inside a shape whose corners are rounded by radius. */
fun Modifier.backgroundRoundedCorner(radius: Dp, color: Color): Modifier =
    background(color, RoundedCornerShape(radius))

fun Modifier.backgroundRoundedCorner(color: Color, radius: Float): Modifier =
    backgroundRoundedCorner(radius.dp, color)
