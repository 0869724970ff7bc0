/*
 * Shows one generation task's cover through Coil, decoded to a 108 by 144 dp box with center
 * cropping and, for videos, the frame at time zero. A HomeGenerationMediaLoads holder keeps the
 * current request and a generation counter. It is recreated whenever the epoch, task id or media
 * URL changes. Each requestKey change either publishes a new Request with the next generation or
 * returns early when the same media is already current, and the composed request then keys the
 * AsyncImage. Disposal and load errors clear the holder, so a later requestKey change loads again.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.video.videoFrameMillis

@Composable
internal fun HomeGenerationMediaImage(
    task: HomeGenerationTask,
    requestKey: Long,
    epoch: Long,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val media = task.thumbnailMedia

    key(epoch, task.id, media?.url) {
        // A new epoch, task or media URL starts with a fresh loads store.
        val loads = remember { HomeGenerationMediaLoads() }
        var request by remember { mutableStateOf<HomeGenerationMediaLoads.Request?>(null) }

        // Leaving composition bumps the counter and drops the current request, so the holder keeps
        // no request for an image that is no longer shown.
        DisposableEffect(loads) {
            onDispose {
                loads.generationCounter += 1L
                loads.currentRequest = null
            }
        }

        LaunchedEffect(requestKey) {
            if (media == null) {
                loads.generationCounter += 1L
                loads.currentRequest = null
                return@LaunchedEffect
            }

            // When the same media is already current, nothing is rebuilt, so a refresh does not
            // reload a visible cover. After an error has cleared the holder this check fails, and
            // a new generation retries: a failed generation 3 is followed by generation 4.
            if (loads.currentRequest?.media == media) return@LaunchedEffect

            loads.generationCounter += 1L
            val nextRequest =
                HomeGenerationMediaLoads.Request(
                    generation = loads.generationCounter,
                    media = media
                )
            loads.currentRequest = nextRequest
            request = nextRequest
        }

        // A new generation discards the previous image, its remembered request and its error
        // callback.
        request?.let { activeRequest ->
            key(activeRequest.generation) {
                // Coil owns decoding and caching; the loads store only tracks the current request.
                val imageRequest = remember(context, density, activeRequest) {
                    ImageRequest.Builder(context).apply {
                        data(activeRequest.media.url)
                        // The dp sizes are converted to pixels with the current density; at
                        // density 2 this is 216 by 288.
                        size(
                            coil3.size.Size(
                                with(density) { 108.dp.roundToPx() },
                                with(density) { 144.dp.roundToPx() }
                            )
                        )
                        crossfade(200)
                        if (activeRequest.media.isVideo) {
                            // Use the first frame of a video as its cover.
                            videoFrameMillis(0L)
                        }
                    }.build()
                }
                val imageLoader = org.koin.java.KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "制作任务封面",
                    imageLoader = imageLoader,
                    modifier = modifier,
                    contentScale = ContentScale.Crop,
                    onError = remember(loads, activeRequest) {
                        { _: AsyncImagePainter.State.Error ->
                            // A failed load releases the request so a later refresh retries it.
                            if (loads.currentRequest == activeRequest) {
                                // Only the request that failed is cleared, so a newer one set in
                                // the meantime stays.
                                loads.currentRequest = null
                            }
                        }
                    }
                )
            }
        }
    }
}
