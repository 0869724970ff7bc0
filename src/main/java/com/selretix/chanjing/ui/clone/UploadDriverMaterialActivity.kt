/*
 * Shows a recorded or uploaded driver video for review, looping and cropped, next to a four-item
 * checklist and back, redo and next buttons. onCreate reads the video path and source flag from
 * the intent and wires the click and checked-change handlers. onStart builds the player each time
 * the screen becomes visible, and onStop saves the playback position and then releases the player.
 * The next onStart uses that saved position to seek back rather than auto-play. Each onResume logs
 * an exposure event to two analytics sinks.
 */
package com.selretix.chanjing.ui.clone

import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.databinding.ActivityUploadDriverMaterialBinding
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.ui.clone.widget.CloneVideoPlayer
import com.umeng.analytics.MobclickAgent
import unnamed.CheckedChangeHandler
import unnamed.UploadDriverMaterialClickListener

/**
 * 上传驱动素材界面
 */
class UploadDriverMaterialActivity : AppCompatActivity() {
    lateinit var binding: ActivityUploadDriverMaterialBinding

    var videoPath: String? = null

    val checkedItems = mutableSetOf<CheckBox>()

    /**
     * Zero means no saved position, so a stop at exactly zero also leads to auto-play on the next
     * start.
     */
    var resumePosition: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadDriverMaterialBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }

        // A missing path throws IllegalStateException here, which lets onStart's non-null
        // assertion rely on it.
        videoPath = checkNotNull(intent.getStringExtra("extra_video_path")) {
            "Video path must not be null"
        }
        val from = intent.getBooleanExtra("extra_from_upload", false)
        with(binding) {
            // The extra defaults to false, so the redo button reads as re-record unless the caller
            // marks the video as uploaded.
            tvRerecord.text = if (from) "重新上传" else "重新录制"

            ivBack.setOnClickListener(UploadDriverMaterialClickListener(this@UploadDriverMaterialActivity, 0))

            tvRerecord.setOnClickListener(UploadDriverMaterialClickListener(this@UploadDriverMaterialActivity, 1))

            btnNext.setOnClickListener(UploadDriverMaterialClickListener(this@UploadDriverMaterialActivity, 2))

            // One shared listener for all checklist boxes
            val checkedChangeHandler = CheckedChangeHandler(this@UploadDriverMaterialActivity, 6)
            listOf(cbFaceClear, cbFaceFront, cbNoPause, cbGoodLight).forEach { checkbox ->
                checkbox.setOnCheckedChangeListener(checkedChangeHandler)
            }
        }
    }

    companion object {
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.pause()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(this, "avatar_create_b_click_show")
        Report.getInstance()
            .reportEvent(
                DBAttributes(
                    "上传素材驱动页",
                    "曝光",
                    "上传驱动素材页面曝光",
                    "",
                    ""
                )
            )
    }

    override fun onStart() {
        super.onStart()

        binding.videoPlayer.run {
            initPlayer()
            setVideoPath(videoPath!!)
            setLooping(true)
            setScaleMode(CloneVideoPlayer.ScaleMode.CROP)
            // After a stop, playback stays paused at the saved position instead of restarting from
            // the beginning.
            if (resumePosition != 0L) {
                setAutoPlay(false)
                player?.seekTo(resumePosition)
            } else {
                setAutoPlay(true)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The position must be read before release, because the player is torn down and rebuilt on
        // the next onStart.
        resumePosition = binding.videoPlayer.currentPosition
        binding.videoPlayer.release()
    }
}
