package com.selretix.component.dh.vm

import com.selretix.chanjing.common.oss.OssUploader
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
class OssUploaderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OssUploader {

    /**
     * Nothing is cached here; every call does a fresh lookup with the given qualifier and
     * parameters.
     */
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): OssUploader {
        // Uses the component's own scope when it has one, otherwise Koin's root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
