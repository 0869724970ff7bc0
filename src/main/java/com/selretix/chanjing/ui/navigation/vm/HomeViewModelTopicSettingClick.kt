/*
 * Sets the stored user's showHotInspiration flag to 1. A null user stays null.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.app.manager.UserManager

class HomeViewModelTopicSettingClick {
    suspend fun run() {
        UserManager.updateUser { user ->
            user?.copy(showHotInspiration = 1)
        }
    }
}
