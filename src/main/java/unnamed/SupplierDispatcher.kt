/*
 * Collects no-argument factories into one class. invoke switches on the variant and returns either
 * a newly built object, the result of a forwarded helper, or Unit for branches that only have side
 * effects or do nothing. The new objects include Compose mutable states, an OkHttp client, a Moshi
 * adapter and kotlinx.serialization serializers. Branches that construct objects build a new one
 * on every call, so callers that need one shared instance must remember or cache the result
 * themselves.
 */
package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.material.ContentAlphaKt
import androidx.compose.material3.DateInputKt
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.runtime.mutableStateOf

import com.selretix.chanjing.ext.rp.CopywritingRp
import com.selretix.chanjing.nav.CustomHumanAssetScope
import com.selretix.chanjing.nav.CustomHumanDetailCheck
import com.selretix.chanjing.nav.CustomHumanDetailSnapshot
import com.selretix.chanjing.nav.CustomHumanFigureSnapshot
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeKeys
import com.selretix.chanjing.ui.navigation.aicreative.components.zeroValue
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeImageClientDns
import com.selretix.chanjing.ui.navigation.aicreative.data.creativeImageLazy
import com.selretix.chanjing.ui.navigation.aicreative.proto.durationFieldNames
import com.selretix.chanjing.ui.navigation.aigc.components.output.ImageItemWidth
import com.hjq.toast.Toaster
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.concurrent.TimeUnit

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.StringSerializer

import okhttp3.OkHttpClient

/** No-argument factories and callbacks shared by several screens, selected by [variant]. */
class SupplierDispatcher(
    val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Variants 0, 1, 14, 16 and 21 to 23 only return Unit, and variant 18 shows a toast before
        // the final return of Unit; any variant above 28 falls to the else branch.
        when (variant) {
            0 -> return Unit
            1 -> return Unit
            2 -> return ContentAlphaKt.a()
            3 -> {
                val itemWidth = ImageItemWidth
                // This state starts true, unlike variants 7, 9, 12 and 13, which start false. The
                // width read above is not used.
                return mutableStateOf(true)
            }
            4 -> return ContextMenuAreaKt.a()
            5 -> return CopywritingRp.emptyUnitFunction()
            6 -> return CopywritingRp.emptyUnitAction()
            7 -> return mutableStateOf(false)
            // The state's first value is an empty List<Any>.
            8 -> return mutableStateOf(emptyList<Any>())
            9 -> return mutableStateOf(false)
            10 -> {
                val clientLazy = creativeImageLazy
                // callTimeout caps the whole call, including DNS, connecting, writing and reading,
                // at 60 seconds. Host lookups go through CreativeImageClientDns instead of the
                // system resolver.
                return OkHttpClient.Builder().callTimeout(60L, TimeUnit.SECONDS).dns(CreativeImageClientDns()).build()
            }
            11 -> {
                val fieldNames = durationFieldNames
                // KotlinJsonAdapterFactory is added last, so any adapter registered earlier would
                // take priority. It uses Kotlin reflection to map AigcModelsList.Model.Field.
                return Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    .adapter(AigcModelsList.Model.Field::class.java)
            }
            12 -> {
                val zero = zeroValue
                return mutableStateOf(false)
            }
            13 -> {
                val keys = creativeKeys
                return mutableStateOf(false)
            }
            14 -> {
                val keys = creativeKeys
                return Unit
            }
            15 -> {
                // The serializer is keyed by the enum's fully qualified name and takes its
                // constants from values(), in declaration order.
                return EnumSerializer("com.selretix.chanjing.nav.CustomHumanAssetScope", CustomHumanAssetScope.values())
            }
            16 -> {
                return Unit
            }
            17 -> {
                val companion = CustomHumanDetailCheck.Companion
                return CustomHumanAssetScope.Companion.serializer()
            }
            18 -> {
                // Shows a fixed toast text; this branch has no return of its own.
                Toaster.show("成功点赞")
            }
            19 -> {
                val companion = CustomHumanDetailSnapshot.Companion
                // Keys and values are both serialized as strings, and decoding yields a
                // LinkedHashMap, which keeps insertion order.
                return LinkedHashMapSerializer(StringSerializer, StringSerializer)
            }
            20 -> {
                val companion = CustomHumanDetailSnapshot.Companion
                // Each list element is serialized with CustomHumanFigureSnapshot's own serializer.
                return ArrayListSerializer(CustomHumanFigureSnapshot.Companion.serializer())
            }
            21 -> {
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                return Unit
            }
            24 -> return DateInputKt.h()
            25 -> return DatePickerKt.m()
            26 -> return DatePickerKt.Y()
            27 -> return DatePickerKt.I()
            28 -> return DateRangePickerKt.r()
            else -> return DateRangePickerKt.h()
        }
        // Reached only by variant 18, because every other branch returns earlier.
        return Unit
    }
}
