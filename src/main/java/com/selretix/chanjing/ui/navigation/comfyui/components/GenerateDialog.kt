/*
 * Renders a bottom sheet where the user fills in a generation app's input nodes and starts a
 * generation. GenerateDialog collects four flows from ComfyuiRp (cursorApp, cursorInNodes, request
 * and addTaskLoading). From the request it derives the current app, the visible input nodes, a
 * price and a readiness flag. It then lays out a title row, a scrolling list of InputNodeItem rows
 * and a generate button pinned to the bottom. Dismissal goes to AppScreenItf, while input rows and
 * the generate click go to GenerateDialogItf. A small private header composable is shown only
 * through its own preview.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selretix.chanjing.common.theme.DefTheme
import com.selretix.chanjing.ui.common.components.GradientButton
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.navigation.comfyui.components.inputs.InputNodeItem
import com.selretix.chanjing.ui.navigation.comfyui.itf.AppScreenItf
import com.selretix.chanjing.ui.navigation.comfyui.itf.GenerateDialogItf
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.calculatePrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.filterNodesInput
import com.selretix.chanjing.ui.navigation.comfyui.vm.isDraftReady
import com.selretix.chanjing.ui.navigation.comfyui.vm.isExecuteAppId
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA

@Composable
fun GenerateDialog(
    modifier: Modifier = Modifier,
    showSheet: Boolean,
    vm: ComfyuiRp,
    dialogItf: AppScreenItf,
    previewItf: GenerateDialogItf
) {
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED (its
    // default), and any new value recomposes the dialog and reruns the derivations below.
    val appState = vm.cursorApp.collectAsStateWithLifecycle()
    val cursorInNodes = vm.cursorInNodes.collectAsStateWithLifecycle()
    val request = vm.request.collectAsStateWithLifecycle()
    val cursor = appState.value
    val comfyRequest = request.value
    // The cursor app counts as current only when the cursor and the request both exist and the
    // request's isExecuteAppId check passes for the cursor's id. Otherwise currentApp is null,
    // which blanks the title and badge and is passed as null into calculatePrice.
    val currentApp = if (cursor != null && comfyRequest != null && comfyRequest.isExecuteAppId(cursor.id)
    ) cursor else null
    // With no request the list is empty, so only the title row and the button appear.
    val inNodes = comfyRequest?.filterNodesInput(cursorInNodes.value) ?: emptyList()
    // A null request gives a null price, and calculatePrice may also return null; either way the
    // button below stays disabled.
    val price = comfyRequest?.calculatePrice(currentApp)
    // The comparison with true turns a missing request into false instead of null.
    val canExecute = comfyRequest?.isDraftReady(inNodes) == true
    val trackState = vm.addTaskLoading.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    val activity = LocalActivity.current as FragmentActivity?
    val clear = LocalFocusManager.current

    // Visibility follows showSheet, and a dismiss request from the sheet goes to the same
    // onCreateDismissClick as the close icon.
    DarkBottomSheetScaffold(
        visible = showSheet,
        onDismissRequest = dialogItf::onCreateDismissClick,
        // Tapping outside an input clears the focus
        modifier = modifier.pointerInput(Unit) {
            // Keyed on Unit, so recomposition does not restart this tap detector.
            detectTapGestures(
                onTap = {
                    clear.clearFocus()
                }
            )
        },
    ) {
            // The Box has a fixed 582.dp height. The bottom strip and button are later children of
            // this same Box, so they draw over the lower edge of the list.
            Box(
                modifier = Modifier
                    .height(582.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                    ) {
                        // The close icon calls the same handler as an outside dismiss, so both
                        // ways of closing behave alike.
                        IconButton(
                            onClick = dialogItf::onCreateDismissClick,
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .size(48.dp)
                                .align(Alignment.CenterStart)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                        Text(
                            text = currentApp?.subName ?: "",
                            modifier = Modifier.align(Alignment.Center),
                            textAlign = TextAlign.Center,
                            style = TextStyle.Default.copy(
                                color = textImportant_F7F8FA,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                        )
                    }
                    // The 72.dp bottom padding lets the last input scroll clear of the 56.dp bar;
                    // the button covers 48.dp of height plus 8.dp bottom padding, which is 56.
                    // imePadding keeps focused inputs above the keyboard.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        contentPadding = PaddingValues(top = 12.dp, bottom = 72.dp),
                        verticalArrangement = Arrangement.spacedBy(28.dp)
                    ) {
                        // One input row is shown per filtered node, in the order
                        // filterNodesInput returns them.
                        items(inNodes) { item ->
                            InputNodeItem(
                                node = item,
                                rp = vm,
                                itf = previewItf,
                                modifier = Modifier
                            )
                        }
                    }
                }
                val coroutineScope = rememberCoroutineScope()
                // An opaque strip behind the button, so list rows scrolling under it do not show
                // through.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(56.dp)
                        .background(background_171B22)
                )
                // The button receives the lambda returned by rememberThrottleClick with 2000L, not
                // onGenerateClick directly.
                val onGenerate = rememberThrottleClick(2000L) {
                    previewItf.onGenerateClick()
                }
                // Enabled needs three things at once: a ready draft, a non-null price and no task
                // being added.
                GradientButton(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 14.dp, end = 14.dp, bottom = 8.dp)
                        .fillMaxWidth()
                        .height(48.dp),
                    text = "立即生成",
                    price = price,
                    onClick = onGenerate,
                    enabled = canExecute && price != null && !trackState.value,
                    badgeUrl = currentApp?.cornerImage ?: "",
                    onDisabledClick = if (canExecute && price == null && !trackState.value) {
                        {}
                    } else {
                        null
                    }
                )
            }
    }

}

/**
 * A standalone title row with a fixed title, whose close icon forwards to onClose. Padding is
 * 20.dp horizontal and 16.dp vertical, and SpaceBetween pushes the icon to the far end.
 */
@Composable
private fun GenerateDialogHeader(
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "生成图片",
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleLarge
        )
        IconButton(onClick = onClose) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
}

/**
 * Wraps the header in DefTheme with a no-op close, so it renders in the IDE without a view model
 * or interfaces.
 */
@Preview
@Composable
private fun GenerateDialogHeaderPreview() {
    DefTheme {
        GenerateDialogHeader(onClose = {})
    }
}
