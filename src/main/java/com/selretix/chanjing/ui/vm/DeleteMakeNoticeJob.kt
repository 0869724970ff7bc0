/*
 * Deletes a make notice by id and cacheType and passes each response to the shared
 * MakeNoticeCollector, which only logs it; exceptions are logged, never rethrown.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter

class DeleteMakeNoticeJob(private val homeViewModel: HomeViewModel, private val id: String, private val cacheType: String) {
    suspend fun run() {
        try {
            homeViewModel.homeRepository.deleteMakeNotice(id, cacheType).collect(MakeNoticeCollector.instance)
        } catch (e: Exception) {
            LogPrinter.instance.logThrowable("obtainMakeNotice", e)
        }
    }
}
