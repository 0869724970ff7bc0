/*
 * Holds the state for a public voice library screen: four paged lists (all, all filtered,
 * favorites, favorites filtered), one search result list, the style categories and the current
 * filter. Each is a MutableStateFlow with a read-only StateFlow view. Loading starts from init
 * after a short delay. Categories and both unfiltered lists are fetched first, then collectors run
 * for search keywords, filter changes and user changes. Every list request goes through
 * buildRequest, which takes the page and filter values from current state, and through
 * handleAudiomanResponse, which merges into or replaces the list picked by the same three flags.
 * Favoriting mirrors the server toggle locally and then trims or reloads the favorite lists.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.net.AudiomanFavDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 轻量ViewModel类，负责全部声音内容
 */
class PubAudioManViewModel(val api: HttpController) : CommonVM() {

    /**
     * Page size sent with every list and search request, including search load-more.
     */
    val pageSize = 50

    private fun startLoading() {
        viewModelScope.launch(Dispatchers.IO) {
            // Called from the init block placed after every property, so the properties read here
            // are already assigned. The delay holds off the first reads briefly.
            delay(100)
            // 获取声音数据项
            suspend {
                // The response data is cast to AudiomanCategoryData. A failed call or null data
                // leaves the previous categories in place.
                api.audiomanSceneList()
            }.asFlow().flowOn(Dispatchers.IO).onEach { response ->
                val data = response.data as AudiomanCategoryData?
                if (response.isSuccess() && data != null) {
                    // buildRequest uses these styles to turn selected scene names into ids. Until
                    // they arrive, every selected name maps to "" and is dropped from filtered
                    // requests.
                    mutableVoiceCategoryData.value = data
                }
            }.defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
            // 公共声音列表
            requestPublicAudios(true/*首次*/)
            // 公共收藏声音列表- 首次
            requestCollectPublicAudios(true)

            // 请求搜索
            this@PubAudioManViewModel.viewModelScope.launch {
                // A StateFlow only passes on distinct values and conflates values it receives
                // while a request is still running. Repeating the same keyword therefore does not
                // search again. An empty keyword is skipped and leaves the old results and search
                // state untouched.
                searchActionFlow.collect { keyword ->
                    if (keyword.isEmpty()) return@collect
                    setSearchLoading(true)
                    // Search always starts at page 1 and sends no categories or gender, so it
                    // ignores the current filter.
                    val response = api.audiomanList(
                        request = AudiomanListDto.Request(
                            categories = emptyList(),
                            gender = emptyList(),
                            page = 1,
                            pageSize = pageSize,
                            fav = false,
                            name = keyword
                        )
                    )
                    // When the call fails, data is null. The previous results stay in the list,
                    // and setSearchEmpty(true) is still called below.
                    val data = if (response.isSuccess()) response.data as AudiomanListDto.Response? else null
                    if (data != null) {
                        mutableListSearchPubAudios.value = data
                    }
                    setSearchEmpty(data?.list.isNullOrEmpty())
                }
            }
            // 筛选条件变化时重新请求筛选列表
            launch {
                // The StateFlow delivers its current value at once. This gives the filtered lists
                // their first load, and each later distinct filter reloads both of them from page
                // 1.
                mutableVoiceFilter.collect {
                    requestPublicAudiosByFilter(true)
                    requestCollectPublicAudiosByFilter(true)
                }
            }
        }

        // userFlow is debounced by 90 ms, so a burst of user changes causes one reload. Only the
        // two unfiltered lists are reloaded here.
        viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            // 监听用户状态变化（登陆、退出、团队切换）
            UserManager.preferenceStore.userFlow.flowOn(Dispatchers.IO).debounce(90).defCatch()
                .onEach {
                    requestPublicAudios(true)
                    requestCollectPublicAudios(true)
                }.launchIn(viewModelScope)
        }
    }

    /**
     * Seeded with one entry so the tab row is never empty before other code fills it.
     */
    internal val mutablePubAudioTabs = MutableStateFlow<List<String>>(listOf("全部"))  // 第一个默认设置一个"全部"
    val pubAudioTabs: StateFlow<List<String>> = mutablePubAudioTabs

    // 搜索操作
    val searchActionFlow = MutableStateFlow("")


    @JsonClass(generateAdapter = true)
    data class AudioAllUiState(
        val isLoading: Boolean = false,
        val isEmpty: Boolean = false,
    )

    // 请求网络结果
    private val mutablePubAudiosAllUiState = MutableStateFlow(AudioAllUiState())
    /**
     * isLoading is only ever cleared in this file. isEmpty reflects only the unfiltered "all"
     * list.
     */
    val pubAudiosAllUIState = mutablePubAudiosAllUiState.asStateFlow() // 全部声音点点界面更新

    // 未收藏
    internal val mutableListPubAudios = MutableStateFlow(AudiomanListDto.Response(null, null))
    /**
     * Response(null, null) has no list and no pageInfo. buildRequest then treats the page as 0, so
     * the first load-more asks for page 1.
     */
    val listPubAudios = mutableListPubAudios.asStateFlow()
    // 未收藏 筛选
    internal val mutableListPubAudiosFilter = MutableStateFlow(AudiomanListDto.Response(null, null))
    val listPubAudiosFilter = mutableListPubAudiosFilter.asStateFlow()

    // 收藏
    internal val mutableListCollectPubAudios = MutableStateFlow(AudiomanListDto.Response(null, null))
    val listCollectPubAudios: StateFlow<AudiomanListDto.Response> = mutableListCollectPubAudios
    // 收藏 筛选
    internal val mutableListCollectPubAudiosFilter = MutableStateFlow(AudiomanListDto.Response(null, null))
    val listCollectPubAudiosFilter = mutableListCollectPubAudiosFilter.asStateFlow()

    // 筛选声音内容
    internal val mutableVoiceCategoryData = MutableStateFlow<AudiomanCategoryData?>(null)// 声音
    val mVoiceCategoryData = mutableVoiceCategoryData.asStateFlow()

    /**
     * boy null means no gender filter. sceneNames are matched by name against the category styles
     * in buildRequest.
     */
    internal val mutableVoiceFilter = MutableStateFlow(PubAudioManFilter())// 性别、场景
    val mVoiceFilter = mutableVoiceFilter.asStateFlow()

    // 搜索相关组件

    data class AudioManSearchUiState(
        val isLoading: Boolean = false,
        val isEmpty: Boolean = false,
    )

    private val mutableAudioManSearchUiState = MutableStateFlow(AudioManSearchUiState()) // 搜索声音点点界面更新
    val mAudioManSearchUiState = mutableAudioManSearchUiState.asStateFlow()

    /**
     * Search load-more takes its next page from this value's pageInfo, not from a separate
     * counter.
     */
    internal val mutableListSearchPubAudios = MutableStateFlow(AudiomanListDto.Response(null, null))
    val listSearchPubAudios = mutableListSearchPubAudios.asStateFlow()

    internal var publicPage = 1

    internal var collectPage = 1

    //////////////////////////////////////////////////////数据类

    internal val mutableMyVoiceState = MutableStateFlow(VoiceResourceState())

    val myVoiceState: StateFlow<VoiceResourceState> = mutableMyVoiceState

    internal val mutableTeamVoiceState = MutableStateFlow(VoiceResourceState())

    val teamVoiceState: StateFlow<VoiceResourceState> = mutableTeamVoiceState

    init {
        startLoading()
    }

    /////////////////////////////////////////////////////request logic

    fun requestPublicAudios(isRefresh: Boolean) {
        // Each call starts a separate one-shot flow that nothing cancels. Overlapping calls for
        // the same list write their results in the order they complete.
        suspend {
            // buildRequest reads the page when called. Two quick load-more calls can therefore ask
            // for the same page, and the id-based merge then drops the repeated items.
            api.audiomanList(request = buildRequest(false, isRefresh, false))
        }.asFlow().onEach {
            handleAudiomanResponse(false, isRefresh, false, it)
        }.flowOn(Dispatchers.IO).defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
    }

    /**
     * Same as requestPublicAudios, but with the current gender and style filter applied.
     */
    fun requestPublicAudiosByFilter(isRefresh: Boolean) {
        suspend {
            api.audiomanList(request = buildRequest(false, isRefresh, true))
        }.asFlow().onEach {
            handleAudiomanResponse(false, isRefresh, true, it)
        }.flowOn(Dispatchers.IO).defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
    }


    /**
     * Loads the favorite list with fav = true and no filter.
     */
    fun requestCollectPublicAudios(isRefresh: Boolean) {
        suspend {
            api.audiomanList(request = buildRequest(true, isRefresh, false))
        }.asFlow().onEach {
            handleAudiomanResponse(true, isRefresh, false, it)
        }.flowOn(Dispatchers.IO).defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
    }

    /**
     * Loads the favorite list with fav = true and the current filter applied.
     */
    fun requestCollectPublicAudiosByFilter(isRefresh: Boolean) {
        suspend {
            api.audiomanList(request = buildRequest(true, isRefresh, true))
        }.asFlow().onEach {
            handleAudiomanResponse(true, isRefresh, true, it)
        }.flowOn(Dispatchers.IO).defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
    }

    /**
     * A StateFlow ignores a value equal to its current one, so sending the same keyword again does
     * not trigger the search collector.
     */
    fun requestSearchAction(action: String) {
        viewModelScope.launch {
            searchActionFlow.emit(action)
        }
    }

    fun requestSearchAudioMansNext() {
        suspend {
            // Example: after the first search page, pageInfo.page is 1, so this asks for page 2.
            // With pageInfo null it asks for page 1.
            val nextPage = (mutableListSearchPubAudios.value.pageInfo?.page ?: 0) + 1
            api.audiomanList(
                request = AudiomanListDto.Request(
                    categories = emptyList(),
                    gender = emptyList(),
                    page = nextPage,
                    pageSize = pageSize,
                    fav = false,
                    name = searchActionFlow.value
                )
            )
        }.asFlow().onEach { response ->
            val data = if (response.isSuccess()) response.data as AudiomanListDto.Response? else null
            if (data != null) {
                // New items are appended without the id de-duplication used in
                // handleAudiomanResponse.
                val oldList = mutableListSearchPubAudios.value.list ?: emptyList()
                mutableListSearchPubAudios.value =
                    data.copy(list = oldList + (data.list ?: emptyList()), pageInfo = data.pageInfo)
            }
        }.flowOn(Dispatchers.IO).defCatch().launchIn(this@PubAudioManViewModel.viewModelScope)
    }

    /**
     * The same audiomanFav call is sent whether the voice is being added or removed. Nothing
     * changes locally unless the call reports success.
     */
    fun collectPubAudio(id: String, isCollect: Boolean) {
        logAudio("collectPubAudio $id")
        suspend {
            api.audiomanFav(request = AudiomanFavDto.Request(id))
        }.asFlow().onEach {
            if (it.isSuccess()) {
                // toggleFavorite only writes to lists that contain the id. Its Boolean result is
                // not used here.
                toggleFavorite(mutableListPubAudios, id)
                toggleFavorite(mutableListPubAudiosFilter, id)
                toggleFavorite(mutableListSearchPubAudios, id)
                // When isCollect is true the item is dropped from both favorite lists locally.
                // Otherwise both favorite lists are reloaded from page 1.
                if (isCollect) {
                    removeItemById(mutableListCollectPubAudios, id)
                    removeItemById(mutableListCollectPubAudiosFilter, id)
                } else {
                    requestCollectPublicAudios(true)
                    requestCollectPublicAudiosByFilter(true)
                }
            }
        }.flowOn(Dispatchers.IO).defCatch().launchIn(viewModelScope)
    }

    //////////////////////////////////////////////////utils


    fun logAudio(msg: String) {
        // Timber.tag applies only to the next log call on the same thread, so it must directly
        // precede Timber.d.
        Timber.tag("@@Audio")
        Timber.d(msg)
    }

    /**
     * With isFilter false, categories and gender are sent empty whatever the current filter holds.
     */
    fun buildRequest(isCollect: Boolean, isRefresh: Boolean, isFilter: Boolean): AudiomanListDto.Request {

        // 获取声音筛选条件|性别和STYLE组合
        val filterCommon = mutableVoiceFilter.value
        var filterTags = emptyList<String>()
        var filterBoy = emptyList<String>()
        if (isFilter) {
            // 风格
            val sceneNames = mutableVoiceCategoryData.value?.style ?: emptyList()
            // Example: selected names ["A", "B"] with styles holding only A (id "1") give ["1",
            // ""]. The blank entry is removed when the request is built.
            filterTags = filterCommon.sceneNames.map {
                sceneNames.find { item ->
                    item.name == it
                }?.id ?: ""
            }
            // 性别
            filterCommon.boy?.let {
                // true sends "male", false sends "female", and null leaves gender empty.
                filterBoy = listOf(if (it) "male" else "female")
            }
        }
        // 计算下一页
        val nowPage = if (isRefresh) {
            // A refresh always restarts at page 1, whatever page the stored list has reached.
            1
        } else {
            ((if (isCollect) {
                if (isFilter) {
                    mutableListCollectPubAudiosFilter.value.pageInfo
                } else {
                    mutableListCollectPubAudios.value.pageInfo
                }
            } else {
                if (isFilter) {
                    mutableListPubAudiosFilter.value.pageInfo
                } else {
                    mutableListPubAudios.value.pageInfo
                }
            })?.page ?: 0) + 1
        }
        logAudio("声音 ${if (isCollect) "收藏" else "全部"} ${if (isFilter) "筛选" else ""}${if (isRefresh) "重新加载" else ""} page=$nowPage")

        logAudio("gender=${filterBoy} categories=${filterTags}")

        // name is not set here. Only the search paths send a keyword.
        val param = AudiomanListDto.Request(
            categories = filterTags.filter {
                it.isNotBlank()
            },
            gender = filterBoy,
            page = nowPage,
            pageSize = pageSize,
            fav = isCollect
        )
        return param
    }

    fun setSearchEmpty(empty: Boolean) {
        mutableAudioManSearchUiState.update {
            it.copy(isLoading = false, isEmpty = empty)
        }
    }

    fun setSearchLoading(loading: Boolean) {
        mutableAudioManSearchUiState.update {
            it.copy(isLoading = loading, isEmpty = false)
        }
    }

    fun handleAudiomanResponse(
        isCollect: Boolean, isRefresh: Boolean, isFilter: Boolean, response: ResponseDto<AudiomanListDto.Response>
    ) {
        // The unchecked cast accepts null. The response counts as usable only if it succeeded and
        // has non-null data, list and pageInfo. Otherwise result becomes null and the stored list
        // is left unchanged.
        var result = response.data as AudiomanListDto.Response?
        result = if (response.isSuccess() && result != null && result.list != null && result.pageInfo != null) {
            // 正常情况直接返回

            // 准备旧数据集合
            val oldResponse = if (isCollect) {
                if (isFilter) {
                    mutableListCollectPubAudiosFilter.value
                } else {
                    mutableListCollectPubAudios.value
                }
            } else {
                if (isFilter) {
                    mutableListPubAudiosFilter.value
                } else {
                    mutableListPubAudios.value
                }
            }
            // 不是刷新，合并数据

            if (isRefresh.not() && oldResponse.list != null) {
                // Old items come first, then new ones. distinctBy keeps the first copy of each id.
                // Example: old [a, b] and new [b, c] give [a, b, c], and b keeps its old copy,
                // including its favorite flag.
                val allItems = mutableListOf<AudiomanListDto.Response.AudiomanItem>().apply {
                    oldResponse.list?.let { addAll(it) }
                    result.list?.let { addAll(it) }
                }
                // 使用 distinctBy 进行去重，基于 ID
                val mergedItems = allItems.distinctBy { it.id }

                // 更新返回的响应对象
                oldResponse.copy(
                    list = mergedItems, pageInfo = result.pageInfo
                )
            } else {
                // On a refresh, or while the stored list is still null, the fetched page replaces
                // the stored value entirely.
                result
            }

        } else {
            null
        }
        // Only used for the log line below.
        val msg = result?.let {
            "成功"
        } ?: "失败"
        logAudio("声音 ${if (isCollect) "收藏" else "全部"} ${if (isFilter) "筛选" else ""}${if (isRefresh) "重新加载" else ""} 接口请求$msg")
        // Only the one list that the flags select is written. A null result writes nothing.
        if (isCollect) {
            if (isFilter) {
                result?.let { update ->
                    mutableListCollectPubAudiosFilter.update { old ->
                        update
                    }
                }
            } else {
                result?.let { update ->
                    mutableListCollectPubAudios.update { old ->
                        update
                    }
                }
            }
        } else {
            if (isFilter) {
                result?.let { update ->
                    mutableListPubAudiosFilter.update { old ->
                        update
                    }
                }
            } else {
                result?.let { update ->
                    mutableListPubAudios.update { old ->
                        update
                    }
                }
                // Runs even when the request failed. In that case result is null, the null check
                // yields false, and isEmpty is cleared rather than set.
                mutablePubAudiosAllUiState.update {
                    it.copy(isLoading = false, isEmpty = result?.list?.isEmpty() == true)

                }
            }
        }
    }


    companion object {
        /**
         * compareAndSet on a MutableStateFlow compares values with equals, so a concurrent write
         * that produces an equal value still lets this attempt succeed. A null list becomes an
         * empty list.
         */
        fun removeItemById(storeFlow: MutableStateFlow<AudiomanListDto.Response>, id: String) {
            // 更新存储值 - 使用CAS确保线程安全
            var updated = false
            // Retries until compareAndSet succeeds. Each attempt rebuilds the value from the
            // current one.
            do {
                val currentValue = storeFlow.value
                updated = storeFlow.compareAndSet(
                    currentValue,
                    currentValue.copy(list = currentValue.list?.filter { it.id != id } ?: emptyList(), pageInfo = currentValue.pageInfo)
                )
            } while (!updated)
        }

        // 切换指定项的收藏状态，返回是否有修改
        fun toggleFavorite(storeFlow: MutableStateFlow<AudiomanListDto.Response>, id: String): Boolean {
            // Returns true only if at least one entry with this id was found and flipped. With a
            // null list or no match, nothing is written.
            // 仅当找到项目时才更新
            val updated = storeFlow.value.list.orEmpty().any { it.id == id }
            // 如果有修改，更新存储值
            if (updated) {
                // Same retry pattern as removeItemById. The presence check above is not repeated
                // inside the loop.
                var isSuccessful = false
                while (!isSuccessful) {
                    // 准备新值
                    val oldValue = storeFlow.value
                    // Built from oldValue, so a concurrent change is kept.
                    val newValue = oldValue.copy(
                        oldValue.list?.map { if (it.id == id) it.copy(favorite = !it.favorite) else it },
                        oldValue.pageInfo
                    )

                    // 比较并更新（如果值没有在此期间被修改）
                    isSuccessful = storeFlow.compareAndSet(oldValue, newValue)
                }
            }
            // true only if the id was present when this was checked, before the write.
            return updated
        }
    }

}
