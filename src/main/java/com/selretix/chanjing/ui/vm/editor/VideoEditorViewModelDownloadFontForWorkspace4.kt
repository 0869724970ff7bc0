/*
 * Suspends until the given CompletableDeferred is completed elsewhere, then returns its Boolean;
 * await rethrows an exceptional completion.
 */
package com.selretix.chanjing.ui.vm.editor

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class VideoEditorViewModelDownloadFontForWorkspace4(
    private val result: CompletableDeferred<Boolean>,
) : suspend CoroutineScope.() -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return result.await()
    }
}
