/*
 * Renders the home screen's digital-human strip: a header row, then either a full empty-state
 * banner or a horizontal list. The list starts with the user's own digital humans (a stacked
 * summary card) or an add card. Public digital humans follow, and which of them show is driven by
 * Paging CombinedLoadStates. A pull mask always comes last. A NestedScrollConnection adds
 * horizontal overscroll past the last item into a shared MutableState, which widens the mask. On
 * fling release it either runs the header action or springs the offset back to zero, and the
 * smaller card composables only report taps through callbacks.
 */
package com.selretix.chanjing.ui.navigation.home

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import coil3.compose.SubcomposeAsyncImage
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.manager.rememberTaskProgress
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.BreathingLoader
import com.selretix.chanjing.ui.components.StepIntProgress
import com.selretix.chanjing.ui.components.outputs.CustomCircularProgressIndicator
import com.selretix.chanjing.ui.components.outputs.RightArrowIcon
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextLinearGradient_21FFD6
import com.selretix.chanjing.ui.theme.TextLinearGradient_35AEFF
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import com.selretix.chanjing.ui.theme.TextSecondary_75787E
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.libpag.PAGFile
import org.libpag.PAGView
import kotlin.math.sin

/**
 * Draws the add card over a fixed background image. `selected` hides the quota line entirely;
 * otherwise `index` is the used count and `count` the limit. Example: index 1 with count 3 shows a
 * free-count label of 2, while index 3 with count 3, or both 0, shows the VIP badge row instead.
 * The whole card forwards taps to `onClick` when one is given.
 */
