/*
 * Resolves the DigitalHumanRp view model from the activity's current Koin scope and stores it in
 * this activity's ViewModelStore.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

/**
 * The opt-in is needed because resolveViewModel and getKoinScope belong to Koin's internal API.
 * The lambdas are noinline because they are handed to that non-inline call.
 */
@OptIn(KoinInternalApi::class)
internal inline fun ComponentActivity.digitalHumanRpViewModel(
    qualifier: Qualifier? = null,
    noinline extrasProducer: (() -> CreationExtras?)? = null,
    noinline parameters: ParametersDefinition? = null,
): DigitalHumanRp {
    val store = viewModelStore
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    return resolveViewModel(DigitalHumanRp::class, store, null, extras, qualifier, getKoinScope(), parameters)
}
