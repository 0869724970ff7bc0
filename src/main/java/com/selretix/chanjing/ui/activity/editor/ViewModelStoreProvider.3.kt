package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Looked up on each call; ViewModels live in this activity's store.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
