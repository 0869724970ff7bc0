/*
 * Builds three Compose sections of a configuration page: a digital human section with its voice,
 * an AI material section with image and video models, and an output section covering resolution,
 * subtitles and background music. Each section reads the current values from the State objects it
 * is given and turns them into row labels, falling back to fixed text when data is null or blank.
 * Row clicks go to method references on HotFollowConfigPageItf. The subtitle switch is the one
 * control that writes state directly, through HotFollowConfigRp.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.vm.BgmMode
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowConfigRp
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Composable
internal fun HotFollowDigitalHumanSection(
    itf: HotFollowConfigPageItf,
    state: State<List<DigitalHumanListItem>>,
    state1: State<DigitalHumanResolvedModel?>,
    state2: State<PublicSelection?>,
    state3: State<Boolean>,
    state4: State<String?>,
    state5: State<AudioPojo?>,
    scope: ColumnScope,
) {
    // Each remember keyed on itf keeps the same bound reference across recompositions and creates
    // a new one only when a different itf instance is passed.
    val headerAction = remember(itf) {
        itf::digitalHumanHeaderAction
    }
    ConfigCardHeader("数字人", headerAction)

    // Reading each State's value here during composition subscribes this section, so a change in
    // any of them recomposes it.
    val slots: List<DigitalHumanListItem> =
        state.value

    val resolvedModel: DigitalHumanResolvedModel? =
        state1.value

    val publicSelection: PublicSelection? =
        state2.value

    val quickRowFlag: Boolean =
        state3.value

    val quickRowText: String? =
        state4.value

    val selectAction = remember(itf) {
        itf::digitalHumanSelectAction
    }

    val nameAction = remember(itf) {
        itf::digitalHumanNameAction
    }

    val resetAction = remember(itf) {
        itf::digitalHumanResetAction
    }

    val previewAction = remember(itf) {
        itf::digitalHumanPreviewAction
    }

    // The quick row gets plain values rather than State objects, plus four actions that are all
    // bound to the same itf.
    HotFollowDigitalHumanQuickRow(
        slots,
        resolvedModel,
        publicSelection,
        quickRowFlag,
        quickRowText,
        selectAction,
        nameAction,
        resetAction,
        previewAction)
    ConfigDivider(Modifier.padding(top = 16.dp))
    val audioPojo: AudioPojo? =
        state5.value
    // A missing or blank voice name falls back to automatic matching
    var name: String = audioPojo?.name ?: ""
    if (name.isBlank()) {
        name = "智能匹配"
    }
    val voiceAction = remember(itf) {
        itf::voiceRowAction
    }

    ConfigRow(
        label = "声音",
        value = name,
        onClick = voiceAction,
        iconRes = R.drawable.comfy_config_ic_mic,
        iconTint = textImportant_F7F8FA,
        iconSize = 18.dp,
    )
}

@Composable
internal fun HotFollowMaterialSection(
    itf: HotFollowConfigPageItf,
    state: State<String>,
    state1: State<AigcModel?>,
    state2: State<AigcModel?>,
    scope: ColumnScope,
) {
    // Unknown mode strings, including an empty one, show the pending-copy title. Their icon still
    // falls back to the intelligent icon in the next when.
    val materialTitle = when (state.value) {
        "intelligent" -> "智能分镜"
        "video" -> "视频分镜"
        "image" -> "图片分镜"
        else -> "文案待定"
    }
    val materialIcon = when (state.value) {
        "intelligent" -> R.drawable.comfy_ic_material_intelligent_24dp
        "video" -> R.drawable.comfy_ic_material_video_24dp
        "image" -> R.drawable.comfy_ic_material_image_24dp
        else -> R.drawable.comfy_ic_material_intelligent_24dp
    }
    val aiMaterialClick = remember(itf) {
        itf::aiMaterialAction
    }
    ConfigRow(
        label = "AI素材设置",
        value = materialTitle,
        onClick = aiMaterialClick,
        tip = "选择成片模式",
        iconRes = materialIcon,
        isFirst = true,
    )
    ConfigDivider()

    // Model label: name, else model code, else automatic matching
    val imageModel: AigcModel? = state1.value
    // Example: with name "" and modelCode "m1" the row shows "m1". If both are blank, or there is
    // no model, it shows the automatic-match text.
    val imageModelName = when {
        imageModel == null -> "智能匹配"
        !imageModel.name.isBlank() -> imageModel.name
        !imageModel.modelCode.isBlank() -> imageModel.modelCode
        else -> "智能匹配"
    }
    // A blank cover becomes null, so ConfigRow never receives an empty string as the icon.
    val imageModelCover: String? = state1.value?.modelCover?.takeUnless { it.isBlank() }
    val imageModelClick = remember(itf) {
        itf::imageModelAction
    }
    ConfigRow(
        label = "图片模型",
        value = imageModelName,
        onClick = imageModelClick,
        iconRes = imageModelCover,
    )
    ConfigDivider()

    val videoModel: AigcModel? = state2.value
    // Follows the same fallback order as the image model, but reads from the video model state.
    val videoModelName = when {
        videoModel == null -> "智能匹配"
        !videoModel.name.isBlank() -> videoModel.name
        !videoModel.modelCode.isBlank() -> videoModel.modelCode
        else -> "智能匹配"
    }
    val videoModelCover: String? = state2.value?.modelCover?.takeUnless { it.isBlank() }
    val videoModelClick = remember(itf) {
        itf::videoModelAction
    }
    ConfigRow(
        label = "视频模型",
        value = videoModelName,
        onClick = videoModelClick,
        iconRes = videoModelCover,
    )
}

@Composable
internal fun HotFollowOutputSection(
    itf: HotFollowConfigPageItf,
    rp: HotFollowConfigRp,
    state: State<Boolean>,
    state1: State<String>,
    state2: State<HotFollowSubtitleConfig>,
    state3: State<BgmMode>,
    state4: State<MusicPojo?>,
    scope: ColumnScope,
) {
    val resolutionClick = remember(itf) {
        itf::resolutionAction
    }
    // The resolution text is shown exactly as held in state1, with no fallback, so an empty string
    // yields an empty value.
    ConfigRow(
        label = "分辨率",
        value = state1.value,
        onClick = resolutionClick,
        iconRes = R.drawable.comfy_config_ic_resolution,
        iconTint = textImportant_F7F8FA,
        iconSize = 18.dp,
        isFirst = true,
    )
    ConfigDivider()

    val subtitleEnabled: Boolean = state.value
    // The lambda reads state.value when it is clicked, not the captured subtitleEnabled, so it
    // always flips the latest value. For example, if the value is true at click time, it calls
    // setSubtitleEnabled(false). Keying on rp and state rebuilds the lambda only when either
    // object changes.
    val subtitleToggle = remember(rp, state) {
        { rp.setSubtitleEnabled(!state.value) }
    }
    SwitchConfigRow("字幕", subtitleEnabled, subtitleToggle)
    Spacer(Modifier.height(10.dp))

    val subtitleStyleClick = remember(itf) {
        itf::subtitleStyleAction
    }
    // The value is empty because the trailing preview chip supplies the visible content for this
    // row.
    ConfigRow(
        label = "字幕样式",
        value = "",
        onClick = subtitleStyleClick,
        trailing = {
            subtitleStylePreviewContent(state, state2)
        },
    )
    ConfigDivider()

    val bgmMode: BgmMode = state3.value
    val music: MusicPojo? = state4.value
    // This when has no else branch, so every BgmMode value needs its own branch here. In User
    // mode, a null music or a blank name shows the generic selected text instead of a name.
    val bgmLabel = when (bgmMode) {
        BgmMode.Ai -> "AI匹配"
        BgmMode.None -> "无音乐"
        BgmMode.User -> music?.name?.takeUnless { it.isBlank() } ?: "已选择"
    }
    val bgmClick = remember(itf) {
        itf::bgmAction
    }
    ConfigRow(
        label = "背景音乐",
        value = bgmLabel,
        onClick = bgmClick,
        iconRes = R.drawable.comfy_config_ic_music,
        iconTint = textImportant_F7F8FA,
        iconSize = 18.dp,
        isLast = true,
    )
}

@Composable
private fun subtitleStylePreviewContent(
    state: State<Boolean>,
    state1: State<HotFollowSubtitleConfig>,
) {
    // Both values are read inside this small composable, so changes to the subtitle switch or the
    // subtitle config recompose only the trailing preview.
    SubtitleStylePreviewChip(state.value, state1.value)
}
