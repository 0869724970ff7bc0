package com.selretix.chanjing.ui.script

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Producer which returns the default [ViewModelProvider.Factory] of this [ComponentActivity].
 *
 * @return a [ViewModelProvider.Factory] instance
 */
fun ComponentActivity.scriptResultSecondFactoryProducer(): Function0<ViewModelProvider.Factory> =
    {
    `defaultViewModelProviderFactory`
}
