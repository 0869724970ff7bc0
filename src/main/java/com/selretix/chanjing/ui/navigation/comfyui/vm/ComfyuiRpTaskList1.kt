/*
 * Wraps the given user id and app id in an Owner.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

internal class ComfyuiRpTaskList1 {
    suspend operator fun invoke(userId: Long, appId: Long): Owner {
        return Owner(userId, appId)
    }
}
