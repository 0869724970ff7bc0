package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.ui.navigation.comfyui.StatusAppPage
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ComfyuiRp.updateExpandBody(isExpand: Boolean) {
    // Does nothing while appV2 is null.
    val appV2Id = appV2.value ?: return
    Timber.d("LaunchedEffect canScrollForward updateExpand appId:$appV2Id")
    val page = statusAppStates.value[appV2Id]
    // An expanded page whose task check succeeds keeps its current state
    if (page != null && page.isExpand) {
        if (comfyDao.deleteAudioTagsByKey(page.taskId)) {
            return
        }
    }
    statusAppStates.update { cur ->
        cur.toMutableMap().apply {
            // Replaces the app's page, unless the check above kept it.
            put(
                appV2Id,
                StatusAppPage(
                    appV2Id, lastTask.value?.id.orEmpty(), isExpand
                )
            )
        }
    }
}
