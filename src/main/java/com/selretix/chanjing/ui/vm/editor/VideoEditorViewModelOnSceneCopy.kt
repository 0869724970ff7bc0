/*
 * Duplicates a scene in the editor workspace. It builds a copy with a fresh random key, inserts it
 * at the source scene's position in the workspace scene list, and makes the same insertion in
 * sceneAssets, sceneDpModelFlows and sceneDigitalPersonFlows so all four lists stay aligned by
 * index. Failures are logged and reported through CommonUtils.setModelText.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.entity.editor.EditorSceneModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import unnamed.CommonUtils

/**
 * 复制场景
 *
 * @param sourceScene 要复制的场景模型
 */
internal suspend fun VideoEditorViewModel.onSceneCopy(sourceScene: EditorSceneModel) {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.onSceneCopy - Copying scene: ${sourceScene.key}")

        // 创建深拷贝
        val newScene = sourceScene.copy().apply {
            // A new key is needed because scenes are looked up by key, as in the indexOfFirst
            // below; keeping the source key would make the copy and its source indistinguishable.
            key = StringUtils.generateRandomString()
            obj = obj?.map { it.copy() }
            tracks = tracks?.map { it.copy() }
            featureTracks = featureTracks?.let { ArrayList(it) }   // 浅层引用
            template = template?.copy()
            transition = transition?.copy()
            subtitles = subtitles?.map { it.copy() }
            audioSubtitles = audioSubtitles?.map { it.copy() }
            subtitleConfig = subtitleConfig.copy()
            bgMusic = bgMusic.copy()
            audio = audio.copy()
        }

        LogPrinter.logMessage("VideoEditorViewModel.onSceneCopy - New scene created with key: ${newScene.key}")

        // 更新工作空间模型
        workspaceFlow.update { currentModel ->
            val subScenes = currentModel?.scene?.toMutableList()


            // 查找源场景索引
            val sourceIndex = subScenes?.indexOfFirst { it.key == sourceScene.key } ?: -1

            // 在源场景所在位置插入新场景，并复制该场景的关联数据
            if (sourceIndex != -1) {
                // Inserting at sourceIndex puts the copy before the source, which moves to
                // sourceIndex + 1; for example, copying B in [A, B] (index 1) gives [A, B', B].
                subScenes?.add(sourceIndex, newScene)
                try {
                    // Each parallel list is inserted at the same index so entry i still belongs to
                    // scene i. The asset entry is reused as it is, while each flow gets a new
                    // MutableStateFlow.
                    sceneAssets.add(sourceIndex, sceneAssets[sourceIndex])
                    sceneDpModelFlows.add(
                        sourceIndex,
                        MutableStateFlow(sceneDpModelFlows[sourceIndex].value?.copy())
                    )
                    sceneDigitalPersonFlows.add(
                        sourceIndex,
                        MutableStateFlow(sceneDigitalPersonFlows[sourceIndex].value?.copy())
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            currentModel?.copy(
                scene = subScenes
            )
        }

        LogPrinter.logMessage("VideoEditorViewModel.onSceneCopy - Workspace model updated")
        val end = System.currentTimeMillis()
    } catch (e: Exception) {
        LogPrinter.logWarning("VideoEditorViewModel.onSceneCopy - Error copying scene", e)
        CommonUtils.setModelText("复制场景失败：", e.message, this)
    }
}
