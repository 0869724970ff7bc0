/*
 * Shows a bottom sheet with a row of two WeChat share targets, and a tap on one passes the given
 * title and content to the matching ShareMediaItf method. The caller controls the sheet through
 * visible and gets dismissal through onDismiss. Each target is a TempShareItem holding a label, an
 * icon resource and a remembered click lambda. One loop draws every item as an icon button with a
 * caption below it.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.aigc.itf.ShareMediaItf
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold

/**
 * The modifier parameter is applied to each target's column, not to the sheet, so any size or
 * padding a caller passes is repeated on every item.
 */
@Composable
fun AigcShareDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    shareTitle: String,
    shareContent: String,
    shareMedia: ShareMediaItf,
    visible: Boolean,
) {
    // The 112dp sheet height matches the Box height below. The transparent container lets the
    // sheet's own background show through.
    DarkBottomSheetScaffold(
        visible = visible,
        onDismissRequest = onDismiss,
        sheetHeight = 112.dp,
        containerColor = Color.Transparent,
    ) {
        // navigationBarsPadding is placed before height, so the 112dp content area sits above the
        // system navigation bar inset. The share lambdas below are remembered with shareMedia,
        // title and content as keys, so they are rebuilt when any of these changes and never share
        // stale text.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .height(112.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Share targets: WeChat session and WeChat moments
            val items = listOf(
                TempShareItem(
                    "微信",
                    R.mipmap.share_wx,
                    remember(shareMedia, shareTitle, shareContent) {
                        { shareMedia.onShareToWxClick(shareTitle, shareContent) }
                    }
                ),
                TempShareItem(
                    "朋友圈",
                    R.mipmap.wx_friend_circle,
                    remember(shareMedia, shareTitle, shareContent) {
                        { shareMedia.onShareToPyqClick(shareTitle, shareContent) }
                    }
                ),
            )
            // The row has 28dp of horizontal padding and uses SpaceAround, so the two 48dp columns
            // get equal free space on both sides.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center)
                    .padding(horizontal = 28.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Items are drawn in list order, with the WeChat session target first and moments
                // second.
                items.forEach { item ->
                    Column(
                        modifier = modifier
                            .width(48.dp)
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The click wrapper is cached per item and calls that item's action only
                        // when tapped.
                        IconButton(
                            onClick = remember(item) { { item.action() } },
                            modifier = Modifier.size(48.dp)
                        ) {
                            LazyImage(
                                item.icon,
                                modifier = Modifier.size(48.dp),
                            )
                        }
                        // A 48dp icon, this 8dp gap and the 16dp caption make each column 72dp
                        // tall, which fits inside the 112dp box.
                        Spacer(modifier = Modifier.height(8.dp))

                        item.name.let {
                            // The caption is white 12sp text with a fixed 16dp height, centred
                            // under the icon by the column's horizontal alignment.
                            Text(
                                text = it,
                                modifier = Modifier
                                    .height(16.dp)
                                    .wrapContentWidth(),
                                style = TextStyle(
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center,
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
