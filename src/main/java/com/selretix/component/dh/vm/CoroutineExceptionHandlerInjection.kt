package com.selretix.component.dh.vm

import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Class representing a lazy injection
 *
 * @param component - component that can inject from Koin container
 * @param qualifier - optional qualifier
 * @param parameters - injection parameters
 */
class CoroutineExceptionHandlerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineExceptionHandler {

    /**
     * Each invocation performs a new lookup, so parameters are evaluated on every call.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): CoroutineExceptionHandler {
        // Scoped components resolve from their own scope; all others use the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
