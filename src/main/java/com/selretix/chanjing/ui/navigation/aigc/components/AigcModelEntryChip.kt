/*
 * Draws a small pill button naming the chosen model, with its cover image in front, an optional
 * menu icon after it, and a placeholder label when model is null. Taps pass through
 * rememberThrottleClick before reaching onClick, so rapid repeats may be dropped. The button is
 * capped at 130dp wide, and the name ellipsizes on one line rather than pushing the icon out.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import coil3.request.crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

/**
 * model may be null, and every use reads it with a safe call, so a null model yields the
 * placeholder label and a null cover.
 */
@Composable
fun AigcModelEntryChip(
    modifier: Modifier = Modifier,
    model: AigcModel?,
    showIcon: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = rememberThrottleClick(onClick = { onClick() }),
        modifier = modifier.widthIn(max = 130.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White.copy(alpha = 0.06f),
            contentColor = textImportant_F7F8FA,
        ),
        contentPadding = PaddingValues(
            start = 8.dp,
            end = 8.dp,
        ),
    ) {
        // The fixed 16dp box keeps the cover slot the same size even when modelCover is null, so
        // the label does not shift once a model is picked.
        Box(
            modifier = Modifier.size(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            LazyImage(
                model = model?.modelCover,
                modifier = Modifier.matchParentSize(),
                scale = ContentScale.Crop,
                requestBuilder = { crossfade(true) },
            )
        }
            Spacer(modifier = Modifier.width(4.dp))
            // weight(1f, fill = false) lets the name row shrink into whatever width is left
            // without stretching when the name is short. With the icon, 130dp minus 16dp of
            // padding, the 16dp cover, two 4dp spacers and the 14dp icon leaves 76dp for text;
            // without the icon it leaves 94dp.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .height(17.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = model?.name ?: "选择模型",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle.Default.copy(
                        color = textImportant_F7F8FA,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    ),
                )
            }
            // Hiding the icon also drops its leading spacer, so no stray 4dp gap is left at the
            // end.
            if (showIcon) {
                Spacer(modifier = Modifier.width(4.dp))
                LazyImage(
                    model = R.drawable.ic_aigc_menu,
                    modifier = Modifier.size(14.dp),
                    scale = ContentScale.Crop,
                )
            }

    }
}
