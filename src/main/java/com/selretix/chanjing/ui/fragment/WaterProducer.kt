/*
 * Produces a WaterViewModel via Koin's resolveViewModel. It combines the owner's store, extras
 * from the optional producer or the fragment's defaults, the given qualifier and parameters, and
 * the fragment's Koin scope.
 */
package com.selretix.chanjing.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel

public class WaterProducer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> Any,
    private val extrasProducer: (() -> Any?)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<WaterViewModel> {
    public final override fun invoke(): WaterViewModel {
        // The cast throws if the owner producer yields something other than a ViewModelStoreOwner.
        val storeOwner: ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
        val modelStore: ViewModelStore = storeOwner.viewModelStore
        val creationExtras: CreationExtras =
            extrasProducer?.invoke() as CreationExtras? ?: fragment.getDefaultViewModelCreationExtras()
        val scope: Scope = fragment.getKoinScope()
        // No explicit key is passed, so the same store and qualifier give back the WaterViewModel
        // already stored there instead of a new one.
        return resolveViewModel(
            WaterViewModel::class,
            modelStore,
            null,
            creationExtras,
            qualifier,
            scope,
            parametersProducer
        )
    }
}
