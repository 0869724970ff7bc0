package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.home.CustomisedPersonGuide
import com.selretix.chanjing.entity.home.HomeBanner
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this state's JSON adapter. Only status lacks a default, so it must be supplied
 * when constructing or decoding, and a fresh state starts with isLoading true.
 */
@JsonClass(generateAdapter = true)
data class HomeUiState(
    @Deprecated("")
    val banners: List<HomeBanner> = emptyList(),
    val bannerList: List<ItemBanner>? = emptyList(),
    val publicDigitalHumans: List<EditorDPModel> = emptyList(),
    val drafts: List<VideoProject> = emptyList(),
    val isLoading: Boolean = true,

    val isCreateVideo: Boolean = false,
    val hasGeneratingPerson: Boolean = false,
    val hasCreated: Boolean = false,
    val customisedPersonGuide: CustomisedPersonGuide? = null,
    val showTimeLimitFree: Boolean = false,

    val status: ResourceStatus
)
