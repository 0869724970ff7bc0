/*
 * Wraps an action so that it runs only while a runtime permission is held. The remembered lambda
 * launches a coroutine that checks the grant. If the permission is granted, the action runs at
 * once. If a rationale is due, the shared dialog state is filled and shown; confirming requests
 * the permission again and opens app settings on refusal. Otherwise the permission is requested
 * directly, and a refusal is only logged.
 */
package com.selretix.chanjing.ui.common.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import timber.log.Timber

@Composable
internal fun rememberPermissionProtectedAction(
    permission: String,
    educationContent: PermissionEducationContent,
    permissionDialogState: PermissionEducationDialogState,
    action: () -> Unit
): () -> Unit {
    val permissionHandler = koinInject<PermissionHandler>()
    val coroutineScope = rememberCoroutineScope()
    // Assumes a ComponentActivity hosts this composition; the cast throws otherwise.
    val activity = LocalActivity.current as ComponentActivity

    // The lambda is rebuilt only when one of these keys changes. The handler, scope and activity
    // are captured as they stood at the last rebuild.
    return remember<() -> Unit>(permission, educationContent, permissionDialogState, action) {
        {
            coroutineScope.launch {
                runPermissionProtectedAction(
                    handler = permissionHandler,
                    activity = activity,
                    permission = permission,
                    action = action,
                    state = permissionDialogState,
                    content = educationContent,
                    scope = coroutineScope
                )
            }
        }
    }
}

/**
 * Runs after the rationale dialog is confirmed. Any result other than Granted, whether Denied or
 * ShowRationale, opens this app's details screen in system settings, where the permission can be
 * switched on by hand.
 */
private suspend fun requestPermissionAndOpenSettings(
    handler: PermissionHandler,
    activity: ComponentActivity,
    permission: String,
    action: () -> Unit
) {
    val result = handler.requestPermission(activity = activity, permission = permission)
    if (result == PermissionResult.Granted) {
        action()
    } else {
        Timber.w("Permission denied after rationale for $permission")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}

/**
 * Runs when no rationale is due; a refusal is only logged, with no further prompt or dialog.
 */
private suspend fun requestPermissionAndLog(
    handler: PermissionHandler,
    activity: ComponentActivity,
    permission: String,
    action: () -> Unit
) {
    val result = handler.requestPermission(activity = activity, permission = permission)
    if (result == PermissionResult.Granted) {
        action()
    } else {
        Timber.w("Permission denied for $permission")
    }
}

private fun runPermissionProtectedAction(
    handler: PermissionHandler,
    activity: ComponentActivity,
    permission: String,
    action: () -> Unit,
    state: PermissionEducationDialogState,
    content: PermissionEducationContent,
    scope: CoroutineScope
) {
    when {
        handler.isPermissionGranted(activity = activity, permission = permission) -> {
            action()
        }
        // The fields are written in the same order as in showDialog: content and callbacks first,
        // and the visibility flag last, so the dialog never appears with stale content.
        handler.shouldShowRationale(activity = activity, permission = permission) -> {
            state.contentState.value = content
            // The dialog state hides itself after invoking this callback, and the suspending
            // request then runs in a new coroutine on the remembered scope.
            state.onConfirmAction = {
                scope.launch {
                    requestPermissionAndOpenSettings(
                        handler = handler,
                        activity = activity,
                        permission = permission,
                        action = action
                    )
                }
            }
            state.onDismissAction = {
                // User cancelled; do nothing.
            }
            state.showDialogState.value = true
        }
        else -> {
            // The request needs its own coroutine because it suspends until the system prompt
            // returns.
            scope.launch {
                requestPermissionAndLog(
                    handler = handler,
                    activity = activity,
                    permission = permission,
                    action = action
                )
            }
        }
    }
}
