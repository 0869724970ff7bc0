/*
 * Builds an export screen around a media source taken from the launching intent: it creates an
 * effect manager, then routes beauty and filter settings from a Mavericks view model into that
 * manager. initView does all the wiring. It reads the intent extra, creates the manager,
 * subscribes to slices of the view-model state, and attaches click, seek bar and checkbox
 * listeners. Each listener receives this activity. The public flags and bitrateScale are mutable
 * state that those listener objects can reach. The manager stays alive until onDestroy.
 */
package com.selretix.component.dh.v.export

import android.os.Bundle
import android.widget.SeekBar
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.selretix.component.dh.databinding.ActivityExportBinding
import com.selretix.component.dh.v.beauty.BeautyViewModel
import com.selretix.component.dh.v.beauty.BeautyViewState
import com.dorratro.labcv.core.config.MediaSourceConfig
import com.dorratro.labcv.core.effect.EffectManager
import com.dorratro.labcv.core.effect.EffectResourceHelper
import com.dorratro.labcv.core.license.EffectLicenseHelper
import com.dorratro.labcv.core.util.ImageUtil
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.BeautyEffectAdapter
import unnamed.CheckedChangeHandler
import unnamed.ExportEffectClickListener
import unnamed.LayoutControlsClickListener

@AndroidEntryPoint
class ExportEffectVideoActivity : Hilt_ExportEffectVideoActivity<ActivityExportBinding>(),
    MavericksView {

    /**
     * Public and never assigned inside this class, so any change to these flags comes from outside
     * it.
     */
    var isPreviewRunning = false
    var isExporting = false
    var isRendering = false

    var mediaSourceConfig: MediaSourceConfig? = null
    var effectManager: EffectManager? = null
    var imageUtil: ImageUtil? = null

    val beautyViewModel: BeautyViewModel by viewModel()

    /** Whether the export is mirrored; the mirror button toggles it and the render takes it over. */
    var isMirror = false

    override fun initData(savedInstanceState: Bundle?) {}

    override fun createViewBinding(): ActivityExportBinding {
        return ActivityExportBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the intent has no MediaSourceConfig under this key, finish() only schedules closing.
        // Execution continues, so the manager and observers below are still set up while
        // mediaSourceConfig stays null.
        intent.getParcelableExtra<MediaSourceConfig>("EXTRA_MEDIA_SOURCE")?.let {
            mediaSourceConfig = it
        } ?: run {
            finish()
        }
        effectManager = EffectManager(
            this, EffectResourceHelper(this),
            EffectLicenseHelper.b(this)
        )

        // onAsync runs only when the request succeeds, and uniqueOnly() skips a delivery equal to
        // the previous one, so an identical result is not applied twice.
        beautyViewModel.onAsync(BeautyViewState::setupRequest, uniqueOnly()) {
            Timber.d("美颜参数初始化")
            withState(beautyViewModel) { BeautyEffectAdapter(this@ExportEffectVideoActivity, 4).invoke(it) }
        }
        beautyViewModel.onAsync(BeautyViewState::updateBeautyParamsRequest, uniqueOnly()) {
            Timber.d("美颜参数更新,参数：${it.path}, 值：${it.currentIntensity}}")
            effectManager?.f(it.path, it.currentKey, it.currentIntensity)
        }
        // The node and its intensity are delivered as a pair, so a change to either one re-applies
        // both together.
        beautyViewModel.onEach(
            BeautyViewState::currentAdjustFilterEffectNode,
            BeautyViewState::currentFilterIntensity,
            uniqueOnly(),
        ) { filterNode, intensity ->
            Timber.d("滤镜更新，滤镜：${filterNode.title},强度：${intensity}")
            when {
                // 将滤镜path设置为空字符串以关闭
                filterNode.isNoneNode -> {
                    effectManager?.e("")
                }

                else -> {
                    // A node that is not the none node but has no currentNode is ignored, which
                    // leaves the previously set filter untouched.
                    filterNode.currentNode?.let { currentNode ->
                        effectManager?.e(currentNode.path)
                        effectManager?.g(intensity)
                    }
                }
            }
        }
        beautyViewModel.onAsync(BeautyViewState::resetBeautyParamsRequest, uniqueOnly()) {
            Timber.d("美颜参数重置")
            withState(beautyViewModel) { BeautyEffectAdapter(this@ExportEffectVideoActivity, 2).invoke(it) }
        }
        beautyViewModel.onEach(BeautyViewState::disableBeauty, uniqueOnly()) { disableBeauty ->
            Timber.d("是否禁用所有美颜参数调整：$disableBeauty")
            if (disableBeauty) {
                //禁用美颜相关参数
                effectManager?.d()
            } else {
                // Re-enabling does not restore values kept here. It replays the view model's
                // current state through the adapter.
                withState(beautyViewModel) { BeautyEffectAdapter(this@ExportEffectVideoActivity, 3).invoke(it) }
            }
        }
        // Only logged; the compare-button state is not passed to the effect manager in this class.
        beautyViewModel.onEach(BeautyViewState::isTouchCompareButton, uniqueOnly()) {
            Timber.d("显示原像：${it}")
        }

        // All three buttons use the same listener class, told apart by the integer passed along
        // with the activity.
        viewBinding.btnAop.setOnClickListener(ExportEffectClickListener(this, 0))
        viewBinding.btnRender.setOnClickListener(ExportEffectClickListener(this, 1))
        viewBinding.btnCompress.setOnClickListener(ExportEffectClickListener(this, 2))
        viewBinding.seekBarBitrate.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // a bitrate scale of 0 is not allowed, fall back to 1x
                bitrateScale = if (progress == 0) 1 else progress
                viewBinding.tvBitrateValue.text = "${bitrateScale}x"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        viewBinding.cbHighQuality.setOnCheckedChangeListener(CheckedChangeHandler(this, 3))
        viewBinding.layoutControls.setOnClickListener(LayoutControlsClickListener(this))
    }

    /**
     * Starts at 5 until the seek bar first reports a change. The seek bar's position is not set
     * from this value here.
     */
    var bitrateScale = 5

    override fun invalidate() {

    }

    /** Shows the render progress (0-100) in the progress bar and as a percentage. */
    fun updateProgress(progress: Int) {
        // The value is used as given, with no clamping, so the label shows whatever number is
        // passed.
        viewBinding.progressBar.progress = progress
        viewBinding.tvProgressPercent.text = "$progress%"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class cleanup, and effectManager is not set to null afterwards.
        effectManager?.a()
    }

    companion object {
    }

}
