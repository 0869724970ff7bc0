/*
 * Draws one audio list item inside a ConstraintLayout scope. The left column holds the name, a
 * gender icon and a scrolling tag row, and the right side holds a rounded "创建音频" button. Each run
 * first writes contentTracker and moves compositionSource from Unknown to Content. It then resets
 * the scope and creates two references, one for the column and one for the button. After
 * composition, a SideEffect built from scope, start, end and channel runs.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.theme.btnBgSecondColor
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import kotlinx.coroutines.channels.Channel

internal class MaterialAudioListItemContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val pojo: AudioPojo,
    private val tags: List<String>,
) {
    // Content of the item's ConstraintLayout: name/gender row and tag row on the left, "create audio" button on the right.
    @Composable
    operator fun invoke() {
        // Assigns to the state on every run of the content, so anything that reads contentTracker
        // sees a write after each composition of this item.
        contentTracker.value = kotlin.Unit
        // The value only moves from Unknown to Content, and any other value it already holds is
        // left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRefs so that the references from a previous run are not
        // carried into this one.
        scope.reset()
        // The reference named text constrains the column, and tags2 constrains the button.
        val (text, tags2) = scope.createRefs()
        Column(
            modifier = with(scope) {
                // The constraint block is remembered with tags2 as the key and receives the
                // button's reference. It is rebuilt only when that reference changes.
                Modifier.constrainAs(
                    text,
                    remember(tags2) { MaterialAudioListItemConstraints(tags2) }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Holds the width that positions the gender icon. It starts at 0.dp, so the icon is
            // not shifted until the state is changed.
            val nameCellWidth = remember { mutableStateOf(0.dp) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name stays on one unwrapped line and is cut with an ellipsis when it is too
                // long.
                Text(
                    text = pojo.name,
                    modifier = Modifier.padding(end = 2.dp),
                    color = textImportant_F7F8FA,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = remember { MaterialAudioListItemTextLayout(nameCellWidth) },
                )
                // Any gender other than exactly "female", including other casing or an empty
                // value, shows the male drawable. The offset moves the icon only where it is
                // drawn: at 40.dp it appears 40dp right of its laid-out spot.
                Image(
                    painter = painterResource(
                        id = if (pojo.gender == "female") R.drawable.audio_female else R.drawable.audio_male
                    ),
                    contentDescription = "男声/女声",
                    modifier = Modifier
                        .requiredSize(12.dp)
                        .size(12.dp)
                        .offset(x = nameCellWidth.value, y = 0.dp),
                )
                // The weighted spacer takes the remaining width, which keeps the name and icon at
                // the start.
                Spacer(Modifier.weight(1f))
            }
            Spacer(
                modifier = Modifier.height(8.dp)
            )
            Row(
                modifier = Modifier.height(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The tag content is remembered with tags as the key, so it is rebuilt only when
                // the list no longer equals the previous one. The parent row limits its height to
                // 20dp.
                LazyRow(
                    content = remember(tags) { MaterialAudioListItemTags(tags) }
                )
            }
        }
        // The button is 72 by 28 dp. A 28dp corner radius is more than half its height, so both
        // ends are fully round. The clip comes before the background, so the fill follows that
        // shape.
        Box(
            modifier = with(scope) {
                Modifier
                    .height(28.dp)
                    .width(72.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(color = btnBgSecondColor)
                    .constrainAs(tags2, MaterialAudioListItemBoxConstraints)
            }, contentAlignment = Alignment.Center
        ) {
            Text(
                text = "创建音频",
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.5.dp),
                color = textImportant_F7F8FA,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
        // Runs after each successful composition. The effect object is keyed only on scope and
        // channel, so the start and end states it holds are kept until one of those two keys
        // changes.
        SideEffect(
            remember(scope, channel) { MaterialAudioListItemSideEffect(scope, start, end, channel) }
        )
    }
}