@Composable
fun AddDigitalHumanCard(
    modifier: Modifier = Modifier.Companion
        .width(122.dp).height(163.dp),
    selected: Boolean = false,
    index: Int = 0,
    count: Int = 0,
    onClick: (() -> Unit)? = null
) {
    // The container colour is fully transparent, so only the background image and the 6% white
    // border are visible.
    Card(
        onClick = {
            onClick?.invoke()
        },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Companion.White.copy(alpha = 0f)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = Color.Companion.White.copy(alpha = 0.06f)
        ),
    ) {
        Box(modifier = Modifier.Companion.fillMaxSize()) {
            // 背景图
            Image(
                painter = painterResource(id = R.drawable.definition),
                contentDescription = null,
                modifier = Modifier.Companion.fillMaxSize(),
                contentScale = ContentScale.Companion.Crop
            )

            // 前景内容图层
            Column(
                modifier = Modifier.Companion
                    .fillMaxSize().padding(vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.addimg),
                    contentDescription = "添加",
                    modifier = Modifier.Companion
                        .wrapContentSize()
                )
                Text(
                    text = stringResource(R.string.add_custom_digital_human),
                    color = TextNextEmphasis_C9CDD4,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Companion.Center
                )
                // The quota area appears only when `selected` is false; in the section this flag
                // receives the user's VIP flag, so VIP users see no quota hint.
                if (!selected) {
                    // Remaining free uses are count minus index, shown only while that is
                    // positive; a used count equal to or above the limit falls through to the VIP
                    // row.
                    if (index < count) {
                        Text(
                            text = "免费次数：${count - index}",
                            modifier = Modifier.Companion
                                .padding(top = 2.dp),
                            color = Color(0xFFFFBA92), fontSize = 11.sp,
                        )
                    } else {
                        Row(
                            modifier = Modifier.Companion
                                .padding(top = 2.dp),
                            verticalAlignment = Alignment.Companion.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.vip_badge),
                                contentDescription = ""
                            )
                            Spacer(modifier = Modifier.Companion.width(2.dp))
                            Text(
                                text = "VIP无限克隆 >",
                                color = Color(0xFFFFBA92),
                                fontSize = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Plays a PAG animation from the app assets inside a 149x78 dp Android view. The PAGView is built
 * and started inside remember, so recompositions reuse the same playing view, and the AndroidView
 * factory just hands that instance over.
 */
@Composable
fun AssetVideoPlayer() {
    val context = LocalContext.current
    val pagView = remember {
        PAGView(context).apply {

            // The file is loaded by its path relative to the assets folder, and play() is called
            // at once, so the animation starts on first composition without any other trigger.
            setComposition(PAGFile.Load(context.assets, "pag/定制数字人动图.pag"))
            setRepeatCount(-1)
            play()

        }
    }

    // 在Compose销毁时释放解码器资源
    DisposableEffect(context) {
        onDispose {
            // Frees the view's cache when this composable leaves composition, or when the context
            // key changes.
            pagView.freeCache()
        }
    }

    AndroidView(
        factory = { pagView },
        modifier = Modifier.Companion
            .height(78.dp)
            .width(149.dp)
            .background(Color.Companion.Transparent)
            .clip(RoundedCornerShape(12.dp))
    )
}

/**
 * Shows one user-owned digital human cover with an overlay chosen by state. Status -1 shows a
 * queue label and status 1 shows stepped percentage progress, both over a breathing placeholder.
 * Otherwise, when transparentStatus is 1 and the task id is non-empty, a ring shows
 * background-removal progress. Any other combination shows only the cover, and taps are throttled
 * before reaching `onClick`.
 */
@Composable
fun CustomDigitalHumanCard(
    item: CustomDigitalPersonItem,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.Companion
            .width(100.dp)
            .height(133.dp)
            .clip(RoundedCornerShape(6.56.dp))
            .background(Color.Companion.White.copy(alpha = 0.06f))
            .throttleClickable(onClick = onClick),
        contentAlignment = Alignment.Companion.Center
    ) {
        // Loading and error both render the same faint tile, so the card keeps its size and tone
        // until the cover arrives, or for good if loading fails.
        SubcomposeAsyncImage(
            model = item.picUrl,
            contentDescription = null,
            modifier = Modifier.Companion
                .matchParentSize()
                .clip(RoundedCornerShape(6.dp)),
            loading = {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .background(Color.Companion.White.copy(alpha = 0.06f))
                )
            },
            error = {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .background(Color.Companion.White.copy(alpha = 0.06f))
                )
            },
            contentScale = ContentScale.Companion.Crop
        )

        // Read into a local so that the null-or-empty check below smart-casts it to a non-null
        // String for rememberTaskProgress.
        val transparentTaskId = item.transparentTaskId

        val status = item.status
        // The status branch wins: an item with status -1 or 1 never shows the background-removal
        // ring, even when transparentStatus is also 1.
        if (status == -1 || status == 1) {
            Box(
                modifier = Modifier.Companion
                    .matchParentSize()
                    .align(Alignment.Companion.Center),
                contentAlignment = Alignment.Companion.TopStart
            ) {
                BreathingLoader(modifier = Modifier.Companion.matchParentSize())
                // The cover is drawn again at 30% opacity over the loader, so the person stays
                // recognisable while processing.
                LazyImage(
                    model = item.picUrl,
                    modifier = Modifier.Companion
                        .matchParentSize()
                        .alpha(0.3f),
                    scale = ContentScale.Companion.Crop
                )
                if (item.status == -1) {
                    Text(
                        text = "正在排队...",
                        modifier = Modifier.Companion
                            .align(Alignment.Companion.Center),
                        color = TextImportant_F7F8FA,
                        style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp)
                    )
                } else {
                    // StepIntProgress receives the item's progress and a 9000 ms duration, and it
                    // passes an integer to the content lambda, which is printed with a percent
                    // sign.
                    StepIntProgress(
                        progress = item.progress,
                        durationMillis = 9000
                    ) {
                        Text(
                            text = "$it%",
                            modifier = Modifier.Companion
                                .padding(horizontal = 4.dp, vertical = 1.dp)
                                .align(Alignment.Companion.Center),
                            color = TextImportant_F7F8FA,
                            style = TextStyle(fontSize = 12.sp, lineHeight = 12.sp)
                        )
                    }
                }
            }
        } else if (item.transparentStatus == 1 && !transparentTaskId.isNullOrEmpty()) {
            // Progress is looked up by the task id and divided by 100 for the ring. Example: 45
            // becomes 0.45 of a full circle, while the label shows 45%.
            val taskProgress = rememberTaskProgress(transparentTaskId)
            Box(
                modifier = Modifier.Companion
                    .matchParentSize()
                    .align(Alignment.Companion.Center)
                    .background(Color.Companion.Black.copy(0.4f)),
                contentAlignment = Alignment.Companion.TopStart
            ) {
                CustomCircularProgressIndicator(
                    progress = taskProgress / 100f,
                    modifier = Modifier.Companion
                        .size(50.dp)
                        .align(Alignment.Companion.Center),
                    indicatorColor = Color(0xFFFF1969),
                    trackColor = TextNextEmphasis_C9CDD4,
                    strokeWidth = 4.dp,
                    gradientColors = listOf(
                        Color(0xFFFF5500), Color(0xFFFF1969),
                    )
                )
                Text(
                    text = "$taskProgress%",
                    modifier = Modifier.Companion
                        .padding(horizontal = 4.dp, vertical = 1.dp)
                        .align(Alignment.Companion.Center),
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 10.sp, lineHeight = 11.sp)
                )
                // The 70 dp top padding pushes this label below the 50 dp ring centred in the
                // card.
                Text(
                    text = "移除背景中",
                    modifier = Modifier.Companion
                        .padding(top = 70.dp)
                        .align(Alignment.Companion.Center),
                    color = TextImportant_F7F8FA,
                    style = TextStyle(fontSize = 11.sp, lineHeight = 11.sp)
                )
            }
        }
    }
}

