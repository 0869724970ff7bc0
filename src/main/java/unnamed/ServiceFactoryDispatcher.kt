/*
 * Dispatches one of many small functions by `kind`. Most of them are dependency definitions run
 * with a Koin `Scope` as `p1`: system services, a coroutine exception handler, an HTTP client, an
 * OSS uploader, a Coil image loader and a `Json` instance. The image loader resolves the exception
 * handler through `get`, and the uploader resolves a gateway and a qualified `OkHttpClient`, so
 * those definitions must be registered in the same container. The remaining kinds compare users,
 * build an animated-content transition, copy a complaint state or forward to composable content.
 */
package unnamed

import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.storage.StorageManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer

import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.request.CachePolicy
import coil3.request.transitionFactory
import coil3.transition.Transition

import com.airbnb.mvrx.Async
import com.selretix.chanjing.common.lib.CachedVideoFrameData
import com.selretix.chanjing.common.lib.CoilInterceptor
import com.selretix.chanjing.common.lib.VideoFrameCacheRuntime
import com.selretix.chanjing.common.lib.VideoFrameDiskCacheInterceptor
import com.selretix.chanjing.common.oss.DefaultOssUploader
import com.selretix.chanjing.common.oss.OssUploadGateway
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.complaint.ComplaintViewState
import com.selretix.chanjing.ui.navigation.aicreative.screen.`ComposableSingletons$AICreativeAssetsScreenKt`
import com.selretix.chanjing.ui.navigation.aicreative.screen.`ComposableSingletons$AICreativeHomeScreenKt`
import com.selretix.chanjing.ui.navigation.aicreative.selector.screen.`ComposableSingletons$AICreativeReferenceSelectorKt`
import com.github.awxkee.avifcoil.decoder.HeifDecoder

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

import okio.Path.Companion.toOkioPath

import org.koin.android.ext.koin.a
import org.koin.android.ext.koin.b
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * `kind` fixes the behaviour for the instance's whole life; kinds 1–13 ignore `p2`.
 */
