/*
 * Connects a FaceAuthorizationGate to the hosting Activity. It watches the gate's pending request
 * and, while the host is resumed and still the authorized owner, claims that request under a lock
 * on the gate and launches FaceAuthorizationActivity for a result. The result goes back to the
 * gate with the claimed id, and onResult runs only on RESULT_OK. A separate non-null image-match
 * failure shows one of two dialogs whose buttons report back to the gate, and disposal revokes
 * authorization and clears the gate's session.
 */
package com.selretix.chanjing.ui.navigation.faceauthorization.components

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.screen.FaceAuthorizationActivity

@Composable
fun FaceAuthorizationEffect(
    gate: FaceAuthorizationGate,
    onReplaceImage: (() -> Unit)? = null,
    onResult: () -> Unit = remember { {} }
) {
    // With no Activity there is nothing to launch from, so everything below is skipped: the
    // dialogs, the request handling and the dispose cleanup.
    val activity = LocalActivity.current ?: return
    val lifecycleOwner = LocalLifecycleOwner.current
    val request by gate.request.collectAsStateWithLifecycle()
    val imageMatchFailure by gate.imageMatchFailure.collectAsStateWithLifecycle()
    val userInfoState by UserManager.userInfoState.collectAsStateWithLifecycle()
    val currentOnResult = rememberUpdatedState(onResult)
    // rememberSaveable keeps the in-flight id across Activity recreation, so the result callback
    // can still pair the result with its request.
    var presentationId by rememberSaveable { mutableStateOf<Long?>(null) }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val id = presentationId ?: return@rememberLauncherForActivityResult
        // The id is cleared before completing, so a second delivery of the same result finds null
        // and returns.
        presentationId = null
        gate.completeActivity(id, result.resultCode)
        if (result.resultCode == Activity.RESULT_OK) {
            currentOnResult.value()
        }
    }

    // canPresentCurrent runs again each time the user info state changes. Its return value is
    // discarded.
    LaunchedEffect(userInfoState) {
        gate.canPresentCurrent()
    }

    LaunchedEffect(request, lifecycleOwner) {
        val id = request ?: return@LaunchedEffect
        // The block restarts on every resume and is cancelled on pause. A request that arrives
        // while the host is paused waits until it is resumed.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Take the pending request only while this host is active and still owns it.
            val shouldLaunch = synchronized(gate) {
                gate.refreshIdentity()
                // The launch needs both conditions: the gate is authorized, and its currentOwner
                // is non-null and reported current by isOwnerCurrent.
                if (!gate.isAuthorized || gate.currentOwner?.let { gate.isOwnerCurrent(it) } != true) {
                    false
                } else {
                    val pending = gate.requestFlow.value
                    // The gate's live request must still equal the id this effect was keyed on. If
                    // another host took it or a newer request replaced it, nothing launches.
                    if (pending != id) {
                        false
                    } else {
                        // Clearing the request and setting presentedRequestId under the same lock
                        // makes the claim atomic, so two hosts cannot both launch for one id.
                        gate.requestFlow.value = null
                        gate.presentedRequestId = id
                        true
                    }
                }
            }
            if (!shouldLaunch) return@repeatOnLifecycle
            // This is set before launching so the callback can match the returned result to this
            // id.
            presentationId = id
            launcher.launch(
                Intent(activity, FaceAuthorizationActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                )
            )
        }
    }
    // The dialog stays up while imageMatchFailure is non-null. Every action hands the same failure
    // object back to the gate.
    imageMatchFailure?.let { failure ->
        val replaceImage = remember<() -> Unit>(gate, failure, onReplaceImage) {
            {
                gate.changeImageAfterMatchFailure(failure)
                onReplaceImage?.invoke()
            }
        }
        // When requiresImageReplacement is set, only replace and cancel are offered. Otherwise the
        // dialog also offers checking authorization.
        if (failure.requiresImageReplacement) {
            ImageReplacementRequiredDialog(
                message = failure.message,
                onReplaceImage = replaceImage,
                onCancel = remember(gate, failure) {
                    { gate.cancelImageMatchFailure(failure); Unit }
                },
            )
        } else {
            ImageMatchFailureDialog(
                message = failure.message,
                onReplaceImage = replaceImage,
                onCheckAuthorization = remember<() -> Unit>(gate, failure) {
                    { gate.checkAuthorizationAfterMatchFailure(failure) }
                },
                onCancel = remember(gate, failure) {
                    { gate.cancelImageMatchFailure(failure); Unit }
                },
            )
        }
    }

    DisposableEffect(gate) {
        onDispose {
            // This takes the same lock as the launch claim, so a claim in progress cannot
            // interleave with the teardown.
            synchronized(gate) {
                gate.isAuthorized = false
                gate.clearSession()
            }
        }
    }
}

@Composable
fun ImageReplacementRequiredDialog(
    message: String,
    onReplaceImage: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the dialog by tapping outside it or pressing back counts as cancel.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = onReplaceImage) { Text("更换图片") }
        },
        dismissButton = {
            TextButton(onClick = onCancel) { Text("取消") }
        },
        title = { Text("需要更换图片") },
        text = {
            Text(
                if (message.isBlank()) {
                    "\u56fe\u7247\u6838\u9a8c\u7f3a\u5c11\u4efb\u52a1\u6807\u8bc6\uff0c\u8bf7\u66f4\u6362\u56fe\u7247\u540e\u91cd\u8bd5"
                } else {
                    // A blank message falls back to the built-in text above.
                    message
                }
            )
        },
    )
}

@Composable
fun ImageMatchFailureDialog(
    message: String,
    onReplaceImage: () -> Unit,
    onCheckAuthorization: () -> Unit,
    onCancel: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            Column {
                // All three actions are stacked in the confirm slot, and the dialog has no
                // separate dismiss button.
                TextButton(onClick = onReplaceImage) { Text("更换图片") }
                TextButton(onClick = onCheckAuthorization) { Text("检查授权") }
                TextButton(onClick = onCancel) { Text("取消") }
            }
        },
        title = { Text("图片未匹配授权") },
        text = {
            Text(
                if (message.isBlank()) {
                    "\u5f53\u524d\u56fe\u7247\u672a\u5339\u914d\u672c\u4eba\u6388\u6743\uff0c\u8bf7\u66f4\u6362\u56fe\u7247\u6216\u68c0\u67e5\u3001\u8865\u5145\u672c\u4eba\u5f62\u8c61\u6388\u6743\u3002"
                } else {
                    message
                }
            )
        },
    )
}
