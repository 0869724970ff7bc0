/*
 * Registers MineVideoDownloadProgressCheck keys with a Navigation 3 entry provider scope.
 * MineVideoDownloadProgressContent is wrapped in a tracked composable lambda, each key's toString
 * becomes its content key, and entryMap is attached as metadata.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

public class MineVideoDownloadProgressEntry(
    private val entryMap: Map<String, Any>,
    private val contentFunction: Function4<Scope, MineVideoDownloadProgressCheck, Composer, Int, Unit>,
    private val koinScope: Scope
) : Function1<EntryProviderScope<Any>, Unit> {
  override fun invoke(entryProviderScope: EntryProviderScope<Any>) {
    // Built on every invoke, so each registration gets its own lambda around the stored content
    // function and Koin scope.
    val content = composableLambdaInstance(2040161391, true,
        MineVideoDownloadProgressContent(contentFunction, koinScope))
    // The content class handles the composer's change and skip logic itself.
    @Suppress("UNCHECKED_CAST")
    entryProviderScope.addEntryProvider(MineVideoDownloadProgressCheck::class,
        MineVideoDownloadProgressToString.toStringFunction, entryMap,
        content as @Composable (MineVideoDownloadProgressCheck) -> Unit)
  }
}
