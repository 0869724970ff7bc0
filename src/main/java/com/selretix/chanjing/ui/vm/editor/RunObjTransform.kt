/*
 * Applies an element's move, resize or rotation by dispatching one of two updaters and then
 * logging the change. When the track key equals the scene's subtitle config key, only position and
 * size go to SubtitleConfigUpdater. Any other key is treated as an element track, and its track
 * key, object key, rotation and bounds go to SubtitleTransformUpdater. Errors are logged and shown
 * as a message.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.CommonUtils
import unnamed.SubtitleConfigUpdater
import unnamed.SubtitleTransformUpdater

// 辅助方法：更新元素的变换信息（位置、大小、旋转等）
internal suspend fun VideoEditorViewModel.runObjTransform(trackKey: String,
                                                        isFinished: Boolean,
                                                        x: Int,
                                                        y: Int,
                                                        width: Int,
                                                        height: Int,
                                                        objKey: String,
                                                        rotation: Int
    ){

            try {
                // A missing scene returns early, so nothing is dispatched or logged.
                val currentScene = scene ?: return
                if (currentScene.subtitleConfig.key == trackKey) { // 字幕位置更新
                    dispatch(SubtitleConfigUpdater(x, y, width, height))
                } else {
                    // Rotation and objKey are passed only on this branch, and the subtitle config
                    // update ignores them.
                    dispatch(SubtitleTransformUpdater(trackKey, objKey, rotation, x, y, width, height))
                }

                // 记录操作类型
                logOperation("ChangePosition")


                // 如果是拖动或缩放结束，记录操作时间
                if (isFinished) {
                    val updateStartTime = System.currentTimeMillis()
                }
            } catch (e: Exception) {
                LogPrinter.instance.logThrowable(
                    "VideoEditorViewModel.updateObjTransform - Error updating transform",
                    e
                )
                CommonUtils.setModelText("更新元素位置失败：", e.message, this)
            }
    }
