/*
 * Draws the "AI生成" compliance label in Compose: a watermark image sized to the box it sits in, and
 * small centred icon-and-text tip rows. The watermark path starts at AiWaterMaskMediaItem, which
 * reads a media file's pixel size. AiWaterMaskFullWidthRatioItem then builds a full-width box with
 * that aspect ratio. The measuring AiWaterMaskItem overload records that box's size and hands it
 * to the drawing overload. Sizes only arrive after the first layout pass, so the first frame draws
 * the image with a scale ratio of zero.
 */
package com.selretix.chanjing.compliance.utils

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.mine.toDp

object ComplianceLabelComposeUI {

    @Composable
    fun AiWaterMaskItem(modifier: Modifier) {
        // Measured pixel size of the box, starting at 0; onSizeChanged writes it after layout, and
        // the new values recompose the inner call below.
        val boxWidth = remember { mutableIntStateOf(0) }
        val boxHeight = remember { mutableIntStateOf(0) }
        Box(
            modifier = modifier
                .onSizeChanged { size ->
                    boxWidth.intValue = size.width
                    boxHeight.intValue = size.height
                },
            contentAlignment = Alignment.TopStart
        ) {
            AiWaterMaskItem(
                modifier = Modifier.align(Alignment.TopStart),
                boxWidth = boxWidth.intValue.toFloat(),
                boxHeight = boxHeight.intValue.toFloat()
            )
        }
    }

    @SuppressLint("LocalContextResourcesRead")
    @Composable
    fun AiWaterMaskItem(
        modifier: Modifier,
        boxWidth: Float,
        boxHeight: Float,
    ) {

        // The watermark is scaled against a 1080×1080 reference, and ratio is the box's shorter
        // side over 1080. For example, a 540×960 box gives ratio 0.5, so the image gets 77.5 by 39
        // before toDp.
        val mediaWidth = 1080f
        val mediaHeight = 1080f
        val mediaMinWidth = minOf(mediaWidth, mediaHeight)
        val boxMinWidth = minOf(boxWidth, boxHeight)
        val ratio = boxMinWidth / mediaMinWidth

        // The caller's modifier is applied to the Image, not to this wrapping Box.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(id = R.drawable.ic_ai_water),
                contentDescription = "AI生成",
                modifier = modifier
                    .padding(0.dp, 0.dp, 0.dp, 0.dp)
                    .size(toDp(155 * ratio), toDp(78 * ratio)),
                contentScale = ContentScale.FillBounds
            )
        }
    }

    @Composable
    fun AiWaterMaskMediaItem(
        modifier: Modifier = Modifier,
        mediaUrl: String,
        mediaType: String,
    ) {
        // Holds the media's width and height. It stays null until loading finishes, and also when
        // mediaType is neither "image" nor "video"; while it is null nothing is drawn.
        val imgPair = remember { mutableStateOf<Pair<Int, Int>?>(null) }

        // Keyed on mediaUrl only, so a new mediaType with the same URL does not trigger a reload.
        LaunchedEffect(key1 = mediaUrl) {
            imgPair.value = when (mediaType) {
                "image" -> MediaFileUtil.getImageSize(mediaUrl)
                "video" -> MediaFileUtil.getVideoSize(mediaUrl)
                else -> null
            }
        }
        if (imgPair.value != null) {
            // The ratio is width over height, so a 1920×1080 video gives about 1.78.
            AiWaterMaskFullWidthRatioItem(
                modifier = modifier,
                ratio = 1f * imgPair.value!!.first / imgPair.value!!.second
            )
        }
    }

    @Composable
    fun AiWaterMaskFullWidthRatioItem(
        modifier: Modifier,
        ratio: Float,
    ) {
        // The outer box centres the ratio box inside the caller's modifier. The inner box fills
        // the width and takes height width/ratio, so the watermark measures the media's shown
        // area.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio),
                contentAlignment = Alignment.TopStart
            ) {
                AiWaterMaskItem(
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }


    /**
     * A centred row with a 12 dp icon and a 10 sp label. A line height equal to the font size
     * keeps the text tight beside the icon.
     */
    @Composable
    fun ListItemAiTipsUI(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ai_tips),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color(0xFF474951)
            )
            Text(
                text = "AI生成",
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFF474951),
                fontSize = 10.sp,
                lineHeight = 10.sp
            )
        }
    }

    /**
     * Same layout as ListItemAiTipsUI, but with different text, no caller modifier, always full
     * width, and no lineHeight set.
     */
    @Composable
    fun PubScriptAiTipsUI() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ai_tips),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color(0xFF474951)
            )
            Text(
                text = "文案由AI生成",
                modifier = Modifier.padding(start = 2.dp),
                color = Color(0xFF474951),
                fontSize = 10.sp
            )
        }
    }
}
