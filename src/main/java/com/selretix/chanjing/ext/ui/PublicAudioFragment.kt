/*
 * Shows a filterable list of public voices and plays their audition clips, keeping all shared
 * state in the activity-scoped HumanRp view model. Gender and scene filters are picked in bottom
 * dialogs that write into vm.genders and vm.checkedScenes, and the list adapter is refilled
 * whenever vm.listPubAudios changes. Playback is driven only through vm.playing: a row's play
 * button toggles it, an observer turns each value into ExoPlayer calls, and both the player's
 * STATE_ENDED event and the view's onStop reset it to null. Each resume rewrites vm.search so that
 * anything watching it reacts again.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.OptIn
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.DialogSelectGenderBinding
import com.selretix.chanjing.databinding.DialogSelectSceneBinding
import com.selretix.chanjing.databinding.FragmentPublicAudioBinding
import com.selretix.chanjing.databinding.ItemPublicAudioListBinding
import com.selretix.chanjing.databinding.ItemScenesListBinding
import com.selretix.chanjing.databinding.ItemSelectSceneBinding
import com.selretix.chanjing.entity.editor.AudiomanCategoryItem
import com.selretix.chanjing.ext.LANG
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.itf.IDigitalAudioGenderView
import com.selretix.chanjing.ext.itf.IDigitalAudioItemView
import com.selretix.chanjing.ext.itf.IDigitalAudioSceneItemView
import com.selretix.chanjing.ext.itf.IDigitalAudioSceneView
import com.selretix.chanjing.ext.itf.IPublicAudioView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.rp.HumanRp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent.get
import timber.log.Timber

/**
 * 用途: 声音列表展示
 */
