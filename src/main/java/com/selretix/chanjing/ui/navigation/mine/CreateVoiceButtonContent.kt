/*
 * Builds the content of a constraint-layout button: an icon beside a title, with a second line
 * beneath that shows either the remaining free count or a row of two images. On each run the scope
 * is reset, three references and their constraints are created again, and the matching composables
 * are emitted. After composition, a raw constraint set is built from a clone of the scope's
 * container object. The first such set fills both the start and end states.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.Visibility
import com.selretix.chanjing.R
import kotlinx.coroutines.channels.Channel

@Composable
private fun CreateVoiceButtonContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    startState: MutableState<RawConstraintSet?>,
    endState: MutableState<RawConstraintSet?>,
    useTotalCount: Int,
    freeTotalCount: Int,
    isVip: Boolean
) {
    contentTracker.value = Unit
    // Only a source still at Unknown is switched to Content, so a value set elsewhere is kept
    // across runs.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // Clears the refs and constraints of the previous run, so this run rebuilds them from scratch
    // instead of adding to old ones.
    scope.reset()
    val (iconRef, textRef, extraRef) = scope.createRefs()
    // The packed chain keeps the title and the second line together as one block between the
    // parent's top and bottom. The icon is outside the chain and is centred on the title through
    // its own top and bottom links.
    scope.createVerticalChain(
        textRef,
        extraRef,
        chainStyle = ChainStyle.Packed
    )
    Image(
        modifier = with(scope) {
            Modifier.size(16.dp).constrainAs(
                ref = iconRef,
                constrainBlock = {
                    start.linkTo(parent.start)
                    top.linkTo(textRef.top)
                    bottom.linkTo(textRef.bottom)
                }
            )
        },
        painter = painterResource(R.drawable.ic_create_voice),
        contentDescription = "创建声音"
    )
    Text(
        modifier = with(scope) {
            Modifier.constrainAs(
                ref = textRef,
                constrainBlock = {
                    start.linkTo(iconRef.end, 6.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(extraRef.top)
                }
            )
        },
        text = "定制声音",
        color = Color(0xFF080C14),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
    // For example, with 1 use of 3 free the label reads 免费次数：2, and with 3 of 3 the image row is
    // shown. Both branches constrain extraRef, so the chain is complete either way.
    if (useTotalCount < freeTotalCount) {
        Text(
            modifier = with(scope) {
                // For VIP users the second line is Gone, so it takes no space in the layout and
                // the title block is laid out alone.
                Modifier.constrainAs(
                    ref = extraRef,
                    constrainBlock = {
                        visibility = if (isVip) Visibility.Gone else Visibility.Visible
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(textRef.bottom, 2.dp)
                        bottom.linkTo(parent.bottom)
                    }
                )
            },
            text = ("免费次数：" + (freeTotalCount - useTotalCount).toString()),
            color = Color(0xFF873E03),
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 15.sp,
        )
    } else {
        Row(
            modifier = with(scope) {
                // Here the 2.dp gap comes from top padding on the row, not from a margin on the
                // link as in the text branch.
                Modifier.constrainAs(
                    ref = extraRef,
                    constrainBlock = {
                        visibility = if (isVip) Visibility.Gone else Visibility.Visible
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(textRef.bottom)
                        bottom.linkTo(parent.bottom)
                    }
                ).padding(top = 2.dp)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_create_voice_member),
                contentDescription = "创建声音文案会员标记"
            )
            Image(
                painter = painterResource(R.drawable.ic_create_voice_gradient),
                contentDescription = "创建声音文案"
            )
        }
    }

    // Once both states hold a set, later sets go through the channel instead
    SideEffect {
        // The set wraps a clone of the container object as it stands after this run's constraints
        // were built.
        val set = RawConstraintSet(scope.containerObject.clone())
        if (startState.value != null && endState.value != null) {
            // trySend does not suspend, and its result is not checked, so a set the channel cannot
            // accept is dropped.
            channel.trySend(set)
        } else {
            // On the first run both states end up holding the same set object.
            startState.value = set
            endState.value = startState.value
        }
    }
}
