/*
 * Draws one voice tag as a small rounded chip with the tag's name on a secondary background, using
 * 12 sp medium text.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/**
 * One tag of a voice row, drawn as TagItemContent draws its chips (the spacing comes from the
 * row's arrangement).
 */
@Composable
fun TagChipCard(tag: MediaTag) {
    // Clipped before the background is applied, so the background takes the 4 dp rounded corners.
    Box(
        modifier = Modifier.clip(RoundedCornerShape(4.dp))
            .background(btnBgSecondColor),
    ) {
        // Line height equals the font size, which keeps the chip only as tall as its text plus 2
        // dp padding above and below.
        Text(
            text = tag.name,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = textNextEmphasis_C9CDD4,
            fontSize = 12.sp,
            lineHeight = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
