/*
 * Finds the stored model by id, returning quietly if none exists, then runs the legacy detail
 * request with the current scene, ignoring its result.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

internal suspend fun DigitalHumanRp.requestDhDetailAndCacheById(id: String) {
    val digitalHumanModel = mediaDao.findDigitalHumanModel(id) ?: return
    val scene = _requestScene.value
    requestLegacyDhDetailAndCache(digitalHumanModel, scene)
}
