/*
 * Builds small Compose pieces for a subtitle style preview and a resolution choice sheet. The
 * preview turns the config's colour strings into colours, fills a rounded box and paints a centred
 * bar as a sample subtitle line, outlined only when a stroke applies. The option row and the sheet
 * header share the text styles declared above. The caller holds the selection state and passes it
 * in together with the click callbacks.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig
import com.selretix.chanjing.ui.theme.background_080C14
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

// Title style of the resolution sheet header
private val resolutionHeaderTextStyle = TextStyle(
    fontSize = 16.sp,
    color = textImportant_F7F8FA
)

// Title style of a resolution option
private val resolutionBodyTextStyle = TextStyle(
    fontSize = 15.sp,
    lineHeight = 20.sp,
    color = textImportant_F7F8FA
)

// Description style of a resolution option
private val resolutionCaptionTextStyle = TextStyle(
    fontSize = 12.sp,
    lineHeight = 16.sp
)

@Composable
fun HotFollowSubtitleStylePreview(
    config: HotFollowSubtitleConfig,
    modifier: Modifier = Modifier,
    scale: Float = 1f,
) {
    // Each colour string goes through parseColorOrDefault with its own fallback: background and
    // stroke fall back to transparent, and text falls back to the light text colour.
    val backgroundColor = parseColorOrDefault(Color.Transparent, config.backgroundColor)
    val textColor = parseColorOrDefault(textImportant_F7F8FA, config.color)
    val strokeColorValue = parseColorOrDefault(Color.Transparent, config.strokeColor)
    // No outline is drawn when the width is zero or negative, or when the stroke colour resolves
    // to transparent, including when it falls back to transparent.
    val drawStroke = config.strokeWidth > 0 && strokeColorValue != Color.Transparent
    // A transparent background falls back to a dark grey so the sample stays visible
    val bgFill = if (backgroundColor == Color.Transparent) Color(0xFF444445) else backgroundColor

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(bgFill),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Sample subtitle line: a bar in the text colour, outlined when a stroke is set
            val sampleSize = Size(size.width * 0.6f, size.height * 0.25f)
            // The bar is centred in the canvas. For example, a 200×100 canvas gives a 120×25 bar
            // whose top-left corner is at (40, 37.5).
            val topLeft = Offset((size.width - sampleSize.width) / 2f, (size.height - sampleSize.height) / 2f)
            drawRect(color = textColor, topLeft = topLeft, size = sampleSize)
            if (drawStroke) {
                // This is drawn after the filled bar so the outline sits on top. The configured
                // width is multiplied by scale so a shrunken preview keeps its proportions; for
                // example, a width of 4 at a scale of 0.5 draws a 2px stroke.
                drawRect(
                    color = strokeColorValue,
                    topLeft = topLeft,
                    size = sampleSize,
                    style = Stroke(width = config.strokeWidth * scale)
                )
            }
        }
    }
}

@Composable
internal fun ResolutionOptionRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Modifier order matters here: clip comes before background and clickable so both the
    // highlight and the ripple get rounded corners. Padding comes last, so the touch area also
    // covers the padded space.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (selected) btnBgSecondColor else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(start = 8.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the text column all the width the check mark does not use, which pushes
        // the check to the far end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = resolutionBodyTextStyle
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = subtitle,
                style = resolutionCaptionTextStyle
            )
        }
        // Nothing is drawn in place of the check when the row is not selected, so unselected rows
        // let the text column take the full width.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(textImportant_F7F8FA),
                contentAlignment = Alignment.Center
            ) {
                // The check icon is tinted with the dark background colour so it stands out
                // against the light circle behind it.
                LazyImage(
                    model = R.drawable.userinfo_accoutsetup_icon_check,
                    modifier = Modifier.size(14.dp),
                    colorFilter = ColorFilter.tint(background_080C14)
                )
            }
        }
    }
}

@Composable
internal fun ResolutionSheetHeader(
    title: String,
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // This leading spacer offsets the close button on the right, so the centred title does not
        // sit fully to one side.
        Spacer(modifier = Modifier.size(24.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = resolutionHeaderTextStyle,
            textAlign = TextAlign.Center
        )
        // The close click goes through rememberThrottleClick instead of straight to onClose,
        // unlike the plain clickable used on the option rows.
        IconButton(
            onClick = rememberThrottleClick(onClick = onClose),
            modifier = Modifier.size(40.dp),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
