/*
 * Shared building blocks for the style-extension screens: a centered error with a retry pill, a
 * centered loading spinner, a selectable card border, small badges and buttons, two five-step
 * progress rows, and a date-label helper. Every composable is stateless, so callers pass in the
 * text, flags and click callbacks and recompose with new values. The private colors declared first
 * are reused across these pieces so the accent, secondary text and divider stay consistent. The
 * job-status progress row turns each StyleExtensionJobStatus into a count of filled segments, and
 * dateLabelOf turns a millisecond timestamp into a short label.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Main accent color, used for the primary button fill, the plus badge, the active spinners and the
 * filled progress segments.
 */
private val StyleExtensionAccentColor = Color(0xFFFF5500)

private val StyleExtensionSecondaryTextColor = Color(0xFFA1A1A6)

private val StyleExtensionWarmAccentColor = Color(0xFFFFF7ED)

/**
 * Public, unlike the other colors here, so code outside this file can use the same divider shade
 * as the inactive border and the outline button.
 */
val StyleExtensionDividerColor = Color(0xFF333A45)

@Composable
private fun RetryStatusText(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 10.dp)
            .clickable(onClick = onClick),
        color = Color(0xFFFF7752),
        fontSize = 12.sp,
        letterSpacing = 0.sp,
    )
}

/**
 * Fills the available space and centers the message above a tappable reload pill, which calls
 * onRetry.
 */
@Composable
internal fun StableDetailError(
    text: String,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = text,
            color = com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4,
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 32.dp),
        )
        // Modifier order on the pill: it is clipped before the background and the click, so the
        // tint and ripple keep the 8dp rounded shape. The padding comes last, so the whole padded
        // area responds to taps.
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "重新加载",
            color = com.selretix.chanjing.ui.theme.TextImportant_F7F8FA,
            fontSize = 14.sp,
            letterSpacing = 0.sp,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(color = Color.White.copy(alpha = 0.08f))
                .clickable(onClick = onRetry)
                .padding(horizontal = 20.dp, vertical = 10.dp),
        )
    }
}

/**
 * Fills the available space and centers a small indeterminate spinner, used while detail content
 * is loading.
 */
@Composable
internal fun StableDetailLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = com.selretix.chanjing.ui.theme.TextImportant_F7F8FA,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Meant to be laid over a card with fillMaxSize, so it takes the card's size. Active draws a
 * gradient ring; inactive draws a plain 1dp divider ring.
 */
@Composable
internal fun StyleExtensionAbilityBorder(active: Boolean) {
    if (active) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.3.dp,
                    brush = Brush.horizontalGradient(
                        listOf(
                            com.selretix.chanjing.ui.theme.AccentOrange_FF5500,
                            com.selretix.chanjing.ui.theme.AccentPink_FF1969,
                        ),
                    ),
                    shape = RoundedCornerShape(8.dp),
                ),
        ) {
            // The inner ring is inset by the outer width (1.3dp), and its radius is 8 − 1.3 =
            // 6.7dp, so its corners run parallel to the gradient ring. It draws a
            // background-colored band just inside the gradient.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(1.3.dp)
                    .border(
                        width = 1.3.dp,
                        color = com.selretix.chanjing.ui.theme.Background_080C14,
                        shape = RoundedCornerShape(6.7.dp),
                    ),
            )
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .border(
                    width = 1.dp,
                    color = StyleExtensionDividerColor,
                    shape = RoundedCornerShape(8.dp),
                ),
        )
    }
}

@Composable
private fun StyleExtensionResultBadge(text: String) {
    BasicText(
        text = text,
        style = TextStyle(
            color = Color(0xFFA2E9CC),
            fontSize = 11.sp,
            lineHeight = 0.sp,
        ),
        modifier = Modifier
            .background(
                color = Color(0xFF233232),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 5.dp, vertical = 1.dp),
    )
}

/**
 * Only the bottom-start and top-end corners are rounded, so the badge fits into a card corner; the
 * caller positions it through modifier.
 */
