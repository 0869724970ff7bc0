/*
 * Draws two centred modal dialogs for downloading a video, built from shared private pieces: the
 * card, close icon, title, description and primary button. Each public dialog puts its content
 * inside CenterDialogCard, which fills the screen, centres a fixed-width dark card over a
 * background image and passes on its BoxScope so CloseButton can pin itself to the top-right
 * corner. The first dialog only forwards three callbacks. The second keeps a local "don't remind"
 * toggle and hands its current value to whichever exit is tapped. Neither dialog holds visibility
 * state, so it stays on screen until the caller stops composing it.
 */
package com.selretix.chanjing.ui.navigation.mine.video.download

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R

/**
 * Each of the three taps calls only its own callback. Nothing here closes the dialog or removes
 * the mark, so both are left to the caller.
 */
@Composable
fun MineVideoDownloadAskDialog(
    onClose: () -> Unit,
    onRemoveAndDownload: () -> Unit,
    onDownloadOnly: () -> Unit
) {
    CenterDialogCard {
        CloseButton(onClose)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            DialogTitle("是否去除AI标识？")
            Spacer(modifier = Modifier.height(6.dp))
            DialogDesc("将去除作品中含有的“AI生成”标识")
            Spacer(modifier = Modifier.height(20.dp))
            PrimaryDialogButton(text = "去除标识并下载", onClick = onRemoveAndDownload)
            Spacer(modifier = Modifier.height(20.dp))
            // The secondary action is plain text rather than a PrimaryDialogButton, so its tap
            // area is only the text's own bounds.
            Text(
                text = "仅下载",
                modifier = Modifier.Companion.clickable(onClick = onDownloadOnly),
                color = Color(0xFF75787E),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 14.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * onDontRemind fires from the close icon, not when the checkbox is toggled. onAcknowledge fires
 * from the button. Both receive the current toggle value, so the caller can save the choice from
 * either exit.
 */
@Composable
fun MineVideoFixedWatermarkTipsDialog(
    onDontRemind: (Boolean) -> Unit,
    onAcknowledge: (Boolean) -> Unit
) {
    // remember keeps the flag across recompositions while the dialog stays composed. It starts at
    // false again each time the dialog re-enters composition.
    var dontRemind by remember {
        mutableStateOf(false)
    }
    CenterDialogCard {
        CloseButton(onClose = {
            onDontRemind(dontRemind)
        })
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            DialogTitle("水印提示")
            Spacer(modifier = Modifier.height(6.dp))
            DialogDesc("作品存在固定水印，如需无水印内容请重新编辑后导出")
            Spacer(modifier = Modifier.height(20.dp))
            PrimaryDialogButton(text = "我知道了", onClick = {
                onAcknowledge(dontRemind)
            })
            Spacer(modifier = Modifier.height(20.dp))
            // The whole row, icon and label together, is the tap target. Each tap flips the flag,
            // and the recomposition that follows swaps the checked and unchecked drawables.
            Row(modifier = Modifier.clickable {
                dontRemind = !dontRemind
            }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // offset moves only where the icon is drawn, not its measured size, so the 4dp
                // spacer and the label keep their positions.
                Image(
                    painter = painterResource(if (dontRemind) R.drawable.app_icon_video_download_checked else R.drawable.app_icon_video_download_unchecked),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.dp)
                        .offset(y = (-1).dp),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "不再提示",
                    color = Color(0xFF9EA1A7),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 12.sp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Declared on BoxScope because the default modifier uses align, which exists only inside a Box. A
 * caller's own modifier replaces that alignment and padding, and size and clickable are always
 * appended to it.
 */
@Composable
private fun BoxScope.CloseButton(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
        .align(Alignment.TopEnd)
        .padding(top = 8.dp, end = 8.dp)
) {
    Image(
        modifier = modifier
            .size(22.dp)
            .clickable(onClick = onClose),
        painter = painterResource(id = R.drawable.ic_close_white_24),
        contentDescription = "",
        contentScale = ContentScale.FillWidth
    )
}
/**
 * The 100dp corner radius is more than half the 40dp height, so both ends come out fully round.
 * clip comes before background and clickable, so the fill and the click ripple both follow the
 * rounded shape.
 */
@Composable
private fun PrimaryDialogButton(text: String, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(color = Color.White)
            .clickable(onClick = onClick)
    ) {
        Text(
            text = text,
            color = Color(0xFF080C14),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 14.sp
        )
    }
}

/**
 * Forced onto one line, so a title too long for the card is cut with an ellipsis instead of
 * wrapping.
 */
@Composable
private fun DialogTitle(text: String) {
    Text(
        text = text,
        color = Color(0xFFF7F8FA),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 16.sp,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}

@Composable
private fun DialogDesc(text: String) {
    // Unlike the title, this text wraps and is centred. The 20sp line height over the 14sp font
    // spaces out the wrapped lines.
    Text(
        text = text,
        color = Color(0xFFC9CDD4),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
}

@Composable
private fun CenterDialogCard(content: @Composable BoxScope.() -> Unit) {
    // Empty click handlers swallow taps so they don't reach what lies beneath the dialog
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // A fixed 327dp width with height taken from the content, clipped to 16dp corners before
        // the dark fill is drawn.
        Box(
            modifier = Modifier
                .width(327.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(16.dp))
                .background(color = Color(0xFF202124))
                .clickable(onClick = {}),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize sizes the image to the card after the content has been measured, so
            // FillBounds stretches it over the whole card without making the card larger. Because
            // it is drawn first, it sits beneath the content.
            Image(
                painter = painterResource(id = R.drawable.bg_dialog_top),
                contentDescription = "弹窗背景",
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds
            )
            // The content runs in this inner Box's BoxScope, which is what lets CloseButton align
            // to TopEnd while the rest defaults to TopStart.
            content()
        }
    }
}
