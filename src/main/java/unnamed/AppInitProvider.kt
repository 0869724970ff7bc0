/*
 * Acts as a zero-argument function whose result depends on caseId, which is fixed at construction.
 * Some cases build new Compose state or session objects, some read values from shared singletons
 * such as UserManager or Koin, and some return only Unit or null. Each invoke call runs its branch
 * again, so cases 0–2 and 11 return a new object on every call. Any caseId above 28 reaches else
 * and behaves like case 28.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.compose.foundation.IndicationKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.platform.InspectionModeKt
import androidx.compose.ui.tooling.animation.clock.InfiniteTransitionClock
import coil3.disk.DiskCache
import coil3.disk.UtilsKt
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.形象风格选择页上报生成拦截
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import org.koin.mp.KoinPlatform

class AppInitProvider(val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseId) {
            // Each call creates a separate state holder that starts at null. Cases 1 and 2 do the
            // same but start at false.
            0 ->
                mutableStateOf(null)

            1 ->
                mutableStateOf(false)

            2 ->
                mutableStateOf(false)

            3 ->
                Unit

            4 ->
                Unit

            5 ->
                Unit

            6 ->
                Unit

            7 ->
                Unit

            8 -> {
                // Reports the event as a side effect and then yields Unit, so callers get the same
                // result as from the plain Unit cases.
                reportEvent(形象风格选择页上报生成拦截)
                Unit
            }

            9 ->
                Unit

            10 ->
                null

            11 ->
                ImageCheckSession()

            12 -> {
                // Reads userId and then token from UserManager when the case is invoked, so the
                // pair holds the current values, not values captured at construction.
                val userId = UserManager.userId
                val token = UserManager.token
                Pair(userId, token)
            }

            13 ->
                Dispatchers.Main.immediate

            14 ->
                UtilsKt.a.value as DiskCache

            15 -> {
                // Reflective access to the IMM fields that may leak the served view
                val cleaner: ImmLeaksCleaner.Cleaner =
                    try {
                        // A ValidCleaner is built only if all three field lookups succeed. If any
                        // field is missing, the NoSuchFieldException skips the remaining lookups
                        // and FailedInitialization is returned.
                        val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                        servedViewField.isAccessible = true
                        val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                        nextServedViewField.isAccessible = true
                        val hField = InputMethodManager::class.java.getDeclaredField("mH")
                        hField.isAccessible = true
                        // The arguments are passed as mH, mServedView, mNextServedView, which is
                        // not the order in which the fields are looked up above.
                        ImmLeaksCleaner.ValidCleaner(hField, servedViewField, nextServedViewField)
                    } catch (e: NoSuchFieldException) {
                        ImmLeaksCleaner.FailedInitialization
                    }
                cleaner
            }

            16 ->
                IndicationKt.a()

            17 ->
                Int.MAX_VALUE

            18 ->
                InfiniteTransitionClock.a()

            19 ->
                InspectionModeKt.a()

            20 ->
                InspectionTablesKt.a()

            21 ->
                InteractiveComponentSizeKt.a()

            22 ->
                androidx.compose.material.InteractiveComponentSizeKt.a()

            23 ->
                InteractiveComponentSizeKt.b()

            24 ->
                JsonPrimitiveSerializer.descriptor

            25 ->
                JsonNullSerializer.descriptor

            26 ->
                JsonObjectSerializer.descriptor

            27 ->
                JsonArraySerializer.descriptor

            // Case 28 and every unlisted caseId return the same global Koin instance.
            28 ->
                KoinPlatform.getKoin()

            else ->
                KoinPlatform.getKoin()
        }
}
