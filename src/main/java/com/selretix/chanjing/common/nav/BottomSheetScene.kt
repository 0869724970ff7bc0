/*
 * Shows the top navigation entry inside a ModalBottomSheet as an overlay scene and keeps the
 * entries below it as previous and overlaid entries. The sheet's state and appearance come from
 * BottomSheetSceneProperties, and a dismiss request calls onBack. Equality and hashing cover the
 * key, the entry lists, the entry and the properties, so scenes rebuilt with new onBack lambdas
 * still compare equal.
 */
package com.selretix.chanjing.common.nav

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.OverlayScene

/**
 * 以 ModalBottomSheet 形式展示单个 entry 的 [OverlayScene]。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Stable
internal class BottomSheetScene<T : Any>(
    override val key: Any,
    override val previousEntries: List<NavEntry<T>>,
    override val overlaidEntries: List<NavEntry<T>>,
    val entry: NavEntry<T>,
    val properties: BottomSheetSceneProperties,
    val onBack: () -> Unit
) : OverlayScene<T> {

    /**
     * Only the sheet's own entry belongs to this scene, and the earlier entries are carried in the
     * two other lists.
     */
    override val entries: List<NavEntry<T>> = listOf(entry)

    /**
     * The sheet state is remembered from the initial value, the allowed values and the
     * confirmation callback. IME padding is added only when its flag is set, and the sheet is
     * given zero content window insets.
     */
    override val content: @Composable () -> Unit = {
        val imePadding = if (properties.imePadding) Modifier.imePadding() else Modifier
        val sheetState = rememberBottomSheetState(
            properties.initialValue,
            properties.enabledValues,
            properties.confirmValueChange,
        )

        ModalBottomSheet(
            onDismissRequest = onBack,
            modifier = imePadding,
            sheetState = sheetState,
            sheetGesturesEnabled = properties.sheetGesturesEnabled,
            shape = properties.shape,
            containerColor = properties.containerColor,
            scrimColor = properties.scrimColor,
            dragHandle = properties.dragHandle,
            properties = properties.modalBottomSheetProperties,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            entry.Content()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BottomSheetScene<*>
        return key == other.key &&
            previousEntries == other.previousEntries &&
            overlaidEntries == other.overlaidEntries &&
            entry == other.entry &&
            properties == other.properties
    }

    /**
     * Uses the same five fields as equals, so equal scenes get equal hash codes.
     */
    override fun hashCode(): Int {
        return key.hashCode() * 31 +
            previousEntries.hashCode() * 31 +
            overlaidEntries.hashCode() * 31 +
            entry.hashCode() * 31 +
            properties.hashCode() * 31
    }

    override fun toString(): String {
        return "BottomSheetScene(key=$key, entry=$entry, previousEntries=$previousEntries, " +
            "overlaidEntries=$overlaidEntries, properties=$properties)"
    }
}
