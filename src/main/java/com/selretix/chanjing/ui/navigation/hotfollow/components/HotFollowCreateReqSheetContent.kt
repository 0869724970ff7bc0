/*
 * Builds the body of a create-request sheet as a scrollable column: a title bar with a close
 * button, three option sections, a duration section and a submit button. Every value shown is read
 * from the passed State<ScriptForm>. A tap never edits the form here. It hands a new value to
 * itf.applyMoreConfig or itf.applyDurationOption, so the sheet changes only when whoever owns that
 * state updates it. The busy flag turns off the close and submit buttons together. The option
 * sections get no busy flag. The two composables below draw a "none" option, one as a clickable
 * chip with a selection border and one as a display-only preview.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowCreateReqItf
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptForm
import com.selretix.chanjing.ui.navigation.hotfollow.proto.createReqContentGoalOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.createReqTargetUserOptions
import com.selretix.chanjing.ui.navigation.hotfollow.proto.createReqUsageSceneOptions
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowCreateReqRp
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Content of the create-request sheet: title bar with close button, option sections and submit button.
@Composable
internal fun ColumnScope.HotFollowCreateReqSheetContent(
    state: State<ScriptForm>,
    itf: HotFollowCreateReqItf,
    rp: HotFollowCreateReqRp,
    busy: Boolean,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    // navigationBarsPadding is applied before verticalScroll, so the inset stays outside the
    // scrolled content. The submit button at the bottom then scrolls clear of the navigation bar,
    // and the column can still scroll when the sheet is shorter than its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Center alignment keeps the title centred across the full 48dp bar. The close button
        // overrides this with its own CenterEnd alignment, so adding or resizing it does not shift
        // the title.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 14.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "设置创作需求",
                style = TextStyle.Default.copy(
                    color = textImportant_F7F8FA,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Close goes through rememberThrottleClick, while submit passes onSubmit directly.
            // Close is disabled whenever busy is true.
            IconButton(
                onClick = rememberThrottleClick(onClick = onClose),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 6.dp)
                    .size(40.dp),
                enabled = !busy,
                content = {}
            )
        }
        // Each onSelect reads state.value at tap time, so the change builds on the latest form
        // instead of one captured at composition; the new options go to itf.applyMoreConfig.
        CreateReqOptionSection(
            title = "用户",
            iconSet = CreateReqIconSet.TargetUser,
            selectedValue = state.value.more.targetUser,
            options = createReqTargetUserOptions,
            onSelect = { itf.applyMoreConfig(state.value.more.copy(targetUser = it)) },
        )
        CreateReqOptionSection(
            title = "场景",
            iconSet = CreateReqIconSet.UsageScene,
            selectedValue = state.value.more.usageScene,
            options = createReqUsageSceneOptions,
            onSelect = { itf.applyMoreConfig(state.value.more.copy(usageScene = it)) },
        )
        // Like the two sections above, only the one field it owns is replaced in the copy of more.
        // The other two selections are carried over from the form as it is at tap time.
        CreateReqOptionSection(
            title = "目标",
            iconSet = CreateReqIconSet.ContentGoal,
            selectedValue = state.value.more.contentGoal,
            options = createReqContentGoalOptions,
            onSelect = { itf.applyMoreConfig(state.value.more.copy(contentGoal = it)) },
        )
        // Duration is read from the form's top level, not from more.
        CreateReqDurationSection(
            option = state.value.duration,
            onSelected = { itf.applyDurationOption(it) },
        )

        // The button is disabled whenever busy is true, matching the close button. Its colours
        // invert the theme pair, with the light text colour as the fill and the dark background
        // colour as the content.
        Button(
            onClick = onSubmit,
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp, start = 14.dp, end = 14.dp)
                .fillMaxWidth()
                .height(48.dp),
            enabled = !busy,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = textImportant_F7F8FA,
                contentColor = background_080C14,
            ),
            content = {}
        )
    }
}

/**
 * The caller's modifier comes first in the chain, so its padding or offsets apply outside the
 * fixed size. clip comes before background and clickable, so both the fill and the touch feedback
 * follow the rounded corners.
 */
@Composable
fun HotFollowNoneOptionChip(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    iconSize: Dp = 16.dp,
    cornerRadius: Dp = 8.dp,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(cornerRadius))
            .background(Color(0xFF2C2C2D))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.svg_none),
            contentDescription = "无",
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
        // The border is the last child of the Box, so it draws on top of the icon. The same
        // cornerRadius is passed in so its outline matches the clipped shape.
        HotFollowNoneOptionSelectedBorder(selected, cornerRadius)
    }
}

/**
 * Uses the same size, corner radius, fill and icon defaults as the chip, but has no click handler
 * and no selection border. It shows the "none" look where no selection is possible.
 */
@Composable
fun HotFollowNoneOptionPreview(
    modifier: Modifier = Modifier,
    size: Dp = 32.dp,
    iconSize: Dp = 16.dp,
    cornerRadius: Dp = 8.dp,
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(cornerRadius))
            .background(Color(0xFF2C2C2D)),
        contentAlignment = Alignment.Center,
    ) {
        // This icon matches the chip's painter, size and tint, so the preview and the chip look
        // the same when the chip is unselected.
        Image(
            painter = painterResource(R.drawable.svg_none),
            contentDescription = "无",
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(textImportant_F7F8FA)
        )
    }
}
