/*
 * Routes a picked choice option to the dialog. Options whose id is not "LOCAL_ID" always go to
 * onChoiceSelected. A "LOCAL_ID" option may instead hand onConfirm to the dialog.
 */
package unnamed

import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf

class ChoiceOptionAction(
    val option: InNode.ChoiceOption,
    val allowEmptyValue: Boolean,
    val onConfirm: (() -> Unit)?,
    val useFirstAction: Boolean,
    val dialog: GenerateDialogItf,
    val node: InNode
) : Function0<Unit> {

    override fun invoke() {
        val isLocalId = option.id == "LOCAL_ID"

        if (isLocalId && !allowEmptyValue && option.value.length > 0) {
            dialog.onChoiceSelected(node, option)
        } else if (isLocalId) {
            // Reached for "LOCAL_ID" when empty values are allowed or the value is empty. For
            // example, value "" with a callback and useFirstAction true calls dialog.onConfirm.
            if (onConfirm != null) {
                if (useFirstAction) {
                    dialog.onConfirm(onConfirm)
                } else {
                    dialog.onCancel(onConfirm)
                }
            } else {
                dialog.onChoiceSelected(node, option)
            }
        } else {
            dialog.onChoiceSelected(node, option)
        }
    }
}
