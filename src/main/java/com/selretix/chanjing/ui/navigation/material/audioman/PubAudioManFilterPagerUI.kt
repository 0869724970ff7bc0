/*
 * Builds a voice filter panel that slides along y over a dark scrim, driven by a
 * PubAudioManViewModel obtained from Koin. PubAudioManFilterPagerUI reads the filter from
 * mVoiceFilter and uses its uiShow flag to animate the panel between a zero offset and an offset
 * taken from the panel's measured height. PDVoiceFilterMainUI renders the gender buttons, the
 * scene grid built from mVoiceCategoryData, and the reset and confirm buttons. Scene taps, scrim
 * taps and disposal write straight to mutableVoiceFilter, while gender, reset and confirm pass
 * codes 1 to 4 to PubAudioManFilterAction2.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.activity.compose.LocalActivity
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.entity.editor.AudiomanCategoryItem
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.components.buttonBackground
import com.selretix.chanjing.ui.navigation.material.audioman.bean.PubAudioManFilter
import com.selretix.chanjing.ui.navigation.mine.toDp
import com.selretix.chanjing.ui.navigation.vm.PubAudioManViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel
import unnamed.DefaultValueSupplier2
import unnamed.FloatStateUpdater
import unnamed.IntStateSetter
import unnamed.PubAudioManFilterAction2

/**
 * Renders the panel body; every selected state below reads the single voiceFilter value collected
 * near the top, so any new filter emission recomposes all buttons together.
 */
