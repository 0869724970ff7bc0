/*
 * Deletes a custom digital person on the server; on response code 0 it removes the item from the
 * list, shows a toast and restarts the home data load.
 */
package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import kotlinx.coroutines.launch

internal suspend fun HomeFragmentNew.deleteDigitalHuman(item: CustomDigitalPersonItem) {
    val repository = CustomDigitalPersonRepository()
    repository.deleteDigitalPerson(item.id).collect { response ->
        if (response.code == 0) {
            val items = myDigitalHumanAdapter.items
            // If the item is no longer in the list, only the list update is skipped.
            val index = items.indexOf(item)
            if (index != -1) {
                items.removeAt(index)
                myDigitalHumanAdapter.notifyItemRemoved(index)
            }

            ToastUtil.showToast("删除成功")
            // The earlier load is cancelled first so it cannot overlap the new one.
            loadJob?.cancel()
            loadJob = lifecycleScope.launch {
                HomeDataLoader(this@deleteDigitalHuman).load()
            }
        }
    }
}
