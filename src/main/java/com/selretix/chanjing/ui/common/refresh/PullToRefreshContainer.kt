/*
 * Wraps content in a Material 3 pull-to-refresh box whose spinning indicator appears only for
 * refreshes the user started by pulling. When disabled, the content goes into a plain Box with the
 * same modifier and nothing else. A remembered flag is set in the onRefresh wrapper and cleared by
 * an effect once isRefreshing turns false. The indicator spins only while both the flag and
 * isRefreshing are true, and otherwise draws a ring that fills with pull distance.
 */
package com.selretix.chanjing.ui.common.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 下拉刷新容器组件
 *
 * @param isRefreshing 是否正在刷新
 * @param onRefresh 刷新回调
 * @param color 指示器颜色
 * @param modifier 修饰符
 * @param pullRefreshEnabled 是否启用下拉刷新
 * @param content 内容
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    color: Color,
    modifier: Modifier = androidx.compose.ui.Modifier,
    pullRefreshEnabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Returning early means no pull state, flag or effect is created, so a disabled container does
    // not respond to pulls.
    if (!pullRefreshEnabled) {
                // 不启用下拉刷新时，直接渲染内容
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }

        return
    }

    // One state object feeds both the box and its indicator, so both read the same pull distance.
    val state = rememberPullToRefreshState()

    // 用户主动刷新标识
    val userRefreshInProgress = remember { mutableStateOf(false) }

    // 处理刷新完成后重置状态
    LaunchedEffect(isRefreshing) {
        // Only the false edge resets the flag, so a refresh started elsewhere (isRefreshing true
        // with no pull) never sets it and shows no spinner.
        if (!isRefreshing) {
            userRefreshInProgress.value = false
        }
    }

    // 只有当用户主动触发且正在刷新时才显示刷新indicator
    val shouldShowRefreshing = userRefreshInProgress.value && isRefreshing

    // Passing the combined value means a refresh started elsewhere does not hold the indicator
    // open.
    PullToRefreshBox(
        isRefreshing = shouldShowRefreshing,
        onRefresh = {
            userRefreshInProgress.value = true
            onRefresh()
        },
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.IndicatorBox(
                state = state,
                isRefreshing = shouldShowRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.Transparent,
                elevation = 0.dp,
            ) {
                // The spinning case is checked first so it wins while distanceFraction is still
                // above zero during a user refresh.
                when {
                    shouldShowRefreshing -> {
                        // 显示真正的进度指示器（可动画）
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.5.dp,
                            color = color
                        )
                    }

                    // distanceFraction can pass 1 when pulled past the threshold, for example 1.4,
                    // which coerceIn caps to a full ring; at rest nothing is drawn.
                    state.distanceFraction > 0f -> {
                        // 显示渐进式指示器（有进度，但不可动画）
                        CircularProgressIndicator(
                            progress = { state.distanceFraction.coerceIn(0f, 1f) },
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.5.dp,
                            color = color
                        )
                    }

                    else -> {
                    }
                }
            }
        },
        content = content
    )
}
