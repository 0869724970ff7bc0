/*
 * Composable building blocks for a settings panel. They cover a horizontal row of parameter cards,
 * a price readout, a one-line label/value config row and a fixed-size action button over a haze
 * source. The card row sizes its cards from the enclosing BoxWithConstraints width. It uses the
 * same width for every card when there are no preset fonts, and a fixed width when there are. The
 * price readout picks one of three displays by priority. The three top-level colors are shared by
 * all of these pieces.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.readBeans
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import unnamed.LayoutSpacing
import unnamed.ModifierHelpers
import unnamed.ParamCardRowContent
import unnamed.TapCallback

/**
 * colorLight is used for bean prices, promotion text and, at 86% alpha, config values. colorMuted
 * is used for config labels, and colorHighlight for the price label and the failure text.
 */
val colorLight = Color(0xFFF7F8FA)
val colorMuted = Color(0xFF9EA3AD)
val colorHighlight = Color(0xFFD3433E)

/**
 * 设置参数区：横向可滚动的参数卡片行
 */
@Composable
private fun BoxWithConstraintsScope.settingsParamSectionContent(
    items: List<AigcModel.ParamValue>,
    hasPresetFonts: Boolean,
    fontListState: LazyListState,
    selectedFont: AigcModel.ParamValue?,
    colorDark: Boolean,
    onFontSelect: (AigcModel.ParamValue) -> Unit,
    onParamToast: (String) -> Unit,
) {
    // 非 presetFonts：平分可视宽度，卡片铺满
    val fontEdge = 4.dp
    // This is the gap between neighbouring cards. With n cards there are n−1 gaps, which is why
    // the width formula subtracts (items.size − 1) * fontSep.
    val fontSep = 6.dp
    // presetFonts：横向滚动，固定标称宽
    val fontMinCardWidth = 68.dp
    //   非 presetFonts 路径：每卡 = (可视宽 - 2*edge - (n-1)*sep) / n，恰好铺满一屏
    //   presetFonts 路径：每卡 = fontMinCardWidth
    val equalCardWidth = if (items.isNotEmpty() && !hasPresetFonts) {
        (maxWidth - 2 * 12.dp - 2 * fontEdge - (items.size - 1) * fontSep) / items.size
    } else fontMinCardWidth
    // The row content is rebuilt only when one of these seven keys changes. Because onFontSelect
    // and onParamToast are keys, passing new lambda instances on each recomposition rebuilds it
    // every time.
    val fontListContent = remember(
        items,
        selectedFont,
        colorDark,
        onFontSelect,
        hasPresetFonts,
        equalCardWidth,
        onParamToast
    ) {
        // This call receives exactly the values used as remember keys. Any new argument must also
        // be added to the key list, or the row will keep showing stale content.
        ParamCardRowContent(
            items,
            selectedFont,
            colorDark,
            onFontSelect,
            hasPresetFonts,
            equalCardWidth,
            onParamToast
        )
    }
    // The card width formula assumes exactly this inset, padding and spacing: the 12.dp inset and
    // fontEdge on each side plus fontSep between cards. If any changes here, change the formula too.
    // For example, with maxWidth 360.dp and 4 cards, each card is (360 − 24 − 8 − 18) / 4 = 77.5.dp. maxWidth comes from
    // the enclosing BoxWithConstraints, not from this row.
    LazyRow(
        modifier = ModifierHelpers.inset(Modifier.fillMaxWidth(), 12f),
        state = fontListState,
        contentPadding = PaddingValues(fontEdge),
        horizontalArrangement = Arrangement.spacedBy(fontSep),
        content = fontListContent,
    )
}

/**
 * Shows at most one of three price displays, chosen by priority. If none applies, it renders
 * nothing.
 */
@Composable
internal fun SettingsPrice(
    price: PricingState,
    priceLabel: String?,
    onRetryPrice: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // readBeans is called on every composition, but its result is only used by the third branch.
    val bn = readBeans(price)
    // Branch order matters. A non-null priceLabel wins even when pricing has Failed, and Failed
    // wins over a bean price. Example: priceLabel = null, price = Failed gives the retry text.
    when {
        priceLabel != null -> Text(
            text = priceLabel,
            modifier = modifier.widthIn(max = 132.dp),
            color = colorHighlight,
            fontSize = 12.sp,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The whole failure text is clickable and calls onRetryPrice. It is capped at one line but
        // not width-limited like the label branch.
        price is PricingState.Failed -> Text(
            text = "价格计算失败 · 重试",
            modifier = modifier.clickable(onClick = onRetryPrice),
            color = colorHighlight,
            fontSize = 12.sp,
            maxLines = 1,
        )

        bn != null -> Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BeanPrice(bn, colorLight)
            // Only a Ready state can carry a promotion. Other states with non-null beans show the
            // price alone.
            val ready = price as? PricingState.Ready
            val promo = ready?.promotionLabel
            if (promo != null) {
                Text(
                    text = promo,
                    color = colorLight,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

/** 一个配置参数：`标签:` + 右对齐值 */
@Composable
internal fun SlotConfigDisplayRow(row: TextImageConfigDisplayRow) {
    // The fixed 18.dp height, together with the 16.sp line height and maxLines = 1, keeps every
    // config row the same height.
    Row(modifier = Modifier.fillMaxWidth().height(18.dp), verticalAlignment = Alignment.CenterVertically) {
        // Labels longer than 72.dp are cut with an ellipsis, so the value keeps the rest of the
        // row.
        Text(
            text = row.label + ":",
            modifier = Modifier.widthIn(max = 72.dp),
            color = colorMuted,
            fontSize = 11.sp,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        LayoutSpacing.gap(8f, 6, currentComposer, Modifier)
        // weight(1f) gives the value all remaining width, and CenterEnd right-aligns short values.
        // A value wider than the space scrolls through basicMarquee, because softWrap is false and
        // Clip keeps it on one line.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            Text(
                text = row.value,
                modifier = Modifier.basicMarquee(),
                color = colorLight.copy(alpha = 0.86f),
                fontSize = 11.sp,
                textAlign = TextAlign.End,
                lineHeight = 16.sp,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

/**
 * A 142×34 dp action button whose shell is registered as a haze source on the given hazeState. The
 * same state is passed down to the visible content.
 */
@Composable
internal fun SlotHazeActionButton(
    text: String,
    isEnabled: Boolean,
    hazeState: HazeState, // 关键参数：接收从页面传入的材质源
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeCount: Int? = null,
) {
    // The rounded shape is given only to the inner Button, not to the outer Box.
    val shape = RoundedCornerShape(11.dp)
    // 按钮外壳
    Box(
        modifier = modifier
            .width(142.dp).height(34.dp)
            .hazeSource(hazeState, 1f)
            // 禁用时在外壳上消费点击手势
            .pointerInput(isEnabled) {
                // pointerInput is keyed on isEnabled, so the gesture block restarts when it flips.
                // When enabled it installs nothing, and taps reach the Button. When disabled, taps
                // on the shell go to TapCallback(8).
                if (!isEnabled) detectTapGestures(onTap = TapCallback(8))
            },
        contentAlignment = Alignment.TopStart
    ) {
        // 实际交互层（透明背景，只负责点击）
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            enabled = isEnabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // All four Button colors are transparent, so everything visible comes from this
            // content call. The Button's RowScope is passed in explicitly as this.
            SlotHazeActionButtonContent(isEnabled, hazeState, text, badgeCount, this)
        }
    }
}
