/*
 * Shows a scaled preview of one spoken-subtitle sample drawn onto a canvas of canvasWidth by
 * canvasHeight pixels. A keyed LaunchedEffect builds a JSON operation from the sample's stored
 * props, renders it to a Bitmap with OralLocalSubtitleRenderer, and stores the bitmap and its
 * position in remembered state. The layout scales the canvas to fit the available space and places
 * the bitmap at its scaled position. Until a bitmap arrives it shows a loading or error message,
 * and a retry button restarts the load by bumping a counter the effect is keyed on.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralFontRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralLocalSubtitleRenderer
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubtitleSample
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException
import kotlin.math.min

@Composable
fun OralSubtitleSampleCanvas(sample: OralSubtitleSample, canvasWidth: Int, canvasHeight: Int, modifier: Modifier = Modifier) {
    // Keying on sample throws away every remembered value below when the sample changes, so the
    // bitmap, position, error and counter start fresh and the effect runs again.
    key(sample) {
        val repository = remember { OralFontRepository() }
        // The handler is looked up once per sample and added to the coroutine context, so it
        // receives uncaught failures inside the render block.
        val handler: CoroutineExceptionHandler = remember { KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java) }
        var image by remember { mutableStateOf<Bitmap?>(null) }
        var x by remember { mutableFloatStateOf(sample.x.toFloat()) }
        var y by remember { mutableFloatStateOf(sample.y.toFloat()) }
        var error by remember { mutableStateOf<String?>(null) }
        val reloadTrigger = remember { mutableIntStateOf(0) }
        // The flag is true only while neither a bitmap nor an error exists.
        OralPackagingResourceLoading("spoken-subtitles" to sample, image == null && error == null)
        // Each retry increments reloadTrigger, which restarts this effect. On a retry the image is
        // still null, because it is set only on success.
        LaunchedEffect(reloadTrigger.intValue) {
            // Clearing the error first lets the loading text show again during a retry.
            error = null
            try {
                withContext(handler) {
                    withTimeout(30_000L) {
                        val textInfo = JSONObject(sample.prop).getJSONObject("textInfo")
                        val rendererConfig = JSONObject().put("style", textInfo)
                        // A blank value or the literal "transparent" means no background block is
                        // added. The radius defaults to 0.0 when absent.
                        val backgroundColor = textInfo.optString("backgroundColor").takeUnless { it.isBlank() || it == "transparent" }
                        if (backgroundColor != null) {
                            rendererConfig.put(
                                "background",
                                JSONObject().put("type", "color").put("color", backgroundColor).put("radius", textInfo.optDouble("radius", 0.0)),
                            )
                        }
                        val operation = JSONObject()
                            .put("x", sample.x)
                            .put("y", sample.y)
                            .put("width", sample.width)
                            .put("height", sample.height)
                            .put("local_subtitle", JSONObject().put("common_style", rendererConfig).put(
                                "line",
                                JSONObject().put("subtitle", sample.content ?: textInfo.getString("content"))
                                    .put("render", JSONObject().put("type", "normal")),
                            ))
                        // The font list is fetched once per load and captured by the renderer's
                        // lambda.
                        val fonts = repository.listFonts()
                        // Each style's font family must match exactly one available font
                        val renderer = OralLocalSubtitleRenderer { descriptor ->
                            repository.loadTypeface(
                                fonts.singleOrNull { font -> font.face == descriptor.getString("fontFamily") }
                                    ?: throw IllegalStateException("字幕字体不可用")
                            )
                        }
                        // The third argument is the height left below the sample's top edge. For
                        // example, canvasHeight 1920 and y 1500 give 420.
                        val bitmap = renderer.renderBitmap(operation, true, canvasHeight - sample.y)
                        // The position is read back from operation after rendering, not from
                        // sample, so any position the renderer writes into operation is the one
                        // drawn.
                        x = operation.getDouble("x").toFloat()
                        y = operation.getDouble("y").toFloat()
                        image = bitmap
                    }
                }
            } catch (_: TimeoutCancellationException) {
                error = "字幕示意加载超时"
            } catch (cause: CancellationException) {
                // Plain cancellation, for example when the key or trigger changes, is rethrown so
                // the coroutine ends normally.
                throw cause
            } catch (_: Exception) {
                error = "字幕示意加载失败"
            }
        }

        BoxWithConstraints(
            modifier = modifier.clipToBounds(),
            contentAlignment = Alignment.Center,
        ) {
            // Non-positive sizes draw nothing, which keeps the divisors of scale above zero.
            if (canvasWidth <= 0 || canvasHeight <= 0) return@BoxWithConstraints
            // scale is dp per canvas pixel, and the smaller ratio keeps the whole canvas visible.
            // For example, 1080x1920 inside 270x600 dp gives min(0.25, 0.3125) = 0.25, a 270x480
            // dp box.
            val scale = min(
                this.maxWidth.value / canvasWidth,
                this.maxHeight.value / canvasHeight,
            )
            Box(
                modifier = Modifier
                    .size((canvasWidth * scale).dp, (canvasHeight * scale).dp)
                    .clipToBounds(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Unbounded wrapContentSize plus requiredSize lets the bitmap keep its scaled size
                // even when it runs past the box. The box's clipToBounds then trims the overflow,
                // and FillBounds stretches the pixels to that exact size.
                image?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "语音字幕：${sample.content ?: "已保存文本"}",
                        modifier = Modifier
                            .offset((x * scale).dp, (y * scale).dp)
                            .wrapContentSize(Alignment.TopStart, unbounded = true)
                            .requiredSize((bitmap.width * scale).dp, (bitmap.height * scale).dp),
                        contentScale = ContentScale.FillBounds,
                    )
                }
                // The status column is shown only while there is no bitmap. With error still null
                // it shows the loading text.
                if (image == null) {
                    Column(
                        modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text(text = error ?: "字幕示意加载中…", color = Color.White, fontSize = 10.sp)
                        // The remembered lambda only increments the counter that re-keys the
                        // effect.
                        if (error != null) TextButton(onClick = remember { { reloadTrigger.intValue++ } }) {
                            Text(text = "重试", color = Color.White, fontSize = 10.sp)
                        }
                    }
                }
            }
        }
    }
}
