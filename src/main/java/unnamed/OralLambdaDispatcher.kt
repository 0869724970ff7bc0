/*
 * Dispatches to one of many small functions, chosen by the caseId fixed at construction. Some
 * cases read a field from a model, such as a tag id, a template code, slice text, a material id or
 * a font file name. Others draw a right-pointing triangle or a cross, set a fixed content
 * description or a polite live region, format a byte as hex, wrap a string in brackets, give a
 * full-row grid span, or detach a PlayerView's player. Every case casts the untyped argument to
 * the type it expects.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.media3.ui.PlayerView
import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate

class OralLambdaDispatcher(val caseId: Int) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        // A value of the wrong type throws ClassCastException. Any caseId not listed below, such
        // as 29 or -1, falls through to the else branch.
        return when (this.caseId) {
            // The field-returning cases (0, 5, 14, 20 and 24) hand the value back as Any?, so the
            // caller has to cast it to its real type.
            0 -> (value as MusicTag).id
            1 -> {
                // Triangle pointing right, filling the draw area
                val scope = value as DrawScope
                // For a 100×60 area the path runs (0,0) → (100,30) → (0,60), then closes back to
                // (0,0). This puts the tip at the middle of the right edge.
                val path = Path()
                path.moveTo(0.0f, 0.0f)
                path.lineTo(scope.size.width, scope.size.height / 2.0f)
                path.lineTo(0.0f, scope.size.height)
                path.close()
                scope.drawPath(path, Color.White)
                Unit
            }
            2 -> {
                value as Long
                Unit
            }
            // Two-digit lowercase hex of an unsigned byte
            3 -> String.format("%02x", (value as Byte).toInt() and 0xff)
            4 -> {
                value as Long
                Unit
            }
            5 -> {
                val template = value as OralPackingTemplate
                template.code
            }
            6 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "\u53d6\u6d88"
                Unit
            }
            7 -> {
                // Two crossing diagonal lines
                with(value as DrawScope) {
                    // toPx converts 2dp using this DrawScope's density. On a 100×100 area the
                    // lines run (25,25)–(75,75) and (75,25)–(25,75), crossing at (50,50).
                    drawLine(
                        Color.White,
                        Offset(size.width * 0.25f, size.height * 0.25f),
                        Offset(size.width * 0.75f, size.height * 0.75f),
                        2.dp.toPx()
                    )
                    drawLine(
                        Color.White,
                        Offset(size.width * 0.75f, size.height * 0.25f),
                        Offset(size.width * 0.25f, size.height * 0.75f),
                        2.dp.toPx()
                    )
                }
                Unit
            }
            8 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "\u786e\u8ba4"
                Unit
            }
            9 -> {
                (value as SemanticsPropertyReceiver).liveRegion = LiveRegionMode.Polite
                Unit
            }
            10 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "\u8bed\u901f\u6ed1\u6746"
                Unit
            }
            11 -> {
                value as String
                Unit
            }
            12 -> {
                value as Boolean
                Unit
            }
            13 -> {
                value as Boolean
                Unit
            }
            14 -> (value as EditorSliceModel).text
            // This gives the same output as case 3, for example -1 becomes "ff".
            15 -> String.format("%02x", (value as Byte).toInt() and 0xff)
            // For example, "abc" becomes "[abc]".
            16 -> "[${value as String}]"
            17 -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u53e3\u64ad\u811a\u672c\u8f93\u5165\u6846"
                Unit
            }
            18 -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u5220\u9664\u9009\u4e2d\u8d34\u56fe"
                Unit
            }
            19 -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u7f29\u653e\u65cb\u8f6c\u9009\u4e2d\u8d34\u56fe"
                Unit
            }
            20 -> (value as EditorMaterialModel).id
            // Span the whole row
            21 -> GridItemSpan((value as LazyGridItemSpanScope).maxLineSpan)
            // This case has no mask. The standard formatter still treats a negative Byte as
            // unsigned by adding 256, so -1 yields "ff", the same as cases 3 and 15.
            22 -> String.format("%02x", value as Byte)
            23 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "\u5b57\u5e55\u5b57\u53f7"
                Unit
            }
            24 -> (value as EditorFontModel).fileName
            25 -> {
                value as Boolean
                Unit
            }
            26 -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u6837\u7247\u64ad\u653e\u8fdb\u5ea6"
                Unit
            }
            27 -> {
                (value as PlayerView).player = null
                Unit
            }
            28 -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u7f29\u653e\u65cb\u8f6c\u9009\u4e2d\u6587\u5b57"
                Unit
            }
            else -> {
                (value as SemanticsPropertyReceiver).contentDescription =
                    "\u5220\u9664\u9009\u4e2d\u6587\u5b57"
                Unit
            }
        }
    }
}
