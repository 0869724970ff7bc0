/*
 * Shows the detail page for one team editor template. A view model keyed by the route's template
 * id supplies the state. The screen merges the fetched detail with a cached list item and turns
 * one-shot events into toasts. Back, retry and make-same actions go to the shared video detail
 * content.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.ui.LocalNavAnimatedContentScope
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.common.locals.localSharedTransitionScope
import com.selretix.chanjing.entity.editor.selectWorkspace
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.TeamEditorTemplateDetail
import com.selretix.chanjing.ui.navigation.material.template.EditorTemplateVideoDetailContent
import kotlinx.coroutines.flow.collectLatest
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import unnamed.TeamTemplateEditAction

@Composable
fun TeamEditorTemplateDetailScreen(
    route: TeamEditorTemplateDetail,
) {
    // The make-same action below receives this activity, so without a FragmentActivity host the
    // screen shows nothing.
    val activity = LocalActivity.current as? FragmentActivity ?: return
    val navController = localNavController.current
    // The template id is passed as a Koin parameter, so the view model is built for this route's
    // template.
    val rp = koinViewModel<TeamEditorTemplateDetailRp> { parametersOf(route.teamTemplateId) }
    val state by rp.state.collectAsStateWithLifecycle()
    
    val detail = state.detail
    val cachedItem = state.cachedItem
    val ref = cachedItem?.ref
    val workspace = detail?.selectWorkspace()
    // A missing ref or direction becomes an empty string, so the hint is false and portrait is
    // assumed.
    val isHorizontalHint = (ref?.direction ?: "").equals("horizontal", ignoreCase = true)
    
    val sharedScope = localSharedTransitionScope.current
    val animatedScope = LocalNavAnimatedContentScope.current
    val sharedElementModifier = with(sharedScope) {
        Modifier.sharedBounds(
            rememberSharedContentState("team-editor-template:${route.teamTemplateId}"),
            animatedVisibilityScope = animatedScope,
        )
    }
    
    // Collection restarts only if the view model instance changes, and collectLatest drops an
    // unfinished handler when the next event arrives.
    LaunchedEffect(rp) {
        rp.events.collectLatest { event ->
            when (event) {
                is TeamEditorTemplateDetailEvent.ShowMessage -> toast(event.message)
            }
        }
    }
    
    // Each text prefers a non-blank fetched value and falls back to the cached ref, so cached data
    // can show before the detail loads. For example, with no workspace and direction "Horizontal"
    // the size is 1920x1080. Cached data hides errors and retry.
    EditorTemplateVideoDetailContent(
        title = detail?.name?.takeIf { it.isNotBlank() } ?: ref?.name.orEmpty(),
        videoUrl = detail?.videoPath?.takeIf { it.isNotBlank() } ?: ref?.videoUrl.orEmpty(),
        coverUrl = detail?.previewImg?.takeIf { it.isNotBlank() } ?: ref?.previewImg.orEmpty(),
        // Without a workspace size, the cached ref's orientation decides the size.
        videoWidth = workspace?.screenWidth?.takeIf { it > 0 }
            ?: if (isHorizontalHint) 1920 else 1080,
        videoHeight = workspace?.screenHeight?.takeIf { it > 0 }
            ?: if (isHorizontalHint) 1080 else 1920,
        isLoading = cachedItem == null && detail == null && state.error == null,
        errorMessage = if (cachedItem != null) null else state.error,
        showRetry = state.retryable && cachedItem == null,
        showMakeSame = detail != null && !state.loading && state.error == null,
        onBack = { navController.popBackStack() },
        onRetry = { rp.refresh() },
        onMakeSame = { TeamTemplateEditAction(activity, route).invoke() },
        modifier = sharedElementModifier,
    )
}
