/*
 * Shows a list of past synthesized speech records, lets the user play one clip at a time, and
 * offers two download paths per record. It also reports view-model errors as toasts. The view
 * model's playingUrl is the shared state: tapping play toggles it, every row reads it, and its
 * observer drives the single ExoPlayer. Playback is cleared by resetting that value, either when
 * the player reports the ended state or when the activity stops. The history flow feeds the
 * adapter through submitList, and all wiring is set up once in bind.
 */
package com.selretix.chanjing.ext.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.databinding.ActivitySpeechHistoryBinding
import com.selretix.chanjing.databinding.ItemSynthesisResultBinding
import com.selretix.chanjing.ext.decoration
import com.selretix.chanjing.ext.downloadWavFileModern
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.itf.ISpeechHistoryView
import com.selretix.chanjing.ext.itf.ISynthesisResultItemView
import com.selretix.chanjing.ext.lib.LiteAdapter
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsDto.Response.LogItem
import com.selretix.chanjing.ext.rp.SpeechHistoryRp
import com.selretix.chanjing.ext.toast

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.java.KoinJavaComponent

/**
 * 语音合成记录管理界面 - Activity
 * 使用 Hilt 进行依赖注入
 */
@AndroidEntryPoint
class SpeechHistoryActivity : Hilt_SpeechHistoryActivity<ActivitySpeechHistoryBinding>() {
    /**
     * Taken from Koin when the activity is constructed; one instance serves every row, so starting
     * a new clip replaces the previous media item.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java, null)

    override fun bind(savedInstanceState: Bundle?) {
        val vm by viewModels<SpeechHistoryRp>()
        mBinding.vm = vm
        mBinding.lifecycleOwner = this
        mBinding.control = object : ISpeechHistoryView {
            override fun onBackClicked() {
                finish()
            }
        }
        // Each row binding is set up once in onCreate with its model, shared playing state and
        // click handlers, while onBind only refreshes the row's data.
        val adapter = object :
            LiteAdapter<LogItem, ItemSynthesisResultBinding>() {


            private var VIEW_TYPE_ITEM = 0
            private val VIEW_TYPE_FOOTER = 1

            // With 5 items, position 4 returns VIEW_TYPE_FOOTER and positions 0 to 3 return
            // VIEW_TYPE_ITEM, so the footer type always belongs to the last row.
            override fun getItemViewType(position: Int): Int {
                // 判断是否是最后一个 Item，如果是则返回 Footer 类型
                return if (position == currentList.size - 1) {
                    VIEW_TYPE_FOOTER
                } else {
                    VIEW_TYPE_ITEM
                }
            }

            override fun onBind(
                binding: ItemSynthesisResultBinding,
                position: Int
            ) {
                // The row model is a per-binding MutableLiveData and is reassigned only when the
                // item differs, so rebinding the same item does not re-emit it to the layout.
                val value=getItem(position)
                if(value!=binding.model?.value){
                    binding.model?.value=getItem(position)
                }
            }

            override fun onCreate(
                binding: ItemSynthesisResultBinding,
                type: Int
            ) {
                // Every row gets the same playingUrl LiveData, so the layout can compare it with
                // its own item's URL.
                binding.playing = vm.playingUrl
                binding.model = MutableLiveData()
                binding.control = object : ISynthesisResultItemView {
                    override fun onDownloadClicked(model: LogItem) {
                        // If the user chooses watermark removal, the raw WAV is downloaded and, on
                        // success, the removal is logged with code 2; otherwise the download goes
                        // through the compliance-labeled path.
                        ComplianceLabelUtil.showAskRemoveDialog("audio",this@SpeechHistoryActivity) { needWaterRemove ->
                            if (needWaterRemove) {
                                this@SpeechHistoryActivity.downloadWavFileModern(
                                    model.audioUrl,
                                    model.filename,
                                ) { success, _ ->
                                    if (success) {
                                        ComplianceLabelUtil.recordWatermarkLog(2, model.audioUrl)
                                        toast("下载完成：/sdcard/Music/${model.filename}")
                                    }
                                }
                            } else {
                                ComplianceLabelUtil.downloadWithComplianceLabel(
                                    this@SpeechHistoryActivity,
                                    model.audioUrl,
                                    model.filename
                                )
                            }
                        }
                    }

                    override fun onPlayClicked(model: LogItem) {
                        // Tapping the row that is already playing clears the URL, which stops
                        // playback; tapping any other row switches playback to that row's audio.
                        val target =vm.playingUrl.value == model.audioUrl
                        if (target)
                            vm.playingUrl.value = null
                        else
                            vm.playingUrl.value = model.audioUrl
                    }

                }
                // Footer visibility is fixed when the row is created, because footer rows and item
                // rows are created under separate view types.
                binding.flFooterContainer.isVisible = type==VIEW_TYPE_FOOTER
            }
        }
        mBinding.rvHistory.adapter = adapter
        mBinding.rvHistory.itemAnimator = null
        mBinding.rvHistory.decoration(0, 12.dp.toInt())
        // Each emission of historyList replaces the adapter's whole list; collection is tied to
        // lifecycleScope.
        vm.historyList.onEach {
            adapter.submitList(it)
        }.launchIn(lifecycleScope)
        // Null or empty messages are ignored.
        vm.error.observe(mBinding.lifecycleOwner!!) { message ->
            if (!message.isNullOrEmpty()) {
                toast(message)
            }
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            // Stopping the player and clearing playingUrl together leaves the rows showing nothing
            // as playing once the activity is no longer visible.
            override fun onStop(owner: LifecycleOwner) {
                player.stop()
                vm.playingUrl.value = null
            }

        })
        // 监听播放器状态，播放结束时清空当前播放地址
        callbackFlow {
            // Every playback-state change is sent into the flow, but only STATE_ENDED gets past
            // the filter to clear playingUrl. The flow is collected only while the activity is at
            // least STARTED, and awaitClose removes the listener when collection is cancelled.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    trySend(state)
                }
            }
            player.addListener(listener)
            awaitClose { player.removeListener(listener) }
        }
            .filter { it == Player.STATE_ENDED }
            .onEach {
                vm.playingUrl.value = null
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)
        // Every change to playingUrl, null included, is passed to onPlayingUrlChanged.
        vm.playingUrl.observe(mBinding.lifecycleOwner!!) { url -> onPlayingUrlChanged(url) }
    }

    /**
     * A null or empty URL stops the player only if it is playing or set to play when ready. Any
     * other URL replaces the current item, then prepares and plays it.
     */
    internal fun onPlayingUrlChanged(url: String?) {
        if (url.isNullOrEmpty()) {
            if (player.isPlaying || player.playWhenReady) {
                player.stop()
            }
        } else {
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.play()
        }
    }

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, SpeechHistoryActivity::class.java)
            )
        }
    }
}
