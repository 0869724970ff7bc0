/*
 * Lays out one or two tilted reference cards for picking a reference source, chosen by the
 * reference mode and by which kind is already selected. Each card sits in a slot whose bounds
 * animate through the given LookaheadScope with a low-stiffness, non-bouncy spring. When one card
 * is selected in CONTENT_KIND mode, the other card leaves the composition and the selected one
 * glides to the start position.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.animation.BoundsTransform
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.animateBounds
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode

// Reference source entries: the layout of the reference slots for each reference mode, and the slot
// that animates its bounds.
@Composable
internal fun ReferenceSourceEntries(
    mode: TextImageReferenceMode,
    reference: TextImageReference?,
    onSelect: (ReferenceKind) -> Unit,
    onRemove: () -> Unit,
    scope: LookaheadScope,
    modifier: Modifier = Modifier,
) {
    // Null when there is no reference, so in CONTENT_KIND both cards are shown.
    val selectedKind = reference?.kind
    // Fixed 64dp height; CONTENT_KIND gets 112dp width so the unselected style card can sit 47dp
    // to the right.
    Box(
        modifier = modifier.size(
            width = if (mode == TextImageReferenceMode.CONTENT_KIND) 112.dp else 56.dp,
            height = 64.dp,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        when (mode) {
            // The box is still composed, so it still occupies 56x64dp with nothing inside.
            TextImageReferenceMode.NONE -> Unit
            TextImageReferenceMode.CONTENT_KIND -> {
                // Style card: with nothing selected it sits at x=47dp, below the appearance card
                // (zIndex 0) and tilted 5.68°. Once STYLE is selected it moves to x=0, on top,
                // tilted -4.1°, and animateBounds slides it there.
                if (selectedKind != ReferenceKind.APPEARANCE) {
                    ReferenceSourceSlot(
                        scope = scope,
                        modifier = Modifier
                            .then(if (selectedKind == ReferenceKind.STYLE) Modifier else Modifier.offset(x = 47.dp))
                            .zIndex(if (selectedKind == ReferenceKind.STYLE) 1f else 0f),
                    ) {
                        // remember keyed on onSelect keeps the click lambda the same across
                        // recompositions until onSelect changes. Only the card of the selected
                        // kind gets the reference and a non-null onClear.
                        ReferenceSourceCard(
                            kind = ReferenceKind.STYLE,
                            rotation = if (selectedKind == ReferenceKind.STYLE) -4.1f else 5.68f,
                            onClick = remember(onSelect) { { onSelect(ReferenceKind.STYLE) } },
                            reference = reference?.takeIf { it.kind == ReferenceKind.STYLE },
                            onClear = onRemove.takeIf { selectedKind == ReferenceKind.STYLE },
                        )
                    }
                }
                // Appearance card stays at x=0 on top and disappears only while STYLE is selected.
                if (selectedKind != ReferenceKind.STYLE) {
                    ReferenceSourceSlot(
                        scope = scope,
                        modifier = Modifier.zIndex(1f),
                    ) {
                        ReferenceSourceCard(
                            kind = ReferenceKind.APPEARANCE,
                            rotation = -4.1f,
                            onClick = remember(onSelect) { { onSelect(ReferenceKind.APPEARANCE) } },
                            reference = reference?.takeIf { it.kind == ReferenceKind.APPEARANCE },
                            onClear = onRemove.takeIf { selectedKind == ReferenceKind.APPEARANCE },
                        )
                    }
                }
            }
            // A single card whatever the reference's kind; it receives the whole reference and can
            // be cleared whenever one exists.
            TextImageReferenceMode.GENERIC -> {
                ReferenceSourceSlot(
                    scope = scope,
                    modifier = Modifier.zIndex(1f),
                ) {
                    ReferenceSourceCard(
                        kind = ReferenceKind.APPEARANCE,
                        rotation = -4.1f,
                        onClick = remember(onSelect) { { onSelect(ReferenceKind.APPEARANCE) } },
                        reference = reference,
                        onClear = onRemove.takeIf { reference != null },
                        isImageReference = true,
                    )
                }
            }
        }
    }
}

/**
 * Wraps content in a Box whose size and position changes animate against the lookahead layout of
 * scope, using the shared spring.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
internal fun ReferenceSourceSlot(
    scope: LookaheadScope,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.animateBounds(
            lookaheadScope = scope,
            boundsTransform = boundsAnimationSpec,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is placed top-start, so offsets and rotations set on cards are measured from the
        // slot's corner.
        content()
    }
}

// Bounds transform shared by all reference source slots.
@OptIn(ExperimentalSharedTransitionApi::class)
private val boundsAnimationSpec: BoundsTransform = BoundsTransform { _, _ ->
    spring(
        stiffness = Spring.StiffnessLow,
        dampingRatio = Spring.DampingRatioNoBouncy,
    )
}
