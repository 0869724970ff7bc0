/*
 * Renders voice-resource cards with Compose. VoiceCard builds one row in a ConstraintLayout: a
 * cover that plays the item through AudioManPlayViewModel, a title area and a trailing more area
 * that both hand the item and host activity to MineCenterViewModel.setAudioInfoSlot, and, for the
 * Person category only, a popup whose rename and delete actions go to extension functions on the
 * item. VoiceCardConstraintContent is a callable content block for a ConstraintLayoutScope it
 * receives along with shared state: each invoke writes the tracker, resets the scope, rebuilds the
 * name and category children, then registers VoiceCardSideEffect to run once the composition is
 * applied.
 */
package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.video.MoreActionPopup
import com.selretix.chanjing.ui.navigation.vm.AudioManPlayViewModel
import com.selretix.chanjing.ui.navigation.vm.MyAudioManViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

/**
 * Takes the view models, dialog helpers and navigator only to pass them on: playback, info-slot
 * and popup actions all delegate to them, and the card itself keeps only popup visibility and two
 * delete-related flags.
 */
@Composable
private fun VoiceCard(
    item: AudiomanListDto.Response.AudiomanItem,
    mAudioManPlayViewModel: AudioManPlayViewModel,
    mineCenterViewModel: MineCenterViewModel,
    resourceCategory: ResourceCategory,
    viewModel: MyAudioManViewModel,
    dialogRp: DialogDelAudioRp,
    dialogVM: DialogAudioRp,
    navController: Navigator,
    audioRp: AudioRp,
    batchManagerState: State<Boolean>
) {
    val localLifecycleOwner = LocalLifecycleOwner.current
    var awaitingAudioDialogResult by remember { mutableStateOf(false) }
    var observedAudioDialogShown by remember { mutableStateOf(false) }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The three siblings share one row: cover is pinned to the start, more to the end, and
        // title stretches between them, so the more box is always placed, even when it shows
        // nothing, because title's end is linked to it.
        val (cover, title, more) = createRefs()
        Box(
            modifier = Modifier
                .throttleClickable {
                    // Tapping the cover only asks the play view model to play this item; the icon
                    // below switches once audioPlayingItem reports it.
                    mAudioManPlayViewModel.playManVoice(item)
                }
                .constrainAs(ref = cover) {
                    start.linkTo(anchor = parent.start, margin = 12.dp)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.image_holder),
                contentDescription = "",
                modifier = Modifier.size(width = 48.dp, height = 48.dp)
            )

            // 播放图标
            Icon(
                painter = painterResource(
                    if (mAudioManPlayViewModel.audioPlayingItem.collectAsStateWithLifecycle().value?.id == item.id) {
                        // The icon is chosen by id, not by instance: a different object with the
                        // same id as the playing item still shows pause.
                        R.drawable.item_pause
                    } else {
                        R.drawable.item_play
                    }
                ),
                contentDescription = "播放/暂停",
                tint = Color.White,
                modifier = Modifier
                    .size(width = 32.dp, height = 32.dp)
            )
        }

        // The cast targets a nullable type, so a host with no activity passes null on to
        // setAudioInfoSlot and the popup actions; the host activity must be a FragmentActivity or
        // absent, since any other type makes the cast throw.
        val activity = LocalActivity.current as FragmentActivity?

        ConstraintLayout(
            modifier = Modifier
                .fillMaxHeight()
                .throttleClickable {
                    // Playback is paused before the info slot is set, so opening an item from the
                    // title never leaves audio running; the more box sets the slot without
                    // pausing.
                    mAudioManPlayViewModel.pause()
                    mineCenterViewModel.setAudioInfoSlot(
                        item,
                        activity
                    )
                }
                .constrainAs(ref = title) {
                    start.linkTo(anchor = cover.end, margin = 12.dp)
                    end.linkTo(anchor = more.start, margin = 12.dp)
                    // preferredWrapContent lets the title take its content width but never more
                    // than the space between the cover and the more box, each with a 12 dp gap.
                    width = Dimension.preferredWrapContent
                    height = Dimension.fillToConstraints
                }
        ) {
            val (resourceTitle, bottomLine) = createRefs()
            Column(
                modifier = Modifier
                    .constrainAs(ref = resourceTitle) {
                        top.linkTo(anchor = parent.top, margin = 12.dp)
                    }) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .fillMaxWidth(),
                        text = item.name,
                        color = Color.Black,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500)
                        ),
                        minLines = 1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Padding comes before background in the chain, so the 1 dp black divider is inset 12
            // dp on each side of the title area and sits on its bottom edge.
            Spacer(modifier = Modifier
                .padding(horizontal = 12.dp)
                .height(height = 1.dp)
                .fillMaxWidth()
                .background(color = Color.Black)
                .constrainAs(ref = bottomLine) {
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    bottom.linkTo(anchor = parent.bottom)
                })
        }

        Box(
            modifier = Modifier
                .constrainAs(ref = more) {
                    end.linkTo(anchor = parent.end, margin = 12.dp)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                }
                .throttleClickable {
                    mineCenterViewModel.setAudioInfoSlot(
                        item,
                        activity
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // Only Person resources get the overflow menu; for other categories the box stays
            // empty and has no visible tap target.
            if (resourceCategory == ResourceCategory.Person) {
                // Remembered inside this branch, so visibility resets to closed whenever the
                // category leaves Person and comes back.
                var openPopWindow by remember { mutableStateOf(false) }

                // Each action closes the popup after handing off to the item; delete also marks a
                // dialog result as awaited and not yet observed.
                MoreActionPopup(
                    expanded = openPopWindow,
                    onDismiss = {
                        openPopWindow = false
                    },
                    onRename = {
                        item.updateDialog(
                            viewModel::delAudio,
                            activity
                        )
                        openPopWindow = false
                    },
                    onDelete = {
                        item.navigateByStatus(
                            viewModel::delAudio,
                            dialogRp,
                            dialogVM,
                            mineCenterViewModel,
                            navController, activity,
                            localLifecycleOwner,
                            audioRp
                        )
                        awaitingAudioDialogResult = true
                        observedAudioDialogShown = false
                        openPopWindow = false
                    },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .background(Color.Transparent)
                )

                Icon(
                    painter = painterResource(R.drawable.ic_three_dots_vertical),
                    contentDescription = "更多",
                    modifier = Modifier
                        .size(size = 32.dp)
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 12.dp,
                            bottom = 0.dp
                        )
                        .throttleClickable {
                            // The dots icon is the only way to open the popup; its 12 dp end
                            // padding sits inside the 32 dp size, shrinking the drawn icon rather
                            // than the tap area.
                            openPopWindow = true
                        },
                    tint = Color(0xFF757A7E)
                )
            }
        }
    }
}

