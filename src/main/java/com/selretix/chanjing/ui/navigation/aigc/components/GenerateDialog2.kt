/*
 * Builds the two-image generate sheet on an AigcDialogRp view model that Koin creates with this
 * dialog route as its parameter. Each image tap first passes an avatar-instruction gate. If the
 * user has not agreed yet, the tapped slot is saved, the instruction screen opens with a saved
 * key, and its confirmation records the agreement and then opens the picker for that slot. The
 * model chip opens a model picker whose choice comes back under another saved key. The view
 * model's flows for uploads, cached previews, submit input and price drive the tiles and the
 * button, and a successful submit reports on the dialog's result key and goes back.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.LocalResultEventBus
import androidx.navigation3.runtime.result.ResultEffect
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck
import com.selretix.chanjing.nav.AigcAvatarInstructionConfirmed
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.ui.common.anim.LoadingIndicator
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import java.util.UUID
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** The image the avatar instruction was confirmed for. */
internal enum class Dialog2UploadTarget { IMAGE1, IMAGE2 }

/**
 * The two-image generate dialog: a portrait photo and a second image, the model, the price, and the generate button.
 * A submitted task answers the dialog's result key and the dialog closes.
 */
@Composable
fun GenerateDialog2(dialog: AigcDialog2) {
    val navigator = localNavController.current
    val bus = LocalResultEventBus.current
    // parametersOf(dialog) hands this route to the view model, so each dialog route gets a view
    // model built for it.
    val rp = koinViewModel<AigcDialogRp> { parametersOf(dialog) }
    AigcDialogPriceEffects(rp)
    val userState by rp.userState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the key across configuration changes and state restore, so a model
    // chosen while the sheet was recreated still matches the ResultEffect below. A fresh UUID per
    // sheet keeps its results apart from those of other screens.
    val modelCheckKey = rememberSaveable { UUID.randomUUID().toString() }
    // This key is handed to the instruction screen and listened on below, so only this sheet's
    // confirmation triggers the pending picker.
    val instructionSource = rememberSaveable { UUID.randomUUID().toString() }
    // The slot must outlive the trip to the instruction screen, because the confirmation handler
    // reads it to decide which picker to open.
    val uploadTarget = rememberSaveable { mutableStateOf(Dialog2UploadTarget.IMAGE1) }

    // A model chosen on the AigcModelCheck screen is sent back under modelCheckKey and applied to
    // the view model here.
    ResultEffect<AigcModel>(modelCheckKey) { model -> rp.selectModel(model) }
    // A null uri means the pick was cancelled, and then nothing is uploaded. The first slot goes
    // through uploadFaceImage and the second through uploadImage, and each call receives its own
    // slot's request flow.
    val onImage1Upload = rememberMediaPickAction(MediaPickKind.Image) { it?.let { uri -> rp.uploadFaceImage(uri, rp.requestImg1) } }
    val onImage2Upload = rememberMediaPickAction(MediaPickKind.Image) { it?.let { uri -> rp.uploadImage(uri, rp.requestImg2) } }
    // The instruction is confirmed before the picker of the image it was asked for opens.
    ResultEffect<AigcAvatarInstructionConfirmed>(instructionSource) {
        // Agreement is recorded before the picker opens, so later taps skip the gate. The slot
        // saved by onImageClick picks which launcher runs.
        rp.agreeAvatarInstruction()
        if (uploadTarget.value == Dialog2UploadTarget.IMAGE1) onImage1Upload() else onImage2Upload()
    }
    // userState is read at tap time, so once agreement is recorded every later tap opens the
    // picker directly.
    val onImageClick = { target: Dialog2UploadTarget ->
        if (!userState.aigcAgreeAvatarInstruction) {
            // The slot is stored before navigating, because the result handler reads it after the
            // instruction screen answers.
            uploadTarget.value = target
            navigator.navigate(AigcAvatarInstructionCheck(instructionSource))
        } else if (target == Dialog2UploadTarget.IMAGE1) onImage1Upload() else onImage2Upload()
    }

    val curApp by rp.curApp.collectAsStateWithLifecycle()
    val aigcModel by rp.aigcModel.collectAsStateWithLifecycle()
    val requestImg1 by rp.requestImg1.collectAsStateWithLifecycle()
    val requestImg2 by rp.requestImg2.collectAsStateWithLifecycle()
    val cacheImg1 by rp.cacheImg1.collectAsStateWithLifecycle()
    val cacheImg2 by rp.cacheImg2.collectAsStateWithLifecycle()
    val submitInput by rp.dialog2SubmitInput.collectAsStateWithLifecycle()
    val priceState by rp.price.collectAsStateWithLifecycle()
    // price is non-null only while the price state is Success. Loading or Error leaves it null,
    // which disables the button and hides its price badge.
    val price = (priceState as? UiState.Success)?.data
    // Both images uploaded, a model and a price: only then can the task be submitted.
    val enabled = submitInput != null && price != null

    // The box wraps its content height, so the sheet is as tall as the column inside it.
    Box(
        Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .wrapContentHeight()
            .background(background_171B22),
        contentAlignment = Alignment.TopCenter
    ) {
        // matchParentSize sizes the background to the box without adding height, and FillBounds
        // stretches the drawable to whatever height the column takes.
        LazyImage(R.drawable.bg_aigc_generate_dialog2, modifier = Modifier.matchParentSize(), scale = ContentScale.FillBounds)
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
                LazyImage(
                    R.drawable.ic_generate_back,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(44.dp)
                        .padding(14.dp)
                        .throttleClickable { navigator.goBack() },
                    colorFilter = ColorFilter.tint(textImportant_F7F8FA)
                )
                // With no current app the title is empty.
                Text(curApp?.name.orEmpty(), style = TextStyle(color = textImportant_F7F8FA, fontSize = 17.sp, fontWeight = FontWeight(500)))
                // The chip shows the collected model, but the click reads rp.aigcModel.value at
                // that moment. With no model chosen, the id is null and the type falls back to
                // rp.currentModelType.
                AigcModelEntryChip(
                    modifier = Modifier.align(Alignment.CenterEnd).padding(end = 14.dp).height(28.dp),
                    model = aigcModel,
                    onClick = {
                        navigator.navigate(
                            AigcModelCheck(AigcModelSource.IMAGE, modelCheckKey, rp.aigcModel.value?.id, rp.aigcModel.value?.modelType ?: rp.currentModelType)
                        )
                    },
                )
            }
            Row(Modifier.padding(vertical = 24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Each tile shows the cached preview of its slot, while the slot's request state
                // drives its spinner, its error text and whether it takes taps.
                Dialog2ImageTile("上传人像照", cacheImg1, requestImg1) { onImageClick(Dialog2UploadTarget.IMAGE1) }
                Dialog2ImageTile("上传图片", cacheImg2, requestImg2) { onImageClick(Dialog2UploadTarget.IMAGE2) }
            }
            // The notice renders the price state and gets bumpRefreshCounter as its callback.
            CreationPriceNotice(priceState, rp::bumpRefreshCounter)
            Button(
                onClick = rememberThrottleClick {
                    // Only the trailing lambda acts here, since the start and price callbacks are
                    // empty. The result is sent before the sheet is popped.
                    rp.submit(null, onSubmitStart = {}, onPriceReady = {}) {
                        // Without a result key nothing is sent, but the sheet still closes.
                        dialog.resultKey?.let { bus.sendResult(it, AigcDialogSubmitSuccess) }
                        navigator.goBack()
                    }
                },
                modifier = Modifier.size(347.dp, 48.dp),
                enabled = enabled,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.2f),
                    contentColor = Color.White,
                    disabledContainerColor = Color.White.copy(alpha = 0.1f),
                    disabledContentColor = Color.White.copy(alpha = 0.8f),
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Text("立即生成", fontSize = 16.sp, fontWeight = FontWeight(500))
                // The price badge appears only once a price has loaded.
                price?.let {
                    Spacer(Modifier.width(10.dp))
                    LazyImage(R.drawable.ic_creation_price, modifier = Modifier.size(14.dp))
                    Spacer(Modifier.width(2.dp))
                    Text(it.price.toString(), fontSize = 14.sp, fontWeight = FontWeight(500))
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** One image of the dialog: the uploaded picture, or [label] while there is none; a tap picks another. */
@Composable
private fun Dialog2ImageTile(label: String, image: String?, state: UiState<String>, onClick: () -> Unit) {
    // Taps are ignored while the slot is Loading, so a second pick cannot start during an upload.
    Box(
        Modifier
            .size(110.dp, 129.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .throttleClickable(enabled = state !is UiState.Loading) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // Without an uploaded preview the tile shows its label instead.
        if (image != null) LazyImage(image, modifier = Modifier.fillMaxSize())
        else Text(label, color = Color.White, fontSize = 14.sp)
        // The spinner is drawn over the preview or the label, whichever is shown.
        if (state is UiState.Loading) LoadingIndicator(Modifier.size(27.4.dp))
        (state as? UiState.Error)?.let {
            // An Error state adds its message in red along the bottom edge, on top of the preview
            // or label.
            Text(it.message, modifier = Modifier.align(Alignment.BottomCenter).padding(4.dp), color = Color(0xFFD3433E), fontSize = 12.sp)
        }
    }
}
