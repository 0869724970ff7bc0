/*
 * Shows a dark bottom sheet with two share targets, WeChat and Moments, each drawn as an icon over
 * a label. Visibility and dismissal are passed straight to DarkBottomSheetScaffold. A tap on
 * either target calls TaskPreviewItf.onShareClick with the same title, link and task, and only the
 * final integer differs between the two targets.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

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
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskPreviewItf

/**
 * 分享弹窗（微信、朋友圈）
 */
@Composable
fun ComfyShareDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    title: String,
    link: String,
    task: ComfyTask,
    itf: TaskPreviewItf,
    visible: Boolean
) {
    // The caller owns the visible flag and must switch it off in onDismiss, since nothing here
    // hides the sheet.
    DarkBottomSheetScaffold(
        visible = visible,
        onDismiss = onDismiss,
        sheetContent = {
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .height(112.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Each click lambda ignores its ComfyTask argument and uses the captured task,
                // passing channel 0 for WeChat and 1 for Moments. The lambdas are remembered on
                // itf, title, link and task, so recompositions reuse the same instances until one
                // of those changes.
                val shareList = listOf(
                    TempShareItem(
                        "微信",
                        R.drawable.share_ic_wx,
                        remember(itf, title, link, task) {
                            { _: ComfyTask -> itf.onShareClick(title, link, task, 0) }
                        }
                    ),
                    TempShareItem(
                        "朋友圈",
                        R.drawable.share_ic_pyq,
                        remember(itf, title, link, task) {
                            { _: ComfyTask -> itf.onShareClick(title, link, task, 1) }
                        }
                    )
                )
                // SpaceAround inside the 28dp horizontal padding spreads the two 48dp columns
                // evenly, with half-gaps at both edges.
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .padding(horizontal = 28.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The caller's modifier is chained onto every item column here, so it is
                    // applied once per share target rather than to the sheet as a whole.
                    shareList.forEach { item ->
                        Column(
                            modifier = modifier
                                .width(48.dp)
                                .wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The onClick is remembered on item and task, but the list is rebuilt
                            // on each recomposition, so item equality decides whether this lambda
                            // is reused.
                            IconButton(
                                modifier = Modifier.size(48.dp),
                                onClick = remember(item, task) { { item.onClick(task) } },
                            ) {
                                // A drawable resource id is passed as any, so LazyImage receives
                                // an Int instead of a URL.
                                LazyImage(
                                    modifier = Modifier.size(48.dp),
                                    any = item.icon,
                                )
                            }
                            // The column stacks a 48dp icon, an 8dp gap and a 16dp label, which is
                            // 72dp in total. That fits inside the 112dp box, leaving 20dp above
                            // and below when centred.
                            Spacer(modifier = Modifier.height(8.dp))
                            // The label is fixed at 16dp, so a 12sp line fits, but a larger user
                            // font scale may clip it.
                            Text(
                                item.name,
                                modifier = Modifier
                                    .height(16.dp)
                                    .wrapContentWidth(),

                                style = TextStyle(
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center
                                ))
                        }
                    }
                }
            }
        },
    )
}
