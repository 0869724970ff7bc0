/*
 * Renders a full-screen share dialog with two layers: a rotated poster preview with a QR overlay,
 * and a bottom panel of three share actions. The QR data comes from rp.qrcodeState and flows as a
 * UiState snapshot from the dialog into ShareButtonsContent. Each click launches on the caller's
 * scope. shareToWechat and savePosterToGallery both rebuild a full-resolution bitmap through
 * composePoster, which loads the poster with Coil, pastes a center-cropped QR into the
 * bottom-right corner, and returns a bitmap the caller must recycle. The preview and the exported
 * image are drawn separately, so changing the layout of one does not affect the other.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.createBitmap
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import com.selretix.chanjing.R
import com.selretix.chanjing.compliance.utils.MediaFileUtil
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.net.dto.CommonActivityConfigDto
import com.selretix.chanjing.net.dto.Cny2026Qrcode
import com.selretix.chanjing.ui.common.components.LazyImage
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.comfyui.vm.CnyRp
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiMediaRp
import com.selretix.chanjing.ui.theme.Background_171B22
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.java.KoinJavaComponent
import unnamed.ComfyTaskIdAction

/**
 * CNY2026 分享弹窗组件
 * 支持两层结构：海报预览层 + 分享按钮层
 */
@Composable
fun Cny2026ShareDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    posterImageUrl: String,
    shareText: String,
    task: ComfyTask,
    rp: ComfyuiMediaRp,
    activityId: String? = null,
    scope: CoroutineScope,
) {
    // Captured during composition because LocalContext cannot be read from the click lambdas,
    // which run outside composition.
    val context = LocalContext.current
    // Kept as a State rather than delegated, so the same snapshot can be read here for the preview
    // and passed whole to ShareButtonsContent.
    val qrcodeState = rp.qrcodeState.collectAsStateWithLifecycle()
    
    // 从状态中获取二维码 base64，用于海报预览
    val qrcodeBase64 = qrcodeState.value.getStateData()?.qrcodeBase64
    
    // The outer animation fades the scrim and poster in 200 ms, while the inner one slides the
    // button panel by its full height, so both layers track the same visible flag.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(tween(200)),
        exit = fadeOut(tween(200))
    ) {
        // Tapping the dimmed area or the poster calls onDismiss; indication = null suppresses the
        // ripple on the scrim.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.Center
        ) {
            // 海报预览层
            Cny2026PosterPreview(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 26.dp, end = 26.dp, bottom = 140.dp)
                    .aspectRatio(0.532f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    ),
                posterImageUrl = posterImageUrl,
                qrcodeBase64 = qrcodeBase64
            )
            
            // 分享按钮层（从底部滑入）
            AnimatedVisibility(
                modifier =  Modifier.align(Alignment.BottomCenter),
                visible = visible,
                enter = slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { it }
                ),
                exit = slideOutVertically(
                    animationSpec = tween(200),
                    targetOffsetY = { it }
                )
            ) {
                // 分享按钮层
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Background_171B22,
                                shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                            )
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { }
                            )
                    ) {
                        // The enclosing panel Box has a no-op clickable, so taps between buttons
                        // are consumed there and do not fall through to the scrim's onDismiss.
                        ShareButtonsContent(
                            context = context,
                            posterImageUrl = posterImageUrl,
                            shareText = shareText,
                            activityId = activityId,
                            state = qrcodeState.value,
                            task = task,
                            rp=rp,
                            scope = scope, )
                    }

            }
        }
    }
}

/**
 * CNY2026 分享示图组件
 * 显示模板海报，并叠加用户海报图和二维码
 */
