/*
 * Shows a two-column grid of font choices, each cell showing a preview image, or the font name
 * drawn in its loaded typeface, plus a small status badge. For each font, the grid works out
 * selected, preparing, failed and downloaded flags from the caller's OralTextState and uses them
 * for the border, the badge and the accessibility state text. Tapping a cell only reports the font
 * through onFontSelected, and the caller's updated state drives the next recomposition.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.R
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextState

/**
 * The typefaces map is keyed by font fileName. A font with no entry falls back to
 * FontFamily.Default in the name preview.
 */
@Composable
fun OralTextFontList(
    state: OralTextState,
    typefaces: Map<String, Typeface>,
    onFontSelected: (EditorFontModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Every cell reads the same state snapshot, so at most the cells matching selectedFont
        // show a border or a preparing or failed status.
        items(state.fonts) { font ->
            val selectedFont = state.selectedFont
            // A cell counts as selected only when both fileName and face match, so two entries
            // sharing one file but with different faces stay distinct. A null selectedFont leaves
            // every cell unselected.
            val selected = selectedFont != null &&
                selectedFont.fileName == font.fileName &&
                selectedFont.face == font.face
            // For example, if the selected font has busy=true and fontReady=false, it shows the
            // spinner, while every other cell ignores busy.
            val preparing = selected && state.busy && !state.fontReady
            // Failure needs a non-null error. With busy=false, fontReady=false and error=null, the
            // cell falls through to the downloaded or not-downloaded text.
            val failed = selected && !state.busy && !state.fontReady && state.error != null
            val downloaded = state.downloadedFontFiles.contains(font.fileName)
            // The branch order lets preparing and failed override download status, so a downloaded
            // font whose preparation failed still reports the failure.
            val stateText = when {
                preparing -> "字体准备中"
                failed -> "字体准备失败，可重新选择重试"
                downloaded -> "已下载"
                else -> "未下载"
            }
            val shape = RoundedCornerShape(10.dp)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .clip(shape)
                    .background(Color.White.copy(alpha = 0.08f))
                    .then(
                        if (selected) Modifier.border(1.dp, Color(0xFFFF7752), shape) else Modifier,
                    )
                    .selectable(selected = selected, role = Role.RadioButton) { onFontSelected(font) }
                    .semantics(mergeDescendants = true) {
                        // Because mergeDescendants is set, a screen reader announces this label
                        // together with stateText as one item instead of the inner image and text.
                        contentDescription = "选择字体：${font.name}"
                        this.stateDescription = stateText
                    },
                contentAlignment = Alignment.Center,
            ) {
                // The 28dp horizontal padding keeps the preview clear of the 16dp badge, which
                // sits 8dp from the right edge and so takes up 24dp.
                OralFontPreview(
                    model = font,
                    typeface = typefaces[font.fileName],
                    modifier = Modifier.fillMaxSize().padding(horizontal = 28.dp, vertical = 8.dp),
                )
                // Status badge: progress while preparing, retry icon on failure, download hint otherwise
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 8.dp).size(16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // There is no else branch, so a downloaded font that is neither preparing nor
                    // failed shows no badge.
                    when {
                        preparing -> CircularProgressIndicator(modifier = Modifier.fillMaxSize(), color = Color.White.copy(alpha = 0.8f), strokeWidth = 1.5.dp)
                        failed -> Icon(Icons.Outlined.Refresh, contentDescription = null, tint = Color(0xFFFF7752), modifier = Modifier.fillMaxSize())
                        !downloaded -> Icon(painterResource(R.drawable.nusheen_icon), contentDescription = null, tint = Color.White.copy(alpha = 0.4f), modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

@Composable
private fun OralFontPreview(
    model: EditorFontModel,
    typeface: Typeface?,
    modifier: Modifier,
) {
    val preview = model.preview
    // A blank preview URL becomes a null model, so the painter never reaches Success and the name
    // text stays visible.
    val painter = rememberAsyncImagePainter(if (preview.isBlank()) null else preview)
    // The painter's state is collected so that this composable recomposes when loading finishes
    // and the fallback text disappears.
    val imageState by painter.state.collectAsState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.8f)),
        )
        // Fall back to the font name rendered in its typeface until the preview image is loaded
        if (imageState !is AsyncImagePainter.State.Success) {
            // While the image is loading, or if it fails, the name appears on top of the image
            // area, tinted like it, and is cut to one ellipsized line.
            Text(
                text = model.name,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 12.sp,
                fontFamily = typeface?.let { FontFamily(it) } ?: FontFamily.Default,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
