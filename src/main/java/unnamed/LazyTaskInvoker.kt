/*
 * Builds one value per call, picked by an integer kind fixed at construction. Depending on the
 * kind, the value is a Moshi instance, a Compose state holder, a random key, an enum entry count,
 * a toast followed by Unit, or the result of starting a native library. Some kinds throw instead
 * of returning, and any kind outside 0–28 returns Unit. The view-model constructor ignores its
 * argument and always selects kind 19.
 */
package unnamed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.Resource
import com.selretix.chanjing.ui.navigation.mine.ResourceCategory
import com.selretix.chanjing.ui.navigation.mine.TeamResource
import com.selretix.chanjing.ui.vm.editor.MaterialViewModel
import com.selretix.chanjing.ui.widget.editor.alpha.NativeWebMAlphaBridge
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.UUID

class LazyTaskInvoker : () -> Any? {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The view model is not stored, because kind 19 calls reportFeedbackClick on the class itself,
     * not on this instance.
     */
    constructor(model: MineCenterViewModel) {
        this.kind = 19
    }

    override fun invoke(): Any? {
        return when (kind) {
            // MMKVJsonProperty.createMoshi's body (the companion function is private).
            0 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            1 -> true
            2 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            3 -> throw IllegalStateException("No FragmentHideStateViewModel provided")
            4 -> Unit
            5, 6 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            // Returns a Moshi instance built the same way as kind 0, with the reflective Kotlin
            // adapter factory; each call builds a new one.
            7 -> {
                val ref = MaterialViewModel.Companion
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            }
            8 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            9 -> mutableStateOf(null)
            // Gives a new key on every call, such as the prefix followed by a 36-character random
            // UUID, so separate calls do not share a key in practice.
            10 -> "aigc-disclaimer:" + UUID.randomUUID()
            11 -> {
                // Kinds 11 to 14 each show one fixed toast message and return Unit, so every
                // branch yields a value of the function's Any? type.
                toast("电脑端创作内容暂不支持重新编辑")
                Unit
            }
            12 -> {
                toast("任务删除成功")
                Unit
            }
            13 -> {
                toast("当前素材暂不支持保存为数字人")
                Unit
            }
            14 -> {
                toast("当前素材暂无可查看模版")
                Unit
            }
            // Counts the enum entries at call time, so adding an entry to ResourceCategory changes
            // the result.
            15 -> ResourceCategory.entries.size
            16 -> mutableFloatStateOf(0f)
            17 -> Unit
            18 -> Unit
            19 -> {
                MineCenterViewModel.reportFeedbackClick()
                Unit
            }
            20 -> Resource.entries.size
            21 -> TeamResource.entries.size
            22 -> null
            23 -> Unit
            24 -> Unit
            25, 26 -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
            27 -> {
                // Loads the native alpha library and checks that it reports a successful start
                val ref = NativeWebMAlphaBridge
                // runCatching turns any throwable from the version query, the library load or the
                // init check into Result.failure, so this kind returns a Result instead of
                // throwing.
                runCatching {
                    FFmpegKitConfig.getVersion()
                    System.loadLibrary("editor_native_alpha")
                    val result = ref.nativeInitialize()
                    // Only text that starts with "OK " (with the space) is accepted; "OK" alone or
                    // any other text becomes the exception message and ends up inside the failure
                    // Result.
                    if (!result.startsWith("OK ")) {
                        throw IllegalStateException(result)
                    } else {
                        result
                    }
                }
            }
            28 -> Unit
            else -> Unit
        }
    }
}
