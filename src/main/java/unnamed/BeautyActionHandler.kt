/*
 * Runs one of six actions chosen by a fixed index. Each action uses the stored float and target
 * object, and casts the invoke argument to the type that branch expects. Branch 0 reads the page
 * type from a BeautyViewState and passes the fragment's view model a task built from the float. On
 * the filter page, that task is a second handler with index 1, so branch 0 hands work on to branch
 * 1. Branches 2 to 5 pass the float, target and argument to functions in Compose classes and
 * return what those return.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DraggableGestureConnection
import androidx.compose.material.TextFieldKt
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.material3.carousel.KeylineListScope
import androidx.compose.material3.carousel.StrategyKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.selretix.component.dh.v.beauty.BeautyFragment
import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.selretix.component.dh.v.beauty.ComposerIntensityUpdater
import com.selretix.component.dh.v.beauty.PageType
import kotlin.jvm.internal.Ref

class BeautyActionHandler(private val value: Float, private val target: Any?, private val index: Int) : (Any?) -> Any? {
  /**
   * The secondary constructor only swaps the first two parameters, so callers can pass the target
   * before the float.
   */
  constructor(target: Any?, value: Float, index: Int) : this(value, target, index)

  override fun invoke(p1: Any?): Any? {
    val local = value
    return when (index) {
      0 -> {
        val fragment = target as BeautyFragment
        // A page type other than the two handled throws NoWhenBranchMatchedException instead of
        // being ignored.
        when ((p1 as BeautyViewState).pageType) {
          PageType.PageEffectParams -> {
            val viewModel = fragment.viewModel
            viewModel.e(ComposerIntensityUpdater(viewModel, local))
          }
          PageType.PageEffectFilter -> {
            val viewModel = fragment.viewModel
            viewModel.e(BeautyActionHandler(viewModel, local, 1))
          }
          else -> throw NoWhenBranchMatchedException()
        }
        // Branches 0 and 1 return Unit whatever the page type.
        Unit
      }
      1 -> {
        (target as BeautyViewModel).d(FloatFunction(local, 1))
        Unit
      }
      2 -> BottomSheetKt.j(target as SheetState, local, p1 as GraphicsLayerScope)
      3 -> DragGestureNode.b(local, target as Ref.BooleanRef, p1 as DraggableGestureConnection)
      4 -> StrategyKt.b(target as KeylineList, local, p1 as KeylineListScope)
      else -> TextFieldKt.h(local, target as BorderStroke, p1 as ContentDrawScope)
    }
  }
}
