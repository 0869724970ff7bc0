/*
 * Tracks when packaging images have loaded and covers the screen until that happens. Each
 * OralPackagingImage reports its resource as not ready or ready into the readyStates map of the
 * OralPackagingEntryLoading supplied through localOralPackagingLoading, and removes its entry when
 * it leaves composition. OralPackagingLoadingOverlay reads ready, attempt and finished from that
 * same object. It calls finish once ready is true, and marks the load as timed out if it does not
 * finish in time. The retry button resets the timeout and bumps attempt, which starts the timer
 * again.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * Defaults to null, so without a provider OralPackagingResourceLoading writes nothing.
 */
internal val localOralPackagingLoading = staticCompositionLocalOf<OralPackagingEntryLoading?> {
    null
}

@Composable
internal fun OralPackagingImage(
    resourceKey: String,
    imageUrl: String,
    contentDescription: String,
    modifier: Modifier,
    contentScale: ContentScale
) {
    // Keying on both values means a new key or URL discards firstRun and disposes the old
    // readiness entry, so the new image starts out as not ready.
    key(resourceKey, imageUrl) {
        // Starts true, so the resource is not ready until AsyncImage reports a result; an error
        // marks it ready just as a success does.
        val firstRun = remember { mutableStateOf(true) }
        OralPackagingResourceLoading(Pair(resourceKey, imageUrl), firstRun.value)
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            modifier = modifier,
            onLoading = { firstRun.value = true },
            onSuccess = { firstRun.value = false },
            onError = { firstRun.value = false },
            contentScale = contentScale
        )
    }
}

@Composable
internal fun OralPackagingResourceLoading(
    resource: Any,
    firstRun: Boolean
) {
    val loadingState = localOralPackagingLoading.current
    // Because firstRun is a key, each change disposes the effect and runs it again: the entry
    // first holds false, and after success it is removed and rewritten as true.
    DisposableEffect(loadingState, resource, firstRun) {
        if (loadingState != null) {
            // Pairs compare by value, so two images with the same key and URL write to the same
            // entry.
            loadingState.readyStates[resource] = !firstRun
        }
        onDispose {
            if (loadingState != null) {
                loadingState.readyStates.remove(resource)
            }
        }
    }
}

// Black overlay shown until the entry loading has finished; after a timeout it offers a retry.
@Composable
fun OralPackagingLoadingOverlay(
    loadingState: OralPackagingEntryLoading,
    modifier: Modifier,
    onRetryLoading: () -> Unit
) {
    val ready = loadingState.ready
    val attempt = loadingState.attempt
    val finished = loadingState.finished

    // Arm after the next frame, then mark as timed out if still not finished after 240 s.
    LaunchedEffect(loadingState, attempt, finished) {
        // Checks the live value rather than the captured finished, so a load that finished before
        // the effect started skips arming.
        if (loadingState.finished) return@LaunchedEffect
        withFrameNanos {}
        loadingState.setArmed(true)
        delay(240_000)
        if (!loadingState.finished) loadingState.timedOut = true
    }

    // Runs after every composition that is applied; the finished guard keeps finish from being
    // called more than once.
    SideEffect {
        if (ready && !loadingState.finished) loadingState.finish()
    }

    // Once finished, the overlay emits nothing, so it can stay in the tree without blocking input.
    if (!loadingState.finished) {
        // Consumes touches so nothing underneath the overlay can be clicked.
        Box(
            modifier = modifier
                .background(Color.Black)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {},
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (loadingState.timedOut) {
                    Text(
                        text = "包装加载超时",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                    TextButton(
                        onClick = remember(loadingState, onRetryLoading) {
                            {
                                // Clears the timeout and disarms before attempt changes; the timer
                                // effect then restarts, waits a frame and arms again.
                                loadingState.timedOut = false
                                loadingState.setArmed(false)
                                // A new attempt changes the effect's key, so it runs again.
                                loadingState.attempt += 1
                                onRetryLoading()
                            }
                        }
                    ) {
                        Text(text = "重试")
                    }
                } else {
                    CircularProgressIndicator(color = Color.White)
                    Text(
                        text = "正在加载包装\u2026",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}
