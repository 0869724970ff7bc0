/*
 * Shows the intro screen for making a custom digital human and sends the user on to record or
 * upload a video. The guide view model's compare video loops on an ExoPlayer taken from Koin, and
 * the player is detached in onPause and rebound in onResume. Recording needs camera and microphone
 * permission first, then opens either TranscribeActivity or DigitalHumanGuideActivity, depending
 * on the stored "is_guide" flag. Uploading goes through a picker registered in onBindingDestroyed
 * and opens CharacterSetupActivity. The digitalHumanId read in onBindingStarted is passed along on
 * every path.
 */
package com.selretix.component.dh.v.activity

import android.Manifest
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.viewModel
import com.selretix.chanjing.R
import com.selretix.component.dh.databinding.ActivityDigitalHumanIntroduceBinding
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.popup.PermissionExplainPopupWindow
import com.selretix.component.dh.service.ChanJingService
import com.selretix.component.dh.utils.MediaPickerUtil
import com.selretix.component.dh.utils.avatar_create_a_show
import com.selretix.component.dh.v.beauty.BeautyArgument
import com.selretix.component.dh.v.dialog.MessageCenterDialog
import com.selretix.component.dh.v.dialog.TermsAndConditionsDialog
import com.selretix.component.dh.v.dialog.UploadFileRequestDialog
import com.selretix.component.dh.v.state.CustomDigitalHumanIntroduceState
import com.selretix.component.dh.v.state.GuideState
import com.selretix.component.dh.vm.CustomDigitalHumanIntroduceViewModel
import com.selretix.component.dh.vm.GuideViewModel
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_base.v2.v.BaseMviActivity
import com.selretix.lib_utils.ext.setOnPressClick
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

