/*
 * Handles a tapped recommendation label by opening the smart script screen. It combines the
 * label's own fields with its parent hot spot's title, directions and videos.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.itf.TxtCardCopywritingView
import com.selretix.chanjing.ext.net.HotSpotListDto
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.activity.smartscript.Argument
import com.selretix.chanjing.ui.script.ScriptEntryType
import com.selretix.chanjing.ui.script.ScriptParams
import com.selretix.chanjing.ui.script.ScriptSource

class HomeViewModelTopicMoreControl(private val activity: FragmentActivity, private val spot: HotSpotListDto.HotSpot) : TxtCardCopywritingView {
    override fun onRecommendClicked(labelInfo: HotSpotListDto.HotSpot.Label) {
        // Marks the entry as coming from home through the smart script path, keyed by the label's
        // direction.
        val params = ScriptParams(
            ScriptSource.HOME,
            ScriptEntryType.SMART_SCRIPT,
            labelInfo.direction
        )
        // A null direction list on the hot spot becomes an empty list, while the video list is
        // passed on as it is.
        val argument = Argument(
            spot.title,
            labelInfo.hotSpotId,
            labelInfo.direction,
            spot.directionList ?: emptyList(),
            labelInfo.labelName,
            labelInfo.labelSecondName,
            spot.videoList
        )
        activity.startActivity(SmartScriptActivity.createIntent(activity, params, argument))
    }
}
