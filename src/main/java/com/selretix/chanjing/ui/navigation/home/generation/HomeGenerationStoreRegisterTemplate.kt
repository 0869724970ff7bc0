/*
 * Registers a queued template generation as a home task. The request body is merged with derived
 * history fields and converted through Moshi into a history item. That item becomes a task, and
 * its template id is recorded as pending and persisted before the task is added.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.net.dto.AigcHistoryList
import com.squareup.moshi.Moshi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

/**
 * Missing creation_type, content_id or number_of_images fall back to 0, an empty string and 1.
 * Because the map on the right of + wins, these keys replace any same-named keys already in body.
 */
private suspend fun registerTemplateItem(body: Map<String, Any>, taskId: String): AigcHistoryList.Response.Item? =
  withContext(Dispatchers.IO) {
    KoinJavaComponent.get(Moshi::class.java).adapter(Any::class.java).toJsonValue(
      body + mapOf(
        "unique_id" to taskId,
        "type" to (body["creation_type"] ?: 0),
        "community_unique_id" to (body["content_id"] ?: ""),
        "number_ai_creation" to (body["number_of_images"] ?: 1),
        "create_time" to System.currentTimeMillis() / 1000,
        "progress_desc" to "Queued"
      )
    ).let { payload -> HomeGenerationStore.storeLazy.value.fromJsonValue(payload) }
  }

internal suspend fun registerTemplate(expected: HomeGenerationAccount, taskId: String, body: Map<String, Any>): Boolean {
  HomeGenerationStore.syncAccount()
  if (expected != HomeGenerationStore.account || !HomeGenerationStore.account.authenticated || taskId.isBlank()) return false
  val contentId = body["content_id"]?.toString()?.takeUnless(String::isBlank) ?: return false
  // Only creation types 2 and 4 are registered as template tasks
  val creationType = (body["creation_type"] as? Number)?.toInt()
    ?.takeIf { type -> type in listOf(2, 4) }
    ?: return false
  if (body["media_kind"] == "live_photo") return false
  // Generation is captured before the IO conversion, so isCurrent can reject the result if the
  // account or generation changed in the meantime.
  val generation = HomeGenerationStore.generation
  val item = registerTemplateItem(body, taskId) ?: return false
  if (!HomeGenerationStore.isCurrent(expected, generation)) return false
  val task = HomeGenerationTask.fromHistoryItem(item, emptyMap()) ?: return false
  HomeGenerationStore.pendingTemplateIds = HomeGenerationStore.pendingTemplateIds + (item.uniqueId to item.tplId)
  HomeGenerationStore.persistSources()
  HomeGenerationStore.addTask(task)
  return true
}
