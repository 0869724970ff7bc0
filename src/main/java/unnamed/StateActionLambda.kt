/*
 * A single (Any?) -> Any? function object whose kind picks one small action, each driven by the
 * one Boolean flag: copying a state object, configuring an image request, drawing into a DrawScope
 * or setting semantics. Copy kinds return a new object, builder kinds return the same
 * ImageRequest.Builder, and drawing and semantics kinds return Unit. p1 is cast per kind, so the
 * wrong argument type throws ClassCastException. Kinds with no branch of their own, such as 13 to
 * 18 or anything above 27, fall through to the else branch and draw the gradient.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import coil3.request.ImageRequest
import coil3.video.videoFrameMillis
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSubtitleTransaction
import com.selretix.component.dh.v.beauty.BeautyViewState

class StateActionLambda(val flag: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as ReferenceResource
                // flag takes priority over the upload state: flag true gives INVALID whatever
                // remoteUrl holds, otherwise a null remoteUrl gives UPLOADING and a non-null one
                // gives UPLOADED.
                val status = if (flag) {
                    ReferenceUploadStatus.INVALID
                } else if (item.remoteUrl == null) {
                    ReferenceUploadStatus.UPLOADING
                } else {
                    ReferenceUploadStatus.UPLOADED
                }
                // Only status changes; every other field of the resource keeps its value in the
                // copy.
                return item.copy(status = status)
            }
            1 -> {
                val state = p1 as BeautyViewState
                // Kinds 1 and 2 differ only in which dot field takes the flag, showDotInTab here
                // and showDotInCategory below.
                return state.copy(
                    showDotInTab = flag,
                )
            }
            2 -> {
                val state = p1 as BeautyViewState
                return state.copy(
                    showDotInCategory = flag,
                )
            }
            3 -> {
                val request = p1 as ImageRequest.Builder
                // With flag true the request asks Coil's video decoder for the frame at 0 ms; with
                // flag false the builder is returned untouched. Kinds 3, 7 and 12 behave
                // identically.
                if (flag) request.videoFrameMillis(0L)
                return request
            }
            4 -> {
                val scope = p1 as DrawScope
                // The gradient runs from x = 0 to the full width along y = 0, so colour changes
                // only horizontally; flag selects between two fixed colour pairs. Kinds 4, 5, 6, 9
                // and the else branch all share this drawing.
                val brush = if (flag) {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                } else {
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFF874D), Color(0xFFFF5E95)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                }
                // dp must be converted inside the scope because toPx needs its density; at density
                // 2.0 the radius is 16 px. drawRoundRect is given no offset or size, so it fills
                // the whole scope.
                val radius = CornerRadius(scope.run { 8.dp.toPx() })
                scope.drawRoundRect(brush = brush, cornerRadius = radius)
                return Unit
            }
            5 -> {
                val scope = p1 as DrawScope
                val brush = if (flag) {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                } else {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                }
                val radius = CornerRadius(scope.run { 8.dp.toPx() })
                scope.drawRoundRect(brush = brush, cornerRadius = radius)
                return Unit
            }
            6 -> {
                val scope = p1 as DrawScope
                val brush = if (flag) {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                } else {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                }
                val radius = CornerRadius(scope.run { 8.dp.toPx() })
                scope.drawRoundRect(brush = brush, cornerRadius = radius)
                return Unit
            }
            7 -> {
                val request = p1 as ImageRequest.Builder
                if (flag) request.videoFrameMillis(0L)
                return request
            }
            8 -> {
                val props = p1 as SemanticsPropertyReceiver
                // The state description is written only when flag is false; with flag true the
                // property is left unset rather than cleared.
                if (!flag) {
                    props.stateDescription = "当前不可生成，点击查看原因"
                }
                return Unit
            }
            9 -> {
                val scope = p1 as DrawScope
                val brush = if (flag) {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                } else {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                }
                val radius = CornerRadius(scope.run { 8.dp.toPx() })
                scope.drawRoundRect(brush = brush, cornerRadius = radius)
                return Unit
            }
            10 -> {
                val props = p1 as SemanticsPropertyReceiver
                // The content description is the same fixed text in both cases; only selected
                // follows flag.
                props.contentDescription = "智能匹配数字人"
                props.selected = flag
                return Unit
            }
            11 -> {
                val config = p1 as HotFollowFilmConfig
                // Only isMusicToneEnable changes; the rest of the config is carried over in the
                // copy.
                return config.copy(
                    isMusicToneEnable = flag,
                )
            }
            12 -> {
                val request = p1 as ImageRequest.Builder
                if (flag) request.videoFrameMillis(0L)
                return request
            }
            19 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Kinds 19 to 23 are identical and set only the selected semantics property to
                // flag.
                receiver.selected = flag
                return Unit
            }
            20 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = flag
                return Unit
            }
            21 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = flag
                return Unit
            }
            22 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = flag
                return Unit
            }
            23 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.selected = flag
                return Unit
            }
            24 -> {
                val scope = p1 as DrawScope
                // flag true draws fully opaque white; false draws it at 30 % alpha.
                val color = Color.White.copy(alpha = if (flag) 1f else 0.3f)
                scope.run {
                    // The two strokes share the point (0.42w, 0.72h), so they meet as a check
                    // mark; in a 100 x 100 px scope they run (20, 50) to (42, 72) to (80, 28),
                    // each 2 dp thick.
                    val w = size.width
                    val h = size.height
                    drawLine(
                        color = color,
                        start = Offset(w * 0.2f, h * 0.5f),
                        end = Offset(w * 0.42f, h * 0.72f),
                        strokeWidth = 2.dp.toPx()
                    )
                    drawLine(
                        color = color,
                        start = Offset(w * 0.42f, h * 0.72f),
                        end = Offset(w * 0.8f, h * 0.28f),
                        strokeWidth = 2.dp.toPx()
                    )
                }
                return Unit
            }
            25 -> {
                val sub = p1 as OralSubtitleTransaction
                // Passes 6.0 when flag is true and 0.0 when false, together with the field name
                // "strokeWidth".
                sub.updateTextInfo(if (flag) 6.0 else 0.0, "strokeWidth")
                return Unit
            }
            26 -> {
                val sub = p1 as OralSubtitleTransaction
                // check throws IllegalStateException unless the transaction is still active, so
                // this setter runs only on an open transaction.
                check(sub.active)
                sub.customStyle = flag
                return Unit
            }
            27 -> {
                val sub = p1 as OralSubtitleTransaction
                check(sub.active)
                // copy returns a new candidate, so the result must be assigned back for show to
                // take effect on the transaction.
                sub.candidate = sub.candidate.copy(show = flag)
                return Unit
            }
            else -> {
                // Default for every kind not matched above; draws the same full-width gradient
                // rounded rectangle as kinds 4, 5, 6 and 9.
                val scope = p1 as DrawScope
                val brush = if (flag) {
                    Brush.linearGradient(
                        colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                } else {
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFFFF874D), Color(0xFFFF5E95)
                        ),
                        start = Offset(0f, 0f),
                        end = Offset(scope.size.width, 0f),
                    )
                }
                val radius = CornerRadius(scope.run { 8.dp.toPx() })
                scope.drawRoundRect(brush = brush, cornerRadius = radius)
                return Unit
            }
        }
    }
}
