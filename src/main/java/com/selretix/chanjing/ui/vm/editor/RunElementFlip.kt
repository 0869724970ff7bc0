/*
 * Flips an element on the given track by dispatching an EditorStateReducer for that key, then logs
 * the operation; any exception is logged and shown as a message.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.CommonUtils
import unnamed.EditorStateReducer

// 辅助方法：更新元素翻转状态
internal suspend fun VideoEditorViewModel.runElementFlip(trackKey: String){

            try {
                // With no scene loaded, the method returns before dispatching or logging anything.
                val currentScene = scene ?: return

                    dispatch(EditorStateReducer(trackKey, 2));

                logOperation("FlipElement")


                val updateStartTime = System.currentTimeMillis()


            } catch (e: Exception) {
                LogPrinter.instance.logThrowable(
                    "VideoEditorViewModel.updateElementFlip - Error updating flip",
                    e
                )
                CommonUtils.setModelText("更新元素翻转状态失败：", e.message, this)
            }
    }
