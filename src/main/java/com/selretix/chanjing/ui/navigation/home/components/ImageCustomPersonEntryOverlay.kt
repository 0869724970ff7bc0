/*
 * Renders a full-screen blurred overlay where the user picks how to build a custom digital person:
 * by video, from one photo, or from a description plus reference images. The public composable
 * lays out the screen and sends each choice to a caller callback, while two private helpers draw
 * the section labels and the tappable cards. The back press, the background tap, the close button,
 * the cards and the retry button are all gated on isTranslating. While that flag is true, a
 * full-screen loading layer sits on top and absorbs touches. A chosen photo reaches
 * onImagePickedForAi only through the media picker, and only when a URI arrives while the activity
 * is not finishing.
 */
package com.selretix.chanjing.ui.navigation.home.components

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.定制数字人方式选择弹窗曝光
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.components.LoadingDialog
import com.selretix.chanjing.ui.common.ext.throttleClickable
import com.selretix.chanjing.ui.common.picker.MediaPickKind
import com.selretix.chanjing.ui.common.picker.rememberMediaPickAction
import com.selretix.chanjing.ui.theme.TextImportant_F7F8FA
import com.selretix.chanjing.ui.theme.TextNextEmphasis_C9CDD4
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeChild
import dev.chrisbanes.haze.materials.HazeMaterials

/**
 * isTranslating locks the whole overlay while a picked image is being checked. imageRemainingTime
 * feeds the video card's badge, where null hides the badge. isImageSelfCustomDateAvailable decides
 * whether the photo and text cards proceed or just close the overlay.
 */
@Composable
fun ImageCustomPersonEntryOverlay(
    state: HazeState,
    isImageSelfCustomDateAvailable: Boolean,
    isTranslating: Boolean,
    imageRemainingTime: Int?,
    onClickVideo: () -> Unit,
    onImagePickedForAi: (Uri) -> Unit,
    onClickText: () -> Unit,
    onClickClose: () -> Unit,
    onDismissRequest: (() -> Unit)? = null,
) {
    // The hard cast means the host activity must be a FragmentActivity, or composition throws;
    // here it is only used to check isFinishing before forwarding picker results or close
    // requests.
    val activity = LocalActivity.current as FragmentActivity
    // Keyed on Unit, so the exposure event is reported once each time the overlay enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        reportEvent(定制数字人方式选择弹窗曝光)
    }
    // A null URI means the picker returned nothing, so no callback fires; the isFinishing check
    // keeps a late result from reaching a screen that is already going away.
    val pickAction = rememberMediaPickAction(MediaPickKind.Image) { uri ->
        if (uri != null && !activity.isFinishing) {
            onImagePickedForAi(uri)
        }
    }
    // The handler is always enabled, so while isTranslating is true the back press is consumed and
    // does nothing instead of leaving the screen.
    BackHandler(
        onBack = {
            if (!isTranslating) {
                onClickClose()
            }
        }
    )
    // The root blurs whatever is registered with the shared HazeState behind it. Its
    // indication-free click closes the overlay for any tap that no child claims first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .hazeChild(state = state, style = HazeMaterials.ultraThin(Color.Transparent)) { }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (!isTranslating) {
                        onClickClose()
                    }
                }
            ),
        contentAlignment = Alignment.Companion.TopCenter)
    {
        // The insets keep content clear of the system bars, and vertical scrolling lets the
        // fixed-height cards stay reachable on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Swallows clicks so they don't reach the dismissing background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {

                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "定制数字人",
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = TextImportant_F7F8FA,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.sp
                    )
                )
            }
            // The width is capped at 343dp and centred. Its empty click handler catches taps in
            // the gaps between cards, which would otherwise fall through to the root and close the
            // overlay.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 30.dp, end = 16.dp)
                    .widthIn(max = 343.dp)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { }
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = "选择定制方式",
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = TextImportant_F7F8FA,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.sp
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "选择一种方式创建你的专属数字人",
                    maxLines = 1,
                    style = TextStyle.Default.copy(
                        color = TextNextEmphasis_C9CDD4.copy(alpha = 0.72f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.sp
                    )
                )
                Spacer(modifier = Modifier.height(26.dp))
                ImageCustomPersonEntrySectionTitle(title = "通过视频定制")
                Spacer(modifier = Modifier.height(12.dp))
                // Only this card gets a badge; imageRemainingTime is passed straight through, so
                // its null, zero or positive value picks the badge form drawn in
                // ImageCustomPersonEntryCard.
                ImageCustomPersonEntryCard(
                    title = "视频定制",
                    subtitle = "上传视频，还原形象、声音与动作",
                    iconRes = R.mipmap.ic_video_custom_widget,
                    enabled = !isTranslating,
                    badgeText = imageRemainingTime,
                    onClick = onClickVideo
                )
                Spacer(modifier = Modifier.height(24.dp))
                ImageCustomPersonEntrySectionTitle(title = "通过 AI 生成定制")
                Spacer(modifier = Modifier.height(12.dp))
                // When isImageSelfCustomDateAvailable is true the tap opens the image picker.
                // Otherwise the overlay just closes, skipped if the activity is already finishing.
                ImageCustomPersonEntryCard(
                    title = "照片定制",
                    subtitle = "上传一张照片生成数字人形象",
                    iconRes = R.mipmap.ic_custom_person_build_by_image,
                    enabled = !isTranslating,
                    onClick = {
                        if (isImageSelfCustomDateAvailable) {
                            pickAction()
                        } else if (!activity.isFinishing) {
                            onClickClose()
                        }
                    }
                )
                // Shown only when the caller passes onDismissRequest, and disabled while
                // translating so it cannot fire during the check.
                if (onDismissRequest != null) {
                    TextButton(
                        onClick = onDismissRequest,
                        enabled = !isTranslating,
                        content = {
                            Text(text = "重试", color = TextNextEmphasis_C9CDD4)
                        }
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Gated the same way as the photo card: proceeds to onClickText when available,
                // otherwise closes the overlay.
                ImageCustomPersonEntryCard(
                    title = "文图定制",
                    subtitle = "通过描述和参考图，生成专属数字人",
                    iconRes = R.drawable.ic_custom_person_build_by_text,
                    enabled = !isTranslating,
                    onClick = {
                        if (isImageSelfCustomDateAvailable) {
                            onClickText()
                        } else if (!activity.isFinishing) {
                            onClickClose()
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // The tap area is 44dp, and throttleClickable handles repeated taps. Like the other
            // close paths, it does nothing while translating.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .throttleClickable(onClick = {
                        if (!isTranslating) {
                            onClickClose()
                        }
                    }),
                contentAlignment = Alignment.Companion.Center
            ) {
                // requiredSize ignores the parent's 44dp constraint, so the image is drawn at 96dp
                // centred on the box and extends past the tappable area.
                LazyImage(
                    model = R.mipmap.ic_dialog_close_btn,
                    contentDescription = "关闭",
                    modifier = Modifier.requiredSize(96.dp)
                )
            }
        }
        // Declared last inside the root Box, so it is drawn above the content. Its empty click
        // swallows every touch, which leaves the cards and the background close unreachable until
        // isTranslating turns false.
        if (isTranslating) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                LoadingDialog(text = "图片校验中...")
            }
        }
    }
}

