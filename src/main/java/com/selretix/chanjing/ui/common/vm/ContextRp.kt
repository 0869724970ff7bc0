/*
 * Exposes shared app state as StateFlows built from a DAO and a user preference store, and
 * refreshes some stored values from network controllers. Each flow is collected on the IO
 * dispatcher and holds null until its source first emits. Creating the instance starts a one-time
 * preload of person-image AIGC models into the AIGC DAO. updateRootUri and updateVipGuideText
 * fetch remote config and write it into the same preference store that the rootUri and
 * vipGuideText flows read.
 */
package com.selretix.chanjing.ui.common.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.ContextDao
import com.selretix.chanjing.db.pojo.aigc.buildAigcModel
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AigcModelsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

class ContextRp(
    val dao: ContextDao,
    val userPreferenceDataStore: UserPreferenceDataStore,
    val commonController: CommonController,
    private val aigcDao: AigcDao,
    private val aigcController: AigcController,
) : CommonVM() {


    /**
     * WhileSubscribed stops collecting the DAO flow when no collector remains and restarts it on
     * the next one.
     */
    val contextConfig = dao.contextConfig().flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val userInfo = userPreferenceDataStore.userFlow.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Eagerly starts collecting at construction, so the value can be filled before anyone observes
     * it.
     */
    val rootUri = userPreferenceDataStore.rootUri.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    val vipGuideText = userPreferenceDataStore.vipGuideText.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // The preload runs once per instance and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val modelResult = aigcController.aigcModelsListAuthed(
                    AigcModelsList.Request(
                        modelType = "person_image",
                        platform = "android",
                        applicationType = ""
                    )
                )
                // An unsuccessful response or missing data only logs a warning and skips the
                // write.
                if (!modelResult.success || modelResult.data == null) {
                    Timber.w("Person image model preload failed: %s", modelResult.msg)
                    return@runCatching
                }
                // A null model list becomes empty, so the upsert still runs with no models.
                aigcDao.upsertModelsByCode(
                    modelResult.data.models.orEmpty().map { buildAigcModel(it) },
                    feedKey = "aigcModel_person_image_default"
                )
            }.onFailure {
                // Rethrowing keeps coroutine cancellation from being swallowed by runCatching.
                if (it is CancellationException) {
                    throw it
                }
                Timber.e(it, "Person image model preload failed")
            }
        }
    }

    fun updateRootUri() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val result = commonController.configIndexWithAuth()
                // If success is false, takeIf yields null even when data is present, so the call
                // throws with the server message.
                val configIndexResponse = result.data?.takeIf { result.success }
                    ?: throw IllegalArgumentException(result.msg)
                val navigationCfg = configIndexResponse.navigationCfg
                    ?: throw IllegalArgumentException("rootUri is null")
                userPreferenceDataStore.updateRootUri { navigationCfg }
            }.onFailure {
                // A failure with a null message shows no toast.
                it.message?.toast()
            }
        }
    }

    fun updateVipGuideText() {
        viewModelScope.launch {
            val vipText = commonController.commonConfig(
                headers =
                    mapOf(
                        "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo
                    )
            )
            if (vipText.success && vipText.data != null) {
                // A null list becomes empty and null entries are dropped, so ["a", null] is stored
                // as ["a"].
                userPreferenceDataStore.updateVipGuideText { vipText.data.appVipSubscriptText.orEmpty().filterNotNull() }
            }
        }
    }

}
