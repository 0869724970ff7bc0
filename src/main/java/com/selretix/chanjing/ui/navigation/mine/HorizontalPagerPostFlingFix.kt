/*
 * Passes leftover fling velocity from a horizontal pager to an outer scrollable parent through the
 * shared top-level availableY. The pager wrapper lets the pager's default connection handle the
 * fling and records the vertical velocity that is left over. The Water connection zeroes that
 * value in onPreFling and later hands it to the parent taken from
 * LocalFlingFixNestedScrollConnection. When no ancestor provides that local, nothing is forwarded.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

/**
 * Allow HorizontalPager to correctly consume velocity and then apply residual velocity to the scrollable parent
 * so that scrollable container to fling.
 */

var availableY = 0f

/**
 * Defaults to null; then the pager gets its plain default connection and the Water connection
 * forwards nothing.
 */
val LocalFlingFixNestedScrollConnection: ProvidableCompositionLocal<NestedScrollConnection?> =
    staticCompositionLocalOf { null as NestedScrollConnection? }

@Composable
fun rememberHorizontalNestedScrollConnection(state: PagerState): NestedScrollConnection {
    val pagerConnection = PagerDefaults.pageNestedScrollConnection(
        state,
        Orientation.Horizontal
    )
    val parent = LocalFlingFixNestedScrollConnection.current
    return if (parent == null) {
        pagerConnection
    } else remember {
        object :NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return pagerConnection.onPreScroll(available, source)
            }

            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                val velocity = pagerConnection.onPostFling(consumed, available)
                // Residual vertical velocity: with available.y = 1200 and the pager returning y =
                // 0, availableY becomes 1200.
                availableY = available.y - velocity.y
                return velocity
            }
        }
    }
}

@Composable
fun rememberHorizontalNestedScrollConnectionWater(): NestedScrollConnection {
    val parent = LocalFlingFixNestedScrollConnection.current
    return remember {
        object :NestedScrollConnection {
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // Forwards only when nothing vertical is left here and the stored value exceeds 10
                // in size, e.g. availableY = 800 gives the parent Velocity(0, 800), while 5
                // forwards nothing.
                if (available.y == 0f && abs(availableY - available.y) > 10) {
                    parent?.onPostFling(
                        consumed = consumed,
                        available = available.copy(x = 0f, y = availableY)
                    )
                }
                return Velocity.Zero
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Zeroed at fling start so a residual from an earlier fling is not forwarded
                // again.
                availableY = 0f
                return super.onPreFling(available)
            }
        }
    }
}
