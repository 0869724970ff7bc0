/*
 * Collects voice-list results and fills the activity's voice adapter with two entries. The first
 * is built from the first returned model and typed as the user's own voice, and the second is the
 * voice passed in. When the returned list is empty, it asks chooseVoiceViewModel to load the voice
 * list instead.
 */
package com.selretix.component.dh.v.activity

import com.selretix.component.dh.base.CommonState
import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.NewEditorAudioManModel
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.vm.DhDialogChooseVoiceFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 渲染音色列表收集器
 */
internal class RenderVoiceListCollector(
    private val voice: RecentlyVoiceEntity,
    private val activity: CharacterSetupActivity
) : FlowCollector<CommonState.Common<NewAudioManListData>?> {
    override suspend fun emit(value: CommonState.Common<NewAudioManListData>?) {
        // A null state or null data does nothing, so the adapter keeps its current list.
        value?.data?.let { com ->
            val data = com
            data?.let {
                val l: List<NewEditorAudioManModel?> = data.list
                // Only index 0 is used, and if that entry is null its id, name and audition all
                // stay null.
                if (l.size > 0) {
                    val name = l[0]?.name
                    val audition = l[0]?.audition
                    val id = l[0]?.id
                    val voiceList = listOf(
                        RecentlyVoiceEntity(
                            id = id,
                            name = name,
                            type = "我的声音",
                            audition = audition
                        )
                    ) + listOf(voice)
                    activity.voiceAdapter.submitList(voiceList)
                    // Index 1 is the passed-in voice, so that voice becomes selected. The state is
                    // set first because setSelectedIndex reads it.
                    activity.voiceCheckState = 1
                    activity.updateDenoisingUi(false)
                    activity.voiceAdapter.setSelectedIndex(activity.voiceCheckState)
                } else {
                    Timber.d("dhDialogChooseVoiceFragmentViewModel")
                    val chooseVoiceViewModel = activity.chooseVoiceViewModel
                    // An empty result loads the list through the view model, and this collector
                    // makes no adapter change.
                    chooseVoiceViewModel.getVoiceList(
                        1, "", ""
                    )
                }

            }

        }

    }
}
