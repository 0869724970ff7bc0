/*
 * Reloads the first page of digital persons for the selected type and writes it into the view
 * model's state on the main thread. If the flow throws, the status becomes Fail. Otherwise the
 * list, total count, last-page flag and a flag for any person with status -1 or 1 are replaced
 * together, and then polling is reconciled against the new list.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun DigitalHumanResourceViewModel.loadDigitalHumanJob() {
    // Kept equal to the page requested below.
    pageNumber = 1
    digitalPersonRepository.getDigitalPersonList(
        1,
        pageSize,
        state.value.selectedDigitalHumanType.type,
        false
    )
        .catch {
            withContext(Dispatchers.Main) {
                mutableState.update {
                    it.copy(
                        status = ResourceStatus.Fail,
                    )
                }
            }
        }
        .collect {
            // Extract the data from the wrapper
            val digitalPersonList = it.data?.list ?: emptyList()

            // Check if any digital person has status -1 or 1
            val hasGeneratingOrFailed = digitalPersonList.any { person ->
                person.status == -1 || person.status == 1
            }
            withContext(Dispatchers.Main) {
                // Flipping update each load gives a state value unequal to the old one, so a state
                // flow emits it even when the reloaded data matches.
                mutableState.update { old ->
                    old.copy(
                        count = it.data?.pageInfo?.total_count ?: 0,
                        status = if (digitalPersonList.isEmpty()) {
                            // Also chosen when data or its list is null, since both fall back to
                            // an empty list.
                            ResourceStatus.SuccessAndEmpty
                        } else {
                            ResourceStatus.Success
                        },
                        digitalHumanList = digitalPersonList,
                        isLastPage = it.data?.pageInfo?.page == it.data?.pageInfo?.total_page,
                        hasGeneratingPerson = hasGeneratingOrFailed,
                        update = !old.update,
                    )
                }
                // Runs after the state write with the same list that was just stored.
                reconcilePolling(digitalPersonList)
            }

        }
}
