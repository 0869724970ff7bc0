/*
 * Resolves a picked audio URL: it selects the matching stored AudioPojo, or else selects a
 * LOCAL_ID placeholder and starts an upload unless the upload state already holds that URL.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import android.net.Uri

import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

import timber.log.Timber

suspend fun uploadAudioInput(
    viewModel: AudioInputViewModel,
    s: String
) {
    Timber.d("uploadAudioInputCard value:${viewModel.nodeKey} $s")
    val pojo = withContext(Dispatchers.IO) {
        // The DAO is fetched from Koin at call time, and the query runs on the IO dispatcher.
        KoinJavaComponent.get(ComfyDao::class.java).deleteFeedPage(s)
    }
    if (pojo == null) {
        val pojo = AudioPojo(
            "LOCAL_ID",
            "自定义音频",
            s
        )
        viewModel.intentChannel.trySend(AudioInputViewModel.UploadIntent.Select(pojo))
        val state = viewModel.uploadState.value
        val uploadedFile = getStateData(state)
        // is-not-upload-done: 非对应上传任务完成状态
        if (uploadedFile?.url != s) {
            // If the state's file URL already equals s, the upload for this URL has finished, so
            // it is not started again.
            viewModel.onMediaPicked(Uri.parse(s))
        }
    } else {
        viewModel.intentChannel.trySend(AudioInputViewModel.UploadIntent.Select(pojo))
    }

}
