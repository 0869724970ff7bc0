/*
 * Supplies the activity's PreviewEditVideoRp through Koin when invoked: it reads the activity's
 * ViewModelStore, creation extras and Koin scope and hands them with the qualifier and parameters
 * to resolveViewModel.
 */
package com.selretix.chanjing.ext.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.selretix.chanjing.ext.rp.PreviewEditVideoRp
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class PreviewEditVideoActivityInlinedViewModelDefault2(private val thisViewModel: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: kotlin.jvm.functions.Function0<CreationExtras>?, private val parameters: kotlin.jvm.functions.Function0<ParametersHolder>?) : kotlin.jvm.functions.Function0<PreviewEditVideoRp> {
    override fun invoke(): PreviewEditVideoRp {
        val store = thisViewModel.viewModelStore
        // A given extrasProducer takes precedence over the activity's default creation extras.
        val creationExtras = extrasProducer?.invoke() ?: thisViewModel.defaultViewModelCreationExtras
        val scope = thisViewModel.getKoinScope()
        // The store belongs to the activity, so the instance is kept in that activity's
        // ViewModelStore.
        return resolveViewModel(PreviewEditVideoRp::class, store, null, creationExtras, qualifier, scope, parameters)
    }
}
