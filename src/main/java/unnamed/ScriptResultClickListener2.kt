/*
 * Handles clicks on one script result row, and the constructor used decides whether a click enters
 * edit mode or commits the edited text. Entering edit mode records the row in the adapter's
 * editingIndex and keeps the original text in the holder before enabling the field. Committing
 * writes the text into a copied task list and then leaves edit mode through the holder.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.databinding.ItemScriptResultBinding
import com.selretix.chanjing.repo.script.ScriptTask
import com.selretix.chanjing.ui.script.adapter.ScriptResultAdapter

/**
 * Click handler for a script result item: variant 0 starts editing, variant 1 saves the
 * edited text and leaves edit mode.
 */
class ScriptResultClickListener2 private constructor(
    val variant: Int,
    val binding: ItemScriptResultBinding,
    val holder: ScriptResultAdapter.ViewHolder,
    val adapter: ScriptResultAdapter,
) : View.OnClickListener {

  /**
   * The argument order binding, holder, adapter selects the commit variant; the reversed order
   * further down selects editing.
   */
  constructor(
    binding: ItemScriptResultBinding,
    holder: ScriptResultAdapter.ViewHolder,
    adapter: ScriptResultAdapter,
  ) : this(1, binding, holder, adapter)

  override fun onClick(v: View) {
    when(variant) {
      0 -> {
        if (adapter.isGenerating.value as Boolean) {
          Toast.makeText(adapter.context, "奋力思考中，请稍后操作～", Toast.LENGTH_SHORT).show()
        } else {
          val script: ScriptTask? = holder.currentScript
          if (script != null) {
            val editingIndex: Int = adapter.editingIndex
            // Another row still marked as editing is refreshed before this row takes over, so the
            // adapter tracks only one editing row.
            if (editingIndex != RecyclerView.NO_POSITION &&
                editingIndex != holder.getAdapterPosition()
            ) {
              adapter.notifyItemChanged(adapter.editingIndex)
            }
            adapter.editingIndex = holder.getAdapterPosition()
            holder.tempText = script.text
            binding.tvContent.setEnabled(true)
            binding.tvContent.setCursorVisible(true)
            binding.llNormalActions.setVisibility(View.GONE)
            binding.llEditActions.setVisibility(View.VISIBLE)
            adapter.listener.onEditScript(script)
            binding.tvContent.post(DispatchRunnable2(binding, 17, adapter, holder))
          }
        }
      }
      else -> {
        val content: String = binding.tvContent.getText().toString()
        val pos: Int = holder.getAdapterPosition()
        if (pos != RecyclerView.NO_POSITION) {
          // The list is copied and reassigned rather than changed in place; with pos 2 in five
          // tasks, only index 2 is replaced by a copy carrying the new text.
          val newList: MutableList<ScriptTask> = ArrayList<ScriptTask>(adapter.scriptTasks)
          newList.set(pos, adapter.scriptTasks.get(pos).copy(text = content))
          adapter.scriptTasks = newList
          holder.currentScript = newList.get(pos)
        }
        // This runs even when the position is NO_POSITION, in which case the typed text is
        // dropped.
        holder.exitEditing()
      }
    }
  }

  constructor(
    adapter: ScriptResultAdapter,
    holder: ScriptResultAdapter.ViewHolder,
    binding: ItemScriptResultBinding,
  ) : this(0, binding, holder, adapter)
}
