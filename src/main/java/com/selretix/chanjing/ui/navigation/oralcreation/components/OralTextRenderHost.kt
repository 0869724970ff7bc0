/*
 * Hosts a renderer's WebView in Compose and runs a render whenever the work request or the view's
 * size changes. It reports the result or failure to the controller.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidView
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextController
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralTextRenderWork
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

@Composable
fun OralTextRenderHost(
    work: OralTextRenderWork,
    renderer: OralTextWebRenderer,
    controller: OralTextController,
) {
    // Size restarts at zero for a new renderer until onSizeChanged reports its layout.
    val size = remember(renderer) { mutableStateOf(IntSize.Zero) }
    AndroidView(
        // Hands back the renderer's own WebView for every context.
        factory = remember(renderer) { { _: Context -> renderer.view } },
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size.value = it },
    )
    // A new request or size cancels the running render and starts again.
    LaunchedEffect(work.request, size.value) {
        if (size.value.width == 0 || size.value.height == 0) {
            return@LaunchedEffect
        }
        try {
            // Waits 40 ms and two frames so the render starts only after frames have passed at the
            // current size; a change during this gap restarts the effect.
            delay(40L)
            withFrameNanos { }
            withFrameNanos { }
            val result = renderer.render(work.request, work.font)
            controller.onRenderComplete(work, result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            controller.onRenderFailed(work, e, false)
        }
    }
}
