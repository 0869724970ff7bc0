/*
 * Builds or reuses an UnshelvePolicyViewModel through Koin's resolveViewModel. The store comes
 * from the owner producer, the extras come from the optional producer or the fragment's defaults,
 * and the scope is the fragment's Koin scope.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

public class UnshelvePolicyProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> Any?)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<UnshelvePolicyViewModel> {
    public final override fun invoke(): UnshelvePolicyViewModel {
        // The owner producer is untyped, so a result that is not a ViewModelStoreOwner makes this
        // cast throw.
        val storeOwner: ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
        val modelStore: ViewModelStore = storeOwner.viewModelStore
        val creationExtras: CreationExtras =
            extrasProducer?.invoke() as CreationExtras? ?: fragment.getDefaultViewModelCreationExtras()
        val scope: Scope = fragment.getKoinScope()
        // With a null key, repeated calls on the same store and qualifier return the
        // UnshelvePolicyViewModel already held in that store. The optional parametersProducer
        // supplies the constructor parameters.
        return resolveViewModel(
            UnshelvePolicyViewModel::class,
            modelStore,
            null,
            creationExtras,
            qualifier,
            scope,
            parametersProducer
        )
    }
}
