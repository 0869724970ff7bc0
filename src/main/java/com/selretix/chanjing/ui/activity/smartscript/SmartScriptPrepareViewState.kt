/*
 * Immutable Mavericks state for the smart script preparation screen, combining the user's choices,
 * the option lists and three Async request statuses with hotspot context. Besides the defaults, it
 * can be built from an Argument, which seeds the hotspot fields and derives the button title and
 * hide flags.
 */
package com.selretix.chanjing.ui.activity.smartscript

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionResponse
import com.selretix.chanjing.ext.db.entity.VideoLength
import com.selretix.chanjing.ext.net.HotSpotListDto

/**
 * An empty string means nothing is chosen yet, the word count starts at 200, and each Async field
 * stays Uninitialized until its request runs; updates go through copy().
 */
data class SmartScriptPrepareViewState(
    //选中脚本方向
    val targetScriptDirection: String = "",

    //选中视频目的
    val scriptPurpose: String = "",

    //视频预计时长
    val videoDuration: String = "",

    //视频预计字数
    val videoDurationWordCount: Int = 200,

    //语言风格
    val languageStyle: String = "",

    //是否使用深度思考
    val isDeepThinking: Boolean = false,

    val generateRequest: Async<Unit> = Uninitialized,
    val purposeList: List<String> = listOf(),
    val videoDurationList: List<VideoLength> = listOf(),
    val styleList: List<String> = listOf(),
    val configRequest: Async<GenerateScriptConfig> = Uninitialized,
    val scriptDirectionRequest: Async<HotSpotDirectionResponse> = Uninitialized,

    val hotspot: String = "",
    val hotSpotId: String = "",
    val labelList: List<HotSpotListDto.HotSpot.Label> = listOf(),
    val userSecondType: String = "",
    val userType: String = "",
    val listVideo: List<HotSpotListDto.HotSpot.Video> = listOf(),
    val tvRandomButtonTitle: String = "",
    val hideRandom: Boolean = false,
    val hideHotspot: Boolean = false,
) : MavericksState {

    /**
     * Selections other than the direction keep their defaults. For example, an empty hotSpotId and
     * empty labelList give the title 随机生成 and hideRandom = true.
     */
    constructor(argument: Argument) : this(
        targetScriptDirection = argument.scriptDirection,
        hotspot = argument.hotspot,
        hotSpotId = argument.hotSpotId,
        labelList = argument.labelList,
        userSecondType = argument.userSecondType,
        userType = argument.userType,
        listVideo = argument.listVideo,
        tvRandomButtonTitle = if (argument.hotSpotId.isEmpty()) "随机生成" else "换方向",
        hideRandom = argument.labelList.isEmpty(),
        hideHotspot = argument.listVideo.isEmpty(),
    )

}
