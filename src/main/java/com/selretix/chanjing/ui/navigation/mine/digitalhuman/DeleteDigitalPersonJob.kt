package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.app.kit.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun DigitalHumanResourceViewModel.deleteDigitalPersonJob(ids: List<String>) {
    // Errors are swallowed, so no toast is shown and the list stays unchanged.
    digitalPersonRepository.deleteDigitalPersons(ids)
        .catch { }
        .collect {
            if (it.isSuccess) {
                withContext(Dispatchers.Main) {
                    // On success the deleted ids are filtered out of the local list instead of
                    // reloading it, on the main thread where the list loads write it, so that a
                    // load already on its way there does not put the deleted persons back.
                    mutableState.update { current ->
                        current.copy(
                            digitalHumanList = current.digitalHumanList.filterNot { item ->
                                ids.contains(item.id)
                            }
                        )
                    }
                    ids.forEach { id ->
                        pendingPersonIds.remove(id)
                        stopPolling(id)
                    }
                    // Reads state after the removal above, so reconcile sees only the remaining
                    // persons.
                    reconcilePolling(mutableState.value.digitalHumanList)
                    ToastUtil.showCustomToast("删除成功")
                }
            }
        }
}
