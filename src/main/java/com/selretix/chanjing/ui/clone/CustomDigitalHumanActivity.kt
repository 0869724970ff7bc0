/*
 * Runs a digital-human customization flow in one screen. On creation it reads the voice preference
 * from shared preferences and the video paths, user name and IDs from the Intent. It then requests
 * a temporary upload signature for the material video, uploads it, checks its compliance and
 * submits its URL for a quality check. If an authorization video ID was passed in, it goes
 * straight to querying the quality-check status. Otherwise it uploads the recorded video under a
 * second signature, verifies it against the auth text ID and user name, and stores the returned ID
 * before querying the status. A successful status leads to the base-person submission. Each step
 * runs in lifecycleScope and passes its results to later steps through activity fields, and any
 * failure ends in showError.
 */
package com.selretix.chanjing.ui.clone

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.app.kit.ToastUtil
import com.selretix.chanjing.databinding.ActivityCustomDigitalHumanBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ext.checkCompliance
import com.selretix.chanjing.repo.clone.CloneRepository
import com.umeng.analytics.MobclickAgent
import java.io.File
import kotlinx.coroutines.launch

@Deprecated("已废弃的数字人定制页面")
class CustomDigitalHumanActivity : AppCompatActivity() {

    companion object
    // UI组件
    private lateinit var binding: ActivityCustomDigitalHumanBinding
    /**
     * One repository instance serves every network call, and each call returns a flow that is
     * collected inside lifecycleScope.
     */
    private val repository = CloneRepository()
    /**
     * Assigned in onCreate before any upload starts, so every later use finds it initialized.
     */
    internal lateinit var uploadHelper: VideoUploadHelper
    /**
     * Defaults to true, is overwritten from preferences and is passed unchanged to
     * submitCustomBasePerson.
     */
    private var isCustomVoice = true
    /**
     * Becomes an empty string when the extra is missing; File("") does not exist, so the flow
     * stops at the existence check in onCreate.
     */
    internal var videoPath = ""
    /**
     * Read only when authId is empty; if it is empty too, the flow ends with a toast and no error
     * panel.
     */
    private var recordedVideoPath = ""
    private var userName = ""
    /**
     * Defaults to 0 when the extra is absent and is sent as-is to checkAuthVideo.
     */
    private var authTextId = 0
    /**
     * An empty value at start selects the record-and-verify branch; it is filled after a
     * successful auth video check.
     */
    private var authId = "" // 存储授权视频ID
    /**
     * Set to true just before each signature request and reset on upload success, upload error or
     * a failed signature request, so the second upload cannot start while the first is marked
     * active.
     */
    private var uploading = false // 上传状态标志，防止重复上传
    
    // 视频相关变量
    internal var VideoUrl = ""
    /**
     * Filled from the id in the quality check response; checkVideoQualityStatus and the submission
     * both read it.
     */
    private var qualityCheckId = ""
    /**
     * Both this field and fullPath describe the recorded authorization video only, and the nested
     * upload callback reads fullPath after the upload finishes.
     */
    private var signUrl = ""
    private var fullPath = ""

    /**
     * The binding and uploadHelper must exist before initView runs and before the upload starts,
     * because the callbacks touch both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = ActivityCustomDigitalHumanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        uploadHelper = VideoUploadHelper(contentResolver)
        
        // 从 SharedPreferences 获取克隆声音设置
        val prefs = getSharedPreferences("clone_prefs", Context.MODE_PRIVATE)
        // Returns true when the key was never saved.
        isCustomVoice = prefs.getBoolean("key_custom_voice", true)
        // 从 Intent 获取默认视频地址、录制视频地址、用户名称及授权文本ID
        videoPath = intent.getStringExtra("extra_video_path") ?: ""
        recordedVideoPath = intent.getStringExtra("extra_recorded_video_path") ?: ""
        userName = intent.getStringExtra("extra_user_name") ?: ""
        authTextId = intent.getIntExtra("extra_auth_text_id", 0)
        authId = intent.getStringExtra("extra_auth_id") ?: "" // 获取已有的授权视频ID
        
        // Runs before the file check so the back buttons work even when the flow stops early.
        initView()
        
        // 检查视频文件是否存在
        val videoFile = File(videoPath)
        // A missing file only shows a toast; the progress and error panels stay as laid out.
        if (!videoFile.exists()) {
            ToastUtil.showToast("视频文件不存在")
            return
        }
        
        // 防止重复上传
        if (uploading) {
            Log.d("VideoUpload", "已有上传任务在处理中")
            return
        }
        // Set before the asynchronous request, so a second start would be rejected until a
        // callback clears it.
        uploading = true
        Log.d("VideoUpload", "开始请求上传链接")
        // The success lambda receives sign_url, full_path, key and mime_type in that order, and
        // only the first two are used here.
        getOssTempSign(
            videoFile.name,
            { signUrl, fullPath, _, _ ->
                VideoUrl = fullPath
                // The callback gets this activity explicitly and reports progress as
                // material-video progress.
                uploadHelper.uploadVideo(
                    videoPath,
                    signUrl,
                    lifecycleScope,
                    UploadVideoCallback(this, videoPath)
                )
            },
            { errorMessage ->
                uploading = false
                showError(errorMessage ?: "获取上传地址失败")
            }
        )
    }
    
    /**
     * All three buttons simply finish the activity; none of them cancels work other than through
     * lifecycleScope ending.
     */
    private fun initView() {
        // 返回按钮点击
        binding.ivBack.setOnClickListener {
            finish()
        }
        
        // 第一个模块的返回首页按钮
        binding.btnBackToHome.setOnClickListener {
            finish()
        }
        
        // 第二个模块的返回按钮（只显示在错误情况下）
        binding.btnBackOnError.setOnClickListener {
            finish()
        }
    }
    
