/*
 * Bottom sheet for tuning the speed, pitch and volume of a voice model. newInstance sets the
 * model, the starting values and the callback. onViewCreated then builds per-engine ranges with
 * buildParamConfigs, clamps the starting values into them and configures the three sliders. Slider
 * listeners write back into the internal fields and call onParamsChanged. resetParams restores
 * speed 1, volume 100 and the engine's default pitch.
 */
package com.selretix.chanjing.ui.fragment.editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.selretix.chanjing.R
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.FragmentEditorVoiceParamsBinding
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber
import unnamed.VoiceParamsSliderListener

class VoiceParamsFragment : BottomSheetDialogFragment() {

    data class PitchSliderConfig(
        val min: Float,
        val max: Float,
        val step: Float,
        val resetDefault: Float
    )

    private var _binding: FragmentEditorVoiceParamsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, when _binding is non-null.
     * PitchChangeListener reads it too.
     */
    internal val binding get() = _binding!!

    private var model: EditorAudioManModel? = null
    @JvmField internal var speed: Float = 1f
    @JvmField internal var pitch: Float = 1f
    @JvmField internal var volume: Int = 100
    private var configs: ParamConfigs? = null
    /**
     * Receives speed, pitch and volume in that order. PitchChangeListener invokes it after every
     * pitch change.
     */
    @JvmField internal var onParamsChanged: ((Float, Float, Int) -> Unit)? = null

    override fun getTheme(): Int {
        // bottom sheet dialog style resource
        return R.style.DraftEditDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditorVoiceParamsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Makes the dialog window transparent and full width, so only the sheet's own layout is
        // drawn.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        sheet?.setBackgroundResource(android.R.color.transparent)
        sheet?.let {
            val params = it.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.layoutParams = params
        }

        // Opens fully expanded, with no collapsed state and no dragging, so the sheet can only be
        // closed through the dialog itself or the confirm button.
        BottomSheetBehavior.from(sheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isDraggable = false
        }

        // Configs are built only here, so a model must have been set through newInstance. The
        // later configs!! reads depend on it.
        model?.let { m ->
            configs = buildParamConfigs(m)

            Timber.d(
                "配音人信息: id=${m.id}, type=${m.type}, rate=${m.rate}, pitch=${m.pitch}"
            )

            // A speed of exactly 1 is treated as "not chosen", so the model's rate is used,
            // clamped to 0.5–2. For example, a rate of 0 gives 1, and a rate of 3 gives 2.
            if (speed == 1f) speed = if (m.rate == 0f) 1f else m.rate.coerceIn(configs!!.speed.min, configs!!.speed.max)

            if (pitch == 1f) {
                // For custom_audio, elevenlab and MiniMax voices, pitch starts at the engine
                // default (0 for MiniMax). Other voices use the model pitch clamped to the range;
                // for example, Microsoft pitch 80 becomes 50.
                pitch = if (m.type == "custom_audio" || m.type == "elevenlab") {
                    configs!!.pitch.default
                } else {
                    if (m.type in MINIMAX_TYPES || m.ttsType in MINIMAX_TYPES) {
                        configs!!.pitch.default
                    } else {
                        LogPrinter.logMessage("配音范围: ${configs!!.pitch.min} 至 ${configs!!.pitch.max}")
                        m.pitch.coerceIn(configs!!.pitch.min, configs!!.pitch.max)
                    }
                }
            }

            LogPrinter.logMessage("最终设置值: speed=$speed, pitch=$pitch, volume=$volume")
        }

        binding.btnReset.setOnClickListener {
            resetParams()
        }
        binding.tvResetText.setOnClickListener {
            resetParams()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }

        val speedConfig = configs!!.speed
        binding.sliderSpeed.apply {
            isEnabled = speedConfig.enable
            // Disabled sliders are dimmed to half opacity as well as made non-interactive.
            alpha = if (speedConfig.enable) 1f else 0.5f
            valueFrom = speedConfig.min
            valueTo = speedConfig.max
            stepSize = speedConfig.step
            value = speed
            // The same listener type is registered here with 0 and on the volume slider with 1.
            addOnChangeListener(VoiceParamsSliderListener(this@VoiceParamsFragment, 0))
        }

        model?.let { m ->
            val pitchConfig = buildPitchSliderConfig()
            val pitchEnabled = configs!!.pitch.enable
            binding.sliderPitch.apply {
                isEnabled = pitchEnabled
                alpha = if (pitchEnabled) 1f else 0.5f
                valueFrom = pitchConfig.min
                valueTo = pitchConfig.max
                stepSize = pitchConfig.step
                // The value is clamped into valueFrom–valueTo because Material Slider rejects
                // values outside its range. The stored pitch is then synced to the value the
                // slider actually holds.
                val targetPitch = if (pitchEnabled) pitch else pitchConfig.resetDefault
                value = targetPitch.coerceIn(valueFrom, valueTo)
                pitch = value
                LogPrinter.logMessage(
                    "设置语调滑块: id=${m.id}, type=${m.type}, " +
                            "enabled=$pitchEnabled, from=$valueFrom, to=$valueTo, step=$stepSize, value=$value"
                )
                addOnChangeListener(PitchChangeListener(this@VoiceParamsFragment, pitchEnabled, pitchConfig))
            }
        }

        binding.sliderVolume.apply {
            value = volume.toFloat()
            addOnChangeListener(VoiceParamsSliderListener(this@VoiceParamsFragment, 1))
        }

        // One decimal place is shown, so a speed of 1.5 reads "1.5X".
        binding.tvSpeedValue.text = String.format("%.1fX", speed)
        binding.tvPitchValue.text = String.format("%.1f", pitch)
        binding.tvVolumeValue.text = volume.toString()
    }

