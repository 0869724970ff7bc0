/*
 * Resolves a LoadingEditVideoRp view model through Koin. It takes the store from the owner
 * producer, the extras from the optional producer or the fragment's defaults, and the fragment's
 * Koin scope, then hands them to resolveViewModel.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

public class LoadingEditVideoRpProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> Any?)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<LoadingEditVideoRp> {
    public final override fun invoke(): LoadingEditVideoRp {
        // The owner producer returns Any, so this cast throws if the result is not a
        // ViewModelStoreOwner.
        val storeOwner: ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
        val modelStore: ViewModelStore = storeOwner.viewModelStore
        val creationExtras: CreationExtras =
            extrasProducer?.invoke() as CreationExtras? ?: fragment.getDefaultViewModelCreationExtras()
        val scope: Scope = fragment.getKoinScope()
        // The key argument is null, so no explicit key is given. Calls against the same store and
        // qualifier get the instance already held there through the ViewModelProvider mechanism.
        return resolveViewModel(
            LoadingEditVideoRp::class,
            modelStore,
            null,
            creationExtras,
            qualifier,
            scope,
            parametersProducer
        )
    }
}
