package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.selretix.chanjing.ui.widget.editor.BaseCanvasView
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.DisableBeautyUIEffect
import com.selretix.component.dh.v.effect.EffectDataManager

import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

import java.util.Collections


/**
 * Each kind selects one branch, and each branch casts input to the type it expects. Passing the
 * wrong type for a kind throws ClassCastException instead of returning a value.
 */
class ComposeFunctionDispatcher(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds without a branch of their own return Unit.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> (input as BeautyViewState).copy(pendingUIEffect = null)
        // Choosing the "none" beauty entry also clears the composer node and sets the disable
        // effect. Kind 0 is the branch that clears that effect again.
        1 -> (input as BeautyViewState).copy(currentAdjustEffectNode = EffectDataManager.NONE_BEAUTY_NONE, currentAdjustComposerNode = null, pendingUIEffect = DisableBeautyUIEffect)
        2 -> (input as BeautyViewState).copy(currentAdjustEffectNode = null, currentAdjustComposerNode = null)
        // Ignores input and always returns true.
        11 -> true
        13 -> {
            val scope = input as HazeEffectScope
            // Sets a 32 dp blur with one white tint at 8% alpha. singletonList gives an immutable
            // one-element list.
            scope.blurRadius = 32.0f.dp
            scope.tints = Collections.singletonList(HazeTint(Color.White.copy(alpha = 0.08f)))
            Unit
        }
        // Returns true only for a SubtitleElement. Input that is not a BaseCanvasView throws at
        // the cast instead of giving false.
        21 -> (input as BaseCanvasView) is SubtitleElement
        // Prints the stack trace and returns Unit, so the throwable is not rethrown.
        28 -> {
            (input as Throwable).printStackTrace()
            Unit
        }
        else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
    }
}
