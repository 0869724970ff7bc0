/*
 * Shows a team's AI video templates as a paged two-column grid with pull-to-refresh, and handles
 * the load-error, empty and retry states. The screen reads paged items and UI state from rp. Card
 * taps open the template video directly, while "same style" taps are sent to rp as intents. rp
 * replies through its events flow, which this screen collects to show toasts, open the disclaimer
 * check, or open AigcDialog4 filled from the template. Results come back through ResultEffect
 * under saved keys: a confirmed disclaimer goes back to rp as an intent, and a successful dialog
 * submit shows a long toast.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.ResultEffect
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcDisclaimerCheck
import com.selretix.chanjing.nav.AigcDisclaimerConfirmed
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.refresh.PullToRefreshContainer
import com.selretix.chanjing.ui.navigation.aigc.components.output.parseAspectRatio
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.theme.Background_080C14
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel

/**
 * Full-width row shown for a failed refresh or append; retry() reruns only the load that failed.
 */
@Composable
private fun renderRetryFooter(lazyItems: LazyPagingItems<TeamAigcTemplateItem>) {
    TeamTemplateAppendError(onRetry = { lazyItems.retry() })
}

@Composable
private fun renderTemplateItem(
    lazyItems: LazyPagingItems<TeamAigcTemplateItem>,
    navigator: Navigator,
    rp: TeamTemplateRp,
    state: TeamTemplateState,
    index: Int,
) {
    // Paging returns null for a slot whose data is not loaded yet, and this renders nothing for
    // that slot.
    val item = lazyItems[index] ?: return
    // A null target marks the item as unresolved, so its card is drawn disabled with a dimming
    // overlay.
    val target = item.toTeamAigcTemplateTarget()
    val isResolved = target != null
    // Only the card whose objectKey equals state.openingAigcObjectKey counts as opening, so every
    // other card stays enabled while one is being opened.
    val isOpening = target != null && state.openingAigcObjectKey == target.objectKey
    // A card tap navigates straight to the video page and passes the objectKey as the shared
    // element key. The clone button instead sends UseAigcTemplate to rp, which answers later
    // through its events.
    TeamAigcTemplateCard(item = item, isResolved = isResolved, isOpening = isOpening, onClick = { target?.let { navigator.navigate(AigcTplVideo(it.aigcTpl.id, sharedElementKey = it.objectKey, teamTemplateId = it.templateId)) } }, onCloneClick = { target?.let { rp.handleIntent(TeamTemplateIntent.UseAigcTemplate(it)) } })
}

