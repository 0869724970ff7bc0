/*
 * Shows one tab's list of voice audio items in a dialog, lets the user pick and preview a voice,
 * and opens a parameters dialog for a voice that is already picked. All shared state lives in the
 * activity-scoped DialogAudioRp. The tab's slice of audios feeds the adapter, a click writes
 * audioSelected, playing and name, and the playing LiveData drives the ExoPlayer. Playing is set
 * back to null when the player reports STATE_ENDED and when the view stops. The tab id from the
 * arguments also chooses which request loads the list at the end of bind.
 */
package com.selretix.chanjing.ext.ui

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.databinding.DialogFragmentAudioBinding
import com.selretix.chanjing.databinding.ItemDigitalFragmentAudioBinding
import com.selretix.chanjing.di.audioPlayer
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.ext.AudioItem
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.itf.IItemSelectVoiceView
import com.selretix.chanjing.ext.lib.BaseFragment
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ui.fragment.editor.VoiceParamsFragment
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class PageDialogAudioFragment : BaseFragment<DialogFragmentAudioBinding>() {

    /**
     * Resolved from Koin with the audioPlayer qualifier. The only calls this class makes on it are
     * listener add and remove, setMediaItem, prepare, play and stop.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java, audioPlayer)

    override fun bind(savedInstanceState: Bundle?) {
        // Activity-scoped, so every tab page and the host share one DialogAudioRp. Each .value
        // read below returns that same instance.
        val vmDelegate: Lazy<DialogAudioRp> = activityViewModel<DialogAudioRp>()

        arguments?.getString("constKeyTabId")?.let {
            mBinding.id = it
            // With SharingStarted.Lazily the count holds 0 until it is first collected. It is only
            // set when the "constKeyTabId" argument is present.
            mBinding.count =
                vmDelegate.value.countSearch(it)
                    .stateIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Lazily, 0)
        }
        val commonAdapter = object : LiteAdapter<AudioItem, ItemDigitalFragmentAudioBinding>() {
            override fun getItemViewType(position: Int): Int = 0
            override fun onBind(binding: ItemDigitalFragmentAudioBinding, position: Int) {
                val element = getItem(position)
                // Skips re-posting an equal item, so a rebind with unchanged data triggers no
                // LiveData notification in the item layout.
                if (element != binding.model?.value) {
                    binding.model?.value = element
                }
            }

            override fun onCreate(binding: ItemDigitalFragmentAudioBinding, type: Int) {
                // Each view holder gets its own MutableLiveData once, at creation. onBind only
                // swaps its value, so the binding's observers stay attached across reuse.
                binding.model = MutableLiveData<AudioItem>()
                // Every item binding shares the same selected-id set, so all rows see a selection
                // change.
                binding.clt = vmDelegate.value.audioSelected
                binding.control = object : IItemSelectVoiceView {
                    override fun onItemClick(model: AudioItem) {
                        // This is null when no set exists. Only a set that exists and lacks this
                        // id counts as a new pick; an already selected item, or a null set, opens
                        // the parameters dialog instead.
                        val selected = vmDelegate.value.audioSelected.value?.contains(model.id)
                        if (selected == false) {
                            // Replaces the whole selection with this id alone. For example, {a}
                            // becomes {b} after clicking b.
                            vmDelegate.value.audioSelected.value = Collections.singleton(model.id)
                            // Setting playing to the audition URI starts playback through the
                            // playing observer further down.
                            vmDelegate.value.playing.value = model.audition
                            vmDelegate.value.name.value = model.name
                            Timber.d("AudioItem:${model}")
                        } else {
                            
                            // Launch voice parameters dialog
                            vmDelegate.value.audioSelectedModel.value?.let { audioModel ->
                                val editorModel = EditorAudioManModel(
                                    id = audioModel.id,
                                    type = audioModel.type,
                                    rate = audioModel.speed.toFloat().takeIf { it > 0 } ?: 1f,
                                    pitch = audioModel.pitch.toFloat().takeIf { it > 0 } ?: 1f,
                                    ttsType = audioModel.ttsType
                                )
                                Timber.d("EditorAudioManModel:${editorModel}")
                                
                                // Non-positive speed and volume fall back to defaults. For
                                // example, speed 0.0 becomes 1f and volume 0 becomes 100, while
                                // speed 1.5 is passed as 1.5f.
                                VoiceParamsFragment.newInstance(
                                    editorModel, 
                                    audioModel.speed.toFloat().takeIf { it > 0 } ?: 1f,
                                    audioModel.pitch.toFloat(),
                                    audioModel.volume.takeIf { it > 0 } ?: 100
                                ) { speed, pitch, volume ->
                                    // Handle parameter confirmation
                                    Timber.d("showVoiceParamsDialog - Params confirmed: speed=$speed, pitch=$pitch, volume=$volume")
                                    // Reads the current model when the user confirms rather than
                                    // the audioModel captured when the dialog opened. The new
                                    // parameters therefore go onto whatever model is selected at
                                    // confirm time.
                                    val asm = vmDelegate.value.audioSelectedModel.value
                                    if(asm!=null){
                                        // Speed and pitch arrive as floats and are widened to
                                        // Double; for example 1.2f becomes about
                                        // 1.2000000476837158.
                                        val audioSelectedModel = asm.copy(speed = speed.toDouble(), pitch = pitch.toDouble(), volume = volume)
                                        vmDelegate.value.audioSelectedModel.value = audioSelectedModel
                                    }
                                    
                                }.show(parentFragmentManager, "VoiceParams")
                            }



                        }
                    }
                }
            }


        }
        mBinding.list.decoration(12.dp.toInt(), 12.dp.toInt())
        mBinding.list.adapter = commonAdapter

        // 使用 Flow.distinctUntilChanged() 和 Flow.flowOn()
        // 这样，只有当当前 tab 的内容发生变化时，UI 才会更新
        // 如果其他 tab 的数据变了，这里的过滤结果不变，就不会触发 onEach
        // 我们直接将当前 tab 的数据子集“投喂”给 adapter
        vmDelegate.value.audios
            .map { map -> map?.get(mBinding.id) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onEach {
                Timber.d("audiomanSceneList PageDialogAudioFragment onEach:${it}")
                commonAdapter.submitList(it)
            }
            .launchIn(mBinding.lifecycleOwner!!.lifecycleScope)

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                // 当 Fragment 的 View 不再可见时（即使 Activity 仍然可见，例如切换 ViewPager2 Tab 时），停止播放
                player.stop()
                // Clearing playing makes the observer receive null. Because the player was just
                // stopped, the isPlaying/playWhenReady check then skips a second stop. Coming back
                // to the tab does not resume the old audition.
                vmDelegate.value.playing.value = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })

        // 播放结束时清空当前播放项
        callbackFlow {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(s: Int) {
                    // The callback cannot suspend, so trySend is used. Every state change is
                    // forwarded, and the filter keeps only STATE_ENDED.
                    trySend(s)
                }
            }
            player.addListener(listener)
            // flowWithLifecycle cancels this flow below STARTED, which removes the listener. It is
            // added again on the next start, so no listener fires while the view is stopped.
            awaitClose { player.removeListener(listener) }
        }.filter { s -> s == Player.STATE_ENDED }
            .onEach { s ->
                vmDelegate.value.playing.value = null
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // 启动音频
        vmDelegate.value.playing.observe(mBinding.lifecycleOwner!!) {
            if (!it.isNullOrEmpty()) {
                // setMediaItem replaces any previous audition. Playback begins only after prepare,
                // so the three calls must stay in this order.
                player.setMediaItem(MediaItem.fromUri(it))
                player.prepare()
                player.play()
            } else {
                // Only a player that is playing or set to play (still buffering) is stopped. A null
                // or empty value leaves the player alone otherwise.
                if (player.isPlaying || player.playWhenReady) {
                    player.stop()
                }
            }
        }

        // 根据声音选择类型，请求加载.
        when (mBinding.id) {
            "constMyTabId" -> vmDelegate.value.requestMyAudios()
            "constTeamTabId" -> vmDelegate.value.requestTeamAudios()
            "" -> vmDelegate.value.requestPublicAudios("")
            else -> vmDelegate.value.requestPublicAudios(mBinding.id.orEmpty())
        }
    }
}
