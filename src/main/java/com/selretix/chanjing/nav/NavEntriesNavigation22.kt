package com.selretix.chanjing.nav

import androidx.navigation3.runtime.EntryProviderScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MiscUtils

/** Builds the entry installer that registers the [AigcDisclaimerCheck] destination. */
class NavEntriesNavigation22(
    private val options: Map<String, Any>,
    private val content: Function4<*, *, *, *, *>
) : Function2<Scope, ParametersHolder, (EntryProviderScope<Any>) -> Unit> {
    /**
     * parametersHolder is never read; only scope is captured, and it goes to content with each
     * destination instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): (EntryProviderScope<Any>) -> Unit {
        // Every invoke call returns a new installer that shares the same options and content.
        return { entryScope ->
            entryScope.a(
                AigcDisclaimerCheck::class,
                { it.toString() },
                options,
                { o: AigcDisclaimerCheck ->
                    MiscUtils.invokeAndCheckTrace(content, scope, o)
                }
            )
        }
    }
}
