/*
 * Backs a copywriting screen with three tabs, holding hot-spot lists, paged hot cards, exclusive
 * cards and the user's labels as state flows. Each emission of the user info re-fetches both card
 * lists, all labels and the user's labels. Each change of userLabels re-fetches both card lists
 * again and rebuilds the editable tempLabels draft. Requests run as cold flows on the IO
 * dispatcher and are launched in viewModelScope, so results arrive asynchronously and only
 * successful responses (code 0) replace stored data.
 */
package com.selretix.chanjing.ext.rp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.lib.BaseVM
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.net.HttpController
import com.selretix.chanjing.ext.net.LabelsAddDto
import com.selretix.chanjing.ext.net.LabelsAllDto
import com.selretix.chanjing.ext.net.LabelsByLinkDto

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class CopywritingRp @Inject constructor(
    val api: HttpController,
    savedStateHandle: SavedStateHandle
) : BaseVM() {

    val positionTabs = MutableStateFlow(0)

    /**
     * True when aotTextShow is 0 or the user info is null. It starts collecting only on first
     * subscription and reads false until then.
     */
    val showSettingHotspot =
        UserManager.userInfoState.map { it?.aotTextShow ?: 0 }.map {
            it == 0
        }.stateIn(
            viewModelScope, SharingStarted.Lazily, false
        )

    val cardHot = MutableStateFlow<List<HotSpotListDto.HotSpot>>(listOf())
    /**
     * The same flow instance as cardHot, not a copy or a read-only view.
     */
    val cardHotUiState = cardHot

    val cardFocus = MutableStateFlow<List<HotSpotListDto.HotSpot>>(listOf())
    val cardFocusUiState = cardFocus

    val currentPage = MutableStateFlow(1)
    val hasMoreData = MutableStateFlow(true)

    //Loading
    val cardHotLoading = MutableStateFlow(true)
    val cardFocusLoading = MutableStateFlow(true)

    //标签
    val tags = MutableStateFlow<List<LabelsAllDto.Label>>(listOf())
    /**
     * An empty tag list also clears the draft tempLabels. The result is passed through
     * CopywritingRpSpecialMap2 before being shared.
     */
    val tagsUiState =
        tags.onEach { labels ->
            if (labels.isEmpty() && tempLabels.value.isNotEmpty()) {
                tempLabels.value = arrayListOf()
            }
        }.let(::CopywritingRpSpecialMap2).stateIn(
            viewModelScope, SharingStarted.Lazily, listOf()
        )

    /**
     * 标签管理
     */
    val tempLabels = MutableStateFlow<List<LabelsAddDto.Request.Label>>(listOf())
    /**
     * Yields the draft label names joined by commas, with a null name giving an empty segment, for
     * example "a,,b".
     */
    val tempLabelsUiState = tempLabels.map { labels ->
        if (labels.isEmpty()) {
            return@map ""
        }
        labels.joinToString(",") { it.name.orEmpty() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val userLabels = MutableStateFlow<List<LabelsAllDto.Label>>(listOf())
    /**
     * Joins the user's label names with spaces rather than the commas used by userLabelsUiState2.
     */
    val userLabelsUiState1 = userLabels.map {
        Timber.i("getUserLabels userLabelsUiState1: $it")
        it.map { l -> l.name }.joinToString(" ")
    }.flowOn(Dispatchers.IO).stateIn(
        viewModelScope, SharingStarted.Eagerly, ""
    )
    val userLabelsUiState2 = userLabels.map { it }.onEach {
        Timber.d("getUserLabels userLabelsUiState2: $it")
        // Every change to userLabels overwrites tempLabels with saveWay 2 copies. Any unsaved local
        // edits are lost, and with Eagerly this runs from construction.
        tempLabels.value = it.map { l ->
            LabelsAddDto.Request.Label(
                name = l.name,
                parentName = l.parentName,
                code = l.code,
                saveWay = 2
            )
        }
    }.map { ls ->
        ls.joinToString(",") { l -> l.name }
    }.flowOn(Dispatchers.IO).stateIn(
        viewModelScope, SharingStarted.Eagerly, ""
    )

    init {
        // The pair nests as ((position, isShow), labels). Only tab index 2 is examined, and only
        // for logging.
        combine(
            positionTabs,
            showSettingHotspot,
            userLabels.map { labels -> labels.map { it.name to it.parentName } }
        ) { position, isShow, labels ->
            position to isShow to labels
        }.onEach {
            if (it.first.first != 2) {
                return@onEach
            }
            Timber.d("showSettingHotspot init : ${it.first.second}")
            if (it.first.second) {
                Timber.d("labels0: ${it.second}")
            }
        }.defCatch().launchIn(viewModelScope)
        // Each user info emission starts four independent requests, with no ordering between them.
        UserManager.userInfoState.onEach {
            refreshHotSpotList()
            refreshHotSpotExclusiveList()
            getAllLabels()
            requestUserLabels()
        }.launchIn(viewModelScope)
        // Because userLabels is a StateFlow, this fires only when the fetched labels differ from
        // the current value.
        userLabels.onEach {
            refreshHotSpotList()
            refreshHotSpotExclusiveList()
        }.launchIn(viewModelScope)
    }


    /**
     * Cold flow: nothing is sent until the caller collects it. Errors are not caught here, unlike
     * addOrEditLabel.
     */
    fun addLabelByLink(body: LabelsByLinkDto.Request) = flow {
        emit(api.addLabelByLink(body = body))
    }.flowOn(Dispatchers.IO)

    fun addOrEditLabel(body: LabelsAddDto.Request) = flow {
        emit(api.addOrEditLabel(body = body))
    }.flowOn(Dispatchers.IO).onEach {
        Timber.d("addOrEditLabel: $it")
    }.defCatch()

    /**
     * action runs only after a code-0 response has been stored into tags. cbFail is handed to
     * defCatch.
     */
    fun getAllLabels(action: () -> Unit = {}, cbFail: () -> Unit = {}) {
        Timber.d("getAllLabels")
        flow {
            emit(api.getAllLabels())
        }.flowOn(Dispatchers.IO).onEach {
            Timber.d("getAllLabels: $it")
            if (it.code == 0) {
                tags.value = it.data ?: emptyList()
                action()
            }
        }.defCatch { cbFail() }.launchIn(viewModelScope)
    }

    fun loadMoreHotSpotList(pageSize: Int = 15) {
        // refreshHotSpotList repeats this check, so calling it directly with isLoadMore behaves
        // the same.
        if (!hasMoreData.value) return // 没有更多数据时不加载
        refreshHotSpotList(pageSize = pageSize, page = currentPage.value + 1, isLoadMore = true)
    }

    fun refreshDataForTab(tabIndex: Int) {
        // Index 0 is the hot list and 1 the exclusive list. Any other index, including 2, fetches
        // nothing.
        when (tabIndex) {
            0 -> refreshHotSpotList()
            1 -> refreshHotSpotExclusiveList()
            else -> {}
        }
    }

    fun refreshHotSpotExclusiveList() {
        flow {
            emit(api.getHotSpotExclusiveList())
        }.flowOn(Dispatchers.IO).onEach {
            Timber.d("refreshHotSpotExclusiveList: $it")
            if (it.code == 0) {
                cardFocus.value = it.data ?: listOf()
            }
            // The loading flag clears on any received response, even a non-zero code. It stays set
            // if the request throws.
            cardFocusLoading.value = false
        }.defCatch().launchIn(viewModelScope)
    }

    //默认15个
    fun refreshHotSpotList(page: Int = 1, pageSize: Int = 15, isLoadMore: Boolean = false) {
        Timber.d("refreshHotSpotList: page=$page, isLoadMore=$isLoadMore")
        if (isLoadMore && !hasMoreData.value) {
            // 如果没有更多数据，不进行加载
            Timber.d("No more data to load")
            return
        }

        flow {
            emit(api.getHotSpotList(page = page, size = pageSize))
        }.flowOn(Dispatchers.IO).onEach {
            if (it.code == 0) {
                val data = it.data ?: listOf()
                // On load-more, new items are appended; otherwise the list is replaced. With
                // pageSize 15, a page-2 reply of 15 items keeps hasMoreData true, while a reply of
                // 9 items sets it to false.
                cardHot.value = if (isLoadMore) cardHot.value + data else data
                currentPage.value = page
                hasMoreData.value = data.size >= pageSize
            }
            cardHotLoading.value = false
        }
            .defCatch().launchIn(
                viewModelScope
            )
    }

    fun requestUserLabels() {
        flow {
            emit(api.getUserLabels())
        }.flowOn(Dispatchers.IO).onEach {
            Timber.d("getUserLabels: $it")
            // A non-zero code, null data or an empty list all store an empty list. Through
            // userLabelsUiState2, that also empties tempLabels.
            userLabels.value = if (it.code == 0 && it.data?.isNotEmpty() == true) it.data
                ?: listOf() else listOf()
        }.defCatch().launchIn(viewModelScope)

    }


}
