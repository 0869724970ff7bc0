/*
 * Reports a click event built from homepage_topic_more_click, then passes the chosen hot spot to
 * the caller's callback. Both classId branches run the same steps.
 */
package unnamed

import com.selretix.chanjing.ext.homepage_topic_more_click
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.rp.CopywritingRp

// Reports the "more" click with the 1-based tab position, then forwards the spot.
class HotSpotClickHandler(
    val classId: Int,
    val `$copywritingRp`: CopywritingRp,
    val `$onSpotSelected`: (HotSpotListDto.HotSpot) -> Unit,
) : (HotSpotListDto.HotSpot) -> Unit {
    override operator fun invoke(spot: HotSpotListDto.HotSpot) {
        when (classId) {
            0 -> {
                // The copy keeps the first seven components and replaces the eighth with the
                // 1-based tab position. A tab value of 0 is reported as "1", and a value of 2 as
                // "3".
                val attributes = homepage_topic_more_click
                reportEvent(
                    attributes.copy(
                        attributes.component1(), attributes.component2(), attributes.component3(),
                        attributes.component4(), attributes.component5(), attributes.component6(),
                        attributes.component7(),
                        ((`$copywritingRp`.positionTabs.value + 1)).toString(),
                    )
                )
                // The callback runs only after the report call returns.
                `$onSpotSelected`(spot)
            }
            else -> {
                val attributes = homepage_topic_more_click
                reportEvent(
                    attributes.copy(
                        attributes.component1(), attributes.component2(), attributes.component3(),
                        attributes.component4(), attributes.component5(), attributes.component6(),
                        attributes.component7(),
                        ((`$copywritingRp`.positionTabs.value + 1)).toString(),
                    )
                )
                `$onSpotSelected`(spot)
            }
        }
    }
}
