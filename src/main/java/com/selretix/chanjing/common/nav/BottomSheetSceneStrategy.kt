/*
 * Picks a bottom-sheet scene when the last back-stack entry's metadata carries
 * BottomSheetSceneProperties, and returns null otherwise so that another strategy can handle the
 * stack. The companion builds the metadata map that marks an entry this way and uses default
 * properties when none are given.
 */
package com.selretix.chanjing.common.nav

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavMetadataKey
import androidx.navigation3.runtime.metadata
import androidx.navigation3.scene.Scene
import androidx.navigation3.scene.SceneStrategy
import androidx.navigation3.scene.SceneStrategyScope

/**
 * 将打开底部弹层的界面使用 [ModalBottomSheet] 表现的 [SceneStrategy]。
 */
public class BottomSheetSceneStrategy<T : Any> : SceneStrategy<T> {

    @OptIn(ExperimentalMaterial3Api::class)
    override fun SceneStrategyScope<T>.calculateScene(entries: List<NavEntry<T>>): Scene<T>? {
        val lastEntry = entries.lastOrNull()
        // A missing entry or key yields null, but a non-null value of another type makes the cast
        // throw.
        val sheetProperty =
            lastEntry?.metadata?.get(BottomSheetKey.toString()) as BottomSheetSceneProperties?

        // 若最后一个 entry 为 null 或未带 Property，则返回 null
        return if (lastEntry == null || sheetProperty == null) {
            null
        } else {
            // The scene is keyed by the top entry's contentKey, and all entries before it go into
            // both previousEntries and overlaidEntries.
            @OptIn(ExperimentalMaterial3Api::class)
            BottomSheetScene(
                key = lastEntry.contentKey,
                previousEntries = entries.dropLast(1),
                overlaidEntries = entries.dropLast(1),
                entry = lastEntry,
                properties = sheetProperty,
                onBack = onBack
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    public companion object {
        public fun bottomSheetMetadata(
            properties: BottomSheetSceneProperties
        ): Map<String, Any> = metadata { put(BottomSheetKey, properties) }

        public fun bottomSheetMetadata(): Map<String, Any> =
            bottomSheetMetadata(BottomSheetSceneProperties())

        public object BottomSheetKey : NavMetadataKey<BottomSheetSceneProperties>
    }
}
