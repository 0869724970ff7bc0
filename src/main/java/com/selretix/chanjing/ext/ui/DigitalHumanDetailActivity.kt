/*
 * Shows one digital person's details with a preview video, and lets the user go back, open the
 * video editor for that person, play or pause the preview, or rename or delete the person through
 * a bottom sheet and a confirm dialog. bind connects the binding to view model state and to an
 * IDigitalHumanDetailView callback, then turns ExoPlayer state changes into a flow collected under
 * the activity lifecycle. Play and pause both go through the view model's isPlaying value, which
 * an observer maps onto the player, so the toggle button and the end of playback share one path.
 * The companion start function puts a person's fields into the intent as extras.
 */
package com.selretix.chanjing.ext.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.databinding.ActivityDigitalHumanDetailBinding
import com.selretix.chanjing.databinding.DialogConfirmDeleteRecordingBinding
import com.selretix.chanjing.databinding.DialogDigitalHumanMoreBinding
import com.selretix.chanjing.ext.bottomDialog
import com.selretix.chanjing.ext.dialog
import com.selretix.chanjing.ext.hideKeyboard
import com.selretix.chanjing.ext.itf.IConfirmDialogView
import com.selretix.chanjing.ext.itf.IDigitalHumanDetailView
import com.selretix.chanjing.ext.itf.IDigitalHumanMoreView
import com.selretix.chanjing.ext.net.CustomDigitalPersonListDto
import com.selretix.chanjing.ext.requestFocusAndShowKeyboard
import com.selretix.chanjing.ext.rp.DigitalHumanDetailRp
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.java.KoinJavaComponent
import timber.log.Timber

@AndroidEntryPoint
class DigitalHumanDetailActivity : Hilt_DigitalHumanDetailActivity<ActivityDigitalHumanDetailBinding>() {