/**
 * Draws a fixed 20dp-high, start-aligned, single-line label that separates the card groups.
 */
@Composable
private fun ImageCustomPersonEntrySectionTitle(title: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.CenterStart) {
        Text(
            text = title,
            maxLines = 1,
            style = TextStyle.Default.copy(
                color = TextNextEmphasis_C9CDD4,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp
            )
        )
    }
}

/**
 * Draws one option row. enabled is checked inside the click lambda rather than disabling the
 * modifier, so a disabled card still looks the same and still receives taps, but it drops them. A
 * non-null badgeText adds a corner badge.
 */
@Composable
private fun ImageCustomPersonEntryCard(
    title: String,
    subtitle: String,
    iconRes: Int,
    enabled: Boolean,
    badgeText: Int? = null,
    onClick: () -> Unit,
) {
    // The height is fixed at 93dp. Clipping before background keeps the horizontal gradient of two
    // 30%-alpha colours inside the 16dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(93.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFBBDEFF).copy(alpha = 0.30f),
                        Color(0xFFDECAFF).copy(alpha = 0.30f),
                    )
                )
            )
            .throttleClickable(onClick = {
                if (enabled) {
                    onClick()
                }
            }),
        contentAlignment = Alignment.TopStart
    ) {
        // Laid out left to right: 24dp inset, 32dp tinted icon, 16dp gap, text column, 28dp
        // chevron, 24dp inset.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(modifier = Modifier.width(24.dp))
            LazyImage(
                model = iconRes,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.Companion.tint(TextImportant_F7F8FA)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all width left after the fixed-size pieces, which
            // keeps the chevron pinned to the end edge however long the text is.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The title and subtitle sit in fixed-height boxes (25dp and 18dp) with maxLines
                // 1, so long text is cut rather than growing the 93dp card.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(25.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = title,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = TextImportant_F7F8FA,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.sp
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(18.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        text = subtitle,
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color.White.copy(alpha = 0.30f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.sp,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right_linear),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = TextImportant_F7F8FA
            )
            Spacer(modifier = Modifier.width(24.dp))
        }
        // The badge is aligned to the card's top-end corner over the Row, with only its
        // bottom-start corner rounded so it reads as a tab hanging from the card edge.
        if (badgeText != null) {
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .wrapContentWidth()
                    .height(22.dp)
                    .clip(
                        RoundedCornerShape(bottomStart = 8.dp)
                    )
                    .background(Color.White.copy(alpha = 0.10f))
                    .padding(horizontal = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The VIP icon appears only for exactly 0; a negative count gets the VIP text
                // below without the icon.
                if (badgeText == 0) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_vip_widget),
                        contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }
                Box(
                    modifier = Modifier.height(22.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // badgeText 3 gives the remaining-free-count text ending in " 3". A badgeText
                    // of 0 or any negative value falls to the else branch and shows the VIP
                    // unlimited text instead.
                    Text(
                        text = if (badgeText > 0) {
                            "剩余免费次数 $badgeText"
                        } else {
                            "VIP无限定制 >"
                        },
                        maxLines = 1,
                        style = TextStyle.Default.copy(
                            color = Color(0xFFFFBA92),
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            letterSpacing = 0.sp
                        )
                    )
                }
            }
        }
    }
}
