/*
 * Obtains UnshelvePolicyViewModel from Koin and caches it in the activity's ViewModelStore, so
 * later calls and configuration changes reuse one instance.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal inline fun ComponentActivity.unshelvePolicyViewModel(
    qualifier: Qualifier? = null,
    noinline extrasProducer: (() -> CreationExtras?)? = null,
    noinline parameters: ParametersDefinition? = null,
): UnshelvePolicyViewModel {
    val store = viewModelStore
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    // A null key is passed. The qualifier and parameters go straight to Koin, and the activity's
    // current Koin scope supplies the definitions.
    return resolveViewModel(UnshelvePolicyViewModel::class, store, null, extras, qualifier, getKoinScope(), parameters)
}
