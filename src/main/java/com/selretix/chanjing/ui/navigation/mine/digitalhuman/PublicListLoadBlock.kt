package com.selretix.chanjing.ui.navigation.mine.digitalhuman

import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.ext.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class PublicListLoadBlock(
    private val model: DigitalHumanResourceViewModel,
) {

    /**
     * Loads one page of up to 10 public digital humans; any failure other than cancellation only
     * shows its message as a toast.
     */
    suspend operator fun invoke() {
        runCatching {
            val body = DPListRequest(pageSize = 10)
            val response = model.httpController.dpList(request = body)
            // Thrown so that a failed response reaches onFailure; a null msg shows no toast.
            if (!response.success || response.data == null) {
                throw IllegalArgumentException(response.msg)
            }
            model.mutableState.update {
                it.copy(publicDigitalHumanList = response.data.list)
            }
        }.onFailure { thr ->
            if (thr is CancellationException) throw thr
            thr.message?.let { toast(it) }
        }
    }
}
