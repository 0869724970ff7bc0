package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcTagsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class AigcTplRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {

    /** 全部应用列表 */
    val appList: StateFlow<List<AigcApp>> = dao.observeAllApps()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**  当前选中的应用 id */
    val activeAppId = MutableStateFlow<String?>(null)

    private val apiCache = LinkedHashMap<String, Any>()

    /**
     * Two users count as equal when their userId matches, so profile changes under the same id
     * never emit. A user with userId 0 is dropped, while null still passes through. Eagerly
     * started, so the value is kept even with no collectors.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.userFlow
        .distinctUntilChanged(
            areEquivalent = { u1, u2 ->
                u1?.userId == u2?.userId
            }
        )
        .filter { !(it != null && it.userId == 0L) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * flatMapLatest cancels the previous user's query when the id changes. With no user, this
     * emits null rather than keeping the old user's status.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val lastTaskStatus: StateFlow<Int?> = userInfo
        .map { it?.userId }
        .distinctUntilChanged()
        .flatMapLatest { uid ->
            uid?.let { dao.observeLatestTaskStatus(it) } ?: flowOf(null)
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


    init {
        // Saves the user state once for each distinct positive userId. Null and non-positive ids
        // are skipped.
        userInfo
            .filterNotNull()
            .filter { it.userId > 0 }
            .map { it.userId }
            .distinctUntilChanged()
            .onEach {
                dao.saveUserState(UserState(it))
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        Timber.d("${userInfo.value}看看看看AigcClt AigcTplRp.init:")
    }

    fun refreshAppList() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val rp = api.aigcTagsListAuthed(AigcTagsList.Request())
                // An unsuccessful reply or one without data becomes a failure carrying rp.msg. A
                // null message shows no toast.
                if (!rp.success || rp.data == null) throw Throwable(rp.msg)

                // A null list upserts an empty list.
                val appEntities = rp.data!!.list?.map { dto ->
                    dto.toAigcApp()
                } ?: emptyList()

                dao.upsertAppList(appEntities)
            }.onFailure {
                it.message?.let { it1 -> toast(it1) }
            }
        }
    }

}
