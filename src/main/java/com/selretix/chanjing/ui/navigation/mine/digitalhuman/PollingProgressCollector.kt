/*
 * Handles each progress response for one person and ignores any response with a nonzero code, no
 * data or another person's id. The status then decides whether polling goes on or ends with a list
 * reload.
 */
package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.clone.CustomDpProgressData
import kotlinx.coroutines.flow.FlowCollector

internal class PollingProgressCollector(
    private val personId: String,
    private val model: DigitalHumanResourceViewModel,
) : FlowCollector<DataResponse<CustomDpProgressData>> {

    override suspend fun emit(value: DataResponse<CustomDpProgressData>) {
        if (value.code != 0 || value.data == null) return
        val data = value.data ?: return
        if (data.id != personId) return
        when (data.status) {
            // Polling continues here; if updateProgress returns false, the list is reloaded
            // without refresh instead.
            1, -1 -> {
                val handled = model.updateProgress(personId, data)
                if (!handled) {
                    model.loadDigitalHuman(refresh = false)
                }
            }

            2, 4, 5 -> {
                model.updateProgress(personId, data)
                model.pendingPersonIds.remove(personId)
                model.stopPolling(personId)
                model.loadDigitalHuman(refresh = false)
            }

            else -> {
                // Any other status stops polling and reloads the list without applying the
                // progress data.
                model.pendingPersonIds.remove(personId)
                model.stopPolling(personId)
                model.loadDigitalHuman(refresh = false)
            }
        }
    }
}
