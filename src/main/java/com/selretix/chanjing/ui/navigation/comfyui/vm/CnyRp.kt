/*
 * Keeps the CNY screen's state: it loads the template list and activity config from the network
 * into state flows, and watches the database for the current user's last task under the loaded
 * appId. updateCnyTpClt fills appId, which together with userId drives lastTask, so lastTask stays
 * null until templates have loaded and a user is present. Network failures in the two update
 * methods show the error message as a toast. requestAudioWithId caches the first audio page in the
 * database and ignores errors silently.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.Cny2026Template
import com.selretix.chanjing.net.dto.CommonActivityConfigDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class CnyRp(
    val savedStateHandle: SavedStateHandle,
    val comfyDao: ComfyDao,
    val appstoreController: AppstoreController,
    val commonController: CommonController,
    val userPreferenceDataStore: UserPreferenceDataStore,
): CommonVM(){

    /**
     * cny 模版appId
     */
    val appId = MutableStateFlow<Long?>(null)

    /**
     * Starts at 0 and maps to null when there is no user, and the lastTask guard treats both
     * values as no user.
     */
    val userId = userPreferenceDataStore.userFlow.map { it?.userId }.flowOn(Dispatchers.IO).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        0
    )

    /**
     * cny 模版列表
     */
    val cny2026Template = MutableStateFlow<List<Cny2026Template.Response.Template>?>(null)

    /**
     * 当前的模版
     */
    val currentTp = MutableStateFlow<Cny2026Template.Response.Template?>(null)

    /**
     * Only update2026ActivityInfo sets this, and only after a successful response.
     */
    val activityInfo = MutableStateFlow<CommonActivityConfigDto.Response?>(null)

    /*
    * 当前用户在该 appId 下的最后一个任务
    * */
    val lastTask = combine(
        userId,
        appId
    ) { uId, appId ->
        Owner(uId, appId)
    }.distinctUntilChanged().flatMapLatest { owner ->
        val uId = owner.userId
        val appId = owner.appId
        // For example, userId 0 while preferences load, or appId null before templates arrive,
        // yields flowOf(null), so lastTask emits null.
        if (uId != null && uId > 0 && appId != null && appId > 0) {
            // When the owner changes, flatMapLatest cancels the previous DAO observation and
            // subscribes to the new user and app pair.
            comfyDao.observeTaskByAppAndUser(
                appId,
                uId
            ).flowOn(Dispatchers.IO)
        } else {
            flowOf(null)
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Lazily, null)

    fun update2026ActivityInfo(activityId: String){
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The device info is sent as the value of the X-Device-Model header.
                val devInfo = DeviceUtils.getFullDeviceInfo()
                val response =
                    commonController.commonActivityConfig(mapOf("X-Device-Model" to devInfo), null,activityId)
                // A failed or empty response throws, so onFailure toasts response.msg and
                // activityInfo keeps its previous value.
                if (!response.success || response.data == null) {
                    throw IllegalArgumentException(response.msg)
                }
                activityInfo.update { response.data }

            }.onFailure {
                it.message?.let { it1 -> toast(it1) }
            }
        }
    }

    fun updateCnyTpClt(){
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val response = appstoreController.cny2026TemplateWithDevice()
                val tpData = response.data
                // A null or empty template list also counts as a failure, which leaves appId and
                // the templates unchanged.
                if (!response.success || tpData == null || tpData.templates.isNullOrEmpty()) {
                    throw IllegalArgumentException(response.msg)
                }
                // Setting appId here re-triggers lastTask for the new app.
                appId.update { tpData.appId }
                cny2026Template.update { tpData.templates }
            }.onFailure {
                it.message?.let { it1 -> toast(it1) }
            }
        }
    }

    /*
    * 拉取第一页音频并写入数据库缓存
    * */
    suspend fun requestAudioWithId(){
        runCatching {
            // Only the first page is fetched, with 5 items.
            val body = AudiomanListDto.Request(page = 1, pageSize = 5)
            val response = appstoreController.audiomanListWithAuth(body)
            if (!response.success) {
                // runCatching is inline, so this return exits requestAudioWithId itself without
                // any database write.
                return
            }
            val dataList = response.data?.list
            if (dataList.isNullOrEmpty()) {
                return
            }
            // nextPage 2 records that paging continues from page 2 after this first page.
            val audioFeed = PageFeed(feedKey = "audioListFeedKey_allTagId", prevPage = null, nextPage = 2)
            val audioPojos = dataList.map { toAudioPojo(it) }
            comfyDao.upsertAudioWithPageForAllTag(audioPojos,audioFeed)
        }.onFailure {
            // Errors go to ignoreE with no toast, unlike the two update methods.
            ignoreE(it)
        }
    }
}
