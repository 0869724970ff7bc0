/*
 * Puts many unrelated one-argument callbacks behind caseId. They cover graphics-layer and player
 * changes, image-request and navigation options, animated content transforms, byte-to-hex
 * formatting, Json settings, Koin module registrations and complaint-form error states. Each case
 * casts the argument to the type it expects, so an argument of another type throws
 * ClassCastException. Cases that only set a property return Unit, while builder, transform and
 * state cases return an object. Any caseId without its own branch, including 0, 7–11 and 13,
 * reaches else and is handled as a complaint state.
 */
package unnamed

import android.app.DownloadManager
import android.app.NotificationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.storage.StorageManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.media3.ui.PlayerView
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.common.di.exceptionModule
import com.selretix.chanjing.common.di.jsonModule
import com.selretix.chanjing.common.di.managerModule
import com.selretix.chanjing.common.di.sdkModule
import com.selretix.chanjing.common.nav.NavOptionsBuilder
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.complaint.ComplaintViewState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

class ModuleRegistrationAction(val caseId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (caseId) {
            1 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                graphicsLayerScope.clip = false
            }

            2 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                graphicsLayerScope.compositingStrategy = CompositingStrategy.Offscreen
            }

            3 -> {
                val playerView = value as PlayerView
                // Detaches the player from the view. Nothing here releases the player itself.
                playerView.player = null
            }

            4 -> {
                val builder = value as ImageRequest.Builder
                // Requests the video frame at 1000 ms and returns the builder so the call can be
                // chained.
                builder.videoFrameMillis(1000L)
                builder
            }

            5 -> {
                val builder = value as NavOptionsBuilder
                // Cases 5 and 6 set the same single flag and return Unit.
                builder.launchSingleTop = true
            }

            6 -> {
                val builder = value as NavOptionsBuilder
                builder.launchSingleTop = true
            }

            12 -> {
                val option = value as InNode.ChoiceOption
                option.value
            }

            // Returns the Int argument unchanged.
            14 -> {
                val startIndex = value as Int
                startIndex
            }

            // Cases 15 and 16 repeat cases 1 and 2 exactly.
            15 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                graphicsLayerScope.clip = false
            }

            16 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                graphicsLayerScope.compositingStrategy = CompositingStrategy.Offscreen
            }

            17 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                with(scope) {
                    // The incoming content fades in over 220 ms. The outgoing content is not
                    // animated out; it stays until all transitions finish.
                    fadeIn(
                        animationSpec = tween(220),
                    ) togetherWith ExitTransition.KeepUntilTransitionsFinished
                }
            }

            18 -> {
                // Ignores its argument. Nothing animates in, and the outgoing content fades out
                // over 180 ms.
                EnterTransition.None togetherWith fadeOut(
                    animationSpec = tween(180),
                )
            }

            19 -> {
                val byte = value as Byte
                // Masking with 255 maps a negative byte into 0..255 before formatting, so -1
                // becomes 255 and prints "ff". %02x pads small values, so 10 prints as "0a".
                val toInt = byte.toInt() and 255
                String.format("%02x", toInt)
            }

            20 -> {
                val builder = value as JsonBuilder
                // Unknown keys in the input are skipped, and output includes default values and
                // explicit nulls.
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.explicitNulls = true
            }

            21 -> {
                val module = value as Module
                // Each single call registers one definition for its type, built by a
                // CommonDefinitionFactory case. With these calls, Koin creates each instance the
                // first time it is requested.
                module.single<ImageLoader>(definition = CommonDefinitionFactory(12))
                Unit
            }

            22 -> {
                val module = value as Module
                module.single<AudioManager>(definition = CommonDefinitionFactory(2))
                module.single<ConnectivityManager>(definition = CommonDefinitionFactory(3))
                module.single<StorageManager>(definition = CommonDefinitionFactory(4))
                module.single<WindowManager>(definition = CommonDefinitionFactory(5))
                module.single<NotificationManager>(definition = CommonDefinitionFactory(6))
                module.single<InputMethodManager>(definition = CommonDefinitionFactory(7))
                module.single<DownloadManager>(definition = CommonDefinitionFactory(8))
                Unit
            }

            23 -> {
                val module = value as Module
                module.single<Json>(definition = CommonDefinitionFactory(13))
                Unit
            }

            24 -> {
                val module = value as Module
                module.single<CoroutineExceptionHandler>(definition = CommonDefinitionFactory(9))
                Unit
            }

            25 -> {
                val module = value as Module
                val modules =
                    arrayOf(
                        sdkModule,
                        managerModule,
                        jsonModule,
                        exceptionModule,
                    )
                // Brings in the four listed modules so their definitions are loaded together with
                // this one.
                module.includes(*modules)
                // The qualifier lets this OkHttpClient be looked up by name, separately from any
                // unqualified OkHttpClient definition.
                val qualifier = StringQualifier("bareOssClient")
                module.single<OkHttpClient>(qualifier, definition = CommonDefinitionFactory(10))
                module.single<OssUploader>(definition = CommonDefinitionFactory(11))
                Unit
            }

            26 -> {
                val state = value as ComplaintViewState
                // This case and the three after it each return a copy of the complaint state with
                // one error field filled: contentError, nameError or emailError. The last two both
                // set emailError, each with a different message.
                state.copy(contentError = "请输入举报内容")
            }

            27 -> {
                val state = value as ComplaintViewState
                state.copy(nameError = "请设置2-24个字符，可输入中文、英文、数字")
            }

            28 -> {
                val state = value as ComplaintViewState
                state.copy(emailError = "请输入联系邮箱")
            }

            else -> {
                val state = value as ComplaintViewState
                state.copy(emailError = "邮箱格式有误")
            }
        }
}
