/*
 * Renders a bottom sheet over any item type T, reading identity and label only through idOf and
 * nameOf, so the caller owns both the list and the drafted selection. A tile tap only reports the
 * item through onSelect; the outline moves once the caller passes the new id back as selectedId.
 * Cancel calls onDismiss, swiping away or tapping outside calls onClose, and the confirm button
 * calls onConfirm, so the caller decides whether those differ. The body shows loading first, then
 * error, and the grid only when neither applies.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.Background_171B22

/**
 * The sheet that picks one variant (a SKU of a public person, or a member of an editor
 * aggregate): a header with cancel, title and confirm, then a loading spinner, an error text or a
 * three-column grid. The drafted item is outlined and the default one is badged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun <T> DigitalHumanVariantDialog(
    title: String,
    items: List<T>,
    selectedId: String?,
    defaultId: String?,
    loading: Boolean,
    error: String?,
    idOf: (T) -> String,
    nameOf: (T) -> String,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // skipPartiallyExpanded = true opens the sheet straight at full height with no half-expanded
    // stop. With dragHandle null the header row is the sheet's first content.
    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Background_171B22,
        dragHandle = null,
    ) {
        // The 320 dp minimum keeps short content from shrinking the sheet: the 48 dp header plus a
        // 240 dp spinner box is 288 dp, which is raised to 320. navigationBarsPadding keeps the
        // bottom clear of the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 320.dp)
                .navigationBarsPadding(),
        ) {
            // The three header children overlap in one Box and are placed by alignment at start,
            // center and end, not laid out in a Row.
            Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterStart)) {
                    Text("取消", color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
                }
                // The 72 dp side padding keeps a long title off the two edge buttons; past that
                // width it stays on one line and ends in an ellipsis.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center).padding(horizontal = 72.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Confirm is offered only when the list shows and an item is drafted.
                TextButton(
                    onClick = onConfirm,
                    enabled = !loading && error == null && selectedId != null,
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    // The explicit color is used whether or not the button is enabled.
                    Text("确定", color = Color(0xFFFF7752), fontSize = 14.sp)
                }
            }
            when {
                // This branch is checked first, so loading hides both an error and the grid. The
                // spinner and error boxes share the 240 dp height, so switching between them does
                // not resize the sheet.
                loading -> Box(modifier = Modifier.fillMaxWidth().height(240.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = Color.White.copy(alpha = 0.6f),
                        strokeWidth = 2.dp,
                    )
                }
                // With loading false, a non-null error replaces the grid even when items is not
                // empty.
                error != null -> Box(modifier = Modifier.fillMaxWidth().height(240.dp), contentAlignment = Alignment.Center) {
                    Text(error, color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp, textAlign = TextAlign.Center)
                }
                else -> LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    contentPadding = PaddingValues(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keys come from idOf, and a lazy grid rejects duplicate keys, so two items
                    // with the same id fail at layout. The same id decides the outline, the text
                    // color and the badge below. An empty list shows an empty grid with no
                    // message.
                    items(items, key = { idOf(it) }) { item ->
                        val id = idOf(item)
                        // One shape is used for both clip and border, so the outline follows the
                        // rounded corners.
                        val shape = RoundedCornerShape(8.dp)
                        // aspectRatio(1f) makes each tile square, a third of the width left after
                        // padding and spacing: on a 360 dp sheet, 360 - 28 - 16 = 316, so each
                        // tile is about 105 dp. The border is added only when the id equals
                        // selectedId, so a null selectedId outlines no tile.
                        Box(
                            modifier = Modifier
                                .aspectRatio(1f)
                                .clip(shape)
                                .background(Color.White.copy(alpha = 0.06f))
                                .then(
                                    if (id == selectedId) Modifier.border(2.dp, Color(0xFFFF7752), shape) else Modifier,
                                )
                                .clickable { onSelect(item) },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Names wrap to two lines and then ellipsize; the 6 dp padding keeps
                            // the text off the tile edge.
                            Text(
                                text = nameOf(item),
                                modifier = Modifier.padding(6.dp),
                                color = if (id == selectedId) Color(0xFFFF7752) else Color.White,
                                fontSize = 12.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                                textAlign = TextAlign.Center,
                            )
                            // Default and selected are checked separately, so one tile can be
                            // outlined and badged at once. idOf returns a non-null String, so a
                            // null defaultId badges no tile.
                            if (id == defaultId) {
                                // The first padding sets the badge 5 dp in from the corner; the
                                // clip, background and second padding then form the badge and its
                                // inner inset.
                                Text(
                                    text = "默认",
                                    modifier = Modifier
                                        .align(Alignment.TopStart)
                                        .padding(5.dp)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color.Black.copy(alpha = 0.55f))
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    color = Color.White,
                                    fontSize = 10.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
