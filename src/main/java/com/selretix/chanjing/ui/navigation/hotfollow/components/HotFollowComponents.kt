/*
 * Renders two pieces of the hot-follow screen: a ranked content card and a full-screen progress
 * dialog shown while a script is generated. The card sends its two tap targets to a
 * HotFollowRankItf. The image opens by rank, and the text column opens by the whole
 * InspirationListItem. Each count on the card is shortened by formatCount before display.
 * RankMetric and MetricIcon draw the icon and number triples at the bottom of the card. The
 * overlay is stateless: the caller owns visibility, progress, message and closing, and recomposes
 * it to update the percentage.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selretix.chanjing.R
import com.selretix.chanjing.ext.highlightMatchedCharsAnnotated
import com.selretix.chanjing.net.dto.InspirationListItem
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.hotfollow.itf.HotFollowRankItf
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextSecondary_75787E

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Draws one ranked item as a rounded row, with a 120x160 dp cover on the left and a 160 dp tall
 * text column on the right, so both sides line up. Tapping the cover calls rankItf.onImageClick
 * with the rank string. Tapping anywhere in the right column, including the "做同款" bar, which has
 * no click handler of its own, calls rankItf.onItemClick with the item. Title characters that
 * match followSearch are highlighted; the default empty followSearch is passed straight to
 * highlightMatchedCharsAnnotated.
 */
