/*
 * Implements one function object that stands in for many small Compose lambdas. The kind fixed at
 * construction picks the behaviour, and the captured State's value is read fresh on each call.
 * Some kinds turn a list index into an item key, some write alpha or rotation into a graphics
 * layer, and one draws an animated dot grid. Some pass a picked Uri or Uri list to a callback held
 * in the state, and the rest hand the state and the cast argument to other helpers. Each kind
 * expects one argument type and one state value type, and a mismatch throws ClassCastException at
 * the cast.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.gestures.a
import androidx.compose.foundation.gestures.b
import androidx.compose.material.g
import androidx.compose.material3.G
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.e
import androidx.compose.material3.l
import androidx.compose.material3.q
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.ui.navigation.aicreative.components.creativeAccent
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.hotfollow.proto.ScriptSceneUi
import java.util.Collections
import kotlin.math.abs

/**
 * Any kind above 26 falls into the else branch, so an unexpected kind does not fail; it silently
 * runs that branch's Density call.
 */
internal class ComposeLambdaDispatcher9(private val kind: Int, private val state: State<*>) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 return the id of the item at the given index, and an index outside
                // the list throws IndexOutOfBoundsException.
                return (state.value as List<AigcApp>)[it as Int].id
            }
            1 -> {
                return (state.value as List<AigcApp>)[it as Int].id
            }
            2 -> {
                // Kinds 2, 8 to 10, 20, 21, 23 to 26 and the else branch forward the state and the
                // cast argument and return whatever that call gives.
                return G(state, it as DrawScope)
            }
            3 -> {
                return (state.value as List<MediaTab>)[it as Int].name
            }
            4 -> {
                val index = it as Int
                // A null list or a null element at that index falls back to the index itself as
                // the key, so index 3 with a null list gives 3; an index outside a non-null list
                // still throws.
                return (state.value as List<AudioTag?>?)?.get(index)?.id ?: index
            }
            5 -> {
                it as GraphicsLayerScope
                // The state may hold any Number and is converted to Float first; this branch
                // returns nothing, so the call ends with Unit.
                it.alpha = (state.value as Number).toFloat()
            }
            6 -> {
                it as GraphicsLayerScope
                // Uses the same conversion as kind 5, but the value becomes the layer's rotation
                // in degrees.
                it.rotationZ = (state.value as Number).toFloat()
            }
            7 -> {
                // Dot grid whose alpha peaks in a band that sweeps horizontally with the animated progress.
                val drawScope = it as DrawScope
                // Dots sit every 8dp, starting half a spacing from the edge, so at density 2 they
                // land at 8, 24, 40 px and so on.
                val bubbleSpacing = with(drawScope) { 8.dp.toPx() }
                // The band is 42% of the width but never narrower than 96dp, so narrow canvases
                // still show a visible sweep.
                val glowWidth = maxOf(drawScope.size.width * 0.42f, with(drawScope) { 96.dp.toPx() })
                // At progress 0 the band's centre sits half a band left of the canvas, and at
                // progress 1 it sits half a band past the right edge, so the band fully enters and
                // leaves. With width 1000px and band 420px, progress 0.5 gives -210 + 1420 × 0.5 =
                // 500.
                val center = -glowWidth / 2f + (drawScope.size.width + glowWidth) * (state.value as Number).toFloat()

                var x = bubbleSpacing / 2f
                while (x < drawScope.size.width) {
                    // Distance is measured in half-band units, 0 at the centre and 1 at the band
                    // edge; with centre 500 and band 420, a dot at x = 605 gives 0.5.
                    val distance = abs(x - center) / (glowWidth / 2f)
                    // Dots outside the band get 0 and keep the base alpha of 0.022. The x = 605
                    // dot gets 0.5, so its alpha is 0.022 + 0.11 = 0.132, and the peak is 0.242.
                    // The value is shared by the whole column.
                    val highlight = (1f - distance).coerceAtLeast(0f)
                    var y = bubbleSpacing / 2f
                    while (y < drawScope.size.height) {
                        // The radius stays at 0.8dp whatever the highlight; only the colour's
                        // alpha changes.
                        drawScope.drawCircle(
                            creativeAccent.copy(alpha = 0.022f + 0.22f * highlight),
                            radius = with(drawScope) { 0.8.dp.toPx() },
                            center = Offset(x, y)
                        )
                        y += bubbleSpacing
                    }
                    x += bubbleSpacing
                }
            }
            8 -> {
                return b(state, it as Offset)
            }
            9 -> {
                return b(state, it as Float)
            }
            10 -> {
                return e(state, it as GraphicsLayerScope)
            }
            11 -> {
                it as GraphicsLayerScope
                it.rotationZ = (state.value as Number).toFloat()
            }
            12 -> {
                val index = it as Int
                val scene = (state.value as List<ScriptSceneUi>)[index]
                // Putting the list position first keeps keys distinct even when two scenes share
                // index and type; a scene at position 2 with index 5 gives "scene_2_5_" followed
                // by its type.
                return buildString {
                    append("scene_")
                    append(index)
                    append('_')
                    append(scene.index)
                    append('_')
                    append(scene.type)
                }
            }
            13 -> {
                it as GraphicsLayerScope
                it.alpha = (state.value as Number).toFloat()
            }
            14 -> {
                // A null Uri is dropped without calling the callback; only a non-null one is
                // passed on.
                val uri = it as Uri?
                if (uri != null) {
                    (state.value as ((Uri) -> Unit)).invoke(uri)
                }
            }
            15 -> {
                val uri = it as Uri?
                if (uri != null) {
                    (state.value as ((Uri) -> Unit)).invoke(uri)
                }
            }
            16 -> {
                val uri = it as Uri?
                if (uri != null) {
                    (state.value as ((Uri) -> Unit)).invoke(uri)
                }
            }
            17 -> {
                // The single Uri is wrapped in an immutable one-element list for a callback that
                // takes a list.
                val uri = it as Uri?
                if (uri != null) {
                    (state.value as ((List<Uri>) -> Unit)).invoke(Collections.singletonList(uri))
                }
            }
            18 -> {
                val list = it as List<Uri?>
                // An empty selection is dropped, while a non-empty list is passed as is, and its
                // elements may still be null.
                if (list.isNotEmpty()) {
                    (state.value as ((List<Uri?>) -> Unit)).invoke(list)
                }
            }
            // The argument is ignored, and the no-argument callback in the state runs on every
            // call.
            19 -> {
                (state.value as () -> Unit).invoke()
            }
            20 -> {
                return l(state, it as GraphicsLayerScope)
            }
            21 -> {
                return q(state, it as GraphicsLayerScope)
            }
            22 -> {
                val index = it as Int
                return (state.value as List<AigcApp>)[index].id + index
            }
            23 -> {
                return a(state, it as Offset)
            }
            24 -> {
                return a(state, it as Float)
            }
            25 -> {
                return g(state, it as DrawScope)
            }
            26 -> {
                return TabRowDefaults.c(state, it as Density)
            }
            else -> {
                return androidx.compose.material.TabRowDefaults.c(state, it as Density)
            }
        }
        // Only kinds 5 to 7, 11 and 13 to 19 reach this line, because they have no return of their
        // own.
        return Unit
    }
}
