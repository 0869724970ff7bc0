/*
 * Turns an audio-man detail response into an EditorAudioManModel and applies it. On success it
 * logs the name, applies the model to the given item index with auto-play, and then updates the
 * stored model. On a non-zero code or null data, it clears the audio-man state and shows an error.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import unnamed.CommonUtils

/**
 * setAudioManById 配音人详情收集器：拉取成功后更新配音人，失败时清空并提示错误。
 */
private class SetAudioManByIdCollector(
    private val viewModel: VideoEditorViewModel,
    private val itemIndex: Int?
) : kotlinx.coroutines.flow.FlowCollector<
            com.selretix.chanjing.entity.DataResponse<com.selretix.chanjing.entity.editor.AudiomanDetailData>> {
    override suspend fun emit(response: com.selretix.chanjing.entity.DataResponse<com.selretix.chanjing.entity.editor.AudiomanDetailData>) {
        // Both conditions are required, so a zero code with null data takes the error path.
        if (response.code == 0 && response.data != null) {
            val audiomanData = response.data!!
            // Fields are copied one to one, except expireTime, which is converted with toInt().
            val mappedAudioMan = EditorAudioManModel(
                id = audiomanData.id,
                name = audiomanData.name,
                type = audiomanData.type,
                gender = audiomanData.gender,
                lang = audiomanData.lang,
                desc = audiomanData.desc,
                audition = audiomanData.audition,
                status = audiomanData.status,
                expireTime = audiomanData.expireTime.toInt(),
                isEffect = audiomanData.isEffect,
                isOpen = audiomanData.isOpen,
                ttsType = audiomanData.ttsType,
                customType = audiomanData.customType
            )
            CommonUtils.logWithPrefix(
                "VideoEditorViewModel.setAudioManById - Successfully fetched audioMan: ",
                mappedAudioMan.name,
                LogPrinter
            )
            // applyAudioManModel runs before updateAudioManModel, always with auto-play on, and a
            // null itemIndex is passed through as is.
            viewModel.applyAudioManModel(audioMan = mappedAudioMan, itemIndex = itemIndex, shouldAutoPlay = true)
            viewModel.updateAudioManModel(mappedAudioMan)
        } else {
            LogPrinter.w("VideoEditorViewModel.setAudioManById - Failed to fetch audioMan detail: ${response.msg}")
            // clearAudioManState is called with null rather than itemIndex.
            viewModel.clearAudioManState(null)
            CommonUtils.showErrorMessage("获取配音人信息失败：", response.msg, viewModel)
        }
    }
}
