package unnamed

import androidx.compose.ui.layout.Placeable
import com.selretix.chanjing.net.dto.EditorPubDHListDto
import com.selretix.chanjing.net.dto.PubDHCollectListDto
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp

/**
 * One-argument function class. id picks the operation. firstValue and secondValue are ints, and
 * firstRef and secondRef are cast per branch.
 */
class MultiOpFunction1(
    private val firstValue: Int,
    private val firstRef: Any?,
    private val secondRef: Any?,
    private val secondValue: Int,
    private val id: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                val placeable = firstRef as Placeable
                val otherPlaceable = secondRef as Placeable
                val scope = input as Placeable.PlacementScope
                with(scope) {
                    // placeRelative mirrors x in right-to-left layouts. The first placeable is
                    // shifted left by firstValue, the second is centred in secondValue, and both
                    // keep y = 0.
                    placeable.placeRelative(-firstValue, 0)
                    otherPlaceable.placeRelative((secondValue - otherPlaceable.width) / 2, 0)
                }
                Unit
            }

            1 -> {
                val rp = firstRef as DigitalHumanRp
                val item = secondRef as PubDHCollectListDto.Response.Item8
                val keyword = input as String
                // The two list branches differ only in path, scene and item type. input is the
                // search keyword.
                rp.fetchDigitalHumanList(
                    "/dp_spu/collect_list", DigitalHumanRequestScene.DEFAULT,
                    firstValue, secondValue, item.id, keyword
                )
                Unit
            }

            2 -> {
                val rp = firstRef as DigitalHumanRp
                val item = secondRef as EditorPubDHListDto.Response.Item7
                val keyword = input as String
                rp.fetchDigitalHumanList(
                    "/dp_spu/editor_list", DigitalHumanRequestScene.EDITOR,
                    firstValue, secondValue, item.id, keyword
                )
                Unit
            }

            else -> throw UnsupportedOperationException("library-internal lambda, not dispatched by the app")
        }
    }
}
