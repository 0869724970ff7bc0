/*
 * Hosts the text-to-speech screen: the user enters text, picks a voice, previews an audition clip,
 * synthesizes, then plays, downloads or rates the result. The activity holds no screen state of
 * its own beyond its views; it reads and writes observable values on the SpeechSynthesisRp view
 * model. Those values drive the UI: synthesisState moves a MotionLayout between edit, process and
 * result scenes, and playingUrl starts or stops a shared ExoPlayer. Click handlers reach the
 * activity through an ISpeechSynthesisView object bound to the layout. A fragment result and new
 * intents feed the selected voice and script text back into the same view model.
 */
package com.selretix.chanjing.ext.ui

import android.app.ComponentCaller
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.compliance.utils.ComplianceLabelUtil
import com.selretix.chanjing.databinding.ActivitySpeechSynthesisBinding
import com.selretix.chanjing.di.audioPlayer
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.DataAlertDialog
import com.selretix.chanjing.ext.alertDialog
import com.selretix.chanjing.ext.checkUserCost
import com.selretix.chanjing.ext.downloadWavFileModern
import com.selretix.chanjing.ext.dp
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.itf.ISpeechSynthesisView
import com.selretix.chanjing.ext.net.VoiceCloneAudioLogsSaveDto
import com.selretix.chanjing.ext.rp.DialogAudioRp
import com.selretix.chanjing.ext.rp.SpeechSynthesisRp
import com.selretix.chanjing.nav.AudioCheck
import com.selretix.chanjing.ui.activity.editor.EditorInspirationActivity
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.dialog.LoadingDialog
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioDialogFragments
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.lib_utils.ext.setOnPressClick
import com.hjq.toast.Toaster
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.UUID
import unnamed.logUmengEvent

/**
 * The base class supplies mBinding, calls bind on creation and calls updatePadding with the
 * current system bar insets.
 */
@AndroidEntryPoint
class SpeechSynthesisActivity : Hilt_SpeechSynthesisActivity<ActivitySpeechSynthesisBinding>() {
    companion object {
        const val EXTRA_VIDEO_INFO = "AUDIO_ID"
        /**
         * Puts the id in the intent under EXTRA_VIDEO_INFO, whose value is the string "AUDIO_ID".
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, SpeechSynthesisActivity::class.java).apply {
                putExtra(EXTRA_VIDEO_INFO, id)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Resolved from Koin with the audioPlayer qualifier while the activity is being constructed.
     * Every playback path in this class goes through this one instance.
     */
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java, audioPlayer)

    /**
     * Collection starts at once and lasts as long as lifecycleScope. The value stays null until
     * UserManager.userInfoState emits.
     */
    val userInfo: StateFlow<UserInfoData?> = UserManager.userInfoState
        .stateIn(lifecycleScope, SharingStarted.Eagerly, null)

    private val authRealNameViewModel: AuthRealNameViewModel by viewModels()

    /**
     * Comes from Koin, unlike the three androidx view models around it; the audio picker dialog
     * records its selection here.
     */
    private val audioRp: AudioRp by viewModel()

    private val vm: SpeechSynthesisRp by viewModels()

    private val dialogAudioRp: DialogAudioRp by viewModels()


    // ==================== Audio Dialog Result ====================

    private fun onAudioDialogResult(requestKey: String, data: Bundle) {
        // Both arguments are ignored; the chosen voice is read from audioRp instead. A null
        // selection clears the voice in the view model.
        val selectedAudioId = audioRp.selectedPojo.value?.id
        // Writing only on a change avoids a redundant emission to anything observing
        // idSelectedVoice.
        if (vm.idSelectedVoice.value != selectedAudioId) {
            vm.idSelectedVoice.value = selectedAudioId
        }
    }

    // ==================== VM Callbacks ====================

