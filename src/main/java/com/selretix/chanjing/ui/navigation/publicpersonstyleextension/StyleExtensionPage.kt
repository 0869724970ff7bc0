/*
 * Renders the style-extension screen from a StyleExtensionState and passes every user action back
 * through caller-supplied callbacks; it only reads composition locals and keeps no state of its
 * own. StyleExtensionPage stacks a top bar over a weighted box. That box shows ready content, an
 * error with retry, or a loading view, and the footer is overlaid at its bottom. A confirmation
 * dialog is then chosen from state.confirmation. Both dialog kinds call the same onConfirm, so the
 * caller must use its own state to decide which action to run. StyleExtensionReadyContent measures
 * the navigation-bar inset and hands it, with the state and callbacks, to ConstraintsContent.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.zIndex
import com.selretix.chanjing.ui.common.components.ConfirmBlackDialog
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.imagecustomperson.components.ImageCustomPersonTopBar
import com.selretix.chanjing.ui.theme.Background_080C14

/**
 * The page changes only when a new state arrives, including which dialog is open and which branch
 * is shown, so callbacks must update that state for anything to change on screen.
 */
@Composable
internal fun StyleExtensionPage(
    state: StyleExtensionState,
    onBack: () -> Unit,
    onRetryDetail: () -> Unit,
    onAbilitySelected: (StyleExtensionAbility) -> Unit,
    onFooterAction: () -> Unit,
    onInputModeChanged: (StyleExtensionInputMode) -> Unit,
    onTextFormat: (String) -> String,
    onGenerate: () -> Unit,
    onRecommend: () -> Unit,
    onInputSubmit: () -> Unit,
    onInputEdit: () -> Unit,
    onConfirm: () -> Unit,
    onDismissConfirmation: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Background_080C14)
            .pointerInput(Unit) {
                // Tapping outside an input clears focus and hides the keyboard
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val selectedAbility = state.selectedAbility
        // The selected ability's title is used only in the CONFIGURATION phase with a non-null
        // selection. For example, CONFIGURATION with selectedAbility null, or any other phase,
        // falls back to the fixed default title.
        val title = (if (state.phase == StyleExtensionPhase.CONFIGURATION) selectedAbility?.title else null)
            ?: "换造型"
        ImageCustomPersonTopBar(
            title = title,
            onBack = onBack
        )
        // weight(1f) gives this box all the height left under the top bar. This lets the footer,
        // aligned to BottomCenter, sit at the bottom of the screen rather than directly after the
        // content.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            val readyDetail = state.readyDetail
            // Branch order matters: a non-null readyDetail wins over the error branch, and loading
            // is the fallback for every other case.
            when {
                readyDetail != null -> {
                    StyleExtensionReadyContent(
                        state = state,
                        detail = readyDetail,
                        onAbilitySelected = onAbilitySelected,
                        onInputModeChanged = onInputModeChanged,
                        onTextFormat = onTextFormat,
                        onGenerate = onGenerate,
                        onRecommend = onRecommend,
                        onSubmit = onInputSubmit,
                        onEdit = onInputEdit
                    )
                }

                state.detail is UiState.Error -> {
                    StableDetailError(
                        text = state.detail.message,
                        onRetry = onRetryDetail
                    )
                }

                else -> StableDetailLoading()
            }
            // The footer is composed after the branch content and raised with zIndex(1f), so it
            // stays drawn on top in the ready, error and loading states alike.
            StyleExtensionFooter(
                state = state,
                onPrimaryClick = onFooterAction,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .zIndex(1f)
            )
        }
    }
    // The dialog is emitted outside the Column. Cancel and outside-dismiss both go to
    // onDismissConfirmation, and NONE draws nothing.
    when (state.confirmation) {
        StyleExtensionConfirmation.REPLACE_PROMPT -> ConfirmBlackDialog(
            title = "替换当前描述？",
            message = "生成后将替换已填写的内容",
            confirmText = "替换并生成",
            cancelText = "取消",
            onConfirm = onConfirm,
            onDismiss = onDismissConfirmation,
            onDismissRequest = onDismissConfirmation
        )

        StyleExtensionConfirmation.DISCARD_CONFIGURATION -> ConfirmBlackDialog(
            title = "放弃本次编辑？",
            message = "已填写的内容不会保留",
            confirmText = "放弃",
            cancelText = "继续编辑",
            onConfirm = onConfirm,
            onDismiss = onDismissConfirmation,
            onDismissRequest = onDismissConfirmation
        )

        StyleExtensionConfirmation.NONE -> Unit
    }
}

@Composable
private fun StyleExtensionReadyContent(
    state: StyleExtensionState,
    detail: StyleExtensionDetail,
    onAbilitySelected: (StyleExtensionAbility) -> Unit,
    onInputModeChanged: (StyleExtensionInputMode) -> Unit,
    onTextFormat: (String) -> String,
    onGenerate: () -> Unit,
    onRecommend: () -> Unit,
    onSubmit: () -> Unit,
    onEdit: () -> Unit
) {
    val density = LocalDensity.current
    // Height of the system navigation bar, used to pad the bottom of the content
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
    // ConstraintsContent is composed inside a BoxWithConstraints that fills the whole weighted box
    // above, and it receives the inset and all input callbacks unchanged.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        ConstraintsContent(
            state,
            bottomInset,
            detail,
            onAbilitySelected,
            onInputModeChanged,
            onTextFormat,
            onGenerate,
            onRecommend,
            onSubmit,
            onEdit,
        )
    }
}
