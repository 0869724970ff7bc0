/*
 * Runs one of two steps on an oral-text controller, chosen by kind. Kind 0 builds an
 * OralTextIndexAction from five packed indices and submits it. Any other kind finishes a
 * transaction and clears its render bookkeeping. Both paths return Unit.
 */
package unnamed

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextTransaction

import kotlinx.coroutines.flow.update

class OralTextLambda(
    val controller: OralTextController,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Five index values packed into one array
                val values = input as IntArray
                // The array needs at least five entries, read in order 0 to 4. A shorter array
                // throws ArrayIndexOutOfBoundsException.
                controller.submit(OralTextIndexAction(values[0], values[1], values[2], values[3], values[4], controller))
            }
            else -> {
                val transaction = input as OralTextTransaction
                transaction.complete()
                // Drop the render work that belongs to this transaction
                controller.renderWorks.update { works ->
                    works.filter { it.key != transaction.key }
                }
                controller.state.update {
                    it.copy(isRendering = false, renderCompleted = true)
                }
            }
        }
        return Unit
    }
}
