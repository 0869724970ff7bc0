/*
 * Holds the state and network calls for a screen that lists digital persons and voices.
 * MutableLiveData fields act as inputs, and the init block turns their changes into requests. Each
 * request calls HttpController on Dispatchers.IO and posts the result into a private-style
 * LiveData. Derived LiveData then reshape those results, for example by filtering by search text,
 * keeping favorites, or adding a leading item. The delete, rename and favorite calls edit the
 * cached lists in place only when the response code is 0, so the UI updates without a refetch.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.custom.CustomDigitalPersonListData
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.entity.editor.BGCategoryListData
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.highlightMatchedChars
import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.AudiomanCustomDeleteDto
import com.selretix.chanjing.ext.net.AudiomanFavDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.CustomDigitalPersonRenameDto
import com.selretix.chanjing.ext.net.CustomDpBatchDelete
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.logUmengEvent

/**
 * A ViewModel, since it extends BaseVM and runs all its work in viewModelScope. Its cached lists
 * are built from fresh copies on every edit, so the distinctUntilChanged stages downstream see a
 * different value and emit again.
 */
class HumanRp @Inject constructor(
    val api: HttpController,
    savedStateHandle: SavedStateHandle
) : BaseVM() {


    /**
     * A null response stays null, and a null inner list stays null. Otherwise only items with
     * favorite == true are kept, so [a(fav), b, c(fav)] becomes [a, c].
     */
    private fun filterFavorites(response: AudiomanListDto.Response?): AudiomanListDto.Response? {
        return response?.copy(
            list = response.list?.filter { audiomanItem ->
                audiomanItem.favorite
            }
        )
    }


    /**
     * Nothing happens while this is 0, which is its start value. Changing it to 1 loads the voice
     * scene list through the collector in init.
     */
    val tab = MutableLiveData(0)
    /**
     * On creation the start value 0 triggers requestMyDigitalPersons through the init collectors.
     * Any other value loads the public category list instead.
     */
    val group = MutableLiveData(0)
    /**
     * Switching this to false clears selected, as the init block shows.
     */
    val edit = MutableLiveData(false)

    /**
     * Read in three places: the local filter of listMyAudios, the name parameter of
     * requestPublicAudios, and the highlight applied in renameMyAudio.
     */
    val search = MutableLiveData("")
    /**
     * Raw result from the repository, without the extra leading item. The delete and rename
     * methods edit this value, and both listCusDP and listCusDPLiveData are derived from it.
     */
    internal val _listCusDP = MutableLiveData<CustomDigitalPersonListData?>()

    /**
     * Puts one extra CustomDigitalPersonItem at index 0, ahead of the fetched entries. Three
     * fetched items become four. A null list becomes a list holding only that one item.
     */
    private fun withPlaceholderItem(data: CustomDigitalPersonListData?): CustomDigitalPersonListData? {
        if (data == null) return null
        val item = ArrayList<CustomDigitalPersonItem>()
        item.add(CustomDigitalPersonItem(""))
        item.addAll(data.list ?: emptyList())
        return data.copy(list = item)
    }

    /**
     * distinctUntilChanged compares values with equals, so posting an equal copy does not rebuild
     * the list.
     */
    val listCusDP = _listCusDP.distinctUntilChanged().map {
        withPlaceholderItem(it)
    }


    /**
     * Both a null data object and a null inner list give an empty list. Observers therefore never
     * receive null here.
     */
    private fun extractListOrEmpty(data: CustomDigitalPersonListData?): List<CustomDigitalPersonItem> {
        return data?.list ?: ArrayList()
    }

    val listCusDPLiveData = _listCusDP.distinctUntilChanged().map {
        extractListOrEmpty(it)
    }

    val digitalPersonRemoveBannerShow = MutableLiveData(false)

    val categorys = MutableLiveData<BGCategoryListData?>()

    /**
     * 选中的分类
     */
    val cltCategorys = MutableLiveData<Set<String>>(emptySet())

    /**
     * 精品数字人
     */
    val listPubDP = MutableLiveData<DPListData?>()

    /**
     * 自定义声音
     */
    val _listMyAudios = MutableLiveData<AudiomanListDto.Response?>()


    /**
     * The match is a case-sensitive substring test using indexOf. Search "ab" keeps "xaby" (index
     * 1) and drops "ba". A blank or null search keeps every item. An item whose name is null is
     * also kept, because null != -1 is true.
     */
    private fun myAudiosTransform(list: AudiomanListDto.Response?, currentSearch: String?) =
        if (list == null) {
            null
        } else {
            val map = list.copy(list = list.list?.filter { audiomanItem ->
                currentSearch?.let {
                    if (it.isNotBlank()) {
                        audiomanItem.name?.indexOf(it) != -1
                    } else {
                        true
                    }
                } ?: true
            })
            map
        }


    /**
     * combine waits until both sources hold a value. Nothing is emitted until requestMyAudios
     * first posts, even though search starts with a value.
     */
    val listMyAudios = combine(
        _listMyAudios.asFlow(),
        search.asFlow()
    ) { list, currentSearch ->
        myAudiosTransform(list,currentSearch)
    }.distinctUntilChanged().asLiveData()


    /**
     * 音色：性别
     */
    val genders = MutableLiveData(-1)

    /**
     * 场景
     */
    val scenes = MutableLiveData<AudiomanCategoryData?>()

    /**
     * 音色：选中的场景
     */
    val checkedScenes = MutableLiveData(emptySet<String>())

    /**
     * 公共声音
     */
    val _listPubAudios = MutableLiveData<AudiomanListDto.Response?>()

    /**
     * This is the source for listFavoriteAudios. A replaced copy with different content, such as
     * one made by collectMyAudio, therefore updates both lists.
     */
    val listPubAudios = _listPubAudios.distinctUntilChanged()

    /**
     * 播放
     */
    val playing = MutableLiveData<String?>()

    /**
     * 收藏
     */
    val listFavoriteAudios = listPubAudios.map {
        // Applied to the public list, so it only reflects the favorite flags that were loaded
        // there.
        filterFavorites(it)
    }


    /*
   * 选中的数字人id
   */
    val selected = MutableLiveData<Set<String>>(emptySet())


    /**
     * The start value 0 triggers requestMyAudios on creation. Each later return to 0 fetches
     * again.
     */
    val audioTab = MutableLiveData(0)
    /**
     * Cleared after a successful deleteMyAudio.
     */
    val audioSelected = MutableLiveData<Set<String>>(emptySet())


    /**
     * flowOn only moves the operators above it, here asFlow. So each onEach body below it runs in
     * viewModelScope's context, except in the edit collector, where onEach sits above flowOn.
     */
    init {
        // 分组 0 为我的数字人，其余为公共分类
        group.asFlow()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach {
                // Because of distinctUntilChanged, setting the same group again does not refetch.
                if (it == 0) {
                    requestMyDigitalPersons()
                } else {
                    requestCategoryPubList()
                }
            }.launchIn(viewModelScope)


        tab.asFlow()
            .distinctUntilChanged()
            .filter { it == 1 }
            .flowOn(Dispatchers.IO)
            .onEach {
                // This only runs on a change to 1. Going from 1 to 0 and back to 1 fetches again.
                requestAudiomanSceneList()
            }.launchIn(viewModelScope)

        cltCategorys.asFlow()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach {
                // The start value is an empty set, so on creation the public list is requested
                // with an empty category list.
                requestPublicDigitalPersons(it.toList())
            }.launchIn(viewModelScope)

        // scenes is read here but is not a combine input. When the scene list arrives, that alone
        // does not re-run this block. The new list is used the next time gender, checked scenes or
        // search changes.
        combine(
            genders.asFlow(),
            checkedScenes.asFlow(),
            search.asFlow()
        ) { gender, scene, currentSearch ->
            val styles = scenes.value?.style
            // Gender mapping: null, -1 and 0 mean no filter (an empty list), 1 means "male", and
            // any other value means "female". For example, 2 gives ["female"].
            val list = if (gender == null || gender == -1 || gender == 0) {
                emptyList()
            } else if (gender == 1) {
                listOf("male")
            } else {
                listOf("female")
            }
            // Only checked ids that exist in the loaded styles are sent. If no scenes are loaded
            // yet, the scene list is empty.
            Triple(
                styles?.filter { it.id in scene }?.map { it.id } ?: emptyList(),
                list,
                (currentSearch ?: "")
            )
        }.distinctUntilChanged()
            .debounce(64)
            .flowOn(Dispatchers.IO)
            .onEach { (scenes, gender, search) ->
                requestPublicAudios(
                    scenes,
                    gender,
                    search
                )
            }
            .launchIn(viewModelScope)


        edit.asFlow()
            .distinctUntilChanged()
            .filter { !it }
            .onEach {
                // postValue is used because this onEach sits above flowOn and so runs on
                // Dispatchers.IO.
                selected.postValue(emptySet())
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        audioTab.asFlow()
            .distinctUntilChanged()
            .filter { it == 0 }
            .flowOn(Dispatchers.IO)
            .onEach {
                requestMyAudios()
            }
            .launchIn(viewModelScope)


        group.asFlow().distinctUntilChanged()
            .filter { it == 0 }
            .flowOn(Dispatchers.IO)
            .onEach {
                requestMyDigitalPersons()
            }
            .launchIn(viewModelScope)
    }


    fun requestCategoryPubList() {
        flow {
            emit(api.dpCategory())
        }.flowOn(Dispatchers.IO)
            .onEach {
                // Direct .value assignment works here because onEach runs in viewModelScope's
                // context, not on IO.
                categorys.value = it.data
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun requestPublicDigitalPersons(categories: List<String>) {
        flow {
            emit(api.dpList(request = DPListRequest(categories)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                listPubDP.postValue(it.data)
            }.defCatch()
            .launchIn(viewModelScope)
    }

    fun requestMyDigitalPersons() {
        // Without a token, no request is made and _listCusDP keeps its previous value.
        if (!UserManager.hasToken()) {
            return
        }
        // Each call starts a separate collection. collectLatest only drops stale work inside this
        // one repository flow.
        viewModelScope.launch {
            CustomDigitalPersonRepository().getCustomDigitalPersonList(999, 12)
                .collectLatest {
                    _listCusDP.postValue(it)
                }
        }
    }

    fun requestMyAudios() {
        flow {
            emit(api.customAudiomanList(request = CustomAudiomanListDto.Request()))
        }.flowOn(Dispatchers.IO)
            .onEach {
                // A null data field is replaced by a Response built from an empty list.
                // listMyAudios then shows an empty list rather than null.
                _listMyAudios.postValue(it.data ?: AudiomanListDto.Response(emptyList(), null))
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun requestAudiomanSceneList() {
        flow {
            emit(api.audiomanSceneList())
        }.flowOn(Dispatchers.IO)
            .onEach {
                scenes.postValue(it.data)
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    /**
     * Holds the most recent public voice request. Cancelling it before a new one starts keeps a
     * slower old response from overwriting newer results.
     */
    private var publicAudiosJob: Job? = null

    fun requestPublicAudios(categorys: List<String>, gender: List<String>, key: String) {
        // Names containing key are highlighted by PublicAudiosFlow.
        publicAudiosJob?.cancel()
        publicAudiosJob = PublicAudiosFlow(
            flow {
                emit(
                    api.audiomanList(
                        request = AudiomanListDto.Request(
                            categories = categorys,
                            gender = gender,
                            name = key
                        )
                    )
                )
            }, key
        )
            .flowOn(Dispatchers.IO)
            .onEach { t: ResponseDto<AudiomanListDto.Response> ->
                _listPubAudios.postValue(t.data)
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    fun requestFavoriteAudios(key: String) {
        flow {
            emit(api.audiomanList(request = AudiomanListDto.Request(fav = true, name = key)))
        }.flowOn(Dispatchers.IO)
            .onEach { }
            .defCatch()
            .launchIn(viewModelScope)
    }


    /**
     * 声音
     */
    fun collectMyAudio(id: String, isFav: Boolean) {
        // The local flag is set to !isFav instead of refetching. Only the matching id changes, and
        // the list is copied so listPubAudios and listFavoriteAudios emit.
        flow {
            emit(api.audiomanFav(request = AudiomanFavDto.Request(id)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    // If the public list was never loaded, the value stays null.
                    _listPubAudios.value = _listPubAudios.value?.let { listResponse ->
                        val newList = listResponse.list?.map { audioItem ->
                            if (audioItem.id == id) {
                                audioItem.copy(favorite = !isFav) // 创建新对象
                            } else {
                                audioItem
                            }
                        }
                        listResponse.copy(list = newList) // 创建新对象
                    }

                }
            }
            .defCatch()
            .launchIn(viewModelScope)
    }

    /**
     * 声音
     */
    fun deleteMyAudio(ids: List<String>) {
        flow {
            // One request is sent per id. An empty ids list throws
            // NoSuchElementException inside the flow builder, so the failure reaches defCatch and
            // the list is left unchanged.
            val responses = ids.map { id -> api.deleteCustomAudioman(request = AudiomanCustomDeleteDto.Request(id)) }
            // If any id fails, that response is emitted instead of the first one. Its code is
            // non-zero, so the local list is left as it was, even for ids whose delete succeeded.
            emit(responses.firstOrNull { r -> r.code != 0 } ?: responses.first())
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    // The matching ids are filtered out of the cached list. A null cached value
                    // stays null. The result is posted, and listMyAudios reapplies the current
                    // search to it.
                    var newList = _listMyAudios.value?.let { listResponse ->
                        listResponse.copy(list = listResponse.list?.filter { audioItem ->
                            ids.indexOf(audioItem.id) == -1
                        })
                    }
                    _listMyAudios.postValue(newList)

                    // The selection is cleared only on success. On failure it stays, so the user
                    // can retry.
                    audioSelected.postValue(emptySet())
                    ToastUtil.showCustomToast("删除成功")
                    App.logUmengEvent("voice_delete_success_click","删除成功")
                    Report.getInstance().reportEvent(DBAttributes("我的声音","点击","删除成功","",""))
                }
            }.defCatch()
            .launchIn(viewModelScope)
    }


    /**
     * 数字人
     */
    fun deleteMyDigitalPerson(ids: List<String>) {
        flow {
            // One batch request covers all ids, unlike deleteMyAudio, which sends one request per
            // id.
            emit(api.batchDeleteDigitalPersons(request = CustomDpBatchDelete(ids)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    // Filtering _listCusDP and not listCusDP means the extra leading item is never
                    // touched. listCusDP adds it again when the posted value flows through.
                    var newList = _listCusDP.value?.let { listResponse ->
                        listResponse.copy(list = listResponse.list?.filter { audioItem ->
                            ids.indexOf(audioItem.id) == -1
                        }?.toMutableList())
                    }
                    _listCusDP.postValue(newList)

                    selected.postValue(emptySet())
                    ToastUtil.showCustomToast("删除成功")
                    App.logUmengEvent("voice_delete_success_click","删除成功")
                    // The last deleted id is reported. An empty ids list reports an empty string.
                    Report.getInstance().reportEvent(DBAttributes("我的数字人","点击","删除成功",ids.lastOrNull()?:"",""))
                }

            }.defCatch()
            .launchIn(viewModelScope)
    }

    fun renameMyAudio(id: String, name: String) {
        flow {
            emit(api.renameCustomAudioPerson(request = CustomDigitalPersonRenameDto.Request(id, name)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                // The cached list is only edited when the code is 0. Any other code shows the
                // server message, and the list stays as it was.
                if (it.code == 0) {
                    "重命名成功".toast()
                    _listMyAudios.value = _listMyAudios.value?.let { listResponse ->
                        val newList = listResponse.list?.map { audioItem ->
                            if (audioItem.id == id) {
                                // nameSpannable is rebuilt with the search text as it is now. This
                                // keeps the highlight consistent with the filter that listMyAudios
                                // is applying.
                                audioItem.copy(
                                    name = name,
                                    nameSpannable = name.highlightMatchedChars(search.value)
                                ) // 创建新对象
                            } else {
                                audioItem
                            }
                        }
                        listResponse.copy(list = newList) // 创建新对象
                    }
                    App.logUmengEvent("voice_rename_success_click","重命名成功")
                    Report.getInstance().reportEvent(DBAttributes("我的声音","点击","重命名成功",id,""))
                } else {
                    // msg is shown through the same toast extension that is used for success.
                    it.msg.toast()
                }
            }.defCatch()
            .launchIn(viewModelScope)
    }

    fun renameMyDigitalPerson(id: String, name: String) {
        flow {
            emit(api.renameCustomDigitalPerson(request = CustomDigitalPersonRenameDto.Request(id, name)))
        }.flowOn(Dispatchers.IO)
            .onEach {
                if (it.code == 0) {
                    "重命名成功".toast()
                    // Only the name is replaced here, without a spannable. The result is wrapped
                    // in toMutableList to match the list type used by deleteMyDigitalPerson.
                    _listCusDP.value = _listCusDP.value?.let { listResponse ->
                        val newList = listResponse.list?.map { audioItem ->
                            if (audioItem.id == id) {
                                audioItem.copy(name = name) // 创建新对象
                            } else {
                                audioItem
                            }
                        }
                        listResponse.copy(list = newList?.toMutableList()) // 创建新对象
                    }

                    App.logUmengEvent("avatar_rename_success_click","重命名成功")
                    Report.getInstance().reportEvent(DBAttributes("我的数字人","点击","重命名成功",id,""))
                } else {
                    // Failure leaves _listCusDP unchanged and only shows the server message.
                    it.msg.toast()
                }
            }.defCatch()
            .launchIn(viewModelScope)
    }
}
