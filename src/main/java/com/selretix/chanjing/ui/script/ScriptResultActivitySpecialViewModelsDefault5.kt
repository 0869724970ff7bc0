package com.selretix.chanjing.ui.script

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Producer which returns the [ViewModelStore] of this [ComponentActivity].
 *
 * @return a [ViewModelStore] instance
 */
fun ComponentActivity.scriptResultSecondStoreProducer(): Function0<ViewModelStore> = {
    `viewModelStore`
}
