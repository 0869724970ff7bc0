/*
 * Holds one composable lambda with an empty body; passing it to a slot renders nothing there.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.Composable

internal val `oral_script_input_rightcontrol_composable_lambda`: @Composable () -> Unit = {
}
