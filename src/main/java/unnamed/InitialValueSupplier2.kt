@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Build
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.material.ScaffoldKt
import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt
import androidx.compose.runtime.saveable.SaveableStateHolderKt
import androidx.compose.runtime.saveable.SaveableStateRegistryKt
import androidx.window.embedding.EmbeddingRule
import androidx.window.reflection.ReflectionUtils
import coil3.util.ServiceLoaderComponentRegistry
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ext.ExtensionKt
import com.selretix.chanjing.nav.PubAudioManSearch
import com.lannoza.reporter.Reporter
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import org.json.JSONObject
import kotlin.jvm.functions.Function0
import kotlin.reflect.KClass

// Supplies one of several initial values; caseIndex selects which.
class InitialValueSupplier2(
    val caseIndex: Int,
) : Function0<Any?> {
    /**
     * Cases are independent of each other. Cases 0, 4, 8, 9, 12, 17 and 28 build a new object on
     * every call.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // The string is the serial name of the PubAudioManSearch object, and no annotations
            // are attached.
            0 -> return ObjectSerializer(
                "com.selretix.chanjing.nav.PubAudioManSearch",
                PubAudioManSearch,
                arrayOf<Annotation>(),
            )
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            // A LinkedHashMap keeps entries in their decoded order.
            4 -> return LinkedHashMapSerializer(StringSerializer, StringSerializer)
            5 -> return Unit
            6 -> {
                // The toast is a side effect and repeats on every invocation.
                ExtensionKt.toast("发布成功")
                return Unit
            }
            7 -> return PullToRefreshKt.c()
            8 -> {
                // Highest priority first. sortedByDescending is stable, so equal priorities keep
                // registry order.
                val list = ServiceLoaderComponentRegistry.fetchers
                    .sortedByDescending { it.priority() }
                val list1 = ArrayList<Pair<Any?, KClass<*>>>()
                for (target in list) {
                    val factory = target.a()
                    // A fetcher whose type() is null is skipped, but its factory from a() has
                    // already been created.
                    val kc = target.type() ?: continue
                    list1.add(Pair(factory, kc))
                }
                return list1
            }
            9 -> {
                // Unlike fetchers, every decoder is kept.
                val list = ServiceLoaderComponentRegistry.decoders
                    .sortedByDescending { it.priority() }
                val list1 = ArrayList<Any?>()
                for (target in list) {
                    list1.add(target.a())
                }
                return list1
            }
            10 -> return ReceiveContentConfigurationKt.a()
            11 -> return true
            12 -> {
                val obj = JSONObject()
                val obj1 = JSONObject()
                // App.Companion.getInstance() must already be available when this case runs.
                obj1.put("channel", App.Companion.getInstance().channel)
                obj1.put("app_version", "2.9.12")
                obj1.put("app_package", "com.selretix.chanjing")
                obj.put("app_info", obj1)
                val obj6 = JSONObject()
                obj6.put("os", "Android")
                obj6.put("brand", Build.BRAND)
                // The SDK level is sent as a string, for example "34", not as a number.
                obj6.put("os_version", Build.VERSION.SDK_INT.toString())
                obj.put("system_info", obj6)
                val obj11 = JSONObject()
                obj11.put("device_model", Build.MODEL)
                obj.put("device_info", obj11)
                return obj
            }
            13 -> return Reporter.a()
            14 -> return Reporter.e()
            15 -> return Reporter.d()
            16 -> return Reporter.c()
            // A new state that starts at false on each call.
            17 -> return mutableStateOf(false)
            18 -> return RetainedValuesStoreRegistryKt.a()
            19 -> return RippleKt.a()
            20 -> return androidx.compose.material.RippleKt.a()
            21 -> return RippleThemeKt.a()
            22 -> {
                // getMethod throws NoSuchMethodException if EmbeddingRule has no public getTag.
                // The result is true only when both ReflectionUtils checks pass.
                val method = EmbeddingRule::class.java.getMethod("getTag")
                return ReflectionUtils.c(method) && ReflectionUtils.a(String::class.java, method)
            }
            23 -> return SaveableStateHolderKt.a()
            24 -> return SaveableStateRegistryKt.a()
            25 -> return Unit
            26 -> return ScaffoldKt.f()
            27 -> return Unit
            28 -> return HashSet<Any?>()
            else -> return Unit
        }
    }
}