    /**
     * 更新上传进度
     * @param progress 上传进度 0-100
     * @param isAuthVideo 是否是授权视频上传（true=授权视频，false=素材视频）
     */
    private fun updateUploadProgress(progress: Int, isAuthVideo: Boolean) {
        // Expects a value from 0 to 100; for example, 42 with isAuthVideo false shows
        // "素材视频上传中42%".
        binding.progressBar.progress = progress
        val progressText = if (isAuthVideo) "授权视频上传中" else "素材视频上传中"
        binding.tvProgressText.text = "${progressText}${progress}%"
    }
    
    /**
     * 隐藏进度条
     */
    private fun hideProgress() {
        binding.clProgressContainer.visibility = View.GONE
    }
    
    /**
     * 隐藏授权校验加载状态
     */
    private fun hideAuthLoading() {
        binding.clAuthLoading.visibility = View.GONE
    }
    
    /**
     * 显示错误信息
     */
    private fun showError(message: String) {
        // Hides the upload progress, shows the message and swaps the home button for the error
        // back button; it leaves the auth loading overlay as it is.
        hideProgress()
        
        binding.clErrorContainer.visibility = View.VISIBLE
        binding.tvErrorText.text = message
        binding.btnBackOnError.visibility = View.VISIBLE
        binding.btnBackToHome.visibility = View.GONE
    }
    
    /**
     * 获取素材视频的上传签名
     */
    private fun getOssTempSign(
        filename: String,
        onSuccess: (String, String, String, String) -> Unit,
        onError: (String?) -> Unit
    ) {
        // Tied to lifecycleScope, so the request is cancelled when the activity is destroyed; each
        // emitted response calls exactly one of the two callbacks.
        lifecycleScope.launch {
            try {
                repository.getOssTempSign(filename, "person_trained").collect { response ->
                    if (response.code == 0 && response.data != null) {
                        onSuccess(
                            response.data.sign_url,
                            response.data.full_path,
                            response.data.key,
                            response.data.mime_type
                        )
                    } else {
                        onError(response.msg)
                    }
                }
            } catch (e: Exception) {
                // Any exception during the request or collection, including one thrown inside the
                // onSuccess lambda, is reported as a generic network error.
                e.printStackTrace()
                onError("网络错误，请重试")
            }
        }
    }
    
    /**
     * 检查视频质量状态
     */
    private suspend fun checkVideoQualityStatus() {
        val qualityCheckIdValue = qualityCheckId ?: return
        
        try {
            // Code 0 moves on to the submission; any other code shows response.msg or a default
            // message.
            repository.checkVideoQualityStatus(qualityCheckIdValue).collect { response ->
                if (response.code == 0) {
                    // 提交自定义基础数字人生成请求
                    ToastUtil.showToast("视频质量校验成功")
                    // The submission launches its own coroutine, so this collection does not wait
                    // for it.
                    submitCustomBasePersonTask()
                } else {
                    // 显示错误信息
                    showError(response.msg ?: "获取视频质量校验状态失败")
                }
            }
        } catch (e: Exception) {
            // 显示错误信息
            showError("获取视频质量校验状态失败：${e.message}")
        }
    }
    
