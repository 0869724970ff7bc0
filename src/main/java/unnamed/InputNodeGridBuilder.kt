/*
 * Adds the items for one input node to a lazy grid: an optional leading input item, then one item
 * per entry in node.options. The two branches build the same layout. They differ only in the
 * composable keys and the mode numbers passed to the item builders, so state held by one branch's
 * items is not reused by the other's.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class InputNodeGridBuilder(
    private val node: InNode,
    private val itf: GenerateDialogItf,
    private val callback: Function0<Unit>?,
    private val state: State<*>?,
    private val selection: State<*>?,
    private val mode: Int
) : Function1<LazyGridScope, Unit> {

    // Non-choice nodes get an input item ahead of one grid item per option.
    override fun invoke(scope: LazyGridScope) {
        // callback and state reach only the leading input item, while selection is shared with
        // every option item.
        if (mode != 0) {
            if (node.inputNodeType != InputNodeType.CHOICE) {
                scope.item(
                    content = composableLambdaInstance(
                        -2058688593,
                        true,
                        InputNodeItemContent(node, itf, callback, state, selection, 2)
                    )
                )
            }
            // Each option's key comes from ChoiceOptionIdGetter, which lets the grid match items
            // by key instead of by position. With no options, only the input item is added, and
            // for a CHOICE node nothing is added.
            scope.items(
                node.options.size,
                key = ChoiceOptionIdGetter(node, 1),
                itemContent = composableLambdaInstance(-1256794653, true, GridItemLambda(node, itf, selection, 1))
            )
        } else {
            if (node.inputNodeType != InputNodeType.CHOICE) {
                scope.item(
                    content = composableLambdaInstance(
                        -516814363,
                        true,
                        InputNodeItemContent(node, itf, callback, state, selection, 0)
                    )
                )
            }
            scope.items(
                node.options.size,
                key = ChoiceOptionIdGetter(node, 0),
                itemContent = composableLambdaInstance(-1870015695, true, GridItemLambda(node, itf, selection, 0))
            )
        }
    }
}
