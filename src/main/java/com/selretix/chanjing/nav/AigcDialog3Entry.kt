/*
 * Registers the scope-bound content for AigcDialog3 keys with a navigation entry provider,
 * together with the key class, metadata and toString key function.
 */
package com.selretix.chanjing.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.scope.Scope

class AigcDialog3Entry(private val metadata: Map<String,Any>, private val content: Function4<Scope, AigcDialog3, Composer, Int, Unit>, private val scope: Scope) : Function1<EntryProviderScope<Any>, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(entryProvider: EntryProviderScope<Any>) {
        // Each invoke adds another provider; the unchecked cast passes the three-argument wrapper,
        // grouped under key 2040161391, as a composable of the key type.
        entryProvider.addEntryProvider(
            AigcDialog3::class,
            AigcDialog3ToString,
            metadata,
            composableLambdaInstance(2040161391, true, AigcDialog3Content(content, scope)) as @Composable (AigcDialog3) -> Unit,
        )

    }
}
