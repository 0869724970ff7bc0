/*
 * Lays out one voice card inside a ConstraintLayout scope: a single-line name row and, only when
 * the item has categories, a horizontal category strip below it. On each run it records the
 * scope's helpers hash, resets the scope, creates fresh references and constrains the outer column
 * to the first one. After the children are emitted it compares the hash again and, if it changed,
 * schedules onHelpersChanged through SideEffect so the callback runs only after the composition is
 * applied.
 */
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.selretix.chanjing.ext.net.AudiomanListDto

class VoiceCardConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val item: AudiomanListDto.Response.AudiomanItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writes the shared tracker state every time this content composes.
        contentTracker.value = Unit
        // Captured before reset so the check at the end can tell whether constraining in this pass
        // changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references left by the previous composition, so createRefs starts from a
        // clean scope each run.
        scope.reset()
        // Two references are created; only the first one is constrained
        val (anchor, secondRef) = scope.createRefs()
        val layoutReference = anchor
        // Only this column is attached to the constrained reference, through the constrain block,
        // so it carries the card's position within the layout.
        Column(
            modifier = with(scope) { Modifier.constrainAs(layoutReference, VoiceCardConstrainBlock) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Starts at 0.dp and survives recomposition; here it is only handed to the text
                // layout callback.
                val textSize = remember {
                    mutableStateOf(0.dp)
                }
                val voiceName = item.name
                // Long names stay on one line and are cut with an ellipsis instead of wrapping,
                // with 2.dp kept free on the end side.
                Text(
                    text = voiceName,
                    modifier = Modifier.padding(end = 2.dp),
                    color = Color(0xFFF7F8FA),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    onTextLayout = remember { VoiceCardNameChange(textSize) }
                )
                // Takes all leftover width, so the row fills the card and the name stays at the
                // start.
                Spacer(Modifier.weight(1.0f))
            }
            // A null category list is treated as empty, so both the 8.dp gap and the strip are
            // left out.
            val categories = item.categories ?: emptyList()
            if (!categories.isEmpty()) {
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.height(20.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The item content is rebuilt only when the categories list changes by
                    // equality; otherwise the remembered lambda is reused across recompositions.
                    LazyRow(
                        content = remember(categories) { VoiceCardCategoryItems(categories) }
                    )
                }
            }
        }
        // A changed hash means this pass altered the constraint helpers; SideEffect delays the
        // callback until the composition has been applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
