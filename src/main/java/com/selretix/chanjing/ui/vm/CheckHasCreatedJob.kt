/*
 * Collects getVideoProjects(1, 0) into a HasCreatedCollector, which updates the home UI state; any
 * exception is logged, not rethrown.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter

class CheckHasCreatedJob(private val homeViewModel: HomeViewModel) {
    suspend fun run() {
        try {
            homeViewModel.videoProjectRepository.getVideoProjects(1, 0).collect(HasCreatedCollector(homeViewModel))
        } catch (e: Exception) {

            LogPrinter.instance.logThrowable(homeViewModel.tag + ",检查是否创建过作品失败", e)
        }

    }
}
