/*
 * Keeps two lists for one screen: the user's own scripts in Mavericks state and a shared
 * team-space list in a separate StateFlow. The debounced user flow drives everything: a logged-out
 * user sets both to UnLogin, while a logged-in user triggers first-page loads of both. Own-list
 * loads reset myScriptPage to 1, and load-more appends the next page; delete and update patch the
 * local list once the request result arrives. Team-list loads reset teamPage and read the current
 * sortMode, load-more appends, and updateSortMode toggles the mode and then reloads. The page
 * counters are plain vars changed inside IO coroutines, separate from either state object.
 */
package com.selretix.chanjing.ui.mine.script

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.base.mvrx.AssistedViewModelFactory
import com.selretix.chanjing.base.mvrx.HiltMavericksViewModelFactory
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.MyScriptEntity
import com.selretix.chanjing.ext.db.entity.MyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.UpdateMyScriptRequestBody
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.repo.record.RecordRepository
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.response.UserResourceRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Description:我的文案
 */
class MyScriptViewModel @AssistedInject constructor(
    @Assisted state: MyScriptViewState,
    val userResourceRepository: UserResourceRepository,
    val recordRepository: RecordRepository
) : MavericksViewModel<MyScriptViewState>(state) {
    /**
     * The companion hands Mavericks' factory lookup to HiltMavericksViewModelFactory for this
     * class, which goes with the assisted Factory interface declared below.
     */
    companion object : MavericksViewModelFactory<MyScriptViewModel, MyScriptViewState> by HiltMavericksViewModelFactory<MyScriptViewModel, MyScriptViewState>(MyScriptViewModel::class.java)

    //共创空间
    private val teamStateFlow = MutableStateFlow(TeamScriptResourceViewState())
    //未登录的时候展示下方UnLogin这个值

    val teamState: StateFlow<TeamScriptResourceViewState> = teamStateFlow


    /**
     * The last own-list page requested, 1-based; loadMyScript and refresh set it to 1, and
     * loadMoreMyScriptList moves it forward.
     */
    private var myScriptPage = 1
    /**
     * Both lists use this page size.
     */
    private val pageSize = 20
    /**
     * The last team page requested; loadTeamScript sets it to 1, and loadMoreTeamScript increments
     * it.
     */
    private var teamPage = 1
    init {
        // debounce(90) keeps only the last user value of a burst arriving within 90 ms, so quick
        // changes lead to one pair of loads.
        UserManager.preferenceStore.userFlow.flowOn(Dispatchers.IO).debounce(90).defCatch().onEach {
            Timber.d(it?.token.toString())
            // A null user counts as logged out; the team state is replaced by a fresh default,
            // which also resets its list, sort mode and edit mode.
            if (it == null) {
                withState { setState { copy(status = ResourceStatus.UnLogin) } }
                teamStateFlow.update { TeamScriptResourceViewState(status = ResourceStatus.UnLogin) }
            } else {
                // Both first-page loads show Loading because they are called with true.
                loadMyScript(true)
                loadTeamScript(true)
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Dagger supplies the repositories, and this factory takes only the initial MyScriptViewState.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MyScriptViewModel, MyScriptViewState>


    /**
     * 加载我的文案第一页
     */
    fun loadMyScript(showLoading: Boolean) {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                if (showLoading) {
                    setState {
                        copy(status = ResourceStatus.Loading)
                    }
                }

                // Status changes only when showLoading is true. Until a response arrives, it() is
                // null and the current list is kept.
                // Paging restarts here, so a later loadMoreMyScriptList asks for page 2.
                myScriptPage = 1
                userResourceRepository.getMyScriptList(MyScriptRequestBody(page = 1, pageSize = pageSize)).execute {
                    val response = it()
                    copy(
                        myScriptListRequest = it,
                        status = if (showLoading) {
                            // A running request stays Loading and a failed one shows Fail; a null or
                            // empty list shows the empty state rather than Success.
                            if (it is Loading) {
                                ResourceStatus.Loading
                            } else if (it is Fail) {
                                ResourceStatus.Fail
                            } else if (response?.list.isNullOrEmpty()) {
                                ResourceStatus.SuccessAndEmpty
                            } else {
                                ResourceStatus.Success
                            }
                        } else {
                            // With showLoading false, the status stays as it was, and only the
                            // list and isLastPage change.
                            status
                        },
                        myScriptList = response?.list ?: myScriptList,
                        isLastPage = if (response == null) isLastPage else response.pageInfo?.page == response.pageInfo?.total_page
                    )
                }
            }
        }
    }

    /**
     * 加载更多我的文案
     */
    fun loadMoreMyScriptList() {
        // The new page is appended to the list as it is when the result arrives.
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // The page number advances before the request is made, and a failed request steps
                // it back.
                val page = ++myScriptPage
                userResourceRepository.getMyScriptList(MyScriptRequestBody(page = page, pageSize = pageSize)).execute {
                    // For example, with myScriptPage 2 the request asks for page 3, and a Fail
                    // sets the counter back to 2, so the next call asks for page 3 again.
                    if (it is Fail) myScriptPage = page - 1
                    copy(
                        loadMoreMyScriptListRequest = it,
                        myScriptList = myScriptList + (it()?.list ?: emptyList())
                    )
                }
            }
        }
    }

    /**
     * 刷新我的文案列表
     */
    fun refresh() {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // Unlike loadMyScript, this sets the state itself for each emitted response
                // instead of going through execute.
                // Paging restarts here, as in loadMyScript.
                myScriptPage = 1
                userResourceRepository.getMyScriptList(MyScriptRequestBody(page = 1, pageSize = pageSize)).collect { response ->
                    val list = response?.list
                    // An empty or null response sets only the status, and the previous list and
                    // isLastPage stay in state.
                    if (response != null && !list.isNullOrEmpty()) {
                        // This uses the same page == total_page test as loadMyScript.
                        val isLastPage = response.pageInfo?.page == response.pageInfo?.total_page
                        setState {
                            copy(
                                status = ResourceStatus.Success,
                                myScriptList = list,
                                isLastPage = isLastPage
                            )
                        }
                    } else {
                        setState { copy(status = ResourceStatus.SuccessAndEmpty) }
                    }
                }
            }
        }
    }

    /**
     * 删除我的文案
     */
    fun deleteMyScript(myScriptEntity: MyScriptEntity) {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // The entry is removed locally by id from the list as it is when the result arrives.
                userResourceRepository.deleteMyScript(DeleteMyScriptRequestBody(id = myScriptEntity.id)).execute {
                    // The filter is keyed on id, so running it on repeated emissions gives the
                    // same list each time.
                    copy(deleteRequest = it, myScriptList = myScriptList.filter { it.id != myScriptEntity.id })
                }
            }
        }
    }

    /**
     * 修改我的文案内容
     */
    fun updateMyScript(myScriptEntity: MyScriptEntity, currentContent: String) {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // structure is sent as the entity has it, and the edited text goes in text. Locally
                // only the entry's text is replaced.
                userResourceRepository.updateMyScript(UpdateMyScriptRequestBody(id = myScriptEntity.id, title = myScriptEntity.title, structure = myScriptEntity.structure, text = currentContent)).execute {
                    // map keeps the list order and replaces only entries whose id matches; if the
                    // id is absent, the list is unchanged.
                    val myScriptList = this.myScriptList.map {
                        if (it.id == myScriptEntity.id) {
                            it.copy(text = currentContent)
                        } else it
                    }
                    copy(updateRequest = it, myScriptList = myScriptList)
                }
            }
        }
    }

    /**
     * 底部加载更多文案列表
     */
    fun loadMoreTeamScript() {
        // Load-more never sets Loading, and an error only changes the status to Fail.
        viewModelScope.launch(Dispatchers.IO) {
            // The counter advances before the request, so the first call after loadTeamScript asks
            // for page 2.
            teamPage++
            TeamSpaceRepository.getTextList(page = teamPage, pageSize = pageSize, orderType = teamStateFlow.value.sortMode).catch {
                // 将数据发送给Flow消费者
                teamStateFlow.update { t -> t.copy(status = ResourceStatus.Fail)  }
            }.collectLatest {
                // Missing data appends nothing but still refreshes isLastPage and flips update.
                val newList = it.data?.list ?: emptyList()
                // 将数据发送给Flow消费者
                teamStateFlow.update { t ->
                    t.copy(
                        teamScriptList = t.teamScriptList + newList,
                        isLastPage = it.data?.pageInfo?.page == it.data?.pageInfo?.totalPage,
                        update = !t.update
                    )
                }
            }
        }
    }

    /**
     * 刷新共创空间文案列表
     */
    fun loadTeamScript(needLoading: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (needLoading) {
                teamStateFlow.update { t -> t.copy(status = ResourceStatus.Loading) }
            }
            // The reset happens before the request is built, so the request always asks for page
            // 1.
            teamPage = 1
            // sortMode is read when the request is built, which is why updateSortMode toggles it
            // first.
            TeamSpaceRepository.getTextList(page = teamPage, pageSize = pageSize, orderType = teamStateFlow.value.sortMode).catch {
                // 将数据发送给Flow消费者
                // update flips so that the pull indicator ends after a failed refresh too.
                teamStateFlow.update { t -> t.copy(status = ResourceStatus.Fail, update = !t.update) }
            }.collectLatest {
                val newList = it.data?.list ?: emptyList()
                // 将数据发送给Flow消费者
                teamStateFlow.update { t ->
                    t.copy(
                        status = if (newList.isEmpty()) ResourceStatus.SuccessAndEmpty else ResourceStatus.Success,
                        teamScriptList = newList,
                        isLastPage = it.data?.pageInfo?.page == it.data?.pageInfo?.totalPage,
                        update = !t.update
                    )
                }
            }
        }
    }

    /**
     * Returns true only when the first record emitted has isUnderageLimit set to true; an error
     * swallowed by catch, an empty flow or a null field all give false.
     */
    suspend fun obtainDurationCount() = withContext(Dispatchers.IO) {
        recordRepository
            .obtainDurationCount()
            .catch {
                //空方法块
            }
            .firstOrNull()
            ?.isUnderageLimit == true
    }


    /**
     * 修改排序方式
     */
    fun updateSortMode() {
        // The toggle maps 1 to 2 and any other value to 1, so an unexpected mode falls back to 1.
        viewModelScope.launch(Dispatchers.IO) {
            teamStateFlow.update { t ->
                t.copy(sortMode = if (t.sortMode == 1) 2 else 1)
            }
            // loadTeamScript starts its own coroutine, and since the toggle above has already been
            // applied, the reload uses the new mode without showing Loading.
            loadTeamScript(false)
        }
    }

    /**
     * 设置编辑模式
     */
    fun setEditMode(isEdit: Boolean) {
        // Only the flag changes, with no coroutine and no reload, and the list stays as it is.
        teamStateFlow.update { t -> t.copy(isEditMode = isEdit) }
    }
}
