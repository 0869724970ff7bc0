/*
 * Adds the PubTemplateVideoDetail entry to a navigation entry provider, with
 * NavEntriesDefault19Key as its key function and options passed as metadata.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class NavEntriesDefault19Entry(
    val options: Map<String, Any>,
    val content: Function4<Scope, PubTemplateVideoDetail, Composer, Int, Unit>,
    val scope: Scope,
) : Function1<EntryProviderScope<Any>, Unit> {
    override operator fun invoke(p1: EntryProviderScope<Any>) {
        // Each invoke builds a fresh tracked composable lambda around NavEntriesDefault19Content,
        // reusing the same scope and content.
        val lambda = composableLambdaInstance(2040161391, true, NavEntriesDefault19Content(content, scope))
        @Suppress("UNCHECKED_CAST")
        p1.entry<PubTemplateVideoDetail>(
            NavEntriesDefault19Key, options,
                lambda as @Composable (PubTemplateVideoDetail) -> Unit,
        )
    }
}