    /**
     * Taken from Koin when the field is initialised, even though the activity itself is a Hilt
     * entry point; this one instance backs the PlayerView and every play, pause and seek below.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    override fun bind(savedInstanceState: Bundle?) {
        // The view model is a local delegate scoped to this activity, so every callback and dialog
        // below shares the same instance.
        val viewModel by viewModels<DigitalHumanDetailRp>()

        mBinding.name = viewModel.digitalPersonName
        mBinding.data = viewModel.digitalPersonData
        mBinding.picUri = viewModel.digitalPersonPicUri
        mBinding.playing = viewModel.isPlaying
        mBinding.control = object : IDigitalHumanDetailView {
            override fun onBackClicked() {
                finish()
            }

            // Starts the editor for the current person id as a new edit rather than a copy, then
            // closes this screen so back does not return here.
            override fun onCreateClicked() {
                VideoEditorLauncher.create()
                    .setPersonId(viewModel.digitalPersonId)
                    .setIsCopy(false)
                    .start(this@DigitalHumanDetailActivity)
                // 打开视频编辑并关闭当前窗口
                finish()
            }

            override fun onOtherClicked() {
                val activity = this@DigitalHumanDetailActivity
                val binding = DialogDigitalHumanMoreBinding.inflate(LayoutInflater.from(activity))
                activity.bottomDialog(binding) { viewBinding, bottomSheetDialog ->
                    viewBinding.lifecycleOwner = activity

                    viewBinding.id = viewModel.digitalPersonId
                    // The sheet gets its own flow seeded with the current name, so typing in it
                    // does not change viewModel.digitalPersonName; only onRenameConfirmClicked
                    // passes the new name on.
                    viewBinding.name = MutableStateFlow(viewModel.digitalPersonName.value)
                    viewBinding.edit = MutableLiveData(false)

                    viewBinding.callback = object : IDigitalHumanMoreView {
                        override fun onDeleteClicked(id: String) {

                            // Each delete opens a second confirm dialog on top of the bottom
                            // sheet; only a confirm from that dialog deletes anything.
                            id?.let {
                                val dialogBinding = DialogConfirmDeleteRecordingBinding.inflate(LayoutInflater.from(activity))
                                activity.dialog(dialogBinding) { confirmBinding, dealDialog ->

                                    confirmBinding.callback = object : IConfirmDialogView {
                                        override fun onCancelClicked() {
                                            dealDialog.dismiss()
                                        }

                                        // Sends the one id as a single-item list, then closes the
                                        // confirm dialog, then the sheet, then this activity,
                                        // since the person shown here is being removed.
                                        override fun onConfirmClicked() {
                                            viewModel.deleteMyDigitalPerson(listOf(it))
                                            dealDialog.dismiss()
                                            bottomSheetDialog.dismiss()
                                            activity.finish()
                                        }
                                    }
                                }.show()
                            }
                        }

                        override fun onCancelClicked() {
                            bottomSheetDialog.dismiss()
                        }

                        // Switches the sheet into edit mode, then waits 100 ms so the layout can
                        // react to the flag before focus and the keyboard are requested on etName.
                        override fun onRenameClicked() {
                            viewBinding.edit?.value = true
                            viewBinding.root.postDelayed({
                                viewBinding.etName.requestFocusAndShowKeyboard()
                            }, 100)
                        }

                        // Reverses the rename steps: it hides the keyboard first, then turns edit
                        // mode off 100 ms later with postValue.
                        override fun onRenameCancelClicked() {
                            viewBinding.root.hideKeyboard()
                            viewBinding.root.postDelayed({
                                viewBinding.edit?.postValue(false)
                            }, 100)
                        }

                        override fun onRenameConfirmClicked(id: String, name: String) {
                            viewModel.renameMyDigitalPerson(id, name)
                            bottomSheetDialog.dismiss()
                        }

                        override fun onRenameClearClicked() {
                            viewBinding.etName.setText("")
                        }
                    }
                }.show()
            }

            // Flips isPlaying; the observer registered in onStart does the actual play or pause. A
            // null value stays null, because of the safe call.
            override fun onPlayPauseClicked() {
                Timber.d("onPlayPauseClicked:${viewModel.isPlaying.value}")
                viewModel.isPlaying.value = viewModel.isPlaying.value?.not()
            }
        }

        // ======================================== 效果展示
        mBinding.playerView.apply {
            // The stock controls are turned off, since playback is driven only by the play and
            // pause button through isPlaying.
            useController = false
            hideController()
            player = this@DigitalHumanDetailActivity.player
        }

        Timber.d("digitalPersonVideoUri:${viewModel.digitalPersonVideoUri}")
        // Adapts Player.Listener into a flow of playback states. Errors are only logged here;
        // awaitClose removes the listener and stops the player when collection ends.
        callbackFlow {
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    trySend(playbackState)
                }

                override fun onPlayerError(error: PlaybackException) {
                    Timber.d("onPlayerError:${error.message}")
                }
            }
            player.addListener(listener)
            awaitClose {
                player.removeListener(listener)
                player.stop()
            }
        }.onEach {
            Timber.d("onPlaybackStateChanged:$it")
        }.onEach {
            // STATE_IDLE re-prepares the player, for example after an error drops it to idle. At
            // STATE_ENDED, isPlaying is set to false, which pauses through the observer, and the
            // player seeks to 0 so the next play starts from the beginning.
            when (it) {
                Player.STATE_IDLE -> player.prepare()
                Player.STATE_ENDED -> {
                    viewModel.isPlaying.value = false
                    player.seekTo(0)
                }
                Player.STATE_READY -> {
                    // The view fades in over 300 ms only the first time the player is ready while
                    // it is hidden; later READY states leave it alone.
                    if (mBinding.playerView.visibility != View.VISIBLE) mBinding.playerView.apply {
                        alpha=0f
                        visibility = View.VISIBLE
                        animate().alpha(1f).setDuration(300).start()
                    }
                }
            }
        }.onStart {
            // Registered when collection starts; with the CREATED lifecycle state that is once,
            // until the activity is destroyed.
            viewModel.isPlaying.observe(this@DigitalHumanDetailActivity) {
                Timber.d("play:$it")
                if (it) player.play() else player.pause()
            }
        }.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED).launchIn(lifecycleScope)
        // ======================================== 效果展示

        Timber.d("digitalPersonVideoUri:${viewModel.digitalPersonVideoUri}")
        player.apply {
            // Loads the person's video and starts it straight away; the state handling above
            // reacts to the IDLE, READY and ENDED transitions that follow.
            setMediaItem(MediaItem.Builder().setUri(viewModel.digitalPersonVideoUri ?: "").build())
            prepare()
            play()
        }
    }

    /**
     * Applies the system bar insets. For example, a visible navigation bar with a 48 px bottom
     * inset gives the root 48 px of bottom padding, and a hidden one gives 0. The back button gets
     * the status bar height as top padding in the same way.
     */
    override fun updatePadding(
        isNavigationBarsVisible: Boolean,
        navigationBarsInsets: Insets,
        isStatusBarsVisible: Boolean,
        statusBarsInsets: Insets
    ) {
        mBinding.root.updatePadding(
            bottom = if (isNavigationBarsVisible) navigationBarsInsets.bottom else 0,
        )

        mBinding.btnBack.updatePadding(top = if (isStatusBarsVisible) statusBarsInsets.top else 0 )
    }

    companion object {
        const val EXTRA_DIGITAL_PERSON_NAME = "digital_person_name"
        const val EXTRA_DIGITAL_PERSON_DATA = "digital_person_data"
        const val EXTRA_DIGITAL_PERSON = "digital_person_id"
        const val EXTRA_DIGITAL_PERSON_PIC_URI = "digital_person_pic_uri"
        const val EXTRA_DIGITAL_PERSON_VIDEO_URI = "digital_person_video_uri"

        /**
         * Puts the person's id, name, customisedEndTime, picUrl and newVideo into the intent under
         * the keys above, then starts the activity from the given context.
         */
        fun start(context: Context, digitalPerson: CustomDigitalPersonListDto.Response.DigitalPerson) {
            val intent = Intent(context, DigitalHumanDetailActivity::class.java)

            Timber.d("digitalPerson:$digitalPerson")
            intent.putExtra(EXTRA_DIGITAL_PERSON, digitalPerson.id)
            intent.putExtra(EXTRA_DIGITAL_PERSON_NAME, digitalPerson.name)
            intent.putExtra(EXTRA_DIGITAL_PERSON_DATA, digitalPerson.customisedEndTime)
            intent.putExtra(EXTRA_DIGITAL_PERSON_PIC_URI, digitalPerson.picUrl)
            intent.putExtra(EXTRA_DIGITAL_PERSON_VIDEO_URI, digitalPerson.newVideo)
            context.startActivity(intent)
        }
    }
}
