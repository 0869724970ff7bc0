/*
 * Bundles the content builders of several lazy lists and grids, plus two non-list actions, into
 * one Function1 whose behaviour is picked by caseId. Callers store up to seven values in fixed
 * slots, and invoke casts each slot to whatever the chosen branch needs, so the slot names only
 * describe their contents in some branches. Most branches receive a lazy list, grid or staggered
 * grid scope and add rows to it in a fixed order: optional leading rows, the paged or listed
 * items, then status or footer rows. Case 4 forwards every slot to another function and returns
 * its result, and case 5 opens a reference media picker.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.material3.FloatingActionButtonMenuKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.navigation.aicreative.components.`ComposableSingletons$CreativeWorkbenchKt`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.aicreative.components.`CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.aigc.components.GenerateDialog4Kt
import com.selretix.chanjing.ui.navigation.aigc.itf.AigcListItf
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.screen.`ComposableSingletons$AigcListScreenKt`
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$1`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$2`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$3`
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.`VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$4`
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.AudioInputViewModel
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogItf
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioItemAppearance
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.material.human.`ComposableSingletons$MaterialDHSectionKt`
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.`ComposableSingletons$TeamAigcTemplateScreenKt`
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp
import kotlinx.coroutines.CoroutineScope

/**
 * Single-argument lambda shared by several list and grid builders; [caseId] selects which body runs
 * and how the captured values are interpreted.
 */
