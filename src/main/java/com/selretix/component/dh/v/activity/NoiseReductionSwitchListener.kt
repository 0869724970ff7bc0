/*
 * On each switch toggle, posts a DhReportEvent to the default EventBus. It copies the new state as
 * 1 or 0 into videoInfo.audioDenoised when videoInfo exists, stores it under "is_noise_reduction"
 * and clears "audio_main_id".
 */
package com.selretix.component.dh.v.activity

import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.avatar_create_b_click_shoot
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.widget.button.toggle.SwitchChangeListener
import org.greenrobot.eventbus.EventBus

class NoiseReductionSwitchListener(private val activity: CharacterSetupActivity) : SwitchChangeListener {
    override fun onSwitchChanged(isChanged: Boolean) {
        EventBus.getDefault().post(DhReportEvent(avatar_create_b_click_shoot))

        activity.videoInfo?.apply {
            audioDenoised = if (isChanged) 1 else 0
        }
        val changedInt = if (isChanged) 1 else 0
        MMKVUtils.encodeValue(changedInt, "is_noise_reduction")
        MMKVUtils.encodeValue("", "audio_main_id")
    }
}
