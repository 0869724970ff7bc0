/*
 * Supplies creation extras for a view model: the given producer's result, or the activity's
 * defaults when no producer is passed.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
