/*
 * Lets the user supply an authorization video, play it in a looping preview and submit it with a
 * price label fetched from the view model. The video can come from a local file, a history list, a
 * camera recording or a remote URL passed in through the intent. Clicks and activity results go to
 * handler objects that receive this activity and a numeric selector, and they call back into its
 * public fields and methods. One Koin-provided ExoPlayer is shared across the page: every listener
 * added here is tracked in playerListeners, onPause stops and detaches the player, and onResume
 * reattaches and restarts it. View-model state arrives through onEach subscriptions set up in
 * onBindingStarted.
 */
package com.selretix.component.dh.v.activity

import android.content.Intent
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.mvrx.viewModel
import com.selretix.component.dh.R
import com.selretix.component.dh.databinding.ActivityDhAuthorizationBinding
import com.selretix.component.dh.databinding.DhDialogVideoAuthorizationUploaderBinding
import com.selretix.component.dh.entity.EventData
import com.selretix.component.dh.entity.LocalVideoInfoEntity
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.popup.PermissionExplainPopupWindow
import com.selretix.component.dh.utils.MediaPickerUtil
import com.selretix.component.dh.utils.SlideAnimator
import com.selretix.component.dh.utils.avatar_create_c1_click_history
import com.selretix.component.dh.v.adapter.AuthorizationVideAdapter
import com.selretix.component.dh.v.dialog.MessageCenterDialog
import com.selretix.component.dh.v.dialog.RemindDialog
import com.selretix.component.dh.v.dialog.VideoAuthorizationUploaderDialog
import com.selretix.component.dh.v.state.DhAuthorizationState
import com.selretix.component.dh.vm.DhAuthorizationViewModel
import com.selretix.lib_base.annotation.RegisterEventBus
import com.selretix.lib_base.util.MMKVUtils
import com.selretix.lib_base.util.ext.dpToPx
import com.selretix.lib_base.v2.v.BaseMviActivity
import com.selretix.lib_utils.ext.setOnClickAction
import com.selretix.lib_utils.ext.setOnPressClick
import com.selretix.lib_utils.spannable.addSpan
import com.selretix.lib_utils.spannable.setSpan
import com.selretix.lib_utils.spannable.span.CenterImageSpan
import com.selretix.lib_utils.spannable.span.ColorSpan
import com.selretix.widget.decoration.GridDiverItemDecoration
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.config.MediaSourceType
import com.hjq.permissions.OnPermissionCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.java.KoinJavaComponent

import unnamed.ActivityAction
import unnamed.DhAuthorizationCallback
import unnamed.DhAuthorizationClickHandler
import unnamed.DhAuthorizationClickHandler2
import unnamed.DhStateReducer
import unnamed.MediaPickResultHandler
import unnamed.SwitchedCallback

/**
 * 形象授权页
 */
@RegisterEventBus
class DhAuthorizationActivity : BaseMviActivity<ActivityDhAuthorizationBinding, DhAuthorizationViewModel,DhAuthorizationState>() {


    companion object {
        const val NO_REQUEST_CODE = 0
        const val classInitMarker = 0
    }

    override val viewModel: DhAuthorizationViewModel by viewModel()
    /**
     * Left empty on purpose: state is consumed field by field through the onEach subscriptions
     * registered in onBindingStarted.
     */
    override fun render(state: DhAuthorizationState) {
    }

    /**
     * The last item handed to the player by showPlayerView. Its mediaId is always
     * "DhAuthorizationActivity", and onResume compares that id to decide how to restore playback.
     */
    var mediaItem: MediaItem? = null
    @JvmField
    var permissionPopup: PermissionExplainPopupWindow? = null

    /**
     * Copied from videoInfo in onBindingDestroyed, defaulting to 0. Only the value 6 triggers the
     * remote-URL playback path there.
     */
    private var sourceMode: Int = 0

