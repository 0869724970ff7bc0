/*
 * Shows a bottom sheet where the user picks a value for the node currently held by
 * `ComfyuiRp.cursorNode`, either by uploading their own media or by choosing one of the node's
 * preset options. A `FileUploadViewModel` created for that node holds the current selection
 * (`selectedPojo`) and the upload progress (`uploadState`). Both are collected as state and passed
 * into the grid cells. The sheet closes itself as soon as that selection changes after opening.
 * Picking media starts an upload through the view model, and the first grid cell reflects its
 * loading state and resulting URL.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.components.DarkBottomSheetScaffold
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.FileUploadViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Renders nothing inside the sheet while `cursorNode` is null, so opening it before a node is set
 * shows an empty 660dp box.
 */
@Composable
internal fun ChoiceInputDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    itf: GenerateDialogItf,
    visible: Boolean,
) {
    DarkBottomSheetScaffold(visible, onDismissRequest) {
        Box(
            modifier = Modifier
                .height(660.dp)
                .fillMaxWidth()
                .navigationBarsPadding()
        ) {
            val nav = localNavController.current

            val node =
                koinViewModel<ComfyuiRp>().cursorNode.collectAsStateWithLifecycle().value
            node?.run {
                // The key `id + appId` gives each node and app pair its own view model instance,
                // and the node is passed in so the view model can read its type and current
                // selection.
                val appInfo =
                    koinViewModel<FileUploadViewModel>(key = id + appId) { parametersOf(node) }

                val currentValue = appInfo.selectedPojo.collectAsStateWithLifecycle()
                // Dismiss once the selection changes after the dialog opened
                LaunchedEffect(Unit) {
                    // `drop(1)` skips the value already present when the effect starts, so opening
                    // the sheet with an existing selection does not close it at once. Only a
                    // later, different value triggers `onDismissRequest`. Because the effect is
                    // keyed on `Unit`, it starts once per entry into this branch.
                    snapshotFlow { currentValue.value }
                        .distinctUntilChanged()
                        .drop(1)
                        .collectLatest {
                            onDismissRequest()
                        }
                }

                val uploadState = appInfo.uploadState.collectAsStateWithLifecycle()
                // The node's type decides which kind of media the picker offers.
                val mediaKind = appInfo.type.toMediaPickKind()

                // A null pick result, as when the picker is cancelled, is ignored, so no upload is
                // requested.
                val pickMedia = rememberMediaPickAction(mediaKind) {
                    it?.let(appInfo::requestUpload)
                }

                val localChoice = remember {
                    mutableStateOf(appInfo.selectedPojo.value)
                }
                val localUploadState = remember {
                    mutableStateOf<UiState<UploadedFile>?>(appInfo.uploadState.value)
                }

                Column(
                    Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                ) {
                    // 标题
                    Box(
                        modifier = modifier
                            .fillMaxWidth()
                            .height(44.dp)
                    ) {
                        // Closing here only clears the dialog's local copies and dismisses; the
                        // view model's selection and upload state are left as they are.
                        IconButton(
                            onClick = {
                                localChoice.value = null
                                localUploadState.value = null
                                onDismissRequest()
                            },
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.CenterStart)
                                .padding(start = 8.dp),
                        ) {
                            Icon(
                                Icons.Outlined.Close,
                                tint = Color.White,
                                contentDescription = ""
                            )
                        }
                        // `this@run` is needed because inside the `Box` content the nearest
                        // receiver is the box scope, not the node.
                        Text(
                            text = this@run.description,
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }

                    // Cell order is fixed: the upload chip always comes first, followed by every
                    // preset option in list order.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(3),
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        contentPadding = PaddingValues(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        uploadedChoiceItem(
                            node,
                            itf,
                            pickMedia,
                            uploadState,
                            currentValue,
                        )

                        // Indices are passed rather than options, so each cell reads
                        // `node.options[it]` when it composes.
                        options.indices.forEach {
                            choiceOptionItem(node, itf, currentValue, it)
                        }

                    }

                }
            }

        }
    }
}

// 已上传
private fun LazyGridScope.uploadedChoiceItem(
    node: InNode,
    itf: GenerateDialogItf,
    pickMedia: () -> Unit,
    uploadState: State<UiState<UploadedFile?>?>,
    currentValue: State<InNode.ChoiceOption?>,
) {
    // The option for this chip is built fresh on each composition with the fixed id "LOCAL_ID".
    // Until an upload has produced data, its image fields are empty strings. Tapping the chip
    // always opens the picker rather than selecting directly.
    item {
        ImageChoiceChip(
            modifier = Modifier
                .width(100.dp)
                .wrapContentHeight(),
            node = node,
            option = InNode.ChoiceOption(
                "LOCAL_ID",
                "",
                uploadState.value?.getStateData()?.url ?: "",
                uploadState.value?.getStateData()?.url ?: ""
            ),
            type = 1,
            isLoading = uploadState.value is UiState.Loading,
            isSelected = if (currentValue.value?.value != null) {
                // The uploaded chip counts as selected only when the selection's value is the
                // uploaded URL. For example, after an upload returns URL U and the selection's
                // value becomes U, this yields true. If there is no upload yet, a null URL never
                // equals a non-null value. A null selection or value is handled by the false
                // branch below.
                currentValue.value?.value == uploadState.value?.getStateData()?.url
            } else {
                false
            },
            itf = itf,
            onClick = pickMedia
        )
    }
}

/**
 * Adds one grid cell for the preset option at index `it`. It passes no click handler, so any
 * selection behaviour comes from `ImageChoiceChip` itself.
 */
private fun LazyGridScope.choiceOptionItem(
    node: InNode,
    itf: GenerateDialogItf,
    currentValue: State<InNode.ChoiceOption?>,
    it: Int,
) {
    item {
        ImageChoiceChip(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            node = node,
            option = node.options[it],
            type = 1,
            isSelected = if (currentValue.value != null) {
                // Preset chips match on id rather than value, so options sharing an id would all
                // appear selected. The uploaded option, with id "LOCAL_ID", highlights a preset
                // only if a preset also uses that id.
                currentValue.value?.id == node.options[it].id
            } else {
                false
            },
            itf = itf,
        )
    }
}