    private fun onErrorMessage(error: String?) {
        // Null or empty messages are dropped, so setting error to "" never shows a toast.
        if (!error.isNullOrEmpty()) {
            toast(error)
        }
    }

    /**
     * A non-empty url replaces the current media item and starts it. A null or empty url stops the
     * player only if it is playing or set to play (still buffering).
     */
    internal fun onPlayingUrlChanged(url: String?) {
        if (!url.isNullOrEmpty()) {
            // setMediaItem replaces whatever was loaded before. The player must be prepared before
            // play can load and start the new item.
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
            player.play()
        } else {
            if (player.isPlaying || player.playWhenReady) {
                player.stop()
            }
        }
    }

    private fun onSynthesisResult(result: VoiceCloneAudioLogsSaveDto.Response?) {
        if (result != null) {
            // State 2 is the result scene, so the observer on synthesisState moves the
            // MotionLayout there. A null result leaves the state unchanged.
            vm.synthesisState.value = 2
        }
    }

    private fun onLikeClick() {
        // Falls back to an empty id when there is no result yet.
        val resulId = vm.synthesisResult.value?.taskId ?: ""
        // The toast and the icon change wait for the success callback.
        authRealNameViewModel.submitLikeState(4, 0, resulId) {
            onLikeSuccess()
        }
    }

    private fun onLikeSuccess() {
        Toaster.show("成功点赞")
        changeBtnState(1)
    }

    private fun onTreadClick() {
        val resulId = vm.synthesisResult.value?.taskId ?: ""
        // No callback is passed, so the toast and icon change below happen at once, whatever the
        // request's outcome.
        authRealNameViewModel.submitLikeState(5, 1, resulId, null)
        Toaster.show("成功点踩")
        changeBtnState(0)
    }

    // ==================== Audition Loading ====================

    private fun showAuditionLoading(loadingDialog: LoadingDialog) {
        // Shown under the tag "loading" in the activity's fragment manager.
        loadingDialog.show(supportFragmentManager, "loading")
    }

    private fun hideAuditionLoading(loadingDialog: LoadingDialog) {
        loadingDialog.dismiss()
    }

    // ==================== Download ====================

    private fun onDownloadDone(url: String, name: String, type: String, shouldDownload: Boolean) {
        // The type argument is ignored. On failure nothing is logged or shown.
        if (shouldDownload) {
            ComplianceLabelUtil.recordWatermarkLog(2, url)
            toast("下载完成：/sdcard/Music/${name}")
        }
    }

    private fun onDownloadConfirmed(url: String, name: String, shouldDownload: Boolean) {
        // The flag comes from the compliance dialog's callback. True downloads the WAV file
        // directly and reports back through onDownloadDone; false hands the download to
        // ComplianceLabelUtil.downloadWaterAudio.
        if (shouldDownload) {
            downloadWavFileModern(
                url = url,
                fileName = name,
                onComplete = { success, type ->
                    onDownloadDone(url, name, type.orEmpty(), success)
                }
            )
        } else {
            ComplianceLabelUtil.downloadWaterAudio(
                activity = this,
                url = url,
                name = name
            )
        }
    }

    // ==================== Random Script ====================

    private fun onRandomScriptConfirmed(dialog: Dialog) {
        // The fetched script replaces the current text, which the confirmation dialog warns about.
        vm.fetchRandomScript()
        dialog.dismiss()
    }

    private fun onRandomScriptCancelled(dialog: Dialog) {
        dialog.dismiss()
    }

    // ==================== Synthesize ====================

