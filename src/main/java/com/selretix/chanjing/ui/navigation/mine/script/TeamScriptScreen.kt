/*
 * Renders the team script list inside the mine center. TeamScriptListScreen reads team data from
 * MyScriptViewModel and parent data from MineCenterViewModel, both owned by the hosting
 * FragmentActivity, and picks a body for each ResourceStatus. Pulling down calls
 * loadTeamScript(false), and each new update value marks the refresh header as succeeded.
 * Composing the fourth-from-last card asks for the next page until isLastPage is set. Each entry
 * is drawn by TeamScriptCard, which clamps its body to four lines with an expand/collapse toggle
 * and hands the body text to two action buttons.
 */
package com.selretix.chanjing.ui.navigation.mine.script

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.mvrx.compose.mavericksViewModel
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.entity.teamasset.TeamSpaceTextItem
import com.selretix.chanjing.ui.common.refresh.ComposeRefreshHeader
import com.selretix.chanjing.ui.mine.script.MyScriptViewModel
import com.selretix.chanjing.ui.mine.script.MyScriptViewState
import com.selretix.chanjing.ui.navigation.material.element.EmptyListWithTitleUI
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.navigation.mine.widget.IconPosition
import com.selretix.chanjing.ui.navigation.mine.widget.TextWithIcon
import com.selretix.component.dh.v.trim.formatDate
import com.loren.component.view.composesmartrefresh.SmartSwipeRefresh
import com.loren.component.view.composesmartrefresh.SmartSwipeStateFlag
import com.loren.component.view.composesmartrefresh.rememberSmartSwipeRefreshState
import org.koin.compose.viewmodel.koinViewModel
import unnamed.HomeActionFunction
import unnamed.LoginManagerActionLambda

/**
 * 团队资产页卡片：文本主体、展开收起、底部操作。
 */
@Composable
fun TeamScriptCard(item: TeamSpaceTextItem, model: MyScriptViewModel) {
    rememberCoroutineScope()
    // The cast throws if the host is not a FragmentActivity. The same activity is the key for the
    // remembered action objects below.
    val context = LocalActivity.current as FragmentActivity
    // Kept as a MutableState and passed as-is to both actions; a null content becomes an empty
    // string. It is remembered without a key, so it holds the text of the item the card was first
    // composed with, which the caller's key(item) keeps correct.
    val content = remember { mutableStateOf(item.content ?: "") }
    // Current maxLines for the body: 4 while collapsed, Int.MAX_VALUE while expanded.
    var lines by remember { mutableStateOf(4) }
    // Line count from the last text layout, which the current maxLines caps.
    var collapsedLines by remember { mutableStateOf(0) }
    // True once the body lays out at four or more lines. Example: a 10-line body reports 4 while
    // capped, so the expand toggle appears; after expanding it reports 10, so the collapse toggle
    // stays visible.
    val collapsed by remember { derivedStateOf { collapsedLines >= 4 } }
    var isExpand by remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White.copy(alpha = 0.06f)
        ),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFF7F8FA),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = content.value,
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFC9CDD4),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
                maxLines = lines,
                onTextLayout = { result ->
                    collapsedLines = result.lineCount
                }
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Bodies of one to three lines never show a toggle.
            if (collapsed) {
                if (isExpand) {
                    // Both toggle lambdas are remembered once and still work, because they write
                    // through the state delegates rather than capturing values. Apart from the
                    // label, the only difference from the expand toggle is 180f versus 0f.
                    TextWithIcon("收起", R.drawable.ic_arrow_up, IconPosition.END, 180f, remember { { lines = 4; isExpand = false } })
                } else {
                    TextWithIcon("展开", R.drawable.ic_arrow_up, IconPosition.END, 0f, remember { { lines = Int.MAX_VALUE; isExpand = true } })
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The date and use count sit in one Box, aligned to opposite ends, rather than being
            // laid out side by side in a Row.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = formatDate(item.updatedTime),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = Color(0xFF757A7E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
                // A missing useNum shows as 0 through the team_asset_use_num format string.
                Text(
                    text = App.instance.getString(R.string.team_asset_use_num, item.useNum ?: 0),
                    modifier = Modifier.align(Alignment.CenterEnd),
                    color = Color(0xFF757A7E),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Buttons pack to the end with 8dp gaps. Horizontal scrolling keeps them reachable
            // when they are wider than the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both actions get the same content state and differ only in the integer argument.
                // They are re-created only when the activity changes.
                val copyAction = remember(context) { HomeActionFunction(context, content, 1) }
                ActionButton("复制", copyAction)
                val videoAction = remember(context) { HomeActionFunction(context, content, 2) }
                ActionButton("创作视频", videoAction)
            }
        }
    }
}

