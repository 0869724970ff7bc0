/*
 * Returns a value chosen by caseIndex on each call: a serializer, a new mutable state or set, a
 * JSON description of app and device, true, or Unit. One case also shows a toast, and unlisted
 * indices return Unit. The file-level suppression lets the code build serializer classes that
 * kotlinx.serialization declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Build
import androidx.compose.runtime.mutableStateOf
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.PubAudioManSearch
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import org.json.JSONObject
import kotlin.jvm.functions.Function0

// Supplies one of several initial values; caseIndex selects which.
class InitialValueSupplier2(
    val caseIndex: Int,
) : Function0<Any?> {
    /**
     * Cases are independent of each other. Cases 0, 4, 12, 17 and 28 build a new object on
     * every call.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Serializer for the PubAudioManSearch object, identified by its fully qualified name
            // and carrying no annotations.
            0 -> return ObjectSerializer(
                "com.selretix.chanjing.nav.PubAudioManSearch",
                PubAudioManSearch,
                arrayOf<Annotation>(),
            )
            1 -> return Unit
            2 -> return Unit
            3 -> return Unit
            // Serializer for a LinkedHashMap with string keys and string values.
            4 -> return LinkedHashMapSerializer(StringSerializer, StringSerializer)
            5 -> return Unit
            6 -> {
                // The toast is a side effect of every call, so invoking this case twice shows it
                // twice.
                toast("发布成功")
                return Unit
            }
            11 -> return true
            12 -> {
                // Builds three nested objects, app_info, system_info and device_info, on a new
                // root each call; the channel is read from the App instance at call time.
                val info = JSONObject()
                val appInfo = JSONObject()
                appInfo.put("channel", App.Companion.getInstance().channel)
                appInfo.put("app_version", "2.9.12")
                appInfo.put("app_package", "com.selretix.chanjing")
                info.put("app_info", appInfo)
                val systemInfo = JSONObject()
                systemInfo.put("os", "Android")
                systemInfo.put("brand", Build.BRAND)
                // The SDK level is stored as a string, so level 34 becomes "34".
                systemInfo.put("os_version", Build.VERSION.SDK_INT.toString())
                info.put("system_info", systemInfo)
                val deviceInfo = JSONObject()
                deviceInfo.put("device_model", Build.MODEL)
                info.put("device_info", deviceInfo)
                return info
            }
            17 -> return mutableStateOf(false)
            25 -> return Unit
            27 -> return Unit
            28 -> return HashSet<Any?>()
            else -> return Unit
        }
    }
}
