package com.selretix.chanjing.ui.navigation.mine.voice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selretix.chanjing.ext.net.AudiomanListDto
import kotlinx.coroutines.channels.Channel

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
        // Writing this state on every composition lets anything reading it see that the content
        // was recomposed.
        contentTracker.value = Unit
        // Only the first composition sets the source to Content; later passes leave whatever value
        // is already there.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the references made in the previous composition so createRefs starts afresh on
        // each pass.
        scope.reset()

        val constraintScope = scope
        constraintScope.apply {
            // The second reference is created but not attached to any child
            val (left, right) = createRefs()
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
                    // Remembered so the width survives recomposition; the text layout handler
                    // below gets this state.
                    val lineWidthState = remember { mutableStateOf(0.dp) }
                    val rowState = lineWidthState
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

                    // Takes the rest of the row width so the name stays at the start.
                    Spacer(modifier = Modifier.weight(1.0f))
                }
                // A null category list counts as empty, which skips both the 8dp gap and the tag
                // row.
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
                        // Keyed on the list so the row content is rebuilt only when the categories
                        // change.
                        LazyRow(content = remember(categories) { VoiceCardCategoryItemsContent(categories) })
                    }
                }
            }
        }

        // Keyed on scope and channel only; new start or end state objects alone do not rebuild the
        // effect.
        val lambda = remember(scope, channel) {
            VoiceCardSideEffect(
                scope = scope,
                start = start,
                end = end,
                channel = channel
            )
        }
        // Runs after every successful composition, not just the first.
        SideEffect(lambda)
    }
}
