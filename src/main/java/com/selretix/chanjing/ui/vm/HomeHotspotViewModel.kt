/*
 * Serves the home page's hotspot data from InspirationRepository through two StateFlows, listState
 * for topics and recommendHotspots for suggested strings. Each public method launches a coroutine
 * in viewModelScope, collects a repository flow and overwrites the matching state. A response
 * counts as success only with code 0 and non-null data. Error codes and thrown exceptions are
 * logged and reduced to a null or empty result, so collectors never receive an error.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.kit.TimeConverter
import com.selretix.chanjing.entity.home.HomeHotspot
import com.selretix.chanjing.repo.inspiration.InspirationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 首页模块
 * 热点数据源
 */
class HomeHotspotViewModel : ViewModel() {

    private val tag = "HomeHotspotViewModel"

    private val repository = InspirationRepository()
    /**
     * Starts as loading with a null list, so collectors see isLoading true until
     * getRecommendationTopics first writes a result.
     */
    private val mutableListState =
        MutableStateFlow(HotspotUiState(
            list = null,
            isLoading = true,
            isRefresh = true,
            noMoreData = false,
            updateTime = TimeConverter.getNowTimestamp()
        ))
    val listState: StateFlow<HotspotUiState> = mutableListState

    private val mutableRecommendHotspots = MutableStateFlow<List<String>>(emptyList())
    val recommendHotspots: StateFlow<List<String>> = mutableRecommendHotspots

    /**
     * Last successful candidate list; failed calls empty the published flow but leave this
     * unchanged.
     */
    private var recommendList = listOf<String>()

    /**
     * Sets loading on the current state first, so the old list stays visible, then the whole state
     * is replaced once the flow emits.
     */
    fun getRecommendationTopics() {

        // 显示加载中状态
        mutableListState.value = mutableListState.value.copy(isLoading = true)

        viewModelScope.launch {
            try {
                // Each emission replaces the state, so the last one wins. Calling again while a
                // request is running starts a second collector, and whichever writes last decides
                // the state.
                repository.getInspirationTopics().collect { response ->
                    if (response.code == 0 && response.data != null) {
                        // 随机展示0-8条数据
                        val temp = response.data.list.shuffled().take(8).mapIndexed { index, title ->
                            HomeHotspot(index + 1, title)
                        }
                        // Positional order is list, isLoading, isRefresh, noMoreData, updateTime.
                        // The list holds at most eight shuffled titles numbered from 1: 20 titles
                        // give 8 items numbered 1 to 8, and 5 titles give 5.
                        mutableListState.value = HotspotUiState(
                            temp, false, true, true, TimeConverter.getNowTimestamp()
                        )
                    } else {
                        // API 返回错误码
                        LogPrinter.logMessage("$tag, API返回错误: code=${response.code}, msg=${response.msg}")
                        // An error code or missing data ends loading with a null list and
                        // noMoreData set, the same state the catch block writes.
                        mutableListState.value = HotspotUiState(
                            list = null,
                            isLoading = false,
                            isRefresh = true,
                            noMoreData = true,
                            updateTime = TimeConverter.getNowTimestamp()
                        )
                    }
                }
            } catch (e: Exception) {
                // 捕获异常
                LogPrinter.logThrowable("$tag,获取推荐话题失败", e)
                mutableListState.value = HotspotUiState(
                    list = null,
                    isLoading = false,
                    isRefresh = true,
                    noMoreData = true,
                    updateTime = TimeConverter.getNowTimestamp()
                )
            }
        }
    }

    /**
     * Publishes one or two random picks from the topic's candidates. nextInt(1, 3) excludes 3, and
     * take clips the count to the list size, so an empty candidate list publishes an empty list.
     */
    fun getRecommendHotspots(topic: String) {
        viewModelScope.launch {
            try {
                repository.getRecommendHotspots(topic).collect { response ->
                    if (response.code == 0 && response.data != null) {
                        // 保存候选列表
                        recommendList = response.data.list
                        // 取 1~2 个随机展示
                        val count = kotlin.random.Random.nextInt(1, 3)
                        val randomItems = recommendList.shuffled().take(count)
                        mutableRecommendHotspots.value = randomItems
                    } else {
                        LogPrinter.logMessage( "$tag,获取推荐热点失败：${response.msg}" )
                        mutableRecommendHotspots.value = emptyList()
                    }
                }
            } catch (e: Exception) {
                LogPrinter.logThrowable("$tag,获取推荐热点异常", e)
                mutableRecommendHotspots.value = emptyList()
            }
        }
    }

    /**
     * Unlike getRecommendHotspots, this publishes the whole candidate list in response order
     * instead of one or two random items.
     */
    fun refreshRecommendHotspots(topic: String) {
        viewModelScope.launch {
            try {
                repository.getRecommendHotspots(topic).collect { response ->
                    if (response.code == 0 && response.data != null) {
                        // 保存候选列表
                        recommendList = response.data.list
                        mutableRecommendHotspots.value = recommendList
                    } else {
                        LogPrinter.logMessage("$tag,刷新推荐热点失败：${response.msg}")
                        mutableRecommendHotspots.value = emptyList()
                    }
                }
            } catch (e: Exception) {
                LogPrinter.logThrowable("$tag,刷新推荐热点异常", e)
                mutableRecommendHotspots.value = emptyList()
            }
        }
    }
}
