/*
 * Loads the system and custom voice lists in parallel, then publishes the merged result to
 * audioManList and sets audioManListLoaded. The counts are reset first and filled in as each
 * response is parsed. If the system request fails, an error is shown and nothing is published. If
 * only the custom request fails, the system entries are published on their own. Any exception is
 * logged and shown as an error.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun VideoEditorViewModel.loadAllAudioMan(scope: CoroutineScope) {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.loadAllAudioMan - Loading all audio man")

        // The flag stays false on the system-failure path and the exception path; only the
        // publishing branches set it to true.
        systemAudioManCount = 0
        customAudioManCount = 0
        audioManListLoaded.value = false

        // Both requests start before either is awaited, so they run at the same time. The helpers
        // return null instead of throwing.
        val systemAudioManDeferred = scope.async(Dispatchers.IO) {
            loadAllAudioManSystemResponseAsync()
        }

        val customAudioManDeferred = scope.async(Dispatchers.IO) {
            loadAllAudioManCustomResponseAsync()
        }

        val systemAudioManResponse = systemAudioManDeferred.await()
        val customAudioManResponse = customAudioManDeferred.await()

        // Success requires a non-null response with code 0. A null response, where the helper
        // caught an exception, falls through to the fallback message.
        val systemAudioMans = if (systemAudioManResponse != null && systemAudioManResponse.code == 0) {
            val list = systemAudioManResponse.data?.list.orEmpty()
            systemAudioManCount = list.size
            LogPrinter.logMessage(
                "VideoEditorViewModel.loadAllAudioMan - Loaded $systemAudioManCount system audio mans"
            )
            list
        } else {
            val errorMsg = systemAudioManResponse?.msg ?: "获取系统配音人列表失败"
            showError(errorMsg)
            return
        }

        val customAudioMans = if (customAudioManResponse != null && customAudioManResponse.code == 0) {
            // Custom entries get fixed values for the fields the custom item does not carry: 0,
            // two 1.0f values, an empty list and 1. A null list maps to an empty list.
            customAudioManResponse.data?.list?.map { item ->
                EditorAudioManModel(
                    0,
                    item.id,
                    item.name,
                    item.type,
                    item.gender,
                    item.lang,
                    item.desc,
                    1.0f,
                    1.0f,
                    item.audition,
                    emptyList(),
                    1,
                    item.status,
                    item.expireTime.toInt(),
                    item.isEffect,
                    item.isOpen,
                    item.ttsType
                )
            }.orEmpty().also {
                customAudioManCount = it.size
                LogPrinter.logMessage(
                    "VideoEditorViewModel.loadAllAudioMan - Loaded $customAudioManCount custom audio mans"
                )
            }
        } else {
            val errorMsg = customAudioManResponse?.msg ?: "获取定制配音人列表失败"
            showError(errorMsg)
            audioManList.value = systemAudioMans
            audioManListLoaded.value = true
            return
        }

        // 合并所有配音人数据
        val allAudioMans = systemAudioMans + customAudioMans
        // For example, 40 system entries and 3 custom entries give an expected total of 43.
        val expectedTotalCount = systemAudioManCount + customAudioManCount // 系统配音人数量 + 个人配音人数量

        LogPrinter.logMessage(
            "VideoEditorViewModel.loadAllAudioMan - Total audio mans: ${allAudioMans.size}, Expected: $expectedTotalCount"
        )

        // 检查合并结果是否匹配
        if (allAudioMans.size == expectedTotalCount) {
            audioManList.value = allAudioMans
            audioManListLoaded.value = true
            LogPrinter.logMessage(
                "VideoEditorViewModel.loadAllAudioMan - Audio man list loaded successfully"
            )
        } else {
            LogPrinter.logWarning(
                "VideoEditorViewModel.loadAllAudioMan - Audio man list size mismatch: ${allAudioMans.size} != $expectedTotalCount",
                null
            )
            // 即使数量不匹配，也更新数据，但记录警告
            audioManList.value = allAudioMans
            audioManListLoaded.value = true
        }

    } catch (e: Exception) {
        LogPrinter.logError("VideoEditorViewModel.loadAllAudioMan - Error: ${e.message}")
        showError("加载配音人列表失败：${e.message}")
    }
}