    /**
     * Null until onBindingStarted registers it. The uploader dialog's onConfirm returns without
     * opening the picker while it is still null.
     */
    private var mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    @JvmField
    var pendingVideoPath: String? = null
    /**
     * Created in onBindingDestroyed. The listener setup in initBindingEvents and the
     * authTextEntity subscription both use safe calls, so they do nothing while this is still
     * null.
     */
    private var uploaderDialog: VideoAuthorizationUploaderDialog? = null
    /**
     * Filled from the intent extra "current_video_info_model". A null extra leaves every later
     * videoInfo?. access returning null.
     */
    @JvmField
    var videoInfo: LocalVideoInfoEntity? = null
    @JvmField
    var remoteAuthUrl: String? = ""
    @JvmField
    val player: ExoPlayer = KoinJavaComponent.get(ExoPlayer::class.java)
    private val playerListeners = mutableListOf<Player.Listener>()
    @JvmField
    var authVideoCheckId: String? = ""
    /**
     * Stays -1 until something sets it. The remote-URL branch in onBindingDestroyed sets it to 1.
     */
    @JvmField
    var submitState: Int = -1

    /** Script text id the recording page returned (DhAuthorizationCallback); "" once a local video is picked. */
    @JvmField
    var actionCode: String? = ""


    /**
     * A single instance reused by RequestPermissionCallback, which overwrites title and desc
     * before each show.
     */
    private val messageCenterDialog by lazy {
        MessageCenterDialog()
    }

    val videoAdapter: AuthorizationVideAdapter by lazy {
        AuthorizationVideAdapter()
    }

    /**
     * Exposed as a Lazy, so the RemindDialog is only created when a caller first reads value.
     */
    @JvmField
    val uploadTipDialog: Lazy<RemindDialog> = lazy {
        RemindDialog()
    }

    private var pageSource: String = "22"


