/*
 * Holds one composable lambda that creates the global dialog view model, registers it with
 * DialogManager in a keyed-on-Unit effect, and draws GlobalDialog; LoginActivityContent invokes
 * it.
 */
package com.selretix.chanjing.ui.activity.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.selretix.chanjing.ui.compose.dialog.DialogManager
import com.selretix.chanjing.ui.compose.dialog.GlobalDialog
import com.selretix.chanjing.ui.compose.dialog.rememberGlobalDialogViewModel

/**
 * LoginActivity 中全局弹框的 Compose 内容。
 */
internal object ComposableSingletonsLoginActivity {

    /**
     * As a property of an object, it is built once, so every call to getLambda1602 returns the
     * same instance.
     */
    private val lambda1602: @Composable () -> Unit = {
        val globalDialogViewModel = rememberGlobalDialogViewModel()
        LaunchedEffect(Unit) { DialogManager.viewModel = globalDialogViewModel }
        GlobalDialog(model = globalDialogViewModel)
    }

    fun getLambda1602(): @Composable () -> Unit = lambda1602
}

/**
 * The Compose layer LoginActivity lays over its views: the global dialogs.
 */
@Composable
internal fun LoginActivityContent() {
    ComposableSingletonsLoginActivity.getLambda1602()()
}
