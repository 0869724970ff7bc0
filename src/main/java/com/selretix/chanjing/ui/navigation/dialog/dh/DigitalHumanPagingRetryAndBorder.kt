/*
 * Builds pieces of the digital-human picker: a 40 dp centred text that runs a callback when
 * tapped, a gradient outline drawn over a selected cell, and a bottom sheet that lists generic
 * items. The sheet dialog holds only the sheet state and the screen height, then passes every
 * argument unchanged to VariantSheetLambda, which draws the list. The caller's keySelector and
 * labelSelector turn each item into strings, so the sheet works with any item type, and an item is
 * selected when its key equals selectedKey. Every user action leaves through a callback; these
 * composables keep no selection of their own.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.theme.AccentOrange_FF5500
import com.selretix.chanjing.ui.theme.AccentPink_FF1969
import com.selretix.chanjing.ui.theme.Background_080C14
import com.selretix.chanjing.ui.theme.Background_171B22


/**
 * Only the text is clickable, not the whole 40 dp row, so taps beside the words do nothing.
 */
@Composable
internal fun DigitalHumanPagingRetry(
    text: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.clickable(onClick = onClick),
            color = Color(0xFFC9CDD4),
            fontSize = 12.sp,
        )
    }
}

/**
 * It emits nothing when not selected, so a cell can call it unconditionally. Because of
 * fillMaxSize, it covers whatever parent it is placed in.
 */
@Composable
internal fun DigitalHumanSelectedBorder(isSelected: Boolean) {
    if (!isSelected) return
    // The outer border runs from orange on the left to pink on the right. The inner radius of 6.7
    // dp is 8 − 1.3, so the fill's curve follows the inside edge of the 1.3 dp stroke.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .border(
                width = 1.3.dp,
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        AccentOrange_FF5500,
                        AccentPink_FF1969,
                    ),
                ),
                shape = RoundedCornerShape(8.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Inner fill inset by the border width, with the corner radius reduced to match.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(1.3.dp)
                .background(Background_080C14, RoundedCornerShape(6.7.dp)),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun <T> DigitalHumanVariantDialog(
    title: String,
    items: List<T>,
    selectedKey: String,
    modelTypeKey: String,
    clothingColorEnabled: Boolean,
    clothingColorHint: String,
    keySelector: (T) -> String,
    labelSelector: (T) -> String,
    onSelect: (T) -> Unit,
    onOpenClothingColor: () -> Unit,
    onOpenMyCreations: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet starts Hidden, and its state is remembered across recompositions for as long as
    // the dialog stays composed.
    val sheetState = rememberBottomSheetState(
        SheetValue.Hidden,
        HiddenAndExpandedSheetValues,
    )
    // The list is sized as a fraction of this value. For example, an 800 dp screen gives a 560 dp
    // list.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // With dragHandle set to null there is no handle. System dismiss requests and the list's close
    // text both end in onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Background_171B22,
        dragHandle = null,
    ) {
        VariantSheetLambda(
            screenHeightDp = screenHeightDp,
            clothingColorHint = clothingColorHint,
            items = items,
            onDismiss = onDismiss,
            title = title,
            selectedKey = selectedKey,
            modelTypeKey = modelTypeKey,
            clothingColorEnabled = clothingColorEnabled,
            onOpenClothingColor = onOpenClothingColor,
            onOpenMyCreations = onOpenMyCreations,
            keySelector = keySelector,
            onSelect = onSelect,
            labelSelector = labelSelector,
        )
    }
}

/**
 * Content of the variant sheet: the title with a close action, one row per item (the selected
 * key highlighted, a tap hands the item to onSelect), then the clothing-colour entry when enabled
 * and the entry to the user's own creations. At most 70% of the screen height.
 */
@Composable
private fun <T> VariantSheetLambda(
    screenHeightDp: androidx.compose.ui.unit.Dp,
    clothingColorHint: String,
    items: List<T>,
    onDismiss: () -> Unit,
    title: String,
    selectedKey: String,
    modelTypeKey: String,
    clothingColorEnabled: Boolean,
    onOpenClothingColor: () -> Unit,
    onOpenMyCreations: () -> Unit,
    keySelector: (T) -> String,
    onSelect: (T) -> Unit,
    labelSelector: (T) -> String,
) {
    // The height is fixed at 0.7 of the screen rather than capped, so the sheet keeps the same
    // size whatever the item count and longer lists scroll inside it.
    androidx.compose.foundation.lazy.LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(screenHeightDp * 0.7f)
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        item(key = "title") {
            Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
                Text(text = title, color = Color.White, fontSize = 16.sp, modifier = Modifier.align(Alignment.CenterStart))
                Text(
                    text = "关闭",
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onDismiss),
                )
            }
        }
        // keySelector runs once per entry while the lazy scope is built, and its result serves as
        // both the lazy key and the selection test.
        items.forEach { entry ->
            val key = keySelector(entry)
            // For example, modelTypeKey "m" and key "x" give "m:x". Such a key always contains a
            // colon, so it never equals "title", "clothing" or "creations". keySelector must still
            // return distinct values, because LazyColumn rejects duplicate keys.
            item(key = "$modelTypeKey:$key") {
                // This is plain string equality. If no key matches, no row is highlighted.
                val selected = key == selectedKey
                Text(
                    text = labelSelector(entry),
                    color = if (selected) AccentOrange_FF5500 else Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(entry) }
                        .padding(vertical = 10.dp),
                )
            }
        }
        // When the flag is false the clothing entry is left out entirely, while the creations
        // entry is always shown.
        if (clothingColorEnabled) {
            item(key = "clothing") {
                Text(
                    text = clothingColorHint,
                    color = Color.White,
                    fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenClothingColor).padding(vertical = 10.dp),
                )
            }
        }
        item(key = "creations") {
            Text(
                text = "我的创作",
                color = Color.White,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenMyCreations).padding(vertical = 10.dp),
            )
        }
    }
}
