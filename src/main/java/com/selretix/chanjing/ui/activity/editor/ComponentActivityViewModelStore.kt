/*
 * Exposes the activity's own ViewModelStore as a plain function call.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.viewModelStoreProvider(): ViewModelStore = viewModelStore
