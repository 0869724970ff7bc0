package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.layout.RulerAlignmentKt
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RectRulers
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

    /**
     * This constructor fixes id 3. The map goes into firstRef and keyIndexMap into secondRef,
     * matching that branch's casts.
     */
    constructor(firstValue: Int, secondValue: Int, map: MutableObjectIntMap<*>, keyIndexMap: NearestRangeKeyIndexMap) :
            this(firstValue, map, keyIndexMap, secondValue, 3)

    /**
     * This constructor fixes id 4. placeable goes into firstRef and rulers into secondRef, as the
     * final branch expects.
     */
    constructor(rulers: RectRulers, firstValue: Int, secondValue: Int, placeable: Placeable) :
            this(firstValue, placeable, rulers, secondValue, 4)

    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                val placeable = firstRef as Placeable
                val otherPlaceable = secondRef as Placeable
                val scope = input as Placeable.PlacementScope
                with(scope) {
                    // placeRelative mirrors x in right-to-left layouts. The first placeable is
                    // shifted left by firstValue, and both keep y = 0.
                    placeable.placeRelative(-firstValue, 0)
                    otherPlaceable.placeRelative(PlacementHelper.alignedPosition(secondValue, 2, otherPlaceable), 0)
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

            else -> RulerAlignmentKt.f(
                secondRef as RectRulers, firstValue, secondValue,
                firstRef as Placeable, input as Placeable.PlacementScope
            )
        }
    }
}
