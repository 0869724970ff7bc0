/*
 * Shows a bottom dialog that turns a chosen template into a generation request from a user photo,
 * backed by the AigcDialogRp view model that Koin builds from the dialog's arguments. The view
 * model's flows for user state, price, app, template, model and pending image are collected here
 * and only drive what is drawn. Clicks go through a local AigcDialog1Itf object that navigates or
 * calls the view model. Model choice and avatar-instruction consent come back as navigation
 * results, matched by saveable keys. The photo picker's result is passed to the view model
 * together with the navigator and result bus.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.result.LocalResultEventBus
import androidx.navigation3.runtime.result.ResultEffect
import coil3.compose.AsyncImage
import coil3.request.crossfade
import com.selretix.chanjing.R
import com.selretix.chanjing.common.locals.localNavController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.去生成弹框曝光2
import com.selretix.chanjing.nav.AigcAvatarInstructionCheck
import com.selretix.chanjing.nav.AigcAvatarInstructionConfirmed
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialogSource
import com.selretix.chanjing.nav.AigcModelCheck
import com.selretix.chanjing.nav.AigcModelSource
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.ext.Alignment3div4
import com.selretix.chanjing.ui.common.ext.rememberThrottleClick
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcDialogRp
import com.selretix.chanjing.ui.theme.background_171B22
import com.selretix.chanjing.ui.theme.textImportant_F7F8FA
import java.util.UUID
import kotlin.math.sin
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun GenerateDialog1(dialog: AigcDialog1) {
    val navigator = localNavController.current
    val resultBus = LocalResultEventBus.current
    // The dialog route is handed to the view model's constructor through parametersOf, so the view
    // model gets the source and template data for this dialog.
    val rp = koinViewModel<AigcDialogRp> { parametersOf(dialog) }

    AigcDialogPriceEffects(rp)
    val userState by rp.userState.collectAsStateWithLifecycle()
    // Both keys are kept with rememberSaveable, so they survive recreation and process restore. A
    // result sent to a key from before recreation still reaches the matching ResultEffect below.
    val modelCheckKey = rememberSaveable { UUID.randomUUID().toString() }
    val openAvatarInstructionKey = rememberSaveable { UUID.randomUUID().toString() }

    // Keyed on the source, so the exposure event is sent once when the dialog enters composition
    // and again only if the source changes, not on every recomposition.
    LaunchedEffect(dialog.source) {
        reportEvent(
            去生成弹框曝光2.copy(
                optValue = dialog.source.pageName(),
            )
        )
    }

    // Runs when the model-check screen sends an AigcModel under modelCheckKey, which onModelClick
    // passes along. The chosen model is stored in the view model, which the chip and model type
    // then follow.
    ResultEffect<AigcModel>(modelCheckKey) { model ->
        rp.selectModel(model)
    }

    val imageUri by rp.pendingTemplateImage.collectAsStateWithLifecycle()
    // A null pick, such as a cancelled picker, is dropped, so nothing is submitted and the pending
    // image stays as it was.
    val pickAction = rememberMediaPickAction(
        MediaPickKind.Image,
    ) { picked ->
        picked?.let { rp.handleFileSelection(it, dialog, navigator, resultBus) }
    }

    // Once the instruction screen confirms under this key, consent is stored and the picker opens
    // at once, so the user does not have to press the button again.
    ResultEffect<AigcAvatarInstructionConfirmed>(openAvatarInstructionKey) {
        rp.agreeAvatarInstruction()
        pickAction()
    }

    // Built anew on each recomposition. Because userState is a delegated State, reading it inside
    // onConfirm gives the value at click time.
    val intent = object : AigcDialog1Itf {
        override fun onClose() {
            navigator.goBack()
        }

        override fun onConfirm() {
            // The avatar instruction is confirmed first; an image already picked is submitted again,
            // otherwise the picker opens. The reselect button below always opens the picker.
            if (!userState.aigcAgreeAvatarInstruction) {
                navigator.navigate(AigcAvatarInstructionCheck(openAvatarInstructionKey))
                return
            }
            // Reads the flow's current value rather than the collected imageUri, so the latest
            // pending image is used even if no recomposition has happened yet.
            val uri = rp.pendingTemplateImage.value
            if (uri != null) rp.handleFileSelection(uri, dialog, navigator, resultBus) else pickAction()
        }

        override fun onModelClick() {
            // Passes the current model's id and type; when no model is chosen yet, the type falls
            // back to rp.currentModelType and the id is null.
            navigator.navigate(
                AigcModelCheck(
                    AigcModelSource.IMAGE,
                    modelCheckKey,
                    rp.aigcModel.value?.id,
                    rp.aigcModel.value?.modelType ?: rp.currentModelType
                )
            )
        }
    }
    val activity = LocalActivity.current as FragmentActivity?

    val priceState by rp.price.collectAsStateWithLifecycle()
    // Price is non-null only in the Success state, so while it is loading or has failed, the price
    // row is hidden and the button is disabled.
    val price = (priceState as? UiState.Success)?.data
    val curApp by rp.curApp.collectAsStateWithLifecycle()
    val tplPojo by rp.tplPojo.collectAsStateWithLifecycle()
    val aigcModel by rp.aigcModel.collectAsStateWithLifecycle()

    // navigationBarsPadding comes before background, so the dark fill stops above the system
    // navigation bar instead of going under it.
    Box(
        Modifier
            .navigationBarsPadding()
            .fillMaxWidth()
            .wrapContentHeight()
            .background(background_171B22)
        ,
        contentAlignment = Alignment.TopCenter
    ) {
        // matchParentSize does not take part in sizing the Box, so this backdrop is stretched with
        // FillBounds to whatever height the Column below takes.
        LazyImage(
            R.drawable.bg_generate_dialog,
            modifier = Modifier
                .matchParentSize(),
            scale = ContentScale.FillBounds
        )
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // actions
            Box(Modifier.fillMaxWidth().height(44.dp), contentAlignment = Alignment.Center) {
                // The 48dp hit box with 14dp padding leaves a 20dp icon with a larger touch area;
                // the click is throttled against repeated taps.
                LazyImage(
                    R.drawable.ic_generate_back,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(48.dp)
                        .padding(14.dp)
                        .throttleClickable { intent.onClose() },
                    colorFilter = ColorFilter.tint(textImportant_F7F8FA)
                )
                // An empty string is shown while curApp is null, so the header keeps its height.
                Text(
                    text = curApp?.name ?: "",
                    textAlign = TextAlign.Center,
                    style = TextStyle.Default.copy(color = textImportant_F7F8FA, fontSize = 17.sp, fontWeight = FontWeight(500), lineHeight = 22.sp)
                )
                AigcModelEntryChip(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 14.dp)
                        .height(28.dp),
                    model = aigcModel,
                    onClick = intent::onModelClick,
                )
            }
            // 模板封面
            Box(Modifier.width(375.dp).height(296.dp), contentAlignment = Alignment.TopStart) {
                // rotate does not change layout bounds, so the padding moves the tilted card by
                // half its other side times sin of the tilt. For 8° (sin ≈ 0.139) this gives start
                // ≈ 0.139 × 129 × 0.5 + 26 ≈ 35dp and top ≈ 0.139 × 110 × 0.5 + 67 ≈ 74.6dp.
                Box(
                    Modifier
                        .padding(
                            start = (sin(Math.toRadians(8.0)) * 129.0 * 0.5 + 26.0).dp,
                            top = (sin(Math.toRadians(8.0)) * 110.0 * 0.5 + 67.0).dp
                        )
                        .rotate(-8f)
                        .size(110.dp, 129.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyImage(
                        R.drawable.bg_generate_dialog_before,
                        modifier = Modifier.fillMaxSize(),
                        requestBuilder = { crossfade(300) }
                    )
                }
                // Same offset rule for the larger card tilted the other way: start ≈ 0.139 × 257 ×
                // 0.5 + 126 ≈ 143.9dp and top ≈ 0.139 × 192 × 0.5 + 3 ≈ 16.4dp. Declared after the
                // small card, so it is drawn on top of it.
                Box(
                    Modifier
                        .padding(
                            start = (sin(Math.toRadians(8.0)) * 257.0 * 0.5 + 126.0).dp,
                            top = (sin(Math.toRadians(8.0)) * 192.0 * 0.5 + 3.0).dp
                        )
                        .rotate(8f)
                        .size(192.dp, 257.dp)
                        .clip(RoundedCornerShape(20.dp)),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A blurred placeholder sits under the template media, so the card shows
                    // something while the media loads or when tplPojo is null.
                    LazyImage(
                        R.drawable.bg_generate_dialog_after,
                        modifier = Modifier.fillMaxSize().blur(30.dp),
                        requestBuilder = { crossfade(600) },
                        alignment = Alignment3div4
                    )
                    // Drawn above the placeholder with a shimmer, sharing its 3/4 alignment so
                    // both crop the same area of the image.
                    LazyImage(
                        tplPojo?.media,
                        modifier = Modifier.fillMaxSize(),
                        requestBuilder = { crossfade(600) },
                        alignment = Alignment3div4,
                        shimmer = true
                    )
                    // The dark shadow keeps the white title readable over a bright cover; it is
                    // the last child, so it is drawn over both images.
                    Text(
                        text = tplPojo?.title ?: "",
                        modifier = Modifier
                            .padding(bottom = 11.dp)
                            .align(Alignment.BottomCenter),
                        style = TextStyle.Default.copy(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            shadow = Shadow(
                                color = Color.Black.copy(alpha = 0.6f),
                                offset = Offset(1.5f, 1.5f),
                                blurRadius = 3f,
                            ),
                            lineHeight = 20.sp
                        ),
                    )
                }
                // Same offset rule at 37° (sin ≈ 0.602): start ≈ 0.602 × 42.7 × 0.5 + 72 ≈ 84.9dp
                // and top ≈ 0.602 × 30.8 × 0.5 + 200 ≈ 209.3dp.
                LazyImage(
                    R.drawable.ic_generate_dialog_magic_s,
                    modifier = Modifier
                        .padding(
                            start = (sin(Math.toRadians(37.0)) * 42.7 * 0.5 + 72.0).dp,
                            top = (sin(Math.toRadians(37.0)) * 30.8 * 0.5 + 200.0).dp
                        )
                        .rotate(-37f)
                        .size(30.8.dp, 42.7.dp),
                )
            }
            // Shows the price state to the user; retry only bumps the view model's refresh
            // counter.
            CreationPriceNotice(priceState, onRetry = rp::bumpRefreshCounter)

            // The button's only gate is a loaded price; consent and image checks take place in
            // onConfirm.
            val enableClick = price != null
            // CTA
            Button(modifier = Modifier
                .size(347.dp, 48.dp)
                .drawBehind {
                    // The button's container is transparent, so this path is the only fill drawn.
                    val width = size.width
                    val height = size.height
                    drawPath(
                        path =
                            Path().apply {
                                // Draws a parallelogram slanted 44dp on both ends. At 347 × 48dp
                                // the top edge spans 44 to 347dp and the bottom edge spans 0 to
                                // 303dp. The gradient runs horizontally along the middle line and
                                // is drawn at half alpha while disabled.
                                moveTo(0f, height)
                                lineTo(44.dp.toPx(), 0f)
                                lineTo(width, 0f)
                                lineTo(width - 44.dp.toPx(), height)
                                close()
                            },
                        brush = Brush.linearGradient(
                            colorStops = arrayOf(
                                0f to Color(0xFF00BAFF),
                                0.19f to Color(0xFF1DCAFF),
                                0.63f to Color(0xFF9AE5FF),
                                1f to Color(0xFFDA75F7)
                            ),
                            start = Offset(0f, height / 2),
                            end = Offset(width, height / 2)
                        ),
                        alpha = if (enableClick) 1f else 0.5f
                    )
                },
                enabled = enableClick,
                shape = RoundedCornerShape(8.dp),
                onClick = rememberThrottleClick { intent.onConfirm() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = Color.White.copy(alpha = 0.8f),
                ),
                contentPadding = PaddingValues(0.dp)

            ) {
                // The label follows the pending image: one text when a photo is waiting to be
                // submitted, another when the picker will open first.
                Text(
                    text = if (imageUri != null) "继续生成" else "上传照片并生成",
                    textAlign = TextAlign.Center,
                    style = TextStyle.Default.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(500)
                    )
                )

                // The price icon and amounts are placed inside the button's row after the label,
                // and only when a price has loaded.
                if (price != null) {
                    Spacer(modifier = Modifier.width(10.dp))
                    AsyncImage(
                        model = R.drawable.ic_creation_price,
                        contentDescription = "",
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.width(2f.dp))
                    Text(
                        text = price.price.toString(),
                        modifier = Modifier.wrapContentSize(),
                        color = if (enableClick) Color.White else Color.White.copy(alpha = 0.8f),
                        style = TextStyle.Default.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center
                        )
                    )
                    // The original price is shown with a strikethrough only when it is positive,
                    // so a zero or negative value hides it.
                    if (price.originPrice > 0) {
                        Spacer(modifier = Modifier.width(2f.dp))
                        Text(
                            text = price.originPrice.toString(),
                            modifier = Modifier.wrapContentSize(),
                            color = if (enableClick) Color.White.copy(alpha = 0.5f) else Color.White.copy(
                                alpha = 0.4f
                            ),
                            style = TextStyle.Default.copy(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                }
            }
            // 重新选图
            if (imageUri != null) {
                // Only shown once an image is pending; it calls pickAction directly, and the
                // picked file then goes through the same handleFileSelection call.
                TextButton(
                    onClick = pickAction
                ) {
                    Text(
                        text = stringResource(R.string.string_reselect_photo_and_generate),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

    }

}

/**
 * Gives each source a fixed page label, used as the optValue of the exposure event. The when has
 * no else branch, so adding an AigcDialogSource constant will not compile until it gets a label
 * here.
 */
fun AigcDialogSource.pageName(): String = when (this) {
    AigcDialogSource.LIST -> "列表页"
    AigcDialogSource.DETAIL -> "详情页"
    AigcDialogSource.HISTORY -> "历史记录页"
}
