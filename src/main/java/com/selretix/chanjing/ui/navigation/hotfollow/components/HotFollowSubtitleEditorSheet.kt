package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleStylePreset
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * Modal bottom sheet frame for the subtitle editor: a fixed-height column holding a header (close
 * button, centred title, confirm button), a divider, then the caller's content slot. It keeps no
 * edit state and only reports close and confirm through the two callbacks, so the caller decides
 * whether edits are kept or dropped and when the sheet leaves composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HotFollowSubtitleEditorSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The state starts Hidden, with defaultSheetValues passed as given, and nothing in this
    // function calls show or hide on it.
    val sheetState = rememberBottomSheetState(SheetValue.Hidden, defaultSheetValues)
    // Swipe-down, scrim taps and back presses arrive through onDismissRequest, so they behave the
    // same as the close button; dragHandle is null because the header row takes the top edge.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = background_171B22,
        dragHandle = null,
    ) {
        // The fixed 380.dp height keeps the sheet the same size whichever tab page the content
        // shows. navigationBarsPadding sits inside that height, so a taller navigation bar leaves
        // less room for content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(380.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box centres the title while the two buttons are aligned to its start and end, so
            // the title stays centred whatever the buttons' widths.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Padding comes after size, so the 8.dp is taken from inside the 40.dp button
                // rather than added as outer margin.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.CenterStart)
                        .padding(start = 8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "关闭",
                        tint = textImportant_F7F8FA,
                    )
                }
                Text(
                    text = "字幕",
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = textImportant_F7F8FA,
                    ),
                )
                // Confirm only calls onConfirm and does not hide the sheet itself, so the caller
                // has to drop it from composition.
                IconButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = "确定",
                        tint = textImportant_F7F8FA,
                    )
                }
            }
            // One-dp divider between the header and the content, in the same color as the divider
            // drawn inside the dialog content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFF2C2C2D)),
            )
            // The caller's content runs in this ColumnScope, which is why
            // HotFollowSubtitleDialogContent is declared as a ColumnScope extension.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        }
    }
}

// Sheet content of the subtitle dialog: style row, divider, tabs and the page of the current tab.
@Composable
internal fun ColumnScope.HotFollowSubtitleDialogContent(
    showCustom: Boolean,
    presetIndex: Int,
    selectedKey: String?,
    presets: List<HotFollowSubtitleStylePreset>,
    editState: MutableState<HotFollowSubtitleEditState>,
    onTabChange: (HotFollowSubtitleStyleTab) -> Unit,
) {
    // Every edit leaves as an intent, applied to editState here.
    val onEditIntent: (HotFollowSubtitleEditIntent) -> Unit = { applySubtitleEditIntent(it, editState, onTabChange) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are positional: the first lambda turns subtitles off, the second turns them
        // on, and the third selects the preset it receives. A null selectedKey reaches the row as
        // an empty string.
        SubtitleStyleRow(
            editState.value,
            showCustom,
            presetIndex,
            selectedKey.orEmpty(),
            presets,
            { onEditIntent(HotFollowSubtitleEditIntent.SetEnabled(false)) },
            { onEditIntent(HotFollowSubtitleEditIntent.SetEnabled(true)) },
            { onEditIntent(HotFollowSubtitleEditIntent.SelectPreset(it)) },
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF2C2C2D)),
        )
        // Tab taps become SelectTab intents, and applySubtitleEditIntent is handed onTabChange
        // alongside editState.
        SubtitleStyleTabs(
            editState.value.currentTab,
            { onEditIntent(HotFollowSubtitleEditIntent.SelectTab(it)) },
        )
        // The page follows currentTab, which is read from editState here.
        when (editState.value.currentTab) {
            // Slider values arrive as Float, and the font size is rounded with roundToInt, so 23.4
            // stores 23 and 23.5 stores 24.
            HotFollowSubtitleStyleTab.Color -> SubtitleTextColorPage(
                editState.value,
                { onEditIntent(HotFollowSubtitleEditIntent.SetTextColor(it)) },
                { onEditIntent(HotFollowSubtitleEditIntent.SetFontSize(it.roundToInt())) },
                // The opacity slider shows percent; the state holds 0.0..1.0.
                { onEditIntent(HotFollowSubtitleEditIntent.SetOpacity(it / 100.0)) },
            )
            // Stroke width is rounded the same way, so dragging to 2.4 stores 2 and dragging to
            // 2.6 stores 3.
            HotFollowSubtitleStyleTab.Stroke -> SubtitleStrokePage(
                editState.value,
                { onEditIntent(HotFollowSubtitleEditIntent.SetStrokeColor(it)) },
                { onEditIntent(HotFollowSubtitleEditIntent.SetStrokeWidth(it.roundToInt())) },
            )
            // The Fill page edits only the background color, with no slider values to convert.
            HotFollowSubtitleStyleTab.Fill -> SubtitleFillPage(
                editState.value,
                { onEditIntent(HotFollowSubtitleEditIntent.SetBackgroundColor(it)) },
            )
        }
    }
}
