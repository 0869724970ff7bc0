/*
 * Launches a coroutine that requests a template's detail and passes a suspending callback. The
 * callback resolves the task's tag to an app id and navigates, on the main thread, to a video or
 * media template screen. An error thrown out of the request becomes a toast.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.common.itf.NavRoute
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcTplMedia
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.onTplClick(
    inputRp: AigcInputRp,
    tplId: String,
    task: AigcTask,
    navigator: Navigator,
) = launch {
    runCatching {
        inputRp.requestTplDetail(tplId) {
            // The app stored for the task's tag becomes the tag id passed to either destination.
            val tagId = inputRp.dao.findAppIdByTagCode(task.tagCode)
            withContext(Dispatchers.Main) {
                // The result key is tied to the template id: for example, tplId "42" gives
                // "aigc_history_tpl_42".
                val resultKey = "aigc_history_tpl_$tplId"
                // A true supportedType picks the video route and a false one picks the media
                // route, each with the same three arguments.
                val destination: NavRoute = if (task.supportedType) AigcTplVideo(tplId,tagId,resultKey) else AigcTplMedia(tplId,tagId,resultKey)
                navigator.navigate(destination)
            }
        }
    }.onFailure { error ->
        error.message?.let { toast(it) }
    }
}