@Composable
fun PDVoiceFilterMainUI() {
    val viewModel = koinViewModel<PubAudioManViewModel>()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 12.dp, bottomStart = 12.dp))
            .background(Color(0xFF080C14))
            .clickable(onClick = { /* 不穿透关闭 */ }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        // Collected with the lifecycle, so new filter values are only picked up while the
        // lifecycle is at least STARTED.
        val voiceFilter by viewModel.mVoiceFilter.collectAsStateWithLifecycle()

        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "性别",
                color = Color(0xFF75787E),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth().height(36.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each gender button is selected only when boy equals its own Boolean value, so a
                // value that is neither true nor false leaves both unselected; a click builds
                // PubAudioManFilterAction2 with code 1 or 2 and invokes it at once.
                PDVoiceFilterBtn(
                    text = "男",
                    selected = voiceFilter.boy == true,
                    modifier = Modifier.size(109.dp, 36.dp),
                    onClick = { PubAudioManFilterAction2(viewModel, 1)() },
                )
                Spacer(modifier = Modifier.width(10.dp))
                PDVoiceFilterBtn(
                    text = "女",
                    selected = voiceFilter.boy == false,
                    modifier = Modifier.size(109.dp, 36.dp),
                    onClick = { PubAudioManFilterAction2(viewModel, 2)() },
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            val activity = LocalActivity.current
            // longClick is rebuilt whenever LocalActivity changes, while click is kept for the
            // whole composition; each invokes DefaultValueSupplier2 with its own code.
            val longClick = remember<() -> Unit>(activity) {
                { DefaultValueSupplier2(28)() }
            }
            val click = remember<() -> Unit> {
                { DefaultValueSupplier2(29)() }
            }
            Text(
                modifier = Modifier.combinedClickable(onLongClick = longClick, onClick = click),
                text = "场景",
                color = Color(0xFF75787E),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 24.sp,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // A null category payload falls back to an empty list, so the grid shows no scene
            // buttons until mVoiceCategoryData emits data with styles.
            val categoryData: AudiomanCategoryData? =
                viewModel.mVoiceCategoryData.collectAsStateWithLifecycle().value
            val styleItems: List<AudiomanCategoryItem> = categoryData?.style ?: mutableListOf()

            LazyVerticalGrid(
                columns = GridCells.Fixed(3), // 3 columns
                modifier = Modifier.padding(start = 9.dp, end = 9.dp)
            ) {
                items(styleItems.size) { i ->

                    val item = styleItems[i]
                    val itemName = item.name
                    // Selection is matched by name, so two category items sharing a name are shown
                    // selected and toggled together.
                    val itemSelected = voiceFilter.sceneNames.contains(itemName)

                    // 添加一个图标插图
                    val drawableRes = if (itemName == "热门") R.drawable.bg_icon else 0

                    PDVoiceFilterBtn(
                        text = itemName,
                        selected = itemSelected,
                        iconRes = drawableRes,
                        modifier = Modifier
                            .size(119.dp, 48.dp)
                            .padding(start = 5.dp, end = 5.dp, bottom = 12.dp),
                        onClick = {
                            // Toggles the scene: a selected name is removed, another is added.
                            viewModel.mutableVoiceFilter.update {
                                // Example: with sceneNames holding A, tapping B yields A and B,
                                // and tapping A again leaves only B; update reruns this lambda if
                                // another write lands between its read and its write.
                                it.copy(sceneNames = if (itemName in it.sceneNames) it.sceneNames - itemName else it.sceneNames + itemName)
                            }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth().height(40.dp).padding(horizontal = 14.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reset passes code 3 to PubAudioManFilterAction2 through a plain clickable, while
                // confirm goes through throttleClickable.
                Box(
                    modifier = Modifier.size(96.dp, 40.dp)
                        .border(1.dp, Color(0xFF2F3139), RoundedCornerShape(8.dp))
                        .clickable(onClick = { PubAudioManFilterAction2(viewModel, 3)() }),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "重置",
                        color = Color(0xFFF7F8FA),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                }

                Spacer(modifier = Modifier.width(12.dp))

                // weight(1f) gives this box the Row width left after the 96 dp reset box and the
                // 12 dp spacer, so the 74 dp width from size does not hold inside the Row.
                Box(
                    modifier = Modifier
                        .size(74.dp, 40.dp)
                        .buttonBackground(true)
                        .weight(1f)
                        .throttleClickable {
                            // Applies the filter (the action's confirm case) and closes the panel.
                            PubAudioManFilterAction2(viewModel, 4)()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "确定",
                        color = Color(0xFFF7F8FA),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 14.sp,
                        maxLines = 1
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}

////////////////////////////////
///////////// UI
////////////////////////////////
@Composable
fun PubAudioManFilterPagerUI() {
    // Hosts the scrim and the sliding panel; voiceFilter.uiShow decides both whether the scrim is
    // composed and which offset the panel animates toward.
    val viewModel = koinViewModel<PubAudioManViewModel>()
    val voiceFilter by viewModel.mVoiceFilter.collectAsStateWithLifecycle()

    // Until onSizeChanged delivers a size, the hidden offset is derived from -5000 through toDp.
    val defaultOffsetHeight = -5000
    val childHeightState = remember { mutableIntStateOf(defaultOffsetHeight) }

    // 动画切换偏移y
    val dpValue = if (voiceFilter.uiShow) {
        0.dp
    } else {
        // While hidden, the target is whatever childHeightState holds, which is handed to
        // IntStateSetter on each size change of the panel.
        childHeightState.intValue.toDp()
    }
    // The animation restarts from the current offset whenever uiShow flips, or whenever the stored
    // height changes while the panel is hidden.
    val offsetYValue = animateDpAsState(targetValue = dpValue, label = "expandAnimation")

    // UI释放时候，关闭面板
    DisposableEffect(Unit) {
        onDispose {
            // Leaving composition replaces the whole filter with a new PubAudioManFilter whose
            // other fields take the constructor defaults, so gender and scene choices are dropped;
            // a scrim tap instead keeps them.
            viewModel.mutableVoiceFilter.update {
                PubAudioManFilter(uiShow = false)
            }
        }
    }

    // Alpha starts at 0 and is only ever set to 1: in a composition where uiShow is true, or by
    // the effect two seconds after entering composition, whichever comes first; it is handed to
    // FloatStateUpdater inside graphicsLayer.
    val alpha = remember { mutableFloatStateOf(0f) }

    if (voiceFilter.uiShow) {

        // 遮罩层，用来阻止穿透的
        Box(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // The empty drag handler claims horizontal drags on the scrim so they do not reach
                // content beneath it.
                detectHorizontalDragGestures(
                    onHorizontalDrag = { _, _ -> }
                )
            }
            .background(Color(0xCC000000))
            .throttleClickable {
                // Copies the filter with only uiShow turned off, so the panel animates back toward
                // the hidden offset with its selections kept.
                viewModel.mutableVoiceFilter.update { it.copy(uiShow = false) }
            })

        alpha.floatValue = 1f

    }

    LaunchedEffect(Unit) {
        delay(2000)
        alpha.floatValue = 1f
    }

    // The panel takes its content's height and is moved along y by the animated offset; each new
    // size goes to IntStateSetter together with childHeightState and code 13.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .offset(y = offsetYValue.value)
            .onSizeChanged { IntStateSetter(childHeightState, 13).invoke(it) }
            .graphicsLayer { FloatStateUpdater(alpha, 5).invoke(this) }
            .pointerInput(Unit) {
                // Horizontal drags inside the panel are likewise claimed by an empty handler.
                detectHorizontalDragGestures(
                    onHorizontalDrag = { _, _ -> }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {

        PDVoiceFilterMainUI()
    }
}
