/*
 * Turns a screen state into one of two user actions by kind: kind 0 logs the random click and
 * selects the label after the current one, any other kind logs the close click and passes
 * ReducerByKind(22) to viewModel.d.
 */
package unnamed

import com.selretix.chanjing.ext.aiscript_close_click
import com.selretix.chanjing.ext.aiscript_random_click
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewModel
import com.selretix.chanjing.ui.activity.smartscript.SmartScriptPrepareViewState

class SmartScriptPrepareAction(
    val viewModel: SmartScriptPrepareViewModel,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as SmartScriptPrepareViewState
        return when (kind) {
            0 -> {
                reportEvent(aiscript_random_click)
                if (state.labelList.isNotEmpty()) {
                    val index = state.labelList.indexOfFirst { it.direction.trim() == state.targetScriptDirection.trim() }
                    // Wraps around: with three labels a match at 2 gives 0, and no match gives -1
                    // + 1 = 0, the first label.
                    val nextIndex = if (index + 1 > state.labelList.lastIndex) 0 else index + 1
                    val nextLabel = state.labelList[nextIndex]
                    viewModel.d(ReducerWithItem(nextLabel, 29))
                }
                Unit
            }
            else -> {
                reportEvent(aiscript_close_click)
                viewModel.d(ReducerByKind(22))
                Unit
            }
        }
    }
}