@Composable
fun HotFollowRankImageItem(
    item: InspirationListItem,
    rank: String,
    title: String,
    imageUrl: String,
    authorName: String,
    authorAvatar: String,
    fans: Long,
    digg: Long,
    comment: Long,
    share: Long,
    collect: Long,
    publishTime: String,
    followSearch: String = "",
    rankItf: HotFollowRankItf,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = 0.06f))
                .padding(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Crop fills the fixed 120x160 frame, and the play icon is centred on top of it. Both
            // images sit inside the same throttled click area.
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .height(160.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .throttleClickable { rankItf.onImageClick(rank) },
            ) {
                LazyImage(
                    imageUrl,
                    Modifier.fillMaxSize(),
                    "",
                    ContentScale.Crop,
                )
                LazyImage(
                    R.drawable.svg_play_in_small,
                    Modifier
                        .align(Alignment.Center)
                        .size(44.dp),
                    "播放",
                )
            }
            Spacer(Modifier.width(8.dp))
            // SpaceBetween over the fixed 160 dp height puts the title block at the top, the
            // metrics row in the middle and the "做同款" bar at the bottom, whatever the title
            // length.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(160.dp)
                    .throttleClickable { rankItf.onItemClick(item) },
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The fixed 40 dp box fits two 18 sp lines, so one-line and two-line titles
                    // take the same space and the rows below do not shift between cards.
                    Box(
                        modifier = Modifier.height(40.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = title.highlightMatchedCharsAnnotated(followSearch, Color(0xFFFF7752), true),
                            style = TextStyle(
                                color = TextImportant_F7F8FA,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 18.sp,
                            ),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Row(
                        modifier = Modifier.height(14.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            LazyImage(
                                authorAvatar,
                                Modifier
                                    .size(12.dp)
                                    .clip(CircleShape),
                                authorName,
                            )
                            // A blank or whitespace-only author name falls back to "未知达人". The
                            // avatar's description still receives the raw authorName.
                            Text(
                                text = authorName.ifBlank { "未知达人" },
                                modifier = Modifier,
                                style = TextStyle(
                                    color = TextSecondary_75787E,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        Box(
                            modifier = Modifier
                                .width(1.dp)
                                .height(10.dp)
                                .background(Color(0xFF474951)),
                        )
                        Text(
                            text = "粉丝数 ${fans.formatCount()}",
                            style = TextStyle(
                                color = TextSecondary_75787E,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Box(
                        modifier = Modifier.height(14.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Text(
                            text = publishTime,
                            style = TextStyle(
                                color = TextSecondary_75787E,
                                fontSize = 10.sp,
                            ),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
                // Each metric gets weight 1f, so likes, shares and comments each take a third of
                // the width in that order, regardless of how long each number is.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    RankMetric("${digg.formatCount()}", RankMetricType.Digg, modifier = Modifier.weight(1f))
                    RankMetric("${share.formatCount()}", RankMetricType.Share, modifier = Modifier.weight(1f))
                    RankMetric("${comment.formatCount()}", RankMetricType.Comment, modifier = Modifier.weight(1f))
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(28.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.White.copy(alpha = 0.06f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "做同款",
                        style = TextStyle(
                            color = TextImportant_F7F8FA,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }
    }
}



/**
 * Shows nothing and returns early when visible is false, so the Dialog leaves composition and is
 * closed. dismissOnBackPress decides both whether back calls onClose and whether the "×" button is
 * drawn. Tapping outside never dismisses. Without those two routes, the caller has to hide the
 * overlay by setting visible to false.
 */
@Composable
fun HotFollowScriptLoadingOverlay(
    visible: Boolean,
    progress: Int,
    message: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
) {
    if (!visible) return
    // The interaction source is remembered so the touch-swallowing clickable keeps the same source
    // across recompositions driven by progress updates.
    val scriptLoadingInteractionSource = remember { MutableInteractionSource() }

    // The onDismissRequest check repeats the dismissOnBackPress flag, so no dismiss path reaches
    // onClose when that flag is false. usePlatformDefaultWidth = false lets the inner Box's
    // fillMaxSize cover the whole window instead of the platform dialog width.
    Dialog(
        onDismissRequest = { if (dismissOnBackPress) onClose() },
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // The 0.78 alpha black layer fills the screen behind the centred 240x176 dp card.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.78f))
                // Swallows taps so they don't reach the content behind the overlay
                .clickable(
                    interactionSource = scriptLoadingInteractionSource,
                    indication = null,
                    onClick = {},
                ),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(240.dp)
                    .height(176.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFF202633)),
                contentAlignment = Alignment.TopStart,
            ) {
                LazyImage(
                    R.drawable.img_hot_follow_script_loading_bg,
                    Modifier.fillMaxSize(),
                    scale = ContentScale.FillBounds,
                )
                // The close button exists only when back-press dismissal is allowed. A
                // non-dismissable overlay therefore offers no way out from inside the dialog.
                if (dismissOnBackPress) {
                    Text(
                        text = "×",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                            .size(22.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onClose,
                            ),
                        style = TextStyle(
                            color = Color(0xFF86909C),
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp,
                        ),
                    )
                }
                // The column is drawn after the background image and the close button, so it sits
                // on top of both. The close button has its own click and stays reachable because
                // the column has no click handler.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 18.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val context = LocalContext.current
                    // The PAGView is created, given its composition, set to repeat and started
                    // once per context. Later recompositions reuse the same instance, so progress
                    // changes do not reload the asset or restart the animation.
                    val pagView = remember(context) {
                        PAGView(context).apply {
                            setComposition(PAGFile.Load(context.assets, "pag/white_loading_ball.pag"))
                            setRepeatCount(-1)
                            play()
                        }
                    }
                    // The factory returns the already remembered view rather than building a new
                    // one, and AndroidView hosts it at 50 dp.
                    AndroidView(
                        factory = { pagView },
                        modifier = Modifier
                            .size(50.dp)
                            .background(Color.Transparent),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The percentage is clamped to the range 0 to 100 for display only. For
                    // example, 130 shows as 100% and -5 shows as 0%; the caller's value is not
                    // changed.
                    Text(
                        text = "脚本生成中…${progress.coerceIn(0, 100)}%",
                        style = TextStyle(
                            color = TextImportant_F7F8FA,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The message wraps to at most two centred lines and is cut with an ellipsis
                    // after that, keeping it within the fixed card height.
                    Text(
                        text = message,
                        style = TextStyle(
                            color = Color(0xFF86909C),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                        ),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Picks a drawable and size for a metric type. The like icon is drawn at 14 dp, and share and
 * comment at 16 dp.
 */
@Composable
private fun MetricIcon(
    type: RankMetricType,
    modifier: Modifier = Modifier,
) {
    val iconSize = when (type) {
        RankMetricType.Digg -> 14.dp
        else -> 16.dp
    }
    // This when has no else branch, so every RankMetricType value must have its own drawable here,
    // or the code will not compile.
    val iconRes = when (type) {
        RankMetricType.Digg -> R.drawable.svg_hot_follow_rank_digg
        RankMetricType.Share -> R.drawable.svg_hot_follow_rank_share
        RankMetricType.Comment -> R.drawable.svg_hot_follow_rank_comment
    }
    // The size is added after any caller modifier, and RankMetric passes none, so icons always use
    // the size chosen above.
    val iconModifier = modifier.size(iconSize)
    LazyImage(
        iconRes,
        iconModifier,
        "",
        ContentScale.Fit,
    )
}

/**
 * Lays out one icon followed by its number with a 2 dp gap. The number takes the leftover width
 * through weight 1f, so a long value is cut with an ellipsis instead of pushing its neighbours in
 * the metrics row.
 */
@Composable
private fun RankMetric(
    text: String,
    type: RankMetricType,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        MetricIcon(type)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = TextImportant_F7F8FA,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shortens counts by Chinese units. At 10,000 and above the value is divided by 10,000 and
 * suffixed 万; at 100,000,000 and above it is divided by 100,000,000 and suffixed 亿. For example,
 * 123456 becomes 12.3456, then "12.3万"; 20000 becomes "2万"; 150000000 becomes "1.5亿"; 9999 and any
 * negative value print as plain digits. The larger threshold is checked first so that hundreds of
 * millions are not shown in 万.
 */
private fun Long.formatCount(): String {
    return when {
        this >= 100000000L -> "${(this / 100000000.0).formatOneDecimal()}亿"
        this >= 10000L -> "${(this / 10000.0).formatOneDecimal()}万"
        else -> this.toString()
    }
}

/**
 * Rounds to one decimal place with String.format in the default locale, then drops a trailing ".0"
 * so whole numbers print without a fraction. For example, 2.04 gives "2.0", which becomes "2",
 * while 12.35 keeps its single decimal.
 */
private fun Double.formatOneDecimal(): String {
    val value = String.format("%.1f", this)
    return if (value.endsWith(".0")) value.dropLast(2) else value
}
