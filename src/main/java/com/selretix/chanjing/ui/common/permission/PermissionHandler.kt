/*
 * Defines runtime-permission access against a ComponentActivity: one suspending request that
 * yields a PermissionResult, plus synchronous rationale and grant queries.
 */
package com.selretix.chanjing.ui.common.permission

import androidx.activity.ComponentActivity

interface PermissionHandler {
    suspend fun requestPermission(activity: ComponentActivity, permission: String): PermissionResult

    fun shouldShowRationale(activity: ComponentActivity, permission: String): Boolean

    fun isPermissionGranted(activity: ComponentActivity, permission: String): Boolean
}
