/*
 * Drops a template task for the current account. Its "template:<id>" key leaves the task index and
 * the removed set and is marked viewed, and the pending template id is removed and persisted.
 */
package com.selretix.chanjing.ui.navigation.home.generation

internal suspend fun removeTemplate(expected: HomeGenerationAccount, id: String) {
  HomeGenerationStore.syncAccount()
  if (expected != HomeGenerationStore.account) return
  val current = HomeGenerationStore.mutableState.value.session
  val key = "template:$id"
  HomeGenerationStore.updateSession(
    current.copy(
      taskIndex = current.taskIndex - key,
      viewedIds = current.viewedIds + key,
      removedIds = current.removedIds - key
    )
  )
  HomeGenerationStore.pendingTemplateIds = HomeGenerationStore.pendingTemplateIds - id
  HomeGenerationStore.persistSources()
}
