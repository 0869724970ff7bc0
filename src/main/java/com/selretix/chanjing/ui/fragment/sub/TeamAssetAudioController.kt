/*
 * Builds one Epoxy row per audio item from a snapshot passed in through updateData, and turns row
 * clicks into view-model updates, player commands, an activity launch or a callback. The playing
 * id, edit mode and selection are read-only copies here: clicks ask the view model to change them,
 * and the new values only show after they come back through updateData, which triggers a rebuild.
 * Player, view model and context are assigned from outside, and each use is skipped while it is
 * null.
 */
package com.selretix.chanjing.ui.fragment.sub

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

import com.selretix.chanjing.base.ui.epoxy.BaseEpoxyController
import com.selretix.chanjing.ext.net.AudiomanListDto.Response.AudiomanItem
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.ui.fragment.sub.model.AudioItemModel_
import com.selretix.chanjing.ui.vm.TeamAssetAudioViewModel

class TeamAssetAudioController : BaseEpoxyController() {

    var callback: Callback? = null
    var onCustomizeClick: (() -> Unit)? = null
    var viewModel: TeamAssetAudioViewModel? = null
    var context: Context? = null
    var player: ExoPlayer? = null
    private var audioList: List<AudiomanItem> = emptyList()
    private var playingAudioId: String? = null
    private var isEditMode: Boolean = false
    private var selectedAudioIds: Set<String> = emptySet()

    interface Callback {
        fun onMoreClicked(item: AudiomanItem)
    }

    override fun buildModels() {
        audioList.forEachIndexed { index, item ->
            AudioItemModel_()
                .id(item.id)
                .audio(item)
                .index(index)
                .playing(playingAudioId == item.id)
                .editMode(isEditMode)
                .selected(selectedAudioIds.contains(item.id))
                .categories(item.categories ?: emptyList())
                .onPlayClick {
                    // Tapping the row that is already playing clears the id and stops playback.
                    // Tapping any other row replaces the current media, so only one clip plays at
                    // a time.
                    if (playingAudioId == item.id) {
                        viewModel?.setPlayingAudioId(null)
                        player?.stop()
                    } else {
                        // Only the view model is told. The row's playing flag flips once that id
                        // returns through updateData, so if item "a" plays and "b" is tapped, both
                        // rows stay unchanged until then.
                        viewModel?.setPlayingAudioId(item.id)
                        player?.apply {
                            setMediaItem(MediaItem.fromUri(item.audition))
                            // The player needs the media item set and prepared before play() can
                            // start it.
                            prepare()
                            play()
                        }
                    }
                }
                .onCreateClick {
                    context?.let {
                        SpeechSynthesisActivity.start(it, item.id)
                    }
                }
                .onMoreClick {
                    callback?.onMoreClicked(item)
                }
                .onItemClick {
                    // 编辑模式下点击切换选中状态
                    if (isEditMode) {
                        // Selection also changes only in the view model, and the row's checkmark
                        // updates after the next updateData.
                        viewModel?.toggleAudioSelection(item.id)
                    }
                }
                .addTo(this)
        }
    }

    override fun onClear() {}

    fun updateData(
        audioList: List<AudiomanItem>,
        playingAudioId: String?,
        isEditMode: Boolean,
        selectedAudioIds: Set<String>,
    ) {
        this.audioList = audioList
        this.playingAudioId = playingAudioId
        this.isEditMode = isEditMode
        this.selectedAudioIds = selectedAudioIds
        // All four fields are assigned before the rebuild is requested, so buildModels reads one
        // consistent snapshot.
        requestModelBuild()
    }
}
