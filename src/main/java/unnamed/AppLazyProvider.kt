/*
 * Acts as an index-selected factory: every invoke re-evaluates the branch for caseIndex, so
 * nothing is cached here and each call builds a new object, draws a new UUID or repeats its side
 * effect. Branches span reflective SQLite lookups, prefixed dialog keys, Haze and cache objects, a
 * serializer and Koin-resolved network objects.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.collection.LruCache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.Color
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.selretix.chanjing.common.app.RetrofitQualifier
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.Home
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationApi
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.component.dh.v.adapter.GuideAdapter
import com.squareup.moshi.Moshi
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeDefaults
import dev.chrisbanes.haze.HazeShadersKt
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import kotlinx.serialization.internal.ObjectSerializer
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import java.lang.reflect.Method
import java.util.UUID

class AppLazyProvider(
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> FocusOwner.b()
        // Hidden SQLiteDatabase.getThreadSession(), made accessible; null when unavailable.
        1 -> try {
            // getDeclaredMethod sees non-public methods declared on SQLiteDatabase itself; if the
            // method is absent it throws, and the catch below turns that into null.
            val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
            declaredMethod.isAccessible = true
            declaredMethod
        } catch (e: Throwable) {
            null
        }
        // beginTransaction(int, listener, int, CancellationSignal) on the return type of that method; null when unavailable.
        2 -> try {
            (FrameworkSQLiteDatabase.Z.value as Method?)?.returnType?.getDeclaredMethod(
                "beginTransaction",
                Int::class.java,
                SQLiteTransactionListener::class.java,
                Int::class.java,
                CancellationSignal::class.java,
            )
        } catch (e: Throwable) {
            // A null from FrameworkSQLiteDatabase.Z.value short-circuits to null through the safe
            // calls; only a failing lookup reaches this catch.
            null
        }
        // Each dialog-key case passes a newly drawn random UUID and a fixed prefix, so repeated
        // calls never reuse a UUID.
        3 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog1-model:")
        4 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog1-avatar:")
        5 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog2-model:")
        6 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog2-avatar:")
        7 -> mutableStateOf(null)
        8 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog3-model:")
        9 -> ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog3-avatar:")
        10 -> {
            ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog4-model:")
        }
        11 -> {
            ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog4-person:")
        }
        12 -> {
            ComposeUtils.uuidConcat(UUID.randomUUID(), "aigc-dialog4-audio:")
        }
        13 -> {
            toast("价格未就绪，请稍后重试")
            Unit
        }
        // Cases 14, 15, 27, 28 and any unlisted index do nothing and return Unit.
        14 -> Unit
        15 -> Unit
        16 -> GuideAdapter()
        17 -> HazeArea()
        // With the default entry size of 1, the cache holds up to 50 entries before evicting the
        // least recently used one.
        18 -> LruCache<Any, Any>(50)
        19 -> HazeShadersKt.a(true)
        20 -> HazeShadersKt.a(false)
        21 -> {
            val color = Color.Unspecified
            // Since color is Unspecified, the check fails and the tint is Unspecified too; a
            // specified color would get its alpha scaled by 0.7, so 1.0 becomes 0.7.
            val tint = HazeTint(if (color != Color.Unspecified) color.copy(alpha = 0.7f * color.alpha) else color)
            HazeStyle(color, tint, HazeDefaults.b, 0.15f)
        }
        22 -> ObjectSerializer("com.selretix.chanjing.nav.Home", Home, emptyArray())
        23 -> {
            HomeGenerationStore.setSheetVisible(false)
            Unit
        }
        24 -> {
            HomeGenerationStore.setSheetVisible(false)
            Unit
        }
        // Resolves the Retrofit bound under the API qualifier from Koin and builds a
        // HomeGenerationApi implementation from it on every call.
        25 -> (KoinJavaComponent.get(Retrofit::class.java, RetrofitQualifier.API.qualifier) as Retrofit)
            .create(HomeGenerationApi::class.java)
        26 -> (KoinJavaComponent.get(Moshi::class.java, null) as Moshi)
            .adapter(AigcHistoryList.Response.Item::class.java)
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
