/*
 * Lists the user's own audio clips and plays the selected one through an ExoPlayer. The
 * activity-scoped HumanRp holds the state: its listMyAudios fills the adapter, and its playing id
 * either loads the matching clip or stops the player. A callback flow watches the player and
 * passes the ended state to clearPlayingOnState. While the view is resumed, checkUserLevel is
 * collected into a UserLevelCollector.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.checkUserLevel
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.databinding.FragmentMyAudioBinding
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.DialogDelAudioRp
import com.selretix.chanjing.ext.rp.HumanRp
import com.selretix.chanjing.ext.rp.UserRp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

@AndroidEntryPoint
class MyAudioFragment : Hilt_MyAudioFragment<FragmentMyAudioBinding>() {

    /**
     * Resolved from Koin when the fragment is constructed, not injected by Hilt.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    /**
     * Eager sharing starts collecting at construction in the fragment's own scope, not the view's.
     * It reads null until UserManager emits.
     */
    val userInfo: StateFlow<UserInfoData?> =
        UserManager.userInfoState.stateIn(lifecycleScope, SharingStarted.Eagerly, null)

    override fun bind(savedInstanceState: Bundle?) {
        // The lazy holder goes to the adapter, the observer and clearPlayingOnState, so each
        // resolves the same activity-wide instance only when used.
        val humanRpLazy = activityViewModels<HumanRp>()
        val humanRp: HumanRp by humanRpLazy
        val userRpLazy = viewModels<UserRp>()
        val dialogDelAudioRp = activityViewModels<DialogDelAudioRp>()
        val dialogAudioRp = activityViewModels<DialogAudioRp>()

        mBinding.vm = humanRp
        mBinding.control = DigitalMyAudioViewListener(this)

        val adapter = MyAudioAdapter(humanRpLazy, this, dialogDelAudioRp, dialogAudioRp)
        mBinding.list.adapter = adapter
        mBinding.list.itemAnimator = null
        // A null response clears the list instead of keeping stale rows.
        humanRp.listMyAudios.observe(mBinding.lifecycleOwner!!) { response ->
            adapter.submitList(response?.list ?: emptyList())
        }

        viewLifecycleOwner.lifecycle.addObserver(MyAudioLifecycleObserver(humanRpLazy, this))

        // Emits the player's playback state on every change
        callbackFlow {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    trySend(playbackState)
                }
            }
            player.addListener(listener)
            // The flow stays open until its collector is cancelled, and then the listener is
            // removed.
            awaitClose {
                player.removeListener(listener)
            }
        }
            .filter {
                // Only the ended state goes on; buffering, ready and idle changes are dropped.
                it == Player.STATE_ENDED
            }.onEach {
                clearPlayingOnState(humanRpLazy, it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        humanRp.playing.observe(mBinding.lifecycleOwner!!) { id ->
            if (id.isNullOrEmpty()) {
                // A null or empty id stops the player while it is playing or set to play, including
                // while it is still buffering or preparing.
                if (player.isPlaying || player.playWhenReady)
                    player.stop()
            } else {
                // If the id is not in the loaded list, or the list is null, nothing changes. For
                // example, setting "b" while "a" plays leaves "a" playing.
                humanRp.listMyAudios.value?.list?.find { it.id == id }?.let {
                    player.setMediaItem(MediaItem.fromUri(it.audition))
                    player.prepare()
                    player.play()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on pause and restarted on each resume, so the check runs
            // again every time the screen returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                checkUserLevel().collect(UserLevelCollector(userRpLazy))
            }
        }
    }
}
