package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Compose modifiers the Java helpers of this package call. Kotlin gives these functions
 * mangled JVM names because they take value classes (Dp, Color), which Java cannot call; here
 * they take plain floats and the packed colour value instead.
 */
object ComposeJavaBridge {
    @JvmStatic
    fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

    @JvmStatic
    fun width(modifier: Modifier, dp: Float): Modifier = modifier.width(dp.dp)

    /** colorValue holds the packed bits of a Color, not an ARGB int. */
    @JvmStatic
    fun roundedBackground(modifier: Modifier, colorValue: Long, cornerDp: Float): Modifier =
        modifier.background(Color(colorValue.toULong()), RoundedCornerShape(cornerDp.dp))

    @JvmStatic
    fun clipRounded(modifier: Modifier, cornerDp: Float): Modifier =
        modifier.clip(RoundedCornerShape(cornerDp.dp))
}
