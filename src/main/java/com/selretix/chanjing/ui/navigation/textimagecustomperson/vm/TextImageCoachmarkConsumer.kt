/*
 * Marks one text-image tip as shown for a fixed user. It does this by turning the coachmark value
 * into the matching user-preferences call on the shared rp object.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark

private class TextImageCoachmarkConsumer(
    private val rp: TextImageCustomPersonRp,
    private val coachmark: TextImageCoachmark,
    private val expectedUserId: Long,
) {

    suspend fun consume() {
        when (coachmark) {
            TextImageCoachmark.HISTORY ->
                rp.userPreferences.markTextImageHistoryTipShown(expectedUserId)

            TextImageCoachmark.REFERENCE ->
                rp.userPreferences.markTextImageReferenceTipShown(expectedUserId)
        }
    }
}
