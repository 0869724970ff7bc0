/*
 * Shows the preview of the chosen digital person. It displays a spinner while loading, an error
 * with a retry button, a prompt when no person is chosen, or the image loaded by Coil. The image
 * child has its own loading and error states. Its error retry restarts the painter instead of
 * calling the outer onRetry.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel

internal val `oral_person_preview_rowscope__retryLoadingLabel`: @Composable RowScope.() -> Unit = {
	Text(text = "重试加载形象")
}

/**
 * The when checks its cases in order, so isLoading hides an error, and an error hides a null
 * model. key(model.id, imageUrl) creates a new painter and state for each person or url, so an old
 * image or failure does not carry over.
 */
@Composable
fun OralPersonPreview(
    model: DigitalHumanResolvedModel?,
    isLoading: Boolean,
    errorMessage: String?,
    // Non-blank picture URL first, otherwise the model's fallback preview image
    imageUrl: String? = model?.picUrl?.takeIf { it.isNotBlank() } ?: model?.let(DigitalHumanResolvedModel::getPreviewImageUrl),
    onRetry: () -> Unit
) {
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        when {
            isLoading -> PersonPreviewLoading()
            errorMessage != null -> PersonPreviewError(errorMessage, onRetry)
            model == null -> Text("请选择人物", color = Color.White)
            else -> key(model.id, imageUrl){
                PersonPreviewImage(model,imageUrl)
            }
        }
    }
}


/**
 * Shared by the outer error and the image failure; only the retry callback differs between the
 * two.
 */
@Composable
private fun PersonPreviewError(
    message: String,
    onRetry: () -> Unit
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(message, color = Color.White)
        TextButton(onClick = onRetry) { Text("重新加载") }
    }
}

/**
 * Keeps one painter while the key holds. Until Success it shows the shared loading view. On Error
 * it shows a message with the person's name, and its retry calls painter.restart to load the same
 * url again.
 */
@Composable
private fun PersonPreviewImage(
    model: DigitalHumanResolvedModel,
    imageUrl: String?
){
    val painter = rememberAsyncImagePainter(model = imageUrl)
    val state = painter.state.collectAsState().value
    when (state) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = "当前人物预览：${model.name}",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        is AsyncImagePainter.State.Error -> PersonPreviewError("${model.name}的预览图加载失败", painter::restart)
        else -> PersonPreviewLoading()
    }
}


@Composable
private fun PersonPreviewLoading(){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        CircularProgressIndicator()
        Text("形象加载中", color = Color.White)
    }
}
