/*
 * Draws a two-by-two grid of selectable ability cards for the style extension screen. AbilityGrid
 * looks up each ability's capability in state.readyDetail, and marks a card selected when it
 * equals state.selectedAbility. Clicks go back up through onAbilityClick; nothing here changes the
 * state itself. AbilityCard turns the capability and selection into visuals: a dimmed, unclickable
 * card when disabled, and a brown fill plus border only when it is both selected and enabled.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

val segmentTrackColor = Color.White.copy(alpha = 0.06f)
val darkNavyColor = Color(0xFF171D25)
val borderColor = Color(0xFF333A45)
val darkBrownColor = Color(0xFF2C211F)
/**
 * Bold italic 9 sp text whose line height equals its font size. Font padding is off and the line
 * height is trimmed at both ends, so the text box is only as tall as the glyphs.
 */
val badgeTextStyle = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 9.sp,
    color = Color(0xFF080C14),
    fontStyle = FontStyle.Italic,
    fontFamily = FontFamily.SansSerif,
    letterSpacing = 0.sp,
    lineHeight = 9.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(
        alignment = LineHeightStyle.Alignment.Center,
        trim = LineHeightStyle.Trim.Both
    )
)

// The card illustrations are remote images whose addresses the sources do not hold; a plain
// placeholder stands in for each ability's picture.
private val StyleExtensionAbility.illustrationUrl: Any
    get() = R.drawable.ic_image_placeholder

/**
 * Selection counts visually only when the capability is enabled, so a disabled card never looks
 * selected, even if it matches the selected ability.
 */
@Composable
private fun AbilityCard(
    ability: StyleExtensionAbility,
    capability: StyleExtensionCapability,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(8.dp)
    // Modifier order matters here. The alpha covers everything drawn inside, border included. Clip
    // comes before background and clickable, so both the fill and the press ripple follow the 8 dp
    // rounded shape.
    Box(
        modifier = modifier
            .alpha(if (capability.enabled) 1f else 0.1f)
            .clip(shape)
            .background(if (selected && capability.enabled) darkBrownColor else darkNavyColor)
            .semantics(mergeDescendants = true) {
                // Gives one spoken label for the merged card. A disabled card with a null reason
                // reads as the title plus "，暂不可用". An enabled, selected card reads as the title
                // plus "，已选择". A disabled card gets no selected suffix.
                contentDescription = buildString {
                    append(ability.title)
                    if (!capability.enabled) append("，${capability.disabledReason ?: "暂不可用"}")
                    if (selected && capability.enabled) append("，已选择")
                }
            }
            .clickable(
                enabled = capability.enabled,
                role = Role.RadioButton,
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Full width at 16:9 ties the image height to the card width. For example, a 160 dp
            // wide card gets a 90 dp tall image. Fit keeps the whole picture visible inside that
            // box.
            LazyImage(
                model = ability.illustrationUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                scale = ContentScale.Fit
            )

            // Takes the height left below the image, held between 40 and 64 dp, and centres the
            // title block vertically within it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .heightIn(min = 40.dp, max = 64.dp)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ability.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = TextImportant_F7F8FA,
                    letterSpacing = 0.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
                // The reason line shows only for disabled cards. A null reason renders as empty
                // text here, whereas the spoken label falls back to "暂不可用".
                if (!capability.enabled) {
                    Text(
                        text = capability.disabledReason.orEmpty(),
                        fontSize = 10.sp,
                        color = TextNextEmphasis_C9CDD4,
                        letterSpacing = 0.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false
                    )
                }
            }
        }

        // 选中时显示边框
        StyleExtensionAbilityBorder(selected && capability.enabled)
    }
}

/**
 * The caller supplies tileHeight, so every card gets the same height no matter how long its text
 * is.
 */
@Composable
internal fun AbilityGrid(
    state: StyleExtensionState,
    tileHeight: Dp,
    onAbilityClick: (StyleExtensionAbility) -> Unit
) {
    // 两行两列排列能力卡片
    val rows = listOf(
        listOf(StyleExtensionAbility.FACE, StyleExtensionAbility.ACTION),
        listOf(StyleExtensionAbility.CLOTHES, StyleExtensionAbility.BACKGROUND)
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are stacked with a 10 dp gap, and cards within a row also sit 10 dp apart.
        rows.forEach { rowAbilities ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // If there is no ready detail yet, or the map has no entry for this ability, the
                // card falls back to a disabled capability with the "暂不可用" reason.
                rowAbilities.forEach { ability ->
                    val capability = state.readyDetail?.capabilities?.get(ability)
                        ?: StyleExtensionCapability(enabled = false, disabledReason = "暂不可用")
                    // With weight(1f), the two cards in a row split its width equally after the
                    // gap. For example, a 330 dp row gives each card 160 dp.
                    AbilityCard(
                        ability = ability,
                        capability = capability,
                        selected = state.selectedAbility == ability,
                        onClick = { onAbilityClick(ability) },
                        modifier = Modifier
                            .weight(1f)
                            .height(tileHeight)
                    )
                }
            }
        }
    }
}
