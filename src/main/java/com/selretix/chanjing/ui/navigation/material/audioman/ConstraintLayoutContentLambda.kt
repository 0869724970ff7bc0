/*
 * Draws one audio list row as constraint layout content: a play/pause button on the left, a name
 * area in the middle laid out by its own nested constraint layout, and a right column with a
 * member badge and a favorite toggle. Each time it runs, it writes the shared tracker, resets the
 * scope and creates the refs again, so the row's constraints are rebuilt from scratch on every
 * recomposition. Click handlers are remembered objects keyed on their inputs. After composition, a
 * SideEffect passes a snapshot of the scope's constraints to ConstraintLayoutSetLambda, which
 * stores the first snapshot in start and end and sends later ones to the channel.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import kotlinx.coroutines.channels.Channel
import unnamed.ComposeStringHelpers
import unnamed.ComposeUtils

class ConstraintLayoutContentLambda(
    private val contentTracker: MutableState<Any>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val audioManPlayViewModel: AudioManPlayViewModel,
    private val item: AudiomanListDto.Response.AudiomanItem,
    private val viewModel: PubAudioManViewModel,
    private val isFav: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every run, so anything observing contentTracker is touched whenever this
        // content composes.
        contentTracker.value = Unit
        // Only the first run changes Unknown to Content; any source already recorded is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the previous pass so the three refs below are created again, in the same order,
        // on each recomposition.
        scope.reset()
        with(scope) {
            // These are the play button, the name area and the right status column; the name area
            // is constrained against the other two.
            val (playBtn, nameItem, superState) = scope.createRefs()
            //播放
            val onClickPlay = remember(audioManPlayViewModel, item) {
                // Remembered per view model and item, so the same handler instance survives
                // recompositions until either one changes.
                PlayToggleClickLambda(audioManPlayViewModel, item)
            }
            // Play button area: taps are throttled and forwarded to the toggle handler, and
            // placement comes from ConstrainStartLambda.
            Box(
                Modifier
                    .throttleClickable {
                        onClickPlay()
                    }
                    .constrainAs(playBtn, ConstrainStartLambda), contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.bg_voice_audio),
                    contentDescription = "",
                    modifier = Modifier.size(48.dp, 48.dp)
                )
                // Collected with lifecycle awareness, so this box recomposes whenever the playing
                // item changes.
                val audiomanItem =
                    audioManPlayViewModel.audioPlayingItem.collectAsStateWithLifecycle()
                // The pause icon shows only when the playing item's id equals this row's id. For
                // example, playing id 5 and row id 5 gives pause, and row id 6 gives play. A null
                // playing item also gives play.
                val playStateIcon: Int =
                    if (audiomanItem.value?.id == item.id) R.drawable.icon_audioman_pause else R.drawable.icon_audioman_play
                Icon(
                    painter = painterResource(id = playStateIcon),
                    contentDescription = "播放/暂停",
                    modifier = Modifier.size(32.dp, 32.dp),
                    tint = Color.White
                )
            }
            // 名字
            val activity = (LocalActivity.current as? FragmentActivity)
            // The activity is null when the current one is not a FragmentActivity, and the handler
            // receives it as nullable.
            val onClickGoDetail = remember(activity, audioManPlayViewModel, item) {
                ActivityPlayClickLambda(activity, audioManPlayViewModel, item)
            }
            // The name area fills the row height, sends throttled taps to the detail handler, and
            // sits between the play button and the status column through ConstrainLinkLambda.
            val nameModifier = Modifier
                .fillMaxHeight()
                .throttleClickable {
                    onClickGoDetail()
                }
                .constrainAs(nameItem, remember(playBtn, superState) {
                    ConstrainLinkLambda(playBtn, superState)
                })
            /**
             * 创建 Measurer、ConstraintSet 等对象
             * 定义了 ConstraintLayoutContent，这是具有约束布局逻辑的实际内容
             */
            val measurer = ComposeUtils.rememberMeasurer(LocalDensity.current)
            val nameScope = ComposeUtils.rememberConstraintLayoutScope()
            // The same flag is passed to both the measure policy and the constraint-changed
            // handler, which share it.
            val needsUpdate = remember { mutableStateOf(false) }
            val constraintSet = ComposeUtils.rememberConstraintSet(nameScope)
            val nameContentTracker = ComposeStringHelpers.rememberUnitState(Unit)

            // 257 为约束布局的优化级别
            val measurePolicy = remember(measurer, 257) {
                // Keyed on the measurer and the constant, so the policy is rebuilt only when the
                // measurer instance changes.
                ConstraintMeasurePolicyLambda(
                    nameContentTracker,
                    measurer,
                    constraintSet,
                    257,
                    needsUpdate,
                )
            }
            val onConstraintChanged = remember {
                // Remembered with no keys, so it keeps its first needsUpdate and constraintSet for
                // as long as this row stays in composition.
                ConstraintSetChangedLambda(needsUpdate, constraintSet)
            }
            /**
             * MultiMeasureLayout创建一个新的子节点组
             * ConstraintLayoutContent就是 ConstraintLayoutScope 的子节点列表（具体内容）
             */
            val semantics = remember(measurer) { ConstraintSemanticsLambda(measurer) }
            // Rebuilt when the item changes, so the nested content always renders the current
            // item.
            val content = remember(nameContentTracker, nameScope, onConstraintChanged, item) {
                ConstraintContentLambda(
                    nameContentTracker, nameScope, onConstraintChanged, item
                )
            }
            // The nested layout takes the name modifier, including its constraints and click
            // handling, and adds semantics supplied by the measurer.
            MultiMeasureLayout(
                modifier = nameModifier.semantics(properties = semantics),
                measurePolicy = measurePolicy,
                content = content
            )
            // 匹配状态位
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .constrainAs(superState, ConstrainEndLambda)
                    .fillMaxHeight(), contentAlignment = Alignment.TopStart
            ) {
                // The member badge appears only when grade is exactly 1; any other value leaves
                // the column empty above the favorite button.
                if (item.grade == 1) {
                    Box(
                        modifier = Modifier
                            .requiredSize(32.dp, 16.dp)
                            .clip(
                                RoundedCornerShape(
                                    0.dp,
                                    12.dp,
                                    0.dp,
                                    8.dp
                                )
                            )
                            .background(
                                color = Color(0x0FFFFFFF)
                            ), contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "会员",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .offset(y = 0.5.dp),
                            color = Color(0xFFC9CDD4),
                            fontSize = 10.sp,
                            lineHeight = 10.sp
                        )
                    }
                }
                // 收藏
                val onClickFav = remember(activity, viewModel, item, isFav) {
                    // Also keyed on isFav, so a changed flag produces a new handler instance.
                    FavoriteClickLambda(activity, viewModel, item, isFav)
                }
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .throttleClickable {
                            onClickFav()
                        }
                        .align(Alignment.Center), contentAlignment = Alignment.Center
                ) {
                    // The icon follows item.favorite, not the isFav parameter.
                    val img =
                        if (item.favorite) R.drawable.icon_playlist_fav else R.drawable.icon_playlist_unfav
                    Image(
                        painter = painterResource(id = img),
                        contentDescription = "收藏",
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .requiredSize(20.dp)
                            .size(20.dp),
                    )
                }
            }

            // 组合完成后记录或发送约束集
            val onNewLayout = remember(scope, channel) {
                // Keyed only on scope and channel, so start and end are the ones captured when the
                // handler was first created.
                ConstraintLayoutSetLambda(scope, start, end, channel)
            }
            // SideEffect runs after each successful composition, so the snapshot is taken after
            // every constrainAs call above has registered.
            SideEffect(onNewLayout)
        }
    }
}
