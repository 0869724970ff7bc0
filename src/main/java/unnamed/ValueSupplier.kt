/*
 * Returns a value picked by kind for each call: kotlinx.serialization serializers for navigation
 * objects and enums, random identifiers, a random request code, Compose state holders, a toast, or
 * Unit. The AbstractLongTimeSource constructor ignores its argument and selects kind 13, which
 * returns 0L. Several kinds return the same serializer and differ only in which companion they
 * read first. Any kind above 28 behaves like kind 28.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.AICreativeAssets
import com.selretix.chanjing.nav.AICreativeEntry
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.nav.AICreativeSource
import com.selretix.chanjing.nav.AboutUs
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcGraph
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.ui.navigation.aicreative.components.CreativeMediaDownload
import com.selretix.chanjing.ui.navigation.aicreative.vm.AICreativeAssetsRp

import java.util.UUID

import kotlin.random.Random
import kotlin.time.AbstractLongTimeSource

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

class ValueSupplier : () -> Any? {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The time source is not stored; kind 13 always returns 0L whatever source was passed.
     */
    constructor(source: AbstractLongTimeSource) {
        this.kind = 13
    }

    override fun invoke(): Any? {
        when (kind) {
            // The first argument is the serial name recorded for the object, and the empty array
            // means no class annotations are attached.
            0 -> return ObjectSerializer("com.selretix.chanjing.nav.AICreativeAssets", AICreativeAssets, emptyArray())
            1 -> {
                val ref = AICreativeAssetsRp.Companion
                return CreativeMediaDownload()
            }
            2 -> return Unit
            3 -> {
                // EnumSerializer indexes the entries in the order values() returns them, so
                // reordering the enum changes the encoded indices.
                val values = AICreativeEntry.values()
                return EnumSerializer("com.selretix.chanjing.nav.AICreativeEntry", values)
            }
            4 -> {
                val ref = AICreativeHome.Companion
                return AICreativeEntry.Companion.serializer()
            }
            5 -> {
                val ref = AICreativeHome.Companion
                return AICreativeSource.Companion.serializer()
            }
            // A new random UUID is drawn on every call, so each call gives a different reference
            // string in practice.
            6 -> return ConcatUtils.uuidConcat(UUID.randomUUID(), "ai-reference:")
            7 -> return Unit
            8 -> {
                val values = AICreativeSource.values()
                return EnumSerializer("com.selretix.chanjing.nav.AICreativeSource", values)
            }
            9 -> return ObjectSerializer("com.selretix.chanjing.nav.AboutUs", AboutUs, emptyArray())
            10 -> return Unit
            11 -> return Unit
            12 -> return Unit
            13 -> return 0L
            14 -> return AccessibilityServiceStateProvider_androidKt.g()
            15 -> {
                // Random request code in the range [65536, Int.MAX_VALUE]
                val constants = ActivityResultRegistry.a
                // nextInt(2147418112) returns 0 to 2147418111, so the sum reaches exactly
                // 2147483647 at most and cannot overflow; codes below 65536 are never produced.
                return Random.Default.nextInt(2147418112) + 65536
            }
            // Returns a new 36-character hyphenated UUID string on every call.
            16 -> return UUID.randomUUID().toString()
            17 -> return Unit
            18 -> {
                val ref = AigcDialog1.Companion
                // Kinds 18, 19 and 20 all return the AigcDialogSource serializer; only the dialog
                // companion they read differs.
                return AigcDialogSource.Companion.serializer()
            }
            19 -> {
                val ref = AigcDialog2.Companion
                return AigcDialogSource.Companion.serializer()
            }
            20 -> {
                val ref = AigcDialog3.Companion
                return AigcDialogSource.Companion.serializer()
            }
            21 -> {
                val ref = AigcDialog4.Companion
                // Kind 21 returns a serializer for a list of strings instead of an enum
                // serializer.
                return ArrayListSerializer(StringSerializer)
            }
            22 -> {
                val values = com.selretix.chanjing.nav.AigcDialogSource.values()
                return EnumSerializer("com.selretix.chanjing.nav.AigcDialogSource", values)
            }
            // Unlike kinds 0, 9 and 24, this object is given the short serial name "aigc" instead
            // of its class path.
            23 -> return ObjectSerializer("aigc", com.selretix.chanjing.nav.AigcGraph, emptyArray())
            24 -> return ObjectSerializer("com.selretix.chanjing.nav.AigcHistory", com.selretix.chanjing.nav.AigcHistory, emptyArray())
            25 -> return mutableStateOf(null)
            26 -> {
                toast("任务删除成功")
                return Unit
            }
            27 -> return mutableStateOf(null)
            // Starts the int state at -1; kind 28 and every kind above it return a new holder with
            // this value.
            28 -> return mutableIntStateOf(-1)
            else -> return mutableIntStateOf(-1)
        }
    }
}
