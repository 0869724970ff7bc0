/*
 * Builds the MusicRp view model via Koin for this activity, scoped to its ViewModelStore and the
 * activity's Koin scope.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal inline fun ComponentActivity.musicRpViewModel(
    qualifier: Qualifier? = null,
    noinline extrasProducer: (() -> CreationExtras?)? = null,
    noinline parameters: ParametersDefinition? = null,
): MusicRp {
    val store = viewModelStore
    // An extras producer that returns null falls back to defaultViewModelCreationExtras, the same
    // as passing no producer.
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    return resolveViewModel(MusicRp::class, store, null, extras, qualifier, getKoinScope(), parameters)
}
