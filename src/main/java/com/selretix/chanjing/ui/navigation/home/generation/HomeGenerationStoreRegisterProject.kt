/*
 * Builds a ready video-project task for the signed-in account and adds it to the home store. It
 * returns false with no change when the synced account differs, is unauthenticated, or either id
 * is blank.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.entity.project.VideoProject

internal suspend fun registerProject(expected: HomeGenerationAccount, id: String, taskId: String, name: String, coverUrl: String, videoUrl: String): Boolean {
  HomeGenerationStore.syncAccount()
  if (expected != HomeGenerationStore.account || !HomeGenerationStore.account.authenticated || id.isBlank() || taskId.isBlank()) return false
  // Epoch seconds, shared by the created, updated and timestamp fields.
  val now = System.currentTimeMillis() / 1000
  val task = requireNotNull(
    HomeGenerationTask.fromProject(
      VideoProject(id, name, type = 10, aspectRatio = 0,
        progressDesc = "", status = 0, coverImage = coverUrl, videoUrl = videoUrl, createdAt = now,
        modules = emptyList(), timestamp = now, updatedAt = now, isReady = true, errorMessage = "",
        videoDurationSeconds = 0, source = "android")
    )
  )
  HomeGenerationStore.addTask(task)
  return true
}
