package com.selretix.chanjing.ui.navigation.comfyui.components.outputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.stringResource
import com.selretix.chanjing.ui.common.state.UiState
import unnamed.LottieLoading

/**
 * Renders a UiState: loading for Loading, error (message, cause and a retry action, which does
 * nothing here) for Error, content for a Success with data; Idle and empty data show nothing.
 */
@Composable
fun <T> StateContent(
    state: UiState<T>,
    loading: @Composable () -> Unit,
    error: @Composable (String, Throwable?, () -> Unit) -> Unit,
    content: @Composable (T) -> Unit,
) {
    when (state) {
        is UiState.Loading -> loading()
        is UiState.Error -> error(state.message, state.exception) {}
        is UiState.Success -> state.data?.let { content(it) }
        UiState.Idle -> Unit
    }
}

/** The error message, centred, with a retry link when onRetry is given. */
@Composable
fun DefaultErrorContent(
    message: String,
    error: Throwable? = null,
    onRetry: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = message,
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            if (onRetry != null) {
                Text(
                    text = "重试",
                    color = Color.White,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 8.dp).clickable(onClick = onRetry),
                )
            }
        }
    }
}

/** The looping creation animation of task [taskId] with the [prompt] text below it. */
@Composable
fun ComfyuiLoadingContent(taskId: String, @StringRes prompt: Int, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LottieLoading(modifier = Modifier.fillMaxSize())
        Text(
            text = stringResource(prompt),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp)
        )
    }
}
