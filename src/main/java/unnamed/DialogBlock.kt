/*
 * Implements a single-argument function whose behaviour is fixed by caseIndex, which is set by
 * whichever secondary constructor built the instance. Each constructor stores its arguments into
 * flag, itemId and the five generic slots first to fifth in its own order, and invoke casts those
 * slots back to the types its case expects. Constructor order and invoke casts must therefore
 * change together, or calls can fail with a ClassCastException. Case 0 rewrites a list of
 * CreativePreparation entries. Cases 1 and 3 forward their values with a
 * SemanticsPropertyReceiver, and cases 2, 4 and 5 add rows to a lazy grid or list scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.BottomSheetKt
import androidx.compose.material3.ExposedDropdownMenuKt
import androidx.compose.material3.SheetState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeRequestException
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanVariantItem
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateDialogRp
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateListFooter
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateListHeader
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateListItem
import com.selretix.chanjing.ui.navigation.dialog.template.TemplateListPlaceholder
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckException
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.OriginalStyleItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.StyleAppendErrorItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.StyleAppendLoadingItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.StyleItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.StylePlaceholderItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.StyleRefreshErrorItem
import com.selretix.chanjing.ui.navigation.imagecustomperson.itf.ImageCustomPersonStyleItf
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

// Holds the captured values of several dialog lambdas; caseIndex selects which body invoke() runs.
class DialogBlock private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val itemId: String?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds case 4 with s as itemId. The slots hold, in order, the refresh load state, the paging
     * items, the append load state, the UiState and itf. The items must be non-null, since invoke
     * casts them without a null check.
     */
    constructor(
        state: LoadState?,
        items: LazyPagingItems<*>?,
        appendState: LoadState?,
        uiState: UiState<*>?,
        s: String?,
        z: Boolean,
        itf: ImageCustomPersonStyleItf?,
    ) : this(4, z, s, state, items, appendState, uiState, itf)

    /**
     * The type of o depends on the case: a list of CreativePreparation for 0, a
     * SemanticsPropertyReceiver for 1 and 3, a LazyGridScope for 2 and 5, and a LazyListScope for
     * 4. Only indices 0 to 5 can occur, because the primary constructor is private, and index 5 is
     * handled by the else branch.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val ref = second as Ref.ObjectRef<CreativeSnapshot?>
                val ref1 = third as Ref.BooleanRef
                val e = fourth as Throwable?
                val s = first as String?
                val e1 = fifth as ImageCheckException?
                val iterable = o as List<CreativePreparation>
                // A new list of the same size is built, so the input list is not modified;
                // matching entries are replaced by copies and all others are added as they are.
                val list = ArrayList<Any?>(iterable.size)
                for (item in iterable) {
                    var preparation = item
                    // Only entries whose id equals itemId and that have no taskId yet are
                    // replaced, each in the same way; if none match, the result equals the input
                    // element for element.
                    if (preparation.id == itemId && preparation.taskId == null) {
                        // Both Ref values are read at invoke time, so changes made to them after
                        // this block was built are seen.
                        val element = ref.element
                        val element1 = ref1.element
                        // A fixed text replaces the passed message when the confirmed flag is true
                        // and the error is not a CreativeRequestException, a null error included.
                        // For example, confirmed true with a null error gives the fixed text, and
                        // confirmed false gives the passed message whatever the error is.
                        val s1 = if (element1 && e !is CreativeRequestException) {
                            "提交结果待确认，请刷新记录后再操作"
                        } else {
                            s
                        }
                        val z = flag
                        // The copy receives the snapshot, null, the chosen message, flag, then
                        // !confirmed || flag, null and the image-check error. That value after
                        // flag is false only when confirmed is true and flag is false.
                        preparation = CreativePreparation.copy(
                            preparation, element, null, s1, z, !element1 || z,
                            null, e1, 1293,
                        )
                    }
                    list.add(preparation)
                }
                return list
            }
            1 -> {
                // Passes flag, the sheet state, itemId, both strings, the callback and the scope,
                // in that order, with the receiver to BottomSheetKt.l and returns its result; the
                // scope must be non-null.
                val state = second as SheetState
                val s = first as String?
                val s1 = third as String?
                val fn = fourth as Function0<Unit>?
                val scope = fifth as CoroutineScope
                val receiver = o as SemanticsPropertyReceiver
                return BottomSheetKt.l(flag, state, itemId, s, s1, fn, scope, receiver)
            }
            2 -> {
                // Adds one grid item per list element, keyed by itemKey when it is given, since
                // lazy grids require the keys to differ between elements. Every item gets the same
                // captured flag, itemId, callbacks and string.
                val list = second as List<Any?>
                val itemKey = third as ((Any?) -> Any)?
                val onDeleteOption = fourth as ((Any?) -> Unit)?
                val onStatusLinkClick = fifth as ((Any?) -> Unit)?
                val s = first as String?
                val scope = o as LazyGridScope
                scope.items(list, key = itemKey) { item ->
                    DigitalHumanVariantItem(item, itemKey, flag, onDeleteOption, itemId, onStatusLinkClick, s)
                }
                return Unit
            }
            3 -> {
                // Forwards itemId, flag, the three strings, the callback and the keyboard
                // controller, in that order, with the receiver to ExposedDropdownMenuKt.e.
                val s = first as String?
                val s1 = second as String?
                val s2 = third as String?
                val fn = fourth as Function0<Unit>?
                val controller = fifth as SoftwareKeyboardController?
                val receiver = o as SemanticsPropertyReceiver
                return ExposedDropdownMenuKt.e(itemId, flag, s, s1, s2, fn, controller, receiver)
            }
            4 -> {
                val state = first as LoadState?
                val items1 = second as LazyPagingItems<*>
                val state1 = third as LoadState?
                val state2 = fourth as UiState<*>?
                val itf = fifth as ImageCustomPersonStyleItf?
                val scope = o as LazyListScope
                val s = itemId
                val z = flag
                // The original-style row is always added first under a fixed key, whatever the
                // load states are.
                scope.item("original", null) {
                    OriginalStyleItem(state2, s, z, itf)
                }
                // Placeholders are shown only while the refresh is loading and nothing is held
                // yet. For example, refresh Loading with 0 items gives rows keyed
                // style-placeholder-0 to style-placeholder-2. A refresh with items already present
                // takes the else branch and keeps showing them.
                if (state is LoadState.Loading && items1.itemCount == 0) {
                    scope.items(3, key = { index -> "style-placeholder-$index" }) {
                        StylePlaceholderItem()
                    }
                } else {
                    scope.items(
                        count = items1.itemCount,
                        key = { index -> "style-${items1.peek(index)?.hashCode()}-$index" },
                        itemContent = { index ->
                            StyleItem(items1, s, z, itf, index)
                        },
                    )
                    // At most one trailing row is added. A refresh error wins over any append
                    // state, then an append in progress, then an append error.
                    if (state is LoadState.Error) {
                        scope.item("style-refresh-error", null) {
                            StyleRefreshErrorItem(z, items1)
                        }
                    } else if (state1 is LoadState.Loading) {
                        scope.item("style-append-loading", null) {
                            StyleAppendLoadingItem()
                        }
                    } else if (state1 is LoadState.Error) {
                        scope.item("style-append-error", null) {
                            StyleAppendErrorItem(z, items1)
                        }
                    } else if (state1 !is LoadState.NotLoading) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            else -> {
                // Lays out the template grid as a full-width header, one cell per template, then
                // either a footer or a placeholder depending on flag.
                val list = second as List<Any?>
                val state = third as LazyGridState?
                val s = first as String?
                val rp = fourth as TemplateDialogRp?
                val closeDialog = fifth as ((Any?) -> Unit)?
                val scope = o as LazyGridScope
                val size = list.size
                val z = flag
                // maxLineSpan makes the row take every column, however many the grid has.
                scope.item(span = { GridItemSpan(maxLineSpan) }) {
                    TemplateListHeader()
                }
                // Each cell receives the whole list, its size and its own index rather than the
                // element itself.
                scope.items(count = size) { index ->
                    TemplateListItem(list, itemId, s, z, size, rp, closeDialog, index)
                }
                // The short-circuit && dereferences the grid state only when flag is true, so it
                // may be null otherwise. With flag true, the footer appears only if the grid can
                // scroll in either direction.
                if (z && (state!!.canScrollForward || state.canScrollBackward)) {
                    scope.item(span = { GridItemSpan(maxLineSpan) }) {
                        TemplateListFooter()
                    }
                }
                // With flag false a placeholder follows instead, so footer and placeholder never
                // appear together, and with flag true on a non-scrolling grid neither appears.
                if (!z) {
                    scope.item(span = { GridItemSpan(maxLineSpan) }) {
                        TemplateListPlaceholder()
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds case 0 with id as itemId. The message goes to first, the snapshot and confirmed Refs
     * to second and third, the error to fourth and the image-check error to fifth. Both Refs must
     * be non-null.
     */
    constructor(
        id: String?,
        snapshotRef: Ref.ObjectRef<*>?,
        confirmedRef: Ref.BooleanRef?,
        error: Throwable?,
        message: String?,
        z: Boolean,
        imageCheckError: ImageCheckException?,
    ) : this(0, z, id, message, snapshotRef, confirmedRef, error, imageCheckError)

    /**
     * Builds case 3: s becomes itemId, and s1, s2 and s3 fill first to third, ahead of the
     * callback and controller.
     */
    constructor(
        s: String?,
        z: Boolean,
        s1: String?,
        s2: String?,
        s3: String?,
        fn: Function0<*>?,
        controller: SoftwareKeyboardController?,
    ) : this(3, z, s, s1, s2, s3, fn, controller)

    /**
     * Builds case 2: s becomes itemId, s1 goes to first, and the list and three functions fill
     * second to fifth; the list must be non-null.
     */
    constructor(
        list: List<*>?,
        itemKey: Function1<*, *>?,
        z: Boolean,
        onDeleteOption: Function1<*, *>?,
        s: String?,
        onStatusLinkClick: Function1<*, *>?,
        s1: String?,
    ) : this(2, z, s, s1, list, itemKey, onDeleteOption, onStatusLinkClick)

    /**
     * Builds case 5, which runs in the else branch of invoke; gridState may be null only when z is
     * false.
     */
    constructor(
        list: List<*>?,
        z: Boolean,
        gridState: LazyGridState?,
        s: String?,
        s1: String?,
        rp: TemplateDialogRp?,
        closeDialog: Function1<*, *>?,
    ) : this(5, z, s, s1, list, gridState, rp, closeDialog)

    /**
     * Builds case 1; s1 lands in first and s2 in third, on either side of the sheet state in
     * second, and the scope must be non-null.
     */
    constructor(
        z: Boolean,
        sheetState: SheetState?,
        s: String?,
        s1: String?,
        s2: String?,
        fn: Function0<*>?,
        scope: CoroutineScope?,
    ) : this(1, z, s, s1, sheetState, s2, fn, scope)
}