/**
 * Shows a public digital human preview in a 100x133 dp tile with throttled taps, cropping the
 * image with Alignment3div4. A dark badge with the variant count appears only for two or more
 * variants; a count of 1 or 0 shows no badge.
 */
@Composable
fun DigitalHumanCard(pojo: PublicDigitalHumanSpuListItemPojo, onClick: () -> Unit) {
    Box(
        modifier = Modifier.Companion
            .width(100.dp)
            .height(133.dp)
            .aspectRatio(0.742268f)
            .clip(RoundedCornerShape(6.56.dp))
            .background(Color.Companion.White.copy(alpha = 0.06f))
            .throttleClickable(onClick = onClick),
        contentAlignment = Alignment.Companion.Center
    ) {
        SubcomposeAsyncImage(
            model = pojo.presentation.previewUrl,
            contentDescription = null,
            modifier = Modifier.Companion
                .matchParentSize()
                .clip(RoundedCornerShape(6.dp)),
            loading = {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .background(Color.Companion.White.copy(alpha = 0.06f))
                )
            },
            error = {
                Box(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .background(Color.Companion.White.copy(alpha = 0.06f))
                )
            },
            contentScale = ContentScale.Companion.Crop,
            alignment = Alignment3div4
        )

        val variantCount = pojo.presentation.variantCount
        if (variantCount > 1) {
            Box(
                modifier = Modifier.Companion
                    .align(Alignment.Companion.BottomEnd)
                    .padding(end = 6.dp, bottom = 6.dp)
                    .height(22.dp)
                    .widthIn(min = 52.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.Companion.Black.copy(alpha = 0.55f))
                    .padding(horizontal = 6.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                Text(
                    text = "${variantCount}个造型",
                    color = Color.Companion.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Companion.Medium,
                    textAlign = TextAlign.Companion.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Builds the section from caller state plus the quota data of the activity's MineCenterViewModel.
 * Callers supply the user's own items, the public items and the Paging load states, and the click
 * and retry callbacks are passed straight down to the cards.
 */
@Composable
fun MyDigitalHumansSection(
    status: ResourceStatus,
    myHumans: List<CustomDigitalPersonItem> = emptyList(),
    count: Int = 0,
    publicHumans: List<PublicDigitalHumanSpuListItemPojo> = emptyList(),
    states: CombinedLoadStates,
    onRetry: () -> Unit,
    onEmptyClick: (isClone: Boolean) -> Unit = {},
    onMyHumanClick: (CustomDigitalPersonItem) -> Unit = {},
    onPublicHumanClick: (PublicDigitalHumanSpuListItemPojo) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
) {
    // The hosting activity must be a FragmentActivity or this cast throws. The view model is
    // requested with the activity as owner, so any other caller using the same owner receives the
    // same instance.
    val activity = LocalActivity.current as FragmentActivity
    val mineCenterViewModel: MineCenterViewModel = koinViewModel(
        viewModelStoreOwner = activity
    )
    val userCheckDto = mineCenterViewModel.userLevelCheck.collectAsStateWithLifecycle()
    // Both counts fall back to 0 while the level check is null, and each is rebuilt whenever the
    // collected value changes, since that value is the remember key.
    val usedCount = remember(userCheckDto.value) {
        derivedStateOf {
            userCheckDto.value?.peopleCount ?: 0
        }
    }
    val maxCount = remember(userCheckDto.value) {
        derivedStateOf {
            userCheckDto.value?.peopleLimit ?: 0
        }
    }

    // 派生所有显示条件
    val refreshError = states.mediator?.refresh as? LoadState.Error
        ?: states.source.refresh as? LoadState.Error
    // Mediator and source refresh states are both consulted, so loading in either counts as
    // loading. refreshError likewise takes the mediator's error first and the source's otherwise.
    val isLoading = states.mediator?.refresh is LoadState.Loading ||
        states.source.refresh is LoadState.Loading
    val hasError = refreshError != null
    // Content counts as ready only when nothing is loading or failed and the effective refresh
    // state, the mediator's if present and the source's otherwise, is NotLoading.
    val hasContent = !isLoading && !hasError &&
        (states.mediator?.refresh ?: states.source.refresh) is LoadState.NotLoading

    // The full empty banner needs both sides empty: no own items with a SuccessAndEmpty status,
    // and an empty public list after a successful refresh. While public data is loading or has
    // failed, list mode stays on, so the spinner or retry card can show.
    val isEmpty = myHumans.isEmpty() && status == ResourceStatus.SuccessAndEmpty
    val isEmptyContent = publicHumans.isEmpty() && hasContent
    val showFullEmpty = isEmpty && isEmptyContent

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header row and its arrow both call onHeaderClick, the same action that a long enough
        // pull on the mask triggers.
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .throttleClickable(onClick = onHeaderClick),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.Companion.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.digital_avatar),
                    contentDescription = "",
                    modifier = Modifier.Companion
                        .size(16.dp)
                )
                Spacer(modifier = Modifier.Companion.width(5.dp))
                Text(
                    text = "数字人",
                    color = Color.Companion.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Companion.Bold
                )
            }
            RightArrowIcon(
                onClick = onHeaderClick
            )
        }

        Spacer(modifier = Modifier.Companion.height(16.dp))

        if (showFullEmpty) {
            DigitalHumansEmpty(onEmptyClick)
        } else {
            // 列表模式
            val listState = rememberLazyListState()
            // This scope launches the spring-back animation from onPostFling, which must outlive
            // that callback.
            val scope = rememberCoroutineScope()
            val density = LocalDensity.current

            // 橡皮筋效果状态
            val overscrollOffset = remember { mutableStateOf(0f) }
            // The thresholds are fractions of the screen width converted to pixels, because
            // overscroll deltas arrive in pixels. Example: a 360 dp screen at density 3 gives a
            // trigger at 72 dp, which is 216 px, and a cap at 90 dp, which is 270 px.
            val (triggerThreshold, maxPullOffset) = with(density) {
                val w = LocalConfiguration.current.screenWidthDp.dp
                Pair(
                    (w * 0.2f).toPx(),
                    (w * 0.25f).toPx()
                )
            }

            // 计算橡皮筋视觉宽度（按下去的距离）
            val overscrollButtonWidth = animateDpAsState(
                targetValue = with(density) { overscrollOffset.value.toDp() }
                    .coerceIn(20.dp, 120.dp),
                label = "overscrollButtonWidth"
            )
            // The mask width animates toward the pulled distance in dp, clamped to 20–120 dp, so
            // at rest it is 20 dp wide. This flag switches the mask label once the raw pixel
            // offset passes the trigger.
            val isPastThreshold = overscrollOffset.value > triggerThreshold

            // NestedScrollConnection 监听 fling 结束和滚动
            val nestedScrollConnection = remember {
                // This connection only watches scrolls: every scroll callback returns zero,
                // leaving all deltas to the LazyRow and its parents. It is remembered without
                // keys, so it keeps the thresholds, list state and callback captured on first
                // composition.
                object : NestedScrollConnection {
                    override fun onPreScroll(
                        available: androidx.compose.ui.geometry.Offset,
                        source: androidx.compose.ui.input.nestedscroll.NestedScrollSource
                    ): androidx.compose.ui.geometry.Offset {
                        // Nothing is taken before the list scrolls, so normal scrolling is
                        // unchanged and overscroll is measured only from what remains afterwards.
                        return androidx.compose.ui.geometry.Offset.Zero
                    }

                    override fun onPostScroll(
                        consumed: androidx.compose.ui.geometry.Offset,
                        available: androidx.compose.ui.geometry.Offset,
                        source: androidx.compose.ui.input.nestedscroll.NestedScrollSource
                    ): androidx.compose.ui.geometry.Offset {
                        // The list counts as at its right end when the last visible index equals
                        // the final index. The mask item is always last, so this holds once the
                        // mask is laid out; with no visible items the null never matches.
                        val layoutInfo = listState.layoutInfo
                        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
                        val isAtRight =
                            lastVisibleItem?.index == layoutInfo.totalItemsCount - 1

                        if (isAtRight) {
                            // Adding consumed and available gives the whole horizontal delta for
                            // this pass; a negative value means the content is being dragged
                            // leftward past its end.
                            val overscroll = available.x + consumed.x
                            if (overscroll < 0f) {
                                // Pulling grows the offset at 40% of the drag, capped at
                                // maxPullOffset. Example: a -100 px delta adds 40 px, and from 250
                                // px with a 270 px cap the offset stops at 270.
                                overscrollOffset.value += -overscroll * 0.4f
                                if (overscrollOffset.value > maxPullOffset) overscrollOffset.value =
                                    maxPullOffset
                            } else if (overscroll > 0f) {
                                // Dragging back shrinks the offset at 80% of the delta, twice the
                                // pull rate, with a floor of 0, so the mask closes faster than it
                                // opens.
                                overscrollOffset.value -= overscroll * 0.8f
                                if (overscrollOffset.value < 0f) overscrollOffset.value = 0f
                            }
                            return androidx.compose.ui.geometry.Offset.Zero
                        }
                        return androidx.compose.ui.geometry.Offset.Zero
                    }

                    /**
                     * On release the offset captured here does two jobs. A spring back to zero is
                     * launched, and if the offset is past the trigger the header action runs; the
                     * state is then reset to 0. The launched coroutine writes the captured value
                     * back before animating, so the spring starts from the pulled distance even if
                     * it runs after that reset.
                     */
                    override suspend fun onPostFling(
                        consumed: Velocity,
                        available: Velocity
                    ): Velocity {
                        // 使用 fling 后回弹动画
                        val pulledOffset = overscrollOffset.value
                        scope.launch {
                            overscrollOffset.value = pulledOffset
                            onPostFlingAnimation(listState, overscrollOffset)
                        }
                        // Example: with a 216 px trigger, releasing at 230 px calls onHeaderClick,
                        // while releasing at 200 px only springs back.
                        if (overscrollOffset.value > triggerThreshold) {
                            onHeaderClick()
                        }
                        overscrollOffset.value = 0f
                        return Velocity.Zero
                    }
                }
            }

            // The item order matters for the end-of-list check: the own-card slot comes first,
            // then the public cards, and the pull mask is always last.
            LazyRow(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .nestedScroll(nestedScrollConnection),
                state = listState,
                contentPadding = PaddingValues(start = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    Box(
                        modifier = Modifier.Companion
                            .padding(end = 8.dp),
                        contentAlignment = Alignment.Companion.TopStart
                    ) {
                        // With any own items the stacked summary card is shown. With none, the add
                        // card shows the quota from the level check and calls onEmptyClick with
                        // isClone set to true.
                        if (myHumans.isNotEmpty()) {
                            MyDigitalHumanCard(
                                list = myHumans,
                                count = count,
                                onItemClick = onMyHumanClick,
                                onClick = onLoadMore,
                            )
                        } else {
                            AddDigitalHumanCard(
                                modifier = Modifier.Companion
                                    .width(100.dp)
                                    .height(133.dp),
                                selected = userCheckDto.value?.isVip == true,
                                index = usedCount.value,
                                count = maxCount.value
                            ) {
                                onEmptyClick.invoke(true)
                            }
                        }
                    }
                }

                // Exactly one of these three branches renders, because the effective refresh state
                // is always NotLoading, Loading or Error: cards when loaded, a spinner card while
                // refreshing, or a retry card on error.
                if (hasContent) {
                    // Each card is looked up by its position in the current list, and its click
                    // reads the same index again, so it reports the item at that position.
                    items(publicHumans.size) { index ->
                        DigitalHumanCard(publicHumans[index]) {
                            onPublicHumanClick(publicHumans[index])
                        }
                    }
                } else if (isLoading) {
                    item {
                        // 由 loadState 通过 CombinedLoadStates 驱动
                        PublicDigitalHumanLoadStateCard(
                            loading = true
                        )
                    }
                } else if (hasError) {
                    item {
                        PublicDigitalHumanLoadStateCard(
                            loading = false,
                            onClick = onRetry
                        )
                    }
                }

                // 橡皮筋遮罩
                item {
                    // The width follows the animated overscroll but is capped again at 100 dp, so
                    // the animation's 120 dp upper bound never shows. Tapping the mask also calls
                    // onHeaderClick.
                    Box(
                        modifier = Modifier.Companion
                            .width(overscrollButtonWidth.value.coerceAtMost(100.dp))
                            .height(133.dp)
                            .background(
                                color = Background_171B22,
                                shape = RoundedCornerShape(
                                    topStart = 12.dp,
                                    bottomStart = 12.dp
                                )
                            )
                            .throttleClickable(onClick = onHeaderClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Companion.CenterHorizontally,
                        ) {
                            // Past the trigger the label becomes a two-line release prompt.
                            // Otherwise the resource string is split into one character per line,
                            // so it reads vertically in the narrow mask.
                            Text(
                                text = if (isPastThreshold) "松手\n进入" else stringResource(R.string.view_more_digital_avatars)
                                    .toCharArray().joinToString("\n"),
                                color = TextImportant_F7F8FA,
                                textAlign = TextAlign.Center,
                                style = TextStyle(fontSize = 11.sp, lineHeight = 13.sp)
                            )
                            Spacer(Modifier.height(3.dp))
                            Box(
                                modifier = Modifier.Companion
                                    .background(
                                        Color.Companion.White.copy(alpha = 0.06f),
                                        RoundedCornerShape(12.dp)
                                    )
                                    .padding(1.5.dp)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.next_arrow),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = Color.Companion.White
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 全量空态：我的数字人为空 + 公开数字人无数据
 */
@Composable
private fun DigitalHumansEmpty(onClick: ((isClone: Boolean) -> Unit) = {}) {
    // Banner shown when both lists are empty, with a gradient title, a subtitle and a create pill
    // on the left and the looping PAG animation on the right. Tapping anywhere on it calls
    // onClick(true); the pill has no handler of its own.
    Box(
        modifier = Modifier.Companion
            .fillMaxSize()
            .padding(horizontal = 14.dp)
            .background(
                Color.Companion.White.copy(alpha = 0.06f),
                RoundedCornerShape(24.dp)
            )
            .border(
                width = 1.dp,
                brush = Brush.Companion.linearGradient(
                    colors = listOf(
                        TextLinearGradient_35AEFF,
                        TextLinearGradient_21FFD6
                    )
                ),
                shape = RoundedCornerShape(16.dp)
            )
            .throttleClickable(onClick = { onClick.invoke(true) }),
        contentAlignment = Alignment.Companion.TopStart
    ) {
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Companion.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.Companion
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start
            ) {
                GradientTextSample()
                Text(
                    text = stringResource(R.string.start_creating),
                    color = TextSecondary_75787E,
                    fontSize = 12.sp,
                )
                Spacer(Modifier.Companion.height(12.dp))
                Box(
                    modifier = Modifier.Companion
                        .background(
                            TextImportant_F7F8FA,
                            shape = RoundedCornerShape(24.dp)
                        )
                ) {
                    Text(
                        text = stringResource(R.string.digital_create_btn_text),
                        modifier = Modifier.Companion.padding(
                            horizontal = 12.5.dp,
                            vertical = 4.dp
                        ),
                        color = Background_080C14,
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500,
                            lineHeight = 12.sp
                        )
                    )
                }
                Spacer(modifier = Modifier.height(5.dp))
            }
            AssetVideoPlayer()
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

/**
 * Shows a white lead-in followed by a gradient-filled word. The word is measured with the same 18
 * sp bold style so the gradient ends at its pixel width. Example: for a word 120 px wide the brush
 * runs from x 0 to 120, so the whole colour range lands on the text.
 */
@Composable
fun GradientTextSample() {
    val textMeasurer = rememberTextMeasurer()
    val text = stringResource(R.string.digital_avatar_create)
    val style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Companion.Bold
    )

    val textWidth = textMeasurer.measure(AnnotatedString(text), style).size.width.toFloat()

    val gradientBrush = Brush.Companion.linearGradient(
        colors = listOf(TextLinearGradient_35AEFF, TextLinearGradient_21FFD6),
        start = Offset(0f, 0f),
        end = Offset(textWidth, 0f) // 从左到右完整过渡
    )

    Row(verticalAlignment = Alignment.Companion.CenterVertically) {
        Text(
            text = stringResource(R.string.create_your),
            color = Color.Companion.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.Bold
        )
        Text(
            text = text,
            fontSize = 18.sp,
            fontWeight = FontWeight.Companion.Bold,
            style = TextStyle(brush = gradientBrush)
        )
    }
}

/**
 * 我的数字人聚合卡片
 */
@Composable
fun MyDigitalHumanCard(
    list: List<CustomDigitalPersonItem> = emptyList(),
    count: Int,
    onItemClick: (CustomDigitalPersonItem) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // The list must be non-empty, since list.first() is read for both the tap target and the front
    // card; the section calls this only when it has own items. Taps on the body open the first
    // item, while the bottom strip, drawn on top, calls onClick instead.
    Box(
        modifier = Modifier.Companion
            .widthIn(min = 100.dp, max = 109.dp) // 可根据需要调整
            .height(133.dp)
            .clickable(onClick = rememberThrottleClick { onItemClick(list.first()) })
        ,
        contentAlignment = Alignment.TopStart,
    ) {

        // Keyed on the second item, so a different second item resets visibility to false. The
        // effect then waits 200 ms before setting it, so each new back card fades in 200 ms after
        // its key changes.
        val visibleState = remember(list.getOrNull(1)) { mutableStateOf(false) }
        LaunchedEffect(list.getOrNull(1)) {
            delay(200)
            visibleState.value = true
        }
        // The tilted back card is shown only when a second item exists and that delay has passed.
        AnimatedVisibility(
            visible = list.getOrNull(1) != null && visibleState.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The rotation starts at 0 each time the back card enters composition and turns to
            // 3.43 degrees over 600 ms after a 20 ms delay.
            val spunRotationAngle = remember { Animatable(0f) }

            val angle = 3.43
            // Both paddings are derived from the same angle. Example: sin(3.43°) is about 0.0598,
            // so arcHeight is about 0.0598 × 123 × 0.5 ≈ 3.68, giving a start padding near 18.7
            // dp; the top padding is 0.0598 × 86.75 × 0.5 + 2 ≈ 4.6 dp.
            val arcHeight = sin(Math.toRadians(angle)) * 123 * 0.5

            LaunchedEffect(list.getOrNull(1)) {
                spunRotationAngle.animateTo(
                    targetValue = angle.toFloat(),
                    animationSpec = tween(
                        durationMillis = 600,
                        easing = FastOutSlowInEasing,
                        delayMillis = 20
                    )
                )
            }
            Box(
                modifier = Modifier.Companion
                    .padding(
                        start = (arcHeight + 15.0).toFloat().dp,
                        top = (sin(Math.toRadians(angle)) * 86.75 * 0.5 + 2.0).toFloat().dp
                    )
                    .rotate(spunRotationAngle.value)
                    .size(
                        86.75.dp,
                        123.dp,
                    )
                    .clip(RoundedCornerShape(6.56.dp))
            ) {
                LazyImage(
                    model = list.getOrNull(1)?.picUrl,
                    modifier = Modifier.Companion
                        .fillMaxSize()
                )
                Box(
                    modifier = Modifier.Companion
                        .fillMaxSize()
                        .background(
                            Color.Companion.Black.copy(alpha = 0.4f)
                        )
                        .border(
                            width = 1.dp,
                            color = Color(0xFFFFFFFF).copy(0.1f),
                            shape = RoundedCornerShape(6.56.dp)
                        )
                )
            }
        }
        // The front card is composed after the back card, so it draws over it inside the same Box.
        val item = list.first()
        CustomDigitalHumanCard(
            item,
        ) { onItemClick(item) }

        // 底部渐变标签区域
        Row(
            modifier = Modifier.Companion
                .align(Alignment.Companion.BottomStart)
                .width(100.dp)
                .height(32.dp)
                .background(
                    brush = Brush.Companion.verticalGradient(
                        colors = listOf(
                            Color.Companion.Black.copy(alpha = 0f),
                            Color.Companion.Black.copy(alpha = 0.8f)
                        )
                    )
                )
                .clickable(onClick = rememberThrottleClick { onClick() }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The avatar row uses the second and third items, at most two, and these are taken
            // again only when a different list instance arrives.
            val first2 = remember(list) { list.drop(1).take(2) }

            if (first2.isNotEmpty()) {
                // The negative spacing overlaps the 16 dp avatar circles by 10 dp.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(-10.dp),
                    verticalAlignment = Alignment.Companion.CenterVertically,
                ) {
                    first2.forEachIndexed { index, item ->
                        Box(
                            modifier = Modifier.Companion
                                .size(16.dp)
                                .clip(CircleShape)
                                .background(Color.Companion.White),
                            contentAlignment = Alignment.Companion.Center
                        ) {
                            LazyImage(
                                model = item.picUrl,
                                modifier = Modifier.Companion
                                    .size(14.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                            )
                            // Only the last avatar carries the dimmed overflow badge, showing
                            // count minus 2 capped at 9. Example: count 5 shows +3 and count 20
                            // shows +9.
                            if (index == first2.lastIndex) {
                                Box(
                                    modifier = Modifier.Companion
                                        .size(14.dp)
                                        .clip(CircleShape)
                                        .background(Color.Companion.Black.copy(alpha = 0.4f)),
                                    contentAlignment = Alignment.Companion.Center,
                                ) {
                                    Text(
                                        text = "+${(count - 2).coerceAtMost(9)}",
                                        style = TextStyle.Default.copy(
                                            color = Color.Companion.White,
                                            fontSize = 9.sp,
                                            fontWeight = FontWeight.Companion.Medium
                                        )
                                    )
                                }
                            }
                        }
                    }

                }
                Spacer(Modifier.Companion.width(4.dp))
            }
            Text(
                text = "我的数字人",
                modifier = Modifier.Companion.wrapContentSize(),
                style = TextStyle(
                    color = Color.Companion.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Companion.Medium,
                    textAlign = TextAlign.Companion.Start
                ),
                maxLines = 1
            )

            LazyImage(
                model = R.drawable.ic_right_arrow_white,
                modifier = Modifier.Companion.size(12.dp),
                colorFilter = ColorFilter.Companion.tint(
                    Color.Companion.White
                ),
            )
        }
    }
}

/**
 * Placeholder tile for the public list: a spinner while loading, or a retry prompt. Clicks are
 * enabled only when onClick is given, so the loading variant ignores taps.
 */
@Composable
private fun PublicDigitalHumanLoadStateCard(loading: Boolean, onClick: (() -> Unit)? = null) {
    Box(
        modifier = Modifier.Companion
            .width(100.dp)
            .height(133.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Companion.White.copy(alpha = 0.06f))
            .clickable(
                enabled = onClick != null,
                onClick = rememberThrottleClick { onClick?.invoke() }
            ),
        contentAlignment = Alignment.Companion.Center
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.size(22.dp),
                color = Color.Companion.White.copy(alpha = 0.6f),
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = "加载失败\n点击重试",
                color = TextSecondary_75787E,
                fontSize = 11.sp,
                textAlign = TextAlign.Companion.Center,
                lineHeight = 16.sp
            )
        }
    }
}

// 使用 Modifier.nestedScroll 监听 LazyRow fling 触发回弹
private suspend fun onPostFlingAnimation(
    listState: LazyListState,
    overscrollOffset: MutableState<Float>
) {
    // Runs a bouncy spring with medium-low stiffness from the current offset to 0 on a new
    // Animatable. Each frame's value is copied into the shared state that drives the mask width
    // and the past-trigger label, and the call suspends until the spring settles.
    androidx.compose.animation.core.Animatable(overscrollOffset.value).animateTo(
        targetValue = 0f,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow,
            dampingRatio = Spring.DampingRatioMediumBouncy
        ),
        block = {
            overscrollOffset.value = value
        }
    )
}
