/*
 * Draws a full-width action bar whose single button derives its label, enabled state, background
 * and price badge from a submitting flag and a pricing UiState. A click goes through a throttled
 * handler that either asks the caller to re-fetch the price, after a pricing error, or to submit.
 * The callers own all state; this code only reads it on each recomposition. A second composable
 * wraps arbitrary content in a padded, rounded, dark card.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.hotfollow.vm.HotFollowBeanCost
import com.selretix.chanjing.ui.theme.AccentOrange_FF5500
import com.selretix.chanjing.ui.theme.AccentPink_FF1969
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

@Composable
internal fun HotFollowConfigBottomButton(
    isSubmitting: Boolean,
    costUiState: UiState<HotFollowBeanCost>,
    onSubmitClick: () -> Unit,
    onRetryCost: () -> Unit,
) {
    // The price is read only from a Success state, and a Success whose data or workPrice is null
    // also yields null, so no price badge is shown.
    val latestCostValue = if (costUiState is UiState.Success) costUiState.data?.workPrice?.price else null
    // Loading is never enabled. Error stays enabled so the user can retry, and Success with a null
    // price is disabled even though its label falls through to the generate text.
    val enabled = !isSubmitting && (latestCostValue != null || costUiState is UiState.Error)
    // Order matters: isSubmitting is checked first, so a submit in progress overrides the Loading
    // or Error labels.
    val buttonText = when {
        isSubmitting -> "提交中..."
        costUiState is UiState.Loading -> "计价中..."
        costUiState is UiState.Error -> "计价失败，点击重试"
        else -> "立即生成"
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Background_080C14)
            .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 8.dp)
    ) {
        // Clicks are throttled to one per 2 seconds
        val onClick = rememberThrottleClick(2000L) {
            // The click handler branches on the same Error state that enables the button, so in
            // the error case a tap re-requests the price instead of submitting. For example,
            // isSubmitting=false with Error gives enabled=true, the retry label, and a call to
            // onRetryCost.
            if (costUiState is UiState.Error) {
                onRetryCost()
            } else {
                onSubmitClick()
            }
        }
        // The container is transparent and the padding is zero, so the Box below fills the whole
        // button and supplies the visible background.
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = TextImportant_F7F8FA,
                disabledContainerColor = TextNextEmphasis_C9CDD4,
                disabledContentColor = TextImportant_F7F8FA.copy(alpha = 0.72f)
            ),
            contentPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
        ) {
            // When disabled, the two identical stops give a flat fill in the same colour as
            // disabledContainerColor. When enabled, the fill blends from orange to pink.
            Box(
                modifier = Modifier.fillMaxSize().background(
                    brush = if (!enabled) Brush.horizontalGradient(
                        listOf(
                            TextNextEmphasis_C9CDD4,
                            TextNextEmphasis_C9CDD4
                        )
                    ) else Brush.horizontalGradient(
                        listOf(
                            AccentOrange_FF5500,
                            AccentPink_FF1969
                        )
                    )
                ),
                contentAlignment = Alignment.Center,
            ) {
                // Label and optional price badge sit on one vertically centred line.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = buttonText,
                        style = TextStyle.Default.copy(
                            color = TextImportant_F7F8FA,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                        )
                    )
                    // The price is hidden while submitting
                    if (latestCostValue != null && !isSubmitting) {
                        Spacer(modifier = Modifier.width(8.dp))
                        // The bean icon is tinted to the text colour so it matches the label in
                        // both enabled and disabled states.
                        Image(
                            painter = painterResource(R.drawable.ic_bean),
                            contentDescription = "",
                            modifier = Modifier.size(14.dp),
                            colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
                        )
                        // The price is rendered through a string template, so its text is whatever
                        // the price value's toString produces.
                        Text(
                            text = "$latestCostValue",
                            style = TextStyle.Default.copy(
                                color = TextImportant_F7F8FA,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                            ),
                            modifier = Modifier.padding(start = 2.dp)
                        )
                    }

                }
            }
        }
    }
}

/**
 * Stacks caller content vertically inside a full-width card with 8dp clipped corners, a dark
 * background, and 16dp inner padding.
 */
@Composable
internal fun HotFollowConfigCard(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Background_171B22)
            .padding(16.dp)
    ) {
        // The content runs in this Column's ColumnScope, so the caller can use column-specific
        // modifiers such as weight or align.
        content()
    }
}