/**
 * Holds what one content pass for a ConstraintLayoutScope needs: the shared tracker and
 * composition source it updates, the scope it fills, and the channel and start/end Dp states it
 * forwards to VoiceCardSideEffect.
 */
class VoiceCardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Dp>,
    private val end: MutableState<Dp>,
    private val item: AudiomanListDto.Response.AudiomanItem
) {

    @Composable
    operator fun invoke() {
        // Written first on every pass, before the scope is reset, so the write happens even when
        // the children below do not change.
        contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content; any other value already set is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears what the previous pass registered on the scope, so the createRefs call below
        // starts from the same state on every recomposition.
        scope.reset()

        val constraintScope = scope
        constraintScope.apply {
            // The second reference is created but not attached to any child
            val (left, right) = createRefs()
            // The column is pinned to the parent's top-start corner only, with no end or bottom
            // link, so it keeps its own measured size.
            Column(
                modifier = Modifier.constrainAs(left) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Starts at 0 dp and survives recomposition; this same state object is the one
                    // handed to the text layout handler.
                    val lineWidthState = remember { mutableStateOf(0.dp) }
                    val rowState = lineWidthState
                    // onTextLayout is remembered without keys, so the handler built on the first
                    // pass, bound to rowState, is reused for every later layout of the name.
                    Text(
                        fontWeight = FontWeight.Medium,
                        color = Color(0xFFF7F8FA),
                        overflow = TextOverflow.Ellipsis,
                        text = item.name,
                        fontSize = 14.sp,
                        lineHeight = 14.sp,
                        maxLines = 1,
                        softWrap = false,
                        onTextLayout = remember { VoiceCardTextLayoutHandler(rowState) },
                        modifier = Modifier.padding(end = 2.dp)
                    )

                    // The weighted spacer takes whatever width the name leaves, keeping the name
                    // at the start of the full-width row.
                    Spacer(modifier = Modifier.weight(1.0f))
                }
                // A null category list counts as empty, and an empty list skips both the 8 dp gap
                // and the 20 dp chip row.
                val categories = item.categories ?: emptyList()
                if (categories.isNotEmpty()) {
                    val designElement: Modifier = Modifier.height(8.dp)
                    val columnState = designElement
                    Spacer(modifier = columnState)
                    val rowScope = Modifier
                    val rowState2 = rowScope
                    val rowState3 = rowState2.height(20.dp)

                    Row(
                        modifier = rowState3,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Keyed on categories, so the LazyRow content object is rebuilt only when
                        // the list changes by equality.
                        LazyRow(content = remember(categories) { VoiceCardCategoryItemsContent(categories) })
                    }
                }
            }
        }

        // Keyed on scope and channel only: start and end are captured when the effect is first
        // built, and new state objects passed later with the same scope and channel do not replace
        // them.
        val lambda = remember(scope, channel) {
            VoiceCardSideEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // SideEffect runs the remembered effect after every composition of invoke that is applied,
        // so it always comes after the children above are in place.
        SideEffect(lambda)
    }
}
