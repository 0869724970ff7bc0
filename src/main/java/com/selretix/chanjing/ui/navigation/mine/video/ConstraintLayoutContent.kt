/*
 * Builds the content of a constraint layout row for one video draft: a one-line title and, for the
 * Person category, a formatted time and an optional download button. Each call marks the tracker,
 * resets the scope, creates three refs and emits children constrained by titleConstraint,
 * timeConstraint and downloadConstraint. A SideEffect then snapshots the scope's container; the
 * first snapshot seeds start and end, and later ones go to the channel.
 */
package com.selretix.chanjing.ui.navigation.mine.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.itf.MineScreenItf
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import com.selretix.component.dh.v.trim.formatDate
import kotlinx.coroutines.channels.Channel
import unnamed.clipRounded

/**
 * Implements a composable function type, so an instance can be passed wherever constraint layout
 * content is expected.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val titleEndPadding: Float,
    private val resourceCategory: ResourceCategory,
    private val canShowDownload: Boolean,
    private val itf: MineScreenItf,
    private val videoProject: VideoDraftProject
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Writing the tracker on every call lets readers of contentTracker observe that the
        // content has recomposed.
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source already set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs makes each recomposition build its refs anew instead of
        // adding to the previous ones.
        scope.reset()
        val cl = scope.createRefs()
        val (titleText, timeText, downloadButton) = cl

        val titleModifier = with(scope) {
            Modifier
                .padding(end = titleEndPadding.dp)
                .constrainAs(titleText, titleConstraint)
                .height(19.dp)
        }
        Box(
            modifier = titleModifier,
            contentAlignment = Alignment.CenterStart
        ) {
            // An empty name becomes a single space so the box still holds a line of text; long
            // names are cut with an ellipsis.
            Text(
                text = videoProject.name.ifEmpty { " " },
                style = TextStyle(color = TextNextEmphasis_C9CDD4, fontSize = 13.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The time and download views exist only for the Person category; other categories show
        // just the title.
        if (resourceCategory == ResourceCategory.Person) {

            if (canShowDownload) {
                // Keyed on the ref and arguments, so the constraint block and click action keep
                // their identity across recompositions unless these change.
                val downloadConstrain = remember(titleText) { downloadConstraint(titleText) }
                val downloadClick = remember(itf, videoProject) { downloadClickAction(itf, videoProject) }
                LazyImage(
                    model = R.mipmap.icon_mine_video_download,
                    modifier = with(scope) {
                        // Clip, background and click area cover the whole 20dp square, and the
                        // 3.75dp padding comes last, so the icon draws in 20 - 2 × 3.75 = 12.5dp.
                        Modifier
                            .size(20.dp)
                            .constrainAs(downloadButton, downloadConstrain)
                            .clipRounded(4.29f)
                            .background(Color.White.copy(alpha = 0.06f))
                            // 节流下载
                            .throttleClickable(onClick = downloadClick)
                            .padding(3.75.dp)
                    },
                    contentDescription = "下载",
                    colorFilter = ColorFilter.tint(TextNextEmphasis_C9CDD4)
                )
            }

            val timeConstrain = remember(titleText) { timeConstraint(titleText) }
            val timeModifier = with(scope) {
                Modifier
                    .padding(top = 0.5.dp)
                    .constrainAs(timeText, timeConstrain)
                    .height(19.dp)
            }
            Box(
                modifier = timeModifier,
                contentAlignment = Alignment.CenterStart
            ) {
                // Falls back from update time to creation time, then to 0 when the project or both
                // times are missing; the value is taken as seconds, so 120 becomes 120000 ms
                // before formatting.
                val updateTime = videoProject.project?.updateTime ?: videoProject.project?.createTime ?: 0L
                Text(
                    text = updateTime.times(1000L).formatDate(),
                    style = TextStyle.Default.copy(color = TextSecondary_75787E, fontSize = 10.sp),
                    maxLines = 1
                )
            }
        }

        // 首次组合时记录约束集，之后的约束集通过通道发送
        SideEffect {
            // Runs after each successful composition, capturing the constraints just built.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // If either set is missing, both get the same snapshot, so start and end match before
            // any change arrives.
            if (start.value == null || end.value == null) {
                start.value = constraintSet
                end.value = start.value
            } else {
                // trySend returns at once without suspending inside the side effect.
                channel.trySend(constraintSet)
            }
        }
    }
}