    private fun onSynthesizeSubmitted() {
        vm.submitSynthesis()
        App.instance.logUmengEvent("voice_edit_create_click", "立即生成")
        val selectedId = vm.selectedVoice.value?.id ?: ""
        // The reported id is the selected voice's id, or empty when no voice is selected.
        Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "立即生成", selectedId, ""))
    }

    override fun bind(savedInstanceState: Bundle?) {
        // 注册 Fragment Result Listener
        supportFragmentManager.setFragmentResultListener(
            "compose_audio_dialog_result",
            this
        ) { requestKey, data ->
            onAudioDialogResult(requestKey, data)
        }

        // Sets the layout's vm variable; the layout reads the view model's values directly.
        mBinding.vm = vm
        mBinding.control = object : ISpeechSynthesisView {
            // Replaced each time the duration check fails in onSynthesizeClicked.
            private var underageUpperLimitReminderDialog: UnderageUpperLimitReminderDialog? = null

            override fun onExitClicked() {
                // Only state 1 stays on the screen: it returns to editing instead of finishing.
                when (vm.synthesisState.value) {
                    0 -> finish()
                    1 -> vm.synthesisState.value = 0
                    2 -> finish()
                    else -> finish()
                }
            }

            override fun onBackClicked() {
                finish()
            }

            override fun onSelectVoiceClicked() {
                // Opens the picker on the tab last used in audioRp, with the current voice
                // preselected; the choice returns through the fragment result listener.
                val selectedIdAudio = AudioCheck(
                    title = "声音",
                    initialTab = audioRp.selectedTab.value.name,
                    audioId = vm.idSelectedVoice.value,
                    allowAudioParamTune = true,
                    multiSelect = false
                )
                AudioDialogFragments.show(supportFragmentManager, selectedIdAudio)
                App.instance.logUmengEvent("voice_edit_change_click", "配音")
                // Unlike the other reports, this one uses idSelectedVoice rather than
                // selectedVoice.id.
                val selectedId = vm.idSelectedVoice.value ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "配音", selectedId, ""))
            }

            override fun onHistoryClicked() {
                SpeechHistoryActivity.start(this@SpeechSynthesisActivity)
                App.instance.logUmengEvent("voice_edit_history_click", "历史记录")
                val selectedId = vm.selectedVoice.value?.id ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "历史记录", selectedId, ""))

            }

            override fun onHotScriptClicked() {
                val intent = Intent(this@SpeechSynthesisActivity, EditorInspirationActivity::class.java).apply {
                    putExtra("extra_from_editor", false)
                    putExtra("extra_from_editor_script", false)
                    putExtra("EXTRA_FROM_SPEECH_SYNTHESIS", true)
                }
                // Request code 1001. Script text for this screen is applied in onNewIntent from
                // the "extra_script_content" extra.
                startActivityForResult(intent, 1001)
                App.instance.logUmengEvent("voice_edit_hottag_click", "热点文案")
                val selectedId = vm.selectedVoice.value?.id ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "热点文案", selectedId, ""))
            }

            override fun onRandomScriptClicked() {
                val alert = DataAlertDialog(
                    title = "将会替换现有内容",
                    txt = "使用功能生成的新文案将会替换现文案"
                )
                alertDialog(
                    alert,
                    onConfirm = { _, d -> onRandomScriptConfirmed(d) },
                    onCancel = { _, d -> onRandomScriptCancelled(d) }
                ).show()
                // The event and report are sent when the dialog opens, whether or not the user
                // confirms.
                App.instance.logUmengEvent("voice_edit_random_click", "随机")
                val selectedId = vm.selectedVoice.value?.id ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "随机", selectedId, ""))
            }

            override fun onSynthesizeClicked() {
                val state = vm.synthesisState.value
                when (state) {
                    // State 0 is editing. The usage check suspends, so it runs in a coroutine on
                    // lifecycleScope.
                    0 -> lifecycleScope.launch {
                        if (authRealNameViewModel.obtainDurationCount()) {
                            // 超过限制，显示提示弹层
                            underageUpperLimitReminderDialog = UnderageUpperLimitReminderDialog()
                            underageUpperLimitReminderDialog?.show(supportFragmentManager, "underageUpperLimitReminderDialog")
                            return@launch
                        } else {

                            val text = vm.synthesisText.value!!
                            val voice = vm.selectedVoice.value
                            val outputName = vm.outputFileName.value

                            // Checks run in order and stop at the first failure. For example,
                            // empty text with no voice reports only the missing text. Each failure
                            // writes vm.error, which the observer shows as a toast.
                            when {
                                text.isEmpty() -> vm.error.value = "请输入合成内容"
                                voice == null -> vm.error.value = "请选择声音"
                                outputName.isNullOrEmpty() -> vm.error.value = "请输入声音文件名称"
                                else -> {
                                    // Synthesis is submitted only from checkUserCost's callback,
                                    // given the estimate in coinsEstimate.
                                    checkUserCost(
                                        vm.coinsEstimate.value,
                                        CommercializationReportData(
                                            "入口" to "数字人Tab",
                                            "一级权益" to "合成声音"
                                        )
                                    ) {
                                        onSynthesizeSubmitted()
                                    }
                                }
                            }


                        }
                    }

                    // Clicks are ignored while synthesis is running. A state other than 0, 1 or 2
                    // is also ignored.
                    1 -> {}
                    2 -> vm.synthesisState.value = 0
                }
            }

            override fun onAuditionClicked() {
                val playingUrl = vm.playingUrl.value
                // Works as a toggle: while a clip is playing, clearing playingUrl stops it through
                // onPlayingUrlChanged, and no new audition is requested.
                if (!playingUrl.isNullOrEmpty()) {
                    vm.playingUrl.value = null
                    return
                }
                // A new loading dialog is created for every audition request.
                val loadingDialog = LoadingDialog.newInstance()
                loadingDialog.setMessage("试听生成中...")
                // The loading dialog is shown from start and dismissed from end, which the view
                // model calls on success and on a failed request.
                vm.startAudition(
                    start = {
                        showAuditionLoading(loadingDialog)
                    },
                    end = {
                        hideAuditionLoading(loadingDialog)
                    }
                )
                App.instance.logUmengEvent("voice_try_listen_click", "试听")
                val selectedId = vm.selectedVoice.value?.id ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "试听", selectedId, ""))
            }

            override fun onContinueClicked() {
                vm.synthesisState.value = 0
            }

            override fun onPlayClicked(url: String) {
                val playingUrl = vm.playingUrl.value
                // Only null counts as idle here. An empty url is treated as playing, so the click
                // clears it instead of starting a new url.
                if (playingUrl == null) {
                    vm.playingUrl.value = url
                } else {
                    vm.playingUrl.value = null
                }
            }

            override fun onDownloadClicked() {
                val audio = vm.synthesisResult.value?.full
                // With no result url, no dialog opens, but the event and report below are still
                // sent.
                if (audio?.url != null) {
                    val url = audio.url
                    // A random UUID names the file when the result has no name.
                    val name = audio.name ?: UUID.randomUUID().toString()
                    ComplianceLabelUtil.showAskRemoveDialog(
                        textType = "audio",
                        activity = this@SpeechSynthesisActivity,
                        callback = { shouldDownload ->
                            onDownloadConfirmed(url, name, shouldDownload)
                        }
                    )

                }
                App.instance.logUmengEvent("voice_edit_download_click", "下载")
                val selectedId = vm.selectedVoice.value?.id ?: ""
                Report.getInstance().reportEvent(DBAttributes("我的声音/公共声音/收藏声音", "点击", "下载", selectedId, ""))
            }

        }

        // The error observer is bound to the activity's own lifecycle, so toasts appear only while
        // it is at least started.
        vm.error.observe(this, ::onErrorMessage)
        // debounce lets only the last state reach the MotionLayout. For example, 0 then 1 then 2
        // within 200 ms moves straight to the result scene. Values outside 0 to 2 leave the scene
        // unchanged. This collection runs on lifecycleScope and is not paused when the activity
        // stops.
        vm.synthesisState.debounce(200L).onEach {
            when (it) {
                0 -> mBinding.motionLayout.transitionToState(R.id.state_synthesis_edit)
                1 -> mBinding.motionLayout.transitionToState(R.id.state_synthesis_process)
                2 -> mBinding.motionLayout.transitionToState(R.id.state_synthesis_result)
            }
        }.launchIn(lifecycleScope)

        // 播放结束时清空播放地址
        callbackFlow<Int> {
            // Turns the player's listener callbacks into a flow of playback states. awaitClose
            // removes the listener when collection is cancelled.
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    trySend(playbackState)
                }
            }
            player.addListener(listener)
            awaitClose {
                player.removeListener(listener)
            }
        }.filter {
            // Only the end of playback matters here. Clearing playingUrl lets the play and
            // audition toggles start again and sends null to onPlayingUrlChanged.
            it == Player.STATE_ENDED
        }.onEach {
            vm.playingUrl.value = null
        }.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).launchIn(mBinding.lifecycleOwner!!.lifecycleScope)

        // 处理生命周期逻辑
        this@SpeechSynthesisActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)

            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            // Only onStop does any work; the other overrides just call super. The url observer is
            // lifecycle-bound, so stopping the player here does not wait for that observer to run.
            override fun onStop(owner: LifecycleOwner) {
                player.stop()
                vm.playingUrl.value = null
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })


        // Every playingUrl change, including null, goes through onPlayingUrlChanged, which is the
        // only place that starts the player.
        vm.playingUrl.observe(mBinding.lifecycleOwner!!) { url ->
            onPlayingUrlChanged(url)
        }
        vm.synthesisResult.observe(this) { result ->
            onSynthesisResult(result)
        }

        mBinding.btnLike.setOnPressClick { onLikeClick() }

        mBinding.btnTread.setOnPressClick { onTreadClick() }
    }



    /**
     * Sets both icons on every call, so like and tread never look selected at once. Type 0 selects
     * tread, 1 selects like, and any other value changes nothing.
     */
    fun changeBtnState(type: Int) {
        when(type) {
            0-> {
                //点踩
                mBinding.btnLike.setImageResource(R.drawable.ic_like)
                mBinding.btnTread.setImageResource(R.drawable.ic_tread_2)

            }
            1-> {
                //点赞
                mBinding.btnTread.setImageResource(R.drawable.ic_tread)
                mBinding.btnLike.setImageResource(R.drawable.ic_like_2)
            }
            else-> {
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("SpeechSynthesisActivity onNewIntent:${intent.extras}")
        // Script text arrives in the "extra_script_content" extra; without it the current text is
        // kept.
        intent.getStringExtra("extra_script_content")?.let {
            mBinding.vm?.synthesisText?.value = it
        }
    }


    override fun updatePadding(
        isNavigationBarsVisible: Boolean,
        navigationBarsInsets: Insets,
        isStatusBarsVisible: Boolean,
        statusBarsInsets: Insets
    ) {
        // The bottom padding uses the navigation bar inset when that bar is visible and 34 dp when
        // it is hidden.
        mBinding.root.updatePadding(
            bottom =
            if (isNavigationBarsVisible)
                navigationBarsInsets.bottom
            else
                34.dp.toInt()
        )
        // The top padding uses the status bar inset when that bar is visible and 0 when it is
        // hidden.
        mBinding.motionLayout.updatePadding(
            top =
            if (isStatusBarsVisible)
                statusBarsInsets.top
            else
                0
        )
    }

    /**
     * The caller-aware overload, available from API 35, applies the same "extra_script_content"
     * handling as the one-argument version.
     */
    @RequiresApi(Build.VERSION_CODES.VANILLA_ICE_CREAM)
    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        Timber.d("SpeechSynthesisActivity onNewIntentComponentCaller:${intent.extras}")
        intent.getStringExtra("extra_script_content")?.let {
            mBinding.vm?.synthesisText?.value = it
        }
    }
}