    /**
     * 播放视频内容
     * @param url String
     *
     */
    fun showPlayerView(url: String) {
        // Shared by all three play entry points below. It updates the submit label and layout,
        // swaps in a fresh size listener and starts looping playback of url.
        binding.clAuthorizationVerificationTitle.setBackgroundResource(R.color.card_smooth_stroke_idle)
        // 提交形象授权按钮，底部文案
        if (!videoInfo?.originImagePath.isNullOrBlank()) {
            // Runs on IO inside lifecycleScope, so it is cancelled with the activity. runCatching
            // swallows any failure, including the !! drawable lookup, and the button text then
            // stays as it was.
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    val workPrice = viewModel.getWorkPrice()
                    val price = workPrice.price.toString()
                    val originPrice = workPrice.originPrice.toString()
                    // 使用 SpannableStringBuilder 构建基础文案
                    val ssb = SpannableStringBuilder().apply {
                        append("提交定制 ")
                        // The icon occupies one placeholder character. "提交定制 " is 5 characters
                        // long, so imageStart is 5 and imageEnd is 6.
                        val imageStart = length
                        append("\uFFFC") // 图标占位符
                        val imageEnd = length
                        append(" ")
                        append(price)
                        // The struck-through original price is added only when it is positive.
                        // Example: with price shown as "99" and originPrice as "199", the text is
                        // "提交定制 ￼ 99 199" and the strikethrough and grey colour cover indices 10
                        // to 13.
                        if (workPrice.originPrice > 0) {
                            append(" ")
                            // 设置原价（带删除线）
                            val originPriceStart = length
                            append(originPrice)
                            val originPriceEnd = length
                            setSpan(
                                StrikethroughSpan(),
                                originPriceStart,
                                originPriceEnd,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan("#60FFFFFF".toColorInt()),
                                originPriceStart, originPriceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // 设置图标 Span（确保图标大小合适）
                        val drawable =
                            binding.btnSubmit.context.getDrawable(R.mipmap.ic_dh_submit)!!
                        // 14dp converted with the button's own display metrics, which is 42px at
                        // density 3.
                        val size =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 14f,
                                binding.btnSubmit.resources.displayMetrics
                            ).toInt()
                        // The image span sizes itself from the drawable bounds, so they must be
                        // set before the span is attached.
                        drawable.setBounds(0, 0, size, size)
                        setSpan(
                            com.selretix.component.dh.constant.CenterImageSpan(drawable),
                            imageStart,
                            imageEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // The view is updated back on the main thread, because the text was built on
                    // an IO thread.
                    withContext(Dispatchers.Main) {
                        // 设置到 Button：注意一定要用 setText(Spannable) 方法
                        binding.btnSubmit.text = ssb
                    }
                }
            }
        }
        SlideAnimator.fadeOut(binding.btnPlayer)
        binding.btnDelete.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE

        binding.clUploadInfo.visibility = View.GONE
        binding.clPlayerContainer.visibility = View.VISIBLE
        // Ignores the reported video size and only fixes the view box, while RESIZE_MODE_FIT
        // letterboxes the video inside it. Example: a 1080px screen at density 3 gives 60px
        // margins, a width of 1080 − 120 = 960px and a height of 192 × 3 = 576px.
        val listener: Player.Listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                // 1. 获取屏幕宽度（像素）
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                // 2. 减去左右 margin（转换 dp 为 px）
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Uses system-wide display metrics, so the width is the whole screen minus 20dp on
                // each side.
                val finalWidth = screenWidth - 2 * margin
                // 3. 设置固定高度（单位 dp）
                val targetHeightDp = 192
                val targetHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    targetHeightDp.toFloat(),
                    Resources.getSystem().displayMetrics
                ).toInt()
                val layoutParams = binding.playerView.layoutParams
                layoutParams.width = finalWidth
                layoutParams.height = targetHeightPx
                binding.playerView.layoutParams = layoutParams
            }
        }
        // Listeners from an earlier call are removed before new ones are registered on the Koin-provided player.
        playerListeners.forEach { player.removeListener(it) }
        playerListeners.clear()
        // Each listener is added to the player and to playerListeners together, so the clear-out
        // above and onDestroy can remove it later.
        player.addListener(listener)
        playerListeners.add(listener)
        // 设置缩放模式
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        // 1. 连接播放器和视图
        binding.playerView.player = player
        // 2. 准备播放内容
        val mediaItem =
            MediaItem.Builder().setUri(url).setMediaId("DhAuthorizationActivity").build()
        this.mediaItem = mediaItem
        // setMediaItem replaces whatever the player held before. REPEAT_MODE_ALL loops the single
        // item, and playWhenReady together with prepare starts playback as soon as the media is
        // ready.
        player.setMediaItem(mediaItem)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        player.prepare()

        // 3. 监听播放状态
        player.addListener(object : Player.Listener {
            // Does nothing, but it is still tracked so it is removed along with the size listener.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
            }
        }.also { playerListeners.add(it) })
    }

    /** Plays a picked local video (DhAuthorizationClickHandler). */
    fun showVideo(url: String) = showPlayerView(url)

    /** Plays a chosen or returned history video (DhAuthorizationCallback). */
    fun loadVideo(url: String) = showPlayerView(url)

    /** Plays the authorization video recorded through the shared mini program (AuthorizationVideoTask). */
    fun loadAuthVideo(url: String) = showPlayerView(url)

    /**
     * Shows the progress bar and hides the camera, description, share and online-photograph
     * controls, or does the reverse.
     */
    fun showLoading(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        binding.btnOpenCamera.isVisible = !isLoading

        binding.tvFunctionDsc.isVisible = !isLoading
        binding.btnShare.isVisible = !isLoading
        binding.btnOnlinePhotograph.isVisible = !isLoading
    }

    override fun onBindingStarted(binding: ActivityDhAuthorizationBinding) {
        // uniqueOnly re-runs this only when the list changes. A null or empty list shows tvEmpty
        // and hides the grid and its title, and leaves tvHistoryTitle unchanged.
        viewModel.onEach(DhAuthorizationState::historyVideoList, uniqueOnly()) {
            if (!it.isNullOrEmpty()) {
                binding.tvEmpty.isVisible = false
                binding.rvAuthVideo.isVisible = true
                binding.tvAuthorizationVideoTitle.isVisible = true
                videoAdapter.submitList(it)
                binding.tvHistoryTitle.text =
                    "已有授权视频，可以选择"
            } else {
                binding.tvEmpty.isVisible = true
                binding.tvAuthorizationVideoTitle.isVisible = false
                binding.rvAuthVideo.isVisible = false
            }

        }
        // Shows the uploader dialog and then fills its content text with the entity's text, using
        // "" when that text is null.
        viewModel.onEach(DhAuthorizationState::authTextEntity, uniqueOnly()) {
            it?.let {
                // show() commits the fragment transaction asynchronously; running it now makes the
                // dialog's view, so the text can be set.
                uploaderDialog?.show(
                    supportFragmentManager,
                    "VideoAuthorizationUploaderDialog"
                )
                // show() only schedules the fragment transaction. Running it now creates the
                // dialog's binding so tvContent can be set on the next line.
                supportFragmentManager.executePendingTransactions()
                uploaderDialog?.let { dialog ->
                    val text = it.text ?: ""
                    val dialogBinding = dialog.binding as DhDialogVideoAuthorizationUploaderBinding?
                    dialogBinding?.tvContent?.text = text
                }
                // Runs after the dialog text is set, once for each distinct non-null
                // authTextEntity.
                viewModel.updateState(DhStateReducer(3))
            }
        }
        // registerForActivityResult must be called before the activity reaches STARTED, otherwise
        // the Activity Result API throws. The picked result passes through SwitchedCallback and
        // MediaPickResultHandler into DhAuthorizationClickHandler with selector 3.
        mediaPickerLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            SwitchedCallback(
                this,
                MediaPickResultHandler({ DhAuthorizationClickHandler(this, 3).invoke(it) }, 1),
                19
            )::onActivityResult
        )
    }

    /**
     * Each click is handed to a handler object built with this activity and a selector number.
     * Handlers with the same class but different numbers serve different buttons.
     */
    override fun initBindingEvents(contentBinding: ViewBinding) {
        val binding = contentBinding as ActivityDhAuthorizationBinding
        // 上传视频按钮点击事件
        binding.btnUpLoadVideo.setOnPressClick { DhAuthorizationClickHandler(this, 8).invoke(it) }

        // 提交按钮点击事件
        binding.btnSubmit.setOnPressClick { DhAuthorizationClickHandler(this, 10).invoke(it) }

        binding.btnShare.setOnPressClick { DhAuthorizationClickHandler2(binding, this, 2).invoke(it) }

        binding.btnOnlinePhotograph.setOnPressClick { DhAuthorizationClickHandler(this, 11).invoke(it) }

        // The listener is attached only if uploaderDialog already exists when this runs.
        uploaderDialog?.setOnActionListener(object : VideoAuthorizationUploaderDialog.OnActionListener {
            override fun onConfirm() {
                binding.llRefresh.isGone = true
                // Hides the refresh row before opening the system video picker.
                MediaPickerUtil.launchVideoPicker(this@DhAuthorizationActivity, mediaPickerLauncher ?: return)
            }
        })

        // History item clicks go to the same DhAuthorizationCallback class that handles launcher
        // results.
        videoAdapter.setOnItemClickListener(DhAuthorizationCallback(this)::onClick)

        binding.btnDelete.setOnClickAction { DhAuthorizationClickHandler2(this, binding).invoke(it) }

        binding.llRefresh.setOnClickAction { DhAuthorizationClickHandler2(binding, this, 1).invoke(it) }

        binding.tvEmpty.setOnClickAction { DhAuthorizationClickHandler(this, 0).invoke(it) }

        // 点击视频容器
        binding.clPlayerContainer.setOnClickAction { DhAuthorizationClickHandler(this, 1).invoke(it) }

        // 点击播放按钮
        binding.btnPlayer.setOnClickAction { DhAuthorizationClickHandler(this, 2).invoke(it) }
        binding.playerView.setOnClickAction { DhAuthorizationClickHandler(this, 9).invoke(it) }

    }

    override fun onBindingStopped(binding: ActivityDhAuthorizationBinding) {
        // Clears view-model state when the binding stops.
        viewModel.clearState(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: EventData<Any>) {
        // Events carrying code 20000 close this page, and every other code is ignored.
        // ThreadMode.MAIN delivers the call on the main thread, so finish() can run directly.
        if (data.code == 20000) {
            finish()
        }
    }

    /**
     * stop() releases playback resources but keeps the media item. Detaching the view lets
     * onResume reattach it cleanly.
     */
    override fun onPause() {
        super.onPause()
        // 暂停播放
        player.stop()
        // 断开播放器和视图
        binding.playerView.player = null
    }

    override fun onResume() {
        super.onResume()
        // A report event is posted on every resume, not only the first.
        EventBus.getDefault().post(DhReportEvent(avatar_create_c1_click_history))
        val currentControllerItem = mediaItem
        // 播放器当前加载的是否就是本页的视频
        val isSameItem = player.mediaItemCount > 0 &&
            player.getMediaItemAt(0).mediaId == (currentControllerItem?.mediaId ?: "")
        if (!isSameItem) {
            // The player holds another screen's item, so this page's item is restored and played.
            // If the player is empty, nothing is restarted.
            if (currentControllerItem != null && player.mediaItemCount > 0) {
                binding.playerView.player = player
                player.setMediaItem(currentControllerItem)
                player.prepare()
                player.play()
            }
        } else if (currentControllerItem != null) {
            // Detaching and reattaching forces the view to bind to the player again, and prepare()
            // is needed because onPause called stop().
            binding.playerView.player = null
            binding.playerView.player = player
            player.prepare()
            player.play()
        }
    }

    override fun onDestroy() {
        // Removes exactly the listeners this activity added and leaves any others on the
        // Koin-provided player in place.
        playerListeners.forEach { player.removeListener(it) }
        playerListeners.clear()
        super.onDestroy()
    }

    override fun onBindingDestroyed(binding: ActivityDhAuthorizationBinding) {
        // Reads the intent and prepares the page: it creates the uploader dialog, styles the title
        // text and history grid, and starts remote playback when sourceMode is 6.
        uploaderDialog = VideoAuthorizationUploaderDialog()
        videoInfo = intent.getParcelableExtra("current_video_info_model")
        // scriptTextId is cleared on the received copy right after it is read.
        videoInfo?.scriptTextId = null
        baseBinding.clRootViewContainer.setBackgroundResource(R.drawable.common_layout_submit_background)
        baseBinding.titleBar.setTitle("")
        binding.tvSateTitle.text = "最后一步"
            .setSpan(ColorSpan("#F7F8FA"))
            .addSpan(
                "emoji_success",
                CenterImageSpan(this, R.drawable.ic_dh_authorization_success)
                    .setDrawableSize(43.dpToPx(), 40.dpToPx())
                    .setMarginHorizontal(10.dpToPx())
            )
            .addSpan("\n完成形象授权", null)
        val mediaPath = videoInfo?.effectVideoPath
        val originVideoPath = videoInfo?.originVideoPath
        sourceMode = (videoInfo?.sourceMode ?: 0)
        // 视频适配器
        (binding.rvAuthVideo).apply {
            adapter = videoAdapter
            // Four columns, matching the spanCount given to the item decoration below.
            layoutManager = GridLayoutManager(this@DhAuthorizationActivity, 4)
            addItemDecoration(
                GridDiverItemDecoration(
                    spanCount = 4,
                    spaceDp = 20.dpToPx(),
                    paddingStartDp = 12.dpToPx(),
                    paddingEndDp = 12.dpToPx(),
                    paddingBottomDp = 12.dpToPx()
                )
            )
            // Item animations are turned off both on the RecyclerView and in the adapter.
            itemAnimator = null
            setHasFixedSize(true)
            videoAdapter.animationEnable = false
        }
        // Playback starts here only when sourceMode is 6 and remoteAuthUrl is non-empty. That
        // branch also stores the URL and check id and sets submitState to 1.
        if (sourceMode == 6) {
            videoInfo?.let {
                if (!it.remoteAuthUrl.isNullOrEmpty()) {
                    binding.btnSubmit.isVisible = true
                    remoteAuthUrl = videoInfo?.remoteAuthUrl
                    authVideoCheckId = videoInfo?.authVideoCheckId
                    submitState = 1
                    showPlayerView(remoteAuthUrl ?: "")
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityDhAuthorizationBinding {
        return ActivityDhAuthorizationBinding.inflate(layoutInflater)
    }


    /**
     * 启动活动的结果接收器
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), DhAuthorizationCallback(this)::onActivityResult
    )

    /**
     * 摄像头录制权限请求
     */
    @JvmField
    val cameraPermissions = arrayOf(
        android.Manifest.permission.CAMERA,  //摄像头
        android.Manifest.permission.RECORD_AUDIO//麦克风
    )

    /**
     * Permission callback for camera and microphone. onDenied runs on denial and onGranted on grant; both record
     * that the permission was asked.
     */
    class RequestPermissionCallback(private val activity: DhAuthorizationActivity) :
        OnPermissionCallback {
        // Records that the permission has been asked, using the same MMKV key as onGranted, and
        // always dismisses the explanation popup.
        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
            MMKVUtils.encodeValue(
                true,
                "is_first_transcribe_permission"
            )
            val messageCenterDialog = activity.messageCenterDialog

            // 关闭权限说明弹窗
            activity.permissionPopup?.dismiss()

            // A settings hint is shown only when the user chose not to be asked again. A plain
            // denial just closes the popup.
            if (doNotAskAgain) {
                // 权限被拒绝，展示提示弹窗
                messageCenterDialog.title = "相机或麦克风权限被拒绝"
                messageCenterDialog.desc = "您已拒绝了相机或麦克风权限,请前往设置中打开权限"
                messageCenterDialog.show(
                    activity.supportFragmentManager,
                    "messageCenterDialog"
                )
                // The cancel callback is set after show() and is read when the dialog is
                // cancelled.
                messageCenterDialog.onCancelCallback = ActivityAction(activity, 29)
            }
        }

        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
            MMKVUtils.encodeValue(
                true,
                "is_first_transcribe_permission"
            )
            // On a partial grant the method returns here, leaving the explanation popup open and
            // the camera page unopened.
            if (!allGranted) {
                return
            }

            activity.permissionPopup?.dismiss()

            // 启动相机录制页
            val mediaSourceConfig = MediaSourceConfig(
                MediaSourceType.TYPE_CAMERA,
                null,
                "1",
                true,
                true,
                true,
                activity.resources.displayMetrics.widthPixels,
                activity.resources.displayMetrics.heightPixels,
                "",
                "",
                "",
                25
            )
            // Opens the recording page with the camera config and sourceMode 2. Its result comes
            // back through the activity's launcher to DhAuthorizationCallback.onActivityResult.
            val intent = Intent(activity, TranscribeActivity::class.java)
            intent.putExtra("EXTRA_MEDIA_SOURCE", mediaSourceConfig)
            intent.putExtra("sourceMode", 2)
            activity.launcher.launch(intent)
        }
    }
}
