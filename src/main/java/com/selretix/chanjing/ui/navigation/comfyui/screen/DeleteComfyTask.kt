/*
 * Deletes a task on the server first and then from local storage. The request runs on the IO
 * dispatcher with device-model and authorization headers. Only a successful response navigates
 * back and removes the stored task, while a failed one shows the server's message as a toast.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.dto.AppTaskDelete
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.deleteComfyTask(
    navigator: Navigator,
    controller: AppstoreController,
    task: ComfyTask,
    dao: ComfyDao
) {
    val it = withContext(Dispatchers.IO) {
        controller.appTaskDelete(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: ""),
            ),
            AppTaskDelete.Request(task.id)
        )
    }

    if (it.success) {
        navigator.navigateBack()
        // GlobalScope keeps this local delete from being cancelled along with the receiver scope.
        GlobalScope.launch {
            dao.deleteApps(listOf(task.id))
        }
    } else {
        toast(it.msg)
    }
}
