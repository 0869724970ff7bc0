/*
 * Collects projectVideoListUpdateFlow with the shared ProjectVideoRefreshCollector object. The
 * class holds no state, so every instance behaves the same.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import com.selretix.chanjing.app.manager.AppBusinessFlow

/**
 * 项目视频列表更新时刷新 [com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore]。
 */
class ProjectVideoUpdateSync {
    suspend fun invoke() {
        AppBusinessFlow.projectVideoListUpdateFlow.collect(ProjectVideoRefreshCollector)
    }
}
