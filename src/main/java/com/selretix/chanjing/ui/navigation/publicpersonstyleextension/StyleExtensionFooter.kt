/*
 * Draws the bottom primary button of a two-phase style-extension flow from a StyleExtensionState,
 * plus a standalone NEW badge. The footer picks a readiness flag by phase, then uses it and
 * submitBusy to choose the background brush, label, dimming and whether taps reach onPrimaryClick.
 * While busy, a spinner replaces the label, and the configuration phase can also show a bean
 * price. The badge shares nothing with the footer except the private text style at the bottom.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.accentOrange_FF5500
import com.selretix.chanjing.ui.theme.accentPink_FF1969
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.textAuxiliary_75787E
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Composable
internal fun StyleExtensionFooter(
    state: StyleExtensionState,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Readiness depends on phase: ABILITY reads canContinue, and every other phase reads
    // canSubmit. For example, in CONFIGURATION with canSubmit false, canContinue is false, so the
    // button is dimmed and not clickable.
    val canContinue = if (state.phase == StyleExtensionPhase.ABILITY) {
        state.canContinue
    } else {
        state.canSubmit
    }
    val busy = state.submitBusy
    val isConfigurationActive = canContinue
    // In ABILITY, two identical stops give a solid fill: light when ready, grey when not. In other
    // phases, the accent gradient is used when ready or busy, so the button stays bright behind
    // the spinner. Otherwise a fixed lighter pair is used.
    val buttonBackground =
        if (state.phase == StyleExtensionPhase.ABILITY) {
            Brush.horizontalGradient(
                listOf(
                    if (isConfigurationActive) textImportant_F7F8FA else textAuxiliary_75787E,
                    if (isConfigurationActive) textImportant_F7F8FA else textAuxiliary_75787E
                )
            )
        } else if (isConfigurationActive || busy) {
            Brush.horizontalGradient(listOf(accentOrange_FF5500, accentPink_FF1969))
        } else {
            Brush.horizontalGradient(
                listOf(
                    Color(0xFFFF874D),
                    Color(0xFFFF5E95)
                )
            )
        }
    // Insets come before the inner padding and height, so the 48dp button sits above the
    // navigation bar and keyboard. Clipping before background and clickable rounds both the
    // gradient and the ripple. Taps are accepted only when ready and not busy, so repeated taps
    // during a submission do nothing.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(horizontal = 14.dp, vertical = 12.dp)
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(buttonBackground)
            .clickable(enabled = canContinue && !busy, onClick = onPrimaryClick)
            .semantics { role = Role.Button },
        contentAlignment = Alignment.Center
    ) {
        // While busy, the whole label row, including any price, is replaced by a small white
        // spinner.
        if (busy) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                strokeWidth = 2.dp,
                color = Color.White
            )
        } else {
            // At 0.20 alpha, an unready label is dimmed on top of the background change, so both
            // signal the disabled state.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier.alpha(if (canContinue) 1f else 0.20f)
            ) {
                // The label text and colour both follow the phase: dark text on the light ABILITY
                // fill, and white on the gradients.
                Text(
                    text = if (state.phase == StyleExtensionPhase.ABILITY) "下一步" else "立即生成",
                    color = if (state.phase == StyleExtensionPhase.ABILITY) {
                        background_080C14
                    } else {
                        Color.White
                    },
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.sp
                )
                // The price group checks for CONFIGURATION by name rather than "not ABILITY". A
                // null priceBeans hides the icon, both spacers and the number together.
                if (state.phase == StyleExtensionPhase.CONFIGURATION && state.priceBeans != null) {
                    Spacer(Modifier.width(8.dp))
                    LazyImage(
                        model = R.drawable.ic_bean,
                        modifier = Modifier.size(14.dp),
                        contentDescription = "蝉豆"
                    )
                    Spacer(Modifier.width(3.dp))
                    Text(
                        text = state.priceBeans.toString(),
                        color = Color.White,
                        fontSize = 14.sp,
                        letterSpacing = 0.sp
                    )
                }
            }
        }
    }
}

/**
 * Draws a 44x18dp gradient tag with three rounded corners and a square bottom-end corner.
 * clearAndSetSemantics with an empty block removes the "NEW" text from accessibility, and softWrap
 * false with maxLines 1 keeps it on a single line inside the fixed width.
 */
@Composable
fun StyleExtensionNewBadge(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(width = 44.dp, height = 18.dp)
            .clip(RoundedCornerShape(topStart = 9.dp, topEnd = 9.dp, bottomStart = 9.dp))
            .background(Brush.horizontalGradient(listOf(Color(0xFF35AEFF), Color(0xFF21FFD6)))),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "NEW",
            modifier = Modifier.clearAndSetSemantics {},
            softWrap = false,
            maxLines = 1,
            style = newBadgeTextStyle
        )
    }
}

/**
 * The 11sp line height sits just above the 10sp font size, so the bold italic text stays
 * vertically compact within the 18dp badge.
 */
private val newBadgeTextStyle = TextStyle(
    color = Color.White,
    fontSize = 10.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    textAlign = TextAlign.Center,
    lineHeight = 11.sp,
    letterSpacing = 0.sp
)