class ListContentLambda(
    val pagingItems: Any?,
    val loadState: Any?,
    val error: Any?,
    val appendError: Any?,
    val navigator: Any?,
    val viewModel: Any?,
    val extra: Any?,
    val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * Maps its arguments onto the primary slots in a different order: the first parameter becomes
     * error and the second becomes pagingItems. The declared types are only checked when the
     * object is built, and invoke still casts every slot again.
     */
    constructor(
        error: LoadState.Error?,
        pagingItems: LazyPagingItems<*>,
        appendError: LoadState.Error?,
        loadState: LoadState,
        navigator: Navigator,
        viewModel: CommonVM,
        extra: Any?,
        caseId: Int,
    ) : this(
        pagingItems,
        loadState,
        error,
        appendError,
        navigator,
        viewModel,
        extra,
        caseId
    )

    /**
     * Each branch casts the slots to its own types, so an instance built with values meant for a
     * different caseId throws ClassCastException when invoked. Every branch returns Unit except
     * case 4, which returns whatever the forwarded call returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any caseId not matched below, including negative values and values above 7, runs the
        // last branch, which expects an InNode.
        when (caseId) {
            // Staggered grid of paged AigcApp-related items. Here the error slot holds a second
            // LoadState, appendError holds the SharedTransitionScope, navigator holds the
            // AigcListItf, viewModel holds the AigcApp and extra holds the AnimatedContentScope.
            0 -> {
                val items = pagingItems as LazyPagingItems<*>
                val state = loadState as LoadState
                // This second LoadState is never read as an error. Only its NotLoading status and
                // endOfPaginationReached flag are used, and only to decide whether the footer
                // appears.
                val state1 = error as LoadState
                val sharedScope = appendError as SharedTransitionScope
                val itf = navigator as AigcListItf
                val app = viewModel as AigcApp
                val animatedScope = extra as AnimatedContentScope
                val scope = p1 as LazyStaggeredGridScope
                // The number of grid items is the paged item count at the moment this builder
                // runs. PagingKeyLambda combines keySelector with items to give each index its
                // key, and StaggeredItemLambda(22) supplies each item's span.
                val itemCount = items.itemCount
                val keySelector = StaggeredItemLambda(21)
                scope.items(
                    itemCount,
                    key = PagingKeyLambda(keySelector, items, 23) as (Int) -> Any,
                    span = StaggeredItemLambda(22) as (Int) -> StaggeredGridItemSpan,
                    itemContent = composableLambdaInstance(
                        363211351,
                        true,
                        AigcItemContent(items, sharedScope, itf, app, animatedScope, 0)
                    ) as @Composable LazyStaggeredGridItemScope.(Int) -> Unit,
                )
                // Footer only once the list is fully loaded and not empty.
                if (items.itemCount > 0 && state is LoadState.NotLoading &&
                    state1 is LoadState.NotLoading && state1.endOfPaginationReached
                ) {
                    // The constant key "foot" and the FullLine span keep the footer as one stable
                    // full-width row. For example, with 30 items, the first state NotLoading and
                    // the second NotLoading with endOfPaginationReached set, the footer is added
                    // after the 30 items. With 0 items it is never added.
                    scope.item(
                        "foot",
                        FooterContentType(0),
                        StaggeredGridItemSpan.FullLine,
                        `ComposableSingletons$AigcListScreenKt`.INSTANCE
                            .`getLambda$100354851$chanjing_2_9_12_26112317_officialRelease`()
                            as @Composable LazyStaggeredGridItemScope.() -> Unit
                    )
                }
                return Unit
            }
            // Grid of paged audio items with no header or footer rows. loadState holds the
            // AudioItemAppearance, error holds the AudioCheck, appendError holds the
            // AudioDialogItf, and the last three slots hold State values that are passed unchanged
            // into each item's content.
            1 -> {
                val items = pagingItems as LazyPagingItems<*>
                val appearance = loadState as AudioItemAppearance
                val check = error as AudioCheck
                val itf = appendError as AudioDialogItf
                val state = navigator as State<*>
                val state1 = viewModel as State<*>
                val state2 = extra as State<*>
                (p1 as LazyGridScope).items(
                    items.itemCount,
                    key = PagingItemKey(items, 4) as (Int) -> Any,
                    contentType = GridContentType(4) as (Int) -> Any?,
                    itemContent = composableLambdaInstance(
                        -214401885,
                        true,
                        AudioItemContent(items, appearance, check, itf, state, state1, state2, 0)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                return Unit
            }
            // Same shape as case 1, but the slots hold a ComfyuiRp, an AudioInputViewModel and a
            // GenerateDialogItf. Key and content-type selectors use variant 7, and the item
            // content uses variant 1, so these rows are keyed and typed apart from case 1.
            2 -> {
                val items = pagingItems as LazyPagingItems<*>
                val rp = loadState as ComfyuiRp
                val model = error as AudioInputViewModel
                val itf = appendError as GenerateDialogItf
                val state = navigator as State<*>
                val state1 = viewModel as State<*>
                val state2 = extra as State<*>
                (p1 as LazyGridScope).items(
                    items.itemCount,
                    key = PagingItemKey(items, 7) as (Int) -> Any,
                    contentType = GridContentType(7) as (Int) -> Any?,
                    itemContent = composableLambdaInstance(
                        482974237,
                        true,
                        AudioItemContent(items, rp, model, itf, state, state1, state2, 1)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
                )
                return Unit
            }
            // Configuration list built from a plain List, not paged data. Rows are emitted in this
            // order: the generation_type section, the models section, one row per list element,
            // then an optional loading row and an optional configuration_error row. function
            // through function4 are callbacks handed to those rows.
            3 -> {
                val list = pagingItems as List<*>
                val state = loadState as CreativeState
                val function = error as Function1<*, *>
                val function1 = appendError as Function1<*, *>
                val function2 = navigator as Function2<*, *, *>
                val function3 = viewModel as Function2<*, *, *>
                val function4 = extra as Function0<*>
                val scope = p1 as LazyListScope
                // The two section rows have fixed string keys, so they keep their identity when
                // the element rows change. function goes to the generation_type section and
                // function1 to the models section.
                scope.item(
                    "generation_type",
                    content = composableLambdaInstance(
                        -2109374836,
                        true,
                        CreativeSectionContent(state, function, 0)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    "models",
                    content = composableLambdaInstance(
                        1600753219,
                        true,
                        CreativeSectionContent(state, function1, 1)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                // The key and content-type selectors are wrapped together with list so that each
                // index resolves against its element. function2 and function3 are passed into
                // every element row's content, together with state.
                val keySelector = CreativeItemKey(9)
                val contentType =
                    `CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$1`.INSTANCE
                scope.items(
                    list.size,
                    `CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$2`(
                        keySelector,
                        list
                    ) as (Int) -> Any,
                    `CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$3`(
                        contentType,
                        list
                    ) as (Int) -> Any?,
                    composableLambdaInstance(
                        802480018,
                        true,
                        `CreativeWorkbenchKt$CreativeConfigurationPanel$lambda$2$0$$inlined$items$default$4`(
                            list,
                            state,
                            function2,
                            function3
                        )
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The loading row is added after the element rows, and only while state.loading is
                // true. Its key "loading" keeps it distinct from the section keys above.
                if (state.loading) {
                    scope.item(
                        "loading",
                        content = `ComposableSingletons$CreativeWorkbenchKt`.INSTANCE
                            .`getLambda$2044290663$chanjing_2_9_12_26112317_officialRelease`()
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
                // configurationError is read into a local once, so the null check and the row
                // content see the same value. function4 is the callback handed to the error row.
                val configurationError = state.configurationError
                if (configurationError != null) {
                    scope.item(
                        "configuration_error",
                        content = composableLambdaInstance(
                            798839148,
                            true,
                            ConfigurationErrorContent(configurationError, 1, function4)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                return Unit
            }
            // Unlike the other branches, the slots here hold a Placeable, three MutableState
            // values, a CoroutineScope and two FiniteAnimationSpec values. The argument is a
            // Placeable.PlacementScope, and the forwarded call's result is returned as-is.
            4 -> return FloatingActionButtonMenuKt.g(
                pagingItems as Placeable,
                loadState as MutableState<*>,
                error as CoroutineScope,
                appendError as FiniteAnimationSpec<*>,
                navigator as MutableState<*>,
                viewModel as FiniteAnimationSpec<*>,
                extra as MutableState<*>,
                p1 as Placeable.PlacementScope
            )
            // The argument is the ReferenceMediaKind to pick. The four Function0 slots, the
            // Navigator and the optional String in extra are passed straight through. The role is
            // always GENERAL and the final argument is always null.
            5 -> {
                val rp = pagingItems as AigcVideoGenerateRp
                val function = loadState as Function0<*>
                val function1 = error as Function0<*>
                val function2 = appendError as Function0<*>
                val function3 = navigator as Function0<*>
                val nav = viewModel as Navigator
                val s1 = extra as String?
                val kind = p1 as ReferenceMediaKind
                GenerateDialog4Kt.openReferenceMediaPicker(
                    rp,
                    function,
                    function1,
                    function2,
                    function3,
                    nav,
                    s1,
                    kind,
                    ReferenceMediaRole.GENERAL,
                    null
                )
                return Unit
            }
            // Paged material grid with keyed full-line status rows. Rows are emitted in this
            // order: a refresh-error row if error is non-null, the paged items, then either an
            // append-error row or a list-end row.
            6 -> {
                val refreshFailure = error as LoadState.Error?
                val items = pagingItems as LazyPagingItems<*>
                val appendFailure = appendError as LoadState.Error?
                val state = loadState as LoadState
                val nav = navigator as Navigator
                val rp = viewModel as DigitalHumanRp
                val activity = extra as FragmentActivity
                val scope = p1 as LazyGridScope
                // The refresh-error row comes before the items, so it sits at the top of the grid
                // even when paged items are already shown. Its fixed key "refresh-error" keeps it
                // stable across recompositions.
                if (refreshFailure != null) {
                    scope.item(
                        key = "refresh-error",
                        span = FullLineSpan(2) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            -527207613,
                            true,
                            PagingErrorContent(items, 5)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                }
                // Items are keyed through PagingItemKey variant 13 and have no content type.
                // MaterialItemContent receives the navigator, the DigitalHumanRp, the activity and
                // a false flag.
                scope.items(
                    items.itemCount,
                    key = PagingItemKey(items, 13) as (Int) -> Any,
                    itemContent = composableLambdaInstance(
                        1504905591,
                        true,
                        MaterialItemContent(7, items, nav, rp, activity, false)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                // An append error takes priority over the end marker. For example, with no append
                // error and a state of NotLoading with endOfPaginationReached set, list-end is
                // shown. With an append error present, only append-error is shown, whatever the
                // state.
                if (appendFailure != null) {
                    scope.item(
                        key = "append-error",
                        span = FullLineSpan(3) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            1660439340,
                            true,
                            PagingErrorContent(items, 6)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                } else if (state is LoadState.NotLoading && state.endOfPaginationReached) {
                    scope.item(
                        key = "list-end",
                        span = FullLineSpan(4) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = `ComposableSingletons$MaterialDHSectionKt`.INSTANCE
                            .`getLambda$_1825800989$chanjing_2_9_12_26112317_officialRelease`()
                            as @Composable LazyGridItemScope.() -> Unit
                    )
                }
                return Unit
            }
            // Team template grid. None of its extra rows are given keys, so they are identified by
            // position. Rows are emitted in this order: an optional refresh-error row, the paged
            // items, at most one status row, and then one final row that is always added.
            7 -> {
                val refreshFailure = error as LoadState.Error?
                val items = pagingItems as LazyPagingItems<*>
                val appendFailure = appendError as LoadState.Error?
                val state = loadState as LoadState
                val nav = navigator as Navigator
                val rp = viewModel as TeamTemplateRp
                val state1 = extra as State<*>
                val scope = p1 as LazyGridScope
                if (refreshFailure != null) {
                    scope.item(
                        span = TemplateGridLambda(8) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            -853742206,
                            true,
                            PagingErrorContent(items, 8)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                }
                // As in case 0, the paged count sets the number of items. PagingKeyLambda combines
                // TemplateGridLambda(9) with items to produce keys, and state1 from extra is
                // passed to each item's content.
                val itemCount = items.itemCount
                val keySelector = TemplateGridLambda(9)
                scope.items(
                    itemCount,
                    key = PagingKeyLambda(keySelector, items, 23) as (Int) -> Any,
                    itemContent = composableLambdaInstance(
                        1969871542,
                        true,
                        MaterialItemContent(items, nav, rp, state1)
                    ) as @Composable LazyGridItemScope.(Int) -> Unit
                )
                // The status row is chosen by priority: an append error first, then Loading, then
                // NotLoading with endOfPaginationReached. When the state is NotLoading and the end
                // has not been reached, no status row is added.
                if (appendFailure != null) {
                    scope.item(
                        span = TemplateGridLambda(10) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            -143377979,
                            true,
                            PagingErrorContent(items, 9)
                        ) as @Composable LazyGridItemScope.() -> Unit
                    )
                } else if (state is LoadState.Loading) {
                    scope.item(
                        span = TemplateGridLambda(11) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = `ComposableSingletons$TeamAigcTemplateScreenKt`.INSTANCE
                            .`getLambda$158660796$chanjing_2_9_12_26112317_officialRelease`()
                            as @Composable LazyGridItemScope.() -> Unit
                    )
                } else if (state is LoadState.NotLoading && state.endOfPaginationReached) {
                    scope.item(
                        span = TemplateGridLambda(12) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = `ComposableSingletons$TeamAigcTemplateScreenKt`.INSTANCE
                            .`getLambda$1202448765$chanjing_2_9_12_26112317_officialRelease`()
                            as @Composable LazyGridItemScope.() -> Unit
                    )
                }
                // This row is added on every call, after any status row, including when there are
                // no items and when errors are shown.
                scope.item(
                    span = TemplateGridLambda(13) as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = `ComposableSingletons$TeamAigcTemplateScreenKt`.INSTANCE
                        .`getLambda$2101358141$chanjing_2_9_12_26112317_officialRelease`()
                        as @Composable LazyGridItemScope.() -> Unit
                )
                return Unit
            }
            else -> {
                // Input node panel. The first row is optional, followed by at most ten option rows
                // and an optional extra row. Here pagingItems holds the node, loadState holds the
                // dialog interface, and the remaining slots hold a callback, states and the
                // LazyListState.
                val node = pagingItems as InNode
                val itf = loadState as GenerateDialogItf
                val function = error as Function0<*>
                val state = appendError as State<*>
                val state1 = navigator as State<*>
                val state2 = viewModel as MutableState<*>
                val listState = extra as LazyListState
                val scope = p1 as LazyListScope
                // Nodes whose inputNodeType is CHOICE get no leading row. Every other type gets
                // one row built from node, itf, function, state and state1.
                if (node.inputNodeType != InputNodeType.CHOICE) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1008915899,
                            true,
                            InputNodeContent(node, itf, function, state, state1, 3)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                // With an empty options list, no further rows are added, so the extra row below
                // also requires at least one option.
                if (node.options.isNotEmpty()) {
                    // At most the first ten options are listed.
                    val list = node.options.take(10)
                    // OptionKeyLambda(4) is wrapped with the trimmed list to key each option row.
                    // The row content receives the element, node, itf, function and state1.
                    val keySelector = OptionKeyLambda(4)
                    val contentType =
                        `VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$1`.INSTANCE
                    scope.items(
                        list.size,
                        `VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$2`(
                            keySelector,
                            list
                        ) as (Int) -> Any,
                        `VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$3`(
                            contentType,
                            list
                        ) as (Int) -> Any?,
                        composableLambdaInstance(
                            802480018,
                            true,
                            `VideoUploadCardKt$VideoUploadCard$lambda$10$0$$inlined$items$default$4`(
                                list,
                                node,
                                itf,
                                function,
                                state1
                            )
                        ) as @Composable LazyItemScope.(Int) -> Unit
                    )
                    // The extra row appears only when options were cut and state2 holds true. For
                    // example, 12 options with state2 true gives 10 option rows plus this row,
                    // while 12 options with state2 false gives 10 rows only. A non-Boolean
                    // state2.value throws on the cast.
                    if (node.options.size > 10 && state2.value as Boolean) {
                        scope.item(
                            content = composableLambdaInstance(
                                2028845235,
                                true,
                                ListStateContent(listState, 1)
                            ) as @Composable LazyItemScope.() -> Unit
                        )
                    }
                }
                // Returns Unit, the same as the other list-building branches.
                return Unit
            }
        }
    }
}
