/*
 * Shows the subtitle settings sheet while the controller's state reports open. OralSubtitleContent
 * reads the current style from the textInfo object in the config's JSON prop. It turns each
 * control into a callback: the show toggle, font size, text color, stroke on and off, stroke
 * color, font choice, and the template-or-custom switch. Every callback reaches
 * OralSubtitleController through small handler objects or method references. Style controls appear
 * only when subtitles are shown and either there is no template or the custom style is on.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyle
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleController
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleState
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Composable lambda with an empty body; passing it to a slot renders nothing there.
 */
internal val `oral_subtitle_panel_rightcontent_composable_lambda`: @Composable () -> Unit = {
}

/**
 * Slider slot lambda that ignores the SliderState: a 16 dp white circle.
 */
internal val `oral_subtitle_panel_(sliderstate)__dot`: @Composable (SliderState) -> Unit = {
	Box(
		modifier = Modifier
			.size(16.dp)
			.background(Color.White, CircleShape)
	)
}

/**
 * The sheet opens fully expanded with no drag handle. Dismissal and the close button both use
 * SubtitleCancelHandler. title and onConfirm feed the feedback tip laid on top, not the header.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OralSubtitlePanel(
    controller: OralSubtitleController,
    title: String? = null,
    onConfirm: () -> Unit = {}
) {
    val state by controller.state.collectAsStateWithLifecycle()
    if (!state.open) return
    ModalBottomSheet(
        onDismissRequest = SubtitleCancelHandler(controller),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color(0xFF171B22),
        contentColor = Color.White,
        dragHandle = null
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            OralSubtitleContent(
                state = state,
                onSwitch = SubtitleVisibleHandler(controller),
                onIntChange = SubtitleSizeHandler(controller),
                onColorChange = SubtitleColorHandler(controller),
                onStrokeSwitch = SubtitleStrokeHandler(controller),
                onStrokeColorChange = SubtitleStrokeColorHandler(controller),
                onFontSelect = controller::loadFont,
                onFontRetry = controller::retry,
                onClose = SubtitleCancelHandler(controller),
                onConfirm = OralSubtitleConfirmAction(controller),
                onStyleSwitch = SubtitleCustomStyleHandler(controller)
            )
            // The tip is drawn over the content 64 dp down, with title as its text and onConfirm
            // as its consume callback.
            OralFeedbackTip(
                title,
                onConfirm,
                Modifier.matchParentSize().padding(start = 14.dp, top = 64.dp, end = 14.dp)
            )
        }
    }
}

/**
 * Renders nothing until state.config exists. Below a header with close and confirm, a scrolling
 * body holds the show toggle, a note, the status line and the template style choice. Last comes
 * either the style and font tabs or a message that the style cannot be read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OralSubtitleContent(
    state: OralSubtitleState,
    onSwitch: (Boolean) -> Unit,
    onIntChange: (Int) -> Unit,
    onColorChange: (String) -> Unit,
    onStrokeSwitch: (Boolean) -> Unit,
    onStrokeColorChange: (String) -> Unit,
    onFontSelect: (EditorFontModel) -> Unit,
    onFontRetry: () -> Unit,
    onClose: () -> Unit,
    onConfirm: () -> Unit,
    onStyleSwitch: (Boolean) -> Unit = {}
) {
    val config = state.config ?: return
    // Text style of the subtitle, read from the "textInfo" object of the config's JSON; null if unreadable
    val textInfo = remember(config.prop) {
        runCatching { JSONObject(config.prop ?: "").getJSONObject("textInfo") }.getOrNull()
    }
    // Not keyed, so the chosen tab stays put while the config and prop change.
    var activeTab by remember { mutableStateOf("样式") }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 620.dp)
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp),
            contentAlignment = Alignment.Center
        ) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                OralPanelClose(onClose)
            }
            Text("字幕", color = Color.White, fontSize = 16.sp)
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                // Confirm is enabled when not busy, or when subtitles are hidden, so turning
                // subtitles off can be confirmed during a font load.
                OralPanelConfirm(!state.busy || !config.show, onConfirm)
            }
        }
        Column(
            modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("显示字幕", modifier = Modifier.weight(1f), color = Color.White)
                SubtitleSwitch(config.show, "显示字幕", onSwitch)
            }
            Text(
                "确认后生效，关闭字幕不影响手动文字和模板标题",
                color = Color(0xFFA7ADB6),
                fontSize = 12.sp
            )
            state.error?.let {
                // Offers the font retry action only when three things hold: the error mentions 字体,
                // nothing is busy, and the custom style applies (no template, or custom on).
                // Otherwise the status has no action.
                OralPanelStatus(
                    it,
                    if (state.template && !state.customStyle || !it.contains("字体") || state.busy) null else "重试加载字体",
                    onFontRetry
                )
            }
            // The template-or-custom choice appears only for templates, and only while subtitles
            // are shown.
            if (config.show && state.template) {
                Text("字幕样式", color = Color.White, fontSize = 13.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SubtitleStyleChoice("跟随模板", !state.customStyle) { onStyleSwitch(false) }
                    SubtitleStyleChoice("自定义", state.customStyle) { onStyleSwitch(true) }
                }
                Text(
                    if (state.customStyle) "自定义语音字幕样式，保留模板动效和标题" else "当前使用模板字幕样式，可切换自定义进行调整",
                    color = Color(0xFFA7ADB6),
                    fontSize = 12.sp
                )
            }
            // Custom controls need subtitles shown, a custom or non-template style, and readable
            // textInfo. With the first two conditions but unreadable textInfo, the message further
            // down shows instead.
            if (config.show && (!state.template || state.customStyle) && textInfo != null) {
                // The two tabs map by label to index 0 or 1. The indicator uses the same index and
                // matches the label's width.
                PrimaryTabRow(
                    selectedTabIndex = if (activeTab == "样式") 0 else 1,
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    indicator = {
                        TabRowDefaults.PrimaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(
                                if (activeTab == "样式") 0 else 1,
                                matchContentSize = true
                            ),
                            color = Color.White
                        )
                    },
                    divider = {}
                ) {
                    listOf("样式", "字体").forEach {
                        Tab(
                            selected = activeTab == it,
                            onClick = { activeTab = it },
                            text = { Text(it, fontSize = 13.sp) },
                            selectedContentColor = Color.White,
                            unselectedContentColor = Color(0xFFA7ADB6)
                        )
                    }
                }
                if (state.busy) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                }
                if (activeTab == "字体") {
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.fillMaxWidth().heightIn(max = 260.dp)
                    ) {
                        // A font is marked as selected when its name equals textInfo's fontFamily.
                        items(state.fonts) { font ->
                            SubtitleStyleChoice(
                                font.name,
                                font.name == textInfo.optString("fontFamily")
                            ) { onFontSelect(font) }
                        }
                    }
                } else {
                    // fontSize comes from textInfo, falling back to config.fontSize when the key
                    // is missing or not a number.
                    val size = textInfo.optDouble("fontSize", config.fontSize.toDouble()).toFloat()
                    Text("字号 ${size.roundToInt()}", color = Color.White, fontSize = 13.sp)
                    // Only the thumb position is clamped; the value sent back is the dragged value
                    // rounded to an Int. The fill below uses (size - 24) / 126, e.g. size 87 fills
                    // 63 / 126 = half the track.
                    // material3 1.5.0 takes a custom thumb and track only with a SliderState.
                    val sliderState = remember { SliderState(size.coerceIn(24f, 150f), 0, 24f..150f) }
                    // Assigned on every recomposition, so the thumb shows the stored size rather
                    // than the raw drag position.
                    sliderState.value = size.coerceIn(24f, 150f)
                    Slider(
                        state = sliderState,
                        onValueChange = { onIntChange(it.roundToInt()) },
                        modifier = Modifier.fillMaxWidth().semantics { contentDescription = "字号" },
                        thumb = {
                            Box(modifier = Modifier.size(20.dp).background(Color.White, CircleShape))
                        },
                        track = {
                            Box(
                                modifier = Modifier.fillMaxWidth().height(8.dp)
                                    .background(Color.White.copy(alpha = 0.12f), CircleShape)
                            ) {
                                // Filled part shows the font size within the 24..150 range
                                Box(
                                    modifier = Modifier.fillMaxWidth((size.coerceIn(24f, 150f) - 24f) / 126f)
                                        .height(8.dp)
                                        .background(Color.White, CircleShape)
                                )
                            }
                        }
                    )
                    Text("文字颜色", color = Color.White, fontSize = 13.sp)
                    // The stored color is compared case-insensitively with the palette. A color
                    // not in the palette leaves every swatch unselected.
                    SubtitlePalette("字幕颜色", textInfo.optString("color"), onColorChange)
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("描边", modifier = Modifier.weight(1f), color = Color.White)
                        // The stroke counts as on when strokeWidth > 0. A missing key gives
                        // optDouble's NaN, and NaN > 0 is false, so it reads as off.
                        SubtitleSwitch(
                            textInfo.optDouble("strokeWidth") > 0,
                            "字幕描边",
                            onStrokeSwitch
                        )
                    }
                    // The stroke palette appears only while the stroke is on.
                    if (textInfo.optDouble("strokeWidth") > 0) {
                        SubtitlePalette(
                            "字幕描边颜色",
                            textInfo.optString("strokeColor"),
                            onStrokeColorChange
                        )
                    }
                }
            }
            if (config.show && (!state.template || state.customStyle) && textInfo == null) {
                Text("字幕样式无法读取，请重新打开草稿", color = Color.White, fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Switch with an orange checked track, no borders, and the label as its accessibility text.
 */
