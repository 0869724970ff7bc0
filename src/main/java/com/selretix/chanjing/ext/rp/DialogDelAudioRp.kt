/*
 * A dialog's view model for deleting a custom voice: checkAudioDel asks the server whether a voice
 * can be deleted, records its id and publishes the linked digital people. delAudio and
 * changeAudioOfLinkedDp then act on that recorded id, so checkAudioDel must have succeeded first
 * or they do nothing. Each request runs on the IO dispatcher, and the results reach the caller's
 * action in viewModelScope.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.DigitalItem
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.AudiomanChangeAudioOfLinkedDpDto
import com.selretix.chanjing.ext.net.AudiomanCustomCheckDeleteDto
import com.selretix.chanjing.ext.net.AudiomanCustomDeleteDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DialogDelAudioRp @Inject constructor(
    val api: HttpController,
    savedStateHandle: SavedStateHandle
) : BaseVM() {
    /**
     * Set only by checkAudioDel and read by the other two methods as the voice being acted on.
     */
    val audioSelected = MutableLiveData<String>()
    val newAudioSelected = MutableLiveData<AudioItem>()
    val listDigital = MutableLiveData<List<DigitalItem>>()

    fun checkAudioDel(id: String, action: suspend (ResponseDto<AudiomanCustomCheckDeleteDto.Response>) -> Unit) {
        flow {
            emit(api.checkCustomAudiomanDelete(request = AudiomanCustomCheckDeleteDto.Request(id)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                audioSelected.value = id
                // This becomes null when the response has no data or no linked list.
                listDigital.value = it.data?.linkedDpList
                    ?.map { dp -> DigitalItem(dp.id, dp.name, webpUrl = dp.picUrl) }
            }.onEach(action)
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun delAudio(action: suspend (ResponseDto<Any>) -> Unit) {
        // Without a prior check there is no id, so the call returns silently.
        val id = audioSelected.value ?: return
        flow {
            emit(api.deleteCustomAudioman(request = AudiomanCustomDeleteDto.Request(id)))
        }.flowOn(Dispatchers.IO)
            .onEach(action).defCatch()
            .launchIn(viewModelScope)
    }

    fun changeAudioOfLinkedDp(newId: String, action: suspend (ResponseDto<Any>) -> Unit) {
        // The new voice replaces the checked voice on its linked digital people.
        val oldId = audioSelected.value ?: return
        flow {
            emit(api.changeAudioOfLinkedDp(request = AudiomanChangeAudioOfLinkedDpDto.Request(oldId, newId)))
        }.flowOn(Dispatchers.IO)
            .onEach(action)
            .defCatch()
            .launchIn(viewModelScope)
    }
}
