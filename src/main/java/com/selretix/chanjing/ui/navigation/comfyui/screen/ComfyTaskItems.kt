/*
 * Renders the paged ComfyTask history as lazy-list items. comfyTaskItems adds one keyed item per
 * paging slot, wraps the latest guide timestamp and status page in State holders and passes them
 * to renderTaskItemBody. That function skips unloaded slots and decides whether a guide animation
 * overlays the task card. It then picks a layout with the pull-to-show-history indicator above the
 * card, or a bare card. The first task fills the parent's full size; later tasks wrap their
 * height.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.paging.compose.itemKey
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.common.anim.DefLottie
import com.selretix.chanjing.ui.navigation.comfyui.StatusAppPage
import com.selretix.chanjing.ui.navigation.comfyui.components.outputs.TaskItemCard
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf

/**
 * Length of the window after a task's creation during which the guide animation may be shown.
 */
private val PLAY_SHOW_GUIDE_DURATION_MILLIS = 15000

/**
 * Draws one task slot; scope is the item's LazyItemScope, needed only so the first task can call
 * fillParentMaxSize.
 */
@Composable
private fun renderTaskItemBody(
    items: LazyPagingItems<ComfyTask>,
    tick: State<Number>,
    statusPage: State<StatusAppPage?>,
    taskItf: TaskItf,
    scope: LazyItemScope,
    index: Int,
) {
    // Paging returns null for a slot that is not loaded yet, and then nothing is drawn for it.
    val task = items[index] ?: return

    // The guide check adds 15000 to createdAt times 1000 and compares that with tick: createdAt
    // 100 gives 115000, so a tick of 110000 shows the guide and 120000 does not; a tick of 0 or
    // less never shows it.
    val isFirstTask = index == 0
    // The guide animation is shown on the first task while it is still within the guide duration after creation.
    val isPlayGuideShow = isFirstTask && tick.value.toLong() > 0L && task.status == 2 && ((task.createdAt * 1000L) + PLAY_SHOW_GUIDE_DURATION_MILLIS) > tick.value.toLong()

    // && binds tighter than ||, so a status page whose taskId matches selects this branch for any
    // index, not only the first.
    when {
        // The first task without a status page, or the task the status page belongs to, gets the pull indicator.
        statusPage.value == null && isFirstTask || statusPage.value?.taskId == task.id -> {
            // When the first task takes this branch the column fills the parent, so the card below
            // can take the remaining height.
            Column(
                modifier = if (isFirstTask) scope.run { Modifier.fillParentMaxSize() } else Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                // The indicator is drawn expanded only when a status page exists and its isExpand
                // is true; a null page counts as collapsed.
                PullToShowHistoryIndicator(
                    0f,
                    0f,
                    statusPage.value?.isExpand == true,
                    Modifier
                        .height(32.dp)
                        .background(color = Color.Transparent),
                )

                Spacer(modifier = Modifier.height(20.dp))

                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    TaskItemCard(
                        (if (isFirstTask) {
                            Modifier.fillMaxWidth().fillMaxHeight()
                        } else {
                            Modifier.fillMaxWidth().wrapContentHeight()
                        }).background(color = Color.Transparent),
                        taskItf,
                        task,
                    )

                    // The Lottie overlay sits in the same Box after the card, so it is drawn
                    // centred on top of it.
                    if (isPlayGuideShow) {
                        Box(
                            modifier = Modifier.wrapContentSize().align(alignment = Alignment.Center),
                            contentAlignment = Alignment.Center,
                        ) {
                            DefLottie("appstore_show_guide.json", Modifier.size(166.dp).offset(x = (-33).dp))
                        }
                    }
                }
            }
        }

        else -> {
            // Tasks outside the indicator case get the same card and guide overlay, without the
            // indicator and spacer.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                TaskItemCard(
                    (if (isFirstTask) {
                        Modifier.fillMaxWidth().fillMaxHeight()
                    } else {
                        Modifier.fillMaxWidth().wrapContentHeight()
                    }).background(color = Color.Transparent),
                    taskItf,
                    task,
                )

                if (isPlayGuideShow) {
                    Box(
                        modifier = Modifier.wrapContentSize().align(alignment = Alignment.Center),
                        contentAlignment = Alignment.Center,
                    ) {
                        DefLottie("appstore_show_guide.json", Modifier.size(166.dp).offset(x = (-33).dp))
                    }
                }
            }
        }
    }
}

/** One history entry per loaded task; [showGuide] is when the guide was last shown (millis). */
internal fun LazyListScope.comfyTaskItems(
    items: LazyPagingItems<ComfyTask>,
    status: StatusAppPage?,
    showGuide: Long,
    onCancelTask: TaskItf,
) {
    // Keys come from task ids, so each item's remembered state stays with its task when pages load
    // or shift.
    items(items.itemCount, key = items.itemKey { it.id }) { index ->
        val tick = rememberUpdatedState<Number>(showGuide)
        val statusPage = rememberUpdatedState(status)
        renderTaskItemBody(items, tick, statusPage, onCancelTask, this, index)
    }
}