    /**
     * Restores the defaults: speed 1, volume 100, and the engine's default pitch. The pitch is
     * clamped to the slider's current bounds, so for MiniMax it becomes 0 within −12 to 12.
     */
    fun resetParams() {
        speed = 1f
        binding.sliderSpeed.value = 1f
        binding.tvSpeedValue.text = String.format("%.1fX", speed)

        // The pitch slider is reset only when a model exists, matching the condition under which
        // onViewCreated configured it.
        model?.let {
            val pitchConfig = buildPitchSliderConfig()
            val targetPitch = pitchConfig.resetDefault.coerceIn(
                binding.sliderPitch.valueFrom,
                binding.sliderPitch.valueTo
            )
            binding.sliderPitch.value = targetPitch
            pitch = targetPitch
        }
        binding.tvPitchValue.text = String.format("%.1f", pitch)

        volume = 100
        binding.sliderVolume.value = 100f
        binding.tvVolumeValue.text = volume.toString()
    }

    /**
     * Copies the range, step and default of configs.pitch into a PitchSliderConfig, where default
     * becomes resetDefault. This requires configs to have been built in onViewCreated.
     */
    private fun buildPitchSliderConfig(): PitchSliderConfig {
        val pitchConfig = configs!!.pitch
        return PitchSliderConfig(
            min = pitchConfig.min,
            max = pitchConfig.max,
            step = pitchConfig.step,
            resetDefault = pitchConfig.default
        )
    }

    companion object {
        val LANGUAGES = setOf("cn", "en")
        val MINIMAX_TYPES = setOf("minimax", "minimax_tts")
        val FIXED_PITCH_TTS_TYPES = setOf("chanjing_tts", "chanjing_tts_mega", "cicada")

        fun newInstance(
            model: EditorAudioManModel,
            speed: Float?,
            pitch: Float?,
            volume: Int,
            onParamsChanged: ((speed: Float, pitch: Float, volume: Int) -> Unit)?
        ): VoiceParamsFragment {
            // A null speed becomes 1. A null pitch becomes 0 when model.type is a MiniMax type
            // (the MiniMax default) and 1 otherwise; ttsType is not checked here.
            val fragment = VoiceParamsFragment()
            fragment.model = model
            fragment.speed = speed ?: 1f
            fragment.pitch = pitch
                ?: if (model.type == "minimax" || model.type == "minimax_tts") 0f else 1f
            fragment.volume = volume
            fragment.onParamsChanged = onParamsChanged
            return fragment
        }

        /**
         * Speed is always 0.5–2 in steps of 0.1 with a default of 1. It is disabled only for
         * elevenlab voices, or custom_audio voices outside cn/en, that don't use a MiniMax
         * ttsType.
         */
        fun buildParamConfigs(model: EditorAudioManModel): ParamConfigs {
            // ElevenLab/自定义音频（非中英文）：仅 MiniMax 引擎可调语速
            val speedEnabled = if ((model.type == "custom_audio" && model.lang !in LANGUAGES) ||
                    model.type == "elevenlab") {
                model.ttsType in MINIMAX_TYPES
            } else {
                true
            }
            val speed = ParamConfig(0.5f, 2f, 0.1f, 1f, speedEnabled)

            // The first matching case wins. For example, type huoshan with ttsType minimax gets
            // −12 to 12, not 0.1 to 3. Unmatched engines fall back to −2 to 2 with a default of 1.
            val pitchConfig = when {
                model.type in MINIMAX_TYPES || model.ttsType in MINIMAX_TYPES -> {
                    ParamConfig(-12f, 12f, 1f, 0f, true)
                }
                model.type == "microsoft" || model.ttsType == "microsoft" -> {
                    ParamConfig(-50f, 50f, 1f, 0f, true)
                }
                model.type in setOf("huoshan_mega", "volcano_mega") || model.ttsType in setOf("huoshan_mega", "volcano_mega") -> {
                    ParamConfig(0.1f, 3f, 0.1f, 1f, true)
                }
                model.type in setOf("huoshan", "custom_audio") && model.lang in LANGUAGES ||
                        model.type == "huoshan" || model.ttsType == "huoshan" -> {
                    ParamConfig(0.1f, 3f, 0.1f, 1f, true)
                }
                else -> {
                    ParamConfig(-2f, 2f, 0.1f, 1f, true)
                }
            }

            // Fixed-pitch ttsTypes are checked first, so an elevenlab voice with ttsType cicada
            // stays disabled. An English custom_audio voice gets the 0.1–3 range but is enabled
            // only with a MiniMax ttsType.
            val pitchEnabled = when {
                // 固定语调的 TTS：不可调
                model.ttsType in FIXED_PITCH_TTS_TYPES -> false
                // ElevenLab/自定义音频：仅 MiniMax 引擎可调
                model.type == "elevenlab" || model.type == "custom_audio" -> model.ttsType in MINIMAX_TYPES
                else -> true
            }

            // The pitch config is rebuilt so that its enable flag comes from pitchEnabled,
            // replacing the placeholder true set in the range table above.
            return ParamConfigs(
                speed,
                ParamConfig(
                    pitchConfig.min,
                    pitchConfig.max,
                    pitchConfig.step,
                    pitchConfig.default,
                    pitchEnabled
                )
            )
        }
    }
}
