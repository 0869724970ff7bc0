/*
 * Shows a modal confirmation dialog with an optional icon beside a title, a centred message and
 * two equal-width buttons. WorkCompletionDialog wraps the private content composable in a platform
 * Dialog and passes every argument and callback straight through. The content only lays things out
 * and forwards clicks; it holds no state. The dialog stays on screen for as long as the caller
 * composes it, so the caller must remove it from inside the click callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

/**
 * A back press calls onLeftClick, the same action as the left button, while tapping outside the
 * dialog does nothing. With the default empty callbacks, neither button nor the back press closes
 * the dialog.
 */
@Composable
fun WorkCompletionDialog(
    title: String,
    message: String,
    iconRes: Int? = null,
    leftText: String,
    rightText: String,
    onLeftClick: () -> Unit = {},
    onRightClick: () -> Unit = {},
) {
    // 使用 Dialog 显示
    Dialog(
        onDismissRequest = onLeftClick,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // Arguments are passed by position, so their order must match the content function's
        // parameter list. Because several parameters are Strings, swapping two of them would still
        // compile.
        WorkCompletionDialogContent(
            title,
            message,
            iconRes,
            leftText,
            rightText,
            onLeftClick,
            onRightClick
        )
    }
}

@Composable
private fun WorkCompletionDialogContent(
    title: String,
    message: String,
    iconRes: Int?,
    leftText: String,
    rightText: String,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit
) {
    // The background comes before the padding, so the 20 dp horizontal and 24 dp vertical inset
    // sits inside the dark fill rather than outside it.
    Box(
        modifier = UiHelpers
            .clipRounded(Modifier.fillMaxWidth(), 16f)
            .background(Color(0xFF171B22))
            .padding(horizontal = 20.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // This row takes only the width its children need, so the Column centres the icon and
            // title together as one unit. The title's centre alignment only has an effect when the
            // title wraps onto several lines.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Icon + Title
                if (iconRes != null) {
                    // The row aligns its children to the top, but this 20×16 dp icon overrides
                    // that and centres itself vertically against the title. The white tint
                    // replaces the drawable's own colours.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp, 16.dp)
                            .align(Alignment.CenterVertically),
                        tint = Color.White
                    )
                    // The 3 dp gap is added only together with the icon, so a title with no icon
                    // starts flush.
                    Spacer(modifier = Modifier.width(3.dp))
                }
                Text(
                    text = title,
                    color = colorResource(id = R.color.textPrimaryEBEBF5),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Message
            Text(
                text = message,
                color = TextSecondary_75787E,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            // In the button row below, each button has weight 1, so both share the width left
            // after the 12 dp gap. For example, a 300 dp row gives each button (300 − 12) / 2 =
            // 144 dp.
            Spacer(modifier = Modifier.height(20.dp))

            // Buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Left button (translucent white)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .backgroundRoundedCorner(24.dp, Color.White.copy(alpha = 0.06f))
                        .clickable(onClick = onLeftClick)
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The click handler is set before the padding, so the 10 dp vertical padding
                    // is part of the area that responds to taps.
                    Text(
                        text = leftText,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }

                // Right button (gradient)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFFFE653D),
                                    Color(0xFFFF1969)
                                )
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickable(onClick = onRightClick)
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The right button's gradient runs from orange-red on the left to pink on the
                    // right. It is drawn inside a 24 dp rounded shape, matching the left button's
                    // corners.
                    Text(
                        text = rightText,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
