/*
 * Drives an identity-authorization screen: it plays a source video, gets an authorization
 * recording either by recording locally or through a shared code polled against the server's auth
 * history, and then opens the custom digital-human screen. Recording results come back through
 * onActivityResult, while share-code results arrive from a 5-second polling loop held in
 * pollingJob. Both paths fill recordedVideoPath, userName and authId and reveal the same submit
 * views. Submitting runs proceedWithPermissionCheck, which either shows a storage-permission
 * dialog or starts CustomDigitalHumanActivity with those fields as extras.
 */
package com.selretix.chanjing.ui.clone

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityImageAuthorizationBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.manager.wx.WXShareCallback
import com.selretix.chanjing.manager.wx.WXShareManager
import com.selretix.chanjing.repo.clone.CloneRepository
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer
import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import unnamed.DialogDismissClickListener
import unnamed.ImageAuthorizationClickListener
import unnamed.StoragePermissionClickListener

@Deprecated("")
class ImageAuthorizationActivity : AppCompatActivity() {
    
    
    /**
     * Assigned in onCreate before any listener or lifecycle callback reads it, so it must not be
     * touched earlier.
     */
    internal lateinit var binding: ActivityImageAuthorizationBinding
    /**
     * Source video passed in under "extra_video_path". It is empty when the extra is missing, and
     * onStart feeds it to the main player either way.
     */
    private var videoPath: String = ""
    @JvmField
    internal var recordedVideoPlayer: CloneVideoPlayer? = null
    
    /**
     * Stays 0 until submitAuthName stores the id of the fetched authorization text, so the
     * share-code path forwards 0.
     */
    private var authTextId: Int = 0
    /**
     * Written by fetchShareCode and read by checkAuthHistory to pick the history record whose code
     * equals it.
     */
    @JvmField
    internal var shareCode: String? = null
    /**
     * Holds at most one polling loop, because fetchShareCode cancels the old job before starting a
     * new one.
     */
    private var pollingJob: Job? = null

    /**
     * Written in onStop and read in onStart. 0 means no seek, so playback stopped exactly at 0 ms
     * also restarts from the beginning.
     */
    private var savedPlaybackPosition: Long = 0


    private val cloneRepository = CloneRepository()
    internal var userName: String = ""
    internal var authId: String = ""
    internal var recordedVideoPath: String = ""

    companion object {

        /**
         * 检查并确保所有权限都已授予
         */
        fun proceedWithPermissionCheck(activity: ImageAuthorizationActivity) {
            // On Android 11 and later only all-files access is checked. Below that, both legacy
            // read and write permissions must be granted, and one missing permission is enough to
            // show the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    activity.showPermissionRationale(true) // true 表示需要MANAGE_EXTERNAL_STORAGE
                    return
                }
            } else {
                val requiredPermissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // Any permission that is not granted stops navigation and only shows the dialog,
                // so the caller must run this check again once the user has granted access.
                if (requiredPermissions.any { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }) {
                    activity.showPermissionRationale(false) // false 表示需要普通存储权限
                    return
                }
            }

