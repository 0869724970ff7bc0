/*
 * Registers the TeamEditorTemplateDetail destination with an entry provider scope, using
 * NavEntriesDefault20Key for keys and options as entry metadata.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NavEntriesDefault20Entry(
    val options: Map<String, Any>,
    val content: Function4<Scope, TeamEditorTemplateDetail, Composer, Int, Unit>,
    val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    override operator fun invoke(p1: EntryProviderScope<Any>) {
        val lambda = composableLambdaInstance(2040161391, true, NavEntriesDefault20Content(content, scope))
        // The unchecked cast relies on a composable one-argument function being, at runtime, a
        // function of the argument, the Composer and an Int.
        @Suppress("UNCHECKED_CAST")
        p1.entry<TeamEditorTemplateDetail>(
            NavEntriesDefault20Key, options,
                lambda as @Composable (TeamEditorTemplateDetail) -> Unit,
        )
    }
}
