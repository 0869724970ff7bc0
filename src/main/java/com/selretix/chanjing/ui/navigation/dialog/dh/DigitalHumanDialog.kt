/*
 * Draws the cover of a digital-human card and a separate tile for starting customization.
 * DigitalHumanCardImage loads the preview URL with a Coil painter and watches its load state.
 * While loading it adds a shimmer; on error, or when there is no URL, it shows the name, a failure
 * note and a retry button that restarts the painter. DigitalHumanCustomizationCard is a square,
 * rounded, clickable tile that exposes its icon and label as one button.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter

import com.selretix.chanjing.R
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.components.customShimmer
import unnamed.clipRounded

// Sheet values the bottom sheet may settle on.
@OptIn(ExperimentalMaterial3Api::class)
val HiddenAndExpandedSheetValues: Set<SheetValue> = setOf(SheetValue.Hidden, SheetValue.Expanded)

@Composable
internal fun DigitalHumanCardImage(data: DigitalHumanCardPresentation) {
    // The painter is remembered and rebuilt when previewUrl changes, so a new URL starts a new
    // load.
    val asyncImagePainter =
        rememberAsyncImagePainter(model = data.previewUrl)
    // Collecting the painter's state makes this composable recompose on each load transition,
    // which picks the overlay branch below.
    val imagePainterState = asyncImagePainter.state.collectAsState()
    // Keyed on the painter, so the retry lambda stays the same object across recompositions and is
    // rebuilt only for a new painter.
    val onReload: () -> Unit = remember(asyncImagePainter) {
        {
            // Re-runs the request for the painter's current model.
            asyncImagePainter.restart()
        }
    }
    // Drawn in every state; the fallback Column or shimmer is emitted after it.
    Image(
        modifier = Modifier.fillMaxSize(),
        painter = asyncImagePainter,
        contentDescription = null,
        alignment = Alignment3div4,
        contentScale = ContentScale.Crop
    )
    val state = imagePainterState.value
    val previewUrl = data.previewUrl


    // A null or blank URL shows the fallback without waiting for an Error state. For example,
    // previewUrl = "  " shows it even while the painter is Loading.
    if (state is AsyncImagePainter.State.Error || previewUrl.isNullOrBlank()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ifBlank substitutes the default label when the name is empty or only whitespace.
            Text(
                text = data.name.ifBlank { "数字人" },
                color = Color(0xFFF7F8FA),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = "封面加载失败",
                color = Color(0xFF9EA1A7),
                fontSize = 10.sp,
                lineHeight = 14.sp,
            )
            Text(
                text = "重试",
                modifier = Modifier
                    .clickable(onClickLabel = "重新加载封面", onClick = onReload)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                color = Color(0xFFF7F8FA),
                fontSize = 11.sp,
                lineHeight = 15.sp
            )
        }
    } else if (state is AsyncImagePainter.State.Loading
    ) {
        // Only Loading adds the shimmer; Success and the remaining states show just the image.
        Box(modifier = Modifier.fillMaxSize().customShimmer())
    }
}

@Composable
internal fun DigitalHumanCustomizationCard(
    onClick: () -> Unit,
) {
    // aspectRatio(1f) makes the tile square at full width. Clipping comes before background and
    // clickable, so the translucent fill and the click ripple both follow the rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clipRounded(8f)
            .background(Color(0xFFFFFFFF).copy(alpha = 0.06f))
            .clickable(onClickLabel = "定制数字人", onClick = onClick)
            .semantics(mergeDescendants = true) {
                contentDescription = "定制数字人"
                role = Role.Button
            },
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The description is null because the merged semantics above already name the tile.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_digital_human_customize),
            contentDescription = null
        )
        Text(
            modifier = Modifier,
            text = "定制数字人",
            color = Color(0xFFF7F8FA),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
        )
    }
}
