/*
 * Fetches one 20-item page of authorization records for a state group and parses each item with no
 * expected id.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal suspend fun FaceAuthorizationService.list(page: Int, group: String): FaceAuthorizationPage = withContext(Dispatchers.IO) {
    // Pages start at 1 and only three group names pass; anything else throws
    // IllegalArgumentException before the request.
    require(page >= 1 && group in setOf("usable", "processing", "unavailable"))
    val pageValue = get(
        "face_authorization/list",
        mapOf("page" to page.toString(), "page_size" to "20", "state_group" to group),
    )
    val total = pageValue.requireLong("total")
    // Keeping total within the Int range makes the later toInt() lossless.
    if (total !in 0..Int.MAX_VALUE.toLong()) throwDataError()
    val items = pageValue["items"] as? JsonArray ?: throwDataError()
    FaceAuthorizationPage(items.map { FaceAuthorizationContract.parseRecord(it as? JsonObject ?: throwDataError(), expectedAuthorizationId = null) }, total.toInt())
}
