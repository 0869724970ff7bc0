/*
 * Wraps many single-argument operations in one function object, choosing among them by the integer
 * kind fixed at construction. Each call casts its argument to the type the chosen operation
 * expects and returns that operation's result, or Unit for the inline blocks that only set
 * properties. Kinds 0 to 18 forward to library or app functions, 19 to 28 run inline blocks, and
 * every other kind goes to GlobalSnapshot.a. A null or mismatched argument throws at the cast
 * instead of reaching the operation.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.material3.FloatingToolbarKt
import androidx.compose.material3.FloatingToolbarState
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusPropertiesImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.googlefonts.FontProviderHelperKt
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ext.isCompliant
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import dev.chrisbanes.haze.HazeEffectScope
import dev.chrisbanes.haze.HazeTint

/**
 * The kind never changes, so one instance takes the same branch on every call.
 */
class DispatchFunction4(val kind: Int) : (Any?) -> Any? {
  override fun invoke(p0: Any?): Any? {
    return when (kind) {
      // The star-projected cast checks only that the argument is a ResponseDto, not its type
      // parameter.
      0 -> isCompliant(p0 as ResponseDto<*>)
      1 -> FloatingActionButtonKt.t(p0 as SemanticsPropertyReceiver)
      2 -> FloatingActionButtonKt.c(p0 as SemanticsPropertyReceiver)
      3 -> androidx.compose.material.FloatingActionButtonKt.e(p0 as SemanticsPropertyReceiver)
      4 -> FloatingActionButtonKt.v(p0 as SemanticsPropertyReceiver)
      5 -> FloatingActionButtonMenuKt.q(p0 as SemanticsPropertyReceiver)
      6 -> FloatingToolbarKt.Q(p0 as FocusProperties)
      7 -> FloatingToolbarKt.p(p0 as FocusProperties)
      8 -> FloatingToolbarState.Companion.a(p0 as List<*>)
      9 -> FocusProperties.a(p0 as FocusDirection)
      10 -> FocusProperties.c(p0 as FocusEnterExitScope)
      11 -> FocusProperties.b(p0 as FocusEnterExitScope)
      12 -> FocusProperties.d(p0 as FocusDirection)
      13 -> FocusPropertiesImpl.e(p0 as FocusEnterExitScope)
      14 -> FocusPropertiesImpl.f(p0 as FocusEnterExitScope)
      15 -> FontFamilyResolverImpl.a(p0 as TypefaceResult.Immutable)
      16 -> FontFamilyResolverImpl.e(p0 as TypefaceResult.Immutable)
      17 -> FontListFontFamilyTypefaceAdapter.a(p0 as TypefaceRequest)
      18 -> FontProviderHelperKt.b(p0 as ByteArray)
      19 -> {
        // Sets a 4 dp blur with one black tint at 30% alpha; kinds 20, 21 and 23 apply the same
        // style.
        p0 as HazeEffectScope
        p0.blurRadius = 4.dp

        p0.tints = listOf(HazeTint(Color.Black.copy(0.3f)))
        Unit
      }

      20 -> {
        p0 as HazeEffectScope
        p0.blurRadius = 4.dp

        p0.tints = listOf(HazeTint(Color.Black.copy(0.3f)))
        Unit
      }

      21 -> {
        p0 as HazeEffectScope
        p0.blurRadius = 4.dp

        p0.tints = listOf(HazeTint(Color.Black.copy(0.3f)))
        Unit
      }

      22 -> {
        // Only the cast runs here: any Long returns Unit, and anything else throws.
        p0 as Long
        Unit
      }

      23 -> {
        p0 as HazeEffectScope
        p0.blurRadius = 4.dp

        p0.tints = listOf(HazeTint(Color.Black.copy(0.3f)))
        Unit
      }

      24 -> {
        p0 as RenderParamItem
        p0.key
      }

      25 -> {
        p0 as InNode
        // Returns both identifiers as a Pair, with id first and appId second.
        Pair(p0.id, p0.appId)
      }

      26 -> {
        p0 as InNode
        p0.inputNodeType
      }

      27 -> {
        // Runs the keyframes over 500 ms and pins the value 360 at 500 ms, which is the last
        // frame, so the float ends at 360.
        p0 as KeyframesSpec.KeyframesSpecConfig<Float>
        p0.durationMillis = 500
        p0.at(360f, 500)
        Unit
      }

      28 -> {
        p0 as GraphicsLayerScope
        p0.rotationX
        Unit
      }

      else -> GlobalSnapshot.a(p0)
    }
  }
}
