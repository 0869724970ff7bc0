/*
 * Ends script editing in one of two ways chosen by caseIndex: case 0 commits the edited text, and
 * any other value discards it. Both paths then leave edit mode in the view model and in local
 * state, and clear focus.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel

import kotlin.Unit

class ScriptEditDismissAction(
    val scriptEntity: MyScriptEntity,
    val scriptViewModel: MyScriptViewModel,
    val focusManager: FocusManager,
    val textState: MutableState<String>,
    val editingState: MutableState<Boolean>,
    val caseIndex: Int,
) : Function0<Unit> {
    public override operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Saves only on a real change, so confirming an untouched script calls no update.
                if (textState.value != scriptEntity.text) {
                    scriptViewModel.updateMyScript(scriptEntity, textState.value)
                }
                scriptViewModel.setEditMode(false)
                editingState.value = false
                focusManager.clearFocus()
            }
            else -> {
                // Restores the stored text so the field shows the saved script again.
                textState.value = scriptEntity.text
                scriptViewModel.setEditMode(false)
                editingState.value = false
                focusManager.clearFocus()
            }
        }
    }
}