/**
 * Must be hosted in a FragmentActivity, because both view models are looked up with the activity
 * as owner. They therefore outlive this composable and can be shared with other composables of
 * that activity.
 */
@Composable
fun TeamScriptListScreen() {
    val activity = LocalActivity.current as FragmentActivity
    val parentViewModel: MineCenterViewModel = koinViewModel(viewModelStoreOwner = activity)
    val viewModel: MyScriptViewModel =
        mavericksViewModel<MyScriptViewModel, MyScriptViewState>(scope = activity)
    val listState: LazyListState = rememberLazyListState(
    )
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED. Changes
    // made in the meantime show up when the screen is visible again.
    val teamResourceViewState by viewModel.teamState.collectAsStateWithLifecycle()
    val mineViewState by parentViewModel.state.collectAsStateWithLifecycle()
    val state = rememberSmartSwipeRefreshState()

    // 状态同步效果
    LaunchedEffect(teamResourceViewState.update) {
        // Also runs on first composition. It sets SUCCESS on every new update value, whether or
        // not a refresh was in progress.
        state.refreshFlag = SmartSwipeStateFlag.SUCCESS
    }
    // Pull-to-refresh is enabled only while the parent's top area is fully shown and team data has
    // loaded or failed to load. Load-more stays off because paging is driven by the list itself.
    LaunchedEffect(teamResourceViewState.status, mineViewState.topAreaCompleteShow) {
        state.enableRefresh =
            mineViewState.topAreaCompleteShow &&
                    (teamResourceViewState.status == ResourceStatus.Success ||
                            teamResourceViewState.status == ResourceStatus.Fail)
        state.enableLoadMore = false
    }

    // Pulling down calls loadTeamScript(false). The header draws state.refreshFlag, which the
    // effect above sets to SUCCESS.
    SmartSwipeRefresh(
        state = state,
        onRefresh = {
            viewModel.loadTeamScript(false)
        },
        headerView = {
            ComposeRefreshHeader(state.refreshFlag)
        },
        contentView = {
            when (teamResourceViewState.status) {
                // Before data arrives, this shows an empty LazyColumn that shares listState and
                // padding with the loaded list.
                ResourceStatus.Loading, ResourceStatus.UnInit -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(8.dp, 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        item {

                        }
                    }
                }

                ResourceStatus.Success -> {
                    // A Success state with no entries shows the empty hint, with no action button.
                    if (teamResourceViewState.teamScriptList.isEmpty()) {
                        EmptyListWithTitleUI("还没有资产哦～", null)
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(8.dp, 12.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // size is read once each time the list is built. The load-more check
                            // below compares indexes against it.
                            val size = teamResourceViewState.teamScriptList.size
                            items(size) {
                                // Keying by the item gives each entry its own remembered card
                                // state. Expansion and content therefore do not carry over to a
                                // different item when the list changes.
                                key(teamResourceViewState.teamScriptList[it]) {
                                    TeamScriptCard(teamResourceViewState.teamScriptList[it], viewModel)
                                }
                                if (!teamResourceViewState.isLastPage) {
                                    // Fires when the fourth-from-last card is composed. Example:
                                    // with 20 items, composing index 16 calls
                                    // loadMoreTeamScript(); once the next page arrives, size grows
                                    // and a later index takes over. Lists of four or fewer items
                                    // never trigger it. The effect is keyed on Unit, so it fires
                                    // once each time that item enters composition.
                                    if (size > 4 && it == size - 4) {
                                        LaunchedEffect(Unit) {
                                            viewModel.loadMoreTeamScript()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // When not logged in, this shows a prompt whose button invokes a
                // LoginManagerActionLambda, remembered per activity.
                ResourceStatus.UnLogin -> {
                    LazyColumn {
                        item {
                            EmptyListWithTitleUI(
                                text = "快登录查看资产吧～",
                                actionText = "立即登录",
                                onClick = remember(activity) { LoginManagerActionLambda(activity, 0) }.let { action -> { action.invoke() } }
                            )
                        }
                    }
                }

                // Failure shows an empty full-size list. Refresh stays enabled for Fail, so
                // pulling down calls loadTeamScript again.
                ResourceStatus.Fail -> {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        item {

                        }
                    }
                }

                // Draws an empty list, unlike Success with an empty list, which shows the hint.
                // Refresh is not enabled in this state.
                ResourceStatus.SuccessAndEmpty -> {

                    LazyColumn {
                        item {

                        }
                    }
                }
            }
        }
    )
}
