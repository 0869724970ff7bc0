/*
 * Resolves the AudioRp view model through Koin and keeps it in this activity's ViewModelStore, so
 * repeated calls while that store lives get the same instance.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal inline fun ComponentActivity.audioRpViewModel(
    qualifier: Qualifier? = null,
    noinline extrasProducer: (() -> CreationExtras?)? = null,
    noinline parameters: ParametersDefinition? = null,
): AudioRp {
    val store = viewModelStore
    // Extras from the caller are used when given. If the producer is absent or returns null, the
    // activity's default creation extras are used instead.
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    return resolveViewModel(AudioRp::class, store, null, extras, qualifier, getKoinScope(), parameters)
}
