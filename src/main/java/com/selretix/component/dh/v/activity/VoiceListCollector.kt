/*
 * Turns each voice-list emission into a two-item adapter list. It then sets the selected position
 * and, when the source has no audio, disables the next-step button and runs voice detection.
 */
package com.selretix.component.dh.v.activity

import com.selretix.component.dh.R
import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.databinding.ActivityCharacterBinding
import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.lib_utils.ext.setEnabledWithForeground
import kotlinx.coroutines.flow.FlowCollector

// Puts the first voice of the list before the header item and selects it only when the source has audio.
internal class VoiceListCollector(
    private val headerItem: RecentlyVoiceEntity,
    private val activity: CharacterSetupActivity
) : FlowCollector<CommonState.Common<NewAudioManListData>?> {

    override suspend fun emit(res: CommonState.Common<NewAudioManListData>?) {
        // A null state, null data or an empty list leaves the adapter, the selection and the
        // button unchanged.
        res?.data?.let {
            if (it.list.isNotEmpty()) {
                val newVoiceList = arrayListOf<RecentlyVoiceEntity>()
                // Only the first voice of the list is used, with its audition, name and id placed
                // in process, nickname and cover. For example, a list of three voices still gives
                // the adapter two items: that voice, then headerItem.
                newVoiceList.add(
                    RecentlyVoiceEntity(
                        process = it.list[0].audition,
                        nickname = it.list[0].name,
                        cover = it.list[0].id,
                        group_name = "其他声音",
                        recently = true
                    )
                )
                newVoiceList.add(headerItem)
                activity.voiceAdapter.submitList(newVoiceList)
                // With no audio, the activity and the adapter both hold -1, so no row counts as
                // selected. The next-step button is disabled with the disabled background, and
                // checkVoiceDetection then runs.
                if (!activity.mediaSourceConfig.isHasAudio) {
                    activity.voiceCheckPosition = -1
                    val adapter = activity.voiceAdapter
                    adapter.selectPosition = -1
                    adapter.notifyItemChanged(-1)
                    (activity.viewBinding as ActivityCharacterBinding).btnNextStep.setEnabledWithForeground(
                        false, activity.getDrawable(R.drawable.ic_bg_tarnscribe_disable_button)
                    )
                    activity.checkVoiceDetection()
                } else {
                    // With audio, index 0 is selected, which is the entry built from the list, and
                    // only that row is redrawn.
                    activity.voiceCheckPosition = 0
                    val adapter = activity.voiceAdapter
                    adapter.selectPosition = activity.voiceCheckPosition
                    adapter.notifyItemChanged(adapter.selectPosition)
                }
            }
        }
    }
}
