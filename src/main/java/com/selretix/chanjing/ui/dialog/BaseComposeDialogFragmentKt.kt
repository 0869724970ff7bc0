/*
 * Declares a composition local holding a nullable LifecycleOwner, null unless a composition
 * provides one.
 */
@file:JvmName("BaseComposeDialogFragmentKt")

package com.selretix.chanjing.ui.dialog

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val localLifecycleOwner = staticCompositionLocalOf<LifecycleOwner?> { null }