@Composable
private fun SubtitleSwitch(checked: Boolean, label: String, onChecked: (Boolean) -> Unit) =
    Switch(
        checked = checked,
        onCheckedChange = onChecked,
        modifier = Modifier.semantics { contentDescription = label },
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Color(0xFFFF7752),
            checkedBorderColor = Color.Transparent,
            uncheckedThumbColor = Color(0xFFA7ADB6),
            uncheckedTrackColor = Color.White.copy(alpha = 0.12f),
            uncheckedBorderColor = Color.Transparent
        )
    )

/**
 * Horizontal strip of 44 dp touch targets around 28 dp swatches from OralTextStyle.palette. A
 * selected swatch gets a 2 dp orange ring; the others get a 1 dp gray one. parseColor throws on a
 * palette entry it cannot parse.
 */
@Composable
private fun SubtitlePalette(label: String, selected: String, onSelected: (String) -> Unit) =
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        OralTextStyle.palette.forEach {
            val isSelected = selected.equals(it, ignoreCase = true)
            Box(
                modifier = Modifier.size(44.dp)
                    .selectable(selected = isSelected, role = Role.RadioButton) {
                        onSelected(it)
                    }
                    .semantics { contentDescription = "$label $it" },
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.size(28.dp)
                        .background(Color(android.graphics.Color.parseColor(it)), CircleShape)
                        .border(
                            if (isSelected) 2.dp else 1.dp,
                            if (isSelected) Color(0xFFFF7752) else Color.Gray,
                            CircleShape
                        )
                )
            }
        }
    }

/**
 * FilterChip for a single-choice option. When selected it gets an orange border and a lightly
 * tinted orange fill.
 */
@Composable
private fun SubtitleStyleChoice(label: String, selected: Boolean, onSelected: () -> Unit) =
    FilterChip(
        selected = selected,
        onClick = onSelected,
        label = { Text(label) },
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = Color(0xFFFF7752).copy(alpha = 0.15f),
            labelColor = Color(0xFFA7ADB6),
            selectedLabelColor = Color.White
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = Color.White.copy(alpha = 0.2f),
            selectedBorderColor = Color(0xFFFF7752)
        )
    )
