package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.entity.project.VideoProject

/** Queries a single project's latest status with the expected account's headers. */
internal suspend fun HomeGenerationStore.fetchProjectProgress(
    expected: HomeGenerationAccount,
    project: VideoProject
): HomeProjectProgress =
    unwrap(api.progress(headers(expected), mapOf("task_id" to project.id))) ?: error("缺少任务进度")