    /**
     * 提交自定义基础数字人生成请求
     */
    private fun submitCustomBasePersonTask() {
        // The request reads userName, authId, VideoUrl, qualityCheckId and isCustomVoice at call
        // time, so all earlier steps must have set them.
        lifecycleScope.launch {
            try {
                repository.submitCustomBasePerson(
                    userName,
                    authId,
                    VideoUrl,
                    qualityCheckId,
                    isCustomVoice
                ).collect { response ->
                    if (response.code == 0) {
                        ToastUtil.showToast("数字人生成任务提交成功")
                        // On success the home button is shown and the progress panel is already
                        // hidden, so the screen ends here.
                        binding.btnBackToHome.visibility = View.VISIBLE
                        // A success fires both the analytics event and the report exposure event
                        // once for each successful response.
                        MobclickAgent.onEvent(this@CustomDigitalHumanActivity, "avatar_create_succ_show")
                        // 数字人定制成功页面曝光
                        Report.instance.reportEvent(
                            DBAttributes("数字人定制成功页面", "曝光", "曝光", "", "")
                        )
                        
                    } else {
                        // 显示错误信息
                        showError(response.msg ?: "生成数字人失败")
                    }
                }
            } catch (e: Exception) {
                // 显示错误信息
                showError("生成数字人失败：${e.message}")
            }
        }
    }
    
