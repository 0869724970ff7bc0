/*
 * Draws two parts of the style-extension screen: a decoration for the prompt input, and a panel
 * for the reference image. The panel shows an upload prompt while there is no reference. Once a
 * reference exists, it previews the image and pins a replace badge to its top-right corner. It
 * then adds an overlay chosen by the reference's status: a spinner, an error box with a retry
 * hint, or nothing. Taps on the panel go to onClick and taps on the error box go to onRetry, and
 * both depend on the same enabled flag.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.theme.TextAuxiliary_75787E
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA

// Decoration of the prompt input: shows a placeholder while the input is empty.
@Composable
private fun styleExtensionPromptPanel(
    state: StyleExtensionState,
    promptInput: MutableState<TextFieldValue>,
    innerTextField: @Composable () -> Unit,
) {
    // The placeholder and innerTextField share one Box anchored at top-start, so the hint sits
    // where typed text begins.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the text is checked, so an empty text with any selection or composition still shows
        // the hint.
        if (promptInput.value.text.isEmpty()) {
            // Every ability other than BACKGROUND gets the clothing wording.
            Text(
                text = if (state.selectedAbility == StyleExtensionAbility.BACKGROUND) "描述希望生成的背景" else "描述希望生成的服装",
                color = TextAuxiliary_75787E,
                fontSize = 14.sp,
                letterSpacing = 0.sp,
            )
        }
        // The field is drawn after the placeholder so it layers above it. Without this call the
        // input would not render and could not be typed into.
        innerTextField()
    }
}

/**
 * The caller sets the height while the width fills the parent. The reference argument alone
 * decides whether the panel shows the upload prompt or the preview.
 */
@Composable
internal fun ReferencePanel(
    reference: StyleExtensionReference?,
    height: Dp,
    enabled: Boolean,
    onClick: () -> Unit,
    onRetry: () -> Unit,
) {
    // Clip comes before background and clickable, so both the fill and the ripple follow the 12dp
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(12.dp))
            .background(segmentTrackColor)
            .semantics {
                // The accessibility label switches with the same null check as the drawn content,
                // so screen readers match what is shown.
                contentDescription = if (reference == null) "上传参考图" else "参考图预览"
            }
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        if (reference == null) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LazyImage(
                    model = R.drawable.ic_nav_add_filled_22,
                    modifier = Modifier.size(28.dp),
                    colorFilter = ColorFilter.tint(TextImportant_F7F8FA),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "上传参考图",
                    color = TextImportant_F7F8FA,
                    fontSize = 14.sp,
                    letterSpacing = 0.sp,
                )
            }
        } else {
            // ContentScale.Fit keeps the whole image visible, with any leftover space showing the
            // track color.
            LazyImage(
                model = reference.localUri,
                modifier = Modifier.fillMaxSize(),
                contentDescription = "参考图预览",
                scale = ContentScale.Fit,
            )
            // This Box is not clickable, so a tap on the replace badge falls through to the
            // panel's onClick, the same handler used for the first upload.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Padding comes after background, so the 3dp inset stays inside the dark rounded
                // backdrop.
                LazyImage(
                    model = R.drawable.ic_action_replace_47_red,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.Black.copy(alpha = 0.35f))
                        .padding(3.dp),
                    contentDescription = "替换参考图",
                )
            }

            // The outer Box centers its children, so each status overlay sits in the middle of the
            // preview.
            when (reference.status) {
                // Both in-flight states share one spinner and disable nothing themselves; only
                // enabled blocks taps.
                StyleExtensionReferenceStatus.UPLOADING,
                StyleExtensionReferenceStatus.CHECKING -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = TextImportant_F7F8FA,
                        strokeWidth = 2.dp,
                    )
                }

                StyleExtensionReferenceStatus.ERROR -> {
                    // This clickable sits inside the panel's clickable, so while enabled a tap on
                    // the box triggers onRetry rather than onClick.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.Black.copy(alpha = 0.65f))
                            .clickable(enabled = enabled, onClick = onRetry)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null errorMessage falls back to the generic upload-failed text. Long
                        // messages are capped at two lines with an ellipsis.
                        Text(
                            text = reference.errorMessage ?: "上传失败",
                            color = TextImportant_F7F8FA,
                            fontSize = 12.sp,
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = "点击重试",
                            color = Color(0xFFFF7752),
                            fontSize = 12.sp,
                            letterSpacing = 0.sp,
                        )
                    }
                }

                // READY adds no overlay; the branch is still listed so the when covers every
                // status.
                StyleExtensionReferenceStatus.READY -> Unit
            }
        }
    }
}
