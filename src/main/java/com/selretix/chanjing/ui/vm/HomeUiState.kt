/*
 * Holds the home screen's display state as one immutable snapshot: banner, digital-human, project,
 * template and hotspot lists plus loading and user flags. Moshi generates a JSON adapter for it,
 * so the state can be written to and read from JSON.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.EditorDPModel
import com.selretix.chanjing.entity.home.HomeBanner
import com.selretix.chanjing.entity.home.HomeHotspot
import com.selretix.chanjing.entity.home.ItemBanner
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.template.Template
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a bare instance starts loading with empty lists, and keys missing
 * from JSON take these defaults. Only bannerList is nullable, so readers must handle null there.
 */
@JsonClass(generateAdapter = true)
data class HomeUiState(
    @Deprecated("")
    val banners: List<HomeBanner> = emptyList(),
    val bannerList: List<ItemBanner>? = emptyList(),
    val myDigitalHumans: List<CustomDigitalPersonItem> = emptyList(),
    val publicDigitalHumans: List<EditorDPModel> = emptyList(),
    val videoAndDrafts: List<VideoDraftProject> = emptyList(),
    val templates: List<Template> = emptyList(),
    val hotspots: List<HomeHotspot> = emptyList(),
    val isLoading: Boolean = true,
    val hasGeneratingPerson: Boolean = false,
    val hasCreated: Boolean = false,
    // 注册三天内的新用户
    val registerIn3Day: Boolean = false,
    val showTimeLimitFree: Boolean = false
)
