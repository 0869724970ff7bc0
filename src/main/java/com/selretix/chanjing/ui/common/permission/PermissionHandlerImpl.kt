/*
 * Requests one Android runtime permission and suspends until an outcome is known. An already
 * granted permission resumes with Granted, and one that needs a rationale resumes with
 * ShowRationale; neither case prompts the user. Otherwise a one-shot launcher is registered with
 * the activity's result registry and launched on the next onStart, and its callback maps the
 * system answer to Granted or Denied.
 */
package com.selretix.chanjing.ui.common.permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PermissionHandlerImpl : PermissionHandler {
    override suspend fun requestPermission(activity: ComponentActivity, permission: String): PermissionResult {
        return suspendCancellableCoroutine { continuation ->
            if (isPermissionGranted(activity, permission)) {
                continuation.resume(PermissionResult.Granted)
            } else if (shouldShowRationale(activity, permission)) {
                continuation.resume(PermissionResult.ShowRationale)
            } else {
                // The timestamp makes each registration key distinct, so two requests for the same
                // permission never share a registry entry.
                val key = "permission-$permission-${System.currentTimeMillis()}" // Use a dynamic key
                lateinit var launcher: ActivityResultLauncher<String>
                // Registering straight on the registry, with no lifecycle owner, is allowed at any
                // point in the activity's life; the callback unregisters the launcher once the
                // result arrives.
                launcher = activity.activityResultRegistry.register(
                    key,
                    ActivityResultContracts.RequestPermission()
                ) { isGranted ->
                    launcher.unregister()
                    if (isGranted) {
                        continuation.resume(PermissionResult.Granted)
                    } else {
                        continuation.resume(PermissionResult.Denied)
                    }
                }

                // An observer added to an already started lifecycle receives onStart right away,
                // so the launch happens now or at the next start; the observer then removes itself
                // so it launches only once.
                val observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        launcher.launch(permission)
                        activity.lifecycle.removeObserver(this)
                    }
                }
                activity.lifecycle.addObserver(observer)
                // The cancellation handler may run on any thread, so the lifecycle and registry
                // cleanup is posted to the UI thread.
                continuation.invokeOnCancellation {
                    activity.runOnUiThread {
                        activity.lifecycle.removeObserver(observer)
                        launcher.unregister()
                    }
                }
            }
        }
    }

    override fun shouldShowRationale(activity: ComponentActivity, permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    override fun isPermissionGranted(activity: ComponentActivity, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }
}
