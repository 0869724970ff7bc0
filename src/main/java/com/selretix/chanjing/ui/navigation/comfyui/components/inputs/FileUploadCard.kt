/*
 * Renders the upload card for one workflow input node, picks a media file for it and keeps the
 * node's value in the shared request (rp) in step with the upload. FileUploadCard gets a ViewModel
 * for each node. While the screen is at least CREATED, it runs two collectors. One writes upload
 * results, or their removal, into rp. The other feeds any value rp already holds for the node back
 * into vm.requestUpload. The collected UiState goes to FileUploadStateArea, which shows either an
 * empty pick prompt or a row with a thumbnail or spinner, the file name, a re-pick button and a
 * delete button. UploadedFileItem, AddMoreFileButton and FileFormatHint are standalone tiles for a
 * file entry, an add button and a format hint chosen by file type.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.placeholder
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.nav.ComfyuiMedia
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel
import com.selretix.chanjing.ui.theme.Background_2A2A2A
import com.selretix.chanjing.ui.theme.Background_3A3A3A
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun FileUploadCard(
    node: InNode,
    rp: ComfyuiRp,
    modifier: Modifier = Modifier
) {
    val navigator = localNavController.current
    // The node id and appId are joined with no separator, so id "3" with appId "12" gives "312".
    // This string is the ViewModel key, so each node on the screen gets its own
    // FileUploadViewModel rather than a shared one.
    val layoutKey = "${node.id}${node.appId}"
    // parametersOf hands this node to the ViewModel's Koin definition. A ViewModel already stored
    // under the same key is reused, so a later node value is not passed in again.
    val vm = koinViewModel<FileUploadViewModel>(key = layoutKey) { parametersOf(node) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // LaunchedEffect(Unit) starts the block once, when the card enters composition. Inside it,
    // repeatOnLifecycle(CREATED) keeps both collectors below alive until the lifecycle drops under
    // CREATED, and then cancels them together.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Write the uploaded url (or its removal) back into the request inputs
            vm.uploadState.drop(1).onEach {
                // The data is read before the state is checked. The url is written only when the
                // state is Success and data is present.
                val ext = it.getStateData<UploadedFile>()
                // Success writes the uploaded url and Idle writes null. Loading and Error write
                // nothing, so the request keeps whatever value it held before.
                if (it is UiState.Success && ext != null) {
                    rp.updateInputValue(node.appId, false, vm.nodeKey, ext.url)
                } else if (it is UiState.Idle) {
                    rp.updateInputValue(node.appId, false, vm.nodeKey, null)
                }
            }.defCatch().launchIn(this)

            // Take over a value the request already holds for this node
            rp.request.map { it?.detail?.inputNodes?.get(vm.nodeKey) }.filterNotNull().onEach {
                // Uri.parse does not validate the string; a plain url or a content URI is handed
                // on as-is.
                vm.requestUpload(Uri.parse(it))
            }.defCatch().launchIn(this)
        }
    }

    // This second collection of the same StateFlow drives the UI. It is separate from the drop(1)
    // collector above, so the first state is still rendered.
    val uploadedFile by vm.uploadState.collectAsStateWithLifecycle()
    // The pick kind comes from the ViewModel's type. A null pick result is ignored, so backing out
    // of the picker leaves the current state unchanged.
    val uploadLauncher = rememberMediaPickAction(vm.type.toMediaPickKind()) {
        it?.let(vm::requestUpload)
    }

    ElevatedCard(
        modifier = modifier.padding(horizontal = 12.dp).fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White.copy(alpha = 0.06f)),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp)
    ) {
        // reset maps to clearUpload. If that returns the state to Idle, the collector above also
        // writes null into the request for this node.
        FileUploadStateArea(
            uploadedFile,
            node,
            uploadLauncher,
            { vm.clearUpload() },
        )
    }

}

@Composable
private fun FileUploadStateArea(
    uploadedFile: UiState<UploadedFile>,
    node: InNode,
    pickFiles: () -> Unit,
    reset: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole area is clickable in every state, so tapping it re-opens the picker even while a
    // file is loading or already shown.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White.copy(alpha = 0.06f))
            .clickable { pickFiles() },
        contentAlignment = Alignment.Center
    ) {
        // Idle and Error draw the same empty prompt, so a failed upload looks like no upload and
        // shows no error text.
        if (uploadedFile is UiState.Idle || uploadedFile is UiState.Error) {
            Column(
                modifier = modifier.fillMaxSize().padding(vertical = 16.dp, horizontal = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    AsyncImage(
                        model = R.drawable.icon_multi_upload,
                        contentDescription = "上传文件",
                        modifier = Modifier.size(16.dp),
                        colorFilter = ColorFilter.tint(TextImportant_F7F8FA)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "上传附件",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400)
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "支持格式：jpg、png，单个文件不超过20M",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight(400)
                    ),
                )
            }
        } else {
            Box(
                modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    val context = LocalContext.current
                    // The url is recomputed when the UiState instance changes. States without data
                    // yield "", so the image request below then has an empty model.
                    val uri by remember(uploadedFile) {
                        derivedStateOf { uploadedFile.getStateData<UploadedFile>()?.url ?: "" }
                    }
                    // The request is rebuilt only when the url changes. Using the url as the
                    // memory cache key lets the same upload reuse its decoded bitmap across
                    // recompositions and re-entries.
                    val imageRequest = remember(uri) {
                        ImageRequest.Builder(context)
                            .data(uri)
                            .placeholder(R.drawable.ic_loading)
                            .memoryCacheKey(uri)
                            .build()
                    }
                    val navigator = localNavController.current
                    // While Loading, a spinner replaces the thumbnail, but the name beside it
                    // still shows if the Loading state carries data.
                    if (uploadedFile is UiState.Loading) {
                        LoadingIndicator(Modifier.size(32.dp))
                    } else {
                        // Tapping the thumbnail opens the media viewer with a one-item list
                        // holding this url, and the type is always "image".
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = "上传文件",
                            modifier = Modifier
                                .size(if (uploadedFile is UiState.Error) 32.dp else 48.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .clickable { navigator.navigate(ComfyuiMedia(mediaUrl = listOf(uri), mediaType = "image")) },
                            contentScale = ContentScale.Crop
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                    // The file name is shown only for Success and Loading states that carry data.
                    // Every other case shows an empty string, which still takes up the weighted
                    // space.
                    Text(
                        text = if (uploadedFile is UiState.Success) {
                            uploadedFile.data?.name ?: ""
                        } else if (uploadedFile is UiState.Loading) {
                            uploadedFile.data?.name ?: ""
                        } else {
                            ""
                        },
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    Spacer(modifier = Modifier.width(4.dp))
                    // Re-pick calls the same picker as the background tap. A new pick goes through
                    // requestUpload and replaces the current upload.
                    IconButton(
                        onClick = { pickFiles() },
                        modifier = Modifier.size(24.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = Color.Transparent
                        ),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_reupload),
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    // Delete only calls reset. Clearing the request value depends on the upload
                    // collector in FileUploadCard reacting to the new state.
                    IconButton(
                        onClick = { reset() },
                        modifier = Modifier.size(24.dp),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = Color.Transparent
                        ),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.icon_file_delete),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a 120dp tile for one file: an 80dp preview, the name on up to two lines, the size text and
 * a remove button pinned to the top-end corner over the content.
 */
