/*
 * Registers the AppSetting destination with a navigation entry provider, keyed by
 * NavEntriesDefault18Key and carrying options as metadata.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NavEntriesDefault18Entry(
    val options: Map<String, Any>,
    val content: Function4<Scope, AppSetting, Composer, Int, Unit>,
    val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    override operator fun invoke(p1: EntryProviderScope<Any>) {
        // Each invoke wraps the content in a new tracked lambda, whose key matches the trace key
        // used in NavEntriesDefault18Content.
        val lambda = composableLambdaInstance(2040161391, true, NavEntriesDefault18Content(content, scope))
        @Suppress("UNCHECKED_CAST")
        p1.entry<AppSetting>(
            NavEntriesDefault18Key, options,
                lambda as @Composable (AppSetting) -> Unit,
        )
    }
}
