/*
 * Writes a new TTS speed and pitch and a new volume into the selected scene's audio, then swaps
 * that scene into the workspace flow. The scene is rebuilt through nested data-class copies, and
 * the copy replaces the scene at the same index inside workspaceFlow.update. Failures are logged
 * and shown as a message.
 */
package com.selretix.chanjing.ui.vm.editor

import android.util.Log
import kotlinx.coroutines.flow.update
import unnamed.CommonUtils

/**
 * 更新场景音频参数（速度、音调、音量）
 */
internal suspend fun VideoEditorViewModel.runSceneAudioParams(
    speed: Float,
    pitch: Float,
    volume: Int
){

            try {
                val currentWorkspace = workspaceFlow.value ?: return
                val currentScene = currentWorkspace.scene ?: return
                val sceneIndex = selectedSceneIndex.value.toInt()
                // A missing workspace, a missing scene list or an out-of-range index (such as
                // index 5 with 3 scenes) returns silently before any state changes.
                val targetScene = currentScene.getOrNull(sceneIndex) ?: return

                val updatedScene = targetScene.copy(
                    audio = targetScene.audio.copy(
                        tts = targetScene.audio.tts.copy(
                            speed = speed,
                            pitch = pitch,
                        ),
                        volume = volume
                    )
                )

                // 使用 update 函数确保状态更新是原子的
                workspaceFlow.update { workspace ->
                    workspace?.copy(
                        scene = workspace.scene?.toMutableList()?.apply {
                            set(sceneIndex, updatedScene)
                        }
                    )
                }

                Log.d(
                    "VideoEditor",
                    "更新场景音频参数: sceneId=${updatedScene.key}, speed=$speed, pitch=$pitch, volume=$volume"
                )

                val updateStartTime = System.currentTimeMillis()

            } catch (e: Exception) {
                Log.e("VideoEditor", "更新场景音频参数失败", e)
                CommonUtils.setModelText("更新场景音频参数失败：", e.message, this)
            }
    }
