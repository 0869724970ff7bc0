/*
 * Holds the immutable Mavericks state for the script screen. It tracks the first-load, load-more,
 * update and delete requests, the script list, a last-page flag and a loading flag. Every field
 * has a default, so the no-argument constructor gives the initial state.
 */
package com.selretix.chanjing.ui.mine.script

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus

data class MyScriptViewState(
    val status: ResourceStatus = ResourceStatus.UnInit,
    val myScriptListRequest: Async<MyScriptResponse?> = Uninitialized,
    val loadMoreMyScriptListRequest: Async<MyScriptResponse?> = Uninitialized,
    val myScriptList: List<MyScriptEntity> = emptyList(),
    val isLastPage: Boolean = false,
    // 页面数据加载的状态：用于控制Loading的显示
    val showLoading: Boolean = false,
    val updateRequest: Async<Any?> = Uninitialized,
    val deleteRequest: Async<Any> = Uninitialized,
    val update: Boolean = false
) : MavericksState
