/*
 * Renders home-screen avatar media with Coil and Compose: a cover image, a portrait that stacks
 * the cover under a preview video, a training progress tile, a spinning loading icon and a
 * tracking guide. Most of them keep an isLoaded flag set from onGloballyPositioned. It is false on
 * the first composition and becomes true only after a layout with positive width and height. So
 * animation, video activity and guide loading start only after the first frame has been laid out.
 * Two helpers expose the system animator duration scale and the lifecycle resume state as Compose
 * state.
 */
package com.selretix.chanjing.ui.navigation.home.v2.components

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.components.BreathingLoader
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatar
import org.koin.java.KoinJavaComponent

@Composable
internal fun HomeAvatarCover(
    avatar: HomeAvatar,
    mediaRevision: Long,
    retryOnSnapshot: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val avatarIdentity = avatar.coverIdentity
    // Both flags are keyed on avatarIdentity, so switching to another avatar resets failed to
    // false and retry to 0.
    var failed by remember(avatarIdentity) { mutableStateOf(false) }
    var retry by remember(avatarIdentity) { mutableIntStateOf(0) }

    // A failed cover is loaded again when a new snapshot arrives.
    LaunchedEffect(avatarIdentity, mediaRevision) {
        // Only a failed load is retried. For example, after an error, mediaRevision going from 3
        // to 4 sets failed to false and retry from 0 to 1, which rebuilds the request below.
        if (retryOnSnapshot && failed) {
            failed = false
            retry += 1
        }
    }

    // The cover is preferred over the preview video. If both are null, the data is null and Coil
    // shows the fallback painter.
    val imageData = avatar.cover ?: avatar.previewVideo
    // The request is rebuilt only when avatarIdentity or retry changes, not when imageData alone
    // changes under the same identity.
    val imageRequest = remember(avatarIdentity, retry) {
        ImageRequest.Builder(context)
            .data(imageData)
            .apply {
                // Without a cover, the first frame of the preview video is shown.
                if (avatar.cover == null && avatar.previewVideo != null) {
                    videoFrameMillis(0)
                }
            }
            .build()
    }

    // Keying on retry creates a fresh AsyncImage, so a retry starts a new load instead of reusing
    // the previous error state.
    key(avatarIdentity, retry) {
        AsyncImage(
            model = imageRequest,
            imageLoader = KoinJavaComponent.get(ImageLoader::class.java),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.bg_home_avatar_card),
            error = painterResource(R.drawable.bg_home_avatar_card),
            fallback = painterResource(R.drawable.bg_home_avatar_card),
            onSuccess = { failed = false },
            onError = { failed = true }
        )
    }
}

@Composable
fun HomeAvatarPortrait(
    avatar: HomeAvatar,
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
    // A zero-size layout sets this back to false, which turns off the video's active flag again.
    var isLoaded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier
            .onGloballyPositioned { isLoaded = it.size.width > 0 && it.size.height > 0 }
            .background(Color.White.copy(alpha = 0.08f)),
        contentAlignment = Alignment.TopStart
    ) {
        // The revision is fixed at 0 and retry is off, so a failed cover here keeps the error
        // drawable until avatarIdentity changes.
        HomeAvatarCover(avatar, 0L, false, Modifier.fillMaxSize())
        avatar.previewVideo?.let { preview ->
            HomePreviewVideo(preview, isActive && isLoaded, Modifier.fillMaxSize())
        }
    }
}

@Composable
fun HomeAvatarTraining(progress: Int, isActive: Boolean, modifier: Modifier = Modifier) {
    var isLoaded by remember { mutableStateOf(false) }
    // While active and laid out, the loader is drawn behind the background image, which is dimmed
    // to 0.3 alpha so the loader shows through.
    val showWave = isActive && isLoaded
    Box(
        modifier = modifier
            .onGloballyPositioned { isLoaded = it.size.width > 0 && it.size.height > 0 }
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center
    ) {
        if (showWave) {
            BreathingLoader(Modifier.fillMaxSize(), tint = null)
        }
        Image(
            painterResource(R.drawable.bg_home_avatar_training),
            null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (showWave) 0.3f else 1f),
            contentScale = ContentScale.Fit
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The displayed percentage is clamped, so 130 shows 100% and -5 shows 0%.
            Text(
                text = "${progress.coerceIn(0, 100)}%",
                color = Color.White,
                fontSize = 12.sp,
                lineHeight = 15.sp
            )
            Spacer(Modifier.height(3.dp))
            Text(
                "制作中",
                color = Color(0xFFC9CDD4),
                fontSize = 10.sp,
                lineHeight = 13.sp
            )
        }
    }
}

