package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Without a supplied function, the activity's default creation extras are used.
        return function?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
