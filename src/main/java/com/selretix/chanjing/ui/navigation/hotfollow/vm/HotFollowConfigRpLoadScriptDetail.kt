/*
 * Fetches a script task's detail and, if the task succeeded and has scenes, fills the title and
 * the scene list in HotFollowConfigRp's state. Every early exit before that point leaves the state
 * untouched, and some of these exits show a toast.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.controller.scriptTaskDetailWithAuth

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowMapper
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptTaskStatus

suspend fun HotFollowConfigRp.loadScriptDetailInto(taskId: String) {
    val dto = runCatching { hotFollowController.scriptTaskDetailWithAuth(taskId) }.getOrElse {
        it.message?.toast()
        return
    }
    if (!dto.success) {
        dto.msg.toast()
        return
    }
    val data = dto.data ?: return
    // A null status is let through and treated like success.
    if (data.status != null && data.status != ScriptTaskStatus.Success.code) {
        data.errInfo?.takeIf { it.isNotBlank() }?.toast()
        return
    }
    val scenes = data.scenes.orEmpty()
    if (scenes.isEmpty()) {
        "未返回分镜文案".toast()
        return
    }
    // Only fill the title when the user has not entered one
    if (cacheStatus.value.isBlank()) {
        cacheStatus.value = data.title.orEmpty().take(100)
    }
    // Scene numbers start at 1, so the first scene gets index 1.
    mutableScenes.value = scenes.mapIndexed { index, scene ->
        HotFollowMapper.toScriptSceneUi(scene, index = index + 1)
    }
}
