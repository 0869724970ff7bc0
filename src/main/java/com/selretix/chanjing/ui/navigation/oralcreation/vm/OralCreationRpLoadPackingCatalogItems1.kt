/*
 * Fetches packaging templates for the logged-in user, and throws before calling the repository
 * when no token exists.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate

internal suspend fun OralCreationRp.loadPackingCatalogItems1(): List<OralPackingTemplate> {
    val token = UserManager.token ?: throw IllegalArgumentException("请先登录")
    return packagingRepository.list(token)
}