@Composable
private fun StyleExtensionSmallPlusBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    BasicText(
        text = text,
        style = TextStyle(
            color = StyleExtensionWarmAccentColor,
            fontSize = 10.sp,
            lineHeight = 0.sp,
        ),
        modifier = modifier
            .background(
                color = StyleExtensionAccentColor,
                shape = RoundedCornerShape(bottomStart = 6.dp, topEnd = 4.dp),
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * clickable comes before border and padding, so the tap target covers the outline and the padding,
 * not just the text.
 */
@Composable
private fun StyleExtensionSmallBorderButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BasicText(
        text = text,
        style = TextStyle(
            color = StyleExtensionSecondaryTextColor,
            fontSize = 13.sp,
            lineHeight = 0.sp,
        ),
        modifier = modifier
            .clickable(onClick = onClick)
            .border(
                width = 1.dp,
                color = StyleExtensionDividerColor,
                shape = RoundedCornerShape(6.dp),
            )
            .padding(horizontal = 12.dp, vertical = 7.dp),
    )
}

/**
 * Shows one of two visual states, active or disabled; loading counts as disabled, so repeated taps
 * while a request runs are ignored.
 */
@Composable
private fun StyleExtensionPrimaryButton(
    text: String,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Example: enabled = true, loading = true gives disabled = true, which means a muted fill,
    // muted text and clickable(enabled = false).
    val disabled = !enabled || loading
    BasicText(
        text = text,
        style = TextStyle(
            color = if (disabled) Color(0xFFD1C1BD) else com.selretix.chanjing.ui.theme.Background_080C14,
            fontSize = 13.sp,
            lineHeight = 0.sp,
        ),
        modifier = modifier
            .background(
                color = if (disabled) Color(0xFF3C363A) else StyleExtensionAccentColor,
                shape = RoundedCornerShape(6.dp),
            )
            .clickable(
                enabled = !disabled,
                onClick = onClick,
            )
            .padding(horizontal = 12.dp, vertical = 7.dp),
    )
}

@Composable
private fun StyleExtensionResultTag(text: String) {
    BasicText(
        text = text,
        style = TextStyle(
            color = StyleExtensionWarmAccentColor,
            fontSize = 11.sp,
            lineHeight = 0.sp,
        ),
        modifier = Modifier
            .background(
                color = Color(0xFF42272A),
                shape = RoundedCornerShape(4.dp),
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

/**
 * Shows five small spinners in a dark pill. The first `progress` spinners use the accent color and
 * the rest are grey. Values of 0 or below light none, and 5 or above light all.
 */
@Composable
private fun EnableLoadingIndicator(progress: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(
                color = Color(0xFF0A0811).copy(alpha = 0.82f),
                shape = RoundedCornerShape(9.dp),
            )
            .padding(horizontal = 7.dp, vertical = 5.dp),
    ) {
        // Example with progress = 2: indices 0 and 1 satisfy index + 1 <= 2 and turn accent, while
        // indices 2 to 4 stay grey.
        repeat(5) { index ->
            val active = index + 1 <= progress
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier.size(12.dp),
                color = if (active) StyleExtensionAccentColor else Color(0xFF54525A),
                strokeWidth = 1.6.dp,
            )
            // Spacing goes only between the spinners, so there is no trailing gap after the fifth.
            if (index != 4) {
                Spacer(modifier = Modifier.width(3.dp))
            }
        }
    }
}

/**
 * A RowScope extension, so the caller can pass a modifier such as a weight; the dots are aligned
 * to the start of the cell.
 */
@Composable
private fun RowScope.StyleExtensionProgressCell(
    modifier: Modifier,
    status: StyleExtensionJobStatus,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        StyleExtensionProgressDots(status)
    }
}

@Composable
private fun StyleExtensionProgressDots(status: StyleExtensionJobStatus) {
    // Maps each status to a number of lit segments out of five. Each of the four terminal
    // non-success statuses shows an empty bar, the same as IDLE.
    val filledSteps = when (status) {
        StyleExtensionJobStatus.IDLE -> 0
        StyleExtensionJobStatus.QUEUED -> 1
        StyleExtensionJobStatus.WAITING_FOR_SLOT -> 2
        StyleExtensionJobStatus.RUNNING -> 3
        // COMPLETED lights all five segments; status 4 is never reached by any status.
        StyleExtensionJobStatus.COMPLETED -> 5
        StyleExtensionJobStatus.FAILED,
        StyleExtensionJobStatus.CANCELLED,
        StyleExtensionJobStatus.ABANDONED,
        StyleExtensionJobStatus.STALE,
        -> 0
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        // Example for RUNNING (3): indices 0 to 2 are 16dp wide and accent-colored, and indices 3
        // and 4 stay 12dp wide and dark, so filled segments also look longer.
        repeat(5) { index ->
            val active = index + 1 <= filledSteps
            Box(
                modifier = Modifier
                    .size(width = if (active) 16.dp else 12.dp, height = 4.dp)
                    .background(
                        color = if (active) StyleExtensionAccentColor else Color(0xFF38353D),
                        shape = RoundedCornerShape(2.dp),
                    ),
            )
        }
    }
}

/**
 * updatedAt is read as epoch milliseconds, which Date(Long) expects. Comparisons use the device's
 * default time zone through Calendar.getInstance().
 */
private fun dateLabelOf(updatedAt: Long): String {
    // A zero or negative timestamp counts as unknown and gets the generic "recent" label instead
    // of a date.
    if (updatedAt <= 0L) return "最近"
    val date = Date(updatedAt)
    val today = Calendar.getInstance()
    val target = Calendar.getInstance().apply { time = date }
    // Both year and day-of-year must match, because day-of-year alone would also match the same
    // day in another year.
    if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    ) {
        return "今日"
    }
    // The copy holds the day before today; cloning keeps `today` unchanged. Subtracting one day
    // crosses year boundaries, for example Jan 1 becomes Dec 31 of the previous year, which is why
    // YEAR is compared again.
    val tomorrow = (today.clone() as Calendar).apply {
        add(Calendar.DAY_OF_YEAR, -1)
    }
    if (tomorrow.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
        tomorrow.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
    ) {
        return "昨日"
    }
    // Any older or future date shows only month and day with no year, so dates a year apart get
    // the same label.
    return SimpleDateFormat("M月d日", Locale.CHINA).format(date)
}
