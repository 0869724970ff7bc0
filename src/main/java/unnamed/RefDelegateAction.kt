/*
 * Passes the same Ref.ObjectRef to one of two static helpers chosen by callCase: 0 calls
 * LabelKt.c, and any other value calls DisposeOnViewTreeLifecycleDestroyed.b.
 */
package unnamed

import androidx.compose.material3.LabelKt
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlin.jvm.internal.Ref

class RefDelegateAction(val ref: Ref.ObjectRef<*>, val callCase: Int) : () -> Any? {
   override operator fun invoke(): Any? {
      return when (callCase) {
         0 -> LabelKt.c(ref)
         else -> ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.b(ref)
      }
   }
}
