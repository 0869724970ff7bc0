/*
 * Sets the first-open state from the project, then collects the shared open-flag flow, filtered to
 * this project's id, and clears the state on each match.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.entity.project.VideoDraftProject

/**
 * 计算“首次打开”并监听业务 flag 以重置状态。
 */
internal class FirstOpenCheck(
    private val videoProject: VideoDraftProject,
    private val isFirstOpen: MutableState<Boolean>
) {
    /**
     * Does not return until the filtered flow completes or the coroutine is cancelled, because
     * collect suspends for the whole collection.
     */
    suspend operator fun invoke() {
        isFirstOpen.value = videoProject.isFirstOpen()
        ProjectIdFilterFlow(AppBusinessFlow.projectVideoOpenFlagFlow, videoProject)
            .collect(FirstOpenResetCollector(isFirstOpen))
    }
}
