/*
 * Menu action that clears the Boolean state and then opens a rename dialog prefilled with the
 * item's current name. A submitted name is passed to the view model.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameDigitalPersonAction(
    private val activity: FragmentActivity,
    private val item: CustomDigitalPersonItem,
    private val state: MutableState<Boolean>,
    private val model: DigitalHumanResourceViewModel
) : () -> Unit {
    override fun invoke() {
        state.value = false
        ResourceRenameDialog(
            context = activity,
            currentName = item.name,
            title = "重命名"
        ) { newName ->
            model.viewModelScope.launch(Dispatchers.IO) {
                model.renameDigitalPersonBody(item, newName)
            }
        }.show()
    }
}
