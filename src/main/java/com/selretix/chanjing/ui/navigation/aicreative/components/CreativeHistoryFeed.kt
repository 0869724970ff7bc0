package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.data.userMessage
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference

/**
 * A full-width accent progress bar, kept as one shared top-level lambda instance.
 */
private val lambdaContent: @Composable LazyItemScope.() -> Unit = {
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth(),
        color = creativeAccent,
    )
}

@Composable
fun CreativeHistoryFeed(
    entries: List<CreativeHistoryEntry>,
    state: LazyListState,
    visible: Boolean,
    loadState: LoadState,
    onPageChange: (Int) -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onTaskClick: (AigcTask, Int) -> Unit,
    onTaskRetry: (AigcTask) -> Unit,
    onTaskDelete: (AigcTask) -> Unit,
    onReferenceClick: (CreativeReference) -> Unit,
    onPreparationClick: (CreativePreparation) -> Unit,
    onPreparationRetry: (CreativePreparation) -> Unit,
    onPreparationDelete: (CreativePreparation) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With reverseLayout, index 0 (the newest entry) sits at the bottom, which is why
    // scrollToItem(0) shows the latest.
    LazyColumn(
        state = state,
        contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 40.dp),
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        userScrollEnabled = visible,
        modifier = modifier.semantics { isTraversalGroup = true },
    ) {
        items(entries, key = { it.key }) { entry ->
            when (entry) {
                is CreativeHistoryEntry.Task -> {
                    // This runs every time this item composes, so the value reported tracks the
                    // most recently composed entry.
                    onPageChange(entry.pagingIndex)
                    CreativeTaskContent(
                        entry.task,
                        visible,
                        { index -> onTaskClick(entry.task, index) },
                        { onTaskRetry(entry.task) },
                        { onTaskDelete(entry.task) },
                        onReferenceClick,
                    )
                }
                is CreativeHistoryEntry.Preparation -> {
                    CreativePreparationContent(
                        entry.preparation,
                        visible,
                        { onPreparationClick(entry.preparation) },
                        { onPreparationDelete(entry.preparation) },
                        onLoadMore,
                        onReferenceClick,
                        { onPreparationRetry(entry.preparation) },
                    )
                }
            }
        }
        // Emitted after all entries, so with the reversed layout it appears above the oldest one.
        if (loadState is LoadState.Error) {
            item {
                TextButton(onClick = onRetry, enabled = visible) {
                    Text(
                        text = loadState.error.userMessage(CreativeLoadFailure.HISTORY),
                        color = creativeSecondary,
                    )
                }
            }
        }
    }
}

@Composable
fun rememberCreativeHistoryListState(
    entries: List<CreativeHistoryEntry>,
    visible: Boolean,
): LazyListState {
    val state = rememberLazyListState()
    // Saveable so the first jump and consumed keys survive recreation and do not re-scroll.
    var positioned by rememberSaveable { mutableStateOf(false) }
    var consumedSubmissions by rememberSaveable { mutableStateOf(emptyList<String>()) }
    val latest = entries.firstOrNull()

    // Jump to the newest entry on first show and whenever a new submission appears.
    LaunchedEffect(latest?.key, latest?.submissionScrollKey, visible) {
        // A hidden feed is never scrolled; visible is an effect key, so this reruns once the feed
        // is shown.
        if (!visible) return@LaunchedEffect
        // With no entries, positioned stays false, so the first non-empty list still jumps to
        // index 0.
        val latest = latest ?: return@LaunchedEffect
        val submissionScrollKey = latest.submissionScrollKey
        // Scroll only on the first positioning, or when the newest entry carries a submission key
        // not yet seen; later emissions with already-consumed keys leave the user's scroll
        // position alone.
        if (!positioned || (submissionScrollKey != null && submissionScrollKey !in consumedSubmissions)) {
            state.scrollToItem(index = 0)
        }
        positioned = true
        // Every key currently in the list is consumed, not just the newest, so older submissions
        // never trigger a jump later; distinct() stops repeats from piling up.
        consumedSubmissions = (
            consumedSubmissions +
                entries.mapNotNull(CreativeHistoryEntry::submissionScrollKey)
            ).distinct()
    }
    return state
}
