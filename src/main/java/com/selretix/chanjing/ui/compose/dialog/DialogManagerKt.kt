/*
 * Names the generated JVM class DialogManagerKt for Java callers. Declares a composition local for
 * DialogManager and a provider that supplies the singleton object to its content.
 */
@file:JvmName("DialogManagerKt")

package com.selretix.chanjing.ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this local outside ProvideDialogManager runs the default factory, which throws
 * IllegalStateException.
 */
val LocalDialogManager: ProvidableCompositionLocal<DialogManager> =
    compositionLocalOf { error("DialogManager not provided") }

/**
 * 提供 DialogManager 给整个 Compose 树
 */
@Composable
fun ProvideDialogManager(content: @Composable () -> Unit) {
    // 简单地将 DialogManager 对象提供下去
    CompositionLocalProvider(LocalDialogManager provides DialogManager, content = content)
}
