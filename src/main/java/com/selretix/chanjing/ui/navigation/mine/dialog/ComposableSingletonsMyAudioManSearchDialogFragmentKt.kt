/*
 * Holds one shared composable lambda that renders MyAudioManSearchScreenImpl with no arguments,
 * exposed as a static field.
 */
package com.selretix.chanjing.ui.navigation.mine.dialog

import androidx.compose.runtime.Composable

import com.selretix.chanjing.ui.navigation.mine.MyAudioManSearchScreenImpl

internal object ComposableSingletonsMyAudioManSearchDialogFragmentKt {

    @JvmField
    val lambda: @Composable () -> Unit = {
        MyAudioManSearchScreenImpl()
    }
}
