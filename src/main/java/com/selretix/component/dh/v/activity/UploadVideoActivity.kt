/*
 * Runs the digital-human upload screen: it reads a LocalVideoInfoEntity from the launching intent,
 * shows a cover, can render effects offline, and then uploads and submits through
 * UploadVideoViewModel. onBindingDestroyed fills the shared fields (paths, file names, sourceMode,
 * authType, nameCount) and builds the EffectManager when effect, filter or flip is on.
 * onBindingPaused relies on those fields and either renders with WorkingOffscreenRenderer or goes
 * straight to openStartScan. openStartScan picks uploadMaterial, submitData, uploadWithMode or
 * startRender from sourceMode and authType, and each upload's callbacks start the next step.
 * Status and progress go to gradientProgressBar, and a successful submitData leaves through
 * goMain.
 */
package com.selretix.component.dh.v.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.viewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.selretix.chanjing.R
import com.selretix.component.dh.databinding.ActivityUploadVideoBinding
import com.selretix.component.dh.entity.LocalVideoInfoEntity
import com.selretix.component.dh.event.DhReportEvent
import com.selretix.component.dh.utils.SlideAnimator
import com.selretix.component.dh.utils.WorkingOffscreenRenderer
import com.selretix.component.dh.utils.upload_resum
import com.selretix.component.dh.v.dialog.InputReNameDialog
import com.selretix.component.dh.v.state.UploadVideoState
import com.selretix.component.dh.vm.UploadVideoViewModel
import com.selretix.lib_base.v2.v.BaseMviActivity
import com.selretix.lib_utils.ext.singleClick
import com.selretix.lib_utils.sp.MMKVUtils
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.dorratro.labcv.core.license.EffectLicenseHelper
import com.dorratro.labcv.core.util.EffectFileUtils
import com.dorratro.labcv.core.util.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.UploadVideoCallback2
import java.io.File
import java.util.Locale

/**
 * 数字人定制的上传视频界面
 */
