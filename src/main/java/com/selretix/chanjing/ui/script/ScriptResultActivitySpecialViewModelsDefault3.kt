package com.selretix.chanjing.ui.script

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producer which returns the [CreationExtras] of [extrasProducer], or the default
 * [CreationExtras] of this [ComponentActivity] when there are none.
 *
 * @param extrasProducer returns the [CreationExtras] to use, may be null
 */
fun ComponentActivity.scriptResultFirstExtrasProducer(
    extrasProducer: (() -> CreationExtras)?
): Function0<CreationExtras> = {
    extrasProducer?.invoke() ?: `defaultViewModelCreationExtras`
}