    /**
     * 上传视频回调
     */
    inner class UploadVideoCallback(
        private val activity: CustomDigitalHumanActivity,
        internal val videoPath: String
    ) : VideoUploadHelper.UploadCallback {
        
        /**
         * Called when an upload begins; it reveals the shared progress panel.
         */
        override fun onStart() {
            activity.binding.clProgressContainer.visibility = View.VISIBLE
        }
        
        override fun onProgress(progress: Int) {
            // Always labels progress as material-video progress.
            activity.updateUploadProgress(progress, false)
        }
        
        /**
         * Suspend callback that the upload helper invokes once the material upload has finished.
         */
        override suspend fun onSuccess() {
            // The flag is cleared first so the recorded-video branch can set it again.
            activity.uploading = false
            // 内容合规检测
            val isAllowed = VideoUrl.checkCompliance("video")
            if (!isAllowed) {
                // 隐藏进度条
                activity.hideProgress()
                return
            }
            // 隐藏进度条
            activity.hideProgress()
            // 上传成功后调用视频校验
            val urlToCheck = VideoUrl
            
            activity.lifecycleScope.launch {
                try {
                    // Submits the uploaded material URL, and the id in the response becomes
                    // qualityCheckId.
                    activity.repository.checkVideoQuality(urlToCheck).collect { response ->
                        if (response.code == 0) {
                            // 校验成功，保存校验ID
                            ToastUtil.showToast("视频校验成功")
                            // The flow continues only when the response carries an id; without
                            // one, nothing further happens.
                            response.data?.id?.let { id ->
                                activity.qualityCheckId = id
                                
                                // 检查授权ID：有则查询质量校验状态，无则上传录制视频
                                if (activity.authId.isNotEmpty()) {
                                    // 有授权ID，直接调用checkVideoQualityStatus
                                    activity.lifecycleScope.launch {
                                        activity.checkVideoQualityStatus()
                                    }
                                } else {
                                    // 无授权ID，检查录制视频并上传
                                    if (activity.recordedVideoPath.isNotEmpty()) {
                                        // 防止重复上传
                                        if (activity.uploading) {
                                            // Guards against starting a second recorded-video
                                            // upload while the flag is set.
                                            Log.d("VideoUpload", "已有上传任务在处理中")
                                            return@let
                                        }
                                        activity.uploading = true
                                        Log.d("VideoUpload", "开始请求录制视频上传链接")
                                        activity.lifecycleScope.launch {
                                            try {
                                                // The path is trimmed before its file name is taken,
                                                // and the signature is requested under a separate
                                                // upload type from the material video.
                                                val fileName = File(activity.recordedVideoPath.trim()).name
                                                
                                                activity.repository.getOssTempSign(fileName, "person_auth").collect { response ->
                                                    if (response.code == 0) {
                                                        // The flow continues only when data is present.
                                                        response.data?.let { uploadData ->
                                                            activity.signUrl = uploadData.sign_url
                                                            activity.fullPath = uploadData.full_path
                                                            val key = uploadData.key
                                                            val mimeType = uploadData.mime_type
                                                            Log.d("VideoUpload", "2--${activity.signUrl}")
                                                            
                                                            val videoPath = activity.recordedVideoPath
                                                            val signUrl = activity.signUrl
                                                            Log.d("VideoUpload", "开始上传录制视频")
                                                            // Uploads the recorded video with its own anonymous
                                                            // callback, separate from UploadVideoCallback.
                                                            activity.uploadHelper.uploadVideo(
                                                                videoPath, 
                                                                signUrl, 
                                                                activity.lifecycleScope, 
                                                                object : VideoUploadHelper.UploadCallback {
                                                                    override fun onStart() {
                                                                        // 显示进度条
                                                                        activity.binding.clProgressContainer.visibility = View.VISIBLE
                                                                    }
                                                                    
                                                                    override fun onProgress(progress: Int) {
                                                                        // Passing true labels the progress as
                                                                        // authorization-video progress.
                                                                        activity.updateUploadProgress(progress, true)
                                                                    }
                                                                    
                                                                    override suspend fun onSuccess() {
                                                                        // The flag is cleared before the compliance check,
                                                                        // so it is reset even when the check rejects the
                                                                        // video.
                                                                        activity.uploading = false
                                                                        // 内容合规检测
                                                                        val isAllowed = activity.fullPath.checkCompliance("video")
                                                                        if (!isAllowed) {
                                                                            // 隐藏进度条
                                                                            activity.hideProgress()
                                                                            return
                                                                        }
                                                                        // 隐藏进度条
                                                                        activity.hideProgress()
                                                                        
                                                                        // 调用授权视频校验接口
                                                                        activity.lifecycleScope.launch {
                                                                            try {
                                                                                // 显示授权校验加载状态
                                                                                activity.binding.clAuthLoading.visibility = View.VISIBLE
                                                                                activity.binding.tvAuthLoading.text = "正在校验授权视频..."
                                                                                
                                                                                // Verifies the uploaded recorded video against the
                                                                                // auth text ID and the user name.
                                                                                activity.repository.checkAuthVideo(
                                                                                    activity.authTextId,
                                                                                    activity.fullPath,
                                                                                    activity.userName
                                                                                ).collect { response ->
                                                                                    // 隐藏授权校验加载状态
                                                                                    activity.hideAuthLoading()
                                                                                    
                                                                                    if (response.code == 0) {
                                                                                        // 校验成功，保存授权视频id
                                                                                        response.data?.let { authVideoId ->
                                                                                            activity.authId = authVideoId
                                                                                            ToastUtil.showToast("授权视频校验成功")
                                                                                            // 查询视频质量校验状态
                                                                                            activity.lifecycleScope.launch {
                                                                                                activity.checkVideoQualityStatus()
                                                                                            }
                                                                                        }
                                                                                    } else {
                                                                                        // 显示错误信息
                                                                                        activity.showError(response.msg ?: "授权视频校验失败")
                                                                                    }
                                                                                }
                                                                            } catch (e: Exception) {
                                                                                // 隐藏授权校验加载状态
                                                                                activity.hideAuthLoading()
                                                                                // 显示错误信息
                                                                                activity.showError("授权视频校验失败：${e.message}")
                                                                            } finally {
                                                                                // Runs after both success and failure, so the
                                                                                // overlay never stays visible.
                                                                                activity.hideAuthLoading()
                                                                            }
                                                                        }
                                                                    }
                                                                    
                                                                    // A recorded-video upload failure resets the flag
                                                                    // and replaces the progress with the error panel.
                                                                    override fun onError(message: String) {
                                                                        activity.uploading = false
                                                                        // 隐藏进度条
                                                                        activity.hideProgress()
                                                                        // 显示错误信息
                                                                        activity.showError(message)
                                                                    }
                                                                }
                                                            )
                                                        }
                                                    } else {
                                                        // A non-zero code clears the flag before showing the
                                                        // error, so the state no longer blocks another
                                                        // upload.
                                                        activity.uploading = false
                                                        // 显示错误信息
                                                        activity.showError(response.msg ?: "获取上传地址失败")
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                // An exception while requesting or collecting the
                                                // signature is handled the same way as a non-zero
                                                // code, with the exception message added.
                                                activity.uploading = false
                                                // 显示错误信息
                                                activity.showError("获取上传地址失败：${e.message}")
                                            }
                                        }
                                    } else {
                                        // Only a toast is shown here; the progress panel is
                                        // already hidden and the error panel is not opened.
                                        ToastUtil.showToast("录制视频不存在")
                                    }
                                }
                            }
                        } else {
                            // 显示错误信息
                            activity.showError(response.msg ?: "视频校验失败")
                        }
                    }
                } catch (e: Exception) {
                    // 显示错误信息
                    activity.showError("视频校验失败：${e.message}")
                }
            }
        }
        
        /**
         * A material upload failure clears the flag, hides the progress and shows the helper's
         * message.
         */
        override fun onError(message: String) {
            activity.uploading = false
            // 隐藏进度条
            activity.hideProgress()
            
            // 显示错误信息
            activity.showError(message)
        }
    }
}
