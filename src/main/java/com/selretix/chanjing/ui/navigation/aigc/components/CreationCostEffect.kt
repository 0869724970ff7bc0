/*
 * Turns the pending request held by a CreationCostGate into a cost check run on the host activity,
 * and resolves it through gate.complete. It resolves with true only when the check's action runs.
 * Both the gate's request and the user info are collected as lifecycle-aware state, so a new
 * request id or a user change re-keys the effects. Each effect captures one request and resolves
 * it with false when it is stale, skipped, failed or disposed.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ext.showInsufficientUserCost
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostRequest
import java.util.concurrent.CancellationException

@Composable
fun CreationCostEffect(gate: CreationCostGate, data: CommercializationReportData) {
    // The cast requires the composable to be hosted in a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    val request by gate.request.collectAsStateWithLifecycle()
    val userInfo by UserManager.userInfoState.collectAsStateWithLifecycle()
    // Copied into a val so every effect below captures the same request for its key.
    val current = request

    // Drop the pending request once the signed-in user or token no longer matches it
    LaunchedEffect(current?.id, userInfo) {
        current?.takeIf { UserManager.userId != it.userId || UserManager.token != it.token }
            ?.let { gate.complete(it.id, false) }
    }
    LaunchedEffect(current?.id) {
        val creationRequest = current ?: return@LaunchedEffect
        // Rechecks the id, user and token before any dialog is shown, since the user or token may
        // have changed after the request was made.
        if (!isCurrent(gate, creationRequest)) {
            gate.complete(creationRequest.id, false)
            return@LaunchedEffect
        }
        try {
            // A request flagged insufficient goes straight to the shortfall dialog, and only the
            // else branch can call action and complete with true.
            if (creationRequest.insufficient) {
                activity.showInsufficientUserCost(
                    cost = creationRequest.cost,
                    commercializationReportData = data,
                    onActionSkipped = { gate.complete(creationRequest.id, false) },
                    isRequestCurrent = { isCurrent(gate, creationRequest) },
                )
            } else activity.checkUserCostWithSkip(
                cost = creationRequest.cost,
                commercializationReportData = data,
                onActionSkipped = { gate.complete(creationRequest.id, false) },
                onInsufficientCost = { gate.complete(creationRequest.id, false) },
                isRequestCurrent = { isCurrent(gate, creationRequest) },
                action = { gate.complete(creationRequest.id, true) },
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancellation from a key change or from leaving composition is not
            // treated as a failure.
            throw e
        } catch (_: Exception) {
            // Any other error still resolves the request, with false.
            gate.complete(creationRequest.id, false)
        }
    }
    // With these keys, onDispose runs for the previous request whenever the gate or request id
    // changes, and when the composable leaves composition.
    DisposableEffect(gate, current?.id) {
        onDispose { current?.let { gate.complete(it.id, false) } }
    }
}

/**
 * Also passed as isRequestCurrent, so a user or token change during the dialog stops it from
 * proceeding.
 */
private fun isCurrent(gate: CreationCostGate, request: CreationCostRequest): Boolean = gate.request.value?.id == request.id &&
    UserManager.userId == request.userId &&
    UserManager.token == request.token
