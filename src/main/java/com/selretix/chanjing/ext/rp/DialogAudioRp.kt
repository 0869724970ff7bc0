/*
 * Holds the audio picker's state: voice lists per tab, scene categories, search text, selection
 * and playing ids. Each request method runs one call as a flow in viewModelScope, maps the
 * response to AudioItem values and merges them into one map keyed by tab. The audios flow
 * re-filters that map whenever the map or the search text changes. An init pipeline keeps
 * audioSelectedModel in step with the first selected id, while scenes and the user's own voices
 * load at construction.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.highlightMatchedChars
import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import timber.log.Timber

@HiltViewModel
class DialogAudioRp @Inject constructor(
    val api: HttpController,
    savedStateHandle: SavedStateHandle
) : BaseVM() {
    /**
     * Keys are a category string for public lists, or the constant keys used by requestMyAudios
     * and requestTeamAudios; each value replaces the whole list for its key.
     */
    private val _audios = MutableStateFlow<Map<String, List<AudioItem>>>(emptyMap())

    // data
    //界面上可以直接选择的性别
    val genders = MutableLiveData(-1)

    // 场景
    val scenes = MutableStateFlow<AudiomanCategoryData?>(null)

    //搜索关键字
    val search = MutableLiveData("")

    /**
     * Each tab keeps only items whose name contains the search text (case-sensitive), and each
     * kept item is a copy carrying a highlighted name, so the stored lists stay unhighlighted.
     */
    val audios: Flow<Map<String, List<AudioItem>>> = combine(_audios, search.asFlow()) { audios, search ->
        audios.mapValues { audio ->
            audio.value.filter {
                it.name.contains(search)
            }.map {
                it.copy(
                    nameSpannable = it.name.highlightMatchedChars(search)
                )
            }
        }
    }

    //当前选中的音频id
    val audioSelected = MutableLiveData<Set<String>>(emptySet())

    //当前选中的音频
    val audioSelectedModel = MutableStateFlow<AudioItem?>(null)

    //当前播放中的音频id
    val playing = MutableLiveData<String>()

    val name = MutableLiveData<String>()

    /**
     * The selection pipeline below also reacts to lists that arrive later, so the order of these
     * requests does not matter for it.
     */
    init {
        requestAudiomanSceneList()
        requestMyAudios()
        //根据第一个选中的id同步选中的音频
        audioSelected.asFlow()
            .distinctUntilChanged()
            .filter {
                // An emptied selection emits nothing, so audioSelectedModel keeps its last value
                // rather than becoming null.
                !it.isNullOrEmpty()
            }
            .map {
                it.first()
            }.combine(_audios) { id, audios ->
                // The lookup is repeated whenever the loaded lists change, so an id whose tab has
                // not arrived yet is resolved once that tab loads. A model already resolved for
                // this id is kept, so parameters set on it survive later list loads.
                audioSelectedModel.value?.takeIf { m -> m.id == id } ?: audios.values.flatten().firstOrNull { a ->
                    a.id == id
                }
            }.onEach {
                // Runs on the IO dispatcher because of flowOn below; a StateFlow value may be set
                // from any thread.
                audioSelectedModel.value = it
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Counts items per tab after search filtering, e.g. a tab of 5 voices with 2 matching names
     * yields 2; a tab not yet loaded yields 0.
     */
    fun countSearch(id: String): Flow<Int> {
        return audios.map {
            it[id]?.size ?: 0
        }
    }

    //获取类型
    fun requestAudiomanSceneList() {
        // Because flowOn comes before onEach, only the call runs on IO and scenes is set in the
        // collector's context.
        suspend { api.audiomanSceneList() }
            .asFlow()
            .flowOn(Dispatchers.IO)
            .onEach {
                Timber.d("DialogAudioRp audiomanSceneList:$it")
                scenes.value = it.data
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    //获取我的
    fun requestMyAudios() {
        suspend {
            api.customAudiomanList(request = CustomAudiomanListDto.Request())
        }
            .asFlow()
            .map {
                // Missing rate or pitch default to 1.0 so speed and pitch are never null; the
                // result is null when the response has no data or list.
                it.data?.list?.map { dto ->
                    AudioItem(
                        id = dto.id,
                        name = dto.name,
                        gender = dto.gender,
                        audition = dto.audition,
                        status = dto.audioStatus,
                        speed = dto.rate ?: 1.0,
                        pitch = dto.pitch ?: 1.0,
                        type = dto.type,
                        ttsType = dto.ttsType ?: ""
                    )
                }
            }.onEach {
                // update retries through compareAndSet, so concurrent tab loads do not drop each
                // other's entries. When the tab is absent and the result is null, null equals null
                // and no entry is created.
                _audios.update { value ->
                    if (value["constMyTabId"] != it) {
                        value + Pair("constMyTabId", it.orEmpty())
                    } else value
                }
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }

    /**
     * Only the category is sent, as a one-element list; results are stored under that category
     * string, so each category is its own tab and reloading it replaces its list.
     */
    fun requestPublicAudios(category: String, gender: List<String> = emptyList(), key: String? = null) {
        suspend {
            AudiomanListDto.Request(category.let { listOf(it) })
                .let {
                    Timber.d("audiomanSceneList DialogAudioRp request:$it")
                    api.audiomanList(request = it)
                }
        }.asFlow()
            .map {
                it.data?.list?.map { dto ->
                    AudioItem(
                        id = dto.id,
                        name = dto.name,
                        gender = dto.gender,
                        audition = dto.audition,
                        status = dto.audioStatus,
                        speed = dto.rate ?: 1.0,
                        pitch = dto.pitch ?: 1.0,
                        type = dto.type,
                        ttsType = dto.ttsType ?: ""
                    )
                }
            }.onEach {
                Timber.d("audiomanSceneList DialogAudioRp new :$it")
                _audios.update { value ->
                    if (value[category] != it) {
                        value + Pair(category, it.orEmpty())
                    } else value
                }
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }

    /**
     * Fetches page 1 with a page size of 9999 in a single request instead of paging.
     */
    fun requestTeamAudios() {
        TeamSpaceRepository.getAudioList(
            page = 1,
            pageSize = 9999,
        )
            .onEach {
                val newAudios = it.data?.list?.map {
                    AudioItem(
                        id = it.id,
                        name = it.name,
                        gender = it.gender,
                        audition = it.audition,
                        status = it.audioStatus,
                        type = it.type,
                        speed = it.rate ?: 1.0,
                        pitch = it.pitch ?: 1.0,
                        ttsType = it.ttsType ?: ""
                    )
                }
                // Same merge rule as the other tabs, keyed by the team constant; an unchanged list
                // leaves the map as it is.
                _audios.update { value ->
                    if (value["constTeamTabId"] != newAudios) {
                        value + Pair("constTeamTabId", newAudios.orEmpty())
                    } else value
                }
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }
}
