/*
 * Adapts one MutableState to many Compose callback shapes: image-load states, layout coordinates,
 * text layouts, focus changes, graphics layers and draw scopes. The selector picks a branch that
 * casts the argument to its expected type. That branch either writes a value derived from the
 * argument into targetState, or reads targetState to move a layer or choose drawing colours. A
 * selector that does not match the argument's type fails with ClassCastException when called.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImagePainter
import com.selretix.chanjing.ui.navigation.mine.Resource
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.badgeTextStyle
import com.selretix.chanjing.ui.towx.UserInviteVideo2WxCancelComposeDialog
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteCodeDialog
import com.selretix.chanjing.ui.userinvite.dialog.UserInviteVideoDialog
import kotlin.math.roundToInt

/**
 * targetState is untyped, so any branch that reads it needs the right type already held there: an
 * Offset for 5 and a Boolean for the drawing branches, or the cast throws.
 */
class StateSetterAction(
    private val targetState: MutableState<Any?>,
    private val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (selector) {
            0 -> targetState.value = value as Boolean

            1 -> targetState.value = value as AsyncImagePainter.State?

            2 -> targetState.value = value as Int

            // The === check compares identity, so the state clears only when it holds this exact
            // Resource instance. An equal but distinct object leaves it untouched, and a null
            // argument changes nothing.
            3 -> {
                val resource = value as Resource?
                if (targetState.value === resource) {
                    targetState.value = null
                }
            }

            4 -> targetState.value = (value as LayoutCoordinates).boundsInWindow()

            // Writes nothing to state; it copies the held Offset onto the layer's translation, so
            // the layer follows whatever Offset is stored.
            5 -> {
                val scope = value as GraphicsLayerScope
                scope.translationX = (targetState.value as Offset).x
                scope.translationY = (targetState.value as Offset).y
            }

            // True only when attached with a positive width; a detached node or a zero width gives
            // false.
            6 -> {
                val coordinates = value as LayoutCoordinates
                targetState.value = coordinates.isAttached && coordinates.size.width > 0
            }

            // The nullable cast lets null through, and apply runs its block even on a null
            // receiver. So these image-state branches set their flag whatever the argument is:
            // true for Loading, false for Success and Error.
            7 -> {
                (value as AsyncImagePainter.State.Loading?).apply { targetState.value = true }
            }

            8 -> {
                (value as AsyncImagePainter.State.Success?).apply { targetState.value = false }
            }

            9 -> {
                (value as AsyncImagePainter.State.Error?).apply { targetState.value = false }
            }

            10 -> {
                (value as AsyncImagePainter.State.Loading?).apply { targetState.value = true }
            }

            11 -> {
                (value as AsyncImagePainter.State.Error?).apply { targetState.value = false }
            }

            12 -> {
                targetState.value = value as Long
            }

            13 -> targetState.value = value as IntSize

            // roundToInt rounds halves up, so a window position of (10.5, 3.4) becomes
            // IntOffset(11, 3).
            15 -> {
                val coordinates = value as LayoutCoordinates
                val position = coordinates.positionInWindow()
                targetState.value = IntOffset(position.x.roundToInt(), position.y.roundToInt())
            }

            // Stores the result as is, null included.
            16 -> {
                (value as TextLayoutResult?).apply { targetState.value = this }
            }

            17 -> {
                targetState.value = value as String?
            }

            18 -> {
                (value as FocusState).apply { targetState.value = isFocused }
                badgeTextStyle
            }

            // Stores how many lines the text laid out into.
            19 -> {
                targetState.value = (value as TextLayoutResult).lineCount
            }

            20 -> {
                targetState.value = value as String?
            }

            // Fills the whole draw area with a rounded rectangle whose 8 dp corners are converted
            // to pixels through the scope's density. The gradient runs horizontally from x = 0 to
            // the full width, for example from 0 to 300 px on a 300 px area. The Boolean in state
            // picks between the two colour pairs.
            25 -> {
                val scope = value as DrawScope
                run {
                    val brush = if (targetState.value as Boolean) {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFE653D), Color(0xFFFF1969)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    } else {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    }
                    scope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(with(scope) { 8.dp.toPx() }))
                }
                UserInviteCodeDialog.Companion
            }

            // Draws exactly as branch 25 does.
            26 -> {
                val scope = value as DrawScope
                run {
                    val brush = if (targetState.value as Boolean) {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFE653D), Color(0xFFFF1969)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    } else {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    }
                    scope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(with(scope) { 8.dp.toPx() }))
                }
                UserInviteVideo2WxCancelComposeDialog.Companion
            }

            else -> {
                // Any selector not listed above, including 14 and 21 to 24, draws as branch 25
                // does, so its argument must be a DrawScope.
                val scope = value as DrawScope
                run {
                    val brush = if (targetState.value as Boolean) {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFE653D), Color(0xFFFF1969)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    } else {
                        Brush.linearGradient(
                            colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                            start = Offset(0f, 0f),
                            end = Offset(scope.size.width, 0f),
                        )
                    }
                    scope.drawRoundRect(brush = brush, cornerRadius = CornerRadius(with(scope) { 8.dp.toPx() }))
                }
                UserInviteVideoDialog.Companion
            }
        }
        // Every branch falls through to here, so the function returns Unit whatever the selector.
        return Unit
    }
}