class DigitalHumanIntroduceActivity :
    BaseMviActivity<ActivityDigitalHumanIntroduceBinding, CustomDigitalHumanIntroduceViewModel, CustomDigitalHumanIntroduceState>() {

    /**
     * Created only while "is_first_transcribe_permission" is still false, and dismissed from the
     * permission callbacks, so it stays null after the first request.
     */
    private var permissionPopup: PermissionExplainPopupWindow? = null
    /**
     * lateinit: launching the picker before onBindingDestroyed assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /** 对比视频的 MediaItem。 */
    private var compareMediaItem: MediaItem? = null

    /**
     * Lazy, so one dialog instance is reused across clicks; its action listener is replaced on
     * each click before it is shown.
     */
    private val uploadFileDialog by lazy {
        UploadFileRequestDialog()
    }

    /**
     * One instance shared by the permission-denied flow; its title, description and cancel
     * callback are set on every use.
     */
    private val messageDialog by lazy {
        MessageCenterDialog()
    }

    /**
     * Shown from initBindingViews only when "is_agree" is false; closing it finishes the activity.
     */
    private val termsDialog by lazy {
        TermsAndConditionsDialog()
    }

    private val guideViewModel: GuideViewModel by viewModel()

    /**
     * Fetched once when the activity is constructed; this class sets its media item, repeat mode
     * and view binding, and stops it in onPause.
     */
    private val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)

    private val chanJingService: ChanJingService = KoinJavaComponent.get(ChanJingService::class.java)

    /**
     * Starts as an empty string and is overwritten by the intent extra in onBindingStarted, which
     * may be null when the extra is absent.
     */
    private var digitalHumanId: String? = ""

    override val viewModel: CustomDigitalHumanIntroduceViewModel by viewModel()

    /**
     * Asks the guide view model to load its video list; the result reaches the player through the
     * guideVideoEntity observer set up in onBindingStarted.
     */
    override fun onBindingPaused(binding: ActivityDigitalHumanIntroduceBinding) {
        guideViewModel.bootstrapGuideVideoList()
    }

    override fun render(state: CustomDigitalHumanIntroduceState) {
    }

    override fun onBindingStarted(binding: ActivityDigitalHumanIntroduceBinding) {
        digitalHumanId = intent.getStringExtra("digital_human_id")
        // uniqueOnly() skips repeated equal entities, so the player is reconfigured only when the
        // entity actually changes; a null entity or a null or empty compare_video leaves the
        // player untouched.
        guideViewModel.onEach(GuideState::guideVideoEntity, uniqueOnly()) { entity ->
            entity ?: return@onEach
            if (entity.compare_video.isNullOrEmpty()) return@onEach

            player.apply {
                // The fixed media id is what onResume compares against to tell whether the player
                // still holds this screen's video.
                compareMediaItem = MediaItem.Builder()
                    .setUri(entity.compare_video)
                    .setMediaId("DigitalHumanIntroduceActivity")
                    .build()
                setMediaItem(compareMediaItem!!)
                // REPEAT_MODE_ALL loops the single item endlessly, and playWhenReady starts it as
                // soon as prepare() finishes buffering.
                repeatMode = Player.REPEAT_MODE_ALL
                playWhenReady = true
                prepare()
                // A new listener is added each time a new entity arrives.
                addListener(object : Player.Listener {
                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                    }
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                    }
                })
            }
            guideViewModel.updateState {
                it.copy(playerRatio = 0f)
            }
            // The view is bound only after the item is prepared, so the surface shows the new
            // compare video.
            this@DigitalHumanIntroduceActivity.binding.playerView.player = player
        }
    }

    override fun initBindingEvents(contentBinding: ViewBinding) {
        val binding = contentBinding as ActivityDigitalHumanIntroduceBinding
        // The "拍摄教程" title-bar action and this button both go through the same permission flow.
        binding.btnOnlinePhotograph.setOnPressClick({
            requestPermission()
        })

        baseBinding.titleBar.rightView.setOnPressClick({
            requestPermission()
        })

        binding.btnUpLoadVideo.setOnPressClick({
            uploadFileDialog.apply {
                // Cancel and confirm both open the video picker, so dismissing the request dialog
                // via cancel still leads to picking a video.
                setOnActionListener(object : UploadFileRequestDialog.OnActionListener {
                    override fun onCancel() {
                        MediaPickerUtil.launchVideoPicker(this@DigitalHumanIntroduceActivity, pickMediaLauncher)
                    }

                    override fun onConfirm() {
                        MediaPickerUtil.launchVideoPicker(this@DigitalHumanIntroduceActivity, pickMediaLauncher)
                    }
                })
                show(supportFragmentManager, "UploadFileRequestDialog")
            }
        })
    }

    /**
     * Registers the picker whose result opens CharacterSetupActivity; pickMediaLauncher must be
     * assigned here before either upload-dialog action uses it.
     */
    override fun onBindingDestroyed(binding: ActivityDigitalHumanIntroduceBinding) {
        // 选中视频后进入角色设定页
        pickMediaLauncher = MediaPickerUtil.registerVideoPicker(this) { videoInfo, videoPath ->
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // videoInfo.durationMs is multiplied by 1000, so a 15000 ms clip is passed as
                    // 15000000; the rotation is passed as a float and digitalHumanId as the last
                    // argument.
                    val source = MediaSourceConfig(
                        MediaSourceType.TYPE_VIDEO,
                        null,
                        videoPath,
                        true,
                        true,
                        true,
                        videoInfo.width,
                        videoInfo.height,
                        "",
                        "",
                        "",
                        30,
                        videoInfo.durationMs * 1000L,
                        false,
                        videoInfo.videoRotation.toFloat(),
                        0,
                        digitalHumanId
                    )
                    // sourceMode 1 marks an uploaded-video source, while the camera path below
                    // sends 0. BeautyArgument goes under the "mavericks:arg" key that Mavericks
                    // reads as screen arguments.
                    val intent = Intent(this@DigitalHumanIntroduceActivity, CharacterSetupActivity::class.java).apply {
                        putExtra("EXTRA_MEDIA_SOURCE", source)
                        putExtra("mavericks:arg", BeautyArgument(true))
                        putExtra("sourceMode", 1)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    override fun onBindingStopped(binding: ActivityDigitalHumanIntroduceBinding) {
    }

    override fun onPause() {
        super.onPause()
        // stop() releases the media and leaves the player idle, which is why onResume must call
        // prepare() again before play().
        player.stop()
        binding.playerView.setPlayer(null)
    }

    override fun onResume() {
        super.onResume()
        // Posts the show report event on every resume, not only the first.
        EventBus.getDefault().post(DhReportEvent(avatar_create_a_show))
        // isPrepared is true when the player's first item still carries this screen's media id. If
        // it holds another screen's item, the compare video is set back; if it holds nothing,
        // nothing plays. When compareMediaItem is null, neither branch starts playback.
        val isPrepared = player.mediaItemCount > 0 &&
                player.getMediaItemAt(0).mediaId == (compareMediaItem?.mediaId ?: "")
        if (!isPrepared) {
            if (compareMediaItem != null && player.mediaItemCount > 0) {
                binding.playerView.player = player
                player.setMediaItem(compareMediaItem!!)
                player.prepare()
                player.play()
            }
        } else if (compareMediaItem != null) {
            // Clearing the player first and then setting it again forces the view to rebind its
            // surface to the player, which onPause had detached.
            binding.playerView.setPlayer(null)
            binding.playerView.setPlayer(player)
            player.prepare()
            player.play()
        }
    }

    override fun initBindingViews(contentBinding: ViewBinding) {
        val binding = contentBinding as ActivityDigitalHumanIntroduceBinding
        baseBinding.clRootViewContainer.setBackgroundResource(R.drawable.bg_dh_page)
        val titleBar = baseBinding.titleBar
        titleBar.setTitle("定制数字人")
        titleBar.rightView.setText("拍摄教程")
        binding.run {
            // Every step row and divider starts transparent; only step one, step two and the first
            // divider are brought back here.
            llStepOne.alpha = 0.0f
            vStepOneDiver.alpha = 0.0f
            llStepTwo.alpha = 0.0f
            vStepTwoDiver.alpha = 0.0f
            llStepThree.alpha = 0.0f
            // After step one's 300 ms fade, step two appears at once at 80% scale and the first
            // divider fades in over another 300 ms.
            llStepOne.animate().alpha(1.0f)
                .setDuration(300)
                .withEndAction({
                    llStepTwo.alpha = 1.0f
                    llStepTwo.scaleX = 0.8f
                    llStepTwo.scaleY = 0.8f
                    vStepOneDiver.animate().alpha(1.0f).setDuration(300).start()
                }).start()
        }

        lifecycleScope.launch {
            // decodeValue falls back to false, so a user with no stored agreement sees the terms
            // dialog.
            val isAgree: Boolean = MMKVUtils.decodeValue(false, "is_agree") as Boolean
            if (!isAgree) {
                termsDialog.show(supportFragmentManager, "TermsAndConditionsDialog")
                // The close listener is assigned right after show() and ends the activity, so
                // declining the terms leaves the screen.
                termsDialog.onCloseListener = {
                    finish()
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDigitalHumanIntroduceBinding {
        return ActivityDigitalHumanIntroduceBinding.inflate(inflater)
    }

    private val requiredPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    private fun requestPermission() {
        // 首次申请时先展示权限说明
        val isFirstPermission: Boolean = MMKVUtils.decodeValue(false, "is_first_transcribe_permission") as Boolean
        if (!isFirstPermission) {
            permissionPopup = PermissionExplainPopupWindow(this, "相机和麦克风权限使用说明", "用于录制视频制作数字人")
            permissionPopup?.showAsDropDown(baseBinding.titleBar)
        }

        XXPermissions.with(this)
            .permission(*requiredPermissions)
            .request(object : OnPermissionCallback {
                // Either response marks the first request as done, so later requests skip the
                // explanation popup.
                override fun onDenied(permissions: List<String>, allDangerousDenied: Boolean) {
                    MMKVUtils.encodeValue(true, "is_first_transcribe_permission")
                    permissionPopup?.dismiss()
                    // Only when this flag is true does the dialog send the user to settings, and
                    // cancelling it closes the activity.
                    if (allDangerousDenied) {
                        messageDialog.run {
                            title = "相机或麦克风权限被拒绝"
                            desc = "您已拒绝了相机或麦克风权限,请前往设置中打开权限"
                            show(supportFragmentManager, "messageCenterDialog")
                            onCancelCallback = {
                                finish()
                            }
                        }
                    }
                }

                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    MMKVUtils.encodeValue(true, "is_first_transcribe_permission")

                    // 全部权限都已授予
                    if (!allGranted) {
                        return
                    }
                    permissionPopup?.dismiss()
                    // With "is_guide" true the camera recording opens directly; otherwise
                    // DigitalHumanGuideActivity opens first with the same digitalHumanId.
                    if (MMKVUtils.decodeValue(false, "is_guide") as Boolean) {
                        // The capture size is the full screen in pixels, for example 1080 by 2400
                        // on such a display, and digitalHumanId is passed by name.
                        val source =
                            MediaSourceConfig(
                                MediaSourceType.TYPE_CAMERA,
                                null,
                                "1",
                                true,
                                true,
                                true,
                                resources.displayMetrics.widthPixels,
                                resources.displayMetrics.heightPixels,
                                "",
                                "",
                                "",
                                25,
                                digitalHumanId = digitalHumanId
                            )

                        val intent = Intent(this@DigitalHumanIntroduceActivity, TranscribeActivity::class.java).apply {
                            putExtra("EXTRA_MEDIA_SOURCE", source)
                            // sourceMode 0 marks the camera path, the counterpart to 1 in the
                            // upload flow.
                            putExtra("sourceMode", 0)
                            putExtra("digital_human_id", digitalHumanId)
                        }

                        startActivity(intent)
                    } else {
                        val intent = Intent().setClass(this@DigitalHumanIntroduceActivity, DigitalHumanGuideActivity::class.java)
                        intent.putExtra("digital_human_id", digitalHumanId)
                        startActivity(intent)
                    }
                }
            })
    }

}
