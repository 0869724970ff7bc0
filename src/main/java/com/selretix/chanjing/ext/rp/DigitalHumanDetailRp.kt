/*
 * Loads a digital person's id, name, data and picture and video URIs from saved navigation state,
 * and sends delete and rename requests for that person. Each request is a one-shot flow whose
 * network call runs on Dispatchers.IO and is collected in viewModelScope. Code 0 shows a success
 * toast, any other code toasts the server's message, and errors pass through defCatch.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.net.CustomDigitalPersonRenameDto
import com.selretix.chanjing.ext.net.CustomDpBatchDelete
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.toast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DigitalHumanDetailRp @Inject constructor(
    private val api: HttpController,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * These values are read once at construction, and each is null if its key is absent.
     */
    val digitalPersonId = savedStateHandle.get<String>("digital_person_id")

    val digitalPersonName = MutableStateFlow(savedStateHandle.get<String>("digital_person_name"))

    val digitalPersonData = savedStateHandle.get<String>("digital_person_data")

    val digitalPersonPicUri = savedStateHandle.get<String>("digital_person_pic_uri")

    val digitalPersonVideoUri = savedStateHandle.get<String>("digital_person_video_uri")


    val isPlaying = MutableLiveData(true)

    /**
     * The ids are sent as given, with no check for an empty list.
     */
    fun deleteMyDigitalPerson(ids: List<String>){
        flow {
            // first request parameter keeps its default
            emit(api.batchDeleteDigitalPersons(request = CustomDpBatchDelete(ids)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    ToastUtil.showToast("删除成功")
                } else {
                    it.msg.toast()
                }
            }.defCatch().launchIn(viewModelScope)
    }
    fun renameMyDigitalPerson(id:String,name:String){
        flow {
            // first request parameter keeps its default
            emit(api.renameCustomDigitalPerson(request = CustomDigitalPersonRenameDto.Request(id,name)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    "重命名成功".toast()
                    // The name is set only on code 0, so a failed rename leaves observers showing
                    // the old name.
                    digitalPersonName.value = name
                } else {
                    it.msg.toast()
                }
            }.defCatch().launchIn(viewModelScope)
    }


}
