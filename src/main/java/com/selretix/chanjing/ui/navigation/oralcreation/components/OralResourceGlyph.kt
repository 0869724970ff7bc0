/*
 * Decodes a raw image resource once per resource id, crops it to a sub-rectangle, and draws that
 * crop as a tinted icon centred inside a square box.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

@Composable
internal fun OralResourceGlyph(
    resId: Int,
    cropBounds: List<Int>,
    size: Dp,
    width: Dp,
    height: Dp,
    tint: Color
) {
    val context = LocalContext.current
    // Keyed only on resId, so a change to cropBounds alone reuses the earlier crop; cropBounds is
    // read as x, y, width, height and must fit inside the decoded image.
    val bitmap = remember(resId) {
        val decoded =
            context.resources.openRawResource(resId).use(BitmapFactory::decodeStream)
        Bitmap.createBitmap(
            decoded,
            cropBounds[0],
            cropBounds[1],
            cropBounds[2],
            cropBounds[3]
        ).asImageBitmap()
    }

    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = BitmapPainter(bitmap),
            contentDescription = null,
            modifier = Modifier.size(width, height),
            tint = tint
        )
    }
}
