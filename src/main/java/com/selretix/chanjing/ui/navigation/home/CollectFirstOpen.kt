/*
 * Sets a Compose state from the draft's own first-open flag, then keeps clearing it each time the
 * shared open-flag flow emits this draft's project id.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.entity.project.VideoDraftProject
import kotlinx.coroutines.flow.filter

internal suspend fun collectFirstOpen(item: VideoDraftProject, isFirstOpen: MutableState<Boolean>) {
    isFirstOpen.value = item.isFirstOpen()
    AppBusinessFlow.projectVideoOpenFlagFlow
        .filter { it == item.getProjectId() }
        .collect {
            isFirstOpen.value = false
        }
}
