/*
 * Menu action that asks the user to confirm before the view model deletes one custom digital
 * person. It then clears the Boolean state.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ext.showResourceDeleteConfirmDialog

class DeleteDigitalPersonAction(
    private val activity: FragmentActivity,
    private val model: DigitalHumanResourceViewModel,
    private val item: CustomDigitalPersonItem,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        activity.showResourceDeleteConfirmDialog(
            "删除数字人？"
        ) {
            // Deletion runs only on confirm. The single item is wrapped in a list.
            model.deleteDigitalPerson(listOf(item))
        }
        // This runs as soon as the dialog call returns, whether or not the confirm callback ever
        // fires.
        state.value = false
    }
}
