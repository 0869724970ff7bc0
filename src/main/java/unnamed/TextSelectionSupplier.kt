/*
 * Calls one of four TextFieldSelectionState functions, chosen by index, with the two LongRef
 * holders and the selection state, and returns the result. The secondary constructor only reorders
 * parameters, taking both refs first.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class TextSelectionSupplier(private val firstRef: Ref.LongRef, private val target: TextFieldSelectionState, private val secondRef: Ref.LongRef, private val index: Int) : () -> Any? {
  constructor(firstRef: Ref.LongRef, secondRef: Ref.LongRef, target: TextFieldSelectionState, index: Int) : this(firstRef, target, secondRef, index)

  override fun invoke(): Any? = when (index) {
    0 -> TextFieldSelectionState.l(firstRef, target, secondRef)
    1 -> TextFieldSelectionState.b(firstRef, target, secondRef)
    2 -> TextFieldSelectionState.a(firstRef, target, secondRef)
    else -> TextFieldSelectionState.h(firstRef, target, secondRef)
  }
}
