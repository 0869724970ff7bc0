/*
 * Draws the top of a home screen in Jetpack Compose: a row with a logo and a membership pill, two
 * action cards side by side, and a row of tool shortcuts. HomeV2Header measures the card texts
 * with a TextMeasurer to split the row width between the video card and the avatar card.
 * avatarCardHeight then measures the texts again under those widths to get one height that both
 * cards share. The tool row and the outer height are placed from that height with fixed offsets.
 * The avatar card takes its content from the HomeAvatarSnapshot, and the private style functions
 * keep measured and drawn text on the same styles.
 */
package com.selretix.chanjing.ui.navigation.home.v2.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.navigation.home.v2.HomeMembership
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot

/**
 * Lays out the header from a snapshot and a membership value, and sends every tap to one of the
 * callback parameters. Two pieces of remembered state drive it. guideAnimationReady follows the
 * card row's attach status and feeds the animation flag. loadingAvatarCardVisible picks the avatar
 * card's trailing illustration and slot width. A change in either one recomputes the widths and
 * the card height on the next composition.
 */
@Composable
fun HomeV2Header(
    snapshot: HomeAvatarSnapshot,
    membership: HomeMembership,
    isDarkTheme: Boolean,
    onMembershipClick: () -> Unit,
    onCreateClick: () -> Unit,
    onOwnedAvatarClick: () -> Unit,
    onLoadingClick: () -> Unit,
    onRetryClick: () -> Unit,
    onToolClick: (HomeV2Tool) -> Unit,
    modifier: Modifier = Modifier
) {
    val firstAvailable = snapshot.firstAvailable
    val lifecycleResumed = homeMediaResumed()
    val animationEnabled = homeAnimationsEnabled()
    var guideAnimationReady by remember { mutableStateOf(false) }
    // Only the guide's callback sets this, and only to true. Once it is set, the card shows the
    // static loading image instead of the guide.
    var loadingAvatarCardVisible by remember { mutableStateOf(false) }
    // One flag gates every card animation. It is true only in dark theme, after the card row is
    // attached, while media is resumed and animations are enabled. It goes to the portrait,
    // training and guide views, and to the owned-avatar content under the name isDarkTheme.
    val loadingAvatarCardAnimated = isDarkTheme && guideAnimationReady && lifecycleResumed && animationEnabled

    // These labels are both drawn and measured below, so changing their text changes the card
    // widths and height.
    val avatarCardTitle = "我的AI分身"
    val videoCardTitle = "做口播视频"
    val videoCardSubtitle = "输入文字就能做视频"
    val createAvatarLabel = "创建AI分身"
    val addAvatarLabel = "新增AI分身"

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val headerHeight = 52.dp
        val membershipMinimumTouchHeight = 44.dp

        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        val cardTitleTextStyle = cardTitleStyle()
        val cardSubtitleTextStyle = cardSubtitleStyle()

        // With an available avatar, the video card reserves 94dp at its end. This keeps its text
        // clear of the portrait stack, which reaches up to 79dp from the card's end before
        // rotation (27dp padding plus 52dp width). Otherwise only 12dp is reserved.
        val videoCardEndPadding = if (firstAvailable == null) 12 else 94
        // Width kept free on the avatar card for its trailing illustration
        val trailingSlotWidth = when {
            // Each width equals the illustration drawn for that state further down: 100dp for
            // training progress, 94dp for the loading image and 116dp for the guide.
            snapshot.firstCreating != null -> 100.dp
            loadingAvatarCardVisible -> 94.dp
            else -> 116.dp
        }
        // 36dp is the card row's 14dp padding on each side plus the 8dp gap between the two cards.
        val availableWidth = maxWidth - 36.dp
        // These are single-line, unconstrained widths; they set the lower bounds for both card
        // widths.
        val videoSubtitleWidth = with(density) {
            textMeasurer.measure(videoCardSubtitle, cardSubtitleTextStyle).size.width.toDp()
        }
        val avatarTitleWidth = with(density) {
            textMeasurer.measure(avatarCardTitle, cardTitleTextStyle).size.width.toDp()
        }
        val avatarSubtitleWidth = with(density) {
            textMeasurer.measure(
                if (firstAvailable != null) "造型背景随便换" else "用AI分身替你出镜",
                cardSubtitleTextStyle
            ).size.width.toDp()
        }
        // Without an available avatar, the title and subtitle may each wrap to two lines. So half
        // of each measured width plus half a font size is used. For example, a title measuring
        // 70dp at 14sp and a font scale of 1 gives 7 + 35 = 42dp.
        val avatarTextWidth = if (firstAvailable != null) {
            maxOf(avatarTitleWidth, avatarSubtitleWidth)
        } else {
            maxOf(
                with(density) { cardTitleTextStyle.fontSize.toDp() } / 2f + avatarTitleWidth / 2f,
                with(density) { cardSubtitleTextStyle.fontSize.toDp() } / 2f + avatarSubtitleWidth / 2f
            )
        }
        // 24dp covers CardText's 12dp start and end paddings. 28dp is the 12dp start padding plus
        // the extra 16dp that CardText adds after the trailing slot.
        val avatarCardMinWidth =
            avatarTextWidth + if (firstAvailable != null) 24.dp else trailingSlotWidth + 28.dp
        // The video card starts at a fixed fraction of the row. It grows to fit its subtitle plus
        // its 12dp start padding, its end padding and 1dp. It is then capped so the avatar card
        // keeps its minimum width; the cap is applied last and never goes below 1dp. With 354dp
        // available and an avatar present, 354 × 0.637 ≈ 225.5dp. A 110dp subtitle needs only
        // 217dp, so 225.5dp stays unless the avatar card needs more than 128.5dp.
        val videoCardWidth = maxOf(
            availableWidth * (if (firstAvailable != null) 0.63716817f else 0.36578172f),
            1.dp + (videoSubtitleWidth + 12.dp + videoCardEndPadding.dp)
        ).coerceAtMost((availableWidth - avatarCardMinWidth).coerceAtLeast(1.dp))
        // The avatar card takes the rest, so the two cards and the gap always fill the row
        // exactly.
        val avatarCardWidth = availableWidth - videoCardWidth

        // Both cards get this height, so the card with less content has spare room at its bottom.
        val cardHeight = avatarCardHeight(
            snapshot = snapshot,
            title = avatarCardTitle,
            availableWidth = avatarCardWidth,
            trailingWidth = trailingSlotWidth,
            contentTitle = videoCardTitle,
            contentSubtitle = videoCardSubtitle,
            contentCardWidth = videoCardWidth,
            contentEndPadding = videoCardEndPadding
        )

        // The rows inside are placed with offset, which does not add to measured size, so this
        // height must cover them. The 52dp header, 8dp, the cards, 24dp and the 68dp tool row add
        // up to 152dp plus the card height, which leaves 8dp below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp + cardHeight),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(headerHeight)
                    .padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.home_v2_brand_logo),
                    contentDescription = "星图",
                    modifier = Modifier.size(width = 52.dp, height = 20.dp)
                )

                // The outer 44dp box makes the tap area taller than the pill drawn inside it.
                Box(
                    modifier = Modifier
                        .height(membershipMinimumTouchHeight)
                        .clickable(
                        role = Role.Button,
                        onClick = onRetryClick
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color.White.copy(alpha = 0.06f))
                            .padding(start = 8.dp, end = 8.dp, top = 6.dp, bottom = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(membership.iconResId),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp, 15.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The width cap with ellipsis keeps a long membership title on one line.
                        Text(
                            text = membership.title,
                            modifier = Modifier.widthIn(max = 160.dp),
                            color = Color(0xFFF7F8FA),
                            fontSize = 12.sp,
                            lineHeight = 15.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // onGloballyPositioned reports only after layout, so the first frame runs with
            // animations off until the row is attached.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp)
                    .offset(y = headerHeight + 8.dp)
                    .height(cardHeight)
                    .onGloballyPositioned { guideAnimationReady = it.isAttached },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The background image depends on whether an available avatar exists. The card
                // fills the row height through HomeActionCard's fillMaxSize.
                HomeActionCard(
                    iconResId = if (firstAvailable != null) R.drawable.home_v2_owned_card_bg
                    else R.drawable.home_v2_unowned_card_bg,
                    modifier = Modifier.width(videoCardWidth),
                    enabled = true,
                    label = videoCardTitle,
                    onClick = onMembershipClick
                ) {
                    // There are no line limits here, matching avatarCardHeight, which measures the
                    // video text without maxLines so the shared height fits all of it.
                    CardText(
                        title = videoCardTitle,
                        subtitle = videoCardSubtitle,
                        endPadding = videoCardEndPadding,
                        titleMaxLines = Int.MAX_VALUE,
                        subtitleMaxLines = Int.MAX_VALUE
                    )
                    Image(
                        painter = painterResource(R.drawable.home_v2_btn_play),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 12.dp, bottom = 16.dp)
                            .size(20.dp)
                    )
                    // Two 52×76dp layers sit at the card's end: a translucent backing tilted −5°
                    // behind the portrait tilted 3°. The backing is shifted 5dp further from the
                    // edge and 2dp down, so its edge shows.
                    if (firstAvailable != null) {
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 27.dp)
                                .offset(y = 2.dp)
                                .size(width = 52.dp, height = 76.dp)
                                .rotate(-5f)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.White.copy(alpha = 0.22f))
                        )
                        HomeAvatarPortrait(
                            firstAvailable,
                            loadingAvatarCardAnimated,
                            Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 22.dp)
                                .size(width = 52.dp, height = 76.dp)
                                .rotate(3f)
                                .clip(RoundedCornerShape(8.dp))
                        )
                    }
                }

                // The load counts as failed only when nothing has loaded, no load is running and
                // an error is present.
                val loadFailed = !snapshot.hasLoaded && !snapshot.isLoading && snapshot.error != null
                // The card accepts taps only after a load or a failure, so it ignores taps while
                // loading. With an available avatar, onClick is null and the regions inside
                // OwnedAvatarContent handle clicks and descriptions.
                HomeActionCard(
                    iconResId = when {
                        firstAvailable != null -> R.drawable.home_v2_create_card_bg
                        else -> R.drawable.home_v2_create_card_bg_empty
                    },
                    modifier = Modifier.width(avatarCardWidth),
                    enabled = snapshot.hasLoaded || loadFailed,
                    label = when {
                        // The label here and the callback below follow the same order: failure
                        // first, then a positive total count, then creation.
                        loadFailed -> "加载失败，点击重试"
                        snapshot.totalCount > 0L -> "查看我的分身"
                        else -> createAvatarLabel
                    },
                    onClick = if (firstAvailable != null) null else when {
                        loadFailed -> onLoadingClick
                        snapshot.totalCount > 0L -> onOwnedAvatarClick
                        else -> onCreateClick
                    }
                ) {
                    if (firstAvailable != null) {
                        // The create label becomes the spoken description of the top region, and
                        // the animation flag is passed as isDarkTheme.
                        OwnedAvatarContent(
                            snapshot = snapshot,
                            title = avatarCardTitle,
                            subtitle = createAvatarLabel,
                            isDarkTheme = loadingAvatarCardAnimated,
                            onLoadingClick = onCreateClick,
                            onThumbClick = onOwnedAvatarClick
                        )
                    } else {
                        // The subtitle shows the failure text, a loading text before the first
                        // load, or the create prompt.
                        CardText(
                            title = avatarCardTitle,
                            subtitle = when {
                                loadFailed -> "加载失败，点击重试"
                                !snapshot.hasLoaded -> "加载中"
                                else -> "用AI分身替你出镜"
                            },
                            endPadding = if (snapshot.hasLoaded) {
                                // Once loaded, the trailing illustration is drawn, so the text
                                // stops 16dp short of it. This matches the 28dp in
                                // avatarCardMinWidth and the textAreaWidth in avatarCardHeight.
                                // Before the first load only the 12dp edge padding applies.
                                trailingSlotWidth.value.toInt() + 16
                            } else {
                                12
                            },
                            subtitleMaxLines = 2
                        )
                        // The button sits flush with the bottom only while the guide is shown; the
                        // training view and the loading image give it 4dp.
                        CreateAvatarButton(
                            text = addAvatarLabel,
                            onClick = onCreateClick,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    bottom = if (snapshot.hasLoaded && snapshot.firstCreating == null && !loadingAvatarCardVisible) 0.dp else 4.dp
                                )
                        )
                        // Nothing trails the text before the first load. After it, a creating
                        // avatar's progress comes first, then the static loading image, then the
                        // guide. When the guide's callback sets loadingAvatarCardVisible, the next
                        // composition swaps in the image. The trailing slot then narrows from
                        // 116dp to 94dp, which recomputes both card widths and the height.
                        if (snapshot.hasLoaded) {
                            val creatingAvatar = snapshot.firstCreating
                            if (creatingAvatar != null) {
                                HomeAvatarTraining(
                                    creatingAvatar.progress,
                                    loadingAvatarCardAnimated,
                                    Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 8.dp)
                                        .size(width = 100.dp, height = 76.dp)
                                )
                            } else if (loadingAvatarCardVisible) {
                                Image(
                                    painter = painterResource(R.drawable.home_v2_loading_avatar_card),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 8.dp)
                                        .size(width = 94.dp, height = 82.dp),
                                    contentScale = ContentScale.Fit
                                )
                            } else {
                                HomeAvatarGuide(
                                    loadingAvatarCardAnimated,
                                    { loadingAvatarCardVisible = true },
                                    Modifier
                                        .align(Alignment.CenterEnd)
                                        .padding(end = 8.dp)
                                        .size(width = 116.dp, height = 108.dp)
                                )
                            }
                        }
                    }
                }
            }

            // The offset adds the header, the 8dp gap, the cards and 24dp, the same sum used for
            // the outer box height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp)
                    .offset(y = headerHeight + 8.dp + cardHeight + 24.dp)
                    .height(68.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The when below has four branches and no else, so it covers every HomeV2Tool
                // entry. With weight(1f), each of the four tools gets a quarter of the row width.
                HomeV2Tool.entries.forEach { tool ->
                    val (toolTitle, toolIcon) = when (tool) {
                        HomeV2Tool.PhotoTalk -> "图片说话" to R.drawable.home_v2_btn_callphone
                        HomeV2Tool.BoomFollow -> "爆款跟创" to R.drawable.home_v2_btn_copy
                        HomeV2Tool.AiMedia -> "AI视频/图片" to R.drawable.home_v2_btn_bot
                        HomeV2Tool.History -> "历史作品" to R.drawable.home_v2_btn_history
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(68.dp)
                            .clickable(
                                enabled = true,
                                role = Role.Button,
                                onClick = { onToolClick(tool) }
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Only the AiMedia icon is 26dp wide; all icons are 24dp tall.
                        Image(
                            painter = painterResource(toolIcon),
                            contentDescription = null,
                            modifier = Modifier.size(
                                width = if (tool == HomeV2Tool.AiMedia) 26.dp else 24.dp,
                                height = 24.dp
                            )
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // A 24dp icon, an 8dp spacer and two 16sp lines take 64dp at a font scale
                        // of 1, which fits the 68dp column.
                        Text(
                            text = toolTitle,
                            color = Color(0xFFC9CDD4),
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}

// Height shared by both action cards: the taller of the avatar card and the content card, at least 108dp.
@Composable
private fun avatarCardHeight(
    snapshot: HomeAvatarSnapshot,
    title: String,
    availableWidth: Dp,
    trailingWidth: Dp,
    contentTitle: String,
    contentSubtitle: String,
    contentCardWidth: Dp,
    contentEndPadding: Int
): Dp {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    val hasAvailableAvatar = snapshot.firstAvailable != null
    val countText = snapshot.totalCount.toString()
    val measuredCountWidth = with(density) {
        textMeasurer.measure(countText, avatarCountStyle()).size.width.toDp()
    }
    // This uses the same layout rule as OwnedAvatarContent, whose inner width is this card's
    // width. So both agree on whether the count sits under the title.
    val isOwnedDetailMode = hasAvailableAvatar && computeOwnedAvatarLayout(
        measuredCountWidth = measuredCountWidth,
        availableWidth = availableWidth,
        thumbnailCount = snapshot.thumbnails.size
    ).countInSubtitle

    // This mirrors CardText's paddings in the avatar card. Once loaded without an available
    // avatar, it subtracts 12dp, the trailing slot and 16dp; otherwise it subtracts 12dp on each
    // side.
    val textAreaWidth = if (!hasAvailableAvatar && snapshot.hasLoaded) {
        availableWidth - trailingWidth - 28.dp
    } else {
        availableWidth - 24.dp
    }
    // The width is coerced to at least 1px, so a card narrower than its paddings still yields a
    // valid positive constraint.
    val textConstraints = Constraints(
        maxWidth = with(density) { textAreaWidth.roundToPx() }.coerceAtLeast(1)
    )
    // The title is measured with the same two-line limit and ellipsis that CardText uses to draw
    // it.
    val titleHeight = textMeasurer.measure(
        text = title,
        style = cardTitleStyle(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        constraints = textConstraints
    ).size.height

    // This picks the text whose height stands in for the drawn subtitle: the count in detail mode,
    // otherwise the subtitle for that state.
    val resolvedSubtitle = when {
        isOwnedDetailMode -> countText
        hasAvailableAvatar -> "造型背景随便换"
        !snapshot.hasLoaded -> "加载失败，点击重试"
        else -> "用AI分身替你出镜"
    }
    // Line limits follow the drawn text. The count Text has no limit, CardText's default subtitle
    // limit is 1, and the no-avatar subtitle allows 2.
    val subtitleHeight = textMeasurer.measure(
        text = resolvedSubtitle,
        style = if (isOwnedDetailMode) avatarCountStyle() else cardSubtitleStyle(),
        maxLines = if (isOwnedDetailMode) Int.MAX_VALUE else {
            if (hasAvailableAvatar) 1 else 2
        },
        constraints = textConstraints
    ).size.height

    // The added 16dp and 5dp are CardText's top padding and spacer.
    val avatarTextHeight = with(density) { (titleHeight + subtitleHeight).toDp() } + 16.dp + 5.dp
    // This is the room below the text. With an available avatar it is 52dp, which covers the 48dp
    // thumbnail strip; otherwise it is 40dp.
    val avatarBottomHeight = if (hasAvailableAvatar) 4.dp + 48.dp else 8.dp + 32.dp

    // This is the video card's text area: its width minus the 12dp start padding and its end
    // padding.
    val contentConstraints = Constraints(
        maxWidth = with(density) {
            (contentCardWidth - 12.dp - contentEndPadding.dp).roundToPx()
        }.coerceAtLeast(1)
    )
    val contentTitleHeight = textMeasurer.measure(
        text = contentTitle,
        style = cardTitleStyle(),
        constraints = contentConstraints
    ).size.height
    val contentSubtitleHeight = textMeasurer.measure(
        text = contentSubtitle,
        style = cardSubtitleStyle(),
        constraints = contentConstraints
    ).size.height
    // The 44dp holds the play icon, which is 20dp tall and lifted 16dp from the card's bottom.
    val contentCardHeight =
        with(density) { (contentTitleHeight + contentSubtitleHeight).toDp() } + 16.dp + 5.dp + 44.dp

    // For example, an avatar side of 78 + 40 = 118dp against a 100dp content card gives 118dp. If
    // both sides are under 108dp, the result is 108dp.
    return maxOf(108.dp, maxOf(avatarTextHeight + avatarBottomHeight, contentCardHeight))
}

// Drops thumbnails until the count text fits beside them; if none fit, the count moves
// under the title and the thumbnails only have to fit the card width.
internal fun computeOwnedAvatarLayout(
    measuredCountWidth: Dp,
    availableWidth: Dp,
    thumbnailCount: Int
): OwnedAvatarLayout {
    // Thumbnails overlap: each is 22dp wide and starts 12dp after the previous one, so n of them
    // span (n − 1) × 12 + 22 dp. Take 100dp of width and a 40dp count. Three thumbnails leave 100
    // − 24 − 46 − 6 = 24dp, two leave 36dp and one leaves 48dp, so one is kept.
    var visibleCount = thumbnailCount
    while (
        visibleCount > 0 &&
        measuredCountWidth > availableWidth - 24.dp - ((visibleCount - 1) * 12 + 22).dp - 6.dp
    ) {
        visibleCount -= 1
    }

    // This is also true when there are no thumbnails; the second loop then returns zero.
    val countInSubtitle = visibleCount == 0
    if (countInSubtitle) {
        visibleCount = thumbnailCount
        // With the count moved out, only the 24dp of card padding is subtracted from the width.
        while (visibleCount > 0 && ((visibleCount - 1) * 12 + 22).dp > availableWidth - 24.dp) {
            visibleCount -= 1
        }
    }
    return OwnedAvatarLayout(visibleCount, countInSubtitle)
}

/**
 * Splits the card into a tappable text region and a 48dp tappable thumbnail strip.
 * computeOwnedAvatarLayout, run on the card's own width, decides how many thumbnails to draw. It
 * also decides whether the count goes under the title or at the strip's end. The thumbnails are
 * taken in order from snapshot.thumbnails and drawn overlapping from the left.
 */
@Composable
private fun OwnedAvatarContent(
    snapshot: HomeAvatarSnapshot,
    title: String,
    subtitle: String,
    isDarkTheme: Boolean,
    onLoadingClick: () -> Unit,
    onThumbClick: () -> Unit
) {
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val countText = snapshot.totalCount.toString()
    val countTextStyle = avatarCountStyle()
    val measuredCountWidth = with(density) {
        textMeasurer.measure(countText, countTextStyle).size.width.toDp()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val layout = computeOwnedAvatarLayout(
            measuredCountWidth = measuredCountWidth,
            availableWidth = maxWidth,
            thumbnailCount = snapshot.thumbnails.size
        )
        val visibleCount = layout.visibleThumbnailCount

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the text region all the height above the strip. Its merged
            // description is the subtitle parameter, not the visible text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .semantics(mergeDescendants = true) { contentDescription = subtitle }
                    .clickable(role = Role.Button, onClick = onLoadingClick),
                contentAlignment = Alignment.TopStart
            ) {
                // This uses the same paddings and spacer as CardText, with the count in place of
                // the subtitle; avatarCardHeight measures this case with the count style.
                if (layout.countInSubtitle) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = title,
                            style = cardTitleStyle(),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(text = countText, style = countTextStyle)
                    }
                } else {
                    CardText(title = title, subtitle = "造型背景随便换", endPadding = 12)
                }
            }
            // The empty semantics block with mergeDescendants turns the thumbnails into one
            // clickable node.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics(mergeDescendants = true) {}
                    .clickable(role = Role.Button, onClick = onThumbClick),
                contentAlignment = Alignment.TopStart
            ) {
                // Thumbnails are drawn back to front, so index 0, the front one, is composed last
                // and sits on top. Indexes stay below thumbnails.size because
                // computeOwnedAvatarLayout never returns more than that count.
                for (index in visibleCount - 1 downTo 0) {
                    val avatar = snapshot.thumbnails[index]
                    // Each thumbnail starts 12dp further right than the one before it, so index 2
                    // starts at 36dp and overlaps its neighbour by 10dp.
                    HomeAvatarThumbnail(
                        avatar = avatar,
                        snapshotRevision = snapshot.revision,
                        index = index,
                        isCreating = index == 0 && snapshot.firstCreating != null,
                        isDarkTheme = isDarkTheme,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = (12 + index * 12).dp, bottom = 16.dp)
                            .size(22.dp)
                    )
                }
                // The count sits at the strip's bottom end, 17dp up, level with the thumbnail row.
                if (!layout.countInSubtitle) {
                    Text(
                        text = countText,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 12.dp, bottom = 17.dp),
                        maxLines = 1,
                        style = countTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Draws one 22dp thumbnail frame whose look depends on its depth in the stack. Index 0 is
 * brightest, and indexes 1 and 2 are dimmed step by step through border, alpha and a dark overlay.
 * A creating thumbnail also gets a loading indicator. The 20dp cover sits centred inside the 1dp
 * border.
 */
@Composable
internal fun HomeAvatarThumbnail(
    avatar: HomeAvatar,
    snapshotRevision: Long,
    index: Int,
    isCreating: Boolean,
    isDarkTheme: Boolean,
    modifier: Modifier
) {
    // Only the two front thumbnails cast a shadow onto the ones behind them
    val shadowModifier = if (index < 2) {
        // The front thumbnail casts a 3dp shadow and the second a 2dp shadow, both to the right.
        Modifier.dropShadow(
            RoundedCornerShape(4.dp),
            Shadow(
                radius = 2.dp,
                color = Color.Black.copy(alpha = 0.2f),
                offset = DpOffset(if (index == 0) 3.dp else 2.dp, 0.dp)
            )
        )
    } else {
        Modifier
    }
    // The border fades with depth: 0.8, then 0.6, then 0.2 for all the rest.
    val borderAlpha = when (index) {
        0 -> 0.8f
        1 -> 0.6f
        else -> 0.2f
    }
    // Only the third thumbnail is made partly transparent.
    Box(
        modifier = modifier
            .alpha(if (index != 2) 1f else 0.8f)
            .then(shadowModifier)
            .border(1.dp, Color.White.copy(alpha = borderAlpha), RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(Color.White.copy(alpha = 0.1f)),
            contentAlignment = Alignment.TopStart
        ) {
            HomeAvatarCover(avatar, snapshotRevision, true, Modifier.fillMaxSize())
            // A creating thumbnail or the second one gets a 0.5 black overlay, and the third gets
            // 0.6. Any other thumbnail gets none, so no overlay box is added for it.
            val overlayAlpha = when {
                isCreating || index == 1 -> 0.5f
                index == 2 -> 0.6f
                else -> 0f
            }
            if (overlayAlpha > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = overlayAlpha))
                )
            }
        }
        // The indicator comes after the cover, so it draws above it.
        if (isCreating) {
            HomeAvatarLoading(isDarkTheme, Modifier.size(14.dp))
        }
    }
}

/**
 * Draws a title and subtitle column with a fixed 12dp start, 16dp top, a caller-given end padding
 * and a 5dp spacer. avatarCardHeight and the width math in HomeV2Header repeat these numbers, so
 * they must change together. The title defaults to two lines and the subtitle to one, both ending
 * in an ellipsis.
 */
@Composable
internal fun CardText(
    title: String,
    subtitle: String,
    endPadding: Int,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 1
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = endPadding.dp, bottom = 0.dp),
    ) {
        Text(
            text = title,
            style = cardTitleStyle(),
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = subtitle,
            style = cardSubtitleStyle(),
            maxLines = subtitleMaxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * A 44dp square tap target around a 20dp icon; the text is used only as the spoken description.
 */
@Composable
private fun CreateAvatarButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(44.dp)
            .semantics { contentDescription = text }
            .clickable(enabled = true, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.home_v2_btn_add),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Card frame: a background image stretched to the card, clipped to 12dp corners, with the content
 * drawn over it. fillMaxSize comes after the caller's width, so the width stays fixed and the card
 * fills the row height. With a null onClick, no description or click is attached, so the inner
 * content handles both.
 */
@Composable
private fun HomeActionCard(
    iconResId: Int,
    modifier: Modifier,
    enabled: Boolean,
    label: String,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (onClick != null) {
                    Modifier
                        .semantics { contentDescription = label }
                        .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        content()
    }
}

/**
 * The card title style, used both for drawing and for every title measurement, so measured heights
 * match the drawn text.
 */
@Composable
private fun cardTitleStyle(): TextStyle {
    return LocalTextStyle.current.copy(
        color = Color(0xFFF7F8FA),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 17.sp
    )
}

/**
 * The subtitle style, also used to measure the subtitle widths that size the cards.
 */
@Composable
private fun cardSubtitleStyle(): TextStyle {
    return LocalTextStyle.current.copy(
        color = Color(0xFF75787E),
        fontSize = 11.sp,
        lineHeight = 14.sp
    )
}

/**
 * The count style, shared by the count Text and by the measurements of its width and height.
 */
@Composable
private fun avatarCountStyle(): TextStyle {
    return LocalTextStyle.current.copy(
        color = Color(0xFFA0AAB8),
        fontSize = 12.sp,
        lineHeight = 14.sp
    )
}