@Composable
private fun UploadedFileItem(
    file: UploadedFile,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    ElevatedCard(
        modifier = modifier.width(120.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Background_3A3A3A),
    ) {
        Box {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Background_2A2A2A),
                    contentAlignment = Alignment.Center
                ) {
                    // type must equal "image" or "video" exactly. Any other type, or an empty url,
                    // falls through to the generic file icon.
                    if (file.type == "image" && file.url.isNotEmpty()) {
                        val imageRequest = remember(file.url) {
                            ImageRequest.Builder(context)
                                .data(file.url)
                                .crossfade(300)
                                .build()
                        }
                        AsyncImage(
                            model = imageRequest,
                            contentDescription = file.name,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                    } else if (file.type == "video" && file.url.isNotEmpty()) {
                        // Video uses the same Coil request as an image, with a 30% black overlay
                        // and a centred play icon drawn on top of the frame.
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            val imageRequest = remember(file.url) {
                                ImageRequest.Builder(context)
                                    .data(file.url)
                                    .crossfade(300)
                                    .build()
                            }
                            AsyncImage(
                                model = imageRequest,
                                contentDescription = file.name,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(8.dp)),
                                contentScale = ContentScale.Crop
                            )
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.3f))
                                    .clip(RoundedCornerShape(8.dp)),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_video_play),
                                    contentDescription = "视频",
                                    modifier = Modifier.size(24.dp),
                                    tint = Color.White
                                )
                            }
                        }
                    } else {
                        // Fallback for unknown types or missing urls: a grey file icon sized 32dp
                        // inside the 80dp box.
                        Icon(
                            painter = painterResource(R.drawable.ic_file),
                            contentDescription = file.name,
                            modifier = Modifier.size(32.dp),
                            tint = Color(0xFF888888)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = file.name,
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // size is a ready-made string and is shown unformatted.
                Text(
                    text = file.size,
                    color = Color(0xFF888888),
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // Declared after the Column inside the Box, so the button draws over the preview and
            // takes taps at the corner. It calls onRemove directly.
            IconButton(
                onClick = onRemove,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(24.dp)
                    .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_file_delete),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * A 120dp card with the upload icon centred. The whole card is the click target through
 * ElevatedCard's onClick.
 */
@Composable
private fun AddMoreFileButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ElevatedCard(
        onClick = onClick,
        modifier = modifier.width(120.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.elevatedCardColors(containerColor = Background_3A3A3A),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_multi_upload),
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

@Composable
private fun FileFormatHint(
    fileType: String,
    modifier: Modifier = Modifier
) {
    // The type is lowercased and trimmed before matching, so " Image " selects the image hint. Any
    // unlisted type gets the generic hint. The result is recomputed only when fileType changes.
    val hint = remember(fileType) {
        when (fileType.lowercase().trim()) {
            "file" -> "支持格式：pdf, doc, docx, txt，文件大小不超过20M"
            "audio" -> "支持格式：mp3, wav, aac, m4a，文件大小不超过20M"
            "image" -> "支持格式：jpg, png，文件大小不超过20M"
            "video" -> "支持格式：mp4, avi, mov, mkv，文件大小不超过20M"
            else -> "支持多种文件格式，文件大小不超过20M"
        }
    }
    Text(
        text = hint,
        modifier = modifier,
        color = Color(0xFF666666),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall
    )
}
