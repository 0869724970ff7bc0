/*
 * Pushes each pitch-slider change into VoiceParamsFragment: the value is stored in its pitch
 * field, shown with one decimal, logged, and then reported with speed and volume through
 * onParamsChanged.
 */
package com.selretix.chanjing.ui.fragment.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.google.android.material.slider.Slider

internal class PitchChangeListener(
    private val fragment: VoiceParamsFragment,
    private val pitchEnabled: Boolean,
    private val sliderConfig: VoiceParamsFragment.PitchSliderConfig
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        applyPitch(value, fromUser)
    }

    private fun applyPitch(value: Float, fromUser: Boolean) {
        // When pitch is disabled, any slider value is replaced by the config's reset default. For
        // example, with a default of 1 the stored pitch stays 1 wherever the thumb is.
        val result = if (pitchEnabled) value else sliderConfig.resetDefault
        fragment.pitch = result
        fragment.binding.tvPitchValue.text = String.format("%.1f", result)
        LogPrinter.logMessage("语调改变: value=$value, pitch=${fragment.pitch}")
        fragment.onParamsChanged?.invoke(fragment.speed, fragment.pitch, fragment.volume)
    }
}
