/*
 * Resolves a public style's runtime under a per-sku mutex. It syncs the style into local storage
 * when it is absent, checks it belongs to the selected spu, and refreshes it only for the editor
 * scene.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun DigitalHumanRp.resolvePublicRuntime(
    selection: PublicSelection,
    scene: DigitalHumanRequestScene,
    forceEditorRefresh: Boolean,
): DigitalHumanResolvedModel {
    // Because the lock is keyed by skuId, calls for one sku run the lookup and sync one at a time,
    // while calls for different skus proceed in parallel.
    runtimeLocks.getOrPut(selection.skuId) { Mutex() }.withLock {
        val resolved = catalogDao.findPublicStyle(selection.skuId)
            ?: run {
                // Not stored locally yet: sync the style, then read it again
                syncPublicStyle(selection.skuId, selection.spuId, false)
                catalogDao.findPublicStyle(selection.skuId)
            }
            ?: error("数字人造型已失效")
        if (selection.spuId != null) {
            require(resolved.spuId == selection.spuId) { "数字人造型不属于当前数字人" }
        }

        return if (scene == DigitalHumanRequestScene.EDITOR) {
            refreshEditorRuntime(
                selection = selection,
                runtime = resolved.runtime,
                forceRefresh = forceEditorRefresh,
            )
        } else {
            resolved.runtime
        }
    }
}
