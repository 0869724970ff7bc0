/*
 * Dispatches a click by kind: 0 hands a shared LongRef, the index and a callback to throttleClick,
 * 1 moves a TextColorAdapter's selection to index, and any other value does the same on a
 * TextStyleAdapter. target and payload are cast inside each branch, so a mismatched pair only
 * fails, with ClassCastException, when the view is clicked.
 */
package unnamed

import android.view.View
import com.selretix.chanjing.entity.editor.TextStyleOption
import com.selretix.chanjing.ext.throttleClick
import com.selretix.chanjing.ui.adapter.editor.TextColorAdapter
import com.selretix.chanjing.ui.adapter.editor.TextStyleAdapter
import kotlin.jvm.internal.Ref

class ClickHandler3(
    val target: Any?,
    val index: Int,
    val payload: Any?,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> throttleClick(target as Ref.LongRef, index, payload as (() -> Unit), v)
            1 -> {
                val adapter = (target as TextColorAdapter)
                val color = payload as String
                // prev is read before the overwrite so both the old and new rows are rebound;
                // clicking the already selected row notifies that position twice.
                val prev = adapter.selectedIndex
                adapter.selectedIndex = index
                adapter.notifyItemChanged(prev)
                adapter.notifyItemChanged(adapter.selectedIndex)
                adapter.onColorSelected.invoke(color)
            }
            else -> {
                val adapter = (target as TextStyleAdapter)
                val style = payload as TextStyleOption
                val prev = adapter.selectedPosition
                adapter.selectedPosition = index
                adapter.notifyItemChanged(prev)
                adapter.notifyItemChanged(adapter.selectedPosition)
                adapter.onStyleSelected.invoke(style)
            }
        }
    }
}