class ServiceFactoryDispatcher(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The users are compared by `userId` alone: two users with the same id but different
            // other fields count as equal. Two nulls also count as equal, because null == null is
            // true.
            0 -> (p1 as UserInfoData?)?.userId == (p2 as UserInfoData?)?.userId
            1 -> (p1 as AnimatedContentTransitionScope<*>).run {
                // New content appears with no enter animation while the old content fades out over
                // 180 ms.
                EnterTransition.None togetherWith fadeOut(tween(180))
            }

            2 -> (p1 as Scope).run {
                // `getSystemService(Class)` may return null when the service is unavailable, so
                // each system-service definition can produce null.
                a().getSystemService(AudioManager::class.java)
            }

            3 -> (p1 as Scope).run {
                a().getSystemService(ConnectivityManager::class.java)
            }

            4 -> (p1 as Scope).run {
                a().getSystemService(StorageManager::class.java)
            }

            5 -> (p1 as Scope).run {
                a().getSystemService(WindowManager::class.java)
            }

            6 -> (p1 as Scope).run {
                a().getSystemService(NotificationManager::class.java)
            }

            7 -> (p1 as Scope).run {
                a().getSystemService(InputMethodManager::class.java)
            }

            8 -> (p1 as Scope).run {
                a().getSystemService(DownloadManager::class.java)
            }

            9 -> (p1 as Scope).run {
                // The handler only prints the stack trace; it does not rethrow or report the
                // exception. Kind 12 looks it up through `get`.
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }
            }

            10 -> (p1 as Scope).run {
                // Connect times out after 60 seconds, and reads and writes each time out after 300
                // seconds.
                OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS)
                    .build()
            }

            11 -> (p1 as Scope).run {
                DefaultOssUploader(
                    appContext = b(),
                    gateway = get<OssUploadGateway>(),
                    httpClient = get<OkHttpClient>(qualifier = StringQualifier("bareOssClient"))
                )
            }

            12 -> (p1 as Scope).run {
                val context = a()
                // The handler is resolved before the process check, so its definition must exist
                // even in processes where the cache is not built.
                val exceptionHandler = get<CoroutineExceptionHandler>()
                // The video frame cache is only created in the main process
                val runtime = if (Application.getProcessName() != context.packageName) {
                    null
                } else {
                    // 64L * 1024 * 1024 is 67,108,864 bytes, in its own `coil_video_frames_v1`
                    // folder under `cacheDir`.
                    val cache = DiskCache.Builder()
                        .directory(File(context.cacheDir, "coil_video_frames_v1").toOkioPath())
                        .maxSizeBytes(64L * 1024 * 1024)
                        .build()
                    VideoFrameCacheRuntime(cache, exceptionHandler)
                }
                ImageLoader.Builder(context)
                    .transitionFactory(Transition.Factory.NONE)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .components {
                        // Without a runtime, neither the video-frame interceptor nor the fetcher
                        // for `CachedVideoFrameData` is registered in that process.
                        if (runtime != null) {
                            add(VideoFrameDiskCacheInterceptor(runtime))
                            add(runtime.fetcherFactory, CachedVideoFrameData::class)
                        }
                        add(CoilInterceptor(CoilInterceptorCallbacks(9)))
                        add(AnimatedImageDecoder.Factory())
                        add(HeifDecoder.Factory())
                    }
                    .build()
            }

            13 -> (p1 as Scope).run {
                Json {
                    // Unknown JSON keys are skipped instead of throwing.
                    this.ignoreUnknownKeys = true
                    // A null for a non-null field that has a default, or an unknown enum value, is
                    // replaced by the default.
                    this.coerceInputValues = true
                    // Properties that equal their defaults are still written out.
                    this.encodeDefaults = true
                }
            }

            // The cast to `Async<Nothing>` is unchecked, so any `Async` passes here.
            14 -> (p1 as ComplaintViewState).copy(uploadRequest = p2 as Async<Nothing>)
            // Kinds 15–29 forward the `Composer` and the `Int` from `p2` to numbered content
            // members of three holders, in an order that does not follow the kind; for example,
            // kind 17 calls `content3`.
            15 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content5(
                p1 as Composer,
                p2 as Int
            )

            16 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content6(
                p1 as Composer,
                p2 as Int
            )

            17 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content3(
                p1 as Composer,
                p2 as Int
            )

            18 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content7(
                p1 as Composer,
                p2 as Int
            )

            19 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content4(
                p1 as Composer,
                p2 as Int
            )

            20 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content1(
                p1 as Composer,
                p2 as Int
            )

            21 -> `ComposableSingletons$AICreativeAssetsScreenKt`.content2(
                p1 as Composer,
                p2 as Int
            )

            22 -> `ComposableSingletons$AICreativeHomeScreenKt`.content1(
                p1 as Composer,
                p2 as Int
            )

            23 -> `ComposableSingletons$AICreativeHomeScreenKt`.content2(
                p1 as Composer,
                p2 as Int
            )

            24 -> `ComposableSingletons$AICreativeHomeScreenKt`.content3(
                p1 as Composer,
                p2 as Int
            )

            25 -> `ComposableSingletons$AICreativeReferenceSelectorKt`.content4(
                p1 as Composer,
                p2 as Int
            )

            26 -> `ComposableSingletons$AICreativeReferenceSelectorKt`.content5(
                p1 as Composer,
                p2 as Int
            )

            27 -> `ComposableSingletons$AICreativeReferenceSelectorKt`.content1(
                p1 as Composer,
                p2 as Int
            )

            28 -> `ComposableSingletons$AICreativeReferenceSelectorKt`.content2(
                p1 as Composer,
                p2 as Int
            )

            else -> `ComposableSingletons$AICreativeReferenceSelectorKt`.content3(
                p1 as Composer,
                p2 as Int
            )
        }
    }
}
