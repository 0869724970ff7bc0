/*
 * Holds the state for a voice-choosing dialog. Each request method launches a coroutine in
 * viewModelScope, collects a repository flow and emits each successful result into a StateFlow
 * that the UI observes. Results for the "mine" list land in voiceListState unless a nonzero type
 * is passed, so the last successful call of either kind decides what voiceListFlow shows. Loading
 * and error states never change the flows; they are at most logged. The selected voice id is kept
 * apart as a non-null string.
 */
package com.selretix.component.dh.vm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selretix.component.dh.base.BaseMviViewModel
import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.VoiceListRequest
import com.selretix.component.dh.m.DhCommonRepository
import com.selretix.lib.network.v2.config.RequestState
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DhDialogChooseVoiceFragmentViewModel(
    initialState: CommonState.Common<NewAudioManListData>
): BaseMviViewModel<CommonState.Common<NewAudioManListData>>(initialState) {

    private val repository = DhCommonRepository()

    /**
     * Starts as null, so observers can tell that no list has arrived yet apart from an empty
     * result.
     */
    private val voiceListState = MutableStateFlow<CommonState.Common<NewAudioManListData>?>(null)
    val voiceListFlow = voiceListState

    private val mineVoiceListState = MutableStateFlow<CommonState.Common<NewAudioManListData>?>(null)
    val mineVoiceListFlow = mineVoiceListState

    /**
     * An empty string means no selection; setSelectedId maps null to it.
     */
    private val selectedId = MutableStateFlow("")
    val selectedIdFlow: StateFlow<String>
        get() = selectedId

    /**
     *  我的声音
     */
    fun getMineDigitalVoiceList(page: Int=1,type: Int=0){
        // Each call starts a new coroutine and earlier ones are not cancelled, so with overlapping
        // calls whichever finishes last wins the emit.
        viewModelScope.launch {
            // Only page is set here; other request fields keep their defaults.
            val request = VoiceListRequest()
            request.page=page
            repository.obtainMineDigitalVoiceList(request).collect{ state->
                 when(state){
                     is RequestState.Loading -> {
                         Log.d("RequestState","Loading")
                     }
                     is RequestState.Success -> {
                          // type 0 写入声音列表，其它写入我的声音列表
                          if (type==0){
                              // With the default type 0, getMineDigitalVoiceList(2) puts page 2 of
                              // the mine list into voiceListFlow, replacing whatever general list
                              // was there.
                              voiceListState.emit(
                                  CommonState.Common(
                                      data = state.data
                                  )
                              )
                          }else{
                              mineVoiceListState.emit(
                                  CommonState.Common(
                                      data = state.data
                                  )
                              )
                          }
                     }
                     else -> {}
                 }
            }
        }
    }

    /**
     * 按分类和名称获取声音列表
     */
    fun getVoiceList(page:Int,id: String, keyword:String){
        viewModelScope.launch {
            val request =VoiceListRequest()
            // The single category id is wrapped in a one-element list, and the keyword is sent as
            // given, even when empty.
            request.categories= listOf(id)
            request.page=page
            request.name=keyword
             Log.d("request",Gson().toJson(request))
            repository.obtainVoiceList(request).collect{ state->
                when(state){
                    is  RequestState.Loading ->{
                        Log.d("RequestState","Loading")
                    }
                    is  RequestState.Success ->{
                        Log.d("RequestState","Success"+"：${Gson().toJson(state.data)}")
                        // Each success replaces the whole list rather than appending, so
                        // requesting page 2 shows only page 2's items.
                        voiceListState.emit(
                            CommonState.Common(
                                data = state.data
                            )
                        )
                    }
                    is RequestState.Error ->{
                        Log.d("RequestState","Error:${state.error}")
                    }
                    else ->{
                        Log.d("RequestState","unKnow")
                    }
                }
            }
        }
    }


    fun setHasVoice(data: MutableLiveData<Boolean>) {


    }


    fun setSelectedId(id: String?) {
        // Null becomes "", so selectedIdFlow never emits null.
        selectedId.value = id?:""

    }




}
