/*
 * Shows an image through Coil inside a Box, with an optional delayed start, a shimmer while
 * loading, and an aspect ratio that can follow the loaded image. A LaunchedEffect copies the model
 * into remembered state, after the delay if one is set. The request is rebuilt whenever that state
 * changes. Its success listener updates the remembered aspect ratio, and AsyncImage's state
 * callback drives the shimmer. The ImageLoader is taken from Koin and provided through
 * localImageLoader before AsyncImage reads it.
 */
package com.selretix.chanjing.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.selretix.chanjing.common.locals.localImageLoader
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import kotlin.math.abs

@Composable
fun LazyImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = "",
    scale: ContentScale = ContentScale.Crop,
    aspectRatio: Float = 0f,
    /**初始加载延时*/
    initialDelay: Long = 0L,
    sizeHint: Int = 0,
    alignment: Alignment = Alignment.Center,
    colorFilter: ColorFilter? = null,
    shimmer: Boolean = true,
    requestBuilder: ImageRequest.Builder.() -> ImageRequest.Builder = { this }
) {
    val context = LocalContext.current
    // Keyed on model, so each new model starts from null and waits out the delay again.
    val rememberModel = remember(model) { mutableStateOf<Any?>(null) }
    LaunchedEffect(model, initialDelay) {
        if (initialDelay > 0) {
            // The delay runs only while the state is still null, so a change of initialDelay
            // alone, after a model is already set, applies the model at once.
            if (rememberModel.value == null) {
                delay(initialDelay)
            }
        }
        rememberModel.value = model
    }
    // Not keyed, so it starts at the caller's ratio and keeps the last learned ratio until another
    // success replaces it.
    val rememberAspect = remember { mutableFloatStateOf(aspectRatio) }
    val imageRequest = remember(initialDelay, model, rememberModel.value, sizeHint) {
        // With a delay the data stays null until the effect fires; without one the model is used
        // directly.
        ImageRequest.Builder(context).data(if (initialDelay > 0) rememberModel.value else model)
            .apply {
                if (sizeHint > 0) size(sizeHint)
            }
            .requestBuilder().listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}
                override fun onCancel(request: ImageRequest) {}
                override fun onError(request: ImageRequest, result: ErrorResult) {}
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // A positive aspectRatio turns on adaptation, e.g. an 800x600 result sets the
                    // ratio to 1.333, replacing the initial value.
                    if (aspectRatio > 0) {
                        val imageW = result.image.width
                        val imageH = result.image.height
                        if (imageW > 0 && imageH > 0) {
                            val newAspectRate = imageW / imageH.toFloat()
                            // Accepts only finite, positive ratios; NaN fails the > 0 check.
                            if (abs(newAspectRate) <= Float.MAX_VALUE && newAspectRate > 0) {
                                if (rememberAspect.floatValue != newAspectRate) {
                                    rememberAspect.floatValue = newAspectRate
                                }
                            }
                        }
                    }
                }
            }).build()
    }
    // Starts as Empty, so no shimmer shows before AsyncImage reports its first state.
    val loadingState =
        remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    CompositionLocalProvider(
        localImageLoader provides KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)
    ) {
        Box(modifier = modifier
            .composed {
                // Uses the remembered ratio, not the parameter, so the Box resizes after a
                // successful load.
                if (aspectRatio > 0) this.aspectRatio(rememberAspect.floatValue) else this
            }
            .composed {
                // Shimmer overlay while the image is still loading
                if (shimmer && loadingState.value is AsyncImagePainter.State.Loading) {
                    // A white background at 60% alpha sits behind the image while it loads.
                    this.shimmer().background(Color.White.copy(alpha = 0.6f))
                } else {
                    this
                }
            }, contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = imageRequest,
                contentDescription = contentDescription,
                imageLoader = localImageLoader.current,
                modifier = Modifier.fillMaxSize(),
                onState = { loadingState.value = it },
                alignment = alignment,
                contentScale = scale,
                colorFilter = colorFilter
            )
        }
    }
}
