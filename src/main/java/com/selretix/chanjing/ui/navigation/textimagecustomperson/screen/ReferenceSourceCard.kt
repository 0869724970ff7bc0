/*
 * Draws a 56 dp reference slot that is either an empty, tappable tile (icon plus label) or a
 * preview of the chosen reference image. While the reference's status is uploading or inspecting,
 * the preview is blurred and covered by a loading indicator. `kind` and `isImageReference`
 * together pick the label, icon and gradient border colour. A circular clear button sits over the
 * top-end corner and frosts the image beneath it through the shared `imageHazeState`. That button
 * appears only when a reference is present, no longer pending, and `onClear` is supplied.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import coil3.request.crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceStatus
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState
import kotlin.text.Regex

/**
 * Label colour applied at 0.92 alpha for the empty-state icon, 0.86 for the label text and full
 * opacity for the close icon.
 */
private val labelColor = Color(0xFFF7F8FA)


// Matches ratios such as "16:9", "4/3" or "1.5x1".
private val aspectRatioRegex = Regex("(\\d+(?:\\.\\d+)?)\\s*[:/xX]\\s*(\\d+(?:\\.\\d+)?)")

/**
 * `rotation` tilts only the inner tile, never the clear button. `onClick` is wired only while
 * `reference` is null, so a filled slot can be changed only by clearing it.
 */
@Composable
internal fun ReferenceSourceCard(
    kind: ReferenceKind,
    rotation: Float,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    reference: TextImageReference? = null,
    onClear: (() -> Unit)? = null,
    isImageReference: Boolean = false,
) {
    // `isImageReference` takes priority over `kind`. For example, `isImageReference = true` with
    // `APPEARANCE` still yields "参考图", and the same order picks the icon below.
    val label = when {
        isImageReference -> "参考图"
        kind == ReferenceKind.APPEARANCE -> "人物长相"
        else -> "主题风格"
    }
    // Accent depends on `kind` alone. `APPEARANCE` gets the warm colour, and every other kind gets
    // the cyan, even when `isImageReference` is set.
    val accentColor = if (kind == ReferenceKind.APPEARANCE) {
        Color(0xFFFFCD7C)
    } else {
        Color(0xFF5FF1E3)
    }
    // The reference image is still being uploaded or checked.
    val isPending = reference?.status == TextImageReferenceStatus.INSPECTING ||
        reference?.status == TextImageReferenceStatus.UPLOADING
    // Two haze states serve different purposes. `tileHazeState` gives the tile its frosted
    // material. `imageHazeState` gathers the tile and image content so the clear button can blur
    // what lies under it.
    val tileHazeState = rememberHazeState(blurEnabled = true)
    val imageHazeState = rememberHazeState(blurEnabled = true)

    // The outer box is 8 dp larger than the 48 dp tile, which is pushed 8 dp down. That leaves a
    // top band where the clear button, lifted a further 3 dp, overhangs the tile corner.
    Box(modifier = modifier.size(56.dp), contentAlignment = Alignment.TopStart) {
        // `rotate` comes before `clip` and `border`, so the clipped shape and its gradient outline
        // turn together with the tile. `clickable` is appended last and only for the empty state.
        Box(
            modifier = Modifier
                .offset(x = 0.dp, y = 8.dp)
                .size(48.dp)
                .rotate(rotation)
                .clip(cardShape)
                .background(Color(0xFF131932))
                .hazeSource(tileHazeState)
                .hazeChild(
                    state = tileHazeState,
                    style = HazeMaterials.ultraThin(),
                ) { clipToAreasBounds = true }
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        0.0f to accentColor.copy(alpha = 0.92f),
                        0.35f to accentColor.copy(alpha = 0.68f),
                        1.0f to accentColor.copy(alpha = 0.28f),
                    ),
                    shape = cardShape,
                )
                .hazeSource(imageHazeState)
                .let { current ->
                    if (reference == null) current.clickable(onClick = onClick) else current
                },
            contentAlignment = Alignment.Center,
        ) {
            // Filled state: the picked reference is shown from its local URI rather than any
            // uploaded copy.
            if (reference != null) {
                LazyImage(
                    model = reference.localUri,
                    modifier = Modifier
                        .fillMaxSize()
                        .let { current ->
                            if (isPending) {
                                // A 30 dp blur hides the image while it is pending. Shimmer is
                                // turned off in the same case, so only the loading indicator
                                // signals progress.
                                current.blur(30.dp)
                            } else {
                                current
                            }
                        }
                        .hazeSource(imageHazeState),
                    contentDescription = label,
                    scale = ContentScale.Crop,
                    requestBuilder = { crossfade(600) },
                    shimmer = !isPending,
                )
                if (isPending) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // The indicator is overlaid centred on top of the blurred image and
                        // disappears once the status leaves uploading or inspecting.
                        LoadingIndicator(modifier = Modifier.size(27.4.dp))
                    }
                }
            } else {
                // Empty state: the icon and label are stacked with 1 dp spacing and nudged 2 dp
                // down for optical centring inside the tile.
                Column(
                    modifier = Modifier.offset(x = 0.dp, y = 2.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LazyImage(
                        model = when {
                            isImageReference -> R.drawable.icon_picture
                            kind == ReferenceKind.APPEARANCE -> R.drawable.icon_person
                            else -> R.drawable.ic_themes
                        },
                        modifier = when {
                            isImageReference -> Modifier.size(22.dp)
                            // The person icon is not square (18 × 21 dp), unlike the 18 dp theme
                            // icon and 22 dp picture icon.
                            kind == ReferenceKind.APPEARANCE -> Modifier.size(18.dp, 21.dp)
                            else -> Modifier.size(18.dp)
                        },
                        contentDescription = label,
                        colorFilter = ColorFilter.tint(labelColor.copy(alpha = 0.92f)),
                        shimmer = false,
                    )
                    Text(
                        text = label,
                        color = labelColor.copy(alpha = 0.86f),
                        fontSize = 10.sp,
                        lineHeight = 12.sp,
                        maxLines = 1,
                    )
                }
            }
        }
        // The button stays hidden while pending, so a reference cannot be cleared mid-upload or
        // mid-inspection, and it is omitted entirely when no `onClear` is given.
        if (reference != null && !isPending && onClear != null) {
            // Placed in the outer box rather than inside the tile, so it keeps its position and
            // stays upright regardless of `rotation`.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 0.dp, y = (-3).dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .hazeChild(
                        state = imageHazeState,
                        style = HazeMaterials.ultraThin(),
                    ) { clipToAreasBounds = true }
                    .border(
                        width = 1.dp,
                        color = Color.White.copy(alpha = 0.20f),
                        shape = CircleShape,
                    )
                    .clickable(onClick = onClear),
                contentAlignment = Alignment.Center,
            ) {
                // The accessibility text prefixes the slot label with "清除", giving each slot its
                // own clear description.
                LazyImage(
                    model = R.drawable.icon_close,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(4.dp),
                    contentDescription = "清除$label",
                    colorFilter = ColorFilter.tint(labelColor),
                    shimmer = false,
                )
            }
        }
    }
}
