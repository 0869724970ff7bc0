/*
 * Marks the app's navigation destinations as Navigation 3 keys.
 */
package com.selretix.chanjing.common.itf

import androidx.navigation3.runtime.NavKey

interface NavRoute : NavKey