@AndroidEntryPoint
class PublicAudioFragment :
    Hilt_PublicAudioFragment<FragmentPublicAudioBinding>() {

    /**
     * Resolved from Koin rather than Hilt. It is stopped in the onStop observer registered in
     * bind, so audio does not keep running while the view is stopped.
     */
    @OptIn(UnstableApi::class)
    val player = get<ExoPlayer>(ExoPlayer::class.java)

    /** 获取活动范围的 ViewModel */
    private val vm by activityViewModels<HumanRp>()

    /**
     * 更新选择的场景文本
     *
     * @param scenes 选中的场景 ID 集合
     */
    private fun updateSceneText(scenes: Set<String>) {
        // Names come from vm.scenes style entries whose id is in the set, and extra names are
        // collapsed into a count, so selecting scenes named A, B and C shows "A+2". If the scenes
        // have not loaded or no id matches, the text becomes null and the label is empty.
        mBinding.selectorSceneTxt.text = if (scenes.isEmpty()) {
            getString(R.string.create_digital_human_add_scenario)
        } else {
            val styles = vm.scenes.value?.style
            val selectedScenes = styles?.filter { scene -> scene.id in scenes }?.map { it.name }
                ?.let { list ->
                    if (list.size > 1) {
                        "${list.first()}+${list.size - 1}"
                    } else {
                        list.firstOrNull()
                    }
                }
            selectedScenes
        }
    }

    /**
     * 提交音频列表到适配器
     *
     * @param adapter 适配器实例
     * @param value 音频列表响应
     */
    private fun submitAudioList(
        adapter: LiteAdapter<AudiomanListDto.Response.AudiomanItem, *>,
        value: AudiomanListDto.Response?
    ) {
        // A null response submits an empty list, which clears the rows instead of leaving stale
        // ones.
        adapter.submitList(value?.list ?: emptyList())
    }

    /**
     * 播放选中的音频
     *
     * @param id 选中的音频 ID
     */
    @OptIn(UnstableApi::class)
    private fun playSelectedAudio(id: String?) {
        // A null or empty id means nothing is selected. The player is stopped only if it is
        // currently playing or buffering, because this also runs after playback has ended.
        if (id.isNullOrEmpty()) {
            if (player.isPlaying || player.playbackState == Player.STATE_BUFFERING) {
                player.stop()
            }
            return
        }
        // The id must belong to the list currently held by the view model. If it is not found, the
        // method returns without touching the player, so whatever was already playing continues.
        val audio =
            vm.listPubAudios.value?.list?.firstOrNull { audiomanItem -> audiomanItem.id == id }
                ?: return
        // setMediaItem replaces any previous item, so picking another row switches the clip rather
        // than queueing it.
        player.setMediaItem(MediaItem.fromUri(audio.audition))
        player.prepare()
        player.play()
    }

    /**
     * Requires mBinding.lifecycleOwner to be set before this runs, because the observers below
     * dereference it with !!.
     */
    override fun bind(savedInstanceState: Bundle?) {
        mBinding.vm = vm
        mBinding.control = object : IPublicAudioView {
            override fun onGenderClearClicked(v: View) {
                // While no gender has ever been chosen, the clear button opens the picker instead.
                // Otherwise it writes -1, which is the same value the dialog's clear action sets.
                if (vm.genders.value == null) {
                    onGenderSelectClicked(v)
                    return
                }
                vm.genders.value = -1
            }

            override fun onGenderSelectClicked(v: View) {
                requireContext().bottomDialog(
                    DialogSelectGenderBinding.inflate(LayoutInflater.from(requireContext()))
                ) { binding, dialog ->
                    binding.lifecycleOwner = viewLifecycleOwner
                    // The dialog binds the view model's LiveData directly, so it shows the live
                    // selection. The option callbacks post 0, 1 or 2 asynchronously, while clear
                    // assigns -1 synchronously and logs the value before and after the write.
                    binding.genders = vm.genders
                    binding.callback = object : IDigitalAudioGenderView {
                        override fun onVoiceGenderAllClicked() {
                            vm.genders.postValue(0)
                            dialog.dismiss()
                        }

                        override fun onVoiceGenderCancelClicked() {
                            dialog.dismiss()
                        }

                        override fun onVoiceGenderClearClicked() {
                            Timber.d("vm.genders:" + vm.genders.value)
                            vm.genders.value = -1
                            Timber.d("after vm.genders:" + vm.genders.value)
                            dialog.dismiss()
                        }

                        override fun onVoiceGenderFemaleClicked() {
                            vm.genders.postValue(2)
                            dialog.dismiss()
                        }

                        override fun onVoiceGenderMaleClicked() {
                            vm.genders.postValue(1)
                            dialog.dismiss()
                        }
                    }
                }.show()
            }

            override fun onSceneClearClicked(v: View) {
                vm.checkedScenes.value = emptySet()
            }

            override fun onSceneSelectClicked(v: View) {
                requireContext().bottomDialog(
                    DialogSelectSceneBinding.inflate(LayoutInflater.from(requireContext()))
                ) { binding, dialog ->
                    binding.lifecycleOwner = viewLifecycleOwner
                    // The dialog edits a private copy seeded with the current scene set. Cancel
                    // therefore discards the edits, and only confirm copies the copy back into
                    // vm.checkedScenes.
                    binding.checked = MutableLiveData(vm.checkedScenes.value)
                    binding.callback = object : IDigitalAudioSceneView {
                        override fun onVoiceSceneCancelClicked() {
                            dialog.dismiss()
                        }

                        override fun onVoiceSceneConfirmClicked() {
                            vm.checkedScenes.postValue(binding.checked?.value)
                            dialog.dismiss()
                        }

                        override fun onVoiceSceneSelectAllClicked() {
                            // Posts an empty set into the copy, which is the same value the
                            // fragment's clear action writes.
                            binding.checked?.postValue(emptySet())
                        }
                    }
                    val adapter = object :
                        LiteAdapter<AudiomanCategoryItem, ItemSelectSceneBinding>() {
                        override fun onBind(binding: ItemSelectSceneBinding, position: Int) {
                            binding.apply {
                                getItem(position).also {
                                    // Posts only when the row holds a different item, which avoids
                                    // redundant rebinds of recycled rows.
                                    if (model?.value != it) {
                                        model?.postValue(it)
                                    }
                                }
                            }
                        }

                        override fun onCreate(ibinding: ItemSelectSceneBinding, type: Int) {
                            ibinding.apply {
                                model = MutableLiveData()
                                // Every row shares the dialog's single checked LiveData, so
                                // toggling one row updates the check state seen by all rows.
                                checked = binding.checked
                                callback = object : IDigitalAudioSceneItemView {
                                    override fun onVoiceSceneItemClicked(
                                        id: String,
                                        checked: Boolean
                                    ) {
                                        // The checked argument is the row's state before the
                                        // click: a checked id is removed and an unchecked id is
                                        // added. A new set is built and assigned so that observers
                                        // receive a changed value.
                                        this@apply.checked?.also { checkedLive ->
                                            val checkSet = buildSet {
                                                addAll(this@apply.checked!!.value!!)
                                                if (checked) {
                                                    remove(id)
                                                } else {
                                                    add(id)
                                                }
                                            }
                                            checkedLive.value = checkSet
                                        }
                                    }
                                }
                                // Returning true consumes every touch, so the checkbox cannot
                                // toggle itself from touches.
                                checkboxScene.setOnTouchListener { _, _ ->
                                    true
                                }
                            }
                        }
                    }
                    binding.rvScenes.adapter = adapter
                    binding.rvScenes.decoration(0, 1.dp.toInt())
                    // The rows are the same style list that updateSceneText uses to turn ids into
                    // names.
                    adapter.submitList(vm.scenes.value?.style)
                }.show()
            }
        }
        // Relabels the scene selector each time the confirmed selection changes.
        vm.checkedScenes.observe(mBinding.lifecycleOwner!!, this::updateSceneText)
        val adapter = object :
            LiteAdapter<AudiomanListDto.Response.AudiomanItem, ItemPublicAudioListBinding>() {
            private val VIEW_TYPE_ITEM = 0
            private val VIEW_TYPE_FOOTER = 1

            override fun getItemViewType(position: Int): Int {
                // Only the last position is a footer row: with five items, position 4 gets the
                // footer type and positions 0 to 3 get the normal type.
                return if (position == currentList.size - 1) {
                    VIEW_TYPE_FOOTER
                } else {
                    VIEW_TYPE_ITEM
                }
            }

            override fun onBind(binding: ItemPublicAudioListBinding, position: Int) {
                binding.apply {
                    getItem(position).let { item ->
                        if (model?.value != item) {
                            model?.value = item
                            // The cast succeeds because onCreate installs this adapter on every
                            // row. It is typed to accept nullable elements because the list built
                            // below can contain null.
                            val tagsAdapter = tvLanguage.adapter!! as LiteAdapter<in Any?, *>
                            tagsAdapter.submitList(buildList {
                                val categories = item.categories ?: emptyList()
                                // The language tag goes first, built from LANG with an empty id.
                                // Two categories give three tags with the language in front, and
                                // when LANG has no entry for item.lang a null element takes that
                                // first slot.
                                add(
                                    LANG[item.lang]?.let {
                                        AudiomanListDto.Response.AudiomanItem.Category("", it)
                                    }
                                )
                                addAll(categories)
                            })
                        }
                    }
                }
            }

            override fun onCreate(binding: ItemPublicAudioListBinding, type: Int) {
                binding.apply {
                    // The view type is fixed when the holder is created, so only holders created
                    // for the footer position show the footer container.
                    flFooterContainer.visibility =
                        if (type == VIEW_TYPE_FOOTER) View.VISIBLE else View.GONE
                    model = MutableLiveData()
                    // Every row observes the shared playing id, so the row whose id matches can
                    // show its playing state.
                    played = vm.playing
                    control = object : IDigitalAudioItemView {
                        override fun onVoiceCollectClicked(id: String, isFav: Boolean) {
                            vm.collectMyAudio(id, isFav)
                        }

                        override fun onVoiceCreateClicked(id: String) {
                            SpeechSynthesisActivity.start(requireContext(), id)
                        }

                        override fun onVoiceMoreClicked(id: AudiomanListDto.Response.AudiomanItem) {
                        }

                        // Pressing play on the row that is already playing clears the id, which
                        // stops playback. Pressing any other row replaces the id, and the observer
                        // in bind then switches the clip.
                        override fun onVoicePlayClicked(id: String) {
                            if (vm.playing.value == id) {
                                vm.playing.value = null
                                return
                            }
                            vm.playing.value = id
                        }

                    }
                    tvLanguage.let {
                        it.adapter =
                            object :
                                LiteAdapter<AudiomanListDto.Response.AudiomanItem.Category, ItemScenesListBinding>() {
                                // Tag rows use a single view type, so any tag holder can be reused
                                // for any position.
                                override fun getItemViewType(position: Int): Int {
                                    return 0
                                }

                                override fun onBind(
                                    binding: ItemScenesListBinding,
                                    position: Int
                                ) {
                                    binding.apply {
                                        getItem(position).also { role ->
                                            if (item?.value != role) {
                                                // The tag is written only when it differs, so
                                                // rebinding the same tag leaves its LiveData
                                                // unchanged.
                                                item?.value = getItem(position)
                                            }
                                        }
                                    }
                                }

                                override fun onCreate(binding: ItemScenesListBinding, type: Int) {
                                    binding.apply {
                                        item = MutableLiveData()
                                    }
                                }
                            }
                        // Leaves 4dp between tags, with item animations turned off for the tag
                        // list.
                        it.decoration(4.dp.toInt(), 0)
                        it.itemAnimator = null
                    }
                }
            }
        }
        mBinding.list.itemAnimator = null
        mBinding.list.adapter = adapter
        // Leaves 12dp spacing in both directions around voice rows.
        mBinding.list.decoration(12.dp.toInt(), 12.dp.toInt())
        // distinctUntilChanged skips a response that equals the previous one, so an unchanged list
        // is not submitted again.
        vm.listPubAudios.distinctUntilChanged()
            .observe(mBinding.lifecycleOwner!!) { submitAudioList(adapter, it) }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Writes an empty string and then the earlier value back, so observers of
                // vm.search see a change on every resume even though the final value is unchanged.
                vm.search.value.let {
                    vm.search.value = ""
                    vm.search.value = it
                }
            }

            @OptIn(UnstableApi::class)
            override fun onStop(owner: LifecycleOwner) {
                // Stops audio and clears the playing id together. When the observer then receives
                // null, the player is already idle, so playSelectedAudio does not stop it a second
                // time.
                player.stop()
                vm.playing.value = null
            }
        })
        // Turns the player's state callbacks into a flow, and the listener is removed once
        // collection ends. Because flowWithLifecycle collects only while the view is STARTED, the
        // listener is attached only during that window.
        callbackFlow {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    trySend(playbackState)
                }
            }
            player.addListener(listener)
            awaitClose {
                player.removeListener(listener)
            }
        }.filter { state -> state == Player.STATE_ENDED }.onEach {
            // Reaching STATE_ENDED clears the playing id so the row shows it is no longer playing.
            // The resulting null reaches playSelectedAudio, which sees the player is neither
            // playing nor buffering and does not call stop.
            vm.playing.value = null
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // This observer is the only place that starts audio: every change to vm.playing plays the
        // matching clip, or stops playback for null.
        vm.playing.observe(mBinding.lifecycleOwner!!, this::playSelectedAudio)
    }
}