@Composable
fun TeamAigcTemplateScreen(rp: TeamTemplateRp) {
    val navigator = localNavController.current
    // The cast throws unless the host activity is a FragmentActivity. Scoping the view model to
    // the activity shares one MineCenterViewModel with other screens under it.
    val activity = LocalActivity.current as FragmentActivity
    val vm = koinViewModel<MineCenterViewModel>(viewModelStoreOwner = activity)
    val viewState by vm.state.collectAsStateWithLifecycle()
    val state by rp.state.collectAsStateWithLifecycle()
    val lazyItems = rp.aigcPaging.collectAsLazyPagingItems()
    // Saved across recomposition and configuration change, so a confirmed disclaimer is still
    // routed back to this screen after recreation.
    val disclaimerResultKey = rememberSaveable { UUID.randomUUID().toString() }
    // Stays null until a dialog is opened; the submit-success ResultEffect exists only while this
    // holds a key.
    var aigcDialogResultKey by rememberSaveable { mutableStateOf<String?>(null) }

    ResultEffect<AigcDisclaimerConfirmed>(disclaimerResultKey) { rp.handleIntent(TeamTemplateIntent.DisclaimerConfirmed) }
    // Clearing the key on success removes this effect, so a single submit produces a single toast.
    aigcDialogResultKey?.let { resultKey -> ResultEffect<AigcDialogSubmitSuccess>(resultKey) { aigcDialogResultKey = null; "作品生成中，可前往 历史记录 查看".longToast() } }

    // Collection restarts if rp or the disclaimer key changes. collectLatest cancels the handling
    // of an event if a newer one arrives.
    LaunchedEffect(rp, disclaimerResultKey) {
        rp.events.collectLatest { event ->
            when (event) {
                is TeamTemplateEvent.ShowMessage -> toast(event.message)
                TeamTemplateEvent.ShowDisclaimer -> navigator.navigate(AigcDisclaimerCheck(disclaimerResultKey))
                is TeamTemplateEvent.NavigateAigcDialog -> {
                    val template = event.target.aigcTpl
                    // A fresh key per opening keeps a result from an earlier dialog from matching
                    // this one.
                    val key = "aigc-dialog:${UUID.randomUUID()}"
                    aigcDialogResultKey = key
                    // Empty template fields fall back as follows: modelId becomes null, modelCode
                    // uses the app's code or an empty string, modelType becomes "video", and a
                    // blank app name gets a default title. A blank prompt or aspect ratio becomes
                    // null. For example, modelType "" opens the dialog with "video".
                    navigator.navigate(AigcDialog4(appId = event.app.id, appName = event.app.name, tagCode = event.app.tagCode, modelId = template.modelId.takeIf { it.isNotEmpty() }, modelCode = template.modelCode.ifEmpty { event.app.modelCode.orEmpty() }, modelType = template.modelType.ifEmpty { "video" }, tplId = template.id, teamTemplateId = event.target.templateId, title = event.app.name.ifBlank { "AI 视频模板" }, requestText = template.refPrompt.takeIf { it.isNotBlank() }, initialRefUrls = template.refImgUrl, aspectRatio = template.aspectRatio.takeIf { it.isNotBlank() }, clarity = template.clarity, videoDuration = template.videoDuration, resultKey = key))
                }
            }
        }
    }

    // The combined refresh state drives the refresh indicator and the empty-state check below.
    val refresh = lazyItems.loadState.refresh
    // Prefer the mediator's error, then the source's, then the combined state
    val refreshError = lazyItems.loadState.mediator?.refresh as? LoadState.Error
        ?: lazyItems.loadState.source.refresh as? LoadState.Error
        ?: refresh as? LoadState.Error
    val append = lazyItems.loadState.append
    // Append errors are resolved in the same order as refresh errors: mediator, then source, then
    // combined.
    val appendError = lazyItems.loadState.mediator?.append as? LoadState.Error
        ?: lazyItems.loadState.source.append as? LoadState.Error
        ?: append as? LoadState.Error

    // Pull-to-refresh works only while the shared view model reports topAreaCompleteShow.
    PullToRefreshContainer(
        isRefreshing = refresh is LoadState.Loading,
        onRefresh = { lazyItems.refresh() },
        modifier = Modifier.fillMaxSize().background(Background_080C14),
        color = Color.White.copy(alpha = 0.6f),
        pullRefreshEnabled = viewState.topAreaCompleteShow,
    ) {
        // The checks run in order. No items plus a refresh error shows the full error view, using
        // the error message or a fallback text. No items while not loading shows the empty view.
        // Otherwise the grid is shown, which during a first load is empty apart from the
        // indicator.
        if (lazyItems.itemCount == 0 && refreshError != null) TeamTemplateLoadError(refreshError.error.message ?: "加载失败") { lazyItems.retry() }
        else if (lazyItems.itemCount == 0 && refresh !is LoadState.Loading) TeamTemplateEmpty()
        else LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 8.dp, top = 12.dp, end = 14.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // When a refresh fails but earlier items remain, a retry row spanning both columns
            // sits above them.
            if (refreshError != null) item(span = { GridItemSpan(maxLineSpan) }) { renderRetryFooter(lazyItems) }
            items(lazyItems.itemCount) { index -> renderTemplateItem(lazyItems, navigator, rp, state, index) }
            // The stable key keeps the append-error footer from being confused with item slots.
            if (appendError != null) item(span = { GridItemSpan(maxLineSpan) }, key = "append_error") { renderRetryFooter(lazyItems) }
        }
    }
}

