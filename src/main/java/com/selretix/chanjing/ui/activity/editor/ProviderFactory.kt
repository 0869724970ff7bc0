/*
 * Returns the activity's default ViewModelProvider.Factory unchanged, as a plain function.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.providerFactory(): ViewModelProvider.Factory = defaultViewModelProviderFactory
