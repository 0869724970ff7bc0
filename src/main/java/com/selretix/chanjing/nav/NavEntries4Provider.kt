/*
 * Registers the ComfyuiApp screen into a Navigation 3 entry provider scope. It passes the bindings
 * as the entry's metadata and uses NavEntries4ToString for the content key. The UI is a tracked
 * composable lambda that wraps NavEntries4Content.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NavEntries4Provider(
    private val bindings: Map<String, Any>,
    private val content: Function4<Scope, ComfyuiApp, Composer, Int, Unit>,
    private val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    override fun invoke(entryProviderScope: EntryProviderScope<Any>) {
        // The cast is needed because composableLambdaInstance returns a generic lambda, while
        // addEntryProvider takes a composable of the key type.
        entryProviderScope.addEntryProvider(
            ComfyuiApp::class,
            NavEntries4ToString,
            bindings,
            composableLambdaInstance(
                key = 2040161391,
                tracked = true,
                block = NavEntries4Content(content = content, scope = scope),
            ) as @Composable (ComfyuiApp) -> Unit
        )
        return
    }
}
