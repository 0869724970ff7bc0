/*
 * Draws the header above one AIGC task's output: its creation time, centred, and below it a
 * left-aligned row that labels the output type. When the task has a template avatar, the row adds
 * a separator, a template label and a thumbnail, and all three report taps through the same
 * history callback. The thumbnail also takes part in a shared-bounds transition, using the
 * shared-transition and navigation animation scopes read from the composition.
 */
package com.selretix.chanjing.ui.navigation.aigc.components.output

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.formatRelativeTime
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcHistoryItf
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4

@Composable
fun HeaderTaskArea(
    modifier: Modifier = Modifier,
    task: AigcTask,
    itf: AigcHistoryItf,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this Box is centred horizontally; the Column's default alignment stays Start, so
        // the title row below stays flush left.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(17.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = formatRelativeTime(task.createdAt * 1000L),
                style = TextStyle.Default.copy(
                    color = Color.White.copy(alpha = 0.3f),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Center,
                ),
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.height(17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on task, so outType is read again only when a different task is passed.
            val outType = remember(task) { task.outType }
            // Every branch returns the same icon. Only the title varies, and an unrecognised type
            // such as "audio" is shown as its raw string.
            val (iconRes, taskTitle) = when (outType) {
                "text" -> R.mipmap.ic_aigc_task_header to "生成文本"
                "image" -> R.mipmap.ic_aigc_task_header to "生成图片"
                "video" -> R.mipmap.ic_aigc_task_header to "生成视频"
                else -> R.mipmap.ic_aigc_task_header to outType
            }
            Text(
                text = taskTitle,
                style = TextStyle.Default.copy(
                    color = TextNextEmphasis_C9CDD4,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                )
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The separator, label and thumbnail are shown only for a non-null, non-empty avatar,
            // which also keeps Uri.parse below from ever receiving null.
            if (!task.tplAvatar.isNullOrEmpty()) {
                // The separator and the label call the callback with only the task, while the
                // thumbnail also passes the template id.
                Text(
                    modifier = Modifier.clickable { itf.onTaskUriClickAction(task) },
                    text = " | ",
                    style = TextStyle.Default.copy(
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    modifier = Modifier.clickable { itf.onTaskUriClickAction(task) },
                    text = "来自模板",
                    style = TextStyle.Default.copy(
                        color = TextNextEmphasis_C9CDD4,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400),
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))

                val sharedScope = localSharedTransitionScope.current
                val animatedScope = LocalNavAnimatedContentScope.current
                // A null tplId becomes an empty string, which later turns off the shared
                // transition rather than producing a key ending in "null".
                val resourceId = task.tplId ?: ""
                // Builds the key as, for example, tplId "42" giving "aigc_history_tpl_42".
                // sharedBounds pairs elements that share this exact key.
                val resourceKey = remember(resourceId) { "aigc_history_tpl_$resourceId" }
                val imageUri = Uri.parse(task.tplAvatar)
                LazyImage(
                    model = imageUri,
                    modifier = with(sharedScope) {
                        // The image is clipped before the click is added, so the tap area and its
                        // ripple follow the 2dp rounded corners; sharedBounds wraps everything
                        // last.
                        Modifier.size(16.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .clickable { itf.onTaskUriClickAction(task, resourceId) }
                            .let { clickScope ->
                                // Shared element transition only when the template has an id
                                if (resourceId.isNotEmpty()) {
                                    clickScope.sharedBounds(
                                        sharedContentState = rememberSharedContentState(key = resourceKey),
                                        animatedVisibilityScope = animatedScope,
                                    )
                                } else {
                                    clickScope
                                }
                            }
                    },
                    contentDescription = taskTitle,
                    scale = ContentScale.Crop,
                )
            }
        }
    }
}
