/*
 * Routes several composable calls through one Function2: kind picks the target function, and the
 * seven captured values first to seventh are cast and passed on together with the two call
 * arguments. For kinds 0, 1, 2 and the fallback, p1 is the Composer and p2 an Int; kind 3 takes a
 * Boolean and a Float instead. The result is whatever the chosen function returns, and any kind
 * other than 0 to 3 goes to workCompletionDialogContent.
 */
package unnamed

import androidx.compose.material.w
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.n
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import com.selretix.chanjing.ui.navigation.oralcreation.components.dialogContent
import com.selretix.chanjing.ui.navigation.oralcreation.components.panelContent
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralStickerCatalog
import kotlin.jvm.internal.Ref
import kotlin.ranges.ClosedFloatingPointRange

// ComposableInvoker — 同样按 kind 区分具体的 composable Function2 实例
class ComposableInvoker(
    val kind: Int,
    val first: Any?, val second: Any?, val third: Any?, val fourth: Any?,
    val fifth: Any?, val sixth: Any?, val seventh: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The casts are unchecked; a wrong outer type fails with ClassCastException at call time,
     * while the type arguments of State, MutableState and ranges are erased and not checked here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The same two FloatRef objects are passed on every call, so any value stored in them
            // carries over to the next invocation.
            3 -> w(
                first as MutableFloatState,
                second as MutableFloatState,
                third as ClosedFloatingPointRange<Float>,
                fourth as Ref.FloatRef,
                fifth as Ref.FloatRef,
                sixth as State<(ClosedFloatingPointRange<Float>) -> Unit>,
                seventh as ClosedFloatingPointRange<Float>,
                p1 as Boolean,
                p2 as Float,
            )
            // The catalog and the paged sticker state may be null and are passed on as they are.
            2 -> panelContent(
                first as OralCreationRp,
                second as OralStickerCatalog?,
                third as State<androidx.paging.compose.LazyPagingItems<com.selretix.chanjing.entity.oral_creation.OralSticker>>?,
                fourth as State<List<com.selretix.chanjing.entity.oral_creation.OralSticker>>,
                fifth as MutableState<Boolean>,
                sixth as MutableState<Boolean>,
                seventh as MutableIntState,
                p1 as Composer?,
                p2 as Int,
            )
            1 -> dialogContent(
                first as ImageCustomPersonEntryRp,
                second as HomeEntryRp,
                third as () -> Unit,
                fourth as Navigator,
                fifth as () -> Unit,
                sixth as State<Boolean>,
                seventh as State<Boolean>,
                p1 as Composer?,
                p2 as Int,
            )
            // Any of the three FocusRequesters may be null and is passed on unchanged.
            0 -> n(
                first as DateRangePickerState,
                second as CalendarModel,
                third as DatePickerFormatter,
                fourth as DatePickerColors,
                fifth as FocusRequester?,
                sixth as FocusRequester?,
                seventh as FocusRequester?,
                p1 as Composer?,
                p2 as Int,
            )
            else -> workCompletionDialogContent(
                first as String,
                second as String,
                third as Int,
                fourth as String,
                fifth as String,
                sixth as () -> Unit,
                seventh as () -> Unit,
                p1 as Composer?,
                p2 as Int,
            )
        }
    }
}
