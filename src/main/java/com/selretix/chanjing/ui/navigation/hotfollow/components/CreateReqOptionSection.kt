/*
 * Compose building blocks for a hot-follow creation form: a titled, horizontally scrolling row of
 * selectable options, subtitle style cards, a colour parser with a fallback, and a modal
 * bottom-sheet wrapper. Option values pass through normalizeOptionValue, which turns the "不限"
 * option into an empty string, so a blank value stands for the unrestricted choice.
 * CreateReqOptionSection compares the caller's selectedValue against these normalized values, but
 * hands the raw option text back through onSelect.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeColor
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

/**
 * Shows the title in a 22dp box, then one chip per option, in list order, with labels looked up
 * from string resources by the chosen icon set. An option is selected when its normalized value
 * equals selectedValue. If selectedValue matches no normalized option, any option that normalizes
 * to blank is selected instead. For example, with options ["不限", "痛点共鸣"] and selectedValue "abc",
 * the "不限" chip is the selected one.
 */
@Composable
internal fun CreateReqOptionSection(title: String, iconSet: CreateReqIconSet, selectedValue: String, options: List<String>, onSelect: (String) -> Unit) {
    // Keyed on options, so the set is rebuilt only when the options list changes. It serves only
    // as the membership test in the fallback selection rule.
    val normalizedOptionSet = remember(options) { options.map(::normalizeOptionValue).toSet() }
    Column(
        modifier = Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.height(22.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = TextImportant_F7F8FA,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        }

        // horizontalScroll lets a long option list run past the screen width instead of wrapping.
        // spacedBy puts 10dp between chips.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            options.forEach { option ->
                val normalizedOption = normalizeOptionValue(option)
                // A value that matches no option selects the unrestricted (blank) one.
                val selected = selectedValue == normalizedOption || (
                    selectedValue !in normalizedOptionSet && normalizedOption.isBlank()
                )
                // "不限" is checked before the icon-set branch, so it gets the unlimited label under
                // every icon set.
                val labelRes = if (option == "不限") {
                    R.string.hot_follow_board_theme_unlimited
                } else {
                    when (iconSet) {
                        // Any option text not listed here, including an empty string, falls back
                        // to the unlimited label rather than showing its own text. Two spellings
                        // share the exam label.
                        CreateReqIconSet.TargetUser -> when (option) {
                            "宝妈家长" -> R.string.hot_follow_create_target_parent
                            "小微老板" -> R.string.hot_follow_create_target_boss
                            "中产家庭" -> R.string.hot_follow_create_target_family
                            "升学备考人群", "升学备考" -> R.string.hot_follow_create_target_exam
                            "职场人群" -> R.string.hot_follow_create_target_working
                            "银发人群" -> R.string.hot_follow_create_target_senior
                            "本地居民" -> R.string.hot_follow_create_target_local
                            else -> R.string.hot_follow_board_theme_unlimited
                        }
                        CreateReqIconSet.UsageScene -> when (option) {
                            "痛点共鸣" -> R.string.hot_follow_create_scene_pain_point
                            "知识科普" -> R.string.hot_follow_create_scene_knowledge
                            "答疑解惑" -> R.string.hot_follow_create_scene_qna
                            "避坑指南" -> R.string.hot_follow_create_scene_avoid
                            "决策参考" -> R.string.hot_follow_create_scene_decision
                            else -> R.string.hot_follow_board_theme_unlimited
                        }
                        CreateReqIconSet.ContentGoal -> when (option) {
                            "引导咨询" -> R.string.hot_follow_create_goal_consult
                            "获取线索" -> R.string.hot_follow_create_goal_lead
                            "品牌曝光" -> R.string.hot_follow_create_goal_brand
                            "预约到店" -> R.string.hot_follow_create_goal_visit
                            "私域沉淀" -> R.string.hot_follow_create_goal_deposit
                            "涨粉互动" -> R.string.hot_follow_create_goal_fans
                            else -> R.string.hot_follow_board_theme_unlimited
                        }
                    }
                }
                // No icon is passed. The click reports the raw option rather than its normalized
                // value, so a caller that stores it gets "不限", not "".
                CreateReqOptionItem(
                    label = stringResource(labelRes),
                    iconRes = null,
                    selected = selected,
                    onClick = { onSelect(option) }
                )
            }
        }
    }
}
/**
 * Delegates to SubtitleStyleCard with a fixed fourth argument of 1f.
 */
@Composable
fun DefaultSubtitleStyleCard(config: HotFollowSubtitleConfig, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    SubtitleStyleCard(config, selected, modifier, 1f, onClick)
}
/**
 * The 8dp horizontal padding is added after the caller's modifier, so it applies inside whatever
 * that modifier sets.
 */
@Composable
internal fun DisabledSubtitleStyleCard(selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    HotFollowNoneOptionChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 8.dp)
    )
}
/**
 * Only the exact string "不限" maps to an empty string. Every other value, blank or not, is returned
 * unchanged.
 */
fun normalizeOptionValue(value: String): String = when (value) {
    "不限" -> ""
    else -> value
}

// Falls back to defaultColor when the colour string cannot be parsed.
fun parseColorOrDefault(defaultColor: Color, color: String): Color = runCatching {
    // A colour that normalizes to fully transparent black returns Color.Transparent directly.
    // Every other value goes through the platform parser.
    if (normalizeColor(color) == "#00000000") {
        Color.Transparent
    } else {
        // parseColor throws IllegalArgumentException on an unrecognised format. runCatching turns
        // that, or any exception from normalizeColor, into defaultColor.
        Color(android.graphics.Color.parseColor(normalizeColor(color)))
    }
}.getOrDefault(defaultColor)


/**
 * Wraps ModalBottomSheet with a 16dp top-rounded shape, a dark container and no drag handle. The
 * sheet state starts Hidden and is limited to allSheetValues. onDismiss is passed both to the
 * sheet's dismiss request and to the inner content, so the content can close the sheet too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HotFollowBottomSheetScaffold(title: String, onDismiss: () -> Unit, sheetContent: @Composable ColumnScope.() -> Unit) {
    val sheetState = rememberBottomSheetState(SheetValue.Hidden, allSheetValues)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Background_171B22,
        dragHandle = null
    ) {
        // The title, the dismiss callback and the caller's content are all rendered by
        // bottomSheetScaffoldContent inside the sheet's column scope.
        bottomSheetScaffoldContent(title, onDismiss, sheetContent)
    }
}
