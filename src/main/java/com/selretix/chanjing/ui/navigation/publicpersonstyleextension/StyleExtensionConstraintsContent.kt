/*
 * Builds the ready-state body of the style extension screen inside a box whose constraints drive
 * every size. It first picks a layout phase from the state, then derives the card, panel and
 * preview dimensions from the available width and height, and packs them into a
 * StyleExtensionLayout. A scrolling column then stacks the cropped preview image, the name, a step
 * heading and either the ability grid or the configuration panel. Scroll position is reset to the
 * top whenever the phase or the selected ability changes.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

// Ready-state content of the style extension page: sizes the preview, the ability cards and
// the configuration panel from the available box, then draws the preview image, the title
// texts and either the ability grid or the configuration panel.
@Composable
internal fun BoxWithConstraintsScope.ConstraintsContent(
    state: StyleExtensionState,
    height: Dp,
    detail: StyleExtensionDetail,
    onAbilitySelected: (StyleExtensionAbility) -> Unit,
    onInputModeSelected: (StyleExtensionInputMode) -> Unit,
    onPromptChanged: (String) -> String,
    onSceneSubmitted: () -> Unit,
    onReferenceSelected: () -> Unit,
    onPoseSubmitted: () -> Unit,
    onRetry: () -> Unit,
) {
    // Branch order matters: the ability phase wins outright, and otherwise a FACE selection forces
    // FACE_REFERENCE even when the input mode is REFERENCE; only non-face abilities fall through
    // to the input-mode check.
    val layoutPhase = when {
        state.phase == StyleExtensionPhase.ABILITY -> StyleExtensionLayoutPhase.ABILITY
        state.selectedAbility == StyleExtensionAbility.FACE -> StyleExtensionLayoutPhase.FACE_REFERENCE
        state.inputMode == StyleExtensionInputMode.REFERENCE -> StyleExtensionLayoutPhase.REFERENCE
        else -> StyleExtensionLayoutPhase.TEXT
    }
    // Removes the 16dp start and end padding the column applies below; clamping keeps very narrow
    // boxes from producing negative widths.
    val contentWidth = (maxWidth - 32.dp).coerceAtLeast(0.dp)
    // A negative height argument is treated as zero before the 72dp is added, and the result is
    // clamped at zero.
    val availableHeight = (maxHeight - (height.coerceAtLeast(0.dp) + 72.dp)).coerceAtLeast(0.dp)
    // Two cards share a row with a 10dp gap, e.g. maxWidth 392dp gives contentWidth 360, cardWidth
    // 175, cardHeight about 152.2 and gridHeight about 314.3dp.
    val cardWidth = ((contentWidth - 10.dp) / 2f).coerceAtLeast(0.dp)
    val cardHeight = cardWidth / 1.15f
    val gridHeight = 2f * cardHeight + 10.dp
    // Example with availableHeight 700dp: 0.32×700 = 224 is clamped to 222, and 0.42×700 = 294 is
    // clamped to 283.
    val referenceCardHeight = (0.32f * availableHeight).coerceIn(160.dp, 222.dp)
    val faceReferenceCardHeight = (0.42f * availableHeight).coerceIn(190.dp, 283.dp)
    val panelHeight = when (layoutPhase) {
        StyleExtensionLayoutPhase.ABILITY -> 0.dp
        StyleExtensionLayoutPhase.FACE_REFERENCE -> faceReferenceCardHeight
        StyleExtensionLayoutPhase.REFERENCE, StyleExtensionLayoutPhase.TEXT -> referenceCardHeight
    }
    // Height of the grid or panel section including its own controls
    val bodyHeight = when (layoutPhase) {
        StyleExtensionLayoutPhase.ABILITY -> gridHeight
        StyleExtensionLayoutPhase.FACE_REFERENCE -> panelHeight + 28.dp
        // REFERENCE reserves 29dp after the panel where TEXT reserves 28dp.
        StyleExtensionLayoutPhase.REFERENCE -> 12.dp + 44.dp + panelHeight + 29.dp
        StyleExtensionLayoutPhase.TEXT -> 12.dp + 44.dp + panelHeight + 28.dp
    }
    // The extra 150dp is a fixed allowance added on top of the body height.
    val fixedContentHeight = bodyHeight + 150.dp
    // Continuing the example in TEXT phase: body 12+44+222+28 = 306, fixed 456, and 700−456 = 244
    // is clamped down to 238.
    val imageHeightBudget = (availableHeight - fixedContentHeight).coerceIn(144.dp, 238.dp)
    // Taking the smallest of the three caps: min(0.52×360 = 187.2, 178, 238×0.75 = 178.5) gives
    // 178dp.
    val previewLimit = minOf(0.52f * contentWidth, minOf(178.dp, imageHeightBudget * 0.75f))
    // Below 108dp of content width the preview takes the whole width. Otherwise it is at least
    // 108dp and never wider than the content, so 178 stays 178.
    val previewWidth = when {
        contentWidth <= 0.dp -> 0.dp
        contentWidth < 108.dp -> contentWidth
        else -> previewLimit.coerceAtLeast(108.dp).coerceAtMost(contentWidth)
    }
    // The preview is drawn 4:3 tall, so 178×1.333 ≈ 237.3, plus 456 = 693.3, which is not above
    // 700, so the flag is false.
    val contentOverflows = 1.3333334f * previewWidth + fixedContentHeight > availableHeight
    val shellLayout = StyleExtensionLayout(
        contentWidth,
        availableHeight,
        previewWidth,
        cardWidth,
        cardHeight,
        gridHeight,
        panelHeight,
        contentOverflows,
    )

    val scrollState = rememberScrollState()
    // Changing only the input mode does not reset the scroll position.
    LaunchedEffect(state.phase, state.selectedAbility) {
        scrollState.scrollTo(0)
    }

    // The bottom padding grows with the height argument, so the last items can scroll clear of
    // whatever occupies that space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = height + 84.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val previewCd = "${detail.name}造型预览"
        // aspectRatio 0.75 makes the image height 4/3 of previewWidth, and the dark background
        // shows behind any area the image leaves uncovered.
        LazyImage(
            model = detail.sourceImageUrl,
            contentDescription = previewCd,
            scale = ContentScale.Crop,
            alignment = Alignment.TopCenter,
            modifier = Modifier
                .width(shellLayout.previewWidth)
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFF252B35)),
        )

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = detail.name,
            color = TextImportant_F7F8FA,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Only the ability phase gets the first-step heading; every other phase gets the
        // second-step heading.
        val titleCd = if (state.phase == StyleExtensionPhase.ABILITY) {
            "1. 选择延展方向"
        } else {
            "2. 补充更多内容"
        }
        Text(
            text = titleCd,
            color = TextImportant_F7F8FA,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Tests the same phase as the ABILITY layout phase. The grid receives only the computed
        // card height, and the panel receives the face or reference panel height.
        if (state.phase == StyleExtensionPhase.ABILITY) {
            AbilityGrid(
                state,
                shellLayout.cardHeight,
                onAbilitySelected,
            )
        } else {
            ConfigurationContent(
                state,
                shellLayout.panelHeight,
                onInputModeSelected,
                onPromptChanged,
                onSceneSubmitted,
                onReferenceSelected,
                onPoseSubmitted,
                onRetry,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
