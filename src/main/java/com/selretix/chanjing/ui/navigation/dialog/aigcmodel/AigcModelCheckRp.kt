/*
 * Keeps a database-backed list of AIGC models for one picker configuration and refreshes it from
 * the network. Setting sourceConfig picks which feed key the models flow watches in the DAO.
 * requestModels fetches models for a config and upserts them under that config's feed key. The UI
 * therefore gets fresh results through the DAO flow, not from the response. buildSourceConfig maps
 * each picker source to its title, model type, feed key and application type.
 */
package com.selretix.chanjing.ui.navigation.dialog.aigcmodel

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcModelsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AigcModelCheckRp(
    private val dao: AigcDao,
    private val aigcController: AigcController
) : CommonVM() {
    /**
     * Null until a config is set, so models keeps its empty initial list until the first config
     * arrives.
     */
    internal val sourceConfig = MutableStateFlow<AigcModelSourceConfig?>(null)

    /**
     * flatMapLatest cancels the previous feed's observation when the config changes, so only rows
     * for the latest feedKey reach models. The upstream is collected only while something
     * subscribes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val models: StateFlow<List<AigcModel>> = sourceConfig.filterNotNull().flatMapLatest { config ->
        dao.observeModels(config.feedKey)
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    /**
     * Errors are not rethrown. A non-success response, a null data field or any thrown error ends
     * as a toast of its message, and nothing is shown when the message is null.
     */
    internal fun requestModels(config: AigcModelSourceConfig) {
        viewModelScope.launch {
            try {
                val request = AigcModelsList.Request(
                    modelType = config.modelType,
                    applicationType = config.applicationType,
                )
                val response = aigcController.aigcModelsListAuthed(request)
                if (!response.success || response.data == null) {
                    throw Throwable(response.msg)
                }
                // A successful response with a null or empty model list still upserts an empty
                // list for the feed key.
                val models = response.data?.models ?: listOf()
                val aigcModels = models.map { model ->
                    model.toAigcModel()
                }
                // The models are written under the same feedKey that models observes, so a
                // collector with a matching config sees them.
                dao.upsertModelsByCode(aigcModels, config.feedKey)
            } catch (e: Throwable) {
                e.message?.let {
                    toast(it)
                }
            }
        }
    }
}

/**
 * Builds the model picker configuration for [source]; a blank [modelType] falls back to the source's default type.
 */
internal fun buildSourceConfig(source: AigcModelSource, modelType: String?): AigcModelSourceConfig {
    // A blank string counts as null here. For example, "  " with IMAGE resolves to "person_image"
    // and the key "aigcModel_person_image_default".
    val type = if (modelType == null || modelType.isBlank()) null else modelType
    val fallbackKey = "unknown"
    return when (source) {
        AigcModelSource.IMAGE -> {
            val resolvedType = type ?: "person_image"
            AigcModelSourceConfig(
                "\u9009\u62e9\u6a21\u578b",
                resolvedType,
                "aigcModel_" + (if (resolvedType.isNotEmpty()) resolvedType else fallbackKey) + "_default",
            )
        }
        AigcModelSource.VIDEO -> {
            val resolvedType = type ?: "video"
            AigcModelSourceConfig(
                "\u9009\u62e9\u89c6\u9891\u6a21\u578b",
                resolvedType,
                "aigcModel_" + (if (resolvedType.isNotEmpty()) resolvedType else fallbackKey) + "_default",
            )
        }
        // Both hot-follow sources ignore modelType and pass "ip_montage" as the application type.
        // IMAGE and VIDEO keep the empty default.
        AigcModelSource.HOT_FOLLOW_IMAGE -> AigcModelSourceConfig(
            "\u9009\u62e9\u56fe\u7247\u6a21\u578b",
            "image",
            "aigcModel_hot_follow_image_default",
            "ip_montage",
        )
        AigcModelSource.HOT_FOLLOW_VIDEO -> AigcModelSourceConfig(
            "\u9009\u62e9\u89c6\u9891\u6a21\u578b",
            "video",
            "aigcModel_hot_follow_video_default",
            "ip_montage",
        )
    }
}