            // 所有权限都已满足，跳转到定制数字人页面
            val intent = Intent(activity, CustomDigitalHumanActivity::class.java).apply {
                // The five extras copy the activity's current state. userName, authId and
                // recordedVideoPath are empty unless the recording or share-code path has set
                // them.
                putExtra("extra_video_path", activity.videoPath)
                putExtra("extra_recorded_video_path", activity.recordedVideoPath)
                putExtra("extra_user_name", activity.userName)
                putExtra("extra_auth_text_id", activity.authTextId)
                putExtra("extra_auth_id", activity.authId)
            }
            activity.startActivity(intent)
        }

        /**
         * Static wrapper so both the companion and instance code can raise toasts without a
         * Context.
         */
        fun showToast(s: String) {
            ToastUtil.showToast(s)
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only results for request code 1002 are handled, and other codes are ignored.
        val permissionRequestCode = 1002

        if (requestCode == permissionRequestCode) {
            // all() returns true for an empty result array, as when a request is interrupted. The
            // recheck below still queries the real permission state, so it shows the dialog again
            // instead of navigating.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                // 权限授予成功，继续执行后续操作
                proceedWithPermissionCheck(this)
            }
        }
    }



     /**
      * Both texts reuse one confirm-dialog layout. The flag picks the message and goes to the
      * confirm listener along with the dialog and activity.
      */
     fun showPermissionRationale(isManageAllFilesPermission: Boolean) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.layout_confirm_dialog)
        
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = dialog.findViewById<TextView>(R.id.tvMessage)
        val tvConfirm = dialog.findViewById<View>(R.id.tvConfirm)
        val tvCancel = dialog.findViewById<View>(R.id.tvCancel)
        
        tvTitle?.text = "权限申请"
        if (isManageAllFilesPermission) {
            tvMessage?.text = "为了上传您的数字人视频，需要获取所有文件访问权限，请授权蝉镜使用权限。"
        } else {
            tvMessage?.text = "为了上传您的数字人视频，需要获取存储权限，请授权蝉镜使用权限。"
        }

        tvConfirm?.setOnClickListener(StoragePermissionClickListener(dialog, isManageAllFilesPermission,this))
        
        tvCancel?.setOnClickListener(DialogDismissClickListener(dialog, 6))
        
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Request code 1001 with RESULT_OK carries the recorded file path. A cancelled recording
        // or a missing path leaves the screen unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val newVideoPath = data?.getStringExtra("extra_video_path")
            if (newVideoPath != null) {
                recordedVideoPath = newVideoPath
                
                // This is the same visibility switch checkAuthHistory makes: show the recording
                // and submit button, and hide the tip and share button.
                binding.flRecordedVideoContainer.visibility = View.VISIBLE
                binding.btnSubmit.visibility = View.VISIBLE
                binding.tvBottomTip.visibility = View.GONE
                binding.btnShare.visibility = View.GONE
                
                recordedVideoPlayer?.setVideoPath(newVideoPath)

                MobclickAgent.onEvent(this,"avatar_create_c2_show")

                // 上报事件，有授权视频曝光
                Report.instance.reportEvent(
                    DBAttributes(
                        "形象授权页-有授权视频",
                        "曝光",
                        "形象授权认证页面有授权视频曝光",
                        "",
                        ""
                    )
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageAuthorizationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read once here, so a new intent delivered to this instance would not change the source
        // video.
        videoPath = intent.getStringExtra("extra_video_path") ?: ""

        recordedVideoPlayer = binding.recordedVideoPlayer
        // The recording player is prepared once here with autoplay off and looping on. It is
        // paused in onPause and released only in onDestroy.
        recordedVideoPlayer?.apply {
            prepare()
            setAutoPlay(false)
            setLooping(true)
        }

        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        recordedVideoPlayer?.release()
        // The loop checks the auth history every 5 seconds through lifecycleScope. Cancelling it
        // here and in onPause stops server calls when the screen is no longer active.
        pollingJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        recordedVideoPlayer?.pause()
        // Once cancelled here, the loop stays stopped until fetchShareCode starts a new one, even
        // after the screen resumes.
        pollingJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // 设置播放器并恢复播放位置
        binding.videoPlayer.apply {
            prepare()
            setDisplayMode(true)
            setVideoPath(videoPath)
            if (savedPlaybackPosition != 0L) {
                player?.seekTo(savedPlaybackPosition)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The position is saved before pausing so that the next onStart can seek back to it.
        savedPlaybackPosition = binding.videoPlayer.currentPosition
        binding.videoPlayer.pause()
    }

    private fun setupClickListeners() {
        // The integer passed to each listener selects which action that shared listener class runs
        // for the view.
        binding.ivBack.setOnClickListener(ImageAuthorizationClickListener(this, 0))
        binding.ivReload.setOnClickListener(PreviousAuthImagesClickListener(this, 0))
        binding.btnStartRecord.setOnClickListener(ImageAuthorizationClickListener(this, 1))
        binding.tvPreviousVideo.setOnClickListener(PreviousAuthImagesClickListener(this, 1))
        binding.btnShare.setOnClickListener(PreviousAuthImagesClickListener(this, 2))
        binding.ivDeleteVideo.setOnClickListener(ImageAuthorizationClickListener(this, 2))
        binding.btnSubmit.setOnClickListener(ImageAuthorizationClickListener(this, 3))
    }

    /**
     * 获取分享码
     */
    suspend fun fetchShareCode() {
        try {
            // Any error in the flow is turned into a toast by catch. The outer try handles
            // exceptions thrown outside the flow, such as in building it.
            cloneRepository.getShareCode()
                .catch {
                    showToast("获取分享码失败")
                }.collect { response ->
                    if (response.code == 0) {
                        shareCode = response.data
                        // Polling starts only after the server returns a code. If WeChat is
                        // missing, the toast below appears, but the loop keeps polling.
                        pollingJob?.cancel()
                        // Example: a code returned at t=0 is checked at 0 s, 5 s, 10 s and so on,
                        // until checkAuthHistory finds a match and cancels this job, or the screen
                        // pauses.
                        pollingJob = lifecycleScope.launch {
                            while (true) {
                                checkAuthHistory()
                                delay(5000) // 每隔5秒检查一次
                            }
                        }
                        val wxShareManager = WXShareManager.instance
                        // A null code from the server is shared as an empty string.
                        val finalShareCode = shareCode ?: ""
                        
                        if (!wxShareManager.isWxAppAvailable()) {
                            showToast("请先安装微信")
                            return@collect
                        }
                        // Sharing runs in its own coroutine so that collecting from the flow does
                        // not wait on it.
                        lifecycleScope.launch {
                            wxShareManager.shareMiniProgram(
                                id = finalShareCode,
                                callback = object : WXShareCallback {
                                    override fun onSuccess() {
                                    }

                                    override fun onError(errCode: Int, errMsg: String) {
                                        showToast("分享失败")
                                    }
                                }
                            )
                        }
                    } else {
                        showToast(response.msg)
                    }
                }
        } catch (e: Exception) {
            showToast("获取分享码失败")
        }
    }

    /**
     * 查询授权历史，查找与分享码匹配的记录
     */
    suspend fun checkAuthHistory() {
        try {
            cloneRepository.getAuthFilesHistory()
                .catch {
                    it.printStackTrace()
                }
                .collect { response ->
                    if (response.code == 0) {
                        // 获取 shareCode 中的信息
                        val shareInfo = response.data?.find { it.code == shareCode }
                        if (shareInfo != null) {
                            // 检查必要信息是否完整
                            when {
                                // The checks run in order and show only the first problem, for
                                // example blank url before blank name. The state is filled only
                                // when url, name and id are all non-blank.
                                shareInfo.url.isBlank() -> {
                                    showToast("视频链接无效")
                                }
                                shareInfo.name.isBlank() -> {
                                    showToast("用户名无效")
                                }
                                shareInfo.id.isBlank() -> {
                                    showToast("授权码无效")
                                }
                                else -> {
                                    // 所有信息都完整，设置状态
                                    recordedVideoPath = shareInfo.url
                                    binding.flRecordedVideoContainer.visibility = View.VISIBLE
                                    binding.btnSubmit.visibility = View.VISIBLE
                                    binding.tvBottomTip.visibility = View.GONE
                                    binding.btnShare.visibility = View.GONE

                                    recordedVideoPlayer?.setVideoPath(shareInfo.url)
                                    userName = shareInfo.name
                                    authId = shareInfo.id
                                }
                            }
                            
                            // 停止轮询
                            pollingJob?.cancel()
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据认证名称获取授权文案并进入录制页面
     */
    suspend fun submitAuthName(dialog: Dialog, name: String) {
        try {
            // There is no catch operator here, so flow errors reach the outer try and show the
            // generic network toast.
            cloneRepository.getAuthText()
                .collect { authTextResponse ->
                    val authTextData = authTextResponse.data
                    if (authTextResponse.code == 0 && authTextData != null) {
                        // The name dialog is closed only on success, which leaves it open for
                        // another try after an error toast.
                        dialog.dismiss()
                        authTextId = authTextData.id
                        userName = name
                        // Example: name "A" with text "B" scrolls "我AB" followed by four newlines.
                        // The newlines add blank space at the end of the scrolling text.
                        val authInfo = "我$name${authTextData.text}\n\n\n\n"
                        // The recording is limited to 10 to 30 seconds, and its result returns
                        // through onActivityResult with request code 1001.
                        RecordVideoActivity.start(
                            activity = this,
                            minDuration = 10,
                            maxDuration = 30,
                            scrollText = authInfo,
                            scrollSpeed = 100f,
                            showAuthPrompt = true
                        )
                    } else {
                        ToastUtil.showToast(authTextResponse.msg)
                    }
                }
        } catch (e: Exception) {
            ToastUtil.showToast("网络错误，请重试")
        }
    }

    /**
     * 加载历史认证图片
     */
    suspend fun loadPreviousAuthImages(adapter: AuthImagesAdapter) {
        try {
            cloneRepository.getAuthFilesHistory()
                .catch { e ->
                    e.printStackTrace()
                    showToast(e.message ?: "获取历史记录失败")
                }
                .collect { response ->
                    if (response.isSuccess) {
                        adapter.submitList(response.data)
                    } else {
                        showToast(response.msg)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(e.message ?: "获取历史记录失败")
        }
    }

    // Starters for the Java click listeners, which cannot run the suspend steps above themselves.
    fun launchCheckAuthHistory() {
        // This runs a single check outside pollingJob. A match still cancels any running poll.
        lifecycleScope.launch { checkAuthHistory() }
    }

    fun launchFetchShareCode() {
        lifecycleScope.launch { fetchShareCode() }
    }

    fun launchLoadPreviousAuthImages(adapter: AuthImagesAdapter) {
        lifecycleScope.launch { loadPreviousAuthImages(adapter) }
    }

    /** Runs in the activity's scope, so leaving the screen cancels it. */
    fun launchSubmitAuthName(dialog: Dialog, name: String) {
        lifecycleScope.launch { submitAuthName(dialog, name) }
    }
}
