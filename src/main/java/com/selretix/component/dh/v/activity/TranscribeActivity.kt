package com.selretix.component.dh.v.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorratro.labcv.core.config.MediaSourceType
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.dorratro.labcv.core.license.EffectLicenseHelper
import com.selretix.component.dh.databinding.ActivityTranscribeBinding
import com.selretix.component.dh.v.beauty.BeautyArgument
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DismissCallback2

/**
 * 拍摄页：相机画面经特效处理后录制（采集、特效与编码在 BaseEffectActivity / BaseGLActivity 中）。
 * 入口传 EXTRA_MEDIA_SOURCE（相机源）与 sourceMode（0 介绍/引导页，2 形象授权，3 角色设定），
 * 拍摄按钮开始录制，再按一次收起录制界面；返回与关闭键结束本页。
 */
@AndroidEntryPoint
class TranscribeActivity : Hilt_TranscribeActivity<ActivityTranscribeBinding>() {

    /** Where the page was opened from (intent extra "sourceMode"); handed on to the next page. */
    var sourceMode = 0

    /** Set while a take is being wound down, cleared when the recording UI is reset. */
    var isStopping = false

    /** The recorded video and audio of the last take, merged into one file before moving on. */
    @JvmField
    var videoPath = ""
    @JvmField
    var audioPath = ""

    /**
     * Goes on with the merged take: the character setup page gets it as a video source (with the
     * recorded audio), beauty off since the effect is already in the video. Source mode 3 is
     * handed on as 0; the page stays open only in mode 0.
     */
    fun openTargetActivity(activity: AppCompatActivity, outputPath: String, audioPath: String) {
        val config = mediaSourceConfig.copy(
            type = MediaSourceType.TYPE_VIDEO,
            media = outputPath,
            audioPath = audioPath,
        )
        val intent = Intent(activity, CharacterSetupActivity::class.java)
            .putExtra("EXTRA_MEDIA_SOURCE", config)
            .putExtra("sourceMode", if (sourceMode == 3) 0 else sourceMode)
            .putExtra("mavericks:arg", BeautyArgument(true))
        activity.startActivity(intent)
        if (sourceMode != 0) finish()
    }

    override fun createViewBinding(): ActivityTranscribeBinding =
        ActivityTranscribeBinding.inflate(LayoutInflater.from(this))

    override fun invalidate() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        sourceMode = intent.getIntExtra("sourceMode", 0)
        effectManager = EffectManager(
            this,
            EffectResourceHelper(this),
            EffectLicenseHelper.getInstance(this),
        )
    }

    override fun initListener(savedInstanceState: Bundle?) {
        viewBinding.btnBack.setOnClickListener { finish() }
        viewBinding.btnClose.setOnClickListener { finish() }
        viewBinding.btnTranscribe.setOnClickListener {
            if (recordingEnabled) resetRecordingUi() else DismissCallback2(this, 1).invoke()
        }
    }

    /** The take could not be merged even after the retries: says so and readies a new take. */
    fun onMergeFailed(error: String?) {
        Toast.makeText(this, "视频合成失败，请重新拍摄", Toast.LENGTH_SHORT).show()
        resetRecordingUi()
    }

    /** Puts the shooting controls back as before a take and stops feeding the recorder. */
    fun resetRecordingUi() {
        isStopping = false
        recordingEnabled = false
        viewBinding.countingProgress.stop()
        viewBinding.countingProgress.visibility = View.GONE
        viewBinding.scanCodeView.stopScan()
    }
}