class UploadVideoActivity :
    BaseMviActivity<ActivityUploadVideoBinding, UploadVideoViewModel, UploadVideoState>() {

    /**
     * Created by the Mavericks viewModel() delegate and scoped to this activity; the upload,
     * image, submit and rename calls go through it.
     */
    override val viewModel: UploadVideoViewModel by viewModel()

    /**
     * Left empty: the screen is updated from the callbacks passed to the view model, not from
     * state.
     */
    override fun render(state: UploadVideoState) {

    }

    /**
     * Maps a status code to a title and a body that starts with a newline, and writes both to the
     * bar's top text. Codes 1, 2, 400, 500 and any unlisted code (submitData passes -1) append the
     * caller's message; 0, 10 and 200 ignore it. Because it posts through runOnUiThread, the
     * renderer's worker thread can also call it. Example: (500, "磁盘已满…") gives "素材上传失败\n磁盘已满…" in
     * #FFB143.
     */
    fun showUploadStatus(mode: Int, message: String) {
        val (title, content) = when (mode) {
            0 -> "上传检测中..." to "\n上传过程中请勿关闭此页面"
            1 -> "正在上传素材视频..." to "\n${message}"
            2 -> "正在检测素材视频..." to "\n${message}"
            10 -> "正在合成中..." to "\n请耐心等待，视频正在处理中..."
            200 -> "上传成功，数字人正在制作中" to "\n制作完成后，将会在首页通知你"
            400 -> "授权认证失败" to "\n${message}"
            500 -> "素材上传失败" to "\n${message}"
            else -> "数字人定制失败" to "\n${message}"
        }
        // Only 0, 10 and 200 get the translucent white. Every other code gets #FFB143, including
        // the in-progress codes 1 and 2.
        val color = if (mode != 0 && mode != 10 && mode != 200) "#FFB143" else "#ccffffff"

        runOnUiThread {
            binding.gradientProgressBar.topText = title + content
            binding.gradientProgressBar.topTextColor = Color.parseColor(color)
        }
    }

    /**
     * Starts the scan animation, stops it after 3000 ms and then slides the view out with
     * SlideAnimator. The coroutine runs in lifecycleScope, so it is cancelled if the activity is
     * destroyed first.
     */
    fun startScan() {
        binding.scanCodeView.startScan()
        lifecycleScope.launch {
            delay(3000)
            binding.scanCodeView.stopScan()
            SlideAnimator.animate(binding.scanCodeView)
        }
    }

    /**
     * Route selector taken from the intent's entity. 6 and 7 work from remote material, 8 uploads
     * through uploadWithMode(2), and 5 raises videoLevel and changes goMain. Other values are
     * routed by authType.
     */
    var sourceMode = 0
    /**
     * Picks the upload chain within a sourceMode. In openStartScan, 0/3 and 1/2 choose different
     * uploadWithMode modes; for sourceMode 6, only 0, 1 and 3 start anything.
     */
    var authType = 0


    var originVideoPath = ""
    /**
     * Nullable, unlike the other paths. uploadWithMode reads the entity's effectVideoPath, not
     * this field, and sends an empty string when it is null.
     */
    var effectVideoPath: String? = ""
    var authVideoPath = ""

    /**
     * Overwritten with an empty string in onBindingDestroyed when the entity has none;
     * openStartScan then falls back to 22 through toIntOrNull.
     */
    var scriptTextId = "22"
    var authVideoName = ""
    var effectVideoName = ""
    var originVideoName = ""
    var defaultName = ""
    /**
     * Read from MMKV with a default of 1. defaultName uses it as is, while submitData names the
     * clone nameCount + 1. For example, 3 gives "3数字人分身" here and "4数字人分身" when submitted.
     */
    var nameCount = 1
    var rawVideoId: String? = null

    var isMattingMode = false

    /**
     * Sent with submitData. onBindingDestroyed sets it to 11 for sourceMode 5 and to 8 otherwise.
     */
    var videoLevel = 8
    var remarkText = ""

    var localVideoInfo: LocalVideoInfoEntity? = null

    var reNameDialog: InputReNameDialog? = null

    var effectManager: EffectManager? = null

    var imageUtil: ImageUtil? = null

    /**
     * Shared by both cover loads: the transformed bitmap is disk-cached, center-cropped and given
     * 24-pixel rounded corners.
     */
    val coverOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .transform(CenterCrop(), RoundedCorners(24))

    var taskText = ""
    var resultText = ""

    /**
     * Wires the buttons: btnTwo closes the screen and btnOne leaves through goMain. Each tap on
     * the name label opens a new InputReNameDialog, and its listener gets the binding and this
     * activity so a confirmed name can update the label and defaultName.
     */
    override fun initBindingEvents(contentBinding: ViewBinding) {
        val viewBinding = binding
        binding.btnTwo.setOnClickListener {
            finish()
        }

        binding.btnOne.singleClick {
            goMain()
        }

        viewBinding.tvEditorName.singleClick {
            reNameDialog = InputReNameDialog()
            reNameDialog?.setOnActionListener(UploadVideoNameListener(viewBinding, this@UploadVideoActivity))
            reNameDialog?.show(supportFragmentManager, "InputReNameDialog")
        }
    }

    /**
     * Loads the screen state: copies the intent's entity and matting flag into fields, derives
     * file names from the paths, and picks one of three cover paths. sourceMode 6/7 shows the
     * remote first frame and hides the spinner. If effect, filter or flip is on, the spinner stays
     * visible and only the EffectManager and ImageUtil are built for onBindingPaused to render
     * with. Every other case shows a frame of the original video.
     */
    override fun onBindingDestroyed(viewBinding: ActivityUploadVideoBinding) {
        localVideoInfo = intent.getParcelableExtra("current_video_info_model")
        intent.getBooleanExtra("current_video_matting_model", false).apply {
            isMattingMode = this
        }
        // The stored value is cast to Number, so a non-numeric value stored under this key throws
        // here.
        nameCount = (MMKVUtils.readValue(1, "audio_main_name_count") as Number).toInt()
        defaultName = "${nameCount}数字人分身"
        baseBinding.titleBar.leftView.visibility = View.GONE
        authType = localVideoInfo?.authType ?: 0
        originVideoPath = localVideoInfo?.originVideoPath ?: ""
        authVideoPath = localVideoInfo?.authVideoPath ?: ""
        effectVideoPath = localVideoInfo?.effectVideoPath
        localVideoInfo?.authVideoCheckId
        scriptTextId = localVideoInfo?.scriptTextId ?: ""
        sourceMode = localVideoInfo?.sourceMode ?: 0
        videoLevel = if (sourceMode == 5) 11 else 8
        // Each name is the last path segment, so /a/b/clip.mp4 gives clip.mp4; the name stays
        // empty when the path is empty.
        authVideoName = if (authVideoPath.isNotEmpty()) File(authVideoPath).name else ""
        effectVideoName = if (!effectVideoPath.isNullOrEmpty()) File(effectVideoPath!!).name else ""
        originVideoName = if (originVideoPath.isNotEmpty()) File(originVideoPath).name else ""
        baseBinding.clRootViewContainer.setBackgroundResource(R.drawable.bg_dh_page)
        viewBinding.progressBar.visibility = View.VISIBLE
        if (sourceMode in listOf(6, 7)) {
            Timber.d("remoteEffectMaterialUrl:${localVideoInfo?.remoteEffectMaterialUrl}")
            Glide.with(this)
                .load(localVideoInfo?.effectFirstCover ?: "")
                .apply(coverOptions)
                .into(viewBinding.ivUpLoadVideo)
            binding.progressBar.visibility = View.GONE
            startScan()
        } else if (localVideoInfo?.isEffectOn == true || localVideoInfo?.isFilterOn == true || localVideoInfo?.isFlap == true) {
            effectManager = EffectManager(this, EffectResourceHelper(this), EffectLicenseHelper.b(this))
            imageUtil = ImageUtil()
        } else {
            viewBinding.progressBar.visibility = View.GONE
            // Glide's VideoDecoder.TARGET_FRAME is in microseconds, so the cover is the frame at
            // 1000 µs.
            Glide.with(this)
                .load(originVideoPath)
                .apply(coverOptions)
                .set(VideoDecoder.TARGET_FRAME, 1000L)
                .into(viewBinding.ivUpLoadVideo)
            startScan()
        }
    }

    /**
     * Shows the gradient bar and starts the upload path. sourceMode 6/7, and videos without
     * effect, filter or flip, go straight to openStartScan. Otherwise the video is rendered first,
     * and openStartScan runs from the render-complete callback.
     */
    override fun onBindingPaused(viewBinding: ActivityUploadVideoBinding) {
        binding.gradientProgressBar.visibility = View.VISIBLE
        if (sourceMode == 6) {
            binding.gradientProgressBar.bottomText = "授权视频上传中..."
            openStartScan()
        } else if (sourceMode == 7) {
            binding.gradientProgressBar.bottomText = "正在提交中..."
            openStartScan()
        } else {
            lifecycleScope.launch {
                if (localVideoInfo?.isEffectOn != true && localVideoInfo?.isFilterOn != true && localVideoInfo?.isFlap != true) {
                    openStartScan()
                } else {
                    // The cache directory must have 200 * 1024 * 1024 = 209,715,200 bytes free
                    // before rendering. Below that, a 500 status is shown and the coroutine
                    // returns without uploading.
                    if (cacheDir.usableSpace < 200 * 1024 * 1024) {
                        showUploadStatus(500, "磁盘已满，建议先清理手机存储空间")
                        binding.gradientProgressBar.bottomText = "磁盘已满，建议先清理手机存储空间"
                        return@launch
                    }
                    binding.gradientProgressBar.bottomText = "视频正在合成中..."
                    showUploadStatus(10, "")
                    // Cropped videos render from the cropped file. audioPath is picked the same
                    // way but is only logged when rendering completes.
                    val videoPath = if (localVideoInfo?.isCrop == true) {
                        localVideoInfo?.cropOriginVideoPath
                    } else {
                        localVideoInfo?.originVideoPath
                    }
                    val audioPath = if (localVideoInfo?.isCrop == true) {
                        localVideoInfo?.cropOriginAudioPath
                    } else {
                        localVideoInfo?.originAudioPath
                    }
                    // A null path becomes an empty string for the renderer.
                    val renderVideoPath = videoPath ?: ""
                    // 特效合成完成后改用合成视频继续上传
                    val onRenderComplete: (String) -> Unit = { outputPath ->
                        Timber.d("videoEncode complete video:$outputPath audio:$audioPath")
                        runOnUiThread {
                            // The rendered file replaces the entity's effectVideoPath, which
                            // uploadWithMode sends for every mode other than 1 and 2. The name is
                            // updated with it so both match when openStartScan runs.
                            localVideoInfo?.effectVideoPath = outputPath
                            effectVideoName = File(outputPath).name
                            openStartScan()
                        }
                    }
                    // Copied to a local so Kotlin can smart-cast the mutable property to non-null.
                    // When no EffectManager was built, nothing is rendered and this branch never
                    // reaches openStartScan.
                    val manager = effectManager
                    if (manager != null) {
                        val renderer = WorkingOffscreenRenderer(
                            this@UploadVideoActivity,
                            renderVideoPath,
                            EffectFileUtils.i(this@UploadVideoActivity),
                            manager,
                            imageUtil ?: ImageUtil(),
                            true,
                            localVideoInfo?.isFlap == true,
                            localVideoInfo?.isPortraits == true,
                            localVideoInfo?.isRoate270 == true,
                            localVideoInfo?.isFilterOn == true || localVideoInfo?.isEffectOn == true,
                            null,
                            { progress -> runOnUiThread { binding.gradientProgressBar.progress = progress } },
                            { message -> showUploadStatus(500, message ?: "") },
                            { _, outputPath, _ -> onRenderComplete(outputPath) }
                        )
                        // startRun runs on a new plain thread, outside the coroutine. Its
                        // callbacks reach the UI through runOnUiThread, either directly or inside
                        // showUploadStatus.
                        Thread {
                            renderer.startRun()
                        }.start()
                    }
                }
            }
        }
    }

    /**
     * Posts a DhReportEvent with upload_resum on every resume and keeps the screen awake while
     * this activity is shown.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(DhReportEvent(upload_resum))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityUploadVideoBinding {
        return ActivityUploadVideoBinding.inflate(layoutInflater)
    }

    /**
     * The launched block runs after a 1 s delay. The upload dispatch below starts after it, so the
     * status text is written before the upload begins.
     */
    fun openStartScan() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                delay(1000)
                runOnUiThread {
                    showUploadStatus(0, "")
                }
                val isCrop = localVideoInfo?.isCrop == true
                val isFilterOn = localVideoInfo?.isFilterOn == true
                val isEffectOn = localVideoInfo?.isEffectOn == true

                // For local sources, the bar is reset to 0 with the material-upload text before
                // the upload step is chosen.
                if (sourceMode != 6 && sourceMode != 7) {
                    if (isCrop) {
                        binding.gradientProgressBar.progress = 100
                        binding.gradientProgressBar.bottomText = "视频合成处理成功..."
                    } else if (isFilterOn) {
                        binding.gradientProgressBar.progress = 100
                        binding.gradientProgressBar.bottomText = "视频合成处理成功..."
                    } else if (isEffectOn) {
                        binding.gradientProgressBar.progress = 100
                        binding.gradientProgressBar.bottomText = "视频合成处理成功..."
                    }
                    binding.gradientProgressBar.progress = 0
                    binding.gradientProgressBar.bottomText = "素材视频上传中..."
                }
                showUploadStatus(0, "")
            }
        binding.progressBar.visibility = View.GONE
        // Script id from the entity, or 22 when it is empty or not a number; startRender passes it
        // on as the readyVideo id.
        val modeId = scriptTextId.toIntOrNull() ?: 22
        when (sourceMode) {
            // For sourceMode 6, authType 0 and 3 first upload the local authorization video.
            // authType 1 submits at once with the check ids and URLs already in the entity. Any
            // other authType starts nothing.
            6 -> when (authType) {
                0 -> uploadMaterial()
                1 -> {
                    binding.gradientProgressBar.bottomText = "正在检测中..."
                    // isCloneVoice falls back to true when the entity has no flag and no main
                    // voice id. For example, a null flag with audioMainVoiceId "" gives true.
                    submitData(
                        localVideoInfo?.authVideoCheckId,
                        localVideoInfo?.remoteEffectMaterialUrl,
                        localVideoInfo?.remoteMaterialUrl,
                        localVideoInfo?.sourceVideoCheckId,
                        localVideoInfo?.isCloneVoice ?: localVideoInfo?.audioMainVoiceId.isNullOrEmpty(),
                        localVideoInfo?.audioDenoised,
                        localVideoInfo?.audioMainVoiceId,
                        localVideoInfo?.digitalHumanId
                    )
                }
                3 -> uploadMaterial()
            }
            // sourceMode 7 submits directly with the entity's stored values and uploads nothing.
            7 -> submitData(
                localVideoInfo?.authVideoCheckId,
                localVideoInfo?.remoteEffectMaterialUrl,
                localVideoInfo?.remoteMaterialUrl,
                localVideoInfo?.sourceVideoCheckId,
                localVideoInfo?.isCloneVoice ?: localVideoInfo?.audioMainVoiceId.isNullOrEmpty(),
                localVideoInfo?.audioDenoised,
                localVideoInfo?.audioMainVoiceId,
                localVideoInfo?.digitalHumanId
            )
            8 -> uploadWithMode(2)
            else -> when (authType) {
                // authType 0/3 uses mode 0 or 1, which go on to upload the authorization video.
                // Effect or flip selects the rendered file (mode 0), and a crop without either
                // reuses the cropped file as the effect path (also mode 0). Otherwise the original
                // is used (mode 1).
                0, 3 -> {
                    if (localVideoInfo?.isEffectOn != true && localVideoInfo?.isFlap != true) {
                        if (localVideoInfo?.isCrop == true) {
                            localVideoInfo?.let { it.effectVideoPath = it.cropOriginVideoPath }
                            effectVideoName = File(localVideoInfo?.cropOriginVideoPath).name
                            startRender(0, modeId)
                        } else {
                            startRender(1, modeId)
                        }
                    } else {
                        startRender(0, modeId)
                    }
                }
                // authType 1/2 mirrors that choice with mode 3 (rendered or cropped) and mode 2
                // (original), which skip the authorization upload. authType values outside 0 to 3
                // start nothing.
                1, 2 -> {
                    if (localVideoInfo?.isEffectOn != true && localVideoInfo?.isFlap != true) {
                        if (localVideoInfo?.isCrop == true) {
                            localVideoInfo?.let { it.effectVideoPath = it.cropOriginVideoPath }
                            effectVideoName = File(localVideoInfo?.cropOriginVideoPath).name
                            startRender(3, modeId)
                        } else {
                            startRender(2, modeId)
                        }
                    } else {
                        startRender(3, modeId)
                    }
                }
            }
        }
        }
    }


    /**
     * With no originImagePath, readyVideo is called on the original video with status 1 and modeId
     * as its id, and its success callback starts uploadWithMode(mode). With an image path, only
     * the image is uploaded, and success shows status 200 without calling goMain.
     */
    fun startRender(mode: Int, modeId: Int) {
        if (localVideoInfo?.originImagePath.isNullOrEmpty()) {
            Timber.d("输入云端图片 readyVideo mode:$mode mScriptTextId:$modeId")
            obtainSign(1, 0, modeId, localVideoInfo?.originVideoPath, originVideoName) {
                uploadWithMode(mode)
            }
        } else {
            val imgUrl = localVideoInfo?.originImagePath ?: ""
            Timber.d("输入云端图片 mode:$mode imgUrl:$imgUrl localVideoInfoEntity:${localVideoInfo}")
            viewModel.uploadImage(
                imgUrl,
                { progress -> binding.gradientProgressBar.progress = progress },
                { showUploadStatus(200, "") },
                { message -> showUploadStatus(500, message) }
            )
        }
    }

    /**
     * Thin adapter over viewModel.readyVideo; a null path becomes an empty string. Of the four
     * callbacks, one shows status mode, one updates the bar, one runs getString and one shows
     * status 500 with the message.
     */
    fun obtainSign(
        mode: Int,
        AuthMode: Int,
        AuthId: Int,
        authVideoPath: String?,
        localName: String?,
        getString: () -> Unit,
    ) {
        viewModel.readyVideo(
            authVideoPath ?: "", localName, AuthMode, AuthId,
            { showUploadStatus(mode, "") },
            { progress -> binding.gradientProgressBar.progress = progress },
            { getString() },
            { message -> showUploadStatus(500, message) }
        )
    }

    /**
     * 上传授权视频
     */
    fun uploadMaterial() {
        // Type 1 upload of the auth video. A failure is shown as the 400 auth-failure status; once
        // checked, its check id goes with the material into the submission.
        viewModel.uploadVideo(
            1, localVideoInfo?.authVideoPath ?: "", authVideoName,
            { progress -> binding.gradientProgressBar.progress = progress },
            null,
            { _, checkId ->
                localVideoInfo?.authVideoCheckId = checkId
                // authVideoCheckId is stored on the entity before this call, so the new id is
                // already set when it runs.
                UploadVideoCallback2(3, 1, this).invoke(null)
            },
            { message -> showUploadStatus(400, message) },
            {}
        )
    }

    /**
     * 提交自身数据
     */
    fun submitData(
        authVideoCheckId: String?,
        materialVideo: String?,
        rawMaterialVideo: String?,
        qualityCheckId: String?,
        isCloneVoice: Boolean?,
        audioDenoised: Int?,
        audioManId: String?,
        id: String? = "",
        remark: String? = null,
    ) {
        Timber.d("输入云端图片 submitData materialVideo:$materialVideo rawMaterialVideo:$rawMaterialVideo qualityCheckId:$qualityCheckId audioManId:$audioManId id:$id")
        // Submits under the name nameCount + 1. A failure shows status -1, which falls into the
        // generic 数字人定制失败 case in #FFB143; success shows 200 and then leaves through goMain.
        viewModel.submitData(
            id,
            "${nameCount + 1}数字人分身",
            authVideoCheckId,
            materialVideo,
            rawMaterialVideo,
            qualityCheckId,
            isCloneVoice,
            audioDenoised,
            audioManId,
            isMattingMode,
            videoLevel,
            remark,
            { message -> showUploadStatus(-1, message) },
            {
                showUploadStatus(200, "")
                goMain()
            }
        )
    }

    /**
     * 按模式上传原视频（mode 1、2：无特效、翻转或裁剪）或合成后的视频（mode 0、3）
     */
    fun uploadWithMode(modeId: Int) {
        // Modes 1 and 2 upload the original path and name. Other modes upload the effect path and
        // name, and an empty string if it is null. The checked material's url and check id are
        // kept; modes 0 and 1 (authType 0/3) then upload the local authorization video, modes 2
        // and 3 already hold its check id and submit.
        val original = modeId == 1 || modeId == 2
        // The status callback shows 1 for mode 3 and the mode itself otherwise, so mode 0 gives
        // 上传检测中..., 1 gives 正在上传素材视频... and 2 gives 正在检测素材视频....
        viewModel.uploadVideo(
            0, (if (original) localVideoInfo?.originVideoPath else localVideoInfo?.effectVideoPath) ?: "", if (original) originVideoName else effectVideoName,
            { progress -> binding.gradientProgressBar.progress = progress },
            { showUploadStatus(if (modeId == 3) 1 else modeId, "") },
            { url, checkId ->
                UploadVideoCallback2(3, 0, this).invoke(url)
                // Stored after the url is handed on and before the next step, so uploadMaterial or
                // the second UploadVideoCallback2 call runs with it already set.
                localVideoInfo?.sourceVideoCheckId = checkId
                if (modeId < 2) uploadMaterial() else UploadVideoCallback2(3, 1, this).invoke(null)
            },
            { message -> showUploadStatus(500, message) },
            {}
        )
    }

    /**
     * For sourceMode 5 on a device where neither the lowercased manufacturer nor the brand
     * contains the checked name, finishAffinity closes this activity and those below it with the
     * same affinity. Otherwise the main activity is started by explicit class name with NEW_TASK |
     * CLEAR_TOP, which clears the activities above an existing instance. Locale.ROOT keeps the
     * lowercasing independent of the device language.
     */
    fun goMain() {
        if (localVideoInfo?.sourceMode == 5 &&
            !((Build.MANUFACTURER?.lowercase(Locale.ROOT) ?: "").contains("honor") ||
                    (Build.BRAND?.lowercase(Locale.ROOT) ?: "").contains("honor"))
        ) {
            finishAffinity()
        } else {
            val service = Intent()
            service.setClassName("com.selretix.chanjing", "com.selretix.chanjing.ui.activity.MainActivity")
            service.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(service)
        }
    }
}
