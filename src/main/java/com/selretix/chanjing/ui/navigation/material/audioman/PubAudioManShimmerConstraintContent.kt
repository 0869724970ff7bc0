/*
 * Draws a placeholder row inside a ConstraintLayout scope: a column holding a rounded bar on the
 * left and a rounded pill pinned to the right, both centered vertically. The scope's helper hash
 * is saved before the reset, then two references and their constraints are declared. The hash is
 * checked again at the end, and a change schedules the callback after composition.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

@Composable
private fun PubAudioManShimmerConstraintContent(
    contentTracker: MutableState<Unit>,
    crate: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
) {
    contentTracker.value = Unit
    // Saved before reset so the check at the end sees only changes made during this pass.
    val helpersHashCode = crate.helpersHashCode
    // Clears earlier references and helpers so each pass declares them anew.
    crate.reset()
    with(crate) {
        val (jiankong, shengyin) = createRefs()
        // Keyed on shengyin because the lambda captures it, so a new reference gets a new
        // constraint block and an unchanged one reuses the cached block.
        val columnConstraint: ConstrainScope.() -> Unit = remember(shengyin) {
            {
                start.linkTo(parent.start)
                end.linkTo(shengyin.start)
                centerVerticallyTo(parent)
                // The column spans from the parent's start to the pill's start, so fillMaxWidth on
                // the inner row fills that gap, not the whole parent.
                width = Dimension.fillToConstraints
            }
        }
        Column(
            modifier = Modifier.constrainAs(jiankong, columnConstraint),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color(0xFFFFFFF))
            ) {
                // Puts an 8dp gap before the 48dp inner bar.
                Spacer(Modifier.width(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color(0xFFFFFFF))
                        .height(20.dp)
                        .width(48.dp)
                ) {

                }
            }
        }
        // Refers only to parent, so it is remembered without keys.
        val boxConstraint: ConstrainScope.() -> Unit = remember {
            {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            }
        }
        // A 28dp corner radius on a 28dp-high box is clamped to half the height, which gives fully
        // rounded ends.
        Box(
            modifier = Modifier
                .height(28.dp)
                .width(72.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(color = Color(0xFFFFFFF))
                .constrainAs(shengyin, boxConstraint),
            contentAlignment = Alignment.Center
        ) {

        }
    }
    // Helpers changed during this pass, so the constraints have to be re-applied.
    if (crate.helpersHashCode != helpersHashCode) {
        // SideEffect runs after composition commits, so the callback sees the updated helpers.
        SideEffect(onHelpersChanged)
    }
}
