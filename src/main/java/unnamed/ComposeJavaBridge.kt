package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * The Compose modifiers the Java helpers of this package call. Kotlin gives these functions
 * mangled JVM names because they take value classes (Dp, Color), which Java cannot call; here
 * they take plain floats and the packed colour, size and constraints values instead.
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

    /** A boxed Dp of value, for places that store it as an object. */
    @JvmStatic
    fun boxedDp(value: Float): Any = Dp(value)

    @JvmStatic
    fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

    /** size holds the packed bits of a Size. */
    @JvmStatic
    fun setSize(drawContext: DrawContext, size: Long) {
        drawContext.size = Size(size)
    }

    @JvmStatic
    fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    @JvmStatic
    fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) {
        Updater<T>(composer).reconcile(block)
    }

    /** The width of a boxed IntSize (onSizeChanged hands Java the boxed value). */
    @JvmStatic
    fun intSizeWidth(size: Any): Int = (size as IntSize).width

    /** The height of a boxed IntSize. */
    @JvmStatic
    fun intSizeHeight(size: Any): Int = (size as IntSize).height

    /** The y of the coordinates' position in the root. */
    @JvmStatic
    fun positionInRootY(coordinates: LayoutCoordinates): Float = coordinates.positionInRoot().y

    /** A boxed IntOffset, for Java lambdas that return one. */
    @JvmStatic
    fun boxedIntOffset(x: Int, y: Int): Any = IntOffset(x, y)

    /** Moves the stored offset by a boxed drag amount (a drag's onDrag). */
    @JvmStatic
    fun addToOffset(state: MutableState<Offset>, dragAmount: Any) {
        state.value = state.value + (dragAmount as Offset)
    }

    /** Resets the stored offset to zero. */
    @JvmStatic
    fun resetOffset(state: MutableState<Offset>) {
        state.value = Offset.Zero
    }
}