/**
 * Draws one template card: a cropped preview, a gradient bar with the name and a blurred clone
 * button, and an overlay when the item cannot be resolved. Its bounds are shared with the
 * destination screen under ref.objectKey.
 */
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalHazeMaterialsApi::class)
@Composable
private fun TeamAigcTemplateCard(
    item: TeamAigcTemplateItem,
    isResolved: Boolean,
    isOpening: Boolean,
    onClick: () -> Unit,
    onCloneClick: () -> Unit,
) {
    val ref = item.ref
    val template = item.aigcTpl
    // Falls back to the template media, then to the video itself
    val previewMedia = ref.previewImg.ifBlank { (template?.media ?: "").ifBlank { ref.videoUrl } }
    val showFallback = ref.previewImg.isBlank() && template?.photo.isNullOrBlank()
    val isVideoCard = template?.type == 3 || template?.type == 4
    // The ratio is parsed only for types 3 and 4, the video types. Every other type uses 0.75. It
    // is recomputed only when the type or ratio string changes.
    val videoAspectRatio = remember(template?.type, template?.aspectRatio) { if (template != null && (template.type == 3 || template.type == 4)) template.aspectRatio.parseAspectRatio() else 0.75f }
    val hasAspectRatio = !template?.aspectRatio.isNullOrBlank()
    val scope = localSharedTransitionScope.current
    val animatedContentScope = LocalNavAnimatedContentScope.current
    val sharedState = with(scope) { rememberSharedContentState(ref.objectKey) }
    val hazeState = rememberHazeState(true)
    Box(
        modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .aspectRatio(if (isVideoCard) videoAspectRatio.coerceAtLeast(0.75f) else 0.75f)
                .sharedBounds(sharedState, animatedContentScope)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF20232A))
                .throttleClickable(enabled = isResolved && !isOpening, onClick = onClick)
        },
    ) {
        // Center alignment is used only for video cards with a given ratio of at least 0.75, where
        // the card matches the media. Taller media such as 9:16 is cropped to the card using
        // Alignment3div4 instead.
        LazyImage(model = previewMedia, modifier = Modifier.fillMaxSize().hazeSource(hazeState), contentDescription = ref.name, scale = ContentScale.Crop, alignment = if (isVideoCard && hasAspectRatio && videoAspectRatio >= 0.75f) Alignment.Center else Alignment3div4)

        // The bar is also a haze source at zIndex 1, so the button's blur takes in both the image
        // and this gradient layered above it.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(40.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f))))
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .hazeSource(hazeState, zIndex = 1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = ref.name,
                style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight(400), textAlign = TextAlign.Start),
                modifier = Modifier.weight(1f).wrapContentHeight(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(Modifier.width(4.dp))
            Button(
                onClick = onCloneClick,
                modifier = Modifier.size(57.dp, 29.dp),
                enabled = isResolved && !isOpening,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = Color.White.copy(alpha = 0.5f),
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Blurs the haze sources behind the button with an ultra-thin material, giving the
                // label a frosted backing.
                Box(modifier = Modifier.fillMaxSize().hazeEffect(
                    state = hazeState,
                    style = HazeMaterials.ultraThin(),
                ) { blurEnabled = true }, contentAlignment = Alignment.Center) {
                    Text(text = "做同款", style = TextStyle(color = if (isOpening) Color.White.copy(alpha = 0.5f) else Color.White, fontSize = 12.sp, fontWeight = FontWeight(500), textAlign = TextAlign.Center))
                }
            }
        }

        // Dims the whole card for unresolved items. Clicks are already disabled through
        // isResolved, so the overlay is only visual.
        if (!isResolved) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                Text(text = "暂不可用", color = Color.White, fontSize = 13.sp)
            }
        }
    }
}