@Composable
private fun Cny2026PosterPreview(
    modifier: Modifier = Modifier.size(width = 320.dp, height = 601.dp),
    posterImageUrl: String,
    qrcodeBase64: String?
) {
    // The frame is loaded once as an ImageBitmap so drawWithContent can paint it directly on top
    // of the poster layer.
    val posterFrameDrawable = R.drawable.bg_cny_share_poster
    val frameBitmap = ImageBitmap.imageResource(posterFrameDrawable)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn first, so it sits beneath everything else in this Box.
        val maskDrawable = R.drawable.bg_cny_share_mask
        // 1. LazyImage（占满容器）
        LazyImage(
            maskDrawable,
            modifier = Modifier.fillMaxSize(),
            scale = ContentScale.Fit
        )
        
        // 2. Box（259*472）水平居中，距顶部25.6
        Box(
            modifier = Modifier
                .padding(top = 25.6.dp)
                .align(Alignment.TopCenter)
                .size(width = 259.dp, height = 472.dp)
                .graphicsLayer { rotationZ = 15f },
            contentAlignment = Alignment.Center
        ) {
            // Box（247*472）旋转，并在内容之上绘制模板图
            Box(
                modifier = Modifier
                    .size(width = 247.dp, height = 472.dp)
                    .graphicsLayer { rotationZ = 16f }
                    .drawWithContent {
                        // The content is drawn before the frame, so the frame covers the user
                        // poster; dstSize stretches the frame to the rotated box's pixel size.
                        drawContent()
                        drawImage(
                            image = frameBitmap,
                            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Crop fills the 247×472 box and trims any overflow. Because it is nested in two
                // rotated layers, it ends up turned 15 + 16 = 31 degrees.
                LazyImage(
                    posterImageUrl,
                    modifier = Modifier.fillMaxSize(),
                    scale = ContentScale.Crop
                )
            }

            // Declared after the inner Box, so it draws above it, and it is rotated only by the
            // outer layer's 15 degrees.
            LazyImage(R.drawable.bg_cny_share_frame, modifier = Modifier.size(width = 259.dp, height = 448.dp))
        }
        
        // 3. 二维码：距底部35，右侧25.12；宽高均是74，白色圆角背景
        if (!qrcodeBase64.isNullOrEmpty()) {
            // Keyed on the string, so decoding runs once per distinct QR payload rather than on
            // every recomposition.
            val bitmap = remember(qrcodeBase64) {
                decodeBase64Bitmap(qrcodeBase64)
            }
            // A payload that fails to decode yields null, and the QR is then silently omitted from
            // the preview.
            bitmap?.let {
                // Padding comes before size, so the 74dp square is inset 25.12dp and 35dp from the
                // bottom-right corner. The clip and white background give it rounded corners.
                LazyImage(
                    it,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 25.12.dp, bottom = 35.dp)
                        .size(74.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.White, RoundedCornerShape(4.dp)),
                    scale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * 分享选项项
 */
@Composable
internal fun Cny2026ShareItem(
    title: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    rewardAmount: Long = 0L,
    onClick: () -> Unit
) {
    // Unbounded wrapping lets the offset reward badge extend past the item's measured bounds
    // instead of being constrained by the parent.
    Box(
        modifier = Modifier.wrapContentSize(unbounded = true),
        contentAlignment = Alignment.Center
    ) {
        // The fixed 48dp width matches the icon, so the Row's 64dp spacing is measured between
        // icons.
        Column(
            modifier = Modifier
                .width(48.dp)
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 图标在上
            Box(modifier = Modifier.size(48.dp)) {
                // When enabled is false the button ignores taps, which is how the Loading state
                // blocks sharing.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(48.dp),
                    enabled = enabled
                ) {
                    LazyImage(
                        iconRes,
                        modifier = Modifier.size(48.dp)
                    )
                }

                // 在按钮右上角显示奖励标识（如果有奖励）
                if (rewardAmount > 0) {
                    // Shown only for a positive amount; with the default of 0 the badge is absent.
                    // The offset of x = 24dp, y = -12dp pushes it half past the icon's right edge
                    // and above its top.
                    Box(
                        modifier = Modifier.align(Alignment.TopEnd)
                            .offset(x=24.dp, y=-12.dp)
                            .wrapContentSize(unbounded = true)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFFD5FFE8), // 上渐变色
                                        Color(0xFF5FF1E3)  // 下渐变色
                                    )
                                ),
                                shape = RoundedCornerShape(
                                    topStart = 6.dp,
                                    topEnd = 6.dp,
                                    bottomEnd = 6.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // For example, rewardAmount 20 renders "首次得蝉豆20". softWrap = false keeps
                        // it on one line at any length.
                        Text(
                            text = "首次得蝉豆$rewardAmount",
                            softWrap = false,
                            maxLines = 1,
                            style = TextStyle(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                                color = Color(0xFF1C1C1C)
                            )
                        )
                    }
                }
            }
            // Fixes the gap between icon and title at 8dp.
            Spacer(modifier = Modifier.height(8.dp))
            // 标题在下
            Text(
                text = title,
                modifier = Modifier
                    .height(16.dp)
                    .wrapContentWidth(),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFFFFFFF),
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}


/**
 * Builds the three-button panel and drives reward lookup through a Koin-provided CnyRp. It only
 * reads the QR state, so button enablement follows whatever snapshot the dialog passes in.
 */
@Composable
private fun ShareButtonsContent(
    context: Context,
    posterImageUrl: String,
    shareText: String,
    activityId: String? = null,
    state: UiState<Cny2026Qrcode.Response>,
    task: ComfyTask,
    rp: ComfyuiMediaRp,
    scope: CoroutineScope
) {
    // 按钮执行层（底部固定高度）
    // 通过DI获取CnyRp实例，用于获取奖励信息
    val cnyViewModel: CnyRp = koinViewModel()
    // 收集CnyRp的活动信息状态
    val activityState by cnyViewModel.activityInfo.collectAsStateWithLifecycle()
    
    // 当activityId变化时，通过CnyRp更新活动信息
    LaunchedEffect(activityId) {
        // Null or empty ids skip the request, leaving activityInfo at whatever CnyRp already
        // holds.
        if (!activityId.isNullOrEmpty()) {
            // Re-runs only when activityId changes, not on each recomposition.
            cnyViewModel.update2026ActivityInfo(activityId)
        }
    }
    
    // The padding is applied before height, so the panel is 112dp plus the navigation-bar inset.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .height(112.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Three 48dp items with two 64dp gaps take 272dp, centered between the 47dp side paddings.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 47.dp, top = 20.dp, end = 47.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(64.dp, Alignment.CenterHorizontally)
        ) {
            // 从活动信息中获取奖励金额
            val rewardAmount = activityState?.rewards?.firstOrNull()?.rewardAmount ?: 0L
            
            // 二维码加载中时禁用分享按钮
            val isEnabled = state !is UiState.Loading

            // rewardAmount comes from the first reward entry only; a null activity state or an
            // empty rewards list gives 0 and hides the badge. Only this item receives the amount.
            Cny2026ShareItem(
                title = "微信好友",
                iconRes = R.drawable.ic_cny_share_wechat_friend,
                enabled = isEnabled,
                rewardAmount = rewardAmount,  // 微信好友显示奖励
                onClick = {
                    scope.launch {
                        // false sends to the 微信好友 target. Once sent, the task's reward is claimed.
                        shareToWechat(context, posterImageUrl, shareText, state, false, ComfyTaskIdAction(rp, task, 0)::invoke)
                    }
                }
            )

            Cny2026ShareItem(
                title = "朋友圈",
                iconRes = R.drawable.ic_cny_share_wechat_moments,
                enabled = isEnabled,
                onClick = {
                    scope.launch {
                        // Passes true for isTimeline and 1 to ComfyTaskIdAction. The callback runs
                        // only when shareToWechat completes without an exception.
                        shareToWechat(context, posterImageUrl, shareText, state, true, ComfyTaskIdAction(rp, task, 1)::invoke)
                    }
                }
            )
            // 保存图片
            Cny2026ShareItem(
                title = "保存图片",
                iconRes = R.drawable.ic_cny_share_save,
                enabled = isEnabled,
                onClick = {
                    scope.launch {
                        // This action has no completion callback, so saving does not trigger the
                        // follow-up that sharing does.
                        savePosterToGallery(context, posterImageUrl, shareText, state)
                    }
                }
            )
        }
    }
}

/**
 * Requires QR data from the state. It composes the poster off the main thread, hands it to
 * WXShareManager, and calls onFinished only on success. Any exception shows a toast with its
 * message, and onFinished is skipped.
 */
suspend private fun shareToWechat(
    context: Context,
    posterImageUrl: String,
    shareText: String,
    state: UiState<Cny2026Qrcode.Response>,
    isTimeline: Boolean,
    onFinished: () -> Unit
) {
    // A null result is treated as "QR not ready" and aborts before any image work.
    val response = state.getStateData()
    if (response == null) {
        toast("二维码加载中，请稍候")
        return
    }
    
    try {
        // 在后台线程合成海报
        val composedBitmap = composePoster(context, posterImageUrl, shareText, response.qrcodeBase64)
        // The bitmap is recycled on the next line, so shareImage must be done reading its pixels
        // before it returns.
        WXShareManager.getInstance().shareImage(composedBitmap, isTimeline)
        composedBitmap.recycle()
        // Runs after recycle; reaching it means loading, composing and shareImage all succeeded.
        onFinished()
    } catch (e: Exception) {
        e.printStackTrace()
        toast("分享失败: ${e.message}")
    }
}

/**
 * Composes the same poster as sharing and writes it as a PNG through MediaFileUtil. Each outcome
 * is reported with a toast switched onto the main dispatcher, since the caller's scope dispatcher
 * is not fixed here.
 */
suspend private fun savePosterToGallery(
    context: Context,
    posterImageUrl: String,
    shareText: String,
    state: UiState<Cny2026Qrcode.Response>
) {
    val response = state.getStateData()
    if (response == null) {
        toast("二维码加载中，请稍候")
        return
    }

    try {
        // Shown before the slow compose step so the user gets feedback immediately.
        withContext(Dispatchers.Main) {
            toast("正在保存")
        }
        val composedBitmap = composePoster(context, posterImageUrl, shareText, response.qrcodeBase64)
        // The "CNY2026_Poster_" prefix plus a timestamp keeps repeated saves from sharing a name.
        val fileName = MediaFileUtil.buildTimestampFileName("image", "CNY2026_Poster_")
        // A null stream is reported as "保存失败" without throwing. The composed bitmap is still
        // recycled below.
        val outputStream = MediaFileUtil.createMediaOutputStream(fileName, "image")
        if (outputStream != null) {
            // use closes the stream even if compress throws. PNG is lossless, so the quality value
            // of 100 has no effect on output.
            withContext(Dispatchers.IO) {
                outputStream.use {
                    composedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            withContext(Dispatchers.Main) {
                toast("保存成功")
            }
        } else {
            withContext(Dispatchers.Main) {
                toast("保存失败")
            }
        }
        // Runs after both the success and the null-stream branches.
        composedBitmap.recycle()
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            toast("保存失败: ${e.message}")
        }
    }
}

// 在后台线程合成分享海报：海报图 + 右下角二维码
private suspend fun composePoster(
    context: Context,
    posterImageUrl: String,
    shareText: String,
    qrcodeBase64: String?
): Bitmap = withContext(Dispatchers.IO) {
    // A failed load throws, and the callers turn that into a failure toast.
    val poster = loadImageByCoil(context, posterImageUrl)
        ?: throw IllegalStateException("Failed to load poster image")
    // Copies into a mutable ARGB_8888 bitmap, since Canvas cannot draw into an immutable one and
    // the Coil result may be immutable.
    val result = poster.copy(Bitmap.Config.ARGB_8888, true)
    // A null or undecodable payload skips the overlay, so the poster is returned without a QR.
    val qrcode = qrcodeBase64?.let { decodeBase64Bitmap(it) }
    if (qrcode != null) {
        // The QR is a quarter of the poster width, square, and flush to the bottom-right corner; a
        // 1080 px wide poster gets a 270 px QR drawn at x = 810.
        val qrSize = result.width / 4
        val scaledQrcode = centerCropBitmap(qrcode, qrSize, qrSize)
        Canvas(result).drawBitmap(
            scaledQrcode,
            (result.width - qrSize).toFloat(),
            (result.height - qrSize).toFloat(),
            Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        )
    }
    // The caller owns this bitmap and is responsible for recycling it.
    result
}

// 使用 Coil 加载图片
suspend fun loadImageByCoil(context: Context, url: String): Bitmap? {
    // 从依赖注入获取图片加载器
    val imageLoader = KoinJavaComponent.get<ImageLoader>(ImageLoader::class.java)
    // Hardware bitmaps are disabled so the result can be copied and drawn on a software Canvas in
    // composePoster.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .build()
    
    // Any failure, or a non-bitmap image, yields null instead of throwing.
    return when (val result = imageLoader.execute(request)) {
        is SuccessResult -> (result.image as? BitmapImage)?.bitmap
        else -> null
    }
}

fun decodeBase64Bitmap(base64: String): Bitmap? {
    return try {
        // Drops everything up to the first comma, so a data-URI prefix such as
        // "data:image/png;base64," is removed. Plain base64 contains no comma and passes through
        // unchanged.
        val pureBase64 = if (base64.contains(",")) base64.substringAfter(",") else base64
        // Malformed base64 throws IllegalArgumentException, which the catch turns into null.
        val decoded = Base64.decode(pureBase64, Base64.DEFAULT)
        // Returns null when the bytes are not a decodable image.
        BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Scales the source to cover the target box and crops the overflow equally on both sides.
 */
fun centerCropBitmap(source: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
    // Zero or negative sizes throw IllegalArgumentException before any allocation.
    require(targetWidth > 0 && targetHeight > 0) { "targetWidth and targetHeight must be > 0" }

    val sourceWidth = source.width
    val sourceHeight = source.height

    // Returns the same instance when no resize is needed, so the caller must not assume it
    // received a separate bitmap.
    if (sourceWidth == targetWidth && sourceHeight == targetHeight) return source

    // The larger ratio guarantees coverage. For a 400×300 source and a 270×270 target, scale =
    // max(0.675, 0.9) = 0.9, which gives 360×270.
    val scale = max(
        targetWidth.toFloat() / sourceWidth.toFloat(),
        targetHeight.toFloat() / sourceHeight.toFloat()
    )

    // Centers the scaled image: with the numbers above, dx = (270 − 360) / 2 = −45 and dy = 0,
    // trimming 45 px from each side.
    val dx = (targetWidth - sourceWidth * scale) * 0.5f
    val dy = (targetHeight - sourceHeight * scale) * 0.5f

    // Falls back to ARGB_8888 when the source reports no config.
    val result = createBitmap(
        width = targetWidth,
        height = targetHeight,
        config = source.config ?: Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(result)
    // The scale is applied first and the translate second, so dx and dy are in already-scaled
    // target pixels.
    val matrix = Matrix().apply {
        setScale(scale, scale)
        postTranslate(dx, dy)
    }

    // Filtering and anti-aliasing smooth the resampled edges when scaling down or up.
    canvas.drawBitmap(
        source,
        matrix,
        Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    )

    return result
}
