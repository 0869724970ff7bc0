/*
 * Fetches the voice scene categories and returns the response without storing it.
 */
package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.net.ResponseDto

suspend fun PubAudioManViewModel.requestVoiceSceneList1(): ResponseDto<AudiomanCategoryData> = api.audiomanSceneList()