@Composable
fun HomeAvatarLoading(isActive: Boolean, modifier: Modifier = Modifier) {
    var isLoaded by remember { mutableStateOf(false) }
    // The infinite transition exists only while this branch is composed. When the condition turns
    // false it leaves composition and the rotation drops to 0.
    val rotationDegrees = if (isActive && isLoaded) {
        val infiniteTransition = rememberInfiniteTransition(label = "home-avatar-loading")
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(1_000, easing = LinearEasing)),
            label = "rotation"
        ).value
    } else {
        0f
    }
    Image(
        painter = painterResource(R.drawable.ic_home_avatar_loading),
        contentDescription = "分身制作中",
        modifier = modifier
            .onGloballyPositioned { isLoaded = it.size.width > 0 && it.size.height > 0 }
            .graphicsLayer { rotationZ = rotationDegrees }
    )
}

@Composable
fun HomeAvatarGuide(isActive: Boolean, onFailure: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var isLoaded by remember { mutableStateOf(false) }
    val guideModifier = modifier.onGloballyPositioned { isLoaded = it.size.width > 0 && it.size.height > 0 }
    // Both branches use guideModifier, so the static image's first layout flips isLoaded and
    // switches to the animated request.
    val shouldLoadGuide = isActive && isLoaded

    if (shouldLoadGuide) {
        // Because this remember sits inside the if, leaving the branch discards the request. With
        // the memory cache disabled, each return decodes the raw resource again.
        val imageRequest = remember(context) {
            ImageRequest.Builder(context)
                .data(R.raw.home_tracking_guide)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build()
        }
        AsyncImage(
            model = imageRequest,
            imageLoader = KoinJavaComponent.get(ImageLoader::class.java),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = guideModifier,
            placeholder = painterResource(R.drawable.bg_home_tracking_guide),
            error = painterResource(R.drawable.common_no_data_48dp_2x_js),
            onError = { onFailure() }
        )
    } else {
        Image(
            painter = painterResource(R.drawable.bg_home_tracking_guide),
            contentDescription = null,
            modifier = guideModifier,
            contentScale = ContentScale.Fit
        )
    }
}

// Animations count as enabled while the system animator duration scale is above zero.
fun isAnimationDurationEnabled(context: Context): Boolean =
    Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1f
    ) > 0f

@Composable
fun homeAnimationsEnabled(): Boolean {
    val context = LocalContext.current
    // The initial value is read synchronously, so the first composition already reflects the
    // current setting before any change notification.
    var enabled by remember { mutableStateOf(isAnimationDurationEnabled(context)) }
    DisposableEffect(context) {
        // Using the main looper delivers onChange on the main thread, where the state write below
        // happens.
        val handler = Handler(Looper.getMainLooper())
        val observer = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) {
                enabled = isAnimationDurationEnabled(context)
            }
        }
        context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
            false,
            observer
        )
        // The observer is removed when the composable leaves or the context changes, so no
        // callback outlives this effect.
        onDispose { context.contentResolver.unregisterContentObserver(observer) }
    }
    return enabled
}

@Composable
fun homeMediaResumed(): Boolean {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // The starting value is taken from the lifecycle's current state, so a screen composed while
    // already resumed reports true at once.
    val resumed = remember(lifecycle) {
        mutableStateOf(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            resumed.value = when (event) {
                Lifecycle.Event.ON_RESUME -> true
                Lifecycle.Event.ON_PAUSE,
                Lifecycle.Event.ON_STOP -> false

                else -> resumed.value
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return resumed.value
}
