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
    // The stored app (tag) of the task's tag code is passed to the route as its tag id; null when
    // no stored app has that code.
    val feedsId = inputRp.dao.findAppIdByTagCode(task.tagCode)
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
