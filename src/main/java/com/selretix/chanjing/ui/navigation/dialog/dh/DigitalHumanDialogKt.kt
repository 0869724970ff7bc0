/*
 * Renders the digital human picker as a bottom sheet body or a full screen page, driven entirely
 * by state flows collected from the DigitalHumanRp view model. The tab row and HorizontalPager
 * stay in sync with the view model's selected tab in both directions: pager swipes call selectTab,
 * and external tab changes scroll the pager. Closing runs a close policy, computed from the
 * request scene, the current tab and the selection card state, which decides how much view model
 * state to clear before callbacks.onDismiss. Two variant dialogs, one for public SKUs and one for
 * editor aggregate members, are layered on top whenever their headers are non-null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.SmartMatchTopAction
import com.selretix.chanjing.ui.theme.Background_171B22
import kotlinx.coroutines.launch

/**
 * Sheet states limited to hidden and fully expanded, so SheetValue.PartiallyExpanded is not in the
 * set.
 */
@OptIn(ExperimentalMaterial3Api::class)
val allowedSheetValues: Set<SheetValue> = setOf(SheetValue.Hidden, SheetValue.Expanded)

/**
 * Callers pick the layout with fullScreen and onVariantDismiss: fullScreen draws a drag handle
 * instead of the title bar, and a non-null onVariantDismiss switches to fixed tabs and changes
 * what is cleared on close.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DigitalHumanDialog(
    check: DigitalHumanCheck,
    vm: DigitalHumanRp,
    callbacks: DigitalHumanDialogItf,
    isCompact: Boolean = false,
    fullScreen: Boolean = false,
    allowDismiss: Boolean = false,
    onVariantDismiss: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    dialogResult: DigitalHumanDialogResult? = null,
    editorAggregate: DigitalHumanListItem.EditorAggregate? = null,
    preselectedId: String? = null,
    onCloseTap: () -> Unit = {},
    contentModifier: Modifier = Modifier,
) {
    val visibleTabs by vm.visibleTabs.collectAsStateWithLifecycle()
    // Variant mode is signalled only by a non-null onVariantDismiss; there is no separate flag.
    val hasVariantDismiss = onVariantDismiss != null
    // Full screen or variant mode shows the fixed tab set, limited to the visible tabs
    val useFixedTabs = fullScreen || hasVariantDismiss
    // The fixed order wins over the view model's order, so a visible set of HOT then MY still
    // yields [MY, HOT]; tabs outside these six are dropped.
    val tabs = if (useFixedTabs) {
        listOf(
            MediaTab.MY,
            MediaTab.TEAM,
            MediaTab.RECOMMEND,
            MediaTab.NEWEST,
            MediaTab.HOT,
            MediaTab.FAVORITE
        ).filter { visibleTabs.contains(it) }
    } else {
        // The scrollable layout keeps the view model's list and order unchanged.
        visibleTabs
    }
    val dialogFilterTags by vm.dialogFilterTags.collectAsStateWithLifecycle()
    val selectedTab by vm.selectedTab.collectAsStateWithLifecycle()
    val selectionCardState by vm.dialogSelectionCardState.collectAsStateWithLifecycle()
    // Only the Active card state carries a binding, so every value derived from it below is null,
    // or empty for the SKUs, while the card is preparing or closed.
    val selectionBinding = (selectionCardState as? DialogSelectionCardState.Active)?.binding
    val preparingTarget = (selectionCardState as? DialogSelectionCardState.Preparing)?.target
    val currentSelection = selectionBinding?.selection
    val publicHuman = selectionBinding?.selectedPublic
    val publicSelection = publicHuman?.selection
    val publicSkus = selectionBinding?.selectedPublicSkus ?: emptyList()
    val selectedEditorAggregate = selectionBinding?.selectedEditorAggregate
    val variantHeader by vm.publicVariantDialogHeader.collectAsStateWithLifecycle()
    val variantLoading by vm.variantDialogLoading.collectAsStateWithLifecycle()
    val variantError by vm.variantDialogError.collectAsStateWithLifecycle()
    val variantSelectionError by vm.publicVariantSelectionError.collectAsStateWithLifecycle()
    val variantVariants by vm.publicVariantSelectionLoading.collectAsStateWithLifecycle()
    val variantSkus by vm.variantSkus.collectAsStateWithLifecycle()
    val editorVariantHeader by vm.editorVariantDialogHeader.collectAsStateWithLifecycle()
    val editorVariantMembers by vm.editorVariantMembers.collectAsStateWithLifecycle()
    val editorVariantError by vm.editorVariantSelectionError.collectAsStateWithLifecycle()
    val editorVariantLoading by vm.editorVariantSelectionLoading.collectAsStateWithLifecycle()
    val variantDraftId by vm.variantDraftId.collectAsStateWithLifecycle()
    val variantDefaultId by vm.variantDefaultId.collectAsStateWithLifecycle()
    val hasLongPressTip by vm.hadLongPressFavoriteDigitalHumanTip.collectAsStateWithLifecycle()
    // Kept across recompositions and passed to confirmEditorVariant; closing the editor variant
    // dialog sets it back to null.
    val expandedVariantKey = remember {
        mutableStateOf<String?>(null)
    }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // Parsed again only when check.requestScene changes, not on every recomposition.
    val requestScene = remember(check.requestScene) { parseRequestScene(check) }

    // The route's scene, first tab and preset person reach the view model once per route; the
    // filter's tag tree is fetched with them (as the AI Creative reference selector does).
    LaunchedEffect(check) {
        // Runs again whenever a different check arrives, so a new route re-prepares the dialog and
        // reloads the tags.
        vm.prepareDialog(check)
        vm.loadPublicTags()
    }

    DisposableEffect(check) {
        onDispose {
            // Reads the flows' current .value directly because onDispose runs outside composition;
            // the values are taken at disposal time, not from the last recomposition.
            val closeAction = digitalHumanDialogClosePolicy(
                requestScene = requestScene,
                currentTab = vm.selectedTab.value,
                selectionCardState = vm.dialogSelectionCardState.value
            ).action
            when (closeAction) {
                DigitalHumanCloseAction.CLOSE_WITHOUT_RESET -> {
                    // In variant mode only the variant dialog state is cleared; otherwise the
                    // staged selection and bootstrap target are dropped, but the anchor title is
                    // kept.
                    if (onVariantDismiss != null) {
                        vm.clearVariantDialogArtifacts()
                    } else {
                        vm.clearTransientDialogArtifacts(
                            clearStagedSelection = true,
                            clearBootstrapTarget = true
                        )
                    }
                }
                // A full reset also drops the anchor title, then clears the view model and the
                // clips video error report, in that order.
                DigitalHumanCloseAction.CLOSE_AND_RESET -> {
                    vm.clearTransientDialogArtifacts(
                        clearStagedSelection = true,
                        clearBootstrapTarget = true,
                        clearAnchorTitle = true
                    )
                    vm.clear()
                    vm.resetClipsVideoErrorReport()
                }
                // With a selection in hand, or on a plain close, view model state is left as it is
                // so the caller can still read it.
                DigitalHumanCloseAction.CLOSE_WITH_SELECTION -> Unit
                DigitalHumanCloseAction.CLOSE_ONLY -> Unit
            }
            // Called after cleanup for every close action, and also when check changes, because
            // the DisposableEffect keyed on check disposes before it restarts.
            callbacks.onDismiss()
        }
    }

    // The block runs on every ON_START, so history refreshes each time the screen comes back to
    // the foreground, not only on first open.
    LifecycleStartEffect(Unit) {
        vm.refreshHistoryOnOpen()
        onStopOrDispose { }
    }

    val dialogShape = if (fullScreen) {
        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    } else {
        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    }

    Column(
        modifier = contentModifier
            .fillMaxWidth()
            .then(
                if (fullScreen) {
                    Modifier.fillMaxSize()
                } else {
                    // Non-full-screen height is at least 456dp and at most 60% of the screen; on
                    // an 800dp screen the cap is 480dp.
                    Modifier.heightIn(
                        min = 456.dp,
                        max = screenHeightDp * 0.6f
                    )
                }
            )
            .clip(shape = dialogShape)
            .background(color = if (fullScreen) Color(0xFF1A1A1A) else Background_171B22)
            .then(
                if (fullScreen) {
                    Modifier
                } else {
                    // Applied after background, so the dialog color also fills the inset area
                    // below the content.
                    Modifier.navigationBarsPadding()
                }
            )
            .clipToBounds(),
        verticalArrangement = Arrangement.Top
    ) {
        // The 44dp title bar appears only outside full screen; full screen shows the 16dp drag
        // handle further down instead.
        if (!fullScreen) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)) {
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(
                        onClick = rememberThrottleClick { callbacks.onCancel() },
                        modifier = Modifier
                            .size(40.dp)
                            .padding(start = 8.dp)
                            .semantics { role = Role.Button }
                    ) {
                    }
                    // The smart match action shows as selected while the current selection is
                    // DigitalHumanSelection.SmartMatch.
                    if (check.showSmartMatch) {
                        Spacer(modifier = Modifier.width(10.dp))
                        SmartMatchTopAction(
                            selected = currentSelection is DigitalHumanSelection.SmartMatch,
                            onClick = rememberThrottleClick { vm.onSmartMatchTopAction() }
                        )
                    }
                }
                Text(
                    text = check.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                IconButton(
                    onClick = rememberThrottleClick { callbacks.onClose() },
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                        .semantics { role = Role.Button }
                ) {
                }
            }
        }
        // With no tabs, or with the card state Closed, only the title bar is drawn; this guard
        // also keeps tabs non-empty for every index and division below.
        if (tabs.isNotEmpty() && selectionCardState != DialogSelectionCardState.Closed) {
            // A selected tab missing from tabs gives -1, so it falls back to page 0; with tabs
            // [MY, HOT] and FAVORITE selected, the pager opens on MY.
            val initialPage = remember(tabs, selectedTab) {
                tabs.indexOf(selectedTab).takeIf { it >= 0 } ?: 0
            }
            // The page count lambda reads tabs.size, so the pager follows changes to the tab list.
            val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }
            val scope = rememberCoroutineScope()
            val firstFilterTabIndex = remember(tabs) {
                tabs.indexOfFirst { it.supportsFilter }.takeIf { it >= 0 } ?: 0
            }
            // getOrNull returns null, not an exception, if the tab list shrinks below the current
            // page.
            val currentTab = tabs.getOrNull(pagerState.currentPage)
            // Lets the long-running collector below read the newest tab list without restarting
            // when tabs change.
            val latestTabs by rememberUpdatedState(tabs)

            // Sends pager to view model: every settled page change selects that page's tab.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    latestTabs.getOrNull(page)?.let { vm.selectTab(it) }
                }
            }

            // Sends view model to pager; when the change came from the collector above, the index
            // already equals currentPage, so the guard stops a redundant scroll back.
            LaunchedEffect(selectedTab, tabs) {
                val targetIndex = tabs.indexOf(selectedTab)
                if (targetIndex >= 0 && pagerState.currentPage != targetIndex) {
                    pagerState.scrollToPage(targetIndex)
                }
            }

            // Full screen shows a small grab handle above the tabs in place of the title bar.
            if (fullScreen) {
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .height(4.dp)
                            .background(Color(0xFF303237), RoundedCornerShape(2.dp))
                    )
                }
            }
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = 32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (useFixedTabs) {
                    // Fixed tabs split the row width evenly, for example 360dp over 6 tabs gives
                    // 60dp each; tabs is non-empty here, so the divisor is never zero.
                    BoxWithConstraints(modifier = Modifier.weight(1f)) {
                        // Fixed tabs share the available width equally
                        val tabWidth = maxWidth / tabs.size
                        Row {
                            tabs.forEachIndexed { index, tab ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                    modifier = Modifier.width(tabWidth),
                                    text = { Text(text = tab.label) }
                                )
                            }
                        }
                    }
                } else {
                    // Without an indicator or divider and with minTabWidth 0, each tab is only as
                    // wide as its label.
                    PrimaryScrollableTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.weight(1f),
                        containerColor = Color.Transparent,
                        edgePadding = 14.dp,
                        indicator = { },
                        divider = { },
                        minTabWidth = 0.dp
                    ) {
                        tabs.forEachIndexed { index, tab ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                                text = { Text(text = tab.label) }
                            )
                        }
                    }
                }
                // The filter button has three looks: one tint on tabs without filter support, an
                // accent tint when filter tags are set, and white on a filter tab with no tags.
                val isFilterTab = currentTab != null && currentTab.supportsFilter
                val hasFilterTags = dialogFilterTags.isNotEmpty()
                val filterTint = if (!isFilterTab) {
                    Color(0xFF4A4A4A)
                } else if (hasFilterTags) {
                    Color(0xFFFF7752)
                } else {
                    Color.White
                }
                // In full screen a 32dp spacer takes the button's place on non-filter tabs, so the
                // tab row keeps the same width as when the 32dp button is shown.
                if (fullScreen && !isFilterTab) {
                    Spacer(modifier = Modifier.width(32.dp))
                } else {
                    IconButton(
                        onClick = rememberThrottleClick {
                            // The button is already disabled on non-filter tabs; this check also
                            // blocks a throttled click that arrives after the tab has changed.
                            if (isFilterTab) {
                                callbacks.onFilter()
                            }
                        },
                        modifier = Modifier.size(if (useFixedTabs) 32.dp else 40.dp),
                        enabled = isFilterTab
                    ) {
                        Icon(imageVector = Icons.Default.Menu, contentDescription = null, tint = filterTint)
                    }
                }
                Spacer(modifier = Modifier.width(if (useFixedTabs) 4.dp else 8.dp))
            }

            // Pages are keyed by tab, so a page keeps its state when the tab list is reordered or
            // filtered.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                key = { page -> tabs[page] },
            ) { pagerIndex ->
                val tabInPage = tabs[pagerIndex]
                // Each page gets its own tab plus the shared filter tags, request scene and
                // current selection.
                DigitalHumanTabPage(vm, tabInPage, dialogFilterTags, requestScene, currentSelection)
            }
        }
    }

    // Drawn after the main column whenever the public variant header is non-null, independent of
    // the tab guard.
    val publicHeader = variantHeader
    if (publicHeader != null) {
        // Loading is true if either loading flag is set, and a selection error takes priority over
        // the load error; the lambdas give the id, name, draft pick, dismiss, confirm and close
        // actions for a SKU.
        DigitalHumanVariantDialog(
            publicHeader.title,
            variantSkus,
            variantDraftId,
            variantDefaultId,
            variantLoading || variantVariants,
            variantSelectionError ?: variantError,
            { sku: PublicDigitalHumanSkuPojo -> sku.skuId },
            { sku: PublicDigitalHumanSkuPojo -> sku.name },
            { sku: PublicDigitalHumanSkuPojo -> vm.selectVariantDraft(sku) },
            {
                // Dismiss clears the public variant state in the view model first, then tells the
                // caller.
                vm.dismissPublicVariants()
                onVariantDismiss?.invoke()
            },
            {
                // While a selection error is shown, confirm does nothing and the dialog stays
                // open.
                if (variantSelectionError == null) {
                    vm.confirmPublicVariant()
                    onVariantDismiss?.invoke()
                }
            },
            vm::closePublicVariants
        )
    }

    val editorHeader = editorVariantHeader
    if (editorHeader != null) {
        // Only members whose aggregateKey matches the header's target key are listed.
        val members = editorVariantMembers.filter { it.aggregateKey == editorHeader.targetKey }
        // When the view model reports no error but no member matches, a fixed message is shown as
        // the error.
        val editorError = editorVariantError ?: if (members.isEmpty()) {
            "数字人造型数据不可用"
        } else {
            null
        }
        DigitalHumanVariantDialog(
            editorHeader.title,
            members,
            variantDraftId,
            variantDefaultId,
            editorVariantLoading,
            editorError,
            { member: EditorPublicAggregatePersonModel -> member.personId },
            { member: EditorPublicAggregatePersonModel -> member.name },
            { member: EditorPublicAggregatePersonModel -> vm.selectEditorVariantDraft(member) },
            {
                vm.dismissEditorVariants()
                onVariantDismiss?.invoke()
            },
            {
                // Only the view model's error blocks confirm; the fallback message for an empty
                // member list does not.
                if (editorVariantError == null) {
                    vm.confirmEditorVariant(expandedVariantKey.value)
                    onVariantDismiss?.invoke()
                }
            },
            {
                // Close resets the expanded key before the view model closes the editor variants.
                expandedVariantKey.value = null
                vm.closeEditorVariants()
            }
        )
    }
}
