package com.selretix.chanjing.ui.navigation.vm

import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.home.CustomisedPersonGuide
import com.selretix.chanjing.entity.home.HomeBanner
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this state's JSON adapter. Only dataStatus lacks a default, so it must be supplied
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
    val hasCreatedProject: Boolean = false,
    val customisedPersonalGuide: CustomisedPersonGuide? = null,
    val showTimeLimitFree: Boolean = false,
    // 注册三天内的新用户
    val registerIn3Day: Boolean = false,
    val isShowing: Boolean = false,

    val dataStatus: ResourceStatus
)
