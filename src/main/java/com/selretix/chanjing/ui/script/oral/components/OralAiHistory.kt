/*
 * Shows the paged list of past oral AI tasks inside a pull-to-refresh container, with a progress
 * bar below it while work is running. Everything it draws comes from OralAiState, and every action
 * goes back through OralAiRp: refresh and retry call history(false), the footer calls
 * history(true), and a tapped card calls openTask with the task id. The list holds either one
 * full-height placeholder, or one card per task followed by an optional load-more footer.
 */
package com.selretix.chanjing.ui.script.oral.components

import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainer
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import com.selretix.chanjing.ui.script.oral.vm.OralAiRp
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.textSecondary_75787E
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A label for a reload button, scoped to RowScope so it fits a button's content slot.
 */
@Composable
private fun RowScope.reloadContent() {
    Text(text = "重新加载")
}

/**
 * A label for a load-more button, scoped to RowScope in the same way.
 */
@Composable
private fun RowScope.loadMoreContent() {
    Text(text = "加载更多")
}

/**
 * As a ColumnScope extension it must be called inside a Column. The refresh box takes the
 * remaining height through weight(1f), and the progress bar sits under it.
 */
@Composable
internal fun ColumnScope.OralAiHistory(state: OralAiState, rp: OralAiRp, listState: LazyListState) {
    // isRefreshing follows state.busy, so the refresh spinner shows for any busy work, not only
    // for a pull.
    PullToRefreshContainer(
        isRefreshing = state.busy,
        onRefresh = { rp.history(false) },
        color = Color.White.copy(alpha = 0.6f),
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth(),
    ) {
        // The caller owns listState, so the scroll position is kept outside this composable.
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            verticalArrangement = spacedBy(12.dp),
        ) {
            val tasks = state.history
            if (tasks.isEmpty()) {
                item {
                    // fillParentMaxSize makes the single placeholder item as large as the
                    // viewport, so its content lands in the centre of the visible area.
                    Box(
                        Modifier.fillParentMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // With no error the list is genuinely empty. With an error, the retry
                        // reloads the first page, as the pull-to-refresh does.
                        if (state.error == null) {
                            EmptyListWithTitleUI("暂无口播AI记录")
                        } else {
                            TextButton(
                                onClick = { rp.history(false) },
                            ) {
                                Text(text = "重新加载")
                            }
                        }
                    }
                }
                // An empty list emits only the placeholder, so the load-more footer is skipped
                // even when more pages exist.
                return@LazyColumn
            }
            // Items are keyed by task id, so every id in the history must be unique; Compose
            // rejects duplicate keys in a lazy list. Cards are disabled while busy.
            items(tasks, key = OralAiTask::id) { task ->
                Card(
                    onClick = { rp.openTask(task.id) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.06f)),
                    content = {
                        Row(
                            Modifier.padding(12.dp),
                            horizontalArrangement = spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                Modifier.weight(1f),
                                verticalArrangement = spacedBy(6.dp),
                                horizontalAlignment = Alignment.Start
                            ) {
                                // This text exists only for a task with status 2 whose first
                                // sub-task has non-blank text. Otherwise it is null and the title
                                // falls back to the topic. For example, status 1 with text present
                                // still shows the topic.
                                val okText = task.tasks?.firstOrNull()?.text?.takeIf {
                                    // 成功,有文本
                                    task.status == 2 && it.isNotBlank()
                                }
                                Text(
                                    text = okText ?: task.topic,
                                    fontSize = 13.sp,
                                    color = textNextEmphasis_C9CDD4,
                                    letterSpacing = 0.sp,
                                    lineHeight = 20.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // created is read as epoch seconds and turned into milliseconds.
                                // The 1000L keeps the product in Long. It is formatted as month
                                // and day in the default locale and time zone.
                                val date = SimpleDateFormat("M月d日", Locale.getDefault()).format(Date(task.created * 1000L))
                                // With result text, the summary is its code-point count, so "你好"
                                // gives "2字" and an emoji counts once. Without it, the summary is
                                // the length in seconds (a dash when null) plus a status label.
                                // Example: seconds null and status 3 give "—秒 · 失败". Any status
                                // other than 1, 2 or 3 gets the pending label.
                                val des = okText?.run {
                                    "${codePointCount(0, length)}字"
                                } ?: "${task.seconds ?: "—"}秒 · ${
                                    when (task.status) {
                                        2 -> "已完成"
                                        1 -> "进行中"
                                        3 -> "失败"
                                        else -> "状态待查询"
                                    }
                                }"
                                Text(
                                    text = "$date · $des",
                                    fontSize = 11.sp,
                                    color = textSecondary_75787E,
                                    letterSpacing = 0.sp,
                                    lineHeight = 16.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            // A trailing chevron. Its null content description marks it as
                            // decorative.
                            Icon(
                                painterResource(R.drawable.frame_right),
                                null,
                                Modifier.size(16.dp),
                                textSecondary_75787E
                            )
                        }
                    }
                )
            }
            // more means another page exists. The button is disabled while busy, so a
            // second fetch cannot start mid-load.
            if (state.more) {
                // The footer only starts the next page when tapped; scrolling to it does not fetch
                // anything by itself.
                item {
                    TextButton(
                        onClick = { rp.history(true) },
                        enabled = !state.busy,
                    ) {
                        Text(text = "↓ 滚动加载更多")
                    }
                }
            }
        }
    }
    // The progress bar is drawn after the refresh box, so it shows under the list whenever
    // state.busy is true.
    if (state.busy) {
        LinearProgressIndicator(Modifier.fillMaxWidth())
    }
}
