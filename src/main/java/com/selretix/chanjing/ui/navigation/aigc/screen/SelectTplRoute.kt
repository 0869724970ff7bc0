package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun selectTplRoute(
    inputRp: AigcInputRp,
    task: AigcTask,
    tplId: String,
    navController: Navigator
) {
    // Feeds of the task's tag type are deleted before navigating. The returned value is passed to
    // the route as feedsId.
    val feedsId = inputRp.dao.deleteFeedsByType(task.tagCode)
    withContext(Dispatchers.Main) {
        // For example, tplId "42" gives "aigc_history_tpl_42".
        val pageVideo = "aigc_history_tpl_$tplId"
        val routeParams: NavRoute = if (task.supportedType) {
            AigcTplVideo(tplId, feedsId, pageVideo)
        } else {
            AigcTplMedia(tplId, feedsId, pageVideo)
        }
        navController.navigate(routeParams)
    }
}
