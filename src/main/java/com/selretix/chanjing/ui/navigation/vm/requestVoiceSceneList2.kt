/*
 * Stores fetched scene categories in mutableVoiceCategoryData only when the response succeeds;
 * otherwise the previous value stays.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.update

suspend fun PubAudioManViewModel.requestVoiceSceneList2(result: ResponseDto<AudiomanCategoryData>) {
    if (result.isSuccess()) {
        mutableVoiceCategoryData.update { result.data }
    }
}
